package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

public class cGame implements DEF_SYS,DEF_POS,DEF_DESIGN{
    public static Graphics	s_g;
	public static Image []	s_gameImages;		// 资源
	public static cSound[]	s_gameSounds;		// 音效
	public static boolean	s_bMusicOn				= true;
	public static boolean	s_bSoundOn				= true;
	public static boolean	s_bViborOn				= true;
	
	public static int s_nMenuHerosType;
	public static int s_nMenuItemCur;// 当前选中菜单项
	public static int s_nMenuPressEffectStep;// 当前选中菜单按下效果剩余帧数
	
	public static void updateMenuMain() {
		// 背景
		cGraphic.fillBlackBackground(s_g);
		// 背景
		drawMenuBack(s_g);
		
		// LOGO
		if(s_gameImages[285]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[285], 0, 0, 20);
		
		// 菜单
		int px = 0;
		int py = 0;
		for (int i = 0; i < MENU_MAIN.length; i++) {
			px = MENU_MAIN_X[i];
			py = MENU_MAIN_Y[i];
			if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i) {
				// 闪动
				if(s_gameImages[MENU_MAIN[i][2]]!=null){
					int w=s_gameImages[MENU_MAIN[i][2]].getWidth()/5;
					// The strip holds five equal frames. The step is 5 down to 1 here, picking
					// frames 0 to 4. For example, with a 500-pixel strip and step 5, x is 0; with
					// step 1, x is 400.
					cGraphic.drawRegion(s_g, s_gameImages[MENU_MAIN[i][2]], (5-s_nMenuPressEffectStep)*w, 0, 
						w,s_gameImages[MENU_MAIN[i][2]].getHeight(), 
						0, px,py, 3);
				}
				
			}
			else if (cPaint.s_nFrameCount < 5) {
				// 闪动
				if(s_gameImages[MENU_MAIN[i][1]]!=null){
					int w=s_gameImages[MENU_MAIN[i][1]].getWidth()/5;
					// During the first five frames every item plays its entry strip, using the
					// frame counter as the frame index.
					cGraphic.drawRegion(s_g, s_gameImages[MENU_MAIN[i][1]], cPaint.s_nFrameCount*w, 0, 
						w,s_gameImages[MENU_MAIN[i][1]].getHeight(), 
						0, px,py, 3);
				}
			}
			else {
				// 非选中
				if(s_gameImages[MENU_MAIN[i][0]]!=null){
					cGraphic.drawImage(s_g, s_gameImages[MENU_MAIN[i][0]], px,py, 3);
				}
			}
			
		}
		
		//切字动画
		if(s_gameImages[168]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[168], 360,420, 20);
		
		//Papaya
		if(s_gameImages[161]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[161], 40,280, 20);
		
