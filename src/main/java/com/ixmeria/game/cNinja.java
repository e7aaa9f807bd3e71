package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;

class cNinja {
	static int s_nNinjaComboNum;
	static void initNinjas() { }
	static void updateActiveNinjas() { }
	static void paintActiveNinjas(Graphics g, boolean front) { }
	static void DeleteAllNinjas() { }
}
