package com.ixmeria.android.lcdui;

public class Font {
	public static Font getDefaultFont() { return new Font(); }
	public int charWidth(char c) { return 0; }
	public int stringWidth(String s) { return 0; }
	public int getHeight() { return 0; }
}
