/*
 * Calls two cUtil helpers directly: the fixed-width UTF-8 name encoding, and the segment and
 * rectangle intersection, which returns a count and leaves the points in static arrays.
 */
package com.ixmeria.game;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The helpers' rules the jobs rest on: the name bytes, the cut geometry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	/** Names are kept as 20 zero-filled UTF-8 bytes; a longer name is cut at 20 bytes. */
	@Test
	public void utf8NameRoundTripCutsAtTwentyBytes() {
		// 2 one-byte letters and 7 three-byte characters make 23 bytes; cutting at 20 keeps 2 + 6
		// x 3, exactly six of the seven.
		byte[] b = cUtil.array_stringToByteArrayUTF8("ab\u5fcd\u8005\u5fcd\u8005\u5fcd\u8005\u5fcd", 20); // 23 bytes
		assertEquals(20, b.length);
		assertEquals("ab\u5fcd\u8005\u5fcd\u8005\u5fcd\u8005", cUtil.array_byteArray2ToStringUTF8(b, 20));
		b = cUtil.array_stringToByteArrayUTF8("\u00e9\u5fcd", 20); // 5 bytes
		assertEquals(20, b.length);
		// 2 bytes for the accented letter and 3 for the other fill bytes 0 to 4, so the first and
		// last padding bytes, 5 and 19, must be zero.
		assertEquals(0, b[5] | b[19]);
		assertEquals("\u00e9\u5fcd", cUtil.array_byteArray2ToStringUTF8(b, 20));
	}

	/** Against the rectangle x 100..300, y 100..200: how many border points a segment shares, and which. */
	@Test
	public void segmentMeetsRectangleBorder() {
		assertEquals(2, cut(150, 50, 250, 250)); // crossing
		// The segment from 150,50 to 250,250 has x = 150 + (y - 50) / 2: at y 100 x is 175, and at
		// y 200 x is 225. A set is used because the order of the two points is not fixed.
		assertEquals(Set.of(175 * 1000 + 100, 225 * 1000 + 200), Set.of(point(0), point(1)));
		assertEquals(0, cut(150, 120, 250, 180)); // inside
		assertEquals(0, cut(0, 0, 50, 300)); // missing
		assertEquals(0, cut(0, 250, 400, 250));
		assertEquals(1, cut(200, 150, 200, 300)); // one end inside
		// Starting inside at 200,150 and heading down, it leaves through the bottom edge at
		// 200,200.
		assertEquals(200 * 1000 + 200, point(0));
	}

	static int cut(int x1, int y1, int x2, int y2) {
		return cUtil.math_calLineRectIntersectPoint(x1, y1, x2, y2, 100, 100, 200, 100);
	}

	static int point(int i) {
		// Packs x * 1000 + y, which stays unique while y is below 1000.
		return cUtil.s_nIntersectPointX[i] * 1000 + cUtil.s_nIntersectPointY[i];
	}

}
