package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

class cGraphic {
	static void initGraphic(int w, int h) { }
	static void fillBlackBackground(Graphics g) { }
	static void drawImage(Graphics g, Image img, int x, int y, int anchor) { }
	static void drawImage(Graphics g, Image img, int x, int y, int transform, int anchor) { }
	static void drawRegion(Graphics g, Image img, int sx, int sy, int sw, int sh, int transform, int x, int y, int anchor) { }
	static void setClip(Graphics g, int x, int y, int w, int h) { }
}
