package com.ixmeria.game;

import com.ixmeria.android.lcdui.Image;

class cUtil {
	static int[] s_nIntersectPointX = new int[4];
	static int[] s_nIntersectPointY = new int[4];
	static void system_print(String s) { }
	static void system_gc() { }
	static int math_rand(int min, int max) { return min; }
	static int math_abs(int v) { return v; }
	static boolean math_isPointInRect(int px, int py, int x, int y, int w, int h) { return false; }
	static int math_calDistance(int dx, int dy) { return 0; }
	static int math_calLineRectIntersectPoint(int x1, int y1, int x2, int y2, int x, int y, int w, int h) { return 0; }
	static Image io_loadImage(String path) { return null; }
	static boolean record_recordStore(String name, byte[] data, boolean save) { return false; }
	static int array_getInt(byte[] a, int off) { return 0; }
	static void array_setInt(byte[] a, int off, int v) { }
	static byte array_getByte(byte[] a, int off) { return 0; }
	static void array_setByte(byte[] a, int off, int v) { }
	static byte[] array_stringToByteArrayUTF8(String s, int len) { return new byte[len]; }
	static String array_byteArray2ToStringUTF8(byte[] a, int len) { return ""; }
}
