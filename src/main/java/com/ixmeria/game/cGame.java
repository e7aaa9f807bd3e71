/*
 * Runs the whole game as a frame-driven state machine held in static fields. updateGame is called
 * once a frame and dispatches on s_nGameState to one update method, which both draws that screen
 * and reads input; the pointer trail and effects are then painted over it. setGameState is the
 * single transition point: it frees the images of the state being left, loads those of the new
 * one, resets the shared menu counters and remembers the previous state so the option, shop and
 * hero screens can return to it. Menu screens share s_nMenuItemCur and s_nMenuPressEffectStep to
 * delay each action by a few frames of press feedback, and the pause, level-end and continue
 * boards share the sliding s_nMenuScrollY and s_nMenuScrollH animation. Scores, hero tables,
 * options, shop counts and gold live in one byte record, s_recordData, read and written at fixed
 * offsets, while unlocked game modes are kept in Android SharedPreferences.
 */
package com.ixmeria.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.ixmeria.android.ninja.MidletBridge;
import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.R;

/**
 * Takes its screen sizes, layout positions and design tables, such as IMAGE_NAME, SOUND_NAME,
 * MENU_MAIN, OPTION_MAP, OPTION_WEAPON, ITEMS, LEVEL_TIME and LEVEL_ENDLESS, from the three
 * implemented interfaces. All the game state lives in static fields and every working method is
 * static, so the class is used without creating instances.
 */
public class cGame implements DEF_SYS,DEF_POS,DEF_DESIGN
{
	/* Global Members */
	/* 全局组件 *///系统状态变量设置
	// 绘图
	// Graphics
	public static Graphics		s_g;
	public static Graphics		s_gBackup;
	/**
	 * Current state id. updateGame maps 0 to setup, 1 to loading, 3 to the title screen, 11 to 18
	 * to the menus and boards, 20 to play, 21 to the fail sequence and 22 to the continue offer.
	 * Change it only through setGameState, so that images, counters, frame count and keys follow
	 * the change.
	 */
	public static int			s_nGameState;
	/**
	 * Lets the option and level screens return to the state they were opened from.
	 */
	// 游戏状态(上一状态)
	public static int			s_nGameStatePrev;//用于返回选项/关卡界面时知道它的上一状态
	// 是否新玩家
	public static boolean		s_bNewPlayer;
	public static int			s_nDemoTime;
	/* Menu Members */
	/* 菜单变量 */
	// 当前选中菜单项
	/**
	 * Shop: 0 to 2 are the items, 3 is the back button and 4 is the offer. Options: 0 to length-1
	 * are items, length is back and length+1 toggles map or weapon mode.
	 */
	// current main-menu item
	public static int			s_nMenuItemCur;                               //当前按键指向Item
	// 当前选中菜单按下效果剩余帧数
	/**
	 * Press countdown, decremented once per frame. Input is read only at 0 and the action fires at
	 * 1. Starting at 3 gives two frames of pressed offset before acting; starting at 1 acts in the
	 * same frame.
	 */
	// 点按下闪动次数
	public static int			s_nMenuPressEffectStep;
	public static int			s_nMenuBackX;//用于记录菜单界面背景的X坐标
	/**
	 * Frames since a pause or level-end item was pressed. While it is below 5 it selects a cell of
	 * the five-cell strip in image 121; after that image 120 is held. setGameState resets it to 0.
	 */
	public static int			s_nMenuScrollSelectFrame;
	/**
	 * Which hero table updateMenuHeros shows: 1 endless, 2 time, 3 item, the same numbering
	 * initLevel uses for level types, which is why the level-end board can copy s_nLevelType into
	 * it.
	 */
	public static int			s_nMenuHerosType;
	// 0 - 地图选择菜单     1- 武器选择菜单
	public static int			s_nMenuOptionType;
	/**
	 * Top y of the sliding board used by the pause, level-end and continue screens. setGameState
	 * starts it at -70, so each board first slides down to 0 and only then lets its body height
	 * grow.
	 */
	public static int			s_nMenuScrollY;
	/** 游戏暂停滑动效果 */
	public static int			s_nMenuScrollH;
	/**
	 * Set when a board item has been chosen. The board then shrinks and slides back up, and the
	 * chosen action runs only once the board is fully closed, so the closing animation always
	 * plays first.
	 */
	public static boolean		s_nMenuScrollClose				= false;
	/* Record Members */
	/* 游戏记录变量 */
	public static boolean		s_bMusicOn						= true;
	/**
	 * Flipped by the main-menu sound button, which then plays or stops sound 12 as an audible
	 * sample of the new setting.
	 */
	public static boolean		s_bSoundOn						= true;
	/**
	 * Flipped by the main-menu vibration button; turning it on calls cSound.playVibor once as
	 * feedback.
	 */
	public static boolean		s_bViborOn						= true;
	// total number of Ninjas killed
	public static int			s_nKillNumTotal;
	// number of baby Ninjas killed in the endless level
	public static int			s_nKillNumEndlessBaby;
	// total score
	public static int			s_nScoreTotal;
	// 本关最大分数
	//最高分数
	// current highest score
	public static int			s_nScoreMax;
	// 无尽模式，游戏最高分数
	public static int			s_nScoreMaxEndless;
	// 急速模式，游戏最高分数
	public static int			s_nScoreMaxTime;
	// 道具模式，游戏最高分数
	public static int			s_nScoreMaxItem;
	//无限模式道具数量
	public static int			s_nShopItemNumEndless;
	//时间模式道具数量
	public static int			s_nShopItemNumTime;
	//道具模式道具数量
	public static int			s_nShopItemNumItem;
	/**
	 * Gold coins. Every purchase compares against it through checkPay and subtracts the price, and
	 * both saveShop and saveOption write it at RECORD_SHOP_MONEY_INT, so either save keeps the
	 * stored gold current.
	 */
	public static int			s_money;
	/**
	 * Weapon index last passed to buyWeapon.
	 */
	public static int			s_weaponID;
	// 当前玩家分数排行
	// current player rank
	public static int			s_ncurPlayerRanking;
	/**
	 * Name written into the hero tables by addHeros, always through a conversion to a 20-byte
	 * array, so longer names are cut to fit a table row.
	 */
	public static String		s_sPlayerName					= "player";
	// endless heroes information
	// 无尽 排名
	public static byte[][]		s_nEndlessHerosName				= new byte[5][20];
	//无尽 分数
	public static int[]			s_nEndlessHerosScore			= new int[5];
	// time heroes information
	// 急速 排名
	public static byte[][]		s_nTimeHerosName				= new byte[5][20];
	//急速 分数
	public static int[]			s_nTimeHerosScore				= new int[5];
	// item heroes information
	// 道具 排名
	public static byte[][]		s_nItemHerosName				= new byte[5][20];
	//道具 分数
	public static int[]			s_nItemHerosScore				= new int[5];
	//option information
	/**
	 * Per option item: 0 blocks selection and shows the pay button, and any nonzero value is
	 * selectable.
	 */
	// map lock state
	public static byte[]        s_nOptionMapLock                = new byte[OPTION_MAP.length];
	// weapon lock state
	public static byte[]        s_nOptionWeaponLock             = new byte[OPTION_WEAPON.length];
	/**
	 * Per map: nonzero once bought. loadOption forces 1 for entries flagged in OPTION_MAP column
	 * 7, and the option screen draws icon column 3 for bought maps and column 2 otherwise.
	 */
	public static byte[]        s_nOptionMapBuy                 = new byte[OPTION_MAP.length];
	/**
	 * Per weapon, the same bought flag as s_nOptionMapBuy, forced to 1 for entries flagged in
	 * OPTION_WEAPON column 7.
	 */
	public static byte[]        s_nOptionWeaponBuy              = new byte[OPTION_WEAPON.length];
	
	/**
	 * Unlock dialog texts. PayForUnlock reads row type-3, so type 3 gives the weapon row and type
	 * 4 the background row, and column item-1; for example type 4 with item 2 shows the second
	 * background text.
	 */
	private final static String [][] MAP_INFO = {{"new weapon：kagenui","new weapon：masamune","new weapon：muramasa","new weapon：osahune"},
	                                     {"new background：sunset","new background：moon","new background：bamboo","new background：desert"}};
    //game item information array
    // 道具模式 所使用的技能
    public static int[] s_nItemmodeTitle=new int[ITEMS.length];
	// 道具模式 所使用技能的时间
	public static int[] s_nItemmodeTime=new int[ITEMS.length];
	// Enemy Generate Members
	// 分数
	// 当前级分数
	//分数
	// current score
	public static int			s_nScore;
	// 本关目标分数
	// 本关显示分数
	//目标分数
	//该关卡中显示的分数
	public static int			s_nScoreAim,					s_nScoreShow;
	// 杀敌量
	/** 本关杀死的敌人数量 */
	public static int			s_nKillNum;
	// 伤忍量
	public static int			s_nLostNum;
	// 生命
	// COMBO
	// 当前级生命
	//生命
	// current lives
	public static int			s_nLife,						s_nComboNum;
	// 时间
	// 当前级时间
	// current time (for the timed level)
	public static int			s_nTime;
	/**
	 * Shop item type remembered by buyItem, because its dialog listener runs after buyItem has
	 * returned and needs to know which count to raise.
	 */
	public static int			s_type;
	// 本关失败
	public static boolean		s_bFail;
	/**
	 * 置为true时，下一帧进入暂停菜单
	 */
	// 默认false
	public static boolean		s_bLevelNeedPause;
	// 是否创造新纪录
	public static boolean		s_bNewRecord;
	// 道具模式 所使用的技能数
	public static int			s_nItemmodeNum;
	/**
	 * Set in item mode when the item-2 button fires, and cleared the next time the check runs, so
	 * that frame skips the button test.
	 */
	public static boolean		s_nItemmodeSkillKill;
	// 本关是否使用过道具
	/**
	 * 本关是否已使用道具模式的商店道具
	 */
	// 默认false
	// whether an item purchased from the shop is used in the current level
	public static boolean		s_bLevelUsedShopItem;
	// 当前送关卡ID
	public static int			s_nLevelItemDateIDCur;
	// 本关START数据
	public static int			s_nLevelEndlessPreStep;
	// 当前送关卡ID
	public static int			s_nLevelEndlessDateIDCur;
	// 当前送关卡ID
	public static int			s_nLevelTimeDateIDCur;
	// 本关类型
	// current level type
	public static int			s_nLevelType;
	// current map number
	public static int			s_nLevelMap;
	// 解锁道具 ID
	public static int			s_nOptionItemUnLockID;
	//物品类型0=地图,1=武器
	public static int			s_nOptionItemUnLockType;
	// 解锁道具 解锁时间
	public static int			s_nOptionItemUnLockTime;
	/**
	 * Background index last passed to buyBack.
	 */
	public static int			s_backID;                              // background ID
	/* Map Members */
	public static final int		MAP_CLOUD_NUM					= 3;
	/**
	 * Cloud x positions, refilled at random when a level starts from the level menu and again for
	 * a single cloud whenever it drifts past x 800.
	 */
	public static int[]			s_nMapCloudX					= new int[MAP_CLOUD_NUM];
	public static int[]			s_nMapCloudY					= new int[MAP_CLOUD_NUM];
	public static int[]			s_nMapCloudVX					= new int[MAP_CLOUD_NUM];
	/**
	 * Image id per cloud; -1 means no cloud is drawn, which map 2 always uses.
	 */
	public static int[]			s_nMapCloudImageID				= new int[MAP_CLOUD_NUM];
	// 地图
	public static int			s_nMapX							= 0;
	/**
	 * Offset added, together with s_nMapX, to the position of every map layer and cloud, so
	 * changing the pair moves the whole scene.
	 */
	public static int			s_nMapY							= 0;
	public static int			s_nMap1Frameid					= 0;
	public static int			s_nMap2Frameid					= 0;
	public static int			s_nMap3Frameid					= 0;
	public static int			s_nMap4Frameid					= 0;
	/**
	 * Scroll x of the front layer, image 98, drawn when s_nLevelMap is 2. It advances 1 pixel a
	 * frame and wraps to 0 after 800.
	 */
	public static int			s_nMap3FrontX;
	/**
	 * Countdown shared by the leaf and grass strips when s_nLevelMap is 3. drawMapBack counts it
	 * down and, on reaching 0, reloads it with a random 50 to 200; while it is between 1 and 9
	 * both strips show that cell, otherwise cell 0.
	 */
	public static int			s_nMap4LeaveGrassFrame;
	/**
	 * Scroll x of the dust layer, image 108, drawn when s_nLevelMap is 4; it moves 2 pixels a
	 * frame and wraps to 0 after 800.
	 */
	public static int			s_nMap5BackDustX;
	/* Shop Item Information */
	public static final String[] ITEM_INTRO = {"Add 1 Heart in classic mode", "Add 20 seconds in time mode",
	                                           "get more effective time of each item in item mode", "get new weapon", "get new background",
	                                           "unlock classic mode", "unlock item mode"};
	/**
	 * Parallel to ITEM_INTRO. Entries 0 to 2 are the shop items for the endless, time and item
	 * modes, used by buyItem and ShowItemDetail with the same index as addShopItem.
	 */
	public static final String[] ITEM_NAME = {"Recovery", "Overtime", "Extension", "weapon", "background", "new mode", "new mode"};
	/**
	 * Dialog icons for the same indices; only the first three are drawable resources, the rest
	 * hold -1.
	 */
	public static final int[] ITEM_ICON = {R.drawable.level_shop_endless_a, R.drawable.level_shop_time_a,
	                                       R.drawable.level_shop_item_a, -1, -1};
	// Resources
	/* 资源 */
	/**
	 * Indexed by image id, parallel to IMAGE_NAME; a null slot means that image is not loaded.
	 */
	// 资源
	// 游戏图片组
	public static Image[]       s_gameImages		                   = null;
	/**
	 * Name passed to cUtil.record_recordStore for every load and save of s_recordData.
	 */
	public static final String	RECORD_FILENAME		                  = "/ninja.sav";
	/**
	 * Loading steps run one per frame by updateGameInit, in this order.
	 */
	public static final int		GAMEINIT_STEP_FIRST					= 1,
			                    GAMEINIT_STEP_LOAD_SAVE				= 2,
			                    GAMEINIT_STEP_LOAD_STRING	      	   = 3,
			                    GAMEINIT_STEP_LOAD_SOUND			    = 4;
	
	/**
	 * Current loading step. updateGameInit increments it every frame, even after the last step,
	 * and setGameState resets it to 0.
	 */
	public static byte 	s_nGameInitStep;
	
	// 音效
	public static cSound[] 		s_gameSounds							= null;//音效组
	/*Cut info*/
	public static int s_nRectBeCutedX1, s_nRectBeCutedY1, s_nRectBeCutedX2, s_nRectBeCutedY2;
	
	/*Player Information*///记录数据中各项的偏移
	public static final int RECORD_KILLNUM_TOTAL_INT    = 16;//4
	public static final int RECORD_KILLNUM_ENDLESSBABY_INT  =RECORD_KILLNUM_TOTAL_INT+4;//20
	public static final int RECORD_SCORE_TOTAL_INT    = 12;//4
	/**
	 * Byte layout of s_recordData starts with ints: best endless, time and item scores at 0, 4 and
	 * 8, total score at 12 and the two kill counts at 16 and 20, then single bytes for the chosen
	 * map at 24 and the weapon at 25.
	 */
	public static final int RECORD_SCORE_MAX_ENDLESS_INT  = 0;//4
	public static final int RECORD_SCORE_MAX_TIME_INT        = 4;//4
	public static final int RECORD_SCORE_MAX_ITEM_INT  = 8;//4
	
	public static final int RECORD_MAP_BYTE     = 24;//1
	public static final int RECORD_LIGHT_BYTE     = RECORD_MAP_BYTE+1;//1
	/**
	 * Four byte arrays follow: map locks from 26, then weapon locks, map buys and weapon buys,
	 * each as long as its option table. For example, with 5 maps and 5 weapons they start at 26,
	 * 31, 36 and 41.
	 */
	public static final int RECORD_OPTION_MAP_BYTEARRAY=26;
	// offsets in the save record
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY =RECORD_OPTION_MAP_BYTEARRAY+OPTION_MAP.length;
	public static final int RECORD_OPTION_MAP_BYTEARRAY_BUY=RECORD_OPTION_WEAPON_BYTEARRAY+OPTION_WEAPON.length;
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY_BUY =RECORD_OPTION_MAP_BYTEARRAY_BUY+OPTION_MAP.length;
	/**
	 * Three score tables of 5 ints, 20 bytes each, then three name tables of 5 rows by 20 bytes,
	 * 100 bytes each. With M maps and W weapons the endless scores start at 26+2M+2W and the item
	 * names at that plus 260.
	 */
	public static final int RECORD_ENDLESS_HEROS_SCORE_INTARRAY = RECORD_OPTION_WEAPON_BYTEARRAY_BUY+OPTION_WEAPON.length;//20
	public static final int RECORD_TIME_HEROS_SCORE_INTARRAY =RECORD_ENDLESS_HEROS_SCORE_INTARRAY+20;//20
	public static final int RECORD_ITEM_HEROS_SCORE_INTARRAY =RECORD_TIME_HEROS_SCORE_INTARRAY+20;//20
	public static final int RECORD_ENDLESS_HEROS_NAME_BYTEARRAY =RECORD_ITEM_HEROS_SCORE_INTARRAY+20;//100
	public static final int RECORD_TIME_HEROS_NAME_BYTEARRAY =RECORD_ENDLESS_HEROS_NAME_BYTEARRAY+100;//100
	public static final int RECORD_ITEM_HEROS_NAME_BYTEARRAY =RECORD_TIME_HEROS_NAME_BYTEARRAY+100;//100
	// store the number of shop items
	//无限模式道具
	public static final int RECORD_SHOP_ITEM_ENDLESS_INT=RECORD_ITEM_HEROS_NAME_BYTEARRAY+100;//4
	//时间模式道具
	public static final int RECORD_SHOP_ITEM_TIME_INT=RECORD_SHOP_ITEM_ENDLESS_INT+4;//4
	//道具模式道具
	public static final int RECORD_SHOP_ITEM_ITEM_INT=RECORD_SHOP_ITEM_TIME_INT+4;//4
	/**
	 * Gold int, placed after the three shop-count ints.
	 */
	public static final int RECORD_SHOP_MONEY_INT=RECORD_SHOP_ITEM_ITEM_INT+4;//4
	/**
	 * Whole record length, 402+2M+2W bytes; for 5 maps and 5 weapons that is 422.
	 */
	public static final int RECORD_SIZE =RECORD_SHOP_MONEY_INT+4;
	/**
	 * Single buffer shared by every load and save method. Each load re-reads the whole file into
	 * it, and each save patches only its own fields before writing the whole buffer back.
	 */
	public static byte []s_recordData=new byte[RECORD_SIZE];
	//new game
	public static boolean s_isNewGame=false;
	//判断解锁模式
	private static boolean EndlessModeUnlock=false;
	/**
	 * Cached results of CheckLevelLock for modes 1 and 2, refreshed each time the level menu is
	 * entered and set directly after a successful PayForUnlockLevel, so the menu never reads
	 * preferences inside its frame loop.
	 */
	private static boolean ItemModeUnlock=false;
	/**
	 * Starts at state 0, whose update allocates resources and then moves on to loading.
	 */
	public static void initGame()
	{
		// Set State
		setGameState(0);
	}
	
	/**
	 * Runs one frame. The state's update draws and handles input, then the pointer trail and
	 * effects are updated and painted last so they appear over every screen. A setGameState call
	 * inside the update shows on the next frame, because this switch has already picked its case.
	 */
	public static void updateGame() throws Exception
	{
		switch (s_nGameState)
		{
			case 0:
				updateGamePre();
				break;
			case 1://System Initialization
				updateGameInit();
				break;
			case 3:
				updatePressAnyKey();
				break;
			case 11:
				updateMenuMain();
				break;
			case 12:
				updateMenuOption();
				break;
			case 13:
				updateMenuHelp();
				break;
			case 14:
				updateMenuShop();
				break;
			case 15:
				updateMenuHeros();
				break;
			case 16:
				updateMenuLevel();
				break;
			case 17:
				updateMenuLevelPause();
				break;
			case 18:
				updateMenuLevelEnd();
				break;
			case 20:
				updateLevel();
				break;
			case 21:
				updateLevelFail();
				break;
			case 22:
				UpdateLevelFailPre();
				break;
			default:
				break;
		}

		// Pointer Light Mask Shows
		cPointerLight.updatePointerLight();
		cPointerLight.paintPointerLight(s_g);
		// Effect Update Show
		cEffect.updateActiveEffects();
		cEffect.paintActiveEffects(s_g);
	}
	
