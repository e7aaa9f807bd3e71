package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;

class cEffect {
	static void initEffects() { }
	static void createEffect(int type, int x, int y, int vx, int vy, int value) { }
	static void updateActiveEffects() { }
	static void paintActiveEffects(Graphics g) { }
}
