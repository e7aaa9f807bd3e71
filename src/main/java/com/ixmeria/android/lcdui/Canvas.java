/*
 * Renders a game screen off-screen and shows it through an Android view. repaint may be called
 * from any thread: it queues at most one paint task on the main looper. That task draws the
 * subclass's paint into a bitmap sized to the view, then invalidates the view so onDraw stretches
 * the bitmap over it. Touches are scaled from view pixels into the logical screen size before they
 * reach the pointer callbacks; keys arrive through Display.
 */
package com.ixmeria.android.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ixmeria.android.ninja.MidletBridge;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Canvas {
	final View m_view;
	final Handler m_handler = new Handler(Looper.getMainLooper());
	/**
	 * True from a queued repaint until its task starts, so repeated repaint calls before a frame
	 * collapse into one post.
	 */
	final AtomicBoolean m_pending = new AtomicBoolean();
	Bitmap m_bitmap;

	final Runnable m_paintTask = new Runnable() {
		public void run() { paintFrame(); }
	};

	protected Canvas() {
		m_view = new CanvasView(MidletBridge.instance);
	}

	// The activity's theme is already full screen without a title.
	public void setFullScreenMode(boolean b) { }

	public final void repaint() {
		if (m_pending.compareAndSet(false, true)) m_handler.post(m_paintTask);
	}

	void paintFrame() {
		// Cleared first, so a repaint asked for while paint runs queues the next frame instead of
		// being dropped.
		m_pending.set(false);
		// Only the canvas Display last made current draws; a queued task of a hidden canvas does
		// nothing.
		if (Display.s_current != this) return;
		int w = m_view.getWidth(), h = m_view.getHeight();
		// Before layout the view's size is zero, so the frame is sized from the display metrics
		// instead.
		if (w <= 0 || h <= 0) {
			DisplayMetrics dm = m_view.getResources().getDisplayMetrics();
			w = dm.widthPixels;
			h = dm.heightPixels;
		}
		// The bitmap is kept between frames and reallocated only when the size changes, so paint
		// draws over the previous frame's pixels.
		if (m_bitmap == null || m_bitmap.getWidth() != w || m_bitmap.getHeight() != h)
			m_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		paint(new Graphics(new android.graphics.Canvas(m_bitmap), w, h));
		m_view.invalidate();
	}

	protected abstract void paint(Graphics g);
	protected void hideNotify() { }
	protected void showNotify() { }
	protected void keyPressed(int keyCode) { }
	protected void keyReleased(int keyCode) { }
	protected void pointerPressed(int x, int y) { }
	protected void pointerReleased(int x, int y) { }
	protected void pointerDragged(int x, int y) { }

	class CanvasView extends View {
		final Paint m_paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		CanvasView(Context c) {
			super(c);
			setFocusable(true);
			setFocusableInTouchMode(true);
			setClickable(true);
		}

		@Override
		protected void onDraw(android.graphics.Canvas c) {
			if (m_bitmap != null) c.drawBitmap(m_bitmap, null, new Rect(0, 0, getWidth(), getHeight()), m_paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			// Maps view pixels to logical coordinates: on a 1600-wide view with s_screenW 800, a
			// touch at x 400 becomes 200.
			int x = (int) (e.getX() * MidletBridge.s_screenW / getWidth());
			int y = (int) (e.getY() * MidletBridge.s_screenH / getHeight());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: pointerPressed(x, y); break;
			case MotionEvent.ACTION_MOVE: pointerDragged(x, y); break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: pointerReleased(x, y); break;
			}
			// Always consumes the event, so the later move and up events of the gesture keep
			// coming here.
			return true;
		}
	}
}
