/*
 * Drives MidletBridge under Robolectric like a user: run splits a semicolon-separated script into
 * steps (wait, tap, drag, key, button, type, pause, resume, shot) that become touch or key events,
 * dialog clicks or screenshots, and frames advances the main looper one game frame at a time.
 * Tests call start first, then chain run, waitState, touch and frames, reading the game's statics
 * between calls. FreshGame, inNewProcess, fresh and runEnded give each test its own copy of the
 * game classes and stop the game threads it started.
 */
package com.ixmeria.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixmeria.android.ninja.MidletBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs MidletBridge under Robolectric as Android would (an 800x480 landscape screen, the game's own loop
 * driving the frames) and plays the user's finger and eyes from the script in -Dplay. Only the host's part is done
 * here: no game field is set and no game method is called. Tests drive the game through the same class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Rule public final TestRule fresh = new FreshGame();

	/**
	 * Set by start; touch, type, pause and resume need start to have run first.
	 */
	ActivityController<MidletBridge> controller;
	MidletBridge activity;
	/**
	 * Dialogs already logged, so frame prints each one once.
	 */
	final Set<Dialog> seenDialogs = new HashSet<>();
	/**
	 * Number of toasts already logged.
	 */
	int seenToasts;

	@Test
	public void play() throws Exception {
		// Without the property, a 60-frame wait and a screenshot named start run.
		String script = System.getProperty("play", "");
		start();
		run(script.isEmpty() ? "wait 60; shot start" : script);
	}

	/** Android launches the activity; media playback answers as a device's would. */
	public Play start() {
		// Every media source reports a 1000 ms duration with no preparation delay, so
		// MediaPlayer.create succeeds for the game's tracks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MidletBridge.class).setup();
		activity = controller.get();
		// Drains what the activity's setup queued on the main looper.
		frame();
		return this;
	}

	public Play run(String script) throws Exception {
		for (String step : script.split(";")) {
			step = step.trim();
			if (step.isEmpty()) continue;
			// Splits each step once into its verb and the rest: "tap 400 240" gives "tap" and "400
			// 240".
			step(step.split("\\s+", 2));
			System.out.println("> " + step + "   [state " + cGame.s_nGameState + "]");
		}
		return this;
	}

	void step(String[] s) throws Exception {
		String arg = s.length > 1 ? s[1] : "";
		String[] a = arg.split("\\s+");
		switch (s[0]) {
			case "wait": frames(Integer.parseInt(a[0])); break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, num(a[0]), num(a[1]));
				// A tap holds the finger for two frames before the up, then one more frame for the
				// game to react.
				frames(2);
				touch(MotionEvent.ACTION_UP, num(a[0]), num(a[1]));
				frames(1);
				break;
			case "drag":
				int x1 = num(a[0]), y1 = num(a[1]), x2 = num(a[2]), y2 = num(a[3]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				frames(1);
				for (int i = 1; i <= 8; i++) {
					// Eight evenly spaced moves with integer division: from 0 to 100 the points
					// are 12, 25, 37 and so on up to 100.
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
					frames(1);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				frames(1);
				break;
			case "key":
				// Anything but "menu" is sent as back.
				int code = arg.equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK;
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				frames(1);
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				frames(1);
				break;
			case "button": button(arg); break;
			case "type": type(arg); break;
			// "pause" stops the activity without a frame; "resume" restarts it and runs one.
			case "pause": controller.pause().stop(); idle(); break;
			case "resume": controller.restart().resume(); frames(1); break;
			case "shot": shot(arg); break;
			default: throw new IllegalArgumentException("unknown step: " + s[0]);
		}
	}

	static int num(String v) {
		return Integer.parseInt(v);
	}

	/** Waits for the game's loop to post its next frame, then runs the main looper: one frame. */
	public void frames(int n) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < n; i++) {
			// Waits up to 300 ms for the game's thread to post work; if none comes the looper is
			// idled anyway, so the count still advances.
			long end = System.currentTimeMillis() + 300;
			while (looper.isIdle() && System.currentTimeMillis() < end) Thread.sleep(2);
			frame();
		}
	}

	void frame() {
		idle();
		// Logs each newly shown dialog once.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && seenDialogs.add(d)) {
				if (d instanceof AlertDialog) {
					System.out.println("[dialog] " + shadowOf((AlertDialog) d).getTitle() + " | " + shadowOf((AlertDialog) d).getMessage());
				} else {
					System.out.println("[dialog] " + d);
				}
			}
		}
		// Logs only when the toast count rose.
		if (ShadowToast.shownToastCount() > seenToasts) {
			seenToasts = ShadowToast.shownToastCount();
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger on the screen at the game's 800x480 point, scaled to the view. */
	void touch(int action, int x, int y) {
		View v = content();
		// On a 400x240 view both factors are 0.5, so logical (400,240) arrives at (200,120).
		float sx = v.getWidth() / 800f, sy = v.getHeight() / 480f;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * sx, y * sy, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	View content() {
		return activity.findViewById(android.R.id.content);
	}

	/** Clicks the button with that text of the dialog on screen. */
	void button(String text) throws Exception {
		AlertDialog d = shownDialog();
		// Compares the text case-insensitively with the visible positive, negative and neutral
		// buttons in that order; throws when none matches.
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
			Button b = d.getButton(which);
			if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(text)) {
				b.performClick();
				frames(1);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	public AlertDialog shownDialog() {
		Dialog latest = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// The last shown AlertDialog that is still showing wins.
			if (d.isShowing() && d instanceof AlertDialog) latest = d;
		}
		if (latest == null) throw new AssertionError("no dialog on screen");
		return (AlertDialog) latest;
	}

	/** The name screen that cInput opened comes to the front, is typed into and closed with ok. */
	void type(String text) throws Exception {
		// The input screen is an activity the game started; it is rebuilt here from its class name
		// and intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) throw new AssertionError("no screen was opened");
		// The game stays paused while the input screen is up and is resumed after ok.
		controller.pause();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName(), true,
				getClass().getClassLoader()).asSubclass(Activity.class);
		ActivityController<? extends Activity> input = Robolectric.buildActivity(type, intent).setup();
		System.out.println("[screen] " + input.get().getTitle());
		// Fills the first EditText and clicks the first Button whose text is exactly "ok".
		EditText edit = find(input.get().getWindow().getDecorView(), EditText.class, null);
		edit.setText(text);
		find(input.get().getWindow().getDecorView(), Button.class, "ok").performClick();
		// The input screen is torn down only when ok finished it.
		if (input.get().isFinishing()) input.pause().stop().destroy();
		controller.resume();
		frames(1);
	}

	static <T extends View> T find(View v, Class<T> type, String text) {
		// The cast to Button happens only when text is given, so text must be null for other view
		// types.
		if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString()))) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type, text);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** What the screen shows, real pixels. */
	public Bitmap shot(String name) throws Exception {
		// Renders the decor view into a new bitmap; with a name it is also saved as a PNG under
		// target/play.
		View v = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		if (name != null) {
			File f = new File("target/play/" + name + ".png");
			f.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(f)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("[shot] " + f);
		}
		return b;
	}

	/** Runs frames until the game reaches the state. */
	public Play waitState(int state, int maxFrames) throws Exception {
		// Throws an AssertionError naming the state reached if maxFrames pass without the wanted
		// one.
		for (int i = 0; i < maxFrames && cGame.s_nGameState != state; i++) frames(1);
		if (cGame.s_nGameState != state) throw new AssertionError("state " + cGame.s_nGameState + ", not " + state);
		return this;
	}

	/**
	 * Each test runs in a new process of the game: its classes are loaded afresh, so their static fields start anew,
	 * and the game's threads are ended with the test, as Android ends an app's process.
	 */
	public static class FreshGame implements TestRule {
		@Override
		public Statement apply(Statement base, Description d) {
			return new Statement() {
				@Override
				public void evaluate() throws Throwable {
					// The test runs again by class and method name in a new loader, so this outer
					// instance's fields go unused.
					inNewProcess(d.getTestClass().getClassLoader(), d.getClassName(), d.getMethodName());
				}
			};
		}
	}

	/**
	 * Runs the named method of the test class in a new process of the game over the given class loader: the game's
	 * classes anew, the app's files and preferences kept; its threads end with it.
	 */
	public static void inNewProcess(ClassLoader parent, String testClass, String method) throws Throwable {
		// Loading the test class through the fresh loader makes it see the new copies of the game
		// classes; it needs a public no-argument constructor.
		Object test = fresh(parent).loadClass(testClass).getConstructor().newInstance();
		runEnded(() -> {
			try {
				test.getClass().getMethod(method).invoke(test);
			} catch (java.lang.reflect.InvocationTargetException e) {
				// Unwraps the reflection wrapper so the test's own failure is reported.
				throw e.getCause();
			}
		});
	}

	public interface Body {
		void run() throws Throwable;
	}

	/** Runs the body and ends the threads it started, as the end of the app's process does. */
	@SuppressWarnings("deprecation")
	public static void runEnded(Body body) throws Throwable {
		// Threads alive before the body are left alone.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		try {
			body.run();
		} finally {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// A new thread is stopped only when some frame of its stack is in a com.ixmeria.
				// class.
				if (!before.contains(t) && java.util.Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().startsWith("com.ixmeria."))) {
					t.stop();
				}
			}
		}
	}

	/** A class loader that loads the game's classes anew over the one given. */
	public static ClassLoader fresh(ClassLoader parent) {
		return new ClassLoader(parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Classes outside the com.ixmeria. and com.papaya. packages come from the parent
				// and are shared across tests.
				if (!name.startsWith("com.ixmeria.") && !name.startsWith("com.papaya.")) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					// A name already defined by this loader is returned as is, so each class is
					// defined once per loader.
					Class<?> c = findLoadedClass(name);
					if (c == null) {
						// The bytes are read through the parent but defined here, so the class and
						// its static fields belong to this loader's copy.
						try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
							if (in == null) throw new ClassNotFoundException(name);
							byte[] b = in.readAllBytes();
							c = defineClass(name, b, 0, b.length);
						} catch (java.io.IOException e) {
							throw new ClassNotFoundException(name, e);
						}
					}
					return c;
				}
			}
		};
	}
}
