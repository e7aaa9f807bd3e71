package com.ixmeria.game;

import com.ixmeria.android.lcdui.Font;
import com.ixmeria.android.lcdui.Graphics;

class cString {
	static Font s_font;
	static void initTextSystem(Graphics g) { }
	static void drawString(Graphics g, String s, int x, int y, int anchor, int rgb) { }
}
