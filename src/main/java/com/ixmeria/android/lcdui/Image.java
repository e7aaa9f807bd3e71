package com.ixmeria.android.lcdui;

public class Image {
	public int getWidth() { return 0; }
	public int getHeight() { return 0; }
	public void free() { }
}
