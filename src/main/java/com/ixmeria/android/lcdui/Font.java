/*
 * Gives one lazily created bold 18 px font that measures text with its own paint; widths round up
 * to whole pixels, and the height spans ascent to descent.
 */
package com.ixmeria.android.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	static Font s_default;
	final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Font() {
		m_paint.setTypeface(Typeface.DEFAULT_BOLD);
		m_paint.setTextSize(18);
	}

	public static Font getDefaultFont() {
		if (s_default == null) s_default = new Font();
		return s_default;
	}

	public int charWidth(char c) { return stringWidth(String.valueOf(c)); }
	public int stringWidth(String s) { return (int) Math.ceil(m_paint.measureText(s)); }

	public int getHeight() {
		Paint.FontMetricsInt fm = m_paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}
}
