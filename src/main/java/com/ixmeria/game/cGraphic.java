/*
 * Thin helpers over Graphics that skip a missing image instead of drawing it; the screen size they
 * fill is 800 by 480 until initGraphic sets it.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

class cGraphic {
	static int s_nScreenW = 800;
	static int s_nScreenH = 480;

	static void initGraphic(int w, int h) {
		s_nScreenW = w;
		s_nScreenH = h;
	}

	static void fillBlackBackground(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, s_nScreenW, s_nScreenH);
	}

	static void drawImage(Graphics g, Image img, int x, int y, int anchor) {
		if (img != null) g.drawImage(img, x, y, anchor);
	}

	static void drawImage(Graphics g, Image img, int x, int y, int transform, int anchor) {
		if (img != null) g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
	}

	static void drawRegion(Graphics g, Image img, int sx, int sy, int sw, int sh, int transform, int x, int y, int anchor) {
		if (img != null) g.drawRegion(img, sx, sy, sw, sh, transform, x, y, anchor);
	}

	/**
	 * Coordinates are logical when adaptive scaling is on.
	 */
	static void setClip(Graphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}
}
