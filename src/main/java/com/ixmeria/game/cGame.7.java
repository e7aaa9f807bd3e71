package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

/**
 * Level HUD and map layers, all drawn onto s_g. Several draw methods also advance animation state,
 * so each should run once per frame.
 */
public class cGame implements DEF_SYS ,DEF_POS ,DEF_DESIGN
{
	public static int s_nLife;//生命
	
	public static int s_nScore;//分数
	public static int s_nScoreAim;//目标分数
	public static int s_nScoreShow;//该关卡中显示的分数
	public static int s_nScoreMax;//最高分数
	
	public static int s_nItemmodeNum;
	public static int [] s_nItemmodeTime; 
	public static int [] s_nItemmodeTitle;
	
	public static int s_nOptionItemUnLockID;
	public static int s_nOptionItemUnLockTime;
	public static int s_nOptionItemUnLockType;//物品类型0=地图,1=武器
	public static int s_nTime;
	public static int s_nLevelType;
	public static boolean s_bLevelUsedShopItem;
	// 地图
	public static int s_nMapX;
	public static int s_nMapY;
	public static int s_nMapCloudX[];
	public static int s_nMapCloudY[];
	public static int s_nMapCloudVX[];
	public static int s_nMapCloudImageID[];
	public static int s_nMap3FrontX;
	public static int s_nMap4LeaveGrassFrame;
	public static int s_nMap5BackDustX;
	public static int s_nLevelMap;
	public static Image s_gameImages[];// 游戏图片
	
