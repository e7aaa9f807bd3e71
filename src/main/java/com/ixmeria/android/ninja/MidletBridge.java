package com.ixmeria.android.ninja;

import android.app.Activity;

public class MidletBridge extends Activity {
	public static MidletBridge instance;
	public static void SetScreenAdaptive(float w, float h) { }
	public void showOffer() { }
}
