package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN{
	public static Graphics s_g;
	/**
	 * Indexed by image id, parallel to IMAGE_NAME; a null slot means that image is not loaded.
	 */
	public static Image[] s_gameImages;
	public static cSound[] s_gameSounds;
	public static int s_nLevelType;
	public static int s_nLevelMap;
	public static byte[] s_recordData;
	public static byte s_nGameInitStep;
	public static int s_nMenuPressEffectStep;
	/**
	 * Loads the images a game state needs. A state with no case loads nothing.
	 */
	public static void loadImages(int state){
		switch(state){
		case 1:
			loadImage(79);
			loadImage(78);
			loadImage(281);
			loadImage(282);
			loadImage(283);
			loadImage(125);
			break;
		// 115, 116 and 124 are shared by the menu states and are not released by freeImages;
		// freeMenuImages releases them.
		case 3:
			loadImage(115);
			loadImage(116);
			loadImage(124);
			loadImage(284);
			loadImage(126);
			loadImage(123);
			break;
		case 11:
			loadImage(115);
			loadImage(116);
			loadImage(124);
			loadImage(285);
			loadImage(181);
			loadImage(180);
			loadImage(183);
			loadImage(182);
			loadImage(185);
			loadImage(184);
			loadImage(168);
			loadImage(161);
			for(int i=0;i<MENU_MAIN.length;i++){
				loadImage(MENU_MAIN[i][0]);
				loadImage(MENU_MAIN[i][1]);
				loadImage(MENU_MAIN[i][2]);
			}
			break;
		case 12:
			loadImage(115);
			loadImage(116);
			loadImage(124);
			loadImage(179);
			loadImage(178);
			loadImage(238);
			loadImage(239);
			loadImage(236);
			loadImage(237);
			loadImage(234);
			loadImage(235);
			loadImage(206);
			loadImage(207);
			loadImage(292);
			for(int i=0;i<OPTION_MAP.length;i++){
				loadImage(OPTION_MAP[i][0]);
				loadImage(OPTION_MAP[i][1]);
				loadImage(OPTION_MAP[i][2]);
				loadImage(OPTION_MAP[i][3]);
				loadImage(OPTION_MAP[i][4]);
			}
			for(int i=0;i<OPTION_WEAPON.length;i++){
				loadImage(OPTION_WEAPON[i][0]);
				loadImage(OPTION_WEAPON[i][1]);
				loadImage(OPTION_WEAPON[i][2]);
				loadImage(OPTION_WEAPON[i][3]);
				loadImage(OPTION_WEAPON[i][4]);
			}
			loadImage(240);
			loadImage(277);
			break;
		case 13:
			loadImage(115);
			loadImage(116);
			loadImage(124);
			loadImage(127);
			loadImage(128);
			break;
		case 14:
			loadImage(115);
			loadImage(124);
			loadImage(127);
			loadImage(133);
			loadImage(129);
			loadImage(241);
			loadImage(242);
			loadImage(243);
			loadImage(246);
			loadImage(240);
			loadImage(245);
			loadImage(244);
			loadImage(276);
			loadImage(277);
			break;
		case 15:
			loadImage(124);
			loadImage(127);
			loadImage(129);
			loadImage(130);
			loadImage(131);
			loadImage(132);
			loadImage(133);
			loadImage(134);
			loadImage(135);
			loadImage(136);
			loadImage(137);
			loadImage(138);
			loadImage(139);
			loadImage(140);
			loadImage(161);
			break;
		case 16:
			loadImage(115);
			loadImage(116);
			loadImage(124);
			loadImage(127);
			loadImage(160);
			for(int i=0;i<MENU_LEVEL.length;i++){
				loadImage(MENU_LEVEL[i][0]);
				loadImage(MENU_LEVEL[i][1]);
				loadImage(MENU_LEVEL[i][2]);
			}
			loadImage(298);
			loadImage(299);
			break;
		case 17:
			loadImage(119);
			loadImage(122);
			loadImage(117);
			loadImage(118);
			loadImage(121);
			loadImage(120);
			for(int i=0;i<MENU_PAUSE.length;i++){
				loadImage(MENU_PAUSE[i][0]);
			}
			break;
		case 18:
			loadImage(119);
			loadImage(122);
			loadImage(117);
			loadImage(118);
			loadImage(121);
			loadImage(120);
			loadImage(275);
			loadImage(147);
			loadImage(146);
			loadImage(142);
			loadImage(141);
			for(int i=0;i<MENU_LEVELEND.length;i++){
				loadImage(MENU_LEVELEND[i][0]);
			}
			loadImage(300);
			loadImage(301);
			loadImage(302);
			break;
		// The level set depends on s_nLevelMap and s_nLevelType, so both must be set before this
		// state loads.
		case 20:
			loadImage(276);
			loadImage(14);
			loadImage(1);
			loadImage(16);
			loadImage(268);
			loadImage(269);
			loadImage(270);
			loadImage(271);
			loadImage(272);
			loadImage(273);
			loadImage(274);
			loadImage(2);
			loadImage(3);
			loadImage(4);
			loadImage(5);
			loadImage(6);
			loadImage(7);
			loadImage(8);
			loadImage(52);
			loadImage(53);
			// Menu state 12 loads columns 0 to 4 of these tables, while the level uses only
			// columns 5 and 6.
			for(int i=0;i<OPTION_MAP.length;i++){
				loadImage(OPTION_MAP[i][5]);
				loadImage(OPTION_MAP[i][6]);
			}
			for(int i=0;i<OPTION_WEAPON.length;i++){
				loadImage(OPTION_WEAPON[i][5]);
				loadImage(OPTION_WEAPON[i][6]);
			}
			
			for(int i=0;i<NINJAS.length;i++){
				loadImage(NINJAS[i][1]);
				loadImage(NINJAS[i][0]);
				loadImage(NINJAS[i][2]);
			}
			
			switch(s_nLevelMap){
			case 0:
				loadImage(80);
				loadImage(81);
				loadImage(82);
				loadImage(83);
				loadImage(84);
				loadImage(85);
				loadImage(86);
				loadImage(87);
				loadImage(88);
				break;
			case 1:
				loadImage(89);
				loadImage(90);
				loadImage(91);
				loadImage(92);
				loadImage(93);
				loadImage(94);
				loadImage(95);
				break;
			case 2:
				loadImage(96);
				loadImage(97);
				loadImage(98);
				break;
			case 3:
				loadImage(99);
				loadImage(100);
				loadImage(101);
				loadImage(102);
				loadImage(103);
				loadImage(104);
				loadImage(105);
				break;
			case 4:
				loadImage(106);
				loadImage(107);
				loadImage(108);
				loadImage(109);
				loadImage(110);
				loadImage(111);
				loadImage(112);
				loadImage(113);
				break;
			}
			
			switch(s_nLevelType){
			case 1:
				loadImage(72);
				loadImage(73);
				loadImage(46);
				loadImage(48);
				loadImage(50);
				loadImage(47);
				loadImage(49);
				loadImage(51);
				loadImage(13);
				break;
			case 2:
				loadImage(76);
				loadImage(77);
				loadImage(278);
				loadImage(279);
				loadImage(280);
				break;
			case 3:
				loadImage(74);
				loadImage(75);
				loadImage(278);
				loadImage(279);
				loadImage(280);
				loadImage(32);
				loadImage(37);
				loadImage(34);
				loadImage(33);
				loadImage(36);
				loadImage(35);
				loadImage(9);
				loadImage(10);
				loadImage(11);
				loadImage(12);
				loadImage(22);
				loadImage(23);
				for(int i=0;i<ITEMS.length;i++){
					loadImage(ITEMS[i][0]);
					loadImage(ITEMS[i][1]);
					loadImage(ITEMS[i][2]);
					loadImage(ITEMS[i][3]);
					loadImage(ITEMS[i][4]);
				}
				break;
			}
			break;
		case 21:
			loadImage(15);
			loadImage(17);
			break;
		case 22:
			loadImage(119);
			loadImage(122);
			loadImage(117);
			loadImage(118);
			loadImage(121);
			loadImage(120);
			for(int i=0;i<MENU_PAUSE.length;i++){
				loadImage(MENU_PAUSE[i][0]);
			}
			loadImage(296);
			loadImage(294);
			loadImage(295);
			loadImage(303);
			loadImage(241);
			loadImage(243);
			loadImage(242);
			loadImage(276);
			break;
		}
	}
	/**
	 * Releases the images loadImages took for the same state, apart from the shared menu images.
	 * State 20 has no case here; its images go through freeLevelImages.
	 */
	public static void freeImages(int state){
		switch(state){
		case 1:
			freeImage(79);
			freeImage(78);
			break;
		case 3:
			freeImage(284);
			freeImage(126);
			freeImage(123);
			break;
		case 11:
			freeImage(285);
			freeImage(181);
			freeImage(180);
			freeImage(183);
			freeImage(182);
			freeImage(185);
			freeImage(184);
			freeImage(168);
			freeImage(161);
			for(int i=0;i<MENU_MAIN.length;i++){
				freeImage(MENU_MAIN[i][0]);
				freeImage(MENU_MAIN[i][1]);
				freeImage(MENU_MAIN[i][2]);
			}
			break;
		case 12:
			freeImage(179);
			freeImage(178);
			freeImage(238);
			freeImage(239);
			freeImage(236);
			freeImage(237);
			freeImage(234);
			freeImage(235);
			freeImage(206);
			freeImage(207);
			freeImage(292);
			for(int i=0;i<OPTION_MAP.length;i++){
				freeImage(OPTION_MAP[i][0]);
				freeImage(OPTION_MAP[i][1]);
				freeImage(OPTION_MAP[i][2]);
				freeImage(OPTION_MAP[i][3]);
				freeImage(OPTION_MAP[i][4]);
			}
			for(int i=0;i<OPTION_WEAPON.length;i++){
				freeImage(OPTION_WEAPON[i][0]);
				freeImage(OPTION_WEAPON[i][1]);
				freeImage(OPTION_WEAPON[i][2]);
				freeImage(OPTION_WEAPON[i][3]);
				freeImage(OPTION_WEAPON[i][4]);
			}
			freeImage(240);
			freeImage(277);
			break;
		case 13:
			freeImage(127);
			freeImage(128);
			break;
		case 14:
			freeImage(127);
			freeImage(133);
			freeImage(129);
			freeImage(241);
			freeImage(242);
			freeImage(243);
			freeImage(246);
			freeImage(240);
			freeImage(245);
			freeImage(244);
			freeImage(276);
			freeImage(277);
			break;
		case 15:
			freeImage(127);
			freeImage(129);
			freeImage(130);
			freeImage(131);
			freeImage(132);
			freeImage(133);
			freeImage(134);
			freeImage(135);
			freeImage(136);
			freeImage(137);
			freeImage(138);
			freeImage(139);
			freeImage(140);
			break;
		case 16:
			freeImage(127);
			freeImage(160);
			for(int i=0;i<MENU_LEVEL.length;i++){
				freeImage(MENU_LEVEL[i][0]);
				freeImage(MENU_LEVEL[i][1]);
				freeImage(MENU_LEVEL[i][2]);
			}
			freeImage(298);
			freeImage(299);
			break;
		case 17:
			freeImage(119);
			freeImage(122);
			freeImage(117);
			freeImage(118);
			freeImage(121);
			freeImage(120);
			for(int i=0;i<MENU_PAUSE.length;i++){
				freeImage(MENU_PAUSE[i][0]);
			}
			break;
		case 18:
			freeImage(119);
			freeImage(122);
			freeImage(117);
			freeImage(118);
			freeImage(121);
			freeImage(120);
			freeImage(275);
			freeImage(147);
			freeImage(146);
			freeImage(142);
			freeImage(141);
			for(int i=0;i<MENU_LEVELEND.length;i++){
				freeImage(MENU_LEVELEND[i][0]);
			}
			freeImage(300);
			freeImage(301);
			freeImage(302);
			break;
		case 21:
			freeImage(15);
			freeImage(17);
			break;
		case 22:
			freeImage(119);
			freeImage(122);
			freeImage(117);
			freeImage(118);
			freeImage(121);
			freeImage(120);
			for(int i=0;i<MENU_PAUSE.length;i++){
				freeImage(MENU_PAUSE[i][0]);
			}
			freeImage(296);
			freeImage(294);
			freeImage(295);
			freeImage(303);
			freeImage(241);
			freeImage(243);
			freeImage(242);
			freeImage(276);
			break;
		}
	}
	/**
	 * Lazily loads one image by id. Ids outside the table are ignored, and an id already loaded is
	 * not reloaded, so states that share images (115, 116 and 124 recur in most menu states) can
	 * list them again cheaply.
	 */
	public static void loadImage(int id){
		if(id>=0&&id<s_gameImages.length){
			if(s_gameImages[id]==null){
				s_gameImages[id]=cUtil.io_loadImage("/"+IMAGE_NAME[id]);
			}
		}
	}
	/**
	 * Releases the image and clears its slot so a later loadImage reloads it. Freeing an id that
	 * is out of range or not loaded does nothing, so the overlapping free lists below are
	 * harmless.
	 */
	public static void freeImage(int id){
		if(id>=0&&id<s_gameImages.length){
			if(s_gameImages[id]!=null){
				s_gameImages[id].free();
				s_gameImages[id]=null;
			}
		}
	}
	/**
	 * Releases every menu image, including the shared ones that freeImages leaves loaded.
	 */
	public static void freeMenuImages(){
		freeImage(79);
		freeImage(78);
		freeImage(284);
		freeImage(123);
		freeImage(126);
		freeImage(127);
		freeImage(115);
		freeImage(116);
		freeImage(124);
		freeImage(285);
		freeImage(181);
		freeImage(180);
		freeImage(183);
		freeImage(182);
		freeImage(185);
		freeImage(184);
		freeImage(160);
		freeImage(125);
		
		for(int i=0;i<MENU_LEVEL.length;i++){
			freeImage(MENU_LEVEL[i][0]);
			freeImage(MENU_LEVEL[i][1]);
			freeImage(MENU_LEVEL[i][2]);
		}
		freeImage(168);
		freeImage(161);
		for(int i=0;i<MENU_MAIN.length;i++){
			freeImage(MENU_MAIN[i][0]);
			freeImage(MENU_MAIN[i][1]);
			freeImage(MENU_MAIN[i][2]);
		}
	}
	/**
	 * Chooses the map and type sets from the current s_nLevelMap and s_nLevelType. These must
	 * still hold the values used when state 20 loaded, or a different set is freed.
	 */
	public static void freeLevelImages(){
		freeImage(276);
		freeImage(14);
		freeImage(1);
		freeImage(16);
		freeImage(268);
		freeImage(269);
		freeImage(270);
		freeImage(271);
		freeImage(272);
		freeImage(273);
		freeImage(274);
		freeImage(2);
		freeImage(3);
		freeImage(4);
		freeImage(5);
		freeImage(6);
		freeImage(7);
		freeImage(8);
		freeImage(52);
		freeImage(53);
		for(int i=0;i<OPTION_MAP.length;i++){
			freeImage(OPTION_MAP[i][5]);
			freeImage(OPTION_MAP[i][6]);
		}
		for(int i=0;i<OPTION_WEAPON.length;i++){
			freeImage(OPTION_WEAPON[i][5]);
			freeImage(OPTION_WEAPON[i][6]);
		}
		for(int i=0;i<NINJAS.length;i++){
			freeImage(NINJAS[i][1]);
			freeImage(NINJAS[i][0]);
			freeImage(NINJAS[i][2]);
		}
		
		switch(s_nLevelMap){
		case 0:
			freeImage(80);
			freeImage(81);
			freeImage(82);
			freeImage(83);
			freeImage(84);
			freeImage(85);
			freeImage(86);
			freeImage(87);
			freeImage(88);
			break;
		case 1:
			freeImage(89);
			freeImage(90);
			freeImage(91);
			freeImage(92);
			freeImage(93);
			freeImage(94);
			freeImage(95);
			break;
		case 2:
			freeImage(96);
			freeImage(97);
			freeImage(98);
			break;
		case 3:
			freeImage(99);
			freeImage(100);
			freeImage(101);
			freeImage(102);
			freeImage(103);
			freeImage(104);
			freeImage(105);
			break;
		case 4:
			freeImage(106);
			freeImage(107);
			freeImage(108);
			freeImage(109);
			freeImage(110);
			freeImage(111);
			freeImage(112);
			freeImage(113);
			break;
		}
		
		switch(s_nLevelType){
		case 1:
			freeImage(72);
			freeImage(73);
			freeImage(46);
			freeImage(48);
			freeImage(50);
			freeImage(47);
			freeImage(49);
			freeImage(51);
			freeImage(13);
			break;
		case 2:
			freeImage(76);
			freeImage(77);
			freeImage(278);
			freeImage(279);
			freeImage(280);
			break;
		case 3:
			freeImage(74);
			freeImage(75);
			freeImage(278);
			freeImage(279);
			freeImage(280);
			freeImage(32);
			freeImage(37);
			freeImage(34);
			freeImage(33);
			freeImage(36);
			freeImage(35);
			freeImage(9);
			freeImage(10);
			freeImage(11);
			freeImage(12);
			freeImage(22);
			freeImage(23);
			for(int i=0;i<ITEMS.length;i++){
				freeImage(ITEMS[i][0]);
				freeImage(ITEMS[i][1]);
				freeImage(ITEMS[i][2]);
				freeImage(ITEMS[i][3]);
				freeImage(ITEMS[i][4]);
			}
			break;
		}
	}
	private void 初始化游戏() {
	}
	public static void updateGamePre() throws Exception {
		// Both tables are sized from the name lists so ids index them directly. This must run
		// before any loadImage or freeImage, which read s_gameImages.length.
		s_gameImages=new Image[IMAGE_NAME.length];
		s_gameSounds=new cSound[SOUND_NAME.length];
		cString.initTextSystem(s_g);
		cPointerLight.initPointerLight();
		cEffect.initEffects();
		
		loadOption();
		loadHeros();
		loadShop();
		
		setGameState(1);
	}
	public static void updateGameInit() throws Exception {
		boolean initFinish=true;
		// Each call does one init step: save data at step 2 and sounds at step 4. Steps 1 to 4
		// always keep the state from advancing, and later calls change nothing here.
		s_nGameInitStep++;
		if(s_nGameInitStep==1){
			initFinish=false;
		}
		else if(s_nGameInitStep==2){
			//读取存档
			initFinish=false;
			cUtil.record_recordStore("/ninja.sav", s_recordData, false);
		}
		else if(s_nGameInitStep==3){
			initFinish=false;
		}
		else if(s_nGameInitStep==4){
			//读取音乐
			initFinish=false;
			for(int i=0;i<SOUND_NAME.length;i++){
				// Sounds 0 and 1 are loaded with the flag set to true, the rest with it false.
				if(i==0||i==1){
					s_gameSounds[i]=cSound.loadSound(SOUND_NAME[i], true);
				}
				else{
					s_gameSounds[i]=cSound.loadSound(SOUND_NAME[i], false);
				}
			}
		}
		
		cGraphic.fillBlackBackground(s_g);
		// The splash also holds the state for its first 40 frames, so the switch to state 3 needs
		// both all steps done and frame 40 reached.
		if(cPaint.s_nFrameCount<40){
			initFinish=false;
			// During the first 10 frames the alpha ramps up by 10 per frame; frame 5 gives alpha
			// 50.
			if(cPaint.s_nFrameCount<10){
				s_g.setAlpha(cPaint.s_nFrameCount*10);
			}
			else if(cPaint.s_nFrameCount>30){
				s_g.setAlpha(255-cPaint.s_nFrameCount*10);
			}
			else{
				s_g.setAlpha(255);
			}
			// Image 78 is part of state 1's set, which updateGamePre selects just before this.
			cGraphic.drawImage(s_g, s_gameImages[78], 400, 240, 3);
			// Alpha is reset so later drawing is not faded.
			s_g.setAlpha(255);
		}
		if(initFinish){
			setGameState(3);
		}
	}
	public static void updatePressAnyKey(){
		cGraphic.fillBlackBackground(s_g);
		drawMenuBack(s_g);
		if(s_gameImages[126]!=null){
			cGraphic.drawImage(s_g, s_gameImages[126], 0, 480, 36);
		}
		if(s_gameImages[284]!=null){
			cGraphic.drawImage(s_g, s_gameImages[284], 200, 40, 20);
		}
		// Blinks with a 12-frame period, shown for frames 0 to 5 and hidden for 6 to 11.
		if(s_gameImages[123]!=null&&cPaint.s_nFrameCount%12<6){
			cGraphic.drawImage(s_g, s_gameImages[123], 300, 410, 20);
		}
		// Input is read only while no press is pending. Key 4 opens the exit prompt ahead of any
		// pointer press.
		if(s_nMenuPressEffectStep==0){
			if(cPaint.isKeyPressed(4)){
				cInput.showExit();
			}
			else if(cPaint.isPointerPressedAnyKey()){
				s_nMenuPressEffectStep=1;
			}
		}
		// A press sets the step to 1, so the state change happens in the same call. The decrement
		// below then brings the step back to 0.
		if(s_nMenuPressEffectStep==1){
			setGameState(11);
		}
		
		if(s_nMenuPressEffectStep>0){
			s_nMenuPressEffectStep--;
		}
	}
	private void 主菜单() {
	}

}
