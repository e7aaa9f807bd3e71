package com.ixmeria.android.lcdui;

public abstract class Canvas {
	public void setFullScreenMode(boolean b) { }
	public final void repaint() { }
	protected abstract void paint(Graphics g);
	protected void hideNotify() { }
	protected void showNotify() { }
	protected void keyPressed(int keyCode) { }
	protected void keyReleased(int keyCode) { }
	protected void pointerPressed(int x, int y) { }
	protected void pointerReleased(int x, int y) { }
	protected void pointerDragged(int x, int y) { }
}