	/**
	 * Switches screens in a fixed order: free the old state's images while s_nGameState still
	 * names it, run the side effects of the target, reset the shared menu fields, record the
	 * previous state, reset the frame count and keys, then load the new state's images. loadImage
	 * skips ids that are already loaded, so images kept across states are not read again.
	 */
	public static void setGameState(int state)
    {
	    // Safe Free Upper Scene Resources
	    freeImages(s_nGameState);
	    
	    switch (state) {
		    case 3: 
		    	// Sound 0 plays on the title screen and main menu, and sound 1 replaces it when
		    	// play begins.
		    	cSound.playSound(s_gameSounds[0], 0);
			    break;
		    case 11: 
		    	cSound.stopSound(s_gameSounds[1]);
		    	cSound.playSound(s_gameSounds[0], 0);
		    	// Entering the main menu also drops all level images, because freeImages has no
		    	// case for the play state and those images stay loaded through the pause, end,
		    	// continue and option screens.
		    	freeLevelImages();
		    	break;
		    case 16: 
		    	// Mode unlocks are read from preferences here, once, so the level menu can draw
		    	// its lock overlays from the cached flags every frame.
		    	EndlessModeUnlock = CheckLevelLock(1);
		    	ItemModeUnlock = CheckLevelLock(2);
		    	break;
			case 20: 
				// Play needs room for the level images, so every menu image is released first.
				freeMenuImages();
				cSound.stopSound(s_gameSounds[0]);
				cSound.playSound(s_gameSounds[1], 0);
				// Clouds are rerandomised only when starting from the level menu; returning from
				// pause, from the continue board or after a restart keeps their positions.
				if(s_nGameState == 16)
				{
					// Randomize the clouds of the chosen map
					for (int i = 0; i<s_nMapCloudImageID.length; ++i) 
	                {
	                    // Each cloud starts at a random x across the 800-wide scene, a random y in
	                    // the upper 240 pixels and a small random speed; its image comes from the
	                    // current map's own cloud range, and map 2 gets -1, meaning no cloud.
	                    s_nMapCloudX[i]=cUtil.math_rand(0, 800);
	                    s_nMapCloudY[i]=cUtil.math_rand(0, 240);
	                    s_nMapCloudVX[i]=cUtil.math_rand(1, 2);
	                    switch(s_nLevelMap)
	                    {
		                    case 0:
		                        s_nMapCloudImageID[i]=cUtil.math_rand(87, 88);
		                        break;
		                    case 1:
		                        s_nMapCloudImageID[i]=cUtil.math_rand(92, 95);
		                        break;
		                    case 2:
		                        s_nMapCloudImageID[i]=-1;
		                        break;
		                    case 3:
		                        s_nMapCloudImageID[i]=cUtil.math_rand(104, 105);
		                        break;
		                    case 4:
		                        s_nMapCloudImageID[i]=cUtil.math_rand(110, 113);
		                        break;
		                    default:
		                        break;
		                }
	                 }
				}
		    	break;
		    
	    	default:
	    		break;
	    		
	    }
	        // Every transition resets the shared menu fields, so a screen always opens with item 0
	        // selected, no press pending, the board closed at y -70 with height 0, and the
	        // background scroll at 0.
	        s_nGameInitStep = 0;
	        s_nMenuItemCur=0;
	        s_nMenuPressEffectStep=0;
	        s_nMenuBackX=0;
	        s_nMenuScrollSelectFrame=0;
	        s_nMenuScrollY=-70;
	        s_nMenuScrollH=0;
	        s_nMenuScrollClose=false;
	    
	    // Only one level of history is kept: every call overwrites the previous state, and that is
	    // the state the option, shop and hero screens return to.
	    s_nGameStatePrev=s_nGameState;
			s_nGameState = state;
	    
	    // The frame count restarts at 0 so each screen's intro animation and input delay, measured
	    // in frames, start fresh; clearing keys stops the press that caused the switch from acting
	    // on the new screen.
	    cPaint.s_nFrameCount = 0;
	    cPaint.clearKey();
	    
	    // Images are loaded only after asking for a collection, so memory released by the frees
	    // above can be reused for the new state's images.
	    cUtil.system_gc();
	    loadImages(s_nGameState);
	}

	private void 切割判定() {
	}

	/**
	 * Decides whether the player's swipe crosses a rectangle and, if so, stores the cut's two end
	 * points in the s_nRectBeCuted fields. A current drag point inside both the screen and the
	 * rectangle is accepted first, with the last and current drag points as the cut. Otherwise the
	 * cPointerLight trail is walked from its top node, and the first segment that meets the
	 * rectangle's edges twice is accepted, using cUtil's intersection points as the cut.
	 */
	public static boolean checkRectBeCuted(int x, int y, int w, int h)
	{
		byte flag=0;
		if (cPaint.s_nPointerDragedX >= 0 && cPaint.s_nPointerDragedY >= 0 && cPaint.s_nPointerDragedX <= SCREEN_W && cPaint.s_nPointerDragedY <= SCREEN_H
				&& cUtil.math_isPointInRect(cPaint.s_nPointerDragedX, cPaint.s_nPointerDragedY, x, y, w, h)) 
		{
				s_nRectBeCutedX1 = cPaint.s_nPointerDragedXLast;
				s_nRectBeCutedY1 = cPaint.s_nPointerDragedYLast;
				s_nRectBeCutedX2 = cPaint.s_nPointerDragedX;
				s_nRectBeCutedY2 = cPaint.s_nPointerDragedY;
				flag=1;
		}
		else
		{
			// The trail is used only when it has a top node with a next node and a positive
			// m_nNodeBulk; with no such trail the method returns false.
			if (cPointerLight.s_nNodeIDTop>=0&&cPointerLight.s_pointerLight[cPointerLight.s_nNodeIDTop].m_nNodeIDNext>=0&&cPointerLight.s_pointerLight[cPointerLight.s_nNodeIDTop].m_nNodeBulk>0)
		    {
		        int id=cPointerLight.s_nNodeIDTop;
		        int x1=cPointerLight.s_pointerLight[id].m_nNodeX,y1=cPointerLight.s_pointerLight[id].m_nNodeY;
		        int x2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeX,y2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeY;
				int num=cUtil.math_calLineRectIntersectPoint(x1, y1,x2, y2, x, y, w, h);
		        if (num<2)
		        {
		            // The older segments of the trail are tried in turn; a cut needs two intersection
		            // points.
		            for (int i=0; i<cPointerLight.s_pointerLight.length; i++) 
		            {
		                // Walking by m_nNodeIDNext links; the loop bound of the trail array length
		                // caps the walk even if the links never reach -1.
		                id=cPointerLight.s_pointerLight[id].m_nNodeIDNext;
		                if (cPointerLight.s_pointerLight[id].m_nNodeIDNext<0) 
		                {
		                    // A node with no next node ends the trail, so no later segment exists
		                    // and the rectangle is not cut.
		                    break;
		                }
		                x1=x2; y1=y2;
		                x2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeX; y2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeY;
		                num=cUtil.math_calLineRectIntersectPoint(x1, y1, x2, y2, x, y, w, h);
		                if (num>=2) 
		                {
		                	s_nRectBeCutedX1 = cUtil.s_nIntersectPointX[0];
		                    s_nRectBeCutedY1 = cUtil.s_nIntersectPointY[0];
		                    s_nRectBeCutedX2 = cUtil.s_nIntersectPointX[1];
		                    s_nRectBeCutedY2 = cUtil.s_nIntersectPointY[1];
		                    return true;
		                }
		            }
		            return false;
		        }
		        s_nRectBeCutedX1 = cUtil.s_nIntersectPointX[0];
				s_nRectBeCutedY1 = cUtil.s_nIntersectPointY[0];
				s_nRectBeCutedX2 = cUtil.s_nIntersectPointX[1];
				s_nRectBeCutedY2 = cUtil.s_nIntersectPointY[1];
				flag=1;
		    }
		}

		return flag!=0;
	}
	
	/**
	 * Spawns effect 14 at the given point with zero speed and value; the main and level menus call
	 * it at an item's centre when that item is cut or tapped.
	 */
	public static void addCutEffect(int x, int y) 
	{
		cEffect.createEffect(14, x, y, 0, 0, 0);
	}

	private void 暂停恢复声音() {
	}

	/**
	 * Passes every entry of s_gameSounds to cSound.interruptSound; the null check covers calls
	 * made before updateGamePre has created the array.
	 */
	public static void interruptAllSound() {
		if (s_gameSounds != null)
		{
			for (int i = 0; i < SOUND_NAME.length; i++) 
			{
				cSound.interruptSound(s_gameSounds[i]);
			}
		}

	}

	/**
	 * Passes every entry of s_gameSounds to cSound.resumeSound, with the same guard and bounds as
	 * interruptAllSound.
	 */
	public static void resumeAllSound() {
		if (s_gameSounds != null)
		{
			for (int i = 0; i < SOUND_NAME.length; i++) 
			{
				cSound.resumeSound(s_gameSounds[i]);
			}
		}
	}

