/*
 * Hosts the game as an Android activity: it creates the MIDlet and maps resume and pause to
 * startApp and pauseApp. It forwards only the back and menu keys to the current canvas through
 * Display. Its static instance and logical screen size are read by the drawing and input code.
 */
package com.ixmeria.android.ninja;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixmeria.android.lcdui.Display;
import com.ixmeria.game.cMidlet;

public class MidletBridge extends Activity {
	public static MidletBridge instance;
	/**
	 * Logical screen size used to scale drawing and touches; SetScreenAdaptive replaces it.
	 */
	public static float s_screenW = 800, s_screenH = 480;
	MIDlet m_midlet;

	public static void SetScreenAdaptive(float w, float h) {
		s_screenW = w;
		s_screenH = h;
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		// Set before the MIDlet is built, because Canvas constructors take instance as their view
		// context.
		instance = this;
		m_midlet = new cMidlet();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so startApp is called more
		// than once per session.
		m_midlet.startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_midlet.pauseApp();
	}

	@Override
	protected void onDestroy() {
		// Skipped when the MIDlet already ended itself through notifyDestroyed.
		if (!m_midlet.m_ended) m_midlet.destroyApp(true);
		super.onDestroy();
		// A MIDlet that ended ends its process, so a later launch starts the game anew.
		if (isFinishing()) android.os.Process.killProcess(android.os.Process.myPid());
	}

	static boolean isGameKey(int code) {
		return code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_MENU;
	}

	@Override
	public boolean onKeyDown(int code, KeyEvent e) {
		// Other keys keep Android's default handling.
		if (!isGameKey(code)) return super.onKeyDown(code, e);
		Display.key(code, true);
		return true;
	}

	@Override
	public boolean onKeyUp(int code, KeyEvent e) {
		if (!isGameKey(code)) return super.onKeyUp(code, e);
		Display.key(code, false);
		return true;
	}

	// Stand-in for the offer wall (an ad service that is not rebuilt).
	public void showOffer() {
		new AlertDialog.Builder(this).setTitle("offers")
			.setMessage("No offers are available here.")
			.setPositiveButton("ok", null).show();
	}
}
