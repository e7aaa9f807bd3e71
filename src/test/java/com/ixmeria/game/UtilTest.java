package com.ixmeria.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.ixmeria.android.ninja.MidletBridge;
import com.ixmeria.android.ninja.R;

import java.lang.reflect.Method;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** The helpers' rules the jobs rest on: the save record, the name bytes, the cut geometry, the sound switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	/** A written record is read back by a freshly loaded game after the activity is gone; a never written one leaves data as it is. */
	@Test
	public void recordSurvivesARestart() throws Exception {
		Play p = new Play().start();
		byte[] rec = new byte[cGame.RECORD_SIZE];
		for (int i = 0; i < rec.length; i++) rec[i] = (byte) (i * 7 + 1);
		assertTrue(cUtil.record_recordStore("/ninja.sav", rec, true));
		p.controller.pause().stop().destroy();

		ClassLoader l = Play.fresh(getClass().getClassLoader());
		Robolectric.buildActivity(l.loadClass(MidletBridge.class.getName()).asSubclass(Activity.class)).create();
		Method store = l.loadClass(cUtil.class.getName()).getDeclaredMethod("record_recordStore", String.class, byte[].class, boolean.class);
		store.setAccessible(true);
		byte[] back = new byte[rec.length];
		assertEquals(true, store.invoke(null, "/ninja.sav", back, false));
		assertArrayEquals(rec, back);
		byte[] none = { 5, 5 };
		store.invoke(null, "/never.sav", none, false);
		assertArrayEquals(new byte[] { 5, 5 }, none);
	}

	/** Names are kept as 20 zero-filled UTF-8 bytes; a longer name is cut at 20 bytes. */
	@Test
	public void utf8NameRoundTripCutsAtTwentyBytes() {
		byte[] b = cUtil.array_stringToByteArrayUTF8("ab\u5fcd\u8005\u5fcd\u8005\u5fcd\u8005\u5fcd", 20); // 23 bytes
		assertEquals(20, b.length);
		assertEquals("ab\u5fcd\u8005\u5fcd\u8005\u5fcd\u8005", cUtil.array_byteArray2ToStringUTF8(b, 20));
		b = cUtil.array_stringToByteArrayUTF8("\u00e9\u5fcd", 20); // 5 bytes
		assertEquals(20, b.length);
		assertEquals(0, b[5] | b[19]);
		assertEquals("\u00e9\u5fcd", cUtil.array_byteArray2ToStringUTF8(b, 20));
	}

	/** Against the rectangle x 100..300, y 100..200: how many border points a segment shares, and which. */
	@Test
	public void segmentMeetsRectangleBorder() {
		assertEquals(2, cut(150, 50, 250, 250)); // crossing
		assertEquals(Set.of(175 * 1000 + 100, 225 * 1000 + 200), Set.of(point(0), point(1)));
		assertEquals(0, cut(150, 120, 250, 180)); // inside
		assertEquals(0, cut(0, 0, 50, 300)); // missing
		assertEquals(0, cut(0, 250, 400, 250));
		assertEquals(1, cut(200, 150, 200, 300)); // one end inside
		assertEquals(200 * 1000 + 200, point(0));
	}

	static int cut(int x1, int y1, int x2, int y2) {
		return cUtil.math_calLineRectIntersectPoint(x1, y1, x2, y2, 100, 100, 200, 100);
	}

	static int point(int i) {
		return cUtil.s_nIntersectPointX[i] * 1000 + cUtil.s_nIntersectPointY[i];
	}

	/** With its switch off, an effect, the music and the vibration stay silent; switched on they play. */
	@Test
	public void switchedOffSoundsDoNotPlay() throws Exception {
		Play p = new Play().start().waitState(3, 120);
		cSound music = cGame.s_gameSounds[0], effect = cGame.s_gameSounds[3];
		ShadowSoundPool pool = shadowOf(cSound.s_soundPool);
		Vibrator vibrator = (Vibrator) MidletBridge.instance.getSystemService(Context.VIBRATOR_SERVICE);

		cGame.s_bMusicOn = cGame.s_bSoundOn = cGame.s_bViborOn = false;
		cSound.stopSound(music);
		cSound.playSound(music, 0);
		cSound.playSound(effect, 0);
		cSound.playVibor();
		assertFalse(music.m_music.isPlaying());
		assertFalse(pool.wasResourcePlayed(R.raw.snd_cut));
		assertFalse(shadowOf(vibrator).isVibrating());

		cGame.s_bMusicOn = cGame.s_bSoundOn = cGame.s_bViborOn = true;
		cSound.playSound(music, 0);
		cSound.playSound(effect, 0);
		cSound.playVibor();
		assertTrue(music.m_music.isPlaying());
		assertTrue(pool.wasResourcePlayed(R.raw.snd_cut));
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
