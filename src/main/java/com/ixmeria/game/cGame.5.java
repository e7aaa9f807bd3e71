package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

public class cGame implements DEF_SYS, DEF_POS, DEF_DESIGN
{
	public static Graphics s_g;					// 绘图

	public static int s_nGameStatePrev;			// 游戏状态(上一状态)

	public static Image[] s_gameImages;			// 游戏图片组
	public static boolean s_bFail;				// 本关失败

	public static boolean s_bLevelUsedShopItem; // 本关是否使用过道具
	public static boolean s_bNewRecord;			// 是否创造新纪录
	public static boolean s_bNewPlayer;			// 是否新玩家
	public static int s_ncurPlayerRanking;			// 当前玩家分数排行

	public static int s_nLevelType;				// 本关类型
	public static int s_nScoreAim;				// 本关目标分数
	public static int s_nScoreMax;				// 本关最大分数
	public static int s_nScoreShow;				// 本关显示分数
	public static int s_nLife;					// 生命
	public static int s_nTime;					// 时间

	public static int s_nOptionItemUnLockID;	// 解锁道具 ID
	public static int s_nOptionItemUnLockTime;	// 解锁道具 解锁时间

	public static int s_nScore;					// 分数
	public static int s_nComboNum;				// COMBO
	
	public static int s_nScoreMaxEndless;		// 无尽模式，游戏最高分数
	public static int s_nScoreMaxTime;			// 急速模式，游戏最高分数
	public static int s_nScoreMaxItem;			// 道具模式，游戏最高分数
	
	public static int s_nMenuBackX;
	public static int s_nMenuHerosType;
	
	public static byte[][] s_nEndlessHerosName;// 无尽 排名
	public static int[] s_nEndlessHerosScore;//无尽 分数
	
	public static byte[][] s_nTimeHerosName;// 急速 排名
	public static int[] s_nTimeHerosScore;//急速 分数
	
	public static byte[][] s_nItemHerosName;// 道具 排名
	public static int[] s_nItemHerosScore;//道具 分数
	
	public static int s_nMenuPressEffectStep;
	public static int s_nMenuItemCur;

	public static int s_nKillNum; 				// 杀敌量
	public static int s_nLostNum; 				// 伤忍量
	public static int s_nLevelItemDateIDCur; 	// 当前送关卡ID
	
	public static int[] s_nItemmodeTitle; // 道具模式 所使用的技能
	public static int[] s_nItemmodeTime; // 道具模式 所使用技能的时间
	public static int s_nItemmodeNum; 			// 道具模式 所使用的技能数
	public static int s_nLevelEndlessPreStep; 	// 本关START数据
	public static int s_nLevelEndlessDateIDCur; // 当前送关卡ID
	public static int s_nLevelTimeDateIDCur; 	// 当前送关卡ID
	
	/**
	 * 帮助菜单：绘制
	 */
	public static void updateMenuHelp()
	{
		cGraphic.fillBlackBackground(s_g);
		drawMenuBack(s_g);
		if (s_gameImages[128] != null)
		{
			cGraphic.drawImage(s_g, s_gameImages[128], 420, 210, 3);
		}
		if (s_gameImages[127] != null)
		{
			cGraphic.drawImage(s_g, s_gameImages[127], 0, 480, 36);
		}
		int imgX = 700;
		int imgY = 380;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 0)
		{
			imgX += 1;
			imgY += 1;
		}
		if (s_gameImages[124] != null)
		{//关闭按钮
			cGraphic.drawImage(s_g, s_gameImages[124], imgX, imgY, 20);
		}
		
