package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.R;

public class cGame implements DEF_SYS,DEF_POS,DEF_DESIGN
{
	/* Global Members */
	/* 全局组件 *///系统状态变量设置
	public static Graphics		s_g;
	public static Graphics		s_gBackup;
	public static int			s_nGameState;
	/**
	 * Lets the option and level screens return to the state they were opened from.
	 */
	public static int			s_nGameStatePrev;//用于返回选项/关卡界面时知道它的上一状态
	public static boolean		s_bNewPlayer;
	public static int			s_nDemoTime;
	/* Menu Members */
	/* 菜单变量 */
	public static int			s_nMenuItemCur;                               //当前按键指向Item
	public static int			s_nMenuPressEffectStep;
	public static int			s_nMenuBackX;//用于记录菜单界面背景的X坐标
	public static int			s_nMenuScrollSelectFrame;
	public static int			s_nMenuHerosType;
	public static int			s_nMenuOptionType;
	public static int			s_nMenuScrollY;
	public static int			s_nMenuScrollH;
	public static boolean		s_nMenuScrollClose				= false;
	/* Record Members */
	/* 游戏记录变量 */
	public static boolean		s_bMusicOn						= true;
	public static boolean		s_bSoundOn						= true;
	public static boolean		s_bViborOn						= true;
	public static int			s_nKillNumTotal;
	public static int			s_nKillNumEndlessBaby;
	public static int			s_nScoreTotal;
	public static int			s_nScoreMax;
	public static int			s_nScoreMaxEndless;
	public static int			s_nScoreMaxTime;
	public static int			s_nScoreMaxItem;
	public static int			s_nShopItemNumEndless;
	public static int			s_nShopItemNumTime;
	public static int			s_nShopItemNumItem;
	public static int			s_money;
	public static int			s_weaponID;
	public static int			s_ncurPlayerRanking;
	public static String		s_sPlayerName					= "player";
	// endless heroes information
	public static byte[][]		s_nEndlessHerosName				= new byte[5][20];
	public static int[]			s_nEndlessHerosScore			= new int[5];
	// time heroes information
	public static byte[][]		s_nTimeHerosName				= new byte[5][20];
	public static int[]			s_nTimeHerosScore				= new int[5];
	// item heroes information
	public static byte[][]		s_nItemHerosName				= new byte[5][20];
	public static int[]			s_nItemHerosScore				= new int[5];
	//option information
	public static byte[]        s_nOptionMapLock                = new byte[OPTION_MAP.length];
	public static byte[]        s_nOptionWeaponLock             = new byte[OPTION_WEAPON.length];
	public static byte[]        s_nOptionMapBuy                 = new byte[OPTION_MAP.length];
	public static byte[]        s_nOptionWeaponBuy              = new byte[OPTION_WEAPON.length];
	