	private void 关卡中界面()
	{
	}
	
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
				// Image 81 holds two frames side by side; the frame flips every 16 of 32 frames.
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
			// The -1 test must come before the lookup, since -1 is no valid index.
			if(s_nMapCloudImageID[i]!=-1&&s_gameImages[s_nMapCloudImageID[i]]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[s_nMapCloudImageID[i]], s_nMapCloudX[i]+s_nMapX, s_nMapCloudY[i]+s_nMapY, Graphics.TOP|Graphics.LEFT);
			}
			// Clouds advance on every call, so drawing more than once a frame speeds them up. A
			// cloud reaching x 800 respawns to the left with a new height, speed and image.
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
				// On map 2 respawned clouds get ID -1 and are no longer drawn.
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
				if(s_nMap4LeaveGrassFrame>0&&s_nMap4LeaveGrassFrame<10)
				{
					cGraphic.drawRegion(s_g, s_gameImages[101], s_nMap4LeaveGrassFrame*framew, 0, framew, s_gameImages[101].getHeight(), 0, s_nMapX+420, s_nMapY+120, Graphics.TOP|Graphics.LEFT);
				}
				else
				{
					cGraphic.drawRegion(s_g, s_gameImages[101], 0, 0, framew, s_gameImages[101].getHeight(), 0, s_nMapX+420, s_nMapY+120, Graphics.TOP|Graphics.LEFT);
				}
				// Only this method moves the grass counter; drawMapFront reads it unchanged,
				// keeping both grass layers on the same frame. It counts down from a random
				// 50..200 wait, and frames 9..1 play as it nears 0; frame 0 shows otherwise.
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
				// The left- and right-anchored copies meet at s_nMap5BackDustX, so together they
				// scroll 2 px per call and wrap to 0 once past 800.
				cGraphic.drawImage(s_g, s_gameImages[108], s_nMap5BackDustX+s_nMapX, s_nMapY+0, Graphics.TOP|Graphics.LEFT);
				cGraphic.drawImage(s_g, s_gameImages[108], s_nMap5BackDustX+s_nMapX, s_nMapY+0, Graphics.TOP|Graphics.RIGHT);
				s_nMap5BackDustX+=2;
				if(s_nMap5BackDustX>800)
					s_nMap5BackDustX=0;
			}
			break;
		}
	}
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
				// Same two-copy scroll as the map 4 dust, at 1 px per call.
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
					cGraphic.drawRegion(s_g, s_gameImages[103], s_nMap4LeaveGrassFrame*framew, 0, framew, s_gameImages[103].getHeight(), 0, s_nMapX+20, s_nMapY+480, Graphics.BOTTOM|Graphics.LEFT);
				}
				else
				{
					cGraphic.drawRegion(s_g, s_gameImages[103], 0, 0, framew, s_gameImages[103].getHeight(), 0, s_nMapX+20, s_nMapY+480, Graphics.BOTTOM|Graphics.LEFT);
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
	public static void drawScore()
	{
		// The shown score moves one point per call toward s_nScore, so a gain of 50 takes 50 calls
		// to count up.
		if(s_nScoreShow<s_nScore)
		{
			s_nScoreShow++;
			if(s_nLevelType==1)
			{
				// Lives follow the displayed score, not s_nScore: one is granted each time the
				// counter steps up onto a multiple of 100 while s_nLife is below 3, so a score
				// that drops and climbs back past the same multiple grants again.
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
		int xpos=85;
		if(s_gameImages[14]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[14], 20, 20, Graphics.TOP|Graphics.LEFT);
		}
		switch(s_nLevelType)
		{
		case 1:
			if(s_gameImages[272]!=null)
			{
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow, xpos, 30, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], 40, 75, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, 73, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		case 2:
			if(s_gameImages[272]!=null)
			{
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow+"/"+s_nScoreAim, xpos, 30, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], 40, 75, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, 73, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		case 3:
			if(s_gameImages[272]!=null)
			{
				int endx=xpos+drawBeautyNum(s_g, s_nScoreShow, xpos, 30, Graphics.TOP|Graphics.LEFT, 272);
			}
			if(s_gameImages[16]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[16], 40, 75, Graphics.TOP|Graphics.LEFT);
			}
			if(s_gameImages[273]!=null)
			{
				drawBeautyNum(s_g, s_nScoreMax, xpos+5, 73, Graphics.TOP|Graphics.LEFT, 273);
			}
			break;
		}
	}
	public static void drawLife()
	{
		// Slots fill right to left from x 780; each next slot ends 10 px left of the previous
		// slot's frame image, or falls back to 780 if that image is missing. The first life fills
		// life3x, the rightmost slot.
		int life3x=800-20;
		int life2x=800-20;
		int life1x=800-20;
		if(s_gameImages[50]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[50], life3x, 20, Graphics.TOP|Graphics.RIGHT);
			life2x=life3x-s_gameImages[50].getWidth()-10;
		}
		if(s_gameImages[48]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[48], life2x, 25, Graphics.TOP|Graphics.RIGHT);
			life1x=life2x-s_gameImages[48].getWidth()-10;
		}
		if(s_gameImages[46]!=null)
		{
			cGraphic.drawImage(s_g, s_gameImages[46], life1x, 30, Graphics.TOP|Graphics.RIGHT);
		}
		if(s_nLife>=3)
		{
			if(s_gameImages[47]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[47], life1x, 30, Graphics.TOP|Graphics.RIGHT);
			}
		}
		if(s_nLife>=2)
		{
			if(s_gameImages[49]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[49], life2x, 25, Graphics.TOP|Graphics.RIGHT);
			}
		}
		if(s_nLife>=1)
		{
			if(s_gameImages[51]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[51], life3x, 20, Graphics.TOP|Graphics.RIGHT);
			}
		}
	}
	public static void drawTime()
	{
		// Above 10 the timer is steady; from 10 down to 6 it switches between two digit images
		// roughly every 10 frames, and at 5 or less roughly every 5.
		if(s_nTime>10)
		{
			if(s_gameImages[280]!=null)
			{
				drawBeautyNum(s_g, s_nTime, 800-20, 20, Graphics.TOP|Graphics.RIGHT, 280);
			}
		}
		else if(s_nTime>5)
		{
			if((cPaint.s_nFrameCount%20)>10)
			{
				if(s_gameImages[280]!=null)
				{
					drawBeautyNum(s_g, s_nTime, 800-20, 20, Graphics.TOP|Graphics.RIGHT, 280);
				}
			}
			else
			{
				if(s_gameImages[279]!=null)
				{
					drawBeautyNum(s_g, s_nTime, 800-20, 20, Graphics.TOP|Graphics.RIGHT, 279);
				}
			}
		}
		else
		{
			if((cPaint.s_nFrameCount%10)>5)
			{
				if(s_gameImages[280]!=null)
				{
					drawBeautyNum(s_g, s_nTime, 800-20, 20, Graphics.TOP|Graphics.RIGHT, 280);
				}
			}
			else
			{
				if(s_gameImages[279]!=null)
				{
					drawBeautyNum(s_g, s_nTime, 800-20, 20, Graphics.TOP|Graphics.RIGHT, 279);
				}
			}
		}
	}
	public static void drawItemMode()
	{
		for(int i=0;i<ITEMS.length;i ++)
		{
			// Timers are indexed by item number, not list position, so the array must be at least
			// ITEMS.length long. addItemMode(i, true) runs only on the call where a timer reaches
			// 0.
			if(s_nItemmodeTime[i]>0)
			{
				s_nItemmodeTime[i]--;
				if(s_nItemmodeTime[i]==0)	// 时间到
				{
					addItemMode(i, true);
				}
			}
		}
		if(s_nItemmodeNum>0)	// 绘制道具
		{
			// Slots are 147 px wide and centred on x 400: two items give w 294 and a start x of
			// 253.
			int w=(147*s_nItemmodeNum-0);
			int x=400-(w>>1);
			for(int i=0;i<s_nItemmodeNum;i ++)
			{
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][1]]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][1]], x, 5, Graphics.TOP|Graphics.LEFT);
				}
				if(s_gameImages[22]!=null&&!s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[22], x+0, 80, Graphics.TOP|Graphics.LEFT);
					// Bar width is the image width scaled by the item's remaining frames over a
					// full 5*60 frames, e.g. a 140 px bar with 150 frames left shows 70 px; the
					// clip then cuts the icons drawn next to that width.
					int barw=s_gameImages[22].getWidth()*s_nItemmodeTime[s_nItemmodeTitle[i]]/(5*60);
					cGraphic.setClip(s_g, x+0, 0, barw, 480);
				}
				else if(s_gameImages[23]!=null&&s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[23], x+0, 80, Graphics.TOP|Graphics.LEFT);
					// After a shop item is used the full duration is 8*60 frames, so the same bar
					// shrinks more slowly.
					int barw=s_gameImages[23].getWidth()*s_nItemmodeTime[s_nItemmodeTitle[i]]/(8*60);
					cGraphic.setClip(s_g, x+0, 0, barw, 480);
				}
				int longxoff=0;
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]], x+2, 83, Graphics.TOP|Graphics.LEFT);
					longxoff=s_gameImages[ITEMS[s_nItemmodeTitle[i]][3]].getWidth();
				}
				if(s_gameImages[ITEMS[s_nItemmodeTitle[i]][4]]!=null&&s_bLevelUsedShopItem)
				{
					cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[i]][4]], x+2+longxoff, 83, Graphics.TOP|Graphics.LEFT);
				}
				
				// Restores the whole 800x480 clip, otherwise the next slot and everything after it
				// stays cut. If neither bar image exists no clip was set and the icons draw whole.
				cGraphic.setClip(s_g, 0, 0, 800, 480);
				x+=147;
			}
			if(s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]], 0, 0, Graphics.TOP|Graphics.LEFT);
				// 右侧以变换参数2镜像绘制
				cGraphic.drawImage(s_g, s_gameImages[ITEMS[s_nItemmodeTitle[s_nItemmodeNum-1]][2]], 800, 0, 2, Graphics.TOP|Graphics.RIGHT);
			}
			if(s_nItemmodeTime[0]>0&&s_gameImages[32]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[32], 30, 100, Graphics.TOP|Graphics.LEFT);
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
					// x and w are reassigned here so the marker below sits at the right end of
					// item 2's remaining bar.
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
	public static void drawOptionItemUnlock()
	{
		// The banner stays while this countdown lasts and loses one per call; a negative ID shows
		// the banner alone.
		if(s_nOptionItemUnLockTime>0)
		{
			int x=0;
			if(s_gameImages[52]!=null)
			{
				cGraphic.drawImage(s_g, s_gameImages[52], 400, 5, Graphics.TOP|Graphics.HCENTER);
				x=400-(s_gameImages[52].getWidth()>>1);
			}
			if(s_nOptionItemUnLockID>=0)
			{
				int w=0;
				if(s_gameImages[53]!=null)
				{
					cGraphic.drawImage(s_g, s_gameImages[53], x+90, 30, Graphics.TOP|Graphics.LEFT);
					w=s_gameImages[53].getWidth();
				}
				if(s_nOptionItemUnLockType==0)	// 地图
				{
					if(s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][5]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][5]], x+20, 10, Graphics.TOP|Graphics.LEFT);
					}
					// Column 6 is optional; -1 means no second image and is checked before
					// indexing.
					if(OPTION_MAP[s_nOptionItemUnLockID][6]!=-1&&s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][6]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_MAP[s_nOptionItemUnLockID][6]], x+90+w, 30, Graphics.TOP|Graphics.LEFT);
					}
				}
				else if(s_nOptionItemUnLockType==1)	// 武器
				{
					if(s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][5]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][5]], x+20, 10, Graphics.TOP|Graphics.LEFT);
					}
					if(OPTION_WEAPON[s_nOptionItemUnLockID][6]!=-1&&s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][6]]!=null)
					{
						cGraphic.drawImage(s_g, s_gameImages[OPTION_WEAPON[s_nOptionItemUnLockID][6]], x+90+w, 30, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			s_nOptionItemUnLockTime--;
		}
	}
	public static Graphics s_g;// Graphics
}