		//音乐开关
		px = 40;
		py = 380;
		// The selected button is drawn one pixel down and right as its pressed look.
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_MAIN.length+1) {
			px++;
			py++;
		}
		if(s_bMusicOn){
			if(s_gameImages[181]!=null)	
				cGraphic.drawImage(s_g, s_gameImages[181],px,py, 20);
		}else {
			if(s_gameImages[180]!=null)	
				cGraphic.drawImage(s_g, s_gameImages[180],px,py, 20);
		}
		
				//音效开关
				px = 120;
				py = 380;
				if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_MAIN.length+2) {
					px++;
					py++;
				}
				if(s_bSoundOn){
					if(s_gameImages[183]!=null)	
						cGraphic.drawImage(s_g, s_gameImages[183],px,py, 20);
				}else {
					if(s_gameImages[182]!=null)	
						cGraphic.drawImage(s_g, s_gameImages[182],px,py, 20);
				}
				
				//震动开关
				px = 200;
				py = 380;
				if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_MAIN.length+3) {
					px++;
					py++;
				}
				if(s_bViborOn){
					if(s_gameImages[185]!=null)	
						cGraphic.drawImage(s_g, s_gameImages[185],px,py, 20);
				}else {
					if(s_gameImages[184]!=null)	
						cGraphic.drawImage(s_g, s_gameImages[184],px,py, 20);
				}
		
		// 退出
		px = 700;
		py = 380;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_MAIN.length) {
			px++;
			py++;
		}
		if(s_gameImages[124]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[124],px,py, 20);
		
		// New input is taken only when no press is counting down and the five intro frames have
		// passed. This stops a second press from replacing the item being animated.
		if (s_nMenuPressEffectStep == 0 && cPaint.s_nFrameCount > 5) {
			if (cPaint.isKeyPressed(4)) {
				cInput.showExit();
			} else {
				if (cPaint.isPointerPressed(700, 380,s_gameImages[124].getWidth(),s_gameImages[124].getHeight())) {
					// 退出游戏
					s_nMenuItemCur = MENU_MAIN.length;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[181]!=null&&cPaint.isPointerPressed(40, 380,s_gameImages[181].getWidth(),s_gameImages[181].getHeight())) {
					//音乐开关
					s_nMenuItemCur = MENU_MAIN.length+1;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[183]!=null&&cPaint.isPointerPressed(120, 380,s_gameImages[183].getWidth(),s_gameImages[183].getHeight())) {
					//音效开关
					s_nMenuItemCur = MENU_MAIN.length+2;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[185]!=null&&cPaint.isPointerPressed(200, 380,s_gameImages[185].getWidth(),s_gameImages[185].getHeight())) {
					//震动开关
					s_nMenuItemCur = MENU_MAIN.length+3;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[161]!=null&&cPaint.isPointerPressed(40, 280,s_gameImages[185].getWidth(),s_gameImages[185].getHeight())) {
					//Papaya
					s_nMenuItemCur = MENU_MAIN.length+4;
					s_nMenuPressEffectStep = 2;
				} else {
				
					for (int i = 0; i < MENU_MAIN.length; i++) {
						px = MENU_MAIN_X[i];
						py = MENU_MAIN_Y[i];
						// The cut or tap area is the central half of the item image around
						// (px,py). For a 200x100 image at (400,240), the rectangle is (350,215)
						// with size 100x50.
						if ((s_gameImages[MENU_MAIN[i][0]]!=null)&&(checkRectBeCuted(px
								- (s_gameImages[MENU_MAIN[i][0]].getWidth() >> 2), py
								- (s_gameImages[MENU_MAIN[i][0]].getHeight() >> 2),
								s_gameImages[MENU_MAIN[i][0]].getWidth()>>1, s_gameImages[MENU_MAIN[i][0]].getHeight()>>1)||cPaint.isPointerPressed(px, py,s_gameImages[MENU_MAIN[i][0]].getWidth()>>1))) {
							s_nMenuItemCur = i;
							s_nMenuPressEffectStep = 6;
							addCutEffect(px, py);
							break;
						}
					}
				}
			}
		}
		
		// The press countdown fires its action on the frame it reads 1, then the decrement below
		// takes it to 0. A value set to 2 becomes 1 at the end of the same frame, so the action
		// runs on the next frame. A value of 6 leaves five frames of press animation first.
		if (s_nMenuPressEffectStep == 1) {
			if (s_nMenuItemCur == MENU_MAIN.length) {// 退出游戏
				cInput.showExit();
			}else if (s_nMenuItemCur == MENU_MAIN.length+1) {//音乐开关
				s_bMusicOn=!s_bMusicOn;
				// Switching music on starts track 0 at once, and switching it off stops it.
				if(s_bMusicOn)	cSound.playSound(s_gameSounds[0],0);
				else cSound.stopSound(s_gameSounds[0]);
			}else if (s_nMenuItemCur == MENU_MAIN.length+2) {//音效开关
				s_bSoundOn=!s_bSoundOn;
				if(s_bSoundOn)	cSound.playSound(s_gameSounds[12],0);
				else cSound.stopSound(s_gameSounds[12]);
			}else if (s_nMenuItemCur == MENU_MAIN.length+3) {//震动开关
				s_bViborOn=!s_bViborOn;
				// Vibration only gives feedback when switched on; nothing is stopped when it is
				// switched off.
				if(s_bViborOn)	cSound.playVibor();
			}else if (s_nMenuItemCur == MENU_MAIN.length+4) {//Papaya
				cPapaya.showPapayaHomePage();
			}
			else if(s_nMenuItemCur==0){
				setGameState(16);
			}else if(s_nMenuItemCur==1){
				setGameState(12);
			}else if(s_nMenuItemCur==2){
				setGameState(14);
			}else if(s_nMenuItemCur==3){
				setGameState(13);
			}else if(s_nMenuItemCur==4){
				s_nMenuHerosType=1;
				setGameState(15);
			}
		}

		if (s_nMenuPressEffectStep > 0) {
			s_nMenuPressEffectStep--;
		}
	}
	
	private void 模式菜单(){
		
	}
	
	/**
	 * Both extra modes start locked and are drawn with overlays 298 and 299 until unlocked.
	 */
	private static boolean EndlessModeUnlock=false;
	private static boolean ItemModeUnlock=false;
	public static void updateMenuLevel() {
		// 背景
		cGraphic.fillBlackBackground(s_g);
		// 背景
		drawMenuBack(s_g);
		
		// LOGO
		if(s_gameImages[160]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[160], 0, 0, 20);
		
		if(s_gameImages[127]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[127], 0, 480, 36);
		
		// 返回按钮
		int px = 700;
		int py = 380;
		// Back uses item index 3, so MENU_LEVEL must hold fewer than four entries or a mode would
		// share its index.
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 3) {
			px++;
			py++;
		}
		if(s_gameImages[124]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[124],px,py, 20);
		
		// 菜单
		for (int i = 0; i < MENU_LEVEL.length; i++) {
			px = MENU_LEVEL_X[i];
			py = MENU_LEVEL_Y[i];
			if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i) {
				// 闪动
				if((i==1&&EndlessModeUnlock)||(i==2&&ItemModeUnlock)||i==0){
					if(s_gameImages[MENU_LEVEL[i][2]]!=null){
						int w=s_gameImages[MENU_LEVEL[i][2]].getWidth()/5;
						cGraphic.drawRegion(s_g, s_gameImages[MENU_LEVEL[i][2]], (5-s_nMenuPressEffectStep)*w, 0, 
							w,s_gameImages[MENU_LEVEL[i][2]].getHeight(), 
							0, px,py, 3);
					}
				}
				if(i==1&&!EndlessModeUnlock)
					cGraphic.drawImage(s_g, s_gameImages[298], px,py, 3);
				if(i==2&&!ItemModeUnlock)
					cGraphic.drawImage(s_g, s_gameImages[299], px,py, 3);
				
			}
			else if (cPaint.s_nFrameCount < 5) {
				// 闪动
				if(s_gameImages[MENU_LEVEL[i][1]]!=null){
					int w=s_gameImages[MENU_LEVEL[i][1]].getWidth()/5;
					cGraphic.drawRegion(s_g, s_gameImages[MENU_LEVEL[i][1]], cPaint.s_nFrameCount*w, 0, 
						w,s_gameImages[MENU_LEVEL[i][1]].getHeight(), 
						0, px,py, 3);
				}
			}
			else {
				// 非选中
				if(s_gameImages[MENU_LEVEL[i][0]]!=null){
						cGraphic.drawImage(s_g, s_gameImages[MENU_LEVEL[i][0]], px,py, 3);
					
					if(i==1&&!EndlessModeUnlock)
						cGraphic.drawImage(s_g, s_gameImages[298], px,py, 3);
					if(i==2&&!ItemModeUnlock)
						cGraphic.drawImage(s_g, s_gameImages[299], px,py, 3);
				}
			}
			
		}
		if (s_nMenuPressEffectStep == 0 && cPaint.s_nFrameCount > 5) {
			if(cPaint.isKeyPressed(4)){
				setGameState(11);
			}else {
				if (cPaint.isPointerPressed(700,380,s_gameImages[124].getWidth(),s_gameImages[124].getHeight())) {
					s_nMenuItemCur = 3;
					// Back counts down from 3 rather than 2, giving it one frame of pressed look
					// before it acts.
					s_nMenuPressEffectStep = 3;
				} else {
					for (int i = 0; i < MENU_LEVEL.length; i++) {
						
						px = MENU_LEVEL_X[i];
						py = MENU_LEVEL_Y[i];
						if ((s_gameImages[MENU_LEVEL[i][0]]!=null)&&(checkRectBeCuted(px
								- (s_gameImages[MENU_LEVEL[i][0]].getWidth() >> 2), py
								- (s_gameImages[MENU_LEVEL[i][0]].getHeight() >> 2),
								s_gameImages[MENU_LEVEL[i][0]].getWidth()>>1, s_gameImages[MENU_LEVEL[i][0]].getHeight()>>1)||cPaint.isPointerPressed(px, py,s_gameImages[MENU_LEVEL[i][0]].getWidth()>>1))) {
							s_nMenuItemCur = i;
							s_nMenuPressEffectStep = 6;
							addCutEffect(px, py);
							break;
						}
					}
				}
			}
		}
		
		if (s_nMenuPressEffectStep == 1) {
			if(s_nMenuItemCur==0){
				// Mode 0 starts with initLevel(2), mode 1 with 1 and mode 2 with 3, so the level
				// id does not equal the item index.
				initLevel(2);
				setGameState(20);
			}else if(s_nMenuItemCur==1){
				if(EndlessModeUnlock){
					initLevel(1);
					setGameState(20);
				}else {
					// Choosing a locked mode starts the unlock payment instead of the level.
					PayForUnlockLevel(1);
				}
			}else if(s_nMenuItemCur==2){
				if(ItemModeUnlock){
					initLevel(3);
					setGameState(20);
				}else {
					PayForUnlockLevel(2);
				}
			}else if(s_nMenuItemCur==3){
				setGameState(11);
			}
		}

		if (s_nMenuPressEffectStep > 0) {
			s_nMenuPressEffectStep--;
		}
	}
	
	
	
	private void 选项菜单(){
		
	}
}