	/**
	 * Row 0 holds the weapon unlock messages and row 1 the background unlock messages, four of
	 * each.
	 */
	private final static String [][] MAP_INFO = {{"new weapon：kagenui","new weapon：masamune","new weapon：muramasa","new weapon：osahune"},
	                                     {"new background：sunset","new background：moon","new background：bamboo","new background：desert"}};
    //game item information array
    public static int[] s_nItemmodeTitle=new int[ITEMS.length];
	public static int[] s_nItemmodeTime=new int[ITEMS.length];
	// Enemy Generate Members
	public static int			s_nScore;
	public static int			s_nScoreAim,					s_nScoreShow;
	public static int			s_nKillNum;
	public static int			s_nLostNum;
	public static int			s_nLife,						s_nComboNum;
	public static int			s_nTime;
	public static int			s_type;
	public static boolean		s_bFail;
	public static boolean		s_bLevelNeedPause;
	public static boolean		s_bNewRecord;
	public static int			s_nItemmodeNum;
	public static boolean		s_nItemmodeSkillKill;
	public static boolean		s_bLevelUsedShopItem;
	public static int			s_nLevelItemDateIDCur;
	public static int			s_nLevelEndlessPreStep;
	public static int			s_nLevelEndlessDateIDCur;
	public static int			s_nLevelTimeDateIDCur;
	public static int			s_nLevelType;
	public static int			s_nLevelMap;
	public static int			s_nOptionItemUnLockID;
	public static int			s_nOptionItemUnLockType;
	public static int			s_nOptionItemUnLockTime;
	public static int			s_backID;                              // background ID
	/* Map Members */
	public static final int		MAP_CLOUD_NUM					= 3;
	public static int[]			s_nMapCloudX					= new int[MAP_CLOUD_NUM];
	public static int[]			s_nMapCloudY					= new int[MAP_CLOUD_NUM];
	public static int[]			s_nMapCloudVX					= new int[MAP_CLOUD_NUM];
	public static int[]			s_nMapCloudImageID				= new int[MAP_CLOUD_NUM];
	public static int			s_nMapX							= 0;
	public static int			s_nMapY							= 0;
	public static int			s_nMap1Frameid					= 0;
	public static int			s_nMap2Frameid					= 0;
	public static int			s_nMap3Frameid					= 0;
	public static int			s_nMap4Frameid					= 0;
	public static int			s_nMap3FrontX;
	public static int			s_nMap4LeaveGrassFrame;
	public static int			s_nMap5BackDustX;
	/* Shop Item Information */
	public static final String[] ITEM_INTRO = {"Add 1 Heart in classic mode", "Add 20 seconds in time mode",
	                                           "get more effective time of each item in item mode", "get new weapon", "get new background",
	                                           "unlock classic mode", "unlock item mode"};
	public static final String[] ITEM_NAME = {"Recovery", "Overtime", "Extension", "weapon", "background", "new mode", "new mode"};
	/**
	 * Entries line up by index with ITEM_NAME and ITEM_INTRO; the weapon and background entries
	 * are -1, and the last two items have no entry here.
	 */
	public static final int[] ITEM_ICON = {R.drawable.level_shop_endless_a, R.drawable.level_shop_time_a,
	                                       R.drawable.level_shop_item_a, -1, -1};
	// Resources
	/* 资源 */
	public static Image[]       s_gameImages		                   = null;
	public static final String	RECORD_FILENAME		                  = "/ninja.sav";
	public static final int		GAMEINIT_STEP_FIRST					= 1,
			                    GAMEINIT_STEP_LOAD_SAVE				= 2,
			                    GAMEINIT_STEP_LOAD_STRING	      	   = 3,
			                    GAMEINIT_STEP_LOAD_SOUND			    = 4;
	
	public static byte 	s_nGameInitStep;
	
	public static cSound[] 		s_gameSounds							= null;//音效组
	/*Cut info*/
	public static int s_nRectBeCutedX1, s_nRectBeCutedY1, s_nRectBeCutedX2, s_nRectBeCutedY2;
	
	/*Player Information*///记录数据中各项的偏移
	public static final int RECORD_KILLNUM_TOTAL_INT    = 16;//4
	public static final int RECORD_KILLNUM_ENDLESSBABY_INT  =RECORD_KILLNUM_TOTAL_INT+4;//20
	public static final int RECORD_SCORE_TOTAL_INT    = 12;//4
	public static final int RECORD_SCORE_MAX_ENDLESS_INT  = 0;//4
	public static final int RECORD_SCORE_MAX_TIME_INT        = 4;//4
	public static final int RECORD_SCORE_MAX_ITEM_INT  = 8;//4
	
