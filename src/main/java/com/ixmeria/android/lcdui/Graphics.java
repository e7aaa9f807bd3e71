/*
 * Carries out MIDP-style drawing calls on an Android canvas, with a current colour, alpha and
 * font. Every call takes its paint from paint(), which merges the colour and alpha. Anchors pick
 * which edge or centre of the drawn box lies at x, y. adaptive scales later drawing from the
 * logical screen to the bitmap and clips to it, and setClip always rebuilds that scale, so clip
 * rectangles are in logical coordinates.
 */
package com.ixmeria.android.lcdui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixmeria.android.ninja.MidletBridge;

public class Graphics {
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32, BASELINE = 64;
	// MIDP Sprite transforms 0..7 as {a, b, d, e} of x' = a*x + b*y, y' = d*x + e*y.
	static final int[][] TRANSFORMS = { { 1, 0, 0, 1 }, { 1, 0, 0, -1 }, { -1, 0, 0, 1 }, { -1, 0, 0, -1 },
		{ 0, 1, 1, 0 }, { 0, -1, 1, 0 }, { 0, 1, -1, 0 }, { 0, -1, -1, 0 } };

	final android.graphics.Canvas m_canvas;
	final int m_w, m_h;
	final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * Scale from logical to bitmap pixels; 1 until adaptive is called.
	 */
	float m_sx = 1, m_sy = 1;
	int m_color, m_alpha = 255;
	Font m_font;

	Graphics(android.graphics.Canvas c, int w, int h) {
		m_canvas = c;
		m_w = w;
		m_h = h;
		setFont(Font.getDefaultFont());
	}

	public void adaptive() {
		// s_screenW is a float, so the ratio keeps its fraction: a 1280 px bitmap over 800 gives
		// 1.6.
		m_sx = m_w / MidletBridge.s_screenW;
		m_sy = m_h / MidletBridge.s_screenH;
		setClip(0, 0, (int) MidletBridge.s_screenW, (int) MidletBridge.s_screenH);
	}

	public void setClip(int x, int y, int w, int h) {
		// Returns to the canvas's initial state before each clip, so clips replace each other
		// instead of narrowing; the fresh save keeps that state to return to.
		m_canvas.restoreToCount(1);
		m_canvas.save();
		m_canvas.scale(m_sx, m_sy);
		m_canvas.clipRect(x, y, x + w, y + h);
	}

	public void setAlpha(int a) { m_alpha = Math.max(0, Math.min(255, a)); }
	/**
	 * Only the RGB part is kept; alpha comes from setAlpha.
	 */
	public void setColor(int rgb) { m_color = rgb & 0xFFFFFF; }

	public void setFont(Font f) {
		m_font = f;
		m_paint.setTypeface(f.m_paint.getTypeface());
		m_paint.setTextSize(f.m_paint.getTextSize());
	}

	Paint paint() {
		m_paint.setColor(0xFF000000 | m_color);
		m_paint.setAlpha(m_alpha);
		return m_paint;
	}

	static int left(int x, int w, int anchor) {
		// HCENTER wins over RIGHT, and with neither flag x is the left edge; x 100, w 40 with
		// HCENTER gives 80.
		return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
	}

	static int top(int y, int h, int anchor) {
		return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}

	public void drawRegion(Image img, int sx, int sy, int sw, int sh, int transform, int x, int y, int anchor) {
		int[] t = TRANSFORMS[transform];
		// Transforms 4 to 7 swap the axes, so the drawn box is sh wide and sw high.
		int dw = t[0] != 0 ? sw : sh, dh = t[0] != 0 ? sh : sw;
		Matrix m = new Matrix();
		// The translation moves a flipped image back into positive space: transform 2 maps x to -x
		// + sw, so source column 0 lands at sw.
		m.setValues(new float[] { t[0], t[1], (t[0] < 0 ? sw : 0) + (t[1] < 0 ? sh : 0),
			t[2], t[3], (t[2] < 0 ? sw : 0) + (t[3] < 0 ? sh : 0), 0, 0, 1 });
		// The anchor is applied to the transformed box, dw by dh.
		m.postTranslate(left(x, dw, anchor), top(y, dh, anchor));
		m_canvas.save();
		m_canvas.concat(m);
		// The source region is drawn at the matrix origin; save and restore keep the matrix from
		// carrying over to later calls.
		m_canvas.drawBitmap(img.m_bitmap, new Rect(sx, sy, sx + sw, sy + sh), new Rect(0, 0, sw, sh), paint());
		m_canvas.restore();
	}

	public void fillRect(int x, int y, int w, int h) {
		m_canvas.drawRect(x, y, x + w, y + h, paint());
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path p = new Path();
		p.moveTo(x1, y1);
		p.lineTo(x2, y2);
		p.lineTo(x3, y3);
		p.close();
		m_canvas.drawPath(p, paint());
	}

	// MIDP angles run counter-clockwise from 3 o'clock, Android's clockwise.
	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		// useCenter true fills a pie wedge rather than a chord.
		m_canvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, true, paint());
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint p = paint();
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		// Without BASELINE the text box is placed by top and then moved down by the ascent, which
		// Android gives as negative, to reach the baseline; VCENTER centres the whole
		// ascent-to-descent height.
		int base = (anchor & BASELINE) != 0 ? y : top(y, fm.descent - fm.ascent, anchor) - fm.ascent;
		// Width comes from the font's paint, which setFont copied the typeface and size from.
		m_canvas.drawText(s, left(x, m_font.stringWidth(s), anchor), base, p);
	}
}
