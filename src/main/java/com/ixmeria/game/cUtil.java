/*
 * Static helpers shared across the game: bounded random numbers, integer math, the points where a
 * segment crosses a rectangle's edges, image loading from packaged resources, and a save file in
 * the app's private storage. Saved records are plain byte arrays whose ints are big-endian and
 * whose strings are UTF-8 in fixed-size, zero-padded fields, read and written by the array_
 * helpers. The intersection routine reports through the static point arrays, so every call
 * overwrites them.
 */
package com.ixmeria.game;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import android.content.Context;

import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.MidletBridge;

class cUtil {
	static int[] s_nIntersectPointX = new int[4];
	static int[] s_nIntersectPointY = new int[4];
	static Random s_random = new Random();
	static int s_nIntersectNum;

	static void system_print(String s) {
		System.out.println(s);
	}

	static void system_gc() {
		System.gc();
	}

	static int math_rand(int min, int max) {
		// Both bounds are inclusive: math_rand(2, 5) gives 2 to 5; max must be at least min or
		// nextInt throws.
		return min + s_random.nextInt(max - min + 1);
	}

	static int math_abs(int v) {
		return v < 0 ? -v : v;
	}

	static boolean math_isPointInRect(int px, int py, int x, int y, int w, int h) {
		// Half-open: the left and top edges are inside, the right and bottom edges are not.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	static int math_calDistance(int dx, int dy) {
		// Squared in double so large deltas don't overflow int; the root is truncated, so (3,4)
		// gives 5 and (1,1) gives 1.
		return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
	}

	// A segment lying along an edge counts only where it meets the other edges; a corner counts once.
	static int math_calLineRectIntersectPoint(int x1, int y1, int x2, int y2, int x, int y, int w, int h) {
		// At most four distinct points fit, one per edge, in s_nIntersectPointX/Y.
		s_nIntersectNum = 0;
		addEdgePoint(x1, y1, x2, y2, y, x, x + w, false);
		addEdgePoint(x1, y1, x2, y2, y + h, x, x + w, false);
		addEdgePoint(x1, y1, x2, y2, x, y, y + h, true);
		addEdgePoint(x1, y1, x2, y2, x + w, y, y + h, true);
		return s_nIntersectNum;
	}

	// The segment against the edge at c (x = c when vertical, else y = c) running from lo to hi.
	static void addEdgePoint(int x1, int y1, int x2, int y2, int c, int lo, int hi, boolean vertical) {
		int a1 = vertical ? x1 : y1, a2 = vertical ? x2 : y2;
		int b1 = vertical ? y1 : x1, b2 = vertical ? y2 : x2;
		// Skips a segment parallel to this edge and one whose ends lie strictly on the same side
		// of it; the long product keeps the sign test from overflowing.
		if (a1 == a2 || (c - a1) * (long) (c - a2) > 0) return;
		// Interpolates the other coordinate at the edge and rounds: from (0,0) to (10,5) against x
		// = 4 gives y = 2.
		int b = (int) Math.round(b1 + (double) (c - a1) * (b2 - b1) / (a2 - a1));
		if (b < lo || b > hi) return;
		int px = vertical ? c : b, py = vertical ? b : c;
		// A corner reached through two edges is kept once.
		for (int i = 0; i < s_nIntersectNum; i++) {
			if (s_nIntersectPointX[i] == px && s_nIntersectPointY[i] == py) return;
		}
		s_nIntersectPointX[s_nIntersectNum] = px;
		s_nIntersectPointY[s_nIntersectNum++] = py;
	}

	static Image io_loadImage(String path) {
		// A missing resource gives null; a read or decode failure is logged and also gives null.
		try (InputStream in = cUtil.class.getResourceAsStream(resourceBridge.resourcePath + path)) {
			return in == null ? null : Image.createImage(in);
		} catch (Exception e) {
			system_print("io_loadImage " + path + ": " + e);
			return null;
		}
	}

	static boolean record_recordStore(String name, byte[] data, boolean save) {
		// A leading slash is dropped because private file names may not contain a path separator.
		String file = name.startsWith("/") ? name.substring(1) : name;
		try {
			if (save) {
				try (OutputStream out = MidletBridge.instance.openFileOutput(file, Context.MODE_PRIVATE)) {
					out.write(data);
				}
			} else {
				// Loading fills the caller's array in place; with no file yet it returns false,
				// and a shorter file leaves the rest of the array as it was.
				if (!MidletBridge.instance.getFileStreamPath(file).exists()) return false;
				try (InputStream in = MidletBridge.instance.openFileInput(file)) {
					int off = 0, n;
					while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
				}
			}
			return true;
		} catch (Exception e) {
			system_print("record_recordStore " + name + ": " + e);
			return false;
		}
	}

	static int array_getInt(byte[] a, int off) {
		// Big-endian: bytes 00 00 01 2C read as 300, the same order array_setInt writes.
		return (a[off] & 0xff) << 24 | (a[off + 1] & 0xff) << 16 | (a[off + 2] & 0xff) << 8 | (a[off + 3] & 0xff);
	}

	static void array_setInt(byte[] a, int off, int v) {
		a[off] = (byte) (v >> 24);
		a[off + 1] = (byte) (v >> 16);
		a[off + 2] = (byte) (v >> 8);
		a[off + 3] = (byte) v;
	}

	static byte array_getByte(byte[] a, int off) {
		return a[off];
	}

	static void array_setByte(byte[] a, int off, int v) {
		a[off] = (byte) v;
	}

	static byte[] array_stringToByteArrayUTF8(String s, int len) {
		byte[] b = new byte[len];
		byte[] u = s.getBytes(StandardCharsets.UTF_8);
		// Longer text is cut at len bytes; shorter text leaves the remaining bytes zero.
		System.arraycopy(u, 0, b, 0, Math.min(len, u.length));
		return b;
	}

	static String array_byteArray2ToStringUTF8(byte[] a, int len) {
		int n = 0;
		while (n < len && n < a.length && a[n] != 0) n++;
		return new String(a, 0, n, StandardCharsets.UTF_8);
	}
}