	public static final int RECORD_MAP_BYTE     = 24;//1
	public static final int RECORD_LIGHT_BYTE     = RECORD_MAP_BYTE+1;//1
	public static final int RECORD_OPTION_MAP_BYTEARRAY=26;
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY =RECORD_OPTION_MAP_BYTEARRAY+OPTION_MAP.length;
	public static final int RECORD_OPTION_MAP_BYTEARRAY_BUY=RECORD_OPTION_WEAPON_BYTEARRAY+OPTION_WEAPON.length;
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY_BUY =RECORD_OPTION_MAP_BYTEARRAY_BUY+OPTION_MAP.length;
	/**
	 * Each hero table stores five 4-byte scores, so it takes 20 bytes; with empty option arrays
	 * this block would start at offset 26.
	 */
	public static final int RECORD_ENDLESS_HEROS_SCORE_INTARRAY = RECORD_OPTION_WEAPON_BYTEARRAY_BUY+OPTION_WEAPON.length;//20
	public static final int RECORD_TIME_HEROS_SCORE_INTARRAY =RECORD_ENDLESS_HEROS_SCORE_INTARRAY+20;//20
	public static final int RECORD_ITEM_HEROS_SCORE_INTARRAY =RECORD_TIME_HEROS_SCORE_INTARRAY+20;//20
	/**
	 * Each name table is 5 rows of 20 bytes, 100 bytes in all, matching the size of
	 * s_nEndlessHerosName and its siblings.
	 */
	public static final int RECORD_ENDLESS_HEROS_NAME_BYTEARRAY =RECORD_ITEM_HEROS_SCORE_INTARRAY+20;//100
	public static final int RECORD_TIME_HEROS_NAME_BYTEARRAY =RECORD_ENDLESS_HEROS_NAME_BYTEARRAY+100;//100
	public static final int RECORD_ITEM_HEROS_NAME_BYTEARRAY =RECORD_TIME_HEROS_NAME_BYTEARRAY+100;//100
	public static final int RECORD_SHOP_ITEM_ENDLESS_INT=RECORD_ITEM_HEROS_NAME_BYTEARRAY+100;//4
	public static final int RECORD_SHOP_ITEM_TIME_INT=RECORD_SHOP_ITEM_ENDLESS_INT+4;//4
	public static final int RECORD_SHOP_ITEM_ITEM_INT=RECORD_SHOP_ITEM_TIME_INT+4;//4
	public static final int RECORD_SHOP_MONEY_INT=RECORD_SHOP_ITEM_ITEM_INT+4;//4
	/**
	 * The record size is the last offset plus its 4-byte int, so any new field must be appended
	 * before this line and the offsets after it shifted.
	 */
	public static final int RECORD_SIZE =RECORD_SHOP_MONEY_INT+4;
	public static byte []s_recordData=new byte[RECORD_SIZE];
	//new game
	public static boolean s_isNewGame=false;
	//判断解锁模式
	private static boolean EndlessModeUnlock=false;
	private static boolean ItemModeUnlock=false;
	public static void initGame()
	{
		// Set State
		setGameState(0);
	}
	