		// Same press-effect counter as the ranking screen. Closing waits two frames with the
		// button offset, and the back key skips that wait.
		if (s_nMenuPressEffectStep == 0)// 按完关闭后不再能点击
		{
			if (cPaint.isKeyPressed(4))
			{//返回按钮
				setGameState(11);
			}
			else if (cPaint.isPointerPressed(700, 380, s_gameImages[124].getWidth(), s_gameImages[124].getHeight()))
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
		cGraphic.fillBlackBackground(s_g);
		
		// The background matches the screen that opened this one: state 11 gets the scrolling menu
		// background and state 18 gets the map. Any other previous state leaves just the black
		// fill.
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
			cGraphic.drawImage(s_g, s_gameImages[130], 100, 70,20);
			cGraphic.drawImage(s_g, s_gameImages[130], 120, 70,20);
			cGraphic.drawImage(s_g, s_gameImages[130], 140, 70,20);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], 180, 32,20);
		}
		if(s_gameImages[136]!=null)//道具模式
		{
			cGraphic.drawImage(s_g, s_gameImages[136], 250, 52,17);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], 300, 32,20);
		}
		if(s_gameImages[137]!=null)//急速模式
		{
			cGraphic.drawImage(s_g, s_gameImages[137], 370, 52,17);
		}
		if(s_gameImages[132]!=null)//模式标签底图
		{
			cGraphic.drawImage(s_g, s_gameImages[132], 420, 32,20);
		}
		if(s_gameImages[135]!=null)//无尽模式
		{
			cGraphic.drawImage(s_g, s_gameImages[135], 490, 52,17);
		}
		
		int x=0;
		int y=0;
		int x1=0;
		int y1=0;
		// Each type puts the highlight over its own tab: 1 at x 420, 2 at x 300, 3 at x 180. Any
		// other value leaves x, y, x1 and y1 at 0.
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
				cGraphic.drawImage(s_g, s_gameImages[135],x1+70,y1+20,17);
			}
		}
		else if(s_nMenuHerosType==2)
		{
			if(s_gameImages[137]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[137],x1+70,y1+20,17);
			}
		}
		else if(s_nMenuHerosType==3)
		{
			if(s_gameImages[136]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[136],x1+70,y1+20,17);
			}
		}
		
		//字样
		if(s_gameImages[134]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[134], x+70, y+35,20);
		}
		if(s_gameImages[133]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[133], x+80, y+70,20);
		}
		if(s_gameImages[138]!=null)//名字
		{
			cGraphic.drawImage(s_g, s_gameImages[138], x+170, y+75,17);
		}
		if(s_gameImages[139]!=null)//排名
		{
			cGraphic.drawImage(s_g, s_gameImages[139], x+330, y+75,17);
		}
		if(s_gameImages[140]!=null)//分数
		{
			cGraphic.drawImage(s_g, s_gameImages[140], x+490, y+75,17);
		}

		int posY = y+120;
		int ranking=1;
		switch(s_nMenuHerosType)
		{
			case 1://无尽
				for(int i=0;i<5;i++)
				{
					// A slot whose first two name bytes are both zero counts as empty. It draws
					// blank cells but still takes up a row, so the five rows stay 30 px apart.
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
						// The rank goes up only when a score is strictly lower than the row above.
						// Ties share a rank, so scores 500, 500, 300 show as ranks 1, 1, 2. This
						// assumes the table is sorted highest first.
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
			cGraphic.drawImage(s_g, s_gameImages[161], 20, 40, 20);
		}
		int imgX = 700;
		int imgY = 380;
		if (s_nMenuPressEffectStep > 0 && s_nMenuItemCur == 0)
		{
			imgX += 1;
			imgY += 1;
		}
		if (s_gameImages[124] != null)
		{//关闭按钮（底图）
			cGraphic.drawImage(s_g, s_gameImages[124], imgX, imgY, 20);
		}
		
		// New input is read only while no press effect is running. Close sets the counter to 3, so
		// the button shows pressed, offset by 1 px, for two frames before the state changes at
		// step 1. The tab buttons set it to 1, so the switch happens in this same frame.
		if (s_nMenuPressEffectStep == 0)// 按完关闭后不再能点击
		{
			if (cPaint.isKeyPressed(4))
			{//返回按钮
				setGameState(s_nGameStatePrev);
			}
			else if (cPaint.isPointerPressed(700, 380, s_gameImages[124].getWidth(), s_gameImages[124].getHeight()))
			{//关闭
				s_nMenuItemCur = 0;
				s_nMenuPressEffectStep = 3;
			}
			else if (cPaint.isPointerPressed(20, 40, s_gameImages[161].getWidth(), s_gameImages[161].getHeight()))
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
			else if (cPaint.isPointerPressed(180, 32, 120, 76))
			{//道具按钮
				s_nMenuItemCur = 3;
				s_nMenuPressEffectStep = 1;
			}
			else if (cPaint.isPointerPressed(300, 32, 120, 76))
			{//急速按钮
				s_nMenuItemCur = 2;
				s_nMenuPressEffectStep = 1;
			}
			else if (cPaint.isPointerPressed(420, 32, 120, 76))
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
				// The tab indices line up with the board types, so the chosen tab becomes the type
				// to show.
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
		// Scrolls 5 px left on every call. Once the tile has gone fully off the left edge, x snaps
		// back to 0, so the tiling loop below always starts at or left of the screen edge and
		// covers 800 by 480.
		s_nMenuBackX -= 5;
		if (s_gameImages[115] != null)
		{
			if (s_nMenuBackX + s_gameImages[115].getWidth() < 0)
			{
				s_nMenuBackX = 0;
			}
			int imagew = s_gameImages[115].getWidth();
			int imageh = s_gameImages[115].getHeight();
			for (int x = s_nMenuBackX; x <= 800; x += imagew)
			{
				for (int y = 0; y <= 480; y += imageh)
				{
					g.drawImage(s_gameImages[115], x, y, 20);
				}
			}
		}
		if (s_gameImages[116] != null)
		{
			cGraphic.drawImage(s_g, s_gameImages[116], 0, 480, 36);
		}
	}


	private void 美术数字()
	{
		// 分段标记
	}
	/**
	 * Uses the decimal text of the number, so a negative value starts with '-' and that sign is
	 * drawn with the font.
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
		if (s_gameImages[imageid] != null)
		{
			int numswidth = 0;
			int charheight = s_gameImages[imageid].getHeight();
			// The digit image is a strip of ten equal glyphs, 0 to 9. For example, a 200 px wide
			// strip gives 20 px per glyph, so "123" measures 60 px.
			int charwidth = s_gameImages[imageid].getWidth() / 10;
			// Two passes over the string: this one only measures, so the anchor can shift x and y
			// by the full width before anything is drawn. The second pass must advance by exactly
			// the same widths, or centred and right-aligned numbers will drift.
			for (int i = 0; i < num.length(); i++)
			{
				char c = num.charAt(i);
				int numoff = c - '0';
				if (numoff < 0 || numoff > 9)
				{
					// numoff is reused to hold the '/' character. '/' gets its own glyph only with
					// image 272, and '+' only with images 268, 270 and 280. Any other non-digit,
					// such as the '-' of a negative number, uses the font's width.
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
			// 0x2b covers bits 1, 2, 8 and 0x20. Bit 8 moves x left by the whole width and bit 1
			// by half of it. Bit 0x20 moves y up by the glyph height and bit 2 by half of it. With
			// none of these bits set, x and y are used as given.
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
						cString.drawString(s_g, c + "", xx, yy, 0, 0xffffff);
						xx += cString.s_font.charWidth(c);
					}
				}
				else
				{
					cGraphic.drawRegion(s_g, s_gameImages[imageid], numoff * charwidth, 0, charwidth, charheight, 0, xx, yy, 20);
					xx += charwidth;
				}
			}
			// Returns the width drawn, which lets callers place things after the number. It
			// returns 0 when the digit image is not loaded.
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
		// Scores are loaded first so that s_nScoreMax below takes the saved best for the chosen
		// mode.
		cGame.loadScore();
		s_bNewPlayer=true;
		// Starts outside the five table slots, which are ranks 0 to 4. It stays there unless the
		// new score makes the table.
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
		// A -1 title marks an unused skill slot. Both arrays must be at least ITEMS.length long.
		for (int i = 0; i < ITEMS.length; i++)
		{// 道具模式 所使用的技能
			cGame.s_nItemmodeTitle[i] = -1;
			cGame.s_nItemmodeTime[i] = 0;
		}
		cGame.s_nItemmodeNum = 0;// 道具模式 所使用的技能数
		cGame.s_nLevelEndlessPreStep = 0;// 本关START数据
		cGame.s_nLevelEndlessDateIDCur = 0;// 当前送关卡ID
		cGame.s_nLevelTimeDateIDCur = 0;// 当前送关卡ID

		// A type other than 1, 2 or 3 leaves the aim, max, time and life values from the previous
		// level.
		switch (cGame.s_nLevelType)
		{
        case 1:// 无尽模式
        {
        	cGame.s_nScoreAim = 0;// 目标：分数
        	cGame.s_nScoreMax = cGame.s_nScoreMaxEndless;// 目标：分数--最大分
        	// Endless mode has no time limit and uses three lives. The other two modes run on time
        	// with zero lives.
        	cGame.s_nTime =  0;// 时间设置   
        	cGame.s_nLife = 3;// 生命
        }
        break;
        case 2:// 急速模式
        {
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
        	cGame.s_nTime = 60;// 时间设置
        	cGame.s_nLife = 0;// 生命
		}
        break;
		
		}

		
		// Runs last, after the level type and per-mode values are set.
		cNinja.initNinjas();

		
	}
}
