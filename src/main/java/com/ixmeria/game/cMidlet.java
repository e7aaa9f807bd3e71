/*
 * Ties the MIDlet lifecycle to a cPaint game object. Each startApp makes a new cPaint current and
 * runs it on a new thread, and pause and destroy forward to its thread methods.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Display;
import com.ixmeria.android.ninja.MIDlet;

public class cMidlet extends MIDlet
{
	public static long s_protectCode = 1161981756646125696L;
	static cMidlet s_midlet;
	public cMidlet()
	{
		s_midlet = this;
		cPapaya.initPapaya();
	}
	
	static cPaint	s_game		= null;
	static Display	s_display	= null;

	public void startApp()
	{
		s_display = Display.getDisplay(this);
		// The first start calls thread_init, while later starts call thread_resume on their new
		// cPaint.
		if (s_game == null)
		{
			s_game = new cPaint(this);
			s_display.setCurrent(s_game);
			new Thread(s_game).start();
			s_game.thread_init();
		}
		else
		{
			s_game = new cPaint(this);
			s_display.setCurrent(s_game);
			new Thread(s_game).start();
			s_game.thread_resume();
		}
	}

	public void pauseApp()
	{
		notifyPaused();
		s_game.thread_pause();
	}

	public void destroyApp(boolean unconditional)
	{
		if (s_game != null)
		{
			s_game.thread_destroy();
		}
		this.notifyDestroyed();
	}
}
