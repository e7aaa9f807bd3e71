/*
 * Keeps one shared display whose current canvas gets the content view, focus and the keys the
 * activity forwards; switching tells the old canvas it is hidden and the new one it is shown.
 */
package com.ixmeria.android.lcdui;

import com.ixmeria.android.ninja.MIDlet;
import com.ixmeria.android.ninja.MidletBridge;

public class Display {
	static final Display s_display = new Display();
	static Canvas s_current;

	public static Display getDisplay(MIDlet m) { return s_display; }

	public void setCurrent(Canvas c) {
		// Setting the same canvas again sends no notifications.
		if (s_current == c) return;
		if (s_current != null) s_current.hideNotify();
		s_current = c;
		MidletBridge.instance.setContentView(c.m_view);
		c.m_view.requestFocus();
		c.showNotify();
	}

	// The activity hands the back and menu keys to the current canvas.
	public static void key(int code, boolean down) {
		if (s_current == null) return;
		if (down) s_current.keyPressed(code);
		else s_current.keyReleased(code);
	}
}
