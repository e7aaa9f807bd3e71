package com.ixmeria.game;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.MidletBridge;

public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN {

	public static int s_nLevelType;	        // current level type
	
	public static int s_nMenuItemCur;		// current main-menu item
	public static int s_nScore;				// current score
	public static int s_nScoreAim;
	public static int s_nTime;				// current time (for the timed level)
	public static int s_nLife;				// current lives
	public static int s_nKillNumTotal;		// total number of Ninjas killed
	
	public static int s_ncurPlayerRanking;  // current player rank
	public static boolean s_bNewPlayer;
	
	public static int s_nScoreMax;			// current highest score
	public static int s_nScoreMaxEndless;
	public static int s_nScoreMaxTime;
	public static int s_nScoreMaxItem;
	public static int s_nScoreTotal;		// total score
	public static int s_nKillNumEndlessBaby;	// number of baby Ninjas killed in the endless level
	public static boolean s_bLevelUsedShopItem;    // whether an item purchased from the shop is used in the current level
	public static boolean s_bFail;
	
	public static int s_nLevelEndlessDateIDCur;
	public static int s_nLevelTimeDateIDCur;
	
	public static int s_nShopItemNumEndless;//无限模式道具数量
	public static int s_nShopItemNumTime;//时间模式道具数量
	public static int s_nShopItemNumItem;//道具模式道具数量
	public static int s_money;
    public static int s_backID;
    public static int s_weaponID;
    public static int s_type;
    
	public static byte [][]s_nEndlessHerosName;
	public static int []s_nEndlessHerosScore;
	public static byte [][]s_nTimeHerosName;
	public static int []s_nTimeHerosScore;
	public static byte [][]s_nItemHerosName;
	public static int []s_nItemHerosScore;
	
	public static int s_nLevelMap;	// current map number
	public static byte []s_nOptionMapLock;	// map lock state
	public static byte []s_nOptionWeaponLock;	// weapon lock state
	public static byte []s_nOptionMapBuy;
	public static byte []s_nOptionWeaponBuy;
	
	public static int []s_nItemmodeTime;
	public static int []s_nItemmodeTitle;
	public static int s_nItemmodeNum;
	
	public static Graphics s_g;
	public static Image []s_gameImages;
	public static cSound []s_gameSounds;
	
	public static final String ITEM_INTRO[];
	public static final String ITEM_NAME[];
	
	public static final int ITEM_ICON[];
	
	/** draws the shop item of the current level type, active or greyed out, with its count */
	public static void drawShopItem()
	{
		switch(s_nLevelType)
		{
		case 1:
			// The active icon shows only while items remain and none has been used this level. The
			// count is drawn either way.
			if(s_nShopItemNumEndless>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[72]!=null)
					cGraphic.drawImage(s_g, s_gameImages[72], 70, 410, 3);
			}else if(s_gameImages[73]!=null)
				cGraphic.drawImage(s_g, s_gameImages[73], 70, 410, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumEndless, 90, 430, 20, 276);
			break;
		case 2:
			if(s_nShopItemNumTime>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[76]!=null)
					cGraphic.drawImage(s_g, s_gameImages[76], 70, 410, 3);
			}else if(s_gameImages[77]!=null)
				cGraphic.drawImage(s_g, s_gameImages[77], 70, 410, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumTime, 90, 430, 20, 276);
			break;
		case 3:
			if(s_nShopItemNumItem>0 && !s_bLevelUsedShopItem)
			{
				if(s_gameImages[74]!=null)
					cGraphic.drawImage(s_g, s_gameImages[74], 70, 410, 3);
			}else if(s_gameImages[75]!=null)
				cGraphic.drawImage(s_g, s_gameImages[75], 70, 410, 3);
			if(s_gameImages[276]!=null)
				drawBeautyNum(s_g, s_nShopItemNumItem, 90, 430, 20, 276);
			break;
		}
	}
	
	/**
	 * The dialog listener reads s_type when ok is pressed, so a later buyItem call before that
	 * press changes which item is added. The money check runs here, before the dialog opens, and
	 * ok then deducts 200 gold and adds 5 items.
	 */
	public static void buyItem(int type)
	{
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
						addShopItem(s_type, 5);
				}
			})
	   .setNegativeButton("cancel", null)
	   .show();
			
	
		}
	
	}
	private static void ShowItemDetail(final int type){
		new AlertDialog.Builder(MidletBridge.instance)
		.setIcon(ITEM_ICON[type])
		.setTitle(ITEM_NAME[type])
		.setMessage(ITEM_INTRO[type]+"\n200 golds")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Here the money check runs only when ok is pressed, so the pay page opens after
				// the dialog instead of before it.
				if(checkPay(200, type)){
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					addShopItem(type, 5);
				}
			}
		}).setNegativeButton("cancel", null)
		.show();
		
		
	}
	
	public static void buyBack(int id)
	{
		s_backID=id;
		if(checkPay(200,4)){
			new AlertDialog.Builder(MidletBridge.instance).setMessage("get new background\n200 golds")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				
				// The listener acts on s_nMenuItemCur as it is when ok is pressed. Lock state 2
				// becomes 1 on purchase, and the bought map also becomes the selected one.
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
	
	public static void buyWeapon(int id)
	{
		s_weaponID=id;
		if(checkPay(200,3)){
			new AlertDialog.Builder(MidletBridge.instance).setMessage("get new weapon\n200 golds")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				
				// As with backgrounds, the purchase applies to s_nMenuItemCur at press time, and
				// the new weapon is also selected for both lines and particles.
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
	public static boolean checkPay(int money,int type){
		boolean canbuy=true;
		// Having exactly the price is enough. Falling short opens the pay page and returns false.
		if(s_money<money){
			cPapaya.showPapayaPayPage();
			canbuy=false;
		}
		
		else{
			canbuy=true;
		}
		return canbuy;
		
	}

	public static void addShopItem(int types,int num)
	{
		switch(types)
		{
		// A negative num consumes items and is clamped at 0. An unknown type still saves.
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
	 * Slot 0 of s_nItemmodeTime is the double-score effect, so 10 points count as 20. Only
	 * s_nScore is clamped at 0, and s_nScoreTotal can drop below it on negative input.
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
			// Advances at most one step per call and stays on the last entry once reached.
			if(s_nScore>=LEVEL_ENDLESS[s_nLevelEndlessDateIDCur][0])
			{
				s_nLevelEndlessDateIDCur++;
				if(s_nLevelEndlessDateIDCur>=LEVEL_ENDLESS.length)
					s_nLevelEndlessDateIDCur=LEVEL_ENDLESS.length-1;
			}
			break;
		case 2:	// timed level
			if(s_nScore>=s_nScoreAim)
			{
				// The aim grows by the next entry, e.g. aim 100 plus entry [50, t] gives 150 and t
				// more time. At the last entry that entry repeats for every further goal.
				s_nLevelTimeDateIDCur++;
				if(s_nLevelTimeDateIDCur>=LEVEL_TIME.length)
					s_nLevelTimeDateIDCur=LEVEL_TIME.length-1;
				s_nScoreAim+=LEVEL_TIME[s_nLevelTimeDateIDCur][0];
				addTime(LEVEL_TIME[s_nLevelTimeDateIDCur][1]);
				cEffect.createEffect(5,780, 70, 0, -2,LEVEL_TIME[s_nLevelTimeDateIDCur][1]);
				cSound.playSound(s_gameSounds[8], 0);
			}
			
			break;
		}
	}

	public static void addLife(int value)
	{	
		// lives are not counted in the timed level
		if(s_nLevelType!=2)
		{
			s_nLife+=value;
			// Lives stay within 0..3, and reaching 0 marks the level failed. The sound still plays
			// for a gain in the timed level.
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
	
	public static void addTime(int time)
	{
		s_nTime+=time;
		if(s_nTime<0)
			s_nTime=0;
		// Only gains show the floating effect and sound, and time never goes below 0.
		if(time>0)
		{
			cEffect.createEffect(5, 780, 70, 0, -2,time);
			cSound.playSound(s_gameSounds[8], 0);
		}
	}
	public static void addItemMode(int itemmode,boolean minus)
	{
		if(minus==true)
		{
			s_nItemmodeTime[itemmode]=0;
			if(s_nItemmodeNum>0)
			{
				int d=-1;
				// d ends at the last match. Removing shifts later titles left and fills the tail
				// with -1, e.g. [2,0,1] minus 0 gives [2,1,-1].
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
			// When all ITEMS.length slots are taken, nothing changes, not even the timer of an
			// active effect. An active effect is not listed twice, but its timer restarts: 480 if
			// a shop item was used this level, else 300.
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
		// Each table holds 5 entries in descending score order. A slot counts as empty when the
		// first two name bytes are 0. An equal score goes above the existing one, and the fifth
		// entry is dropped on shift. A score below five filled entries leaves every table and
		// s_ncurPlayerRanking unchanged.
		if(s_bNewPlayer)
		{
			// insert the new score into the matching hero table
			switch(leveltype)
			{
			case 1:
				for(i=0;i<5;i++)
				{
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
	
	// offsets in the save record
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY;
	public static final int RECORD_OPTION_MAP_BYTEARRAY_BUY;
	public static final int RECORD_OPTION_WEAPON_BYTEARRAY_BUY;
	
	public static final int RECORD_ENDLESS_HEROS_SCORE_INTARRAY;
	public static final int RECORD_TIME_HEROS_SCORE_INTARRAY;
	public static final int RECORD_ITEM_HEROS_SCORE_INTARRAY;
	
	public static final int RECORD_ENDLESS_HEROS_NAME_BYTEARRAY;
	public static final int RECORD_TIME_HEROS_NAME_BYTEARRAY;
	public static final int RECORD_ITEM_HEROS_NAME_BYTEARRAY;
	
	// store the number of shop items
	public static final int RECORD_SHOP_ITEM_ENDLESS_INT;//无限模式道具
	public static final int RECORD_SHOP_ITEM_TIME_INT;//时间模式道具
	public static final int RECORD_SHOP_ITEM_ITEM_INT;//道具模式道具
	public static final int RECORD_SHOP_MONEY_INT;
	public static byte []s_recordData;
	public static void loadScore(){
		cUtil.system_print("load game");
		
		// load the score data
		cUtil.record_recordStore("/ninja.sav", s_recordData, false);
		// Record layout: three mode best scores at 0, 4 and 8, total score at 12, kills at 16,
		// baby kills at 20, then map at byte 24, weapon at 25 and map locks from 26.
		s_nScoreMaxEndless=cUtil.array_getInt(s_recordData , 0);
		s_nScoreMaxTime=cUtil.array_getInt(s_recordData , 4);
		s_nScoreMaxItem=cUtil.array_getInt(s_recordData , 8);
		s_nScoreTotal=cUtil.array_getInt(s_recordData , 12);
		s_nKillNumTotal=cUtil.array_getInt(s_recordData, 16);
		s_nKillNumEndlessBaby=cUtil.array_getInt(s_recordData, 20);
	}
	
	
	public static void loadOption() {
		cUtil.system_print("load game");

		// read the option data: map, weapon, lock and purchase states
		cUtil.record_recordStore("/ninja.sav", s_recordData, false);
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
	
	public static void loadHeros() {
		cUtil.system_print("load game");
		
		// load all score data
		cUtil.record_recordStore("/ninja.sav", s_recordData, false);
		for(int i=0;i<5;i++){
			for(int j=0;j<20;j++)
			{
				// Names take 20 bytes per entry and scores 4 bytes, so entry 2 starts 40 bytes and
				// 8 bytes past each base.
				s_nEndlessHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_ENDLESS_HEROS_NAME_BYTEARRAY+i*20+j);
				s_nTimeHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_TIME_HEROS_NAME_BYTEARRAY+i*20+j);
				s_nItemHerosName[i][j]=cUtil.array_getByte(s_recordData,RECORD_ITEM_HEROS_NAME_BYTEARRAY+i*20+j);
			}
			s_nEndlessHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_ENDLESS_HEROS_SCORE_INTARRAY+i*4);
			s_nTimeHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_TIME_HEROS_SCORE_INTARRAY+i*4);
			s_nItemHerosScore[i]=cUtil.array_getInt(s_recordData, RECORD_ITEM_HEROS_SCORE_INTARRAY+i*4);
		}
	}
	public static void loadShop() {
		cUtil.system_print("load game");
		// read the number of shop items and the money
		cUtil.record_recordStore("/ninja.sav", s_recordData, false);
		s_nShopItemNumEndless=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_ENDLESS_INT);
		s_nShopItemNumTime=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_TIME_INT);
		s_nShopItemNumItem=cUtil.array_getInt(s_recordData,RECORD_SHOP_ITEM_ITEM_INT);

		s_money = cUtil.array_getInt(s_recordData,RECORD_SHOP_MONEY_INT);
	}
	/**
	 * Writes s_nScoreMax, so the caller must set it to this mode's score first. Endless uses
	 * offset 0, time 4 and item 8.
	 */
	public static void saveScoreMaxEndless(){
		cUtil.system_print("save game");

		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 0, s_nScoreMax);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	public static void saveScoreMaxTime(){
		cUtil.system_print("save game");
		
		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 4, s_nScoreMax);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	public static void saveScoreMaxItem(){
		cUtil.system_print("save game");

		// save the corresponding score data
		cUtil.array_setInt(s_recordData, 8, s_nScoreMax);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	

	
}
