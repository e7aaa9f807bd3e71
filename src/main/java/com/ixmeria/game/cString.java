/*
 * Keeps the default font chosen by initTextSystem and sets it again with the colour on every
 * drawString, so font changes made elsewhere on the Graphics don't carry into text.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Font;
import com.ixmeria.android.lcdui.Graphics;

class cString {
	static Font s_font;

	static void initTextSystem(Graphics g) {
		s_font = Font.getDefaultFont();
		g.setFont(s_font);
	}

	static void drawString(Graphics g, String s, int x, int y, int anchor, int rgb) {
		g.setFont(s_font);
		g.setColor(rgb);
		g.drawString(s, x, y, anchor);
	}
}
