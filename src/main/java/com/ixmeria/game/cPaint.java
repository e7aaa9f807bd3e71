/*
 * Runs the game loop on its own thread and collects key and touch input for it. run() asks for a
 * repaint about every 50 ms, and each paint() calls cGame.updateGame() and then updateKey(). Input
 * callbacks write to static fields between frames, and updateKey() turns them into the per-frame
 * state that the is...() queries read. thread_init(), thread_pause() and thread_resume() start up
 * the game and graphics and gate sound and painting.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Canvas;
import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.ninja.MidletBridge;

class cPaint extends Canvas implements Runnable, DEF_SYS, DEF_POS, DEF_DESIGN {

	/**
	 * Bitmask of key codes currently down: keyPressed ORs a code in and keyReleased clears it.
	 */
	public static int			s_keyCurrent;
	public static int			s_keyPressed;
	public static int			s_keyPrev;
	public static int			s_keyHold;
	public static int			s_keyReleased;
	/**
	 * Frames the current held mask has lasted; it restarts at 0 whenever s_keyHold changes between
	 * frames.
	 */
	public static int			s_keyHoldFrame;
	public static int			s_keyPrevFrame;
	public static boolean		s_bPaintFinished;
	
	/**
	 * Key codes gathered from callbacks since the last updateKey(); each frame they are moved to
	 * s_keyPressed and s_keyReleased.
	 */
	public static int			s_keyPressedRT;
	public static int			s_keyReleasedRT;
	
	/**
	 * Press, hold, release and drag coordinates are -1 when absent, so every query first checks
	 * that they are non-negative.
	 */
	public static int			s_nPointerPressedX;
	public static int			s_nPointerPressedY;
	public static int			s_nPointerHoldX;
	public static int			s_nPointerHoldY;
	public static int			s_nPointerReleasedX;
	public static int			s_nPointerReleasedY;
	
	public static int			s_nPointerDragedX;
	public static int			s_nPointerDragedY;
	public static int			s_nPointerDragedXEnd;
	public static int			s_nPointerDragedYEnd;
	public static int			s_nPointerDragedXLast;
	public static int			s_nPointerDragedYLast;

	public static int	s_nFrameCount;
	public static long	s_nTimeDiff;
	public static long	s_nTimeLast;
	/**
	 * While true, run() skips repaint() and sleep, so no game update takes place.
	 */
	public static boolean	s_bPause;
	
	cMidlet	MIDlet;

	private void 系统(){ }
	
	cPaint(cMidlet mid) {
		
		MIDlet = mid;
		setFullScreenMode(true);

	}
	@Override
	protected void hideNotify() {
	}
	@Override
	protected void showNotify() {
	}

	
	/**
	 * Resets the frame count and pause flag, then runs game setup before graphics setup at
	 * SCREEN_W by SCREEN_H.
	 */
	public void thread_init() {
	
		s_nFrameCount = 0;
		s_bPause = false;
		cGame.initGame();
		cGraphic.initGraphic(SCREEN_W, SCREEN_H);
		
	}
	
	public void thread_resume() {
		
		// Acts only after a pause: it restarts sound, asks a running level to show its pause when
		// the game state is 20, and turns full-screen mode back on.
		if(s_bPause) {
			cGame.resumeAllSound();
			if(cGame.s_nGameState==20) {
				cGame.s_bLevelNeedPause = true;
			}
			setFullScreenMode(true);
			s_bPause = false;
		}
		
	}
	
	public void thread_pause() {
	
		cGame.interruptAllSound();
		s_bPause = true;
		
	}
	
	public void thread_destroy() {
		
	}

	public void run() {
		
		// A later start hands the frames to its own cPaint, and this thread ends.
		while(cGame.s_nGameState != 100 && cMidlet.s_game == this) {
			
			// Timed from the start of the frame, so the repaint request and the 10 ms sleep count
			// toward the frame time.
			s_nTimeLast = System.currentTimeMillis();
	
			if(!s_bPause) {
			
				// Cleared before the request and set again at the end of paint(), so it shows
				// whether the requested frame has been drawn.
				s_bPaintFinished = false;
				repaint();
				
				try {
					Thread.sleep(10);
				} catch (Exception e) { }
			}
			
			// For example, 12 ms spent here leaves the loop below yielding for about 38 ms more.
			s_nTimeDiff = System.currentTimeMillis() - s_nTimeLast;
			
			// hold each frame to at least 50 ms
			while(s_nTimeDiff>0 && s_nTimeDiff<50) {
				Thread.yield();
				s_nTimeDiff = System.currentTimeMillis()-s_nTimeLast;
			}
		}
		
		// Only the current instance closes the app when the state reaches 100.
		if(cMidlet.s_game == this) cMidlet.s_midlet.destroyApp(true);
	}
	
	private void 主程序(){ }
	
	public void paint(Graphics g) {
		
		try {
			
			
			// Sets an 800 by 480 adaptive screen before g.adaptive(), and publishes g in cGame.s_g
			// so updateGame() draws to this frame.
			MidletBridge.SetScreenAdaptive(800.0F, 480.0F);
			g.adaptive();
			g.setClip(0, 0, 800, 800);
			cGame.s_g=g;
			cGame.updateGame();
			// Runs after updateGame(), so input that arrived during a frame is seen by the next
			// frame's update; the one-shot pointer points are then reset to -1.
			updateKey();
			
			s_nFrameCount++;
			
			g.setClip(0,0,800,800);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		s_bPaintFinished = true;
		
	}
	
	private void 按键(){ }
	
	public static void updateKey() {
			
		// Keeps the last non-zero press in s_keyPrev, and s_keyPrevFrame counts frames since that
		// press.
		if(s_keyPressed!=0) {
			s_keyPrev = s_keyPressed;
			s_keyPrevFrame = 0;
		}
		
		s_keyPrevFrame++;
		if(s_keyHold!=s_keyCurrent) s_keyHoldFrame = -1;
		if(s_keyHold!=0) s_keyHoldFrame++;
		s_keyHold = s_keyCurrent;
		
		// Edge masks last exactly one frame, because the RT sources are zeroed right after they
		// are copied.
		s_keyPressed = s_keyPressedRT;
		s_keyReleased = s_keyReleasedRT;
		s_keyPressedRT = 0;
		s_keyReleasedRT = 0;
		
		s_nPointerPressedX = -1;
		s_nPointerPressedY = -1;
		s_nPointerReleasedX = -1;
		s_nPointerReleasedY = -1;
		s_nPointerDragedX = -1;
		s_nPointerDragedY = -1;
		
	}
	
	public static boolean isKeyPressed(int gameKey) {
		
		return (s_keyPressed&gameKey) != 0;
		
	}

	public static boolean isKeyReleased(int gameKey) {
		
		return (s_keyReleased&gameKey) != 0;
		
	}

		
	
	public static boolean isAnyKeyPressed() {
		
		return (s_keyPressed!=0);
		
	}

	/**
	 * The bounds check is inclusive of SCREEN_W and SCREEN_H, and the -1 absent value fails it;
	 * unlike a release, a press is not consumed, so several tests in one frame can all match it.
	 */
	public static boolean isPointerPressed(int x, int y, int w, int h) {
		
		if(s_nPointerPressedX>=0 && s_nPointerPressedY>=0 && 
		   s_nPointerPressedX<=SCREEN_W && s_nPointerPressedY<=SCREEN_H){
			if(cUtil.math_isPointInRect(s_nPointerPressedX, s_nPointerPressedY, x, y, w, h)){
					return true;
			}
		}
		
		return false;
		
	}
	
	public static boolean isPointerReleased(int x, int y, int w, int h){
		if(s_nPointerReleasedX>=0 && s_nPointerReleasedY>=0 &&
				s_nPointerReleasedX<=SCREEN_W && s_nPointerReleasedY<=SCREEN_H){
			if(cUtil.math_isPointInRect(s_nPointerReleasedX, s_nPointerReleasedY, x, y, w, h)){
				
				// consume the release so it is reported only once
				s_nPointerReleasedX = -1000;
				s_nPointerReleasedY = -1000;
				
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isPointerPressed(int x, int y, int rRange){
		if(s_nPointerPressedX>=0 && s_nPointerPressedY>=0 && 
			   s_nPointerPressedX<=SCREEN_W && s_nPointerPressedY<=SCREEN_H){
			// Matches when cUtil.math_calDistance of the absolute x and y offsets is at most
			// rRange.
			int distance = cUtil.math_calDistance(cUtil.math_abs(s_nPointerPressedX-x), cUtil.math_abs(s_nPointerPressedY-y));
			if(distance<=rRange){
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isPointerPressedAnyKey() {
		
		return isPointerPressed(0, 0, SCREEN_W, SCREEN_H);
		
	}

	/**
	 * Drops all key state and the one-shot pointer points, but keeps the hold and the drag-end and
	 * last-drag coordinates.
	 */
	public static void clearKey(){
		s_nPointerPressedX = -1;
		s_nPointerPressedY = -1;
		s_nPointerReleasedX = -1;
		s_nPointerReleasedY = -1;
		s_nPointerDragedX = -1;
		s_nPointerDragedY = -1;
		
		s_keyCurrent = 0;
		s_keyHold = 0;
		s_keyPressed = 0;
		s_keyReleased = 0;
		s_keyPressedRT = 0;
		s_keyReleasedRT = 0;
		
		
	}
	
	protected void keyPressed(int keyCode) {
	
		// Codes are ORed together, so keys held at once combine into one mask.
		s_keyPressedRT |= keyCode;
		s_keyHold |= s_keyPressedRT;
		s_keyCurrent |= s_keyPressedRT;
	}

	protected void keyReleased(int keyCode) {
		
		s_keyReleasedRT |= keyCode;
		s_keyCurrent &= ~s_keyReleasedRT;
	}

	/**
	 * An out-of-bounds press clears every pointer field; either way it flags a new pointer light
	 * and resets the ninja combo count to 0.
	 */
	protected void pointerPressed(int x, int y) {
		if(x>=0 && y>=0 && x<=SCREEN_W && y<=SCREEN_H){
			s_nPointerPressedX = x;
			s_nPointerPressedY = y;
			s_nPointerHoldX = x;
			s_nPointerHoldY = y;
			s_nPointerReleasedX = -1;
			s_nPointerReleasedY = -1;
			s_nPointerDragedX = -1;
			s_nPointerDragedY = -1;
		}else{
			s_nPointerPressedX = -1;
			s_nPointerPressedY = -1;
			s_nPointerHoldX = -1;
			s_nPointerHoldY = -1;
			s_nPointerReleasedX = -1;
			s_nPointerReleasedY = -1;
			s_nPointerDragedX = -1;
			s_nPointerDragedY = -1;
		}
		cPointerLight.s_bIsNewLight=true;
		cNinja.s_nNinjaComboNum=0;
	}
	/**
	 * The release point stays until a matching isPointerReleased() consumes it or updateKey()
	 * clears it.
	 */
	protected void pointerReleased(int x, int y) {
		if(x>=0 && y>=0 && x<=SCREEN_W && y<=SCREEN_H){
			s_nPointerPressedX = -1;
			s_nPointerPressedY = -1;
			s_nPointerHoldX = -1;
			s_nPointerHoldY = -1;
			s_nPointerReleasedX = x;
			s_nPointerReleasedY = y;
			s_nPointerDragedX = -1;
			s_nPointerDragedY = -1;
		}else{
			s_nPointerPressedX = -1;
			s_nPointerPressedY = -1;
			s_nPointerHoldX = -1;
			s_nPointerHoldY = -1;
			s_nPointerReleasedX = -1;
			s_nPointerReleasedY = -1;
			s_nPointerDragedX = -1;
			s_nPointerDragedY = -1;
		}
	}
	
	protected void pointerDragged(int x, int y){
		// Records the previous hold point before updating, so Last to the new hold is the latest
		// drag segment; after an out-of-bounds drag it becomes -1.
		s_nPointerDragedXLast = s_nPointerHoldX;
		s_nPointerDragedYLast = s_nPointerHoldY;
		if(x>=0 && y>=0 && x<=SCREEN_W && y<=SCREEN_H){
			s_nPointerHoldX = x;
			s_nPointerHoldY = y;
			s_nPointerReleasedX = -1;
			s_nPointerReleasedY = -1;
			s_nPointerDragedX = x;
			s_nPointerDragedY = y;
			
			// The drag end keeps the last in-bounds drag point, and neither updateKey() nor
			// clearKey() resets it.
			s_nPointerDragedXEnd = s_nPointerDragedX;
			s_nPointerDragedYEnd = s_nPointerDragedY;
		}else{
			s_nPointerHoldX = -1;
			s_nPointerHoldY = -1;
			s_nPointerReleasedX = -1;
			s_nPointerReleasedY = -1;
			s_nPointerDragedX = -1;
			s_nPointerDragedY = -1;
		}
	}
}
