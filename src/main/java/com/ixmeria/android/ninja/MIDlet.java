package com.ixmeria.android.ninja;

public abstract class MIDlet {
	protected abstract void startApp();
	protected abstract void pauseApp();
	protected abstract void destroyApp(boolean unconditional);
	public final void notifyPaused() { }
	public final void notifyDestroyed() { }
	public MidletBridge _getMidletBridge() { return MidletBridge.instance; }
}
