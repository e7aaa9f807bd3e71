package com.ixmeria.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.MidletBridge;

public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN{

	public static Graphics		s_g;
	public static int			s_nLevelType;
	public static int			s_nLevelMap;
	public static Image[]		s_gameImages;
	public static boolean		s_bFail;
	public static int			s_nMenuOptionType;
	
	public static boolean		s_nMenuScrollClose;
	/**
	 * Body height, from 0 when closed to 300 when open, changed by 40 per frame.
	 */
	public static int			s_nMenuScrollH;
	/**
	 * Board offset, from -70 to 0, changed by 20 per frame.
	 */
	public static int			s_nMenuScrollY;
	
	public static int			s_nScoreTotal;
	public static int			s_nKillNumTotal;
	public static int			s_nKillNumEndlessBaby;
	
	public static int			s_nLife;
	public static int			s_money;
	
	public static int			s_nShopItemNumEndless;
	public static int			s_nShopItemNumTime;
	public static int			s_nShopItemNumItem;

	public static byte[][]		s_nEndlessHerosName;
	public static int[]			s_nEndlessHerosScore;
	public static byte[][]		s_nTimeHerosName;
	public static int[]			s_nTimeHerosScore;
	public static byte[][]		s_nItemHerosName;
	public static int[]			s_nItemHerosScore;
	
	public static byte[]		s_nOptionMapLock;
	public static byte[]		s_nOptionWeaponLock;
	public static byte[]		s_nOptionMapBuy;
	public static byte[]		s_nOptionWeaponBuy;
	
	public static final int		RECORD_OPTION_WEAPON_BYTEARRAY;
	public static final int		RECORD_OPTION_MAP_BYTEARRAY_BUY;
	public static final int		RECORD_OPTION_WEAPON_BYTEARRAY_BUY;
	public static final int		RECORD_ENDLESS_HEROS_SCORE_INTARRAY;
	public static final int		RECORD_TIME_HEROS_SCORE_INTARRAY;
	public static final int		RECORD_ITEM_HEROS_SCORE_INTARRAY;
	public static final int		RECORD_ENDLESS_HEROS_NAME_BYTEARRAY;
	public static final int		RECORD_TIME_HEROS_NAME_BYTEARRAY;
	public static final int		RECORD_ITEM_HEROS_NAME_BYTEARRAY;
	
	public static final int		RECORD_SHOP_ITEM_ENDLESS_INT;
	public static final int		RECORD_SHOP_ITEM_TIME_INT;
	public static final int		RECORD_SHOP_ITEM_ITEM_INT;
	public static final int		RECORD_SHOP_MONEY_INT;
	
	public static byte[]		s_recordData;
	
	/**
	 * Each save method writes only its own field into s_recordData and then stores the whole
	 * buffer. Each store therefore also persists whatever the other save methods last put there.
	 * Score total is at byte 12, kill total at 16 and the endless kill count at 20, with int
	 * offsets stepping by four.
	 */
	public static void saveScoreTotal() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 12, s_nScoreTotal);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	
	public static void saveKillNumTotal() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 16, s_nKillNumTotal);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	
	public static void saveKillNumEndlessBaby() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, 20, s_nKillNumEndlessBaby);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	
	/**
	 * Map lock bytes start at 26, one per OPTION_MAP entry. Money is also written here, at the
	 * same offset saveShop uses.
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
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	
	/**
	 * Each hero table has 5 entries, each with a 20-byte name and one int score, and the scores
	 * are four bytes apart. Entry 2 uses name bytes base+40 to base+59 and its score sits at
	 * base+8.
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
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
	}
	
	public static void saveShop() {
		cUtil.system_print("save game");
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_ENDLESS_INT, s_nShopItemNumEndless);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_TIME_INT, s_nShopItemNumTime);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_ITEM_ITEM_INT, s_nShopItemNumItem);
		cUtil.array_setInt(s_recordData, RECORD_SHOP_MONEY_INT, s_money);
		cUtil.record_recordStore("/ninja.sav", s_recordData, true);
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
	private static void BuyItemInGame(final int type) {
		// Game state 17 is set before the dialog appears, and OK then opens the item detail for
		// the same type.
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
	
	private static void UpdateLevelFailPre() {
		cNinja.DeleteAllNinjas();
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		cNinja.paintActiveNinjas(s_g, false);
		drawMapFront();
		cNinja.paintActiveNinjas(s_g, true);
		// Closing: shrink the board body first, then slide the board up; opening does the reverse
		if(s_nMenuScrollClose) {
			// From fully open, H takes 8 frames to reach 0, because 300 falls in steps of 40 and
			// the last step is clamped. Y then takes 4 more frames: 0, -20, -40, -60, -70.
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
		// The clip keeps the body inside the H pixels between the two edge strips, so the last
		// tile cannot spill past the lower edge.
		cGraphic.setClip(s_g, 0, y, 800, s_nMenuScrollH);
		if(s_gameImages[117] != null) {
			int imageh = s_gameImages[117].getHeight();
			// The loop runs while currenth <= H, so the tiles reach the end of the body even when
			// H is not a multiple of the tile height. The clip above trims the overhang.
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
		int nWidth2 = s_gameImages[296].getWidth();
		int nHeight2 = s_gameImages[296].getHeight();
		// The hit box covers the image's size to the right of x 440 and above y 330.
		if(cPaint.isPointerPressed(440, 330 - nHeight2, nWidth2, nHeight2)) {
			setGameState(21);
		}
		int nWidth3 = s_gameImages[241].getWidth();
		int nHeight3 = s_gameImages[241].getHeight();
		// The hit box ends at (360, 330), so it lies to the left of and above that point.
		if(cPaint.isPointerPressed(360 - nWidth3, 330 - nHeight3, nWidth3, nHeight3)) {
			if(s_nLevelType == 1) {
				// With items left but three or more lives, a press does nothing: it neither spends
				// an item nor opens the shop.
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
				// Item mode never spends an item here; a press always goes to buyItem(2).
				buyItem(2);
			}
		}
	}
	
	private static boolean	EndlessModeUnlock;
	private static boolean	ItemModeUnlock;
	
	/**
	 * Returns the stored flag for the mode, which is false until PayForUnlockLevel has committed
	 * it.
	 */
	private static boolean CheckLevelLock(int type) {
		SharedPreferences sp = MidletBridge.instance.getPreferences(0);
		boolean returnVel = sp.getBoolean("level_type_" + type, false);
		return returnVel;
	}
	
	/**
	 * The unlock flag is kept in SharedPreferences, not in the save buffer, while the 1000 gold
	 * deduction is persisted through saveShop. Cancel only dismisses the dialog. Only types 1 and
	 * 2 also set the in-memory flags.
	 */
	private static void PayForUnlockLevel(final int type) {
		AlertDialog alert = new AlertDialog.Builder(MidletBridge.instance)
		.setTitle(MENU_LEVEL_TYPE_LOCK_INFO[type][0])
		.setMessage(MENU_LEVEL_TYPE_LOCK_INFO[type][1] + "\n" + "1000 golds")
		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(checkPay(1000, 4 + type)) {
					SharedPreferences sp = MidletBridge.instance.getPreferences(2);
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
	 * The three buttons sit 10 px above the bottom of a 480-high area. Their hit boxes are fixed
	 * at 144x54 rather than taken from the images, and are centred on the draw x positions 216,
	 * 400 and 584.
	 */
	private static void DrawBottomMenu() {
		int x = 400, y = 480 - s_gameImages[301].getHeight() - 10;
		cGraphic.drawImage(s_g, s_gameImages[301], x, y, 17);
		cGraphic.drawImage(s_g, s_gameImages[300], x - 144 - 40, y, 17);
		cGraphic.drawImage(s_g, s_gameImages[302], x + 144 + 40, y, 17);
		x -= 72;
		// The middle box starts at x 328, the left at 144 and the right at 512, so each step of x
		// moves by a button width plus the 40 px gap.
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
	 * These index ranges must match FreePreviousBack: type 0 is 80–88, 1 is 89–95, 2 is 96–98, 3
	 * is 99–105 and 4 is 106–113. Any other type loads nothing.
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
	 * Frees exactly the range that LoadCurrentBack loads for the same type.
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
