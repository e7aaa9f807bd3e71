package com.ixmeria.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.MidletBridge;

/**
 * Holds the level and menu state as static fields. Each update method below draws one frame and
 * handles that frame's input.
 */
public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN
{
	public static Graphics s_g;
	public static Image[] s_gameImages;

	public static int s_nScoreMax;
	public static int s_nScore;// 当前级分数
	public static int s_nLife;// 当前级生命
	public static int s_nTime;// 当前级时间
	/** 本关杀死的敌人数量 */
	public static int s_nKillNum;
	public static int s_nKillNumTotal;
	public static boolean s_bNewRecord;

	public static int s_nLevelType;
	public static int s_nMenuHerosType;
	public static cSound[] s_gameSounds;
	public static String s_sPlayerName = "player";

	public static int s_nShopItemNumEndless;
	public static int s_nShopItemNumTime;
	public static int s_nShopItemNumItem;
	/**
	 * Countdown in frames for each item-mode effect, indexed like ITEMS. While entry 1 is above
	 * zero the level timer is frozen, and entry 2 must be above zero for the skill button to
	 * respond.
	 */
	public static int[] s_nItemmodeTime;
	/**
	 * Set on the frame the skill button fires and cleared on the next one, so a press held across
	 * two frames triggers the skill only once.
	 */
	public static boolean s_nItemmodeSkillKill;
	
	/**
	 * 本关是否已使用道具模式的商店道具
	 */
	public static boolean s_bLevelUsedShopItem;// 默认false
	/**
	 * 置为true时，下一帧进入暂停菜单
	 */
	public static boolean s_bLevelNeedPause;// 默认false
	
	public static boolean s_bFail;

	/**
	 * Draw order matters: map back, rear ninjas, map front, then front ninjas, so the front layer
	 * sits between the two ninja passes.
	 */
	public static void updateLevel()
	{
		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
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
			cGraphic.drawImage( s_g, s_gameImages[1], 730, 410, 20 );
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
				if ( cPaint.isPointerPressed( 70, 410, 20 ) )
				{
					if ( s_nShopItemNumEndless > 0 )
					{
						// A refill is spent only when it can take effect. At three lives a press
						// does nothing and the stock stays the same.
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
				// One time unit lasts 20 frames. For example, a time of 30 runs out after 600
				// frames.
				if ( cPaint.s_nFrameCount % 20 == 0 )
				{
					addTime( -1 );
					if ( s_nTime == 0 )
					{
						s_bFail = true;
						cSound.playSound( s_gameSounds[11], 0 );
					}
				}

				if ( cPaint.isPointerPressed( 70, 410, 20 ) )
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
				// The clock runs only while item 1 is inactive.
				if ( cPaint.s_nFrameCount % 20 == 0 )
				{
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
				for ( int i = 0 ; i < ITEMS.length ; i++ )
				{
					if ( s_nItemmodeTime[i] > 0 )
					{
						s_nItemmodeTime[i]--;
						// The effect is handed back to addItemMode exactly once, on the frame its
						// countdown reaches zero.
						if ( s_nItemmodeTime[i] == 0 )
						{
							addItemMode( i, true );
						}
					}
				}


				if( s_gameImages[34] != null )
				{
					int w = s_gameImages[34].getWidth();
					if( s_nItemmodeSkillKill  )
					{
						s_nItemmodeSkillKill = false;
					}else
					{
						if ( s_nItemmodeTime[2] > 0 )
						{
							// The skill button is centred at x 400. With a 100-pixel image, the
							// hit box is x 350 to 450 from y 440 down.
							if ( cPaint.isPointerPressed( 400 - ( w >> 1 ), 440, w, s_gameImages[34].getHeight() ) )
							{

								addItemMode( 2, true );
								s_nItemmodeSkillKill = true;
								
							}
							
						}
					}
					
				}
				
				if ( cPaint.isPointerPressed( 70, 410, 20 ) )
				{
					// The item-mode shop item can be used only once per level. If one was already
					// used and stock remains, the press is ignored and no purchase is offered.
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
		// Failure takes precedence, so a back or menu press on the failing frame does not open the
		// pause menu.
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
					if ( cPaint.isPointerPressed( 730, 410, s_gameImages[1].getWidth(), s_gameImages[1].getHeight() ) )
					{
						setGameState( 17 );
					}else if ( s_bLevelNeedPause )
					{
						// The request flag is cleared before switching, so it causes only one
						// pause.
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
	


	public static void updateLevelFail()
	{

		cGraphic.fillBlackBackground(s_g);
		drawMapBack();
		// Frames 0 to 14 keep showing the scene and frames 15 to 29 show the failure image. From
		// frame 30, the score is recorded and the game moves on.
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
					cGraphic.drawImage( s_g, s_gameImages[15], 400, 240, 3 );
				}
			}
			if ( s_nLevelType == 2 )
			{
				if ( s_gameImages[17] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[17], 400, 240, 3 );
				}
			}
			if ( s_nLevelType == 3 )
			{
				if ( s_gameImages[17] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[17], 400, 240, 3 );
				}
			}
		}
		else
		{

			switch ( s_nLevelType )
			{
				case 1:

					// s_nScoreMax is a single field compared against whichever mode is being
					// played. Only the matching save method is called.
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

			saveScoreTotal();
			s_nKillNumTotal += s_nKillNum;
			saveKillNumTotal();
			// The score is added to the table under the current player name before the leaderboard
			// prompt appears.
			addHeros(s_nLevelType, s_sPlayerName, s_nScore);
			setGameState( 18 );
			if( s_nLevelType == 1 )
			{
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

	/** 游戏暂停滑动效果 */
	public static int s_nMenuScrollH;
	public static int s_nMenuScrollY;
	public static boolean s_nMenuScrollClose;

	public static int s_nMenuItemCur;
	public static int s_nMenuPressEffectStep;// 点按下闪动次数
	public static int s_nMenuScrollSelectFrame;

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
			cGraphic.drawImage( s_g, s_gameImages[119], 400, y, 17 );
			y += s_gameImages[119].getHeight();
		}

		if ( s_gameImages[122] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[122], 400, y, 17 );
			y += s_gameImages[122].getHeight();
			cGraphic.drawImage( s_g, s_gameImages[122], 400, y + s_nMenuScrollH, 17 );
		}

		// Restricts drawing to the opened band so the tiled background and items appear gradually.
		// The full 800x480 clip is restored after the items are drawn.
		cGraphic.setClip(s_g, 0, y, 800, s_nMenuScrollH );
		if ( s_gameImages[117] != null )
		{
			int imageh = s_gameImages[117].getHeight();
			// Uses <= so one extra tile covers any remainder when the height is not a multiple of
			// the tile height.
			for ( int currenth = 0 ; currenth <= s_nMenuScrollH ; currenth += imageh )
			{
				cGraphic.drawImage( s_g, s_gameImages[117], 400, y + currenth, 17 );
			}
		}
		if ( s_gameImages[118] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[118], 400, y, 17 );
			cGraphic.drawImage( s_g, s_gameImages[118], 400, y + s_nMenuScrollH, 33 );
		}

		y = 100;
		for ( int i = 0 ; i < MENU_PAUSE.length ; i++ )
		{
			if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == i )
			{
				if ( s_nMenuScrollSelectFrame < 5 )
				{
					if ( s_gameImages[121] != null )
					{
						// Image 121 is a strip of five equal frames. The frame is chosen by
						// s_nMenuScrollSelectFrame. From frame 5 onward, the static image 120 is
						// shown instead. This method never resets that counter.
						int w = s_gameImages[121].getWidth() / 5;
						cGraphic.drawRegion( s_g, s_gameImages[121], s_nMenuScrollSelectFrame * w, 0, w,
								s_gameImages[121].getHeight(), 0, 400, y - 10, 17 );
					}
				}
				else
				{
					if ( s_gameImages[120] != null )
					{
						cGraphic.drawImage( s_g, s_gameImages[120], 400, y - 10, 17 );
					}
				}
			}

			if ( s_gameImages[MENU_PAUSE[i][0]] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[MENU_PAUSE[i][0]], 400, y, 17 );
			}
			y += 80;
		}
		
		cGraphic.setClip(s_g, 0, 0, 800, 480 );
		// Input is accepted only once the panel is fully open at height 300.
		if ( s_nMenuScrollH == 300 )
		{
			if ( s_nMenuPressEffectStep == 0 )
			{
				if ( !cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
				{
					y = 100;
					for ( int i = 0 ; i < MENU_PAUSE.length ; i++ )
					{

						// Item i's hit box is centred at x 400 with its top at y = 100 + 80 * i,
						// matching the drawing loop above.
						if ( cPaint
								.isPointerPressed( 400 - ( s_gameImages[MENU_PAUSE[i][0]].getWidth() >> 1 ), y,
										s_gameImages[MENU_PAUSE[i][0]].getWidth(),
										s_gameImages[MENU_PAUSE[i][0]].getHeight() ) )
						{
							s_nMenuItemCur = i;
							// The press effect lasts 8 frames. When the step reaches 1, closing
							// starts, and the chosen action runs only after the panel has fully
							// closed.
							s_nMenuPressEffectStep = 8;
							break;
						}
						y += 80;
					}
				}
				else
				{
					// 返回键回到关卡
					setGameState( 20 );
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

		}

		// 菜单收起后执行选中项
		if ( s_nMenuScrollClose && s_nMenuScrollH == 0 && s_nMenuScrollY == -70 )
		{

			if ( MENU_PAUSE[s_nMenuItemCur][0] == 148 )
			{
				setGameState( 20 );
			}
			else if ( MENU_PAUSE[s_nMenuItemCur][0] == 150 )
			{
				// Restart re-initialises the level with the same type before returning to play.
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
			cGraphic.drawImage( s_g, s_gameImages[119], 400, y, 17 );
			y += s_gameImages[119].getHeight();
		}

		if ( s_gameImages[122] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[122], 400, y, 17 );
			y += s_gameImages[122].getHeight();
			cGraphic.drawImage( s_g, s_gameImages[122], 400, y + s_nMenuScrollH, 17 );
		}

		cGraphic.setClip(s_g, 0, y, 800, s_nMenuScrollH );
		if ( s_gameImages[117] != null )
		{
			int imageh = s_gameImages[117].getHeight();
			for ( int currenth = 0 ; currenth <= s_nMenuScrollH ; currenth += imageh )
			{
				cGraphic.drawImage( s_g, s_gameImages[117], 400, y + currenth, 17 );
			}
		}
		if ( s_gameImages[118] != null )
		{
			
			cGraphic.drawImage( s_g, s_gameImages[118], 400, y, 17 );
			cGraphic.drawImage( s_g, s_gameImages[118], 400, y + s_nMenuScrollH, 33 );
		}

		
		// Level-end buttons are laid out left to right from x 190. Each one starts 25 pixels after
		// the previous button's width.
		int x = 190;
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
				cGraphic.drawImage( s_g, s_gameImages[MENU_LEVELEND[i][0]], x, 300, 20 );
			}
			x += s_gameImages[MENU_LEVELEND[i][0]].getWidth() + 25;
		}
		
		cGraphic.setClip(s_g,  0, 0, 800, 480 );
		if ( s_nMenuScrollH == 300 )
		{

			if ( s_gameImages[275] != null )
			{
				 drawBeautyNum( s_g, s_nScore, 400, 120, 17, 275 );
			}
			
			// The UTF-8 round trip limits the shown name to 20 bytes, so a longer name is cut.
			String name = cUtil.array_byteArray2ToStringUTF8(cUtil.array_stringToByteArrayUTF8(s_sPlayerName, 20), 20);
			cString.drawString( s_g, name, 400, 240, 17, 0 );
			if (s_gameImages[146] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[146], 450, 240, 20 );
			}
			

			if ( s_bNewRecord )
			{
				if ( s_gameImages[147] != null )
				{
					cGraphic.drawImage( s_g, s_gameImages[147], 550, 80, 17 );
				}

			}

			if ( s_gameImages[142] != null )
			{
				cGraphic.drawImage( s_g, s_gameImages[142], 45, 45, 3 );
			}
			
			DrawBottomMenu();

		}

		// Unlike the pause menu, input here is read even while the panel is still opening.
		if ( s_nMenuPressEffectStep == 0 )
		{
			if ( cPaint.isKeyPressed( KeyEvent.KEYCODE_BACK ) )
			{
				s_nMenuItemCur = 100;
				// Step 1 starts closing on this same frame, with no press animation.
				s_nMenuPressEffectStep = 1;
			}
			else if( s_gameImages[142] != null && cPaint.isPointerPressed( 45, 45, s_gameImages[146].getWidth() >> 1 ))
			{
				s_nMenuItemCur = 101;
				s_nMenuPressEffectStep = 1;
			}
			else if( s_gameImages[146] != null && cPaint.isPointerPressed( 450, 240, s_gameImages[146].getWidth(), s_gameImages[146].getHeight() ))
			{ 
				// Editing the name leaves the menu open and selects no item.
				cInput.openInputName();
				
			}else
			{
				x = 190;
				for ( int i = 0 ; i < MENU_LEVELEND.length ; i++ )
				{
					if ( cPaint.isPointerPressed( x, 300, s_gameImages[MENU_LEVELEND[i][0]].getWidth(),
							s_gameImages[MENU_LEVELEND[i][0]].getHeight() ) )
					{
						s_nMenuItemCur = i;
						s_nMenuPressEffectStep = 8;
						break;
					}
					x += s_gameImages[MENU_LEVELEND[i][0]].getWidth() + 25;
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
				if ( MENU_LEVELEND[s_nMenuItemCur][0] == 144 )
				{
					// The high-score view opens on the mode that was just played.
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


}
