/*
 * Robolectric tests of the display layer. One runs the game on a 400x240 view and taps at scaled
 * points to show touches map back to the 800x480 logical screen; the other paints a striped image
 * with drawImage and drawRegion on a real-pixel canvas and, through box, checks the first and last
 * pixel of each drawn rectangle and the blank pixels just outside it.
 */
package com.ixmeria.android.lcdui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixmeria.game.Play;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The layer's rules: touches map back to the logical screen, images land where MIDP anchors and transforms put them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerTest {
	/**
	 * Every test runs in a freshly loaded copy of the game classes, so static state from other
	 * tests doesn't leak in.
	 */
	@Rule public final TestRule fresh = new Play.FreshGame();

	/** On a 400x240 view a tap at the shop item's logical point (246,194), scaled to the view, opens the shop. */
	@Test
	@Config(qualifiers = "w400dp-h240dp-land-mdpi")
	public void touchOnASmallerViewLandsAtTheLogicalPoint() throws Exception {
		Play p = new Play().start().waitState(3, 120);
		assertEquals(400, Display.s_current.m_view.getWidth());
		assertEquals(240, Display.s_current.m_view.getHeight());
		// Play.touch scales logical points to the view, so the tap at (246,194) is delivered at
		// (123,97); reaching state 14 shows the game mapped it back.
		p.run("tap 400 240").waitState(11, 10).run("wait 8; tap 246 194").waitState(14, 30);
	}

	static final int R = Color.RED, G = Color.GREEN, B = Color.BLUE, W = Color.WHITE;

	/** An 8x6 image of four 2-pixel columns (red, green, blue, white) drawn with anchors and the mirror. */
	@Test
	public void anchoredImageAndMirroredRegionLandWhereMidpPutsThem() {
		Bitmap src = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		int[] cols = { R, G, B, W };
		// Column x gets colour x / 2: pixels 0-1 red, 2-3 green, 4-5 blue, 6-7 white.
		for (int x = 0; x < 8; x++) for (int y = 0; y < 6; y++) src.setPixel(x, y, cols[x / 2]);
		Image img = new Image(src);
		Bitmap dst = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new android.graphics.Canvas(dst), 100, 100);

		g.drawImage(img, 10, 10, 0);
		box(dst, 10, 10, 8, 6, R, W);
		g.drawImage(img, 50, 50, Graphics.HCENTER | Graphics.VCENTER);
		// Centred on (50,50): left is 50 - 8/2 = 46 and top is 50 - 6/2 = 47.
		box(dst, 46, 47, 8, 6, R, W);
		g.drawImage(img, 90, 30, Graphics.RIGHT | Graphics.BOTTOM);
		// Anchored right-bottom at (90,30), the top-left corner lands at (90-8, 30-6) = (82,24).
		box(dst, 82, 24, 8, 6, R, W);
		// the green and blue columns, mirrored: blue comes first
		g.drawRegion(img, 2, 0, 4, 6, 2, 40, 90, Graphics.LEFT | Graphics.BOTTOM);
		box(dst, 40, 84, 4, 6, B, G);
		// The whole image mirrored and anchored top-centre at (70,70) starts at x 66 with white
		// first.
		g.drawRegion(img, 0, 0, 8, 6, 2, 70, 70, Graphics.HCENTER | Graphics.TOP);
		box(dst, 66, 70, 8, 6, W, R);
	}

	/** The w x h box at (x,y) starts with colour first and ends with last; the pixels around it are untouched. */
	static void box(Bitmap b, int x, int y, int w, int h, int first, int last) {
		assertEquals(first, b.getPixel(x, y));
		assertEquals(last, b.getPixel(x + w - 1, y + h - 1));
		// Zero is the transparent pixel of a new ARGB bitmap, checked left, above, right and below
		// the box.
		assertEquals(0, b.getPixel(x - 1, y));
		assertEquals(0, b.getPixel(x, y - 1));
		assertEquals(0, b.getPixel(x + w, y + h - 1));
		assertEquals(0, b.getPixel(x + w - 1, y + h));
	}
}
