package com.ixmeria.game;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;
import com.ixmeria.android.ninja.MidletBridge;

/**
 * Option menu and shop menu: drawing them, handling pointer and key input, and starting unlock payments.
 */
public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN
{
	public static Graphics s_g;
	public static Image[] s_gameImages;
	public static cSound[] s_gameSounds;
	public static int s_money;
	public static int s_nGameStatePrev;
	public static int s_nLevelMap;
	public static int s_nShopItemNumEndless;
	public static int s_nShopItemNumItem;
	public static int s_nShopItemNumTime;
	
	/**
	 * Per option item: 0 blocks selection and shows the pay button, and any nonzero value is
	 * selectable.
	 */
	public static byte[] s_nOptionMapLock;
	public static byte[] s_nOptionWeaponLock;
	/**
	 * 0 sends a selection to buyBack or buyWeapon; nonzero applies it.
	 */
	public static byte[] s_nOptionMapBuy;
	public static byte[] s_nOptionWeaponBuy;
	
	private static final String[][] MAP_INFO={
		{"new weapon：kagenui","new weapon：masamune","new weapon：muramasa","new weapon：osahune"},
		{"new background：sunset","new background：moon","new background：bamboo","new background：desert"}
	};
	
	public static int s_nMenuOptionType;          // 0 - 地图选择菜单     1- 武器选择菜单
	/**
	 * Shop: 0 to 2 are the items, 3 is the back button and 4 is the offer. Options: 0 to length-1
	 * are items, length is back and length+1 toggles map or weapon mode.
	 */
	public static int s_nMenuItemCur;
	/**
	 * Press countdown, decremented once per frame. Input is read only at 0 and the action fires at
	 * 1. Starting at 3 gives two frames of pressed offset before acting; starting at 1 acts in the
	 * same frame.
	 */
	public static int s_nMenuPressEffectStep;
	
	private void 商店菜单()
	{
	}
	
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
			cGraphic.drawImage ( s_g, s_gameImages[ 129 ], 420, 210, 3 );
		}
		if ( s_gameImages[ 133 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 133 ], 170, 130, 20 );
		}
		if ( s_gameImages[ 246 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 246 ], 170, 90, 20 );
		}
		
		int nYOff = 0;
		if ( s_gameImages[ 241 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 0 )
			{
				// Pressed tiles shift diagonally by up to 3 pixels while the countdown runs.
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 241 ], 240 + nYOff, 210 + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 240 + nYOff, 210 + nYOff, 3 );
		}
		if ( s_gameImages[ 243 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 1 )
			{
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 243 ], 420 + nYOff, 210 + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 420 + nYOff, 210 + nYOff, 3 );
		}
		if ( s_gameImages[ 242 ] != null )
		{
			nYOff = 0;
			if ( s_nMenuItemCur == 2 )
			{
				nYOff = s_nMenuPressEffectStep;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 242 ], 600 + nYOff, 210 + nYOff, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 600 + nYOff, 210 + nYOff, 3 );
		}
		if ( s_gameImages[ 276 ] != null )
		{
			drawBeautyNum ( s_g, s_nShopItemNumEndless, 240 + 25, 210 + 25, 20, 276 );
			drawBeautyNum ( s_g, s_nShopItemNumTime, 420 + 25, 210 + 25, 20, 276 );
			drawBeautyNum ( s_g, s_nShopItemNumItem, 600 + 25, 210 + 25, 20, 276 );
		}
		if ( s_gameImages[ 245 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 240, 210, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 420, 210, 3 );
			cGraphic.drawImage ( s_g, s_gameImages[ 245 ], 600, 210, 3 );
		}
		int nMaxX = 0;
		if ( s_gameImages[ 277 ] != null )
		{
			// Width of the drawn money number, used to place the coin icon just left of it.
			nMaxX = drawBeautyNum ( s_g, s_money, 610 + 60, 100, 24, 277 );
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
			// Adds two coin widths so image 244 clears the coin. Example: number width 40 and coin
			// width 20 put the coin at x 600 and image 244 at 480 - 80 = 400.
			nMaxX += s_gameImages[ 240 ].getWidth() << 1;
		}
		if ( s_gameImages[ 127 ] != null )
		{
			cGraphic.drawImage( s_g, s_gameImages[ 127 ], 0, 480, 36 );
		}
		if ( s_gameImages[ 244 ] != null )
		{
			int off;
			// Bobs 1 pixel up or down, switching every 5 frames.
			if( (cPaint.s_nFrameCount%10)<5 )
			{
				off=-1;
			}else
			{
				off=1;
			}
			cGraphic.drawImage ( s_g, s_gameImages[ 244 ], 480 - nMaxX, 125+off, 36 );
		}
		
		// draw button to go back to game
		int nX = 700, nY = 380;
		if ( s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 3 )
		{
			nX += 1;
			nY += 1;
		}
		if ( s_gameImages[ 124 ] != null )
		{
			cGraphic.drawImage ( s_g, s_gameImages[ 124 ], nX, nY, 20 );
		}
		
		// The back key leaves at once, skipping the press countdown.
		if ( s_nMenuPressEffectStep == 0 )
		{
			if ( cPaint.isKeyPressed( 4 ) )
			{
				setGameState( s_nGameStatePrev );
			}
			else if ( cPaint.isPointerPressed( 700, 380, s_gameImages[ 124 ].getWidth(), s_gameImages[ 124 ].getHeight() ) )
			{
				s_nMenuItemCur = 3;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 241 ] != null && cPaint.isPointerPressed( 240, 210, s_gameImages[ 241 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 0;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 243 ] != null && cPaint.isPointerPressed( 420, 210, s_gameImages[ 243 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 1;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 242 ] != null && cPaint.isPointerPressed( 600, 210, s_gameImages[ 242 ].getWidth() >> 1 ) )
			{
				s_nMenuItemCur = 2;
				s_nMenuPressEffectStep = 3;
			}
			else if ( s_gameImages[ 244 ] != null && cPaint.isPointerPressed( 480, 125-s_gameImages[ 244 ].getHeight(), s_gameImages[ 244 ].getWidth(), s_gameImages[ 244 ].getHeight() ) )
			{
				s_nMenuItemCur = 4;
				// The offer opens in this same frame, with no pressed animation.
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
	 * Asks for confirmation before unlocking. Types 3 and 4 pick MAP_INFO rows 0 and 1, and the
	 * item index is shifted down by one, so item 1 reads column 0 and the table covers items 1 to
	 * 4.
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
				// Nothing changes unless checkPay accepts the 200-coin price for this type. Cancel
				// and a refused payment both leave the arrays and money untouched.
				if(checkPay(200,type))
				{
					// A lock value of 2 shows the badge (image 235) until the item is first
					// selected, which drops it to 1. Setting the buy flag lets the next selection
					// apply the item instead of going to buyBack or buyWeapon.
					target[s_nMenuItemCur]=2;
					targetPay[s_nMenuItemCur]=1;
					cSound.playSound(s_gameSounds[8], 0);
					s_money-=200;
					// Saved after the coins are taken, so the stored state never holds the unlock
					// without the deduction.
					saveOption();
				}
			}
		})
		.setNegativeButton("cancel", null)
		.create();
		dialog.show();
	}
	
	public static void updateMenuOption()
	{
		int tempW = 0;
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
			cGraphic.drawImage ( s_g, s_gameImages[ 179 ], 400, 210, 3 );
		}
		
		int left=drawBeautyNum ( s_g, s_money, 610+60, 10, 24, 277 );
		cGraphic.drawImage( s_g, s_gameImages[ 240 ], 670-left-30, 8, 20);
		
		if ( s_gameImages[ 178 ] != null )
		{
			int dir = 0;
			// 16-frame cycle, with the arrows pushed 2 pixels outward for the second half.
			if ( ( cPaint.s_nFrameCount & 0x0F ) < 8 )
				dir = 0;
			else
				dir = 2;
			cGraphic.drawImage ( s_g, s_gameImages[ 178 ], 400 - tempW - dir + 10, 210, 2, 6 );
			cGraphic.drawImage ( s_g, s_gameImages[ 178 ], 400 + tempW + dir - 10, 210, 10 );
		}
		
		if ( s_nMenuOptionType == 0 ) //地图
		{
			if ( s_gameImages[ 238 ] != null )
			{
				cGraphic.drawImage ( s_g, s_gameImages[ 238 ], 160, 120, 3 );
			}
		}
		else if ( s_nMenuOptionType == 1 )//武器
		{
			if ( s_gameImages[ 239 ] != null )
			{
				cGraphic.drawImage ( s_g, s_gameImages[ 239 ], 160, 120, 3 );
			}
		}
		
		int i,nX, nY;
		if ( s_gameImages[ 206 ] != null )
		{
			// The unlock button is drawn only for the current item, and only when it cannot yet be
			// selected.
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
				// Image 237 marks the map or weapon in use, in the same spot as the new badge.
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
		
		nX = 700; nY = 380;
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
			if ( cPaint.isKeyPressed( 4 ) )
			{
				setGameState( s_nGameStatePrev );
			}
			else
			{
				if ( s_gameImages[ 124 ] != null && cPaint.isPointerPressed ( 700, 380, s_gameImages[ 124 ].getWidth(), s_gameImages[ 124 ].getHeight() ) )
				{
					s_nMenuItemCur = MENU_OPTION_ITEM_X.length;
					s_nMenuPressEffectStep = 3;
				}
				// the left and right edges of the title switch between map and weapon options
				else if ( cPaint.isPointerReleased( 400 - (s_gameImages[ 179 ].getWidth()>>1), 210-(s_gameImages[ 179 ].getHeight()>>1), 50, s_gameImages[ 179 ].getHeight() )
					|| cPaint.isPointerReleased( 400+(s_gameImages[ 179 ].getWidth()>>1) - 50, 210-(s_gameImages[ 179 ].getHeight()>>1), 50, s_gameImages[ 179 ].getHeight() ))
				{
					// Reacts on release, not press, and toggles in the same frame.
					s_nMenuItemCur = MENU_OPTION_ITEM_X.length + 1;
					s_nMenuPressEffectStep = 1;
				}
				else
				{
					for ( i = 0; i < MENU_OPTION_ITEM_X.length; i++ )
					{
						nX = MENU_OPTION_ITEM_X[i];
						nY = MENU_OPTION_ITEM_Y[i];
						// Both modes use half the weapon tile width as the hit radius.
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
				// Flips between 0 (maps) and 1 (weapons).
				s_nMenuOptionType = 1 - s_nMenuOptionType;
				s_nMenuPressEffectStep = 0;
			}
			else if ( s_nMenuOptionType == 0 )   //地图选择
			{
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
						// Must run before s_nLevelMap is overwritten, since it frees the
						// background of the old index. Loading is done only when the previous
						// state is 18.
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
						// Lines and particles always switch together.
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
		if ( s_nMenuOptionType == 0 )
		{
			
			// Checked every frame after the countdown, apart from the press handling above.
			if ( s_nOptionMapLock[s_nMenuItemCur] == 0&&cPaint.isPointerPressed ( 314, 359, s_gameImages[ 292 ].getWidth(), s_gameImages[ 292 ].getHeight() ) )
			{
				PayForUnlock(s_nMenuItemCur,s_nOptionMapLock,s_nOptionMapBuy,4);
			}
		}
		else if ( s_nMenuOptionType == 1 )
		{
			
			if ( s_nOptionWeaponLock[s_nMenuItemCur] == 0&&cPaint.isPointerPressed ( 314, 359, s_gameImages[ 292 ].getWidth(), s_gameImages[ 292 ].getHeight() ) )
			{
				PayForUnlock(s_nMenuItemCur,s_nOptionWeaponLock,s_nOptionWeaponBuy,3);
			}
		}
	}
	
	private void 帮助菜单()
	{
	}
	
}
