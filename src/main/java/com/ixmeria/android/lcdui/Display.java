package com.ixmeria.android.lcdui;

import com.ixmeria.android.ninja.MIDlet;

public class Display {
	public static Display getDisplay(MIDlet m) { return new Display(); }
	public void setCurrent(Canvas c) { }
}
