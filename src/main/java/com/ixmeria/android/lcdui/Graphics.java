package com.ixmeria.android.lcdui;

public class Graphics {
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32, BASELINE = 64;
	public void adaptive() { }
	public void setClip(int x, int y, int w, int h) { }
	public void setAlpha(int a) { }
	public void setColor(int rgb) { }
	public void setFont(Font f) { }
	public void drawImage(Image img, int x, int y, int anchor) { }
	public void drawRegion(Image img, int sx, int sy, int sw, int sh, int transform, int x, int y, int anchor) { }
	public void fillRect(int x, int y, int w, int h) { }
	public void drawRect(int x, int y, int w, int h) { }
	public void drawLine(int x1, int y1, int x2, int y2) { }
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { }
	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) { }
	public void drawString(String s, int x, int y, int anchor) { }
}
