package com.ixmeria.game;

class cSound {
	static cSound loadSound(String name, boolean music) { return null; }
	static void playSound(cSound s, int loop) { }
	static void stopSound(cSound s) { }
	static void interruptSound(cSound s) { }
	static void resumeSound(cSound s) { }
	static void playVibor() { }
}