	/**
	 * The state handler runs first; the pointer light and effects are updated and painted after
	 * it, so they draw on top of every screen.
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
	 * Images of the state being left are freed before the switch, and images of the new state are
	 * loaded only after the GC hint, so both sets are never held together.
	 */
	public static void setGameState(int state)
    {
	    // Safe Free Upper Scene Resources
	    freeImages(s_nGameState);
	    
	    switch (state) {
		    case 3: 
		    	cSound.playSound(s_gameSounds[0], 0);
			    break;
		    case 11: 
		    	cSound.stopSound(s_gameSounds[1]);
		    	cSound.playSound(s_gameSounds[0], 0);
		    	freeLevelImages();
		    	break;
		    case 16: 
		    	EndlessModeUnlock = CheckLevelLock(1);
		    	ItemModeUnlock = CheckLevelLock(2);
		    	break;
			case 20: 
				freeMenuImages();
				cSound.stopSound(s_gameSounds[0]);
				cSound.playSound(s_gameSounds[1], 0);
				// Clouds are randomized only when entering from state 16; entering state 20 from
				// any other state keeps the current clouds.
				if(s_nGameState == 16)
				{
					// Randomize the clouds of the chosen map
					for (int i = 0; i<s_nMapCloudImageID.length; ++i) 
	                {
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
		                        // Map 2 gets -1 instead of a cloud image ID.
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
	        // Every transition resets the init step and all menu cursor and scroll values, so each
	        // screen starts from its first frame.
	        s_nGameInitStep = 0;
	        s_nMenuItemCur=0;
	        s_nMenuPressEffectStep=0;
	        s_nMenuBackX=0;
	        s_nMenuScrollSelectFrame=0;
	        // The menu scroll starts 70 pixels above the top edge.
	        s_nMenuScrollY=-70;
	        s_nMenuScrollH=0;
	        s_nMenuScrollClose=false;
	    
	    // The previous state must be saved before the state is overwritten, or it would equal the
	    // new state.
	    s_nGameStatePrev=s_nGameState;
			s_nGameState = state;
	    
	    cPaint.s_nFrameCount = 0;
	    cPaint.clearKey();
	    
	    cUtil.system_gc();
	    loadImages(s_nGameState);
	}

	private void 切割判定() {
	}

	/**
	 * Returns true when the rectangle is cut and stores the cut line's endpoints in
	 * s_nRectBeCuted*. The drag point is tested first; the pointer-light trail is used only when
	 * the drag point misses.
	 */
	public static boolean checkRectBeCuted(int x, int y, int w, int h)
	{
		byte flag=0;
		// The drag point must lie inside the 800x480 screen as well as the rectangle; the cut runs
		// from the previous drag point to the current one.
		if (cPaint.s_nPointerDragedX >= 0 && cPaint.s_nPointerDragedY >= 0 && cPaint.s_nPointerDragedX <= 800 && cPaint.s_nPointerDragedY <= 480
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
			// The trail is used only when its top node exists, links to a next node and has a
			// positive bulk.
			if (cPointerLight.s_nNodeIDTop>=0&&cPointerLight.s_pointerLight[cPointerLight.s_nNodeIDTop].m_nNodeIDNext>=0&&cPointerLight.s_pointerLight[cPointerLight.s_nNodeIDTop].m_nNodeBulk>0)
		    {
		        int id=cPointerLight.s_nNodeIDTop;
		        int x1=cPointerLight.s_pointerLight[id].m_nNodeX,y1=cPointerLight.s_pointerLight[id].m_nNodeY;
		        int x2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeX,y2=cPointerLight.s_pointerLight[cPointerLight.s_pointerLight[id].m_nNodeIDNext].m_nNodeY;
				int num=cUtil.math_calLineRectIntersectPoint(x1, y1,x2, y2, x, y, w, h);
		        if (num<1)
		        {
		            // This loop body runs at most once, and a cut needs at least two intersection
		            // points.
		            for (int i=0; i<1; i++) 
		            {
		                id=cPointerLight.s_pointerLight[id].m_nNodeIDNext;
		                if (cPointerLight.s_pointerLight[id].m_nNodeIDNext<0) 
		                {
		                    break;
		                }
		                num+=cUtil.math_calLineRectIntersectPoint(x1, y1, x2, y2, x, y, w, h);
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
		        // The endpoints come from the intersection points stored by the call above.
		        s_nRectBeCutedX1 = cUtil.s_nIntersectPointX[0];
				s_nRectBeCutedY1 = cUtil.s_nIntersectPointY[0];
				s_nRectBeCutedX2 = cUtil.s_nIntersectPointX[1];
				s_nRectBeCutedY2 = cUtil.s_nIntersectPointY[1];
				flag=1;
		    }
		}

		return flag!=0;
	}
	
	public static void addCutEffect(int x, int y) 
	{
		cEffect.createEffect(14, x, y, 0, 0, 0);
	}

	private void 暂停恢复声音() {
	}

	/**
	 * Loops over SOUND_NAME.length, so s_gameSounds must hold at least that many entries once it
	 * is non-null. The null check covers calls made before the sounds are loaded.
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
}
