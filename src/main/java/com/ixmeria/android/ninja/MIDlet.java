/*
 * Base for the game's MIDlet, whose lifecycle the activity drives. notifyDestroyed marks the
 * MIDlet ended so the activity skips destroyApp, and it posts finish to the main looper, so it may
 * be called from any thread.
 */
package com.ixmeria.android.ninja;

import android.os.Handler;
import android.os.Looper;

public abstract class MIDlet {
	boolean m_ended;

	protected abstract void startApp();
	protected abstract void pauseApp();
	protected abstract void destroyApp(boolean unconditional);

	// The activity's own onPause already stands for MIDP's paused state.
	public final void notifyPaused() { }

	public final void notifyDestroyed() {
		m_ended = true;
		final MidletBridge b = MidletBridge.instance;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() { b.finish(); }
		});
	}

	public MidletBridge _getMidletBridge() { return MidletBridge.instance; }
}