	private void 释放加载图像() {
	}
	/**
	 * Loads the images a state draws into s_gameImages. Ids such as 115, 116 and 124 appear in
	 * many menu states but no menu case of freeImages frees them, so they stay loaded while moving
	 * between menus and the repeated loadImage calls do nothing.
	 */
	public static void loadImages(int state){
		switch(state){
		// Splash and loading images; 78 is the one updateGameInit fades in and out.
		case 1:
			loadImage(79);
			loadImage(78);
			loadImage(281);
			loadImage(282);
			loadImage(283);
			loadImage(125);
			break;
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
			loadImage(125);
			loadImage(285);
			loadImage(181);
			loadImage(180);
			loadImage(183);
			loadImage(182);
			loadImage(185);
			loadImage(184);
			loadImage(168);
			loadImage(161);
			// Each MENU_MAIN row holds three ids, as updateMenuMain draws them: column 0 the idle
			// image, column 1 the five-cell intro strip and column 2 the five-cell press strip.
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
			// Option rows use columns 0 to 4 here: columns 0 and 1 are the tile shown when
			// selectable and when locked, columns 2 and 3 the icon shown when not bought and when
			// bought. Columns 5 and 6 belong to the play state.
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
			// MENU_LEVEL rows hold the same three kinds of id as MENU_MAIN: idle image, intro
			// strip and press strip.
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
		// Level images depend on s_nLevelMap and s_nLevelType, so both must be set, as initLevel
		// and the option screen do, before switching to this state.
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
			// Columns 5 and 6 of both option tables are the icon and label drawn by
			// drawOptionItemUnlock during play.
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
			
			// Map-specific layers. The ids match those used by drawMapBack, drawMapFront and the
			// cloud ranges, and must stay in step with freeLevelImages, LoadCurrentBack and
			// FreePreviousBack.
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
			
			// Mode-specific HUD images: type 1 adds the life slots and its shop icons, type 2 the
			// time digit strips and its shop icons, and type 3 both time strips, the item-mode
			// markers and bars, and every ITEMS column.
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
		// The fail banners drawn by updateLevelFail.
		case 21:
			loadImage(15);
			loadImage(17);
			break;
		// The continue board reuses the pause board images and adds the mode titles, the give-up
		// button and the three shop item images with the count strip.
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
	 * Releases only the images particular to the given state. Shared menu images stay until
	 * freeMenuImages runs, and play images stay until freeLevelImages runs, since there is no case
	 * for state 20.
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
	 * Loads an image once: ids outside the array are ignored and a filled slot is left alone, so
	 * repeated calls with the same id cost nothing. The path is "/" followed by the IMAGE_NAME
	 * entry.
	 */
	public static void loadImage(int id){
		if(id>=0&&id<s_gameImages.length){
			if(s_gameImages[id]==null){
				s_gameImages[id]=cUtil.io_loadImage("/"+IMAGE_NAME[id]);
			}
		}
	}
	/**
	 * Calls free on the image and empties the slot, so drawing code that tests for null simply
	 * skips it; out-of-range or already empty ids are ignored.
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
	 * Drops every image the splash, title, main, level-choice and shared menu screens use;
	 * setGameState calls it when play begins.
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
	 * Counterpart of loadImages for the play state. It frees by the current s_nLevelMap and
	 * s_nLevelType, so those must still name the level that was loaded when it runs.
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
	/**
	 * Runs once from state 0. It sizes the image and sound arrays to their name tables, sets up
	 * text, trail and effects, reads options, hero tables and shop data from the record, then
	 * moves on to loading. The arrays must exist before setGameState(1), because that call's
	 * loadImages writes into s_gameImages.
	 */
	public static void updateGamePre() throws Exception {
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
	/**
	 * Advances one loading step per frame, reading the record on step 2 and loading every sound on
	 * step 4, while image 78 fades in and out over the first 40 frames. It hands over to the title
	 * state only once the steps are past 4 and 40 frames have passed.
	 */
	public static void updateGameInit() throws Exception {
		boolean initFinish=true;
		s_nGameInitStep++;
		if(s_nGameInitStep==GAMEINIT_STEP_FIRST){
			initFinish=false;
		}
		else if(s_nGameInitStep==GAMEINIT_STEP_LOAD_SAVE){
			//读取存档
			initFinish=false;
			// This read fills s_recordData; the fields taken from it were already set by the load
			// methods in updateGamePre.
			cUtil.record_recordStore(RECORD_FILENAME, s_recordData, false);
		}
		else if(s_nGameInitStep==GAMEINIT_STEP_LOAD_STRING){
			initFinish=false;
		}
		else if(s_nGameInitStep==GAMEINIT_STEP_LOAD_SOUND){
			//读取音乐
			initFinish=false;
			for(int i=0;i<SOUND_NAME.length;i++){
				// Sounds 0 and 1, the tracks setGameState starts for menus and for play, are
				// loaded with the flag true; all others with false.
				if(i==0||i==1){
					s_gameSounds[i]=cSound.loadSound(SOUND_NAME[i], true);
				}
				else{
					s_gameSounds[i]=cSound.loadSound(SOUND_NAME[i], false);
				}
			}
		}
		
		cGraphic.fillBlackBackground(s_g);
		// Alpha ramps up by 10 a frame over frames 0 to 9, holds 255 through frame 30 and ramps
		// down over frames 31 to 39; for example frame 5 gives 50 and frame 35 gives (40-35)*10,
		// also 50.
		if(cPaint.s_nFrameCount<40){
			initFinish=false;
			if(cPaint.s_nFrameCount<10){
				s_g.setAlpha(cPaint.s_nFrameCount*10);
			}
			else if(cPaint.s_nFrameCount>30){
				s_g.setAlpha((40-cPaint.s_nFrameCount)*10);
			}
			else{
				s_g.setAlpha(255);
			}
			cGraphic.drawImage(s_g, s_gameImages[78], SCREEN_W_HALF, SCREEN_H_HALF, 3);
			// Alpha is restored so later drawing in this frame is opaque.
			s_g.setAlpha(255);
		}
		if(initFinish){
			setGameState(3);
		}
	}
	/**
	 * Title screen: the scrolling menu background, images 126 and 284, and a prompt that shows for
	 * 6 of every 12 frames. Any touch goes to the main menu and Back asks to exit.
	 */
	public static void updatePressAnyKey(){
		cGraphic.fillBlackBackground(s_g);
		drawMenuBack(s_g);
		if(s_gameImages[126]!=null){
			cGraphic.drawImage(s_g, s_gameImages[126], 0, SCREEN_H, 36);
		}
		if(s_gameImages[284]!=null){
			cGraphic.drawImage(s_g, s_gameImages[284], PRESSANYKEY_SPLASH_X, PRESSANYKEY_SPLASH_Y, 20);
		}
		if(s_gameImages[123]!=null&&cPaint.s_nFrameCount%12<6){
			cGraphic.drawImage(s_g, s_gameImages[123], PRESSANYKEY_FONT_X, PRESSANYKEY_FONT_Y, 20);
		}
		if(s_nMenuPressEffectStep==0){
			if(cPaint.isKeyPressed(KeyEvent.KEYCODE_BACK)){
				cInput.showExit();
			}
			else if(cPaint.isPointerPressedAnyKey()){
				// Step 1 makes the check below switch state in this same frame, with no press
				// delay.
				s_nMenuPressEffectStep=1;
			}
		}
		if(s_nMenuPressEffectStep==1){
			setGameState(11);
		}
		
		if(s_nMenuPressEffectStep>0){
			s_nMenuPressEffectStep--;
		}
	}
	private void 主菜单() {
	}

	
	/**
	 * Main menu. It draws the menu items, logo and hint, and the music, sound, vibration, back and
	 * cPapaya buttons, then handles input after the first 5 frames. Items are chosen by cutting
	 * across them or tapping them, which plays a five-cell press strip before acting; the round
	 * buttons use a two-step press that shows them one pixel shifted for one frame before acting.
	 */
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
			// While an item's press runs, the step goes from 5 down to 1 and the strip cell is 5
			// minus the step, so cells 0 to 4 play and the action fires on the frame showing cell
			// 4.
			if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i) {
				// 闪动
				if(s_gameImages[MENU_MAIN[i][2]]!=null){
					int w=s_gameImages[MENU_MAIN[i][2]].getWidth()/5;
					cGraphic.drawRegion(s_g, s_gameImages[MENU_MAIN[i][2]], (5-s_nMenuPressEffectStep)*w, 0, 
						w,s_gameImages[MENU_MAIN[i][2]].getHeight(), 
						0, px,py, 3);
				}
				
			}
			else if (cPaint.s_nFrameCount < 5) {
				// 闪动
				if(s_gameImages[MENU_MAIN[i][1]]!=null){
					// During the first 5 frames every item shows its intro strip, with the frame
					// count choosing the cell of the five-cell image.
					int w=s_gameImages[MENU_MAIN[i][1]].getWidth()/5;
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
			cGraphic.drawImage(s_g, s_gameImages[168], MENU_MAIN_HINT_X,MENU_MAIN_HINT_Y, 20);
		
		//Papaya
		if(s_gameImages[161]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[161], MENU_MAIN_BUTTON_PAPAYA_X,MENU_MAIN_BUTTON_PAPAYA_Y, 20);
		
		//音乐开关
		px = MENU_MAIN_BUTTON_MUSIC_X;
		py = MENU_MAIN_BUTTON_MUSIC_Y;
		// Toggle and back buttons shift one pixel down and right while their press is pending.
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
				px = MENU_MAIN_BUTTON_SOUND_X;
				py = MENU_MAIN_BUTTON_SOUND_Y;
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
				px = MENU_MAIN_BUTTON_VIBOR_X;
				py = MENU_MAIN_BUTTON_VIBOR_Y;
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
		px = MENU_MAIN_BUTTON_BACK_X;
		py = MENU_MAIN_BUTTON_BACK_Y;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_MAIN.length) {
			px++;
			py++;
		}
		if(s_gameImages[124]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[124],px,py, 20);
		
		// Input waits until frame 6, so the intro strip has finished, and is ignored while a press
		// is pending, so two presses never overlap.
		if (s_nMenuPressEffectStep == 0 && cPaint.s_nFrameCount > 5) {
			if (cPaint.isKeyPressed(KeyEvent.KEYCODE_BACK)) {
				cInput.showExit();
			} else {
				// Buttons are tested before the cut check, so a press on a button never also
				// counts as a cut across a menu item.
				if (cPaint.isPointerPressed(MENU_MAIN_BUTTON_BACK_X, MENU_MAIN_BUTTON_BACK_Y,s_gameImages[124].getWidth(),s_gameImages[124].getHeight())) {
					// 退出游戏
					s_nMenuItemCur = MENU_MAIN.length;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[181]!=null&&cPaint.isPointerPressed(MENU_MAIN_BUTTON_MUSIC_X, MENU_MAIN_BUTTON_MUSIC_Y,s_gameImages[181].getWidth(),s_gameImages[181].getHeight())) {
					//音乐开关
					s_nMenuItemCur = MENU_MAIN.length+1;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[183]!=null&&cPaint.isPointerPressed(MENU_MAIN_BUTTON_SOUND_X, MENU_MAIN_BUTTON_SOUND_Y,s_gameImages[183].getWidth(),s_gameImages[183].getHeight())) {
					//音效开关
					s_nMenuItemCur = MENU_MAIN.length+2;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[185]!=null&&cPaint.isPointerPressed(MENU_MAIN_BUTTON_VIBOR_X, MENU_MAIN_BUTTON_VIBOR_Y,s_gameImages[185].getWidth(),s_gameImages[185].getHeight())) {
					//震动开关
					s_nMenuItemCur = MENU_MAIN.length+3;
					s_nMenuPressEffectStep = 2;
				} else if (s_gameImages[161]!=null&&cPaint.isPointerPressed(MENU_MAIN_BUTTON_PAPAYA_X, MENU_MAIN_BUTTON_PAPAYA_Y,s_gameImages[161].getWidth(),s_gameImages[161].getHeight())) {
					//Papaya
					s_nMenuItemCur = MENU_MAIN.length+4;
					s_nMenuPressEffectStep = 2;
				} else {
				
					for (int i = 0; i < MENU_MAIN.length; i++) {
						px = MENU_MAIN_X[i];
						py = MENU_MAIN_Y[i];
						// The cut target is the centred half-size box of the idle image, for
						// example 50 by 30 for a 100 by 60 image, so a swipe must pass near the
						// centre; a tap tested with half the image width around the centre also
						// counts.
						if ((s_gameImages[MENU_MAIN[i][0]]!=null)&&(checkRectBeCuted(px
								- (s_gameImages[MENU_MAIN[i][0]].getWidth() >> 2), py
								- (s_gameImages[MENU_MAIN[i][0]].getHeight() >> 2),
								s_gameImages[MENU_MAIN[i][0]].getWidth()>>1, s_gameImages[MENU_MAIN[i][0]].getHeight()>>1)||cPaint.isPointerPressed(px, py,s_gameImages[MENU_MAIN[i][0]].getWidth()>>1))) {
							s_nMenuItemCur = i;
							// Step 6 is decremented to 5 before this frame ends, giving five strip
							// frames before step 1 acts.
							s_nMenuPressEffectStep = 6;
							addCutEffect(px, py);
							break;
						}
					}
				}
			}
		}
		
		// Indices past MENU_MAIN.length are the buttons: length itself is back and exit, plus 1
		// music, plus 2 sound, plus 3 vibration and plus 4 the cPapaya home page.
		if (s_nMenuPressEffectStep == 1) {
			if (s_nMenuItemCur == MENU_MAIN.length) {// 退出游戏
				cInput.showExit();
			}else if (s_nMenuItemCur == MENU_MAIN.length+1) {//音乐开关
				s_bMusicOn=!s_bMusicOn;
				if(s_bMusicOn)	cSound.playSound(s_gameSounds[0],0);
				else cSound.stopSound(s_gameSounds[0]);
			}else if (s_nMenuItemCur == MENU_MAIN.length+2) {//音效开关
				s_bSoundOn=!s_bSoundOn;
				if(s_bSoundOn)	cSound.playSound(s_gameSounds[12],0);
				else cSound.stopSound(s_gameSounds[12]);
			}else if (s_nMenuItemCur == MENU_MAIN.length+3) {//震动开关
				s_bViborOn=!s_bViborOn;
				if(s_bViborOn)	cSound.playVibor();
			}else if (s_nMenuItemCur == MENU_MAIN.length+4) {//Papaya
				cPapaya.showPapayaHomePage();
			}
			else if(s_nMenuItemCur==0){
				// Items 0 to 4 open the level menu, options, shop, help and the endless hero
				// table, in that order.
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

		// The decrement comes after the action, so step 1 acts exactly once and the next frame
		// accepts input again.
		if (s_nMenuPressEffectStep > 0) {
			s_nMenuPressEffectStep--;
		}
	}
	
	private void 模式菜单(){
		
	}
	/**
	 * Mode menu: draws the three mode items with lock overlays 298 and 299 on the endless and item
	 * modes while locked, handles back, and starts a level or offers an unlock when an item's
	 * press strip ends.
	 */
	public static void updateMenuLevel() {
		// 背景
		cGraphic.fillBlackBackground(s_g);
		// 背景
		drawMenuBack(s_g);
		
		// LOGO
		if(s_gameImages[160]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[160], 0, 0, 20);
		
		if(s_gameImages[127]!=null)	
			cGraphic.drawImage(s_g, s_gameImages[127], 0, SCREEN_H, 36);
		
		// 返回按钮
		int px = MENU_LEVEL_BUTTON_BACK_X;
		int py = MENU_LEVEL_BUTTON_BACK_Y;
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
				// A locked item shows only its lock overlay during a press, because the press
				// strip above is drawn only for unlocked items.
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
			if(cPaint.isKeyPressed(KeyEvent.KEYCODE_BACK)){
				setGameState(11);
			}else {
				if (cPaint.isPointerPressed(MENU_LEVEL_BUTTON_BACK_X,MENU_LEVEL_BUTTON_BACK_Y,s_gameImages[124].getWidth(),s_gameImages[124].getHeight())) {
					s_nMenuItemCur = 3;
					// Back uses a three-step press: two frames shifted by a pixel, then the
					// action.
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
			// initLevel runs before setGameState(20) because the level images loaded on entry
			// depend on the s_nLevelType it sets. Item 0 starts type 2, item 1 type 1 and item 2
			// type 3.
			if(s_nMenuItemCur==0){
				initLevel(2);
				setGameState(20);
			}else if(s_nMenuItemCur==1){
				if(EndlessModeUnlock){
					initLevel(1);
					setGameState(20);
				}else {
					// A locked mode opens the 1000-gold unlock dialog instead; on success that
					// dialog sets the cached flag, so the next choice of the item starts the mode.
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
	
	private void 商店菜单()
	{
	}
	
	/**
	 * Shop screen. It draws over the menu background, or over the map when opened from pause,
	 * level end or the continue board, then shows the three item counts, the gold total and fixed
	 * prices. When a press finishes it opens the purchase dialog of the item, returns, or opens
	 * the offer page.
	 */
	public static void updateMenuShop()
	{
		cGraphic.fillBlackBackground( s_g );
		
		// draw game background
		if ( s_nGameStatePrev == 11 )
		{
			drawMenuBack( s_g );
		}
		else if( s_nGameStatePrev == 18 ||
			s_nGameStatePrev == 17 ||
			s_nGameStatePrev == 22 )
		{
			drawMapBack();
			drawMapFront();
		}
		
		if ( s_gameImages[ 129 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 129 ], MENU_SHOP_X, MENU_SHOP_Y, 3 );
		}
		if ( s_gameImages[ 133 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 133 ], MENU_SHOP_LINE_X, MENU_SHOP_LINE_Y, 20 );
		}
		if ( s_gameImages[ 246 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 246 ], MENU_SHOP_TITLE_X, MENU_SHOP_TITLE_Y, 20 );
		}
		
		int nYOff = 0;
		if ( s_gameImages[ 241 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 0 )
			{
				// A pressed item shifts down and right by the remaining press steps: 2 pixels,
				// then 1 pixel on the frame that acts, for a three-step press.
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 241 ], MENU_SHOP_ITEM_ENDLESS_X + nYOff, MENU_SHOP_ITEM_ENDLESS_Y + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_ENDLESS_X + nYOff, MENU_SHOP_ITEM_ENDLESS_Y + nYOff, 3 );
		}
		if ( s_gameImages[ 243 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 1 )
			{
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 243 ], MENU_SHOP_ITEM_TIME_X + nYOff, MENU_SHOP_ITEM_TIME_Y + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_TIME_X + nYOff, MENU_SHOP_ITEM_TIME_Y + nYOff, 3 );
		}
		if ( s_gameImages[ 242 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 2 )
			{
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 242 ], MENU_SHOP_ITEM_ITEM_X + nYOff, MENU_SHOP_ITEM_ITEM_Y + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_ITEM_X + nYOff, MENU_SHOP_ITEM_ITEM_Y + nYOff, 3 );
		}
		if ( s_gameImages[ 276 ] != null )
		{
			// Counts of each shop item, drawn beside their tiles with the 276 digit strip.
			drawBeautyNum ( s_g, s_nShopItemNumEndless, MENU_SHOP_ITEM_ENDLESS_X + MENU_SHOP_ITEM_NUMBER_X_OFF, MENU_SHOP_ITEM_ENDLESS_Y + MENU_SHOP_ITEM_NUMBER_Y_OFF, 20, 276 );
			drawBeautyNum ( s_g, s_nShopItemNumTime, MENU_SHOP_ITEM_TIME_X + MENU_SHOP_ITEM_NUMBER_X_OFF, MENU_SHOP_ITEM_TIME_Y + MENU_SHOP_ITEM_NUMBER_Y_OFF, 20, 276 );
			drawBeautyNum ( s_g, s_nShopItemNumItem, MENU_SHOP_ITEM_ITEM_X + MENU_SHOP_ITEM_NUMBER_X_OFF, MENU_SHOP_ITEM_ITEM_Y + MENU_SHOP_ITEM_NUMBER_Y_OFF, 20, 276 );
		}
		if ( s_gameImages[ 245 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_ENDLESS_X, MENU_SHOP_ITEM_ENDLESS_Y, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_TIME_X, MENU_SHOP_ITEM_TIME_Y, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], MENU_SHOP_ITEM_ITEM_X, MENU_SHOP_ITEM_ITEM_Y, 3 );
		}
		int nMaxX = 0;
		if ( s_gameImages[ 277 ] != null )
		{
			// Anchor 24 has bit 8, so drawBeautyNum right-aligns the gold to x 670 and returns its
			// width. The coin icon goes 30 pixels left of the number, and nMaxX then grows by two
			// coin widths to move the more-coins button clear of both.
			nMaxX = drawBeautyNum ( s_g, s_money, 610 + 60, 100, 24, 277 );
			// The price 200 is drawn as a fixed label under each item, matching the amount the
			// purchase dialogs charge.
			drawBeautyNum ( s_g, 200, 220 + 30, 280, 20, 277 );
			drawBeautyNum ( s_g, 200, 400 + 30, 280, 20, 277 );
			drawBeautyNum ( s_g, 200, 580 + 30, 280, 20, 277 );
		}
		if ( s_gameImages[ 240 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 240 ], 670 - nMaxX - 30, 98, 20 );
			cGraphic.drawImage ( s_g, s_gameImages[ 240 ], 220, 278, 20 );
			cGraphic.drawImage ( s_g, s_gameImages[ 240 ], 400, 278, 20 );
			cGraphic.drawImage ( s_g, s_gameImages[ 240 ], 580, 278, 20 );
			nMaxX += s_gameImages[ 240 ].getWidth() << 1;
		}
		if ( s_gameImages[ 127 ] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[ 127 ], 0, 480, 36 );
		}
		if ( s_gameImages[ 244 ] != null )
		{
			int off;
			// The more-coins button bobs by one pixel up and down, switching every 5 frames.
			if( (cPaint.s_nFrameCount%10)<5 )
			{
				off=-1;
			}else
			{
				off=1;
			}
			// Drawn with anchor 36, and the hit test below starts a full image height above the
			// same y, so that y is treated as the button's bottom edge.
			cGraphic.drawImage ( s_g, s_gameImages[ 244 ], MENU_SHOP_BUTTON_MORECOIN_X - nMaxX, MENU_SHOP_BUTTON_MORECOIN_Y+off, 36 );
		}
		
		// draw button to go back to game
		int nX = MENU_SHOP_BUTTON_BACK_X, nY = MENU_SHOP_BUTTON_BACK_Y;
		if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 3 )
		{
			nX += 1;
			nY += 1;
		}
		if ( s_gameImages[ 124 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 124 ], nX, nY, 20 );
		}
		
		if ( s_nMenuPressEffectStep == 0 )
		{
			if ( cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
			{
				// Back returns straight to whichever state opened the shop.
				setGameState( s_nGameStatePrev );
			}
			else if ( cPaint.isPointerPressed( MENU_SHOP_BUTTON_BACK_X, MENU_SHOP_BUTTON_BACK_Y, s_gameImages[ 124 ].getWidth(), s_gameImages[ 124 ].getHeight() ) )
			{
				s_nMenuItemCur = 3;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 241 ] != null && cPaint.isPointerPressed( MENU_SHOP_ITEM_ENDLESS_X, MENU_SHOP_ITEM_ENDLESS_Y, s_gameImages[ 241 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 0;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 243 ] != null && cPaint.isPointerPressed( MENU_SHOP_ITEM_TIME_X, MENU_SHOP_ITEM_TIME_Y, s_gameImages[ 243 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 1;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 242 ] != null && cPaint.isPointerPressed( MENU_SHOP_ITEM_ITEM_X, MENU_SHOP_ITEM_ITEM_Y, s_gameImages[ 242 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 2;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 244 ] != null && cPaint.isPointerPressed( MENU_SHOP_BUTTON_MORECOIN_X - nMaxX, MENU_SHOP_BUTTON_MORECOIN_Y-s_gameImages[ 244 ].getHeight(), s_gameImages[ 244 ].getWidth(), s_gameImages[ 244 ].getHeight() ) )
			{
				s_nMenuItemCur = 4;
				// The offer button uses step 1, so it acts in the same frame with no press delay.
				s_nMenuPressEffectStep = 1;
			}
		}
		if ( s_nMenuPressEffectStep == 1 )
		{
			if ( s_nMenuItemCur == 0 )
			{
				ShowItemDetail( 0 );
			}
			else if ( s_nMenuItemCur == 1 )
			{
				ShowItemDetail( 1 );
			}
			else if ( s_nMenuItemCur == 2 )
			{
				ShowItemDetail( 2 );
			}
			else if ( s_nMenuItemCur == 3 )
			{
				
				setGameState( s_nGameStatePrev );
			}
			else if( s_nMenuItemCur == 4 )
			{
				cMidlet.s_midlet._getMidletBridge ( ).showOffer( );
			}
		}
		if ( s_nMenuPressEffectStep > 0 )
		{
			s_nMenuPressEffectStep--;
		}
	}
	
	/**
	 * Shows a 200-gold unlock dialog for one option item, where target is a lock array and
	 * targetPay the matching buy array; type 3 means weapons and 4 backgrounds, and selects the
	 * MAP_INFO row. On ok with enough gold the item becomes lock 2 and bought, the gold is taken
	 * and saveOption stores both. The index parameter shadows the static field, so it is fixed
	 * when the dialog is built.
	 */
	private static void PayForUnlock(final int s_nMenuItemCur,final byte[] target,final byte[] targetPay,final int type)
	{
		AlertDialog dialog=new AlertDialog.Builder(MidletBridge.instance)
		.setTitle("unlock items")
		.setMessage(MAP_INFO[type-3][s_nMenuItemCur-1]+"\n200 gold coins")
		.setPositiveButton("ok", new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				if(checkPay(200,type))
				{
					target[s_nMenuItemCur]=2;
					targetPay[s_nMenuItemCur]=1;
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					saveOption();
				}
			}
		})
		.setNegativeButton("cancel", null)
		.create();
		dialog.show();
	}
	
	/**
	 * Option screen for choosing a background map or a weapon, s_nMenuOptionType telling which.
	 * Each tile shows locked or selectable art, badges for newly unlocked and in-use items and a
	 * bought or not-bought icon. Tapping a selectable item buys or selects it, releasing on either
	 * edge of the title switches lists, and the pay button under a locked item opens PayForUnlock.
	 */
	public static void updateMenuOption()
	{
		int tempW = 0;
		// From the main menu the scrolling menu background is drawn; from pause, level end or the
		// continue board the current map is drawn instead.
		if ( s_nGameStatePrev == 11 )
		{
			cGraphic.fillBlackBackground( s_g );
			drawMenuBack( s_g );
		}
		else if( s_nGameStatePrev == 18 ||
			s_nGameStatePrev == 17 ||
			s_nGameStatePrev == 22)
		{
			drawMapBack();
			drawMapFront();
		}
		
		if ( s_gameImages[ 179 ] != null )
		{
			tempW = s_gameImages[ 179 ].getWidth() >> 1;
			cGraphic.drawImage ( s_g, s_gameImages[ 179 ], MENU_OPTION_BACK_X, MENU_OPTION_BACK_Y, 3 );
		}
		
		// Gold is right-aligned at x 670 with the coin icon 30 pixels left of it, the same layout
		// the shop uses.
		int left=drawBeautyNum ( s_g, s_money, 610+60, 10, 24, 277 );
		cGraphic.drawImage( s_g, s_gameImages[ 240 ], 670-left-30, 8, 20);
		
		if ( s_gameImages[ 178 ] != null )
		{
			int dir = 0;
			// The two arrows move outward by 2 pixels for the second half of every 16-frame cycle.
			if ( ( cPaint.s_nFrameCount & 0x0F ) < 8 )
				dir = 0;
			else
				dir = 2;
			cGraphic.drawImage ( s_g, s_gameImages[ 178 ], MENU_OPTION_BACK_X - tempW - dir + 10, MENU_OPTION_BACK_Y, 2, 6 );
			cGraphic.drawImage ( s_g, s_gameImages[ 178 ], MENU_OPTION_BACK_X + tempW + dir - 10, MENU_OPTION_BACK_Y, 10 );
		}
		
		if ( s_nMenuOptionType == 0 ) //地图
		{
			if ( s_gameImages[ 238 ] != null )
			{
				cGraphic.drawImage ( s_g, s_gameImages[ 238 ], MENU_OPTION_TITLE_X, MENU_OPTION_TITLE_Y, 3 );
			}
		}
		else if ( s_nMenuOptionType == 1 )//武器
		{
			if ( s_gameImages[ 239 ] != null )
			{
				cGraphic.drawImage ( s_g, s_gameImages[ 239 ], MENU_OPTION_TITLE_X, MENU_OPTION_TITLE_Y, 3 );
			}
		}
		
		int i,nX, nY;
		if ( s_gameImages[ 206 ] != null )
		{
			// The pay button is drawn only while the selected item of the list being shown is
			// locked, a lock value of 0.
			for ( i = 0; i < MENU_OPTION_ITEM_X.length; i++ )
			{
				if ( i == s_nMenuItemCur )
				{
					if ( s_nOptionMapLock[i] == 0 && s_nMenuOptionType == 0 )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ 292 ], 400, 410, 0x03 );
					}
					else if ( s_nOptionWeaponLock[i] == 0 && s_nMenuOptionType == 1 )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ 292 ], 400, 410, 0x03 );
					}
				}
			}
		}
		for ( i = 0; i < MENU_OPTION_ITEM_X.length; i++ )
		{
			
			nX = MENU_OPTION_ITEM_X[i];
			nY = MENU_OPTION_ITEM_Y[i];
			if ( s_nMenuOptionType == 0 ) //地图
			{
				// Lock 0 draws column 1, the locked tile; any other lock value draws column 0.
				if ( s_nOptionMapLock[i] == 0 )
				{
					if ( s_gameImages[ OPTION_MAP[i][1] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_MAP[i][1] ], nX, nY, 3 );
					}
				}
				else
				{
					if ( s_gameImages[ OPTION_MAP[i][0] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_MAP[i][0] ], nX, nY, 3 );
					}
				}
				if ( i == s_nMenuItemCur )
				{
					if ( s_gameImages[ 236 ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ 236 ], nX, nY, 3 );
					}
				}
				if ( s_gameImages[ 234 ] != null && s_nOptionMapLock[i] == 0 )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 234 ], MENU_OPTION_ITEM_X[i], MENU_OPTION_ITEM_Y[i], 3 );
				}
				// Lock 2 marks an item unlocked but not yet chosen; its badge 235 shares a spot
				// with badge 237, which marks the map in use.
				if ( s_gameImages[ 235 ] != null && s_nOptionMapLock[i] == 2 )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 235 ], MENU_OPTION_ITEM_X[i] + 10, MENU_OPTION_ITEM_Y[i] - 50, 20 );
				}
				if ( s_gameImages[ 237 ] != null && i == s_nLevelMap )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 237 ], MENU_OPTION_ITEM_X[i] + 10, MENU_OPTION_ITEM_Y[i] - 50, 20 );
				}
				if ( s_nOptionMapBuy[i] != 0 )
				{
					if ( s_gameImages[ OPTION_MAP[i][3] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_MAP[i][3] ], nX + 45, nY + 45, 3 );
					}
				}
				else
				{
					if ( s_gameImages[ OPTION_MAP[i][2] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_MAP[i][2] ], nX + 45, nY + 45, 3 );
					}
				}
			}
			else if ( s_nMenuOptionType == 1 )//武器
			{
				if ( s_nOptionWeaponLock[i] == 0 )
				{
					if ( s_gameImages[ OPTION_WEAPON[i][1] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_WEAPON[i][1] ], nX, nY, 3 );
					}
				}
				else
				{
					if ( s_gameImages[ OPTION_WEAPON[i][0] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_WEAPON[i][0] ], nX, nY, 3 );
					}
				}
				if ( i == s_nMenuItemCur )
				{
					if ( s_gameImages[ 236 ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ 236 ], nX, nY, 3 );
					}
				}
				if ( s_gameImages[ 234 ] != null && s_nOptionWeaponLock[i] == 0 )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 234 ], MENU_OPTION_ITEM_X[i], MENU_OPTION_ITEM_Y[i], 3 );
				}
				if ( s_gameImages[ 235 ] != null && s_nOptionWeaponLock[i] == 2 )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 235 ], MENU_OPTION_ITEM_X[i] + 10, MENU_OPTION_ITEM_Y[i] - 50, 20 );
				}
				// Weapons mark the one in use by cPointerLight.s_nLinesType, the value that
				// selecting a weapon writes.
				if ( s_gameImages[ 237 ] != null && i == cPointerLight.s_nLinesType )
				{
					cGraphic.drawImage ( s_g, s_gameImages[ 237 ], MENU_OPTION_ITEM_X[i] + 10, MENU_OPTION_ITEM_Y[i] - 50, 20 );
				}
				if ( s_nOptionWeaponBuy[i] != 0 )
				{
					if ( s_gameImages[ OPTION_WEAPON[i][3] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_WEAPON[i][3] ], nX + 45, nY + 45, 3 );
					}
				}
				else
				{
					if ( s_gameImages[ OPTION_WEAPON[i][2] ] != null )
					{
						cGraphic.drawImage ( s_g, s_gameImages[ OPTION_WEAPON[i][2] ], nX + 45, nY + 45, 3 );
					}
				}
			}
		}
		
		nX = MENU_OPTION_BUTTON_BACK_X; nY = MENU_OPTION_BUTTON_BACK_Y;
		if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == MENU_OPTION_ITEM_X.length )
		{
			nX += 1;
			nY += 1;
		}
		if ( s_gameImages[ 124 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 124 ], nX, nY, 0x14 );
		}
		
		
		if ( s_nMenuPressEffectStep == 0 )
		{
			if ( cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
			{
				setGameState( s_nGameStatePrev );
			}
			else
			{
				if ( s_gameImages[ 124 ] != null && cPaint.isPointerPressed ( MENU_OPTION_BUTTON_BACK_X, MENU_OPTION_BUTTON_BACK_Y, s_gameImages[ 124 ].getWidth(), s_gameImages[ 124 ].getHeight() ) )
				{
					s_nMenuItemCur = MENU_OPTION_ITEM_X.length;
					s_nMenuPressEffectStep = 3;
				}
				// the left and right edges of the title switch between map and weapon options
				else if ( cPaint.isPointerReleased( MENU_OPTION_BACK_X - (s_gameImages[ 179 ].getWidth()>>1), MENU_OPTION_BACK_Y-(s_gameImages[ 179 ].getHeight()>>1), 50, s_gameImages[ 179 ].getHeight() )
					|| cPaint.isPointerReleased( MENU_OPTION_BACK_X+(s_gameImages[ 179 ].getWidth()>>1) - 50, MENU_OPTION_BACK_Y-(s_gameImages[ 179 ].getHeight()>>1), 50, s_gameImages[ 179 ].getHeight() ))
				{
					// Index length plus 1 stands for the list switch; step 1 lets it act in this
					// same frame.
					s_nMenuItemCur = MENU_OPTION_ITEM_X.length + 1;
					s_nMenuPressEffectStep = 1;
				}
				else
				{
					for ( i = 0; i < MENU_OPTION_ITEM_X.length; i++ )
					{
						nX = MENU_OPTION_ITEM_X[i];
						nY = MENU_OPTION_ITEM_Y[i];
						// Items of both lists are hit-tested with half the weapon tile width
						// around each item position.
						if ( s_gameImages[ OPTION_WEAPON[i][0] ] != null && cPaint.isPointerPressed ( nX, nY, s_gameImages[ OPTION_WEAPON[i][0] ].getWidth() >> 1 ) )
						{
							s_nMenuItemCur = i;
							s_nMenuPressEffectStep = 1;
							break;
						}
					}
				}
			}
		}
		if ( s_nMenuPressEffectStep == 1 )
		{
			if ( s_nMenuItemCur == MENU_OPTION_ITEM_X.length )
			{
				setGameState( s_nGameStatePrev );
			}
			else if ( s_nMenuItemCur == MENU_OPTION_ITEM_X.length + 1 )
			{
				// One minus the type toggles between 0 and 1; the step is cleared so no other
				// action runs for this press.
				s_nMenuOptionType = 1 - s_nMenuOptionType;
				s_nMenuPressEffectStep = 0;
			}
			else if ( s_nMenuOptionType == 0 )   //地图选择
			{
				// Only items with a nonzero lock can be used. One not yet bought goes to buyBack;
				// a bought one drops lock 2 to 1, becomes the current map and is saved.
				if ( s_nOptionMapLock[s_nMenuItemCur] != 0 )
				{
					if ( s_nOptionMapBuy[s_nMenuItemCur] == 0 )
					{
						buyBack ( s_nMenuItemCur );
					}
					else
					{
						if ( s_nOptionMapLock[s_nMenuItemCur] == 2 )
						{
							s_nOptionMapLock[s_nMenuItemCur] = 1;
						}
						// Coming from level end, the current map's images are still loaded from
						// play, so the old set is freed and the new one loaded to keep the map
						// behind this screen drawable.
						if ( s_nGameStatePrev == 18 )
						{
							FreePreviousBack( s_nLevelMap );
						}
						
						s_nLevelMap = s_nMenuItemCur;
						
						if ( s_nGameStatePrev == 18 )
						{
							LoadCurrentBack( s_nLevelMap );
						}
						saveOption();
					}
				}
			}
			else if ( s_nMenuOptionType == 1 )   //武器选择
			{
				if ( s_nOptionWeaponLock[s_nMenuItemCur] != 0 )
				{
					if ( s_nOptionWeaponBuy[s_nMenuItemCur] == 0 )
					{
						buyWeapon ( s_nMenuItemCur );
					}
					else
					{
						if ( s_nOptionWeaponLock[s_nMenuItemCur] == 2 )
						{
							s_nOptionWeaponLock[s_nMenuItemCur] = 1;
						}
						// Both the trail line style and the particle style follow the chosen
						// weapon index.
						cPointerLight.s_nLinesType = s_nMenuItemCur;
						cPointerLight.s_nParticlesType = s_nMenuItemCur;
						saveOption();
					}
				}
			}
		}
		if ( s_nMenuPressEffectStep > 0 )
		{
			s_nMenuPressEffectStep--;
		}
		// This pay button check runs every frame outside the press mechanism. It applies only to a
		// real item whose lock is 0, and its hit box is a fixed rectangle at 314, 359 the size of
		// image 292.
		if ( s_nMenuOptionType == 0 )
		{
			
			if ( s_nMenuItemCur < MENU_OPTION_ITEM_X.length && s_nOptionMapLock[s_nMenuItemCur] == 0&&cPaint.isPointerPressed ( 314, 359, s_gameImages[ 292 ].getWidth(), s_gameImages[ 292 ].getHeight() ) )
			{
				PayForUnlock(s_nMenuItemCur,s_nOptionMapLock,s_nOptionMapBuy,4);
			}
		}
		else if ( s_nMenuOptionType == 1 )
		{
			
			if ( s_nMenuItemCur < MENU_OPTION_ITEM_X.length && s_nOptionWeaponLock[s_nMenuItemCur] == 0&&cPaint.isPointerPressed ( 314, 359, s_gameImages[ 292 ].getWidth(), s_gameImages[ 292 ].getHeight() ) )
			{
				PayForUnlock(s_nMenuItemCur,s_nOptionWeaponLock,s_nOptionWeaponBuy,3);
			}
		}
	}
	
	private void 帮助菜单()
	{
	}
	
	
	/**
	 * 帮助菜单：绘制
	 */
	public static void updateMenuHelp()
	{
		// Draws help image 128 over the menu background. Back leaves at once, while the close
		// button takes a three-step press before returning to the main menu.
		cGraphic.fillBlackBackground(s_g);
		drawMenuBack(s_g);
		if (s_gameImages[128] != null)
		{
			cGraphic.drawImage(s_g, s_gameImages[128], MENU_HELP_X, MENU_HELP_Y, 3);
		}
		if (s_gameImages[127] != null)
		{
			cGraphic.drawImage(s_g, s_gameImages[127], 0, 480, 36);
		}
		int imgX = MENU_HELP_BUTTON_BACK_X;
		int imgY = MENU_HELP_BUTTON_BACK_Y;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 0)
		{
			imgX += 1;
			imgY += 1;
		}
		if (s_gameImages[124] != null)
		{//关闭按钮
			cGraphic.drawImage(s_g, s_gameImages[124], imgX, imgY, 20);
		}
		
		if (s_nMenuPressEffectStep == 0)// 按完关闭后不再能点击
		{
			if (cPaint.isKeyPressed(KeyEvent.KEYCODE_BACK))
			{//返回按钮
				setGameState(11);
			}
			else if (cPaint.isPointerPressed(MENU_HELP_BUTTON_BACK_X, MENU_HELP_BUTTON_BACK_Y, s_gameImages[124].getWidth(), s_gameImages[124].getHeight()))
			{//关闭
				s_nMenuItemCur = 0;
				s_nMenuPressEffectStep = 3;
			}
		}
		
		if (s_nMenuPressEffectStep == 1 && s_nMenuItemCur == 0)// 关闭 按钮效果
		{
			setGameState(11);
		}
		if (s_nMenuPressEffectStep > 0)
		{// 按钮效果
			s_nMenuPressEffectStep--;
		}
	}
	
	private void 排行榜菜单()
	{
		// 分段标记
	}
	/**
	 * 排行榜菜单：绘制
	 */
	public static void updateMenuHeros()
	{
		// Hero tables: three mode tabs, one panel whose position follows s_nMenuHerosType, five
		// rows of name, rank and score, and buttons for closing and for the cPapaya board of the
		// shown mode. Closing returns to the previous state.
		cGraphic.fillBlackBackground(s_g);
		
		// Only the main menu and level end get a backdrop here; from any other state the black
		// fill stays.
		if(s_nGameStatePrev==11)
		{
			drawMenuBack(s_g);
		}
		else if(s_nGameStatePrev==18)
		{
			drawMapBack();
			drawMapFront();
		}
		
		if(s_gameImages[130]!=null)//排行榜按钮
		{
			cGraphic.drawImage(s_g, s_gameImages[130], MENU_HEROS_BACK1_X, MENU_HEROS_BACK1_Y,20);
			cGraphic.drawImage(s_g, s_gameImages[130], MENU_HEROS_BACK2_X, MENU_HEROS_BACK2_Y,20);
			cGraphic.drawImage(s_g, s_gameImages[130], MENU_HEROS_BACK3_X, MENU_HEROS_BACK3_Y,20);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], MENU_HEROS_BACK_TITLE1_X, MENU_HEROS_BACK_TITLE1_Y,20);
		}
		if(s_gameImages[136]!=null)//道具模式
		{
			cGraphic.drawImage(s_g, s_gameImages[136], 250, 52,17);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], MENU_HEROS_BACK_TITLE2_X, MENU_HEROS_BACK_TITLE2_Y,20);
		}
		if(s_gameImages[137]!=null)//急速模式
		{
			cGraphic.drawImage(s_g, s_gameImages[137], 370, 52,17);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], MENU_HEROS_BACK_TITLE3_X, MENU_HEROS_BACK_TITLE3_Y,20);
		}
		if(s_gameImages[135]!=null)//无尽模式
		{
			cGraphic.drawImage(s_g, s_gameImages[135], 490, 52,17);
		}
		
		int x=0;
		int y=0;
		int x1=0;
		int y1=0;
		// Panel and highlight positions per type: type 1 puts the panel at 140, 70 and the
		// highlight at 420, 32, type 2 at 120 and 300, type 3 at 100 and 180. Each highlight sits
		// over the tab of the mode it names.
		if(s_nMenuHerosType==1)
		{
			x=140;
			y=70;
			x1=420;
			y1=32;
		}
		else if(s_nMenuHerosType==2)
		{
			x=120;
			y=70;
			x1=300;
			y1=32;
		}
		else if(s_nMenuHerosType==3)
		{
			x=100;
			y=70;
			x1=180;
			y1=32;
		}
		if(s_gameImages[129]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[129], x, y,20);
		}
		
		if(s_gameImages[131]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[131],x1,y1,20);
		}
		
		if(s_nMenuHerosType==1)
		{
			if(s_gameImages[135]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[135],x1+MENU_HEROS_TITLE_MODE_X_OFF,y1+MENU_HEROS_TITLE_MODE_Y_OFF,17);
			}
		}
		else if(s_nMenuHerosType==2)
		{
			if(s_gameImages[137]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[137],x1+MENU_HEROS_TITLE_MODE_X_OFF,y1+MENU_HEROS_TITLE_MODE_Y_OFF,17);
			}
		}
		else if(s_nMenuHerosType==3)
		{
			if(s_gameImages[136]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[136],x1+MENU_HEROS_TITLE_MODE_X_OFF,y1+MENU_HEROS_TITLE_MODE_Y_OFF,17);
			}
		}
		
		//字样
		if(s_gameImages[134]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[134], x+MENU_HEROS_TITLE_X_OFF, y+MENU_HEROS_TITLE_Y_OFF,20);
		}
		if(s_gameImages[133]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[133], x+MENU_HEROS_LINE_X_OFF, y+MENU_HEROS_LINE_Y_OFF,20);
		}
		if(s_gameImages[138]!=null)//名字
		{
			cGraphic.drawImage(s_g, s_gameImages[138], x+MENU_HEROS_TITLE_PLAYER_NAME_X_OFF, y+MENU_HEROS_TITLE_PLAYER_NAME_Y_OFF,17);
		}
		if(s_gameImages[139]!=null)//排名
		{
			cGraphic.drawImage(s_g, s_gameImages[139], x+MENU_HEROS_TITLE_PLAYER_RANKING_X_OFF, y+MENU_HEROS_TITLE_PLAYER_RANKING_Y_OFF,17);
		}
		if(s_gameImages[140]!=null)//分数
		{
			cGraphic.drawImage(s_g, s_gameImages[140], x+MENU_HEROS_TITLE_PLAYER_SCORE_X_OFF, y+MENU_HEROS_TITLE_PLAYER_SCORE_Y_OFF,17);
		}

		int posY = y+MENU_HEROS_PLAYERTOP_Y_OFF;
		// Ranks are dense: the rank grows only when a score is lower than the row above, so scores
		// 50, 50 and 40 show ranks 1, 1 and 2.
		int ranking=1;
		switch(s_nMenuHerosType)
		{
			case 1://无尽
				for(int i=0;i<5;i++)
				{
					// A row whose first two name bytes are 0 is an empty slot and is drawn blank.
					if(s_nEndlessHerosName[i][0]==0&&s_nEndlessHerosName[i][1]==0)
					{
						cString.drawString(s_g, " ", x+170, posY, 17, 0);
						cString.drawString(s_g, " ", x+490, posY, 17, 0);
						cString.drawString(s_g, " ", x+330, posY, 17, 0);
					}
					else
					{
						String name = cUtil.array_byteArray2ToStringUTF8(s_nEndlessHerosName[i],20);
						cString.drawString(s_g, name, x+170, posY, 17, 0);
						cString.drawString(s_g, s_nEndlessHerosScore[i]+"", x+490, posY, 17, 0);
						if(i>0)
						{
							if(s_nEndlessHerosScore[i]<s_nEndlessHerosScore[i-1])
							{
								ranking++;
							}
						}
						cString.drawString(s_g, ranking+"", x+330, posY, 17, 0);
					}
						
					posY += 30;
				}
				break;
			case 2://时间
				for(int i=0;i<5;i++)
				{

					if(s_nTimeHerosName[i][0]==0&&s_nTimeHerosName[i][1]==0)
					{
						cString.drawString(s_g, " ", x+170, posY, 17, 0);
						cString.drawString(s_g, " ", x+490, posY, 17, 0);
						cString.drawString(s_g, " ", x+330, posY, 17, 0);
					}
					else
					{
						String name = cUtil.array_byteArray2ToStringUTF8(s_nTimeHerosName[i],20);
						cString.drawString(s_g, name, x+170, posY, 17, 0);
						cString.drawString(s_g, s_nTimeHerosScore[i]+"", x+490, posY, 17, 0);
						if(i>0)
						{
							if(s_nTimeHerosScore[i]<s_nTimeHerosScore[i-1])
							{
								ranking++;
							}
						}
						cString.drawString(s_g, ranking+"", x+330, posY, 17, 0);

					}
					posY += 30;
				}
				break;
			case 3://道具
				for(int i=0;i<5;i++)
				{

					if(s_nItemHerosName[i][0]==0&&s_nItemHerosName[i][1]==0)
					{
						cString.drawString(s_g, " ", x+170, posY, 17, 0);
						cString.drawString(s_g, " ", x+490, posY, 17, 0);
						cString.drawString(s_g, " ", x+330, posY, 17, 0);
					}
					else
					{
						String name = cUtil.array_byteArray2ToStringUTF8(s_nItemHerosName[i],20);
						cString.drawString(s_g, name, x+170, posY, 17, 0);
						cString.drawString(s_g, s_nItemHerosScore[i]+"", x+490, posY, 17, 0);
						if(i>0)
						{
							if(s_nItemHerosScore[i]<s_nItemHerosScore[i-1])
							{
								ranking++;
							}
						}
						cString.drawString(s_g, ranking+"", x+330, posY, 17, 0);

					}
					posY += 30;
				}
				break;
		}
		if (s_gameImages[127] != null)
		{//合成背景前面的洞
			cGraphic.drawImage(s_g, s_gameImages[127], 0, 480, 36);
		}
		if (s_gameImages[161] != null)
		{//左上角，在线排行榜按钮
			cGraphic.drawImage(s_g, s_gameImages[161], MENU_HEROS_BUTTON_PAPAYA_X, MENU_HEROS_BUTTON_PAPAYA_Y, 20);
		}
		int imgX = MENU_HEROS_BUTTON_BACK_X;
		int imgY = MENU_HEROS_BUTTON_BACK_Y;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 0)
		{
			imgX += 1;
			imgY += 1;
		}
		if (s_gameImages[124] != null)
		{//关闭按钮（底图）
			cGraphic.drawImage(s_g, s_gameImages[124], imgX, imgY, 20);
		}
		
		if (s_nMenuPressEffectStep == 0)// 按完关闭后不再能点击
		{
			if (cPaint.isKeyPressed(KeyEvent.KEYCODE_BACK))
			{//返回按钮
				setGameState(s_nGameStatePrev);
			}
			else if (cPaint.isPointerPressed(MENU_HEROS_BUTTON_BACK_X, MENU_HEROS_BUTTON_BACK_Y, s_gameImages[124].getWidth(), s_gameImages[124].getHeight()))
			{//关闭
				s_nMenuItemCur = 0;
				s_nMenuPressEffectStep = 3;
			}
			else if (cPaint.isPointerPressed(MENU_HEROS_BUTTON_PAPAYA_X, MENU_HEROS_BUTTON_PAPAYA_Y, s_gameImages[161].getWidth(), s_gameImages[161].getHeight()))
			{//打开在线排行榜
				if (s_nMenuHerosType == 3)
				{//道具排行榜
					cPapaya.showBoard(cPapaya.BOARD_ID_ITEM);
				}
				else if (s_nMenuHerosType == 2)
				{//急速排行榜
					cPapaya.showBoard(cPapaya.BOARD_ID_TIME);
				}
				else if (s_nMenuHerosType == 1)
				{//无尽排行榜
					cPapaya.showBoard(cPapaya.BOARD_ID_ENDLESS);
				}
			}
			else if (cPaint.isPointerPressed(MENU_HEROS_BACK_TITLE1_X, MENU_HEROS_BACK_TITLE1_Y, 120, 76))
			{//道具按钮
				// The tabs are tested as 120 by 76 boxes: title 1 selects type 3, title 2 type 2
				// and title 3 type 1, applied in the same frame through step 1.
				s_nMenuItemCur = 3;
				s_nMenuPressEffectStep = 1;
			}
			else if (cPaint.isPointerPressed(MENU_HEROS_BACK_TITLE2_X, MENU_HEROS_BACK_TITLE2_Y, 120, 76))
			{//急速按钮
				s_nMenuItemCur = 2;
				s_nMenuPressEffectStep = 1;
			}
			else if (cPaint.isPointerPressed(MENU_HEROS_BACK_TITLE3_X, MENU_HEROS_BACK_TITLE3_Y, 120, 76))
			{//无尽按钮
				s_nMenuItemCur = 1;
				s_nMenuPressEffectStep = 1;
			}
		}
	
		if (s_nMenuPressEffectStep == 1)// 关闭/返回 按钮效果
		{
			if (s_nMenuItemCur == 0)
			{
				setGameState(s_nGameStatePrev);
			}
			else
			{//无尽1  急速2   道具3
				s_nMenuHerosType = s_nMenuItemCur;
			}
		}
		if (s_nMenuPressEffectStep > 0)
		{// 按钮效果
			s_nMenuPressEffectStep--;
		}
	}

	private void 绘制()
	{    
		// 分段标记
	}

	/**
	 * 绘制菜单背景
	 * 
	 * @param g
	 */
	public static void drawMenuBack(Graphics g)
	{
		// Scrolls the tiled background 5 pixels left each frame and resets to 0 once a whole tile
		// width has gone off screen; for a 200-wide tile x runs 0, -5 and so on to -200, and the
		// next frame returns to 0. Tiles repeat across and down to cover the screen.
		s_nMenuBackX -= 5;
		if (s_gameImages[115] != null)
		{
			if (s_nMenuBackX + s_gameImages[115].getWidth() < 0)
			{
				s_nMenuBackX = 0;
			}
			int imagew = s_gameImages[115].getWidth();
			int imageh = s_gameImages[115].getHeight();
			for (int x = s_nMenuBackX; x <= SCREEN_W; x += imagew)
			{
				for (int y = 0; y <= SCREEN_H; y += imageh)
				{
					g.drawImage(s_gameImages[115], x, y, 20);
				}
			}
		}
		if (s_gameImages[116] != null)
		{
			cGraphic.drawImage(g, s_gameImages[116], 0, 480, 36);
		}
	}


	private void 美术数字()
	{
		// 分段标记
	}
	/**
	 * Formats the number as decimal text and draws it with the string version, returning the same
	 * total width.
	 */
	public static int drawBeautyNum(Graphics g, int number, int x, int y, int anchor, int imageid)
	{
		String num = number + "";
		return drawBeautyNum(g, num, x, y, anchor, imageid);
	}

	/**
	 * 绘制：美术数字
	 * 
	 * @param g
	 * @param num
	 * @param x
	 * @param y
	 * @param anchor
	 * @param imageid
	 */
	public static int drawBeautyNum(Graphics g, String num, int x, int y, int anchor, int imageid)
	{
		// Draws a number from a strip image of ten equal digit cells, 0 to 9 from left to right,
		// and returns the total width. It measures first, then shifts x and y by the anchor bits,
		// then draws. A slash uses image 274 with strip 272, a plus uses 269, 271 or 278 with
		// strips 268, 270 or 280, and any other character is drawn in the text font.
		if (s_gameImages[imageid] != null)
		{
			int numswidth = 0;
			int charheight = s_gameImages[imageid].getHeight();
			int charwidth = s_gameImages[imageid].getWidth() / 10;
			for (int i = 0; i < num.length(); i++)
			{
				char c = num.charAt(i);
				int numoff = c - '0';
				if (numoff < 0 || numoff > 9)
				{
					// numoff is reused to hold the code of '/', so the test below compares the
					// character with that slash.
					numoff = '/';
					if (c == numoff && imageid == 272 && s_gameImages[274] != null)
					{
						numswidth += s_gameImages[274].getWidth();
					}
					else if (c == '+' && imageid == 268 && s_gameImages[269] != null)
					{
						numswidth += s_gameImages[269].getWidth();
					}
					else if (c == '+' && imageid == 270 && s_gameImages[271] != null)
					{
						numswidth += s_gameImages[271].getWidth();
					}
					else if (c == '+' && imageid == 280 && s_gameImages[278] != null)
					{
						numswidth += s_gameImages[278].getWidth();
					}
					else
					{
						numswidth += cString.s_font.charWidth(c);
					}
				}
				else
				{
					numswidth += charwidth;
				}
			}
			// Bit 8 puts the right edge at x and bit 1 centres on x; bit 0x20 puts the bottom at y
			// and bit 2 centres on y. For example, a width of 60 with bit 8 at x 670 starts
			// drawing at 610.
			if ((anchor & 0x2b) != 0)
			{
				if ((anchor & 8) != 0)
				{
					x -= numswidth;
				}
				else if ((anchor & 1) != 0)
				{
					x -= (numswidth >> 1);
				}

				if ((anchor & 0x20) != 0)
				{
					y -= charheight;
				}
				else if ((anchor & 2) != 0)
				{
					y -= (charheight >> 1);
				}
			}
			int xx = x;
			int yy = y;
			for (int i = 0; i < num.length(); i++)
			{
				char c = num.charAt(i);
				int numoff = c - '0';
				if (numoff < 0 || numoff > 9)
				{
					numoff = '/';
					if (c == numoff && imageid == 272 && s_gameImages[274] != null)
					{
						cGraphic.drawImage(g, s_gameImages[274], xx, yy, 20);
						xx += s_gameImages[274].getWidth();
					}
					else if (c == '+' && imageid == 268 && s_gameImages[269] != null)
					{
						cGraphic.drawImage(g, s_gameImages[269], xx, yy, 20);
						xx += s_gameImages[269].getWidth();
					}
					else if (c == '+' && imageid == 270 && s_gameImages[271] != null)
					{
						cGraphic.drawImage(g, s_gameImages[271], xx, yy, 20);
						xx += s_gameImages[271].getWidth();
					}
					else if (c == '+' && imageid == 280 && s_gameImages[278] != null)
					{
						cGraphic.drawImage(g, s_gameImages[278], xx, yy, 20);
						xx += s_gameImages[278].getWidth();
					}
					else
					{
						cString.drawString(g, c + "", xx, yy, 0, 0xffffff);
						xx += cString.s_font.charWidth(c);
					}
				}
				else
				{
					// Digit d is cut from x d times the cell width; in a 200-wide strip, digit 7
					// comes from x 140 and is 20 wide.
					cGraphic.drawRegion(g, s_gameImages[imageid], numoff * charwidth, 0, charwidth, charheight, 0, xx, yy, 20);
					xx += charwidth;
				}
			}
			return numswidth;
		}
		return 0;
	}

    private void 游戏关卡()
    {
		// 分段标记
    }
    
    /**
     * 初始化： 关卡
     * @param type 1无尽模式   2急速模式   3道具模式
     */
	public static void initLevel(int type)
	{
		// Reads the best scores from the record, marks the next addHeros call as a new entry with
		// ranking 5 meaning no entry yet, resets the per-level counters and item-mode slots, then
		// sets aim, best, time and lives for the mode before building the ninjas.
		cGame.loadScore();
		s_bNewPlayer=true;
		s_ncurPlayerRanking=5;
		cGame.s_nLevelType = type;

		// 游戏本数据
		s_bFail = false;// 本局是否失败
		s_bNewRecord = false;
        s_nOptionItemUnLockID = 0;
        s_nOptionItemUnLockTime = 0;
        s_bLevelUsedShopItem = false;
		cGame.s_nComboNum = 0;// COMBO
		cGame.s_nScore = 0;
		cGame.s_nScoreShow = 0;
		cGame.s_nLostNum = 0; // 伤忍量
		cGame.s_nKillNum = 0; // 杀敌量
		cGame.s_nLevelItemDateIDCur = 0;// 当前送关卡ID
		for (int i = 0; i < ITEMS.length; i++)
		{// 道具模式 所使用的技能
			// -1 marks an empty slot in the ordered list of active items.
			cGame.s_nItemmodeTitle[i] = -1;
			cGame.s_nItemmodeTime[i] = 0;
		}
		cGame.s_nItemmodeNum = 0;// 道具模式 所使用的技能数
		cGame.s_nLevelEndlessPreStep = 0;// 本关START数据
		cGame.s_nLevelEndlessDateIDCur = 0;// 当前送关卡ID
		cGame.s_nLevelTimeDateIDCur = 0;// 当前送关卡ID

		switch (cGame.s_nLevelType)
		{
        case 1:// 无尽模式
        {
        	cGame.s_nScoreAim = 0;// 目标：分数
        	cGame.s_nScoreMax = cGame.s_nScoreMaxEndless;// 目标：分数--最大分
        	cGame.s_nTime =  0;// 时间设置   
        	cGame.s_nLife = 3;// 生命
        }
        break;
        case 2:// 急速模式
        {
        	// Time mode starts from the first LEVEL_TIME row: column 0 is the score to reach and
        	// column 1 the starting time.
        	cGame.s_nScoreAim = LEVEL_TIME[0][0];// 目标：分数
        	cGame.s_nScoreMax = cGame.s_nScoreMaxTime;// 目标：分数--最大分
        	cGame.s_nTime = LEVEL_TIME[0][1];// 时间设置
        	cGame.s_nLife = 0;// 生命
        }
        break;
        case 3:// 道具模式
        {
        	cGame.s_nScoreAim = 0;// 目标：分数
        	cGame.s_nScoreMax = cGame.s_nScoreMaxItem;// 目标：分数--最大分
        	// Item mode starts with 60 on the clock and no lives.
        	cGame.s_nTime = 60;// 时间设置
        	cGame.s_nLife = 0;// 生命
		}
        break;
		
		}

		
		cNinja.initNinjas();

		
	}

	/**
	 * One play frame. It draws the map back, the back pass of ninjas, the map front, the front
	 * pass of ninjas and the HUD, updates the ninjas, applies the mode's clock and shop item, then
	 * leaves for the continue board on failure, or for the pause menu on Back, Menu, the pause
	 * button or a pending pause request.
	 */
	public static void updateLevel()
	{
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		// Ninjas are painted in two passes around drawMapFront, with false before it and true
		// after it, so the front map layer sits between the two passes.
		cNinja.paintActiveNinjas( s_g, false );
		drawMapFront();
		cNinja.paintActiveNinjas( s_g, true );
		if ( s_nLevelType == 3 )
		{
			drawItemMode();
		}

		// 画分数
		drawScore();
		if( s_gameImages[1] != null )
		{
			// 画暂停按钮
			cGraphic.drawImage( s_g, s_gameImages[1], POINTER_PAUSE_X, POINTER_PAUSE_Y, 20 );
		}

		// 画角色信息
		if ( s_nLevelType == 1 )
		{
			drawLife();
		}
		else
		{
			drawTime(); 
		}
		
		drawShopItem();

		// 画NINJA跟屏幕内动画
		cNinja.updateActiveNinjas();
		drawOptionItemUnlock();
		switch ( s_nLevelType )
		{
			case 1:
				// The endless shop item adds a life only when below 3 lives; with none left the
				// press opens the buy flow instead.
				if ( cPaint.isPointerPressed( INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, INTERFACE_SHOP_ITEM_ICON_R ) )
				{
					if ( s_nShopItemNumEndless > 0 )
					{
						if ( s_nLife < 3 )
						{
							addLife( 1 );
							addShopItem( 0, -1 );
						}
					}
					else
					{
						BuyItemInGame( 0 );
					}
				}

				break;
			case 2:
				// The clock falls by 1 every 20 frames, and reaching 0 fails the level.
				if ( cPaint.s_nFrameCount % 20 == 0 )
				{
					addTime( -1 );
					if ( s_nTime == 0 )
					{
						s_bFail = true;
						cSound.playSound( s_gameSounds[11], 0 );
					}
				}

				if ( cPaint.isPointerPressed( INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, INTERFACE_SHOP_ITEM_ICON_R ) )
				{
					if ( s_nShopItemNumTime > 0 )
					{
						addTime( 20 );
						addShopItem( 1, -1 );
					}
					else
					{
						BuyItemInGame( 1 );
					}
				}
				break;
			case 3:
				if ( cPaint.s_nFrameCount % 20 == 0 )
				{
					// In item mode the clock stops while item 1's timer runs.
					if ( s_nItemmodeTime[1] == 0 )
					{
						addTime( -1 );
						if ( s_nTime == 0 )
						{
							s_bFail = true;
							cSound.playSound( s_gameSounds[11], 0 );
						}
					}
				}
				// Item timers count down one per frame, and an item is removed when its timer
				// reaches 0; with 300 frames an item lasts 15 clock ticks.
				for ( int i = 0 ; i < ITEMS.length ; i++ )
				{
					if ( s_nItemmodeTime[i] > 0 )
					{
						s_nItemmodeTime[i]--;
						if ( s_nItemmodeTime[i] == 0 )
						{
							addItemMode( i, true );
						}
					}
				}


				if( s_gameImages[34] != null )
				{
					int w = s_gameImages[34].getWidth();
					// After the item-2 button fires, the flag makes the next frame skip the test.
					// The button works only while item 2 is active and spends it at once.
					if( s_nItemmodeSkillKill  )
					{
						s_nItemmodeSkillKill = false;
					}else
					{
						if ( s_nItemmodeTime[2] > 0 )
						{
							if ( cPaint.isPointerPressed( 400 - ( w >> 1 ), 440, w, s_gameImages[34].getHeight() ) )
							{

								addItemMode( 2, true );
								s_nItemmodeSkillKill = true;
								
							}
							
						}
					}
					
				}
				
				if ( cPaint.isPointerPressed( INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, INTERFACE_SHOP_ITEM_ICON_R ) )
				{
					// The item-mode shop item can be used once per level; it sets
					// s_bLevelUsedShopItem, which lengthens later pickups to 480 frames and
					// switches the bar images.
					if ( !s_bLevelUsedShopItem && s_nShopItemNumItem > 0 )
					{
						addShopItem( 2, -1 );

						s_bLevelUsedShopItem = true;
					}
					else if ( s_nShopItemNumItem <= 0 )
					{
						BuyItemInGame( 2 );
					}
				}

				break;
		}
		// Failure is checked after the mode updates, so a time-out in this frame goes straight to
		// the continue board.
		if ( s_bFail )
		{
			setGameState( 22 );
		}else
		{
			if ( cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) || cPaint.isKeyPressed( KeyEvent.KEYCODE_MENU ) )
			{
				// 进入暂停菜单
				setGameState( 17 );
			}
			else 
			{
				if( s_gameImages[1] != null )
				{
					// A pause request set elsewhere is honoured only when the pause button was not
					// pressed this frame, and is cleared as it is used.
					if ( cPaint.isPointerPressed( POINTER_PAUSE_X, POINTER_PAUSE_Y, s_gameImages[1].getWidth(), s_gameImages[1].getHeight() ) )
					{
						setGameState( 17 );
					}else if ( s_bLevelNeedPause )
					{
						s_bLevelNeedPause = false;
						setGameState( 17 );
					}
				}else if ( s_bLevelNeedPause )
				{
					s_bLevelNeedPause = false;
					setGameState( 17 );
				}
			}
		}
	}
	


	/**
	 * Fail sequence, timed by frames: frames 0 to 14 show the scene, 15 to 29 show the banner for
	 * the mode, and at frame 30 the best score, totals, kill count and hero table are saved, the
	 * level-end board opens and a dialog asks whether to view the leaderboard.
	 */
	public static void updateLevelFail()
	{

		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		if ( cPaint.s_nFrameCount < 15 )
		{
			cNinja.paintActiveNinjas( s_g, false );
			drawMapFront();
			cNinja.paintActiveNinjas( s_g, true );
		}
		else if ( cPaint.s_nFrameCount < 30 )
		{
			drawMapFront();

			if ( s_nLevelType == 1 )
			{
				if ( s_gameImages[15] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[15], SCREEN_W_HALF, SCREEN_H_HALF, 3 );
				}
			}
			if ( s_nLevelType == 2 )
			{
				if ( s_gameImages[17] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[17], SCREEN_W_HALF, SCREEN_H_HALF, 3 );
				}
			}
			if ( s_nLevelType == 3 )
			{
				if ( s_gameImages[17] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[17], SCREEN_W_HALF, SCREEN_H_HALF, 3 );
				}
			}
		}
		else
		{

			switch ( s_nLevelType )
			{
				case 1:

					// A new best is saved only when it beats the best read at level start, and
					// s_bNewRecord lets the end board show the record icon.
					if ( s_nScore > s_nScoreMax )
					{
						s_bNewRecord = true;
						s_nScoreMax = s_nScore;
						saveScoreMaxEndless();
					}

					break;
				case 2:
					if ( s_nScore > s_nScoreMax )
					{
						s_bNewRecord = true;
						s_nScoreMax = s_nScore;
						saveScoreMaxTime();
					}

					break;
				case 3:
					if ( s_nScore > s_nScoreMax )
					{
						s_bNewRecord = true;
						s_nScoreMax = s_nScore;
						saveScoreMaxItem();
					}

					break;

			}

			// s_nScoreTotal already includes this level, because addScore adds to it as points
			// come in.
			saveScoreTotal();
			s_nKillNumTotal += s_nKillNum;
			saveKillNumTotal();
			addHeros(s_nLevelType, s_sPlayerName, s_nScore);
			setGameState( 18 );
			if( s_nLevelType == 1 )
			{
				// The score is posted to the board of the played mode first, then the dialog asks
				// whether to open that board.
				cPapaya.setBoardScore(cPapaya.BOARD_ID_ENDLESS, s_nScore);
				new AlertDialog.Builder(MidletBridge.instance).setTitle("check leaderboard?")
			    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	cPapaya.showBoard(cPapaya.BOARD_ID_ENDLESS);
			        }
			    }).setNegativeButton("no", null)
			    .show();
			}else if( s_nLevelType == 2 )
			{
				cPapaya.setBoardScore(cPapaya.BOARD_ID_TIME, s_nScore);
				new AlertDialog.Builder(MidletBridge.instance).setTitle("check leaderboard?")
			    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	cPapaya.showBoard(cPapaya.BOARD_ID_TIME);
			        }
			    }).setNegativeButton("no", null)
			    .show();
			}else if( s_nLevelType == 3 )
			{
				cPapaya.setBoardScore(cPapaya.BOARD_ID_ITEM, s_nScore);
				new AlertDialog.Builder(MidletBridge.instance).setTitle("check leaderboard?")
			    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	cPapaya.showBoard(cPapaya.BOARD_ID_ITEM);
			        }
			    }).setNegativeButton("no", null)
			    .show();
			}
			
		}

		drawScore();
		if ( s_nLevelType == 1 )
		{
			drawLife();
		}
		else
		{
			drawTime();
		}


		drawOptionItemUnlock();

	}

	private void 关卡中菜单()
	{

	}

	public static void updateMenuLevelPause()
	{
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		cNinja.paintActiveNinjas( s_g, false );
		drawMapFront();
		cNinja.paintActiveNinjas( s_g, true );

		// 滑动菜单背景
		if ( s_nMenuScrollClose )
		{
			// Opening first brings s_nMenuScrollY up to 0 and then grows s_nMenuScrollH to
			// MENU_PAUSE_BACK_H; closing shrinks the height to 0 and then slides back to
			// MENU_PAUSE_BACK_Y_START.
			if ( s_nMenuScrollH > 0 )
			{
				s_nMenuScrollH -= MENU_PAUSE_BACK_H_SPEED;
				if ( s_nMenuScrollH < 0 )
				{
					s_nMenuScrollH = 0;
				}
			}
			else
			{
				s_nMenuScrollH = 0;

				if ( s_nMenuScrollY > MENU_PAUSE_BACK_Y_START )
				{
					s_nMenuScrollY -= MENU_PAUSE_BACK_Y_SPEED;
					if ( s_nMenuScrollY < MENU_PAUSE_BACK_Y_START )
					{
						s_nMenuScrollY = MENU_PAUSE_BACK_Y_START;
					}
				}
				else
				{
					s_nMenuScrollY = MENU_PAUSE_BACK_Y_START;
				}
			}
		}
		else
		{
			if ( s_nMenuScrollY < 0 )
			{
				s_nMenuScrollY += MENU_PAUSE_BACK_Y_SPEED;
				if ( s_nMenuScrollY > 0 )
				{
					s_nMenuScrollY = 0;
				}
			}
			else
			{
				s_nMenuScrollY = 0;

				if ( s_nMenuScrollH < MENU_PAUSE_BACK_H )
				{
					s_nMenuScrollH += MENU_PAUSE_BACK_H_SPEED;
					if ( s_nMenuScrollH > MENU_PAUSE_BACK_H )
					{
						s_nMenuScrollH = MENU_PAUSE_BACK_H;
					}
				}
				else
				{
					s_nMenuScrollH = MENU_PAUSE_BACK_H;
				}
			}
		}

		// The board is built top down: cap 119, edge 122 at the top and again below the body, the
		// body tiled from 117 under a clip of the current height, and 118 framing its top and
		// bottom.
		int y = s_nMenuScrollY;

		if ( s_gameImages[119] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[119], MENU_PAUSE_BACK_X, y, 17 );
			y += s_gameImages[119].getHeight();
		}

		if ( s_gameImages[122] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[122], MENU_PAUSE_BACK_X, y, 17 );
			y += s_gameImages[122].getHeight();
			cGraphic.drawImage( s_g, s_gameImages[122], MENU_PAUSE_BACK_X, y + s_nMenuScrollH, 17 );
		}

		// The clip hides body tiles and items outside the opened height, so the items come into
		// view as the board opens.
		cGraphic.setClip(s_g, 0, y, SCREEN_W, s_nMenuScrollH );
		if ( s_gameImages[117] != null )
		{
			int imageh = s_gameImages[117].getHeight();
			for ( int currenth = 0 ; currenth <= s_nMenuScrollH ; currenth += imageh )
			{
				cGraphic.drawImage( s_g, s_gameImages[117], MENU_PAUSE_BACK_X, y + currenth, 17 );
			}
		}
		if ( s_gameImages[118] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[118], MENU_PAUSE_BACK_X, y, 17 );
			cGraphic.drawImage( s_g, s_gameImages[118], MENU_PAUSE_BACK_X, y + s_nMenuScrollH, 33 );
		}

		y = MENU_PAUSE_Y_TOP;
		for ( int i = 0 ; i < MENU_PAUSE.length ; i++ )
		{
			if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i )
			{
				// While an item is pressed, its highlight runs the five-cell strip of 121 and then
				// holds image 120.
				if ( s_nMenuScrollSelectFrame < 5 )
				{
					if ( s_gameImages[121] != null )
					{
						int w = s_gameImages[121].getWidth() / 5;
						cGraphic.drawRegion( s_g, s_gameImages[121], s_nMenuScrollSelectFrame * w, 0, w,
								s_gameImages[121].getHeight(), 0, MENU_PAUSE_X, y - 10, 17 );
					}
				}
				else
				{
					if ( s_gameImages[120] != null )
					{
						cGraphic.drawImage( s_g, s_gameImages[120], MENU_PAUSE_X, y - 10, 17 );
					}
				}
			}

			if ( s_gameImages[MENU_PAUSE[i][0]] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[MENU_PAUSE[i][0]], MENU_PAUSE_X, y, 17 );
			}
			y += MENU_PAUSE_Y_OFF;
		}
		
		cGraphic.setClip(s_g, 0, 0, SCREEN_W, SCREEN_H );
		// Input is read only once the board is fully open.
		if ( s_nMenuScrollH == MENU_PAUSE_BACK_H )
		{
			if ( s_nMenuPressEffectStep == 0 )
			{
				if ( !cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
				{
					y = MENU_PAUSE_Y_TOP;
					for ( int i = 0 ; i < MENU_PAUSE.length ; i++ )
					{

						if ( cPaint
								.isPointerPressed( MENU_PAUSE_X - ( s_gameImages[MENU_PAUSE[i][0]].getWidth() >> 1 ), y,
										s_gameImages[MENU_PAUSE[i][0]].getWidth(),
										s_gameImages[MENU_PAUSE[i][0]].getHeight() ) )
						{
							s_nMenuItemCur = i;
							// Step 8 gives seven frames of highlight, with steps 7 down to 1, and
							// step 1 starts the close.
							s_nMenuPressEffectStep = 8;
							break;
						}
						y += MENU_PAUSE_Y_OFF;
					}
				}
				else
				{
					// 返回键回到关卡
					setGameState( 20 );
				}
			}

			// Step 1 starts the close; the board then keeps animating shut in later frames,
			// because the scroll code runs every frame.
			if ( s_nMenuPressEffectStep == 1 )
			{
				cGame.s_nMenuScrollClose = true;
			}

			if ( s_nMenuPressEffectStep > 0 )
			{
				s_nMenuPressEffectStep--;
				s_nMenuScrollSelectFrame++;
			}

		}

		// 菜单收起后执行选中项
		if ( s_nMenuScrollClose && s_nMenuScrollH == 0 && s_nMenuScrollY == MENU_PAUSE_BACK_Y_START )
		{

			// Actions go by the image id in column 0 of the chosen row: 148 resumes, 150 restarts
			// the same mode and 149 returns to the main menu.
			if ( MENU_PAUSE[s_nMenuItemCur][0] == 148 )
			{
				setGameState( 20 );
			}
			else if ( MENU_PAUSE[s_nMenuItemCur][0] == 150 )
			{
				initLevel( s_nLevelType );
				setGameState( 20 );
			}
			else if ( MENU_PAUSE[s_nMenuItemCur][0] == 149 )
			{

				setGameState( 11 );
			}
		}
	}

	public static void updateMenuLevelEnd()
	{
		// Level-end board. It uses the same open and close animation as pause with fixed speeds,
		// 20 for the slide and 40 for the height up to 300, then shows score, name field, record
		// icon, shop button and the bottom option buttons, and acts on the chosen item once the
		// board has closed.
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		drawMapFront();
		// 滑动菜单背景
		if ( s_nMenuScrollClose )
		{
			if ( s_nMenuScrollH > 0 )
			{
				s_nMenuScrollH -= 40;
				if ( s_nMenuScrollH < 0 )
				{
					s_nMenuScrollH = 0;
				}
			}
			else
			{
				s_nMenuScrollH = 0;

				if ( s_nMenuScrollY > -70 )
				{
					s_nMenuScrollY -= 20;
					if ( s_nMenuScrollY < -70 )
					{
						s_nMenuScrollY = -70;
					}
				}
				else
				{
					s_nMenuScrollY = -70;
				}
			}
		}
		else
		{
			// From y -70 the slide takes 4 frames, -50, -30, -10 and then 0, and the height then
			// takes 8 frames, 40 up to 280 and then clamped to 300.
			if ( s_nMenuScrollY < 0 )
			{
				s_nMenuScrollY += 20;
				if ( s_nMenuScrollY > 0 )
				{
					s_nMenuScrollY = 0;
				}
			}
			else
			{
				s_nMenuScrollY = 0;

				if ( s_nMenuScrollH < 300 )
				{
					s_nMenuScrollH += 40;
					if ( s_nMenuScrollH > 300 )
					{
						s_nMenuScrollH = 300;
					}
				}
				else
				{
					s_nMenuScrollH = 300;
				}
			}
		}

		int y = s_nMenuScrollY;

		if ( s_gameImages[119] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[119], MENU_LEVELEND_BACK_X, y, 17 );
			y += s_gameImages[119].getHeight();
		}

		if ( s_gameImages[122] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[122], MENU_LEVELEND_BACK_X, y, 17 );
			y += s_gameImages[122].getHeight();
			cGraphic.drawImage( s_g, s_gameImages[122], MENU_LEVELEND_BACK_X, y + s_nMenuScrollH, 17 );
		}

		cGraphic.setClip(s_g, 0, y, SCREEN_W, s_nMenuScrollH );
		if ( s_gameImages[117] != null )
		{
			int imageh = s_gameImages[117].getHeight();
			for ( int currenth = 0 ; currenth <= s_nMenuScrollH ; currenth += imageh )
			{
				cGraphic.drawImage( s_g, s_gameImages[117], MENU_LEVELEND_BACK_X, y + currenth, 17 );
			}
		}
		if ( s_gameImages[118] != null )
		{
			
			cGraphic.drawImage( s_g, s_gameImages[118], MENU_LEVELEND_BACK_X, y, 17 );
			cGraphic.drawImage( s_g, s_gameImages[118], MENU_LEVELEND_BACK_X, y + s_nMenuScrollH, 33 );
		}

		
		// Items are laid out left to right from MENU_LEVELEND_X_LEFT, each placed its image width
		// plus MENU_LEVELEND_X_OFF after the last; the input loop below repeats the same layout.
		int x = MENU_LEVELEND_X_LEFT;
		for ( int i = 0 ; i < MENU_LEVELEND.length ; i++ )
		{
			if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i )
			{
				if ( s_nMenuScrollSelectFrame < 5 )
				{
					if ( s_gameImages[121] != null )
					{
						int w = s_gameImages[121].getWidth() / 5;
						cGraphic.drawRegion( s_g, s_gameImages[121], s_nMenuScrollSelectFrame * w,
								0, w, s_gameImages[121].getHeight(), 0, x +
										( s_gameImages[MENU_LEVELEND[i][0]].getWidth() >> 1 ), 285, 17 );
					}
				}
				else
				{
					if ( s_gameImages[120] != null )
					{
						cGraphic.drawImage( s_g, s_gameImages[120],
								x + ( s_gameImages[MENU_LEVELEND[i][0]].getWidth() >> 1 ), 285, 17 );
					}
				}
			}

			if ( s_gameImages[MENU_LEVELEND[i][0]] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[MENU_LEVELEND[i][0]], x, MENU_LEVELEND_Y, 20 );
			}
			x += s_gameImages[MENU_LEVELEND[i][0]].getWidth() + MENU_LEVELEND_X_OFF;
		}
		
		cGraphic.setClip(s_g,  0, 0, SCREEN_W, SCREEN_H );
		if ( s_nMenuScrollH == 300 )
		{

			if ( s_gameImages[275] != null )
			{
				 drawBeautyNum( s_g, s_nScore, MENU_LEVELEND_SCORE_NUM_X, MENU_LEVELEND_SCORE_NUM_Y, 17, 275 );
			}
			
			// The name goes through the same 20-byte conversion the hero tables use, so it shows
			// as it will be stored.
			String name = cUtil.array_byteArray2ToStringUTF8(cUtil.array_stringToByteArrayUTF8(s_sPlayerName, 20), 20);
			cString.drawString( s_g, name, MENU_LEVELEND_PLAYERNAME_X, MENU_LEVELEND_PLAYERNAME_Y, 17, 0 );
			if (s_gameImages[146] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[146], MENU_LEVELEND_INPUT_X, MENU_LEVELEND_INPUT_Y, 20 );
			}
			

			if ( s_bNewRecord )
			{
				if ( s_gameImages[147] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[147], MENU_LEVELEND_SCORE_ICON_X, MENU_LEVELEND_SCORE_ICON_Y, 17 );
				}

			}

			if ( s_gameImages[142] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[142], MENU_LEVELEND_BUTTON_SHOP_X, MENU_LEVELEND_BUTTON_SHOP_Y, 3 );
			}
			
			// DrawBottomMenu may switch state; returning then keeps this frame from handling input
			// meant for the old screen.
			DrawBottomMenu();
			if ( s_nGameState != 18 ) return;

		}

		if ( s_nMenuPressEffectStep == 0 )
		{
			if ( cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
			{
				// 100 and 101 are codes outside the item table, standing for Back and the shop
				// button, and are read after the board closes.
				s_nMenuItemCur = 100;
				s_nMenuPressEffectStep = 1;
			}
			else if( s_gameImages[142] != null && cPaint.isPointerPressed( MENU_LEVELEND_BUTTON_SHOP_X, MENU_LEVELEND_BUTTON_SHOP_Y, s_gameImages[142].getWidth() >> 1 ))
			{
				s_nMenuItemCur = 101;
				s_nMenuPressEffectStep = 1;
			}
			else if( s_gameImages[146] != null && cPaint.isPointerPressed( MENU_LEVELEND_INPUT_X, MENU_LEVELEND_INPUT_Y, s_gameImages[146].getWidth(), s_gameImages[146].getHeight() ))
			{ 
				// The name field opens the name input directly, without a press step.
				cInput.openInputName();
				
			}else
			{
				x = MENU_LEVELEND_X_LEFT;
				for ( int i = 0 ; i < MENU_LEVELEND.length ; i++ )
				{
					if ( cPaint.isPointerPressed( x, MENU_LEVELEND_Y, s_gameImages[MENU_LEVELEND[i][0]].getWidth(),
							s_gameImages[MENU_LEVELEND[i][0]].getHeight() ) )
					{
						s_nMenuItemCur = i;
						s_nMenuPressEffectStep = 8;
						break;
					}
					x += s_gameImages[MENU_LEVELEND[i][0]].getWidth() + MENU_LEVELEND_X_OFF;
				}
			}
			

		}

		if ( s_nMenuPressEffectStep == 1 )
		{
			cGame.s_nMenuScrollClose = true;
		}

		if ( s_nMenuPressEffectStep > 0 )
		{
			s_nMenuPressEffectStep--;
			s_nMenuScrollSelectFrame++;
		}
		// 菜单收起后执行选中项，100为返回键，101为左上角按钮
		if ( s_nMenuScrollClose && s_nMenuScrollH == 0 && s_nMenuScrollY == -70 )
		{
			if ( s_nMenuItemCur == 100 )
			{
				setGameState( 11 );
			}else if ( s_nMenuItemCur == 101 )
			{
				setGameState( 14 );
			}
			else
			{
				// Table items act by image id: 144 shows the hero table of the played mode, 143
				// restarts the mode and 145 goes to the main menu.
				if ( MENU_LEVELEND[s_nMenuItemCur][0] == 144 )
				{
					s_nMenuHerosType = s_nLevelType;

					setGameState( 15 );

				}
				else
				{
					if ( MENU_LEVELEND[s_nMenuItemCur][0] == 143 )
					{
						initLevel( s_nLevelType );
						setGameState( 20 );
					}
					else if ( MENU_LEVELEND[s_nMenuItemCur][0] == 145 )
					{

						setGameState( 11 );
					}
				}
			}
		}
	}


	
	private void 关卡中界面()
	{
	}
	
	/**
	 * Draws the back layers of the current map, moves and draws the clouds, then draws the per-map
	 * middle layers with their animations; drawMapFront later draws the layer that covers the back
	 * pass of ninjas.
	 */
	public static void drawMapBack()
	{
		switch(s_nLevelMap)
		{
		case 0:
			if(s_gameImages[80]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[80], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			if(s_gameImages[81]!=null)
			{
				// Map 0's two-cell image switches every 16 frames: cell 1 for counts 0 to 16 of
				// each 32, cell 0 for 17 to 31.
				int i=(cPaint.s_nFrameCount%32)>16?0:1;
				int framew=(s_gameImages[81].getWidth()>>1);
				cGraphic.drawRegion(s_g, s_gameImages[81], i*framew, 0, framew, s_gameImages[81].getHeight(), 0, s_nMapX+400, s_nMapY+0, Graphics.TOP|Graphics.HCENTER);
			}
			break;
		case 1:
			if(s_gameImages[89]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[89], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 2:
			if(s_gameImages[96]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[96], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 3:
			if(s_gameImages[99]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[99], s_nMapX+350, s_nMapY+0, Graphics.TOP|Graphics.HCENTER);
			}
			break;
		case 4:
			if(s_gameImages[106]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[106], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		}
		// 绘制云朵
		for(int i=0;i<s_nMapCloudImageID.length;i ++)
		{
			// Clouds are drawn and then moved, so the new position shows next frame; a cloud past
			// x 800 restarts between -800 and 0 with a new height, speed and image.
			if(s_nMapCloudImageID[i]!=-1&&s_gameImages[s_nMapCloudImageID[i]]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[s_nMapCloudImageID[i]], s_nMapCloudX[i]+s_nMapX, s_nMapCloudY[i]+s_nMapY, Graphics.TOP|Graphics.LEFT);
			}
			s_nMapCloudX[i]+=s_nMapCloudVX[i];
			if(s_nMapCloudX[i]>=800)
			{
				s_nMapCloudX[i]=cUtil.math_rand(-800, 0);
				s_nMapCloudY[i]=cUtil.math_rand(0, 240);
				s_nMapCloudVX[i]=cUtil.math_rand(1, 2);
				switch(s_nLevelMap)
				{
				case 0:s_nMapCloudImageID[i]=cUtil.math_rand(87, 88);break;
				case 1:s_nMapCloudImageID[i]=cUtil.math_rand(92, 95);break;
				case 2:s_nMapCloudImageID[i]=-1;break;
				case 3:s_nMapCloudImageID[i]=cUtil.math_rand(104, 105);break;
				case 4:s_nMapCloudImageID[i]=cUtil.math_rand(110, 113);break;
				}
			}
		}
		switch(s_nLevelMap)
		{
		case 1:
			if(s_gameImages[90]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[90], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 2:
			if(s_gameImages[97]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[97], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 3:
			if(s_gameImages[100]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[100], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			if(s_gameImages[101]!=null)
			{
				int framew=s_gameImages[101].getWidth()/10;
				// Cells 1 to 9 of the ten-cell strip play only as the countdown passes through
				// them, one per frame in descending order, and cell 0 holds the rest of the time.
				if(s_nMap4LeaveGrassFrame>0&&s_nMap4LeaveGrassFrame<10)
				{
					cGraphic.drawRegion(s_g, s_gameImages[101], s_nMap4LeaveGrassFrame*framew, 0, framew, s_gameImages[101].getHeight(), 0, s_nMapX+INTERFACE_MAP_4_LEAVES_X, s_nMapY+INTERFACE_MAP_4_LEAVES_Y, Graphics.TOP|Graphics.LEFT);
				}
				else
				{
					cGraphic.drawRegion(s_g, s_gameImages[101], 0, 0, framew, s_gameImages[101].getHeight(), 0, s_nMapX+INTERFACE_MAP_4_LEAVES_X, s_nMapY+INTERFACE_MAP_4_LEAVES_Y, Graphics.TOP|Graphics.LEFT);
				}
				// Only drawMapBack advances the countdown, so the grass drawn in drawMapFront
				// follows the leaves cell for cell.
				if(s_nMap4LeaveGrassFrame>0)
					s_nMap4LeaveGrassFrame--;
				else
					s_nMap4LeaveGrassFrame=cUtil.math_rand(50, 200);
			}
			break;
		case 4:
			if(s_gameImages[107]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[107], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			if(s_gameImages[108]!=null)
			{
				// Drawn left- and right-anchored at the same x, so two copies meet at that seam
				// and fill the width while it moves 2 pixels a frame.
				cGraphic.drawImage(s_g, s_gameImages[108], s_nMap5BackDustX+s_nMapX, s_nMapY+0, Graphics.TOP|Graphics.LEFT);
				cGraphic.drawImage(s_g, s_gameImages[108], s_nMap5BackDustX+s_nMapX, s_nMapY+0, Graphics.TOP|Graphics.RIGHT);
				s_nMap5BackDustX+=2;
				if(s_nMap5BackDustX>800)
					s_nMap5BackDustX=0;
			}
			break;
		}
	}
	/**
	 * Draws the front layer of the current map; the ninja pass painted after it appears above it.
	 */
	public static void drawMapFront()
	{
		switch(s_nLevelMap)
		{
		case 0:
			if(s_gameImages[86]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[86], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 1:
			if(s_gameImages[91]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[91], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			break;
		case 2:
			if(s_gameImages[98]!=null)
			{
				// Same two-copy scroll as the map 4 dust, moving 1 pixel a frame.
				cGraphic.drawImage(s_g, s_gameImages[98], s_nMapX+s_nMap3FrontX, s_nMapY+480, Graphics.BOTTOM|Graphics.LEFT);
				cGraphic.drawImage(s_g, s_gameImages[98], s_nMapX+s_nMap3FrontX, s_nMapY+480, Graphics.BOTTOM|Graphics.RIGHT);
				s_nMap3FrontX++;
				if(s_nMap3FrontX>800)s_nMap3FrontX=0;
			}
			break;
		case 3:
			if(s_gameImages[102]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[102], s_nMapX+400, s_nMapY+480, Graphics.BOTTOM|Graphics.HCENTER);
			}
			if(s_gameImages[103]!=null)
			{
				int framew=s_gameImages[103].getWidth()/10;
				if(s_nMap4LeaveGrassFrame>0&&s_nMap4LeaveGrassFrame<10)
				{
					cGraphic.drawRegion(s_g, s_gameImages[103], s_nMap4LeaveGrassFrame*framew, 0, framew, s_gameImages[103].getHeight(), 0, s_nMapX+INTERFACE_MAP_4_GRASS_X, s_nMapY+INTERFACE_MAP_4_GRASS_Y, Graphics.BOTTOM|Graphics.LEFT);
				}
				else
				{
					cGraphic.drawRegion(s_g, s_gameImages[103], 0, 0, framew, s_gameImages[103].getHeight(), 0, s_nMapX+INTERFACE_MAP_4_GRASS_X, s_nMapY+INTERFACE_MAP_4_GRASS_Y, Graphics.BOTTOM|Graphics.LEFT);
				}
			}
			break;
		case 4:
			if(s_gameImages[109]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[109], s_nMapX+0, s_nMapY+480, Graphics.BOTTOM|Graphics.LEFT);
			}
			break;
		}
	}
	/**
	 * Moves the shown score one point a frame toward the real score and draws it with the best
	 * score. In endless mode each time the shown score reaches a multiple of 100 a life comes back
	 * if there are fewer than 3; for example a jump from 95 to 130 counts up over 35 frames and
	 * restores a life at 100.
	 */
	public static void drawScore()
	{
		if(s_nScoreShow<s_nScore)
		{
			s_nScoreShow++;
			if(s_nLevelType==1)
			{
				if(s_nScoreShow%100==0)
				{
					if(s_nLife<3)
					{
						addLife(1);
					}
				}
			}
		}
		if(s_nScoreShow>s_nScore)
		{
			s_nScoreShow--;
		}
		int xpos=INTERFACE_SCORE_NUM_X;
		if(s_gameImages[14]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[14], 20, 20, Graphics.TOP|Graphics.LEFT);
		}
		switch(s_nLevelType)
		{
		case 1:
			if(s_gameImages[272]!=null)
			{
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow, xpos, INTERFACE_SCORE_NUM_Y, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], INTERFACE_SCORE_MAX_TEXT_X, INTERFACE_SCORE_MAX_TEXT_Y, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, INTERFACE_SCORE_MAX_NUM_Y, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		case 2:
			if(s_gameImages[272]!=null)
			{
				// Time mode shows the shown score and the aim separated by a slash, which
				// drawBeautyNum draws from image 274.
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow+"/"+s_nScoreAim, xpos, INTERFACE_SCORE_NUM_Y, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], INTERFACE_SCORE_MAX_TEXT_X, INTERFACE_SCORE_MAX_TEXT_Y, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, INTERFACE_SCORE_MAX_NUM_Y, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		case 3:
			if(s_gameImages[272]!=null)
			{
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow, xpos, INTERFACE_SCORE_NUM_Y, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], INTERFACE_SCORE_MAX_TEXT_X, INTERFACE_SCORE_MAX_TEXT_Y, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, INTERFACE_SCORE_MAX_NUM_Y, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		}
	}
	/**
	 * Draws three life slots from x 780 leftward, each placed left of the previous by its width
	 * plus INTERFACE_LIFE_X_OFF, then the filled images: one life fills the rightmost slot, two
	 * add the middle and three the left.
	 */
	public static void drawLife()
	{
		int life3x=800-20;
		int life2x=800-20;
		int life1x=800-20;
		if(s_gameImages[50]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[50], life3x, INTERFACE_LIFE3_Y, Graphics.TOP|Graphics.RIGHT);
			life2x=life3x-s_gameImages[50].getWidth()-INTERFACE_LIFE_X_OFF;
		}
		if(s_gameImages[48]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[48], life2x, INTERFACE_LIFE2_Y, Graphics.TOP|Graphics.RIGHT);
			life1x=life2x-s_gameImages[48].getWidth()-INTERFACE_LIFE_X_OFF;
		}
		if(s_gameImages[46]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[46], life1x, INTERFACE_LIFE1_Y, Graphics.TOP|Graphics.RIGHT);
		}
		if(s_nLife>=3)
		{
			if(s_gameImages[47]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[47], life1x, INTERFACE_LIFE1_Y, Graphics.TOP|Graphics.RIGHT);
			}
		}
		if(s_nLife>=2)
		{
			if(s_gameImages[49]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[49], life2x, INTERFACE_LIFE2_Y, Graphics.TOP|Graphics.RIGHT);
			}
		}
		if(s_nLife>=1)
		{
			if(s_gameImages[51]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[51], life3x, INTERFACE_LIFE3_Y, Graphics.TOP|Graphics.RIGHT);
			}
		}
	}
	/**
	 * Draws the clock right-aligned at SCREEN_W-20: steady above 10, switching between strips 280
	 * and 279 over a 20-frame cycle from 6 to 10, and over a 10-frame cycle at 5 or less.
	 */
	public static void drawTime()
	{
		if(s_nTime>10)
		{
			if(s_gameImages[280]!=null)
			{
				drawBeautyNum(s_g, s_nTime, SCREEN_W-20, INTERFACE_TIME_Y, Graphics.TOP|Graphics.RIGHT, 280);
			}
		}
		else if(s_nTime>5)
		{
			if((cPaint.s_nFrameCount%20)>10)
			{
				if(s_gameImages[280]!=null)
				{
					drawBeautyNum(s_g, s_nTime, SCREEN_W-20, INTERFACE_TIME_Y, Graphics.TOP|Graphics.RIGHT, 280);
				}
			}
			else
			{
				if(s_gameImages[279]!=null)
				{
					drawBeautyNum(s_g, s_nTime, SCREEN_W-20, INTERFACE_TIME_Y, Graphics.TOP|Graphics.RIGHT, 279);
				}
			}
		}
		else
		{
			if((cPaint.s_nFrameCount%10)>5)
			{
				if(s_gameImages[280]!=null)
				{
					drawBeautyNum(s_g, s_nTime, SCREEN_W-20, INTERFACE_TIME_Y, Graphics.TOP|Graphics.RIGHT, 280);
				}
			}
			else
			{
				if(s_gameImages[279]!=null)
				{
					drawBeautyNum(s_g, s_nTime, SCREEN_W-20, INTERFACE_TIME_Y, Graphics.TOP|Graphics.RIGHT, 279);
				}
			}
		}
	}
	/**
	 * Draws the active item icons as a centred row, each with a duration bar, then the last item's
	 * full-screen overlay and the markers of items 0, 1 and 2. The row is s_nItemmodeNum entries
	 * of INTERFACE_ITEMMODE_TITLE_W, so two items start one width left of the screen centre.
	 */
	public static void drawItemMode()
	{
		if(s_nItemmodeNum>0)	// 绘制道具
		{
			int w=(INTERFACE_ITEMMODE_TITLE_W*s_nItemmodeNum-0);
			int x=SCREEN_W_HALF-(w>>1);
			for(int i=0;i<s_nItemmodeNum;i ++)
			{
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][1]]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][1]], x, INTERFACE_ITEMMODE_TITLE_Y, Graphics.TOP|Graphics.LEFT);
				}
				if(s_gameImages[22]!=null&&!s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[22], x+INTERFACE_ITEMMODE_BAR_BACK_X_OFF, 80, Graphics.TOP|Graphics.LEFT);
					// The bar width is the bar image width scaled by remaining frames over the
					// full 300, so 150 frames left shows half; after the shop item the 480-frame
					// scale and bar image 23 are used instead.
					int barw=s_gameImages[22].getWidth()*s_nItemmodeTime[s_nItemmodeTitle[i]]/(5*60);
					cGraphic.setClip(s_g, x+INTERFACE_ITEMMODE_BAR_BACK_X_OFF, 0, barw, SCREEN_H);
				}
				else if(s_gameImages[23]!=null&&s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[23], x+INTERFACE_ITEMMODE_BAR_BACK_X_OFF, 80, Graphics.TOP|Graphics.LEFT);
					int barw=s_gameImages[23].getWidth()*s_nItemmodeTime[s_nItemmodeTitle[i]]/(8*60);
					cGraphic.setClip(s_g, x+INTERFACE_ITEMMODE_BAR_BACK_X_OFF, 0, barw, SCREEN_H);
				}
				int longxoff=0;
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]], x+INTERFACE_ITEMMODE_BAR_X_OFF, 83, Graphics.TOP|Graphics.LEFT);
					longxoff=s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]].getWidth();
				}
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][4]]!=null&&s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][4]], x+INTERFACE_ITEMMODE_BAR_X_OFF+longxoff, 83, Graphics.TOP|Graphics.LEFT);
				}
				
				// The clip is reset after each icon so the next one is not cut.
				cGraphic.setClip(s_g, 0, 0, SCREEN_W, SCREEN_H);
				x+=INTERFACE_ITEMMODE_TITLE_W;
			}
			if(s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]], 0, 0, Graphics.TOP|Graphics.LEFT);
				// 右侧以变换参数2镜像绘制
				cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]], 800, 0, 2, Graphics.TOP|Graphics.RIGHT);
			}
			if(s_nItemmodeTime[0]>0&&s_gameImages[32]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[32], INTERFACE_ITEMMODE_DOUBLE_SCORE_X, INTERFACE_ITEMMODE_DOUBLE_SCORE_Y, Graphics.TOP|Graphics.LEFT);
			}
			if(s_nItemmodeTime[1]>0&&s_gameImages[37]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[37], 800, 0, Graphics.TOP|Graphics.RIGHT);
			}
			if(s_nItemmodeTime[2]>0)
			{
				if(s_gameImages[34]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[34], 400, 440, Graphics.TOP|Graphics.HCENTER);
				}
				if(s_gameImages[33]!=null)
				{
					int time=s_bLevelUsedShopItem?(8*60):(5*60);
					// The item-2 bar is clipped to the same proportion of its full time, and image
					// 36 marks the bar's moving end at x plus w.
					w=s_gameImages[33].getWidth()*s_nItemmodeTime[2]/time;
					x=400-(s_gameImages[33].getWidth()>>1);
					cGraphic.setClip(s_g, x, 446, w, s_gameImages[33].getHeight());
					cGraphic.drawImage(s_g, s_gameImages[33], 400, 450, Graphics.TOP|Graphics.HCENTER);
					cGraphic.setClip(s_g, 0, 0, 800, 480);
				}
				if(s_gameImages[36]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[36], x+w, 460, Graphics.BOTTOM|Graphics.HCENTER);
				}
				if(s_gameImages[35]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[35], 400, 447, Graphics.TOP|Graphics.HCENTER);
				}
			}
			int i=s_nItemmodeTime[3];
		}
	}
	/**
	 * While s_nOptionItemUnLockTime is positive, shows a banner with the icon and label, columns 5
	 * and 6, of the unlocked map or weapon, and counts the time down once per frame; a label
	 * column of -1 means no label.
	 */
	public static void drawOptionItemUnlock()
	{
		if(s_nOptionItemUnLockTime>0)
		{
			int x=0;
			if(s_gameImages[52]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[52], INTERFACE_OPTION_UNLOCK_X, INTERFACE_OPTION_UNLOCK_Y, Graphics.TOP|Graphics.HCENTER);
				x=INTERFACE_OPTION_UNLOCK_X-(s_gameImages[52].getWidth()>>1);
			}
			if(s_nOptionItemUnLockID>=0)
			{
				int w=0;
				if(s_gameImages[53]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[53], x+INTERFACE_OPTION_UNLOCK_FONT_X_OFF, 30, Graphics.TOP|Graphics.LEFT);
					w=s_gameImages[53].getWidth();
				}
				if(s_nOptionItemUnLockType==0)	// 地图
				{
					if(s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][5]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][5]], x+INTERFACE_OPTION_UNLOCK_ICON_X_OFF, 10, Graphics.TOP|Graphics.LEFT);
					}
					if(OPTION_MAP[s_nOptionItemUnLockID][6]!=-1&&s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][6]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][6]], x+INTERFACE_OPTION_UNLOCK_FONT_X_OFF+w, 30, Graphics.TOP|Graphics.LEFT);
					}
				}
				else if(s_nOptionItemUnLockType==1)	// 武器
				{
					if(s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][5]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][5]], x+INTERFACE_OPTION_UNLOCK_ICON_X_OFF, 10, Graphics.TOP|Graphics.LEFT);
					}
					if(OPTION_WEAPON[s_nOptionItemUnLockID][6]!=-1&&s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][6]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][6]], x+INTERFACE_OPTION_UNLOCK_FONT_X_OFF+w, 30, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			s_nOptionItemUnLockTime--;
		}
	}
	
	/** draws the shop item of the current level type, active or greyed out, with its count */
	public static void drawShopItem()
	{
		// The active icon needs a count above 0 and the shop item not yet used this level;
		// otherwise the other icon is shown, and the count is drawn either way.
		switch(s_nLevelType)
		{
		case 1:
			if(s_nShopItemNumEndless>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[72]!=null)
					cGraphic.drawImage(s_g, s_gameImages[72], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			}else if(s_gameImages[73]!=null)
				cGraphic.drawImage(s_g, s_gameImages[73], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumEndless, INTERFACE_SHOP_ITEM_NUMBER_X, INTERFACE_SHOP_ITEM_NUMBER_Y, 20, 276);
			break;
		case 2:
			if(s_nShopItemNumTime>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[76]!=null)
					cGraphic.drawImage(s_g, s_gameImages[76], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			}else if(s_gameImages[77]!=null)
				cGraphic.drawImage(s_g, s_gameImages[77], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumTime, INTERFACE_SHOP_ITEM_NUMBER_X, INTERFACE_SHOP_ITEM_NUMBER_Y, 20, 276);
			break;
		case 3:
			if(s_nShopItemNumItem>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[74]!=null)
					cGraphic.drawImage(s_g, s_gameImages[74], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			}else if(s_gameImages[75]!=null)
				cGraphic.drawImage(s_g, s_gameImages[75], INTERFACE_SHOP_ITEM_ICON_X, INTERFACE_SHOP_ITEM_ICON_Y, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumItem, INTERFACE_SHOP_ITEM_NUMBER_X, INTERFACE_SHOP_ITEM_NUMBER_Y, 20, 276);
			break;
		}
	}
	
	/**
	 * Checks the gold first and, if there is enough, asks to confirm buying 5 of the given item
	 * type; the price is taken on ok without a second check. With too little gold, checkPay opens
	 * the pay page and no dialog appears.
	 */
	public static void buyItem(int type)
	{
		// Stored in a field because the listener runs after this method returns.
		s_type=type;
		if(checkPay(200,type)){
			new AlertDialog.Builder(MidletBridge.instance)
			.setIcon(ITEM_ICON[type])
			.setTitle(ITEM_NAME[type])
			.setMessage(ITEM_INTRO[type]+"\n200 golds ")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
						cSound.playSound(s_gameSounds[8], 0);
						s_money-=200;
						// addShopItem also stores the reduced gold, since saveShop writes the gold
						// with the counts.
						addShopItem(s_type, 5);
				}
			})
	   .setNegativeButton("cancel", null)
	   .show();
			
	
		}
	
	}
	/**
	 * Shows the description of a shop item and checks the gold only when ok is pressed, adding 5
	 * of the item on success.
	 */
	private static void ShowItemDetail(final int type){
		new AlertDialog.Builder(MidletBridge.instance)
		.setIcon(ITEM_ICON[type])
		.setTitle(ITEM_NAME[type])
		.setMessage(ITEM_INTRO[type]+"\n200 golds")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(checkPay(200, type)){
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					addShopItem(type, 5);
				}
			}
		}).setNegativeButton("cancel", null)
		.show();
		
		
	}
	
	/**
	 * Confirms a 200-gold background purchase. The listener works on s_nMenuItemCur as it is at
	 * the moment of the click: it marks that map bought, drops lock 2 to 1, makes it the current
	 * map and saves the options together with the gold.
	 */
	public static void buyBack(int id)
	{
		s_backID=id;
		if(checkPay(200,4)){
			new AlertDialog.Builder(MidletBridge.instance).setMessage("get new background\n200 golds")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					if(s_nOptionMapLock[s_nMenuItemCur]==2)
						s_nOptionMapLock[s_nMenuItemCur]=1;
					s_nOptionMapBuy[s_nMenuItemCur]=1;
					s_nLevelMap=s_nMenuItemCur;
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					saveOption();
				}
			})
			.setNegativeButton("cancel", null)
			.show();
		}
}
	
	/**
	 * Confirms a 200-gold weapon purchase. The listener works on s_nMenuItemCur at the moment of
	 * the click: it drops lock 2 to 1, makes it the trail and particle style, marks it bought and
	 * saves the options together with the gold.
	 */
	public static void buyWeapon(int id)
	{
		s_weaponID=id;
		if(checkPay(200,3)){
			new AlertDialog.Builder(MidletBridge.instance).setMessage("get new weapon\n200 golds")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					if(s_nOptionWeaponLock[s_nMenuItemCur]==2)
						s_nOptionWeaponLock[s_nMenuItemCur]=1;
					cPointerLight.s_nLinesType=cPointerLight.s_nParticlesType=s_nMenuItemCur;
					s_nOptionWeaponBuy[s_nMenuItemCur]=1;
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					saveOption();
				}
			})
			.setNegativeButton("cancel", null)
			.show();
		}
}
	/**
	 * Returns whether s_money covers the price; when it does not, it opens the cPapaya pay page
	 * before returning false.
	 */
	public static boolean checkPay(int money,int type){
		boolean canbuy=true;
		if(s_money<money){
			cPapaya.showPapayaPayPage();
			canbuy=false;
		}
		
		else{
			canbuy=true;
		}
		return canbuy;
		
	}

	/**
	 * Adds num, which may be negative, to the count of type 0 endless, 1 time or 2 item, clamps
	 * the count at 0, then saves the counts and the gold.
	 */
	public static void addShopItem(int types,int num)
	{
		switch(types)
		{
		case 0:
			s_nShopItemNumEndless += num;
			if(s_nShopItemNumEndless < 0)
				s_nShopItemNumEndless = 0 ;
			break;
		case 1:
			s_nShopItemNumTime += num;
			if(s_nShopItemNumTime < 0)
				s_nShopItemNumTime = 0 ;
			break;
		case 2:
			s_nShopItemNumItem += num;
			if(s_nShopItemNumItem < 0)
				s_nShopItemNumItem = 0 ;
			break;
		}
		saveShop();
	}
	
	/**
	 * Adds points, doubled while item 0 runs, to the level and total scores, clamps the level
	 * score at 0 and advances the difficulty data. Endless steps one LEVEL_ENDLESS row when the
	 * score reaches that row's column 0; time mode moves to the next LEVEL_TIME row, raising the
	 * aim by its column 0 and adding its column 1. For example, with aim 100 and a next row of 150
	 * and 10, reaching 100 sets the aim to 250 and adds 10.
	 */
	public static void addScore(int score)
	{
		// judge whether double the score effect is in progress
		if(s_nItemmodeTime[0]>0)
			score*=2;
		
		s_nScore+=score;
		s_nScoreTotal+=score;
		if(s_nScore<0)
			s_nScore=0;
		
		switch(s_nLevelType)
		{
		case 1:	// endless level
			if(s_nScore>=LEVEL_ENDLESS[s_nLevelEndlessDateIDCur][0])
			{
				s_nLevelEndlessDateIDCur++;
				// Only one row is passed per call, and the index stays on the last row once it is
				// reached.
				if(s_nLevelEndlessDateIDCur>=LEVEL_ENDLESS.length)
					s_nLevelEndlessDateIDCur=LEVEL_ENDLESS.length-1;
			}
			break;
		case 2:	// timed level
			if(s_nScore>=s_nScoreAim)
			{
				s_nLevelTimeDateIDCur++;
				// At the last row the same row is reused, so each further aim grows by its column
				// 0.
				if(s_nLevelTimeDateIDCur>=LEVEL_TIME.length)
					s_nLevelTimeDateIDCur=LEVEL_TIME.length-1;
				s_nScoreAim+=LEVEL_TIME[s_nLevelTimeDateIDCur][0];
				addTime(LEVEL_TIME[s_nLevelTimeDateIDCur][1]);
				cEffect.createEffect(5,INTERFACE_TIME_X, INTERFACE_TIME_ADDEFFECT_Y, 0, INTERFACE_TIME_ADDEFFECT_VY,LEVEL_TIME[s_nLevelTimeDateIDCur][1]);
				cSound.playSound(s_gameSounds[8], 0);
			}
			
			break;
		}
	}

	/**
	 * Changes lives outside time mode, failing the level at 0 or below and capping at 3; any gain
	 * plays sound 8, even when the cap absorbs it.
	 */
	public static void addLife(int value)
	{	
		// lives are not counted in the timed level
		if(s_nLevelType!=2)
		{
			s_nLife+=value;
			if(s_nLife<=0)
			{
				s_bFail=true;
				s_nLife=0;
			}else if(s_nLife>=3)
				s_nLife=3;
		}
		if(value>0)
			cSound.playSound(s_gameSounds[8], 0);
	}
	
	/**
	 * Adds time and clamps at 0; for gains it also shows effect 5 with the amount and plays sound
	 * 8.
	 */
	public static void addTime(int time)
	{
		s_nTime+=time;
		if(s_nTime<0)
			s_nTime=0;
		if(time>0)
		{
			cEffect.createEffect(5, INTERFACE_TIME_X, INTERFACE_TIME_ADDEFFECT_Y, 0, INTERFACE_TIME_ADDEFFECT_VY,time);
			cSound.playSound(s_gameSounds[8], 0);
		}
	}
	/**
	 * With minus true, clears the item's timer and removes it from the ordered s_nItemmodeTitle
	 * list by shifting later entries left, so [2, 0, -1] losing 2 becomes [0, -1, -1]. Otherwise,
	 * if a slot is free, appends the item unless its timer is running and sets the timer to 480
	 * frames after the level's shop item or 300 before it, so a repeat pickup only refreshes its
	 * time.
	 */
	public static void addItemMode(int itemmode,boolean minus)
	{
		if(minus==true)
		{
			s_nItemmodeTime[itemmode]=0;
			if(s_nItemmodeNum>0)
			{
				int d=-1;
				for(int i=0;i<ITEMS.length;i++){
					if(s_nItemmodeTitle[i]==itemmode)
						d=i;
				}
				if(d>=0)
				{
					for(int i=d;i<ITEMS.length-1;i++)
					{
						s_nItemmodeTitle[i]=s_nItemmodeTitle[i+1];
					}
					s_nItemmodeTitle[ITEMS.length-1]=-1;
					s_nItemmodeNum--;
				}
			}
		}else
		{
			if(s_nItemmodeNum<ITEMS.length){
				if(s_nItemmodeTime[itemmode]==0)
				{
					s_nItemmodeTitle[s_nItemmodeNum]=itemmode;
					s_nItemmodeNum++;
				}
				if(s_bLevelUsedShopItem)
					s_nItemmodeTime[itemmode]=480;
				else
					s_nItemmodeTime[itemmode]=300;
			}
		}
	}
	
	/** add the score to the hero table of the level type */
	public static void addHeros(int leveltype,String name,int score)
	{
		int i;
		int j;
		// The first call after initLevel inserts the score; later calls in the same level only
		// rename the entry at s_ncurPlayerRanking.
		if(s_bNewPlayer)
		{
			// insert the new score into the matching hero table
			switch(leveltype)
			{
			case 1:
				for(i=0;i<5;i++)
				{
					// Rows are kept in descending order; the new score skips rows with a higher
					// score that are not empty, so it lands above equal scores or in the first
					// empty row. For example, 60 added to 90, 70, 50 goes in at index 2 and pushes
					// 50 down, and the fifth row falls off.
					if(score<s_nEndlessHerosScore[i] && (s_nEndlessHerosName[i][0]!=0||s_nEndlessHerosName[i][1]!=0))
						continue;
					// handle the score data
					for(j=4;j>i;j--)
					{
						s_nEndlessHerosScore[j]=s_nEndlessHerosScore[j-1];
						s_nEndlessHerosName[j]=s_nEndlessHerosName[j-1];
					}
					s_nEndlessHerosScore[i]=score;
					s_nEndlessHerosName[i]=cUtil.array_stringToByteArrayUTF8(name, 20);
					s_ncurPlayerRanking=i;
					break;
				}
				break;
			case 2:
				for(i=0;i<5;i++)
				{
					if(score<s_nTimeHerosScore[i] && (s_nTimeHerosName[i][0]!=0||s_nTimeHerosName[i][1]!=0))
						continue;
					// handle the score data
					for(j=4;j>i;j--)
					{
						s_nTimeHerosScore[j]=s_nTimeHerosScore[j-1];
						s_nTimeHerosName[j]=s_nTimeHerosName[j-1];
					}
					s_nTimeHerosScore[i]=score;
					s_nTimeHerosName[i]=cUtil.array_stringToByteArrayUTF8(name, 20);
					s_ncurPlayerRanking=i;
					break;
				}
				break;
			case 3:
				for(i=0;i<5;i++)
				{
					if(score<s_nItemHerosScore[i] && (s_nItemHerosName[i][0]!=0||s_nItemHerosName[i][1]!=0))
						continue;
					// handle the score data
					for(j=4;j>i;j--)
					{
						s_nItemHerosScore[j]=s_nItemHerosScore[j-1];
						s_nItemHerosName[j]=s_nItemHerosName[j-1];
					}
					s_nItemHerosScore[i]=score;
					s_nItemHerosName[i]=cUtil.array_stringToByteArrayUTF8(name, 20);
					s_ncurPlayerRanking=i;
					break;
				}
				break;
			}
			s_bNewPlayer=false;
		}else
		{
			// rename the entry of the current player
			if(s_ncurPlayerRanking<5)
			{
				switch(leveltype)
				{
				case 1:
					s_nEndlessHerosName[s_ncurPlayerRanking]=cUtil.array_stringToByteArrayUTF8(name, 20);
					break;
				case 2:
					s_nTimeHerosName[s_ncurPlayerRanking]=cUtil.array_stringToByteArrayUTF8(name, 20);
					break;
				case 3:
					s_nItemHerosName[s_ncurPlayerRanking]=cUtil.array_stringToByteArrayUTF8(name, 20);
					break;
				}
			}
		}
		
		// save all score data 
		saveHeros();
	}
	
	private void 存储游戏(){}
	/**
	 * Re-reads the record and takes the three best scores, the total score and the two kill counts
	 * from offsets 0 to 20.
	 */
	public static void loadScore(){
		cUtil.system_print("load game");
		
		// load the score data
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, false);
		s_nScoreMaxEndless=cUtil.array_getInt(s_recordData , 0);
		s_nScoreMaxTime=cUtil.array_getInt(s_recordData , 4);
		s_nScoreMaxItem=cUtil.array_getInt(s_recordData , 8);
		s_nScoreTotal=cUtil.array_getInt(s_recordData , 12);
		s_nKillNumTotal=cUtil.array_getInt(s_recordData, 16);
		s_nKillNumEndlessBaby=cUtil.array_getInt(s_recordData, 20);
	}
	
	
	/**
	 * Re-reads the record and fills the current map, the weapon, which also sets the particle
	 * style, and the lock and buy arrays.
	 */
	public static void loadOption() {
		cUtil.system_print("load game");

		// read the option data: map, weapon, lock and purchase states
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, false);
		s_nLevelMap = cUtil.array_getByte(s_recordData, 24);
		cPointerLight.s_nParticlesType=cPointerLight.s_nLinesType = cUtil.array_getByte(s_recordData, 25);
		for(int i = 0 ; i < OPTION_MAP.length ; i ++){
			s_nOptionMapLock[i] = cUtil.array_getByte(s_recordData, i + 26);
			s_nOptionMapBuy[i]=cUtil.array_getByte(s_recordData, RECORD_OPTION_MAP_BYTEARRAY_BUY+i);
			// entries flagged in the design data start unlocked and bought
			if(OPTION_MAP[i][7]==1)
			{
				s_nOptionMapLock[i]=1;
				s_nOptionMapBuy[i]=1;
			}
		}
		for(int i = 0 ; i < OPTION_WEAPON.length ; i ++){
			s_nOptionWeaponLock[i] = cUtil.array_getByte(s_recordData, i + RECORD_OPTION_WEAPON_BYTEARRAY);
			s_nOptionWeaponBuy[i] = cUtil.array_getByte(s_recordData, i+RECORD_OPTION_WEAPON_BYTEARRAY_BUY);
			if(OPTION_WEAPON[i][7]==1)
			{
				s_nOptionWeaponLock[i]=1;
				s_nOptionWeaponBuy[i]=1;
			}
		}
	}
	
	/**
	 * Re-reads the record and unpacks the three name tables of 5 rows by 20 bytes and the three
	 * score tables of 5 ints.
	 */
	public static void loadHeros() {
		cUtil.system_print("load game");
		
		// load all score data
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, false);
		for(int i=0;i<5;i++){
			for(int j=0;j<20;j++)
			{
				s_nEndlessHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_ENDLESS_HEROS_NAME_BYTEARRAY+i*20+j);
				s_nTimeHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_TIME_HEROS_NAME_BYTEARRAY+i*20+j);
				s_nItemHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_ITEM_HEROS_NAME_BYTEARRAY+i*20+j);
			}
			s_nEndlessHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_ENDLESS_HEROS_SCORE_INTARRAY+i*4);
			s_nTimeHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_TIME_HEROS_SCORE_INTARRAY+i*4);
			s_nItemHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_ITEM_HEROS_SCORE_INTARRAY+i*4);
		}
	}
	/**
	 * Re-reads the record and takes the three shop item counts and the gold.
	 */
	public static void loadShop() {
		cUtil.system_print("load game");
		// read the number of shop items and the money
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, false);
		s_nShopItemNumEndless=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_ENDLESS_INT);
		s_nShopItemNumTime=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_TIME_INT);
		s_nShopItemNumItem=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_ITEM_INT);

		s_money = cUtil.array_getInt(s_recordData,RECORD_SHOP_MONEY_INT);
	}
	/**
	 * Writes s_nScoreMax at offset 0, so the caller must have set it to the endless best, as
	 * updateLevelFail does.
	 */
	public static void saveScoreMaxEndless(){
		cUtil.system_print("save game");

		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 0, s_nScoreMax);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	/**
	 * Writes s_nScoreMax at offset 4, the time best; the caller sets it first.
	 */
	public static void saveScoreMaxTime(){
		cUtil.system_print("save game");
		
		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 4, s_nScoreMax);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	/**
	 * Writes s_nScoreMax at offset 8, the item best; the caller sets it first.
	 */
	public static void saveScoreMaxItem(){
		cUtil.system_print("save game");

		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 8, s_nScoreMax);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	

	
	
	/**
	 * Each save patches only its own fields into s_recordData and then writes the whole buffer.
	 */
	public static void saveScoreTotal() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 12, s_nScoreTotal);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	
	public static void saveKillNumTotal() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 16, s_nKillNumTotal);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	
	public static void saveKillNumEndlessBaby() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 20, s_nKillNumEndlessBaby);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	
	/**
	 * Writes map, weapon, both lock and buy arrays and the gold, so option purchases also store
	 * the reduced gold.
	 */
	public static void saveOption() {
		cUtil.system_print("save game");
		cUtil.array_setByte(s_recordData, 24, s_nLevelMap);
		cUtil.array_setByte(s_recordData, 25, cPointerLight.s_nLinesType);
		for(int i=0;i<OPTION_MAP.length;i++) {
			cUtil.array_setByte(s_recordData, i + 26, s_nOptionMapLock[i]);
			cUtil.array_setByte(s_recordData, RECORD_OPTION_MAP_BYTEARRAY_BUY + i, s_nOptionMapBuy[i]);
		}
		for(int i=0;i<OPTION_WEAPON.length;i++) {
			cUtil.array_setByte(s_recordData, RECORD_OPTION_WEAPON_BYTEARRAY + i, s_nOptionWeaponLock[i]);
			cUtil.array_setByte(s_recordData, RECORD_OPTION_WEAPON_BYTEARRAY_BUY + i, s_nOptionWeaponBuy[i]);
		}
		cUtil.array_setInt(s_recordData, RECORD_SHOP_MONEY_INT, s_money);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	
	/**
	 * Packs the three name tables and three score tables back at their offsets and writes the
	 * record.
	 */
	public static void saveHeros() {
		cUtil.system_print("save game");
		for(int i=0;i<5;i++) {
			for(int j=0;j<20;j++) {
				cUtil.array_setByte(s_recordData, RECORD_ENDLESS_HEROS_NAME_BYTEARRAY + i * 20 + j, s_nEndlessHerosName[i][j]);
				cUtil.array_setByte(s_recordData, RECORD_TIME_HEROS_NAME_BYTEARRAY + i * 20 + j, s_nTimeHerosName[i][j]);
				cUtil.array_setByte(s_recordData, RECORD_ITEM_HEROS_NAME_BYTEARRAY + i * 20 + j, s_nItemHerosName[i][j]);
			}
			cUtil.array_setInt(s_recordData, RECORD_ENDLESS_HEROS_SCORE_INTARRAY + i * 4, s_nEndlessHerosScore[i]);
			cUtil.array_setInt(s_recordData, RECORD_TIME_HEROS_SCORE_INTARRAY + i * 4, s_nTimeHerosScore[i]);
			cUtil.array_setInt(s_recordData, RECORD_ITEM_HEROS_SCORE_INTARRAY + i * 4, s_nItemHerosScore[i]);
		}
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}
	
	/**
	 * Writes the three shop counts and the gold, then the record.
	 */
	public static void saveShop() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_ENDLESS_INT, s_nShopItemNumEndless);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_TIME_INT, s_nShopItemNumTime);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_ITEM_INT, s_nShopItemNumItem);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_MONEY_INT, s_money);
		cUtil.record_recordStore(RECORD_FILENAME, s_recordData, true);
	}

	private static void ShowNotEnoughGold() {
		new AlertDialog.Builder(MidletBridge.instance)
		.setTitle("Failed to get items")
		.setMessage("There is not enough gold")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).show();
	}
	/**
	 * Pauses the level by switching to state 17 before showing the no-items dialog; ok then opens
	 * the shop item's purchase dialog.
	 */
	private static void BuyItemInGame(final int type) {
		setGameState(17);
		
		new AlertDialog.Builder(MidletBridge.instance)
		.setTitle("Failed to use")
		.setMessage("There is not enough items")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShowItemDetail(type);
			}
		}).create().show();
	}
	
	/**
	 * Continue board shown after failing. It removes all ninjas, opens the board with slide speed
	 * 20 and height speed 40, and shows the mode's title, the matching shop item with its count
	 * and a give-up button. The item continues the level when it can be used, or opens buyItem
	 * when none are left; the give-up button goes to the fail sequence, state 21.
	 */
	private static void UpdateLevelFailPre() {
		cNinja.DeleteAllNinjas();
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		cNinja.paintActiveNinjas(s_g, false);
		drawMapFront();
		cNinja.paintActiveNinjas(s_g, true);
		// Closing: shrink the board body first, then slide the board up; opening does the reverse
		if(s_nMenuScrollClose) {
			if(s_nMenuScrollH > 0) {
				s_nMenuScrollH -= 40;
				if(s_nMenuScrollH < 0) {
					s_nMenuScrollH = 0;
				}
			}else {
				s_nMenuScrollH = 0;
				if(s_nMenuScrollY > -70) {
					s_nMenuScrollY -= 20;
					if(s_nMenuScrollY < -70) {
						s_nMenuScrollY = -70;
					}
				}else {
					s_nMenuScrollY = -70;
				}
			}
		}else {
			if(s_nMenuScrollY < 0) {
				s_nMenuScrollY += 20;
				if(s_nMenuScrollY > 0) {
					s_nMenuScrollY = 0;
				}
			}else {
				s_nMenuScrollY = 0;
				if(s_nMenuScrollH < 300) {
					s_nMenuScrollH += 40;
					if(s_nMenuScrollH > 300) {
						s_nMenuScrollH = 300;
					}
				}else {
					s_nMenuScrollH = 300;
				}
			}
		}
		
		int y = s_nMenuScrollY;
		if(s_gameImages[119] != null) {
			cGraphic.drawImage(s_g, s_gameImages[119], 400, y, 17);
			y += s_gameImages[119].getHeight();
		}
		if(s_gameImages[122] != null) {
			cGraphic.drawImage(s_g, s_gameImages[122], 400, y, 17);
			y += s_gameImages[122].getHeight();
			cGraphic.drawImage(s_g, s_gameImages[122], 400, y + s_nMenuScrollH, 17);
		}
		cGraphic.setClip(s_g, 0, y, SCREEN_W, s_nMenuScrollH);
		if(s_gameImages[117] != null) {
			int imageh = s_gameImages[117].getHeight();
			for(int currenth=0;currenth<=s_nMenuScrollH;currenth+=imageh) {
				cGraphic.drawImage(s_g, s_gameImages[117], 400, y + currenth, 17);
			}
		}
		if(s_gameImages[118] != null) {
			cGraphic.drawImage(s_g, s_gameImages[118], 400, y, 17);
			cGraphic.drawImage(s_g, s_gameImages[118], 400, y + s_nMenuScrollH, 33);
		}
		if(s_nLevelType == 1) {
			cGraphic.drawImage(s_g, s_gameImages[294], 400, 120, 17);
			// Anchor 40 has bits 0x20 and 8, so drawBeautyNum places the count by its bottom-right
			// corner at 345, 326; the hit box below treats the item the same way, with its
			// bottom-right corner at 360, 330.
			cGraphic.drawImage(s_g, s_gameImages[241], 360, 330, 40);
			if(s_gameImages[276] != null) {
				drawBeautyNum(s_g, s_nShopItemNumEndless, 345, 326, 40, 276);
			}
		}else if(s_nLevelType == 2) {
			cGraphic.drawImage(s_g, s_gameImages[295], 400, 120, 17);
			cGraphic.drawImage(s_g, s_gameImages[243], 360, 330, 40);
			if(s_gameImages[276] != null) {
				drawBeautyNum(s_g, s_nShopItemNumTime, 345, 326, 40, 276);
			}
		}else if(s_nLevelType ==3) {
			cGraphic.drawImage(s_g, s_gameImages[303], 400, 90, 17);
			cGraphic.drawImage(s_g, s_gameImages[242], 360, 330, 40);
			drawBeautyNum(s_g, s_nShopItemNumItem, 345, 326, 40, 276);
		}
		cGraphic.drawImage(s_g, s_gameImages[296], 440, 330, 36);
		cGraphic.setClip(s_g, 0, 0, SCREEN_W, SCREEN_H);
		int nWidth2 = s_gameImages[296].getWidth();
		int nHeight2 = s_gameImages[296].getHeight();
		// The give-up button is tested as a box whose bottom-left corner is 440, 330.
		if(cPaint.isPointerPressed(440, 330 - nHeight2, nWidth2, nHeight2)) {
			setGameState(21);
			return;
		}
		int nWidth3 = s_gameImages[241].getWidth();
		int nHeight3 = s_gameImages[241].getHeight();
		// The item hit box uses image 241's size for every mode.
		if(cPaint.isPointerPressed(360 - nWidth3, 330 - nHeight3, nWidth3, nHeight3)) {
			if(s_nLevelType == 1) {
				// Endless continues only when an item is held and lives are below 3; holding items
				// with 3 lives makes the press do nothing.
				if(s_nShopItemNumEndless > 0 && s_nLife < 3) {
					addLife(1);
					addShopItem(0, -1);
					s_bFail = false;
					setGameState(20);
				}else if(s_nShopItemNumEndless <= 0) {
					buyItem(0);
				}
			}else if(s_nLevelType == 2) {
				if(s_nShopItemNumTime > 0) {
					addTime(20);
					addShopItem(1, -1);
					s_bFail = false;
					setGameState(20);
				}else if(s_nShopItemNumTime <= 0) {
					buyItem(1);
				}
			}else if(s_nLevelType == 3) {
				// Item mode offers only a purchase here.
				buyItem(2);
			}
		}
	}
	
	/**
	 * Reads the unlock of the given mode type from the activity's private preferences under
	 * level_type_ plus the type, false when never stored.
	 */
	private static boolean CheckLevelLock(int type) {
		SharedPreferences sp = MidletBridge.instance.getPreferences(0);
		boolean returnVel = sp.getBoolean("level_type_" + type, false);
		return returnVel;
	}
	
	/**
	 * Offers a mode unlock for 1000 gold, with title and text from row type of
	 * MENU_LEVEL_TYPE_LOCK_INFO. On ok with enough gold it commits the preference, takes and saves
	 * the gold and sets the cached flag, so the level menu unlocks at once.
	 */
	private static void PayForUnlockLevel(final int type) {
		AlertDialog alert = new AlertDialog.Builder(MidletBridge.instance)
		.setTitle(MENU_LEVEL_TYPE_LOCK_INFO[type][0])
		.setMessage(MENU_LEVEL_TYPE_LOCK_INFO[type][1] + "\n" + "1000 golds")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(checkPay(1000, 4 + type)) {
					SharedPreferences sp = MidletBridge.instance.getPreferences(0);
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("level_type_" + type, true);
					editor.commit();
					cGame.s_money -= 1000;
					cGame.saveShop();
					if(type==1) {
						EndlessModeUnlock = true;
					}else if(type==2) {
						ItemModeUnlock = true;
					}
				}
			}
		}).setNegativeButton("cancel", null).create();
		alert.show();
	}
	
	/**
	 * Draws three buttons along the bottom, at the screen centre and 184 pixels to either side,
	 * and tests 144 by 54 boxes centred on each: the middle opens weapon options, the left map
	 * options and the right the shop.
	 */
	private static void DrawBottomMenu() {
		int x = SCREEN_W_HALF, y = SCREEN_H - s_gameImages[301].getHeight() - 10;
		cGraphic.drawImage(s_g, s_gameImages[301], x, y, 17);
		cGraphic.drawImage(s_g, s_gameImages[300], x - 144 - 40, y, 17);
		cGraphic.drawImage(s_g, s_gameImages[302], x + 144 + 40, y, 17);
		x -= 72;
		if(cPaint.isPointerPressed(x, y, 144, 54)) {
			s_nMenuOptionType = 1;
			setGameState(12);
		}
		x -= 144 + 40;
		if(cPaint.isPointerPressed(x, y, 144, 54)) {
			s_nMenuOptionType = 0;
			setGameState(12);
		}
		x += 144 + 40 + 144 + 40;
		if(cPaint.isPointerPressed(x, y, 144, 54)) {
			setGameState(14);
		}
	}
	
	/**
	 * Loads the image set of the given map; the ids must match loadImages for the play state and
	 * FreePreviousBack.
	 */
	private static void LoadCurrentBack(int type) {
		switch (type) {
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
		default:
			break;
		}
	}
	
	/**
	 * Frees the image set of the given map, the counterpart of LoadCurrentBack.
	 */
	private static void FreePreviousBack(int type) {
		switch (type) {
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
		default:
			break;
		}
	}
}
