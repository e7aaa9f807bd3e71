/*
 * Holds fixed layout numbers for an 800 by 480 screen: pixel positions, offsets and sizes for the
 * menus, the in-game interface and the fonts, plus X/Y coordinate arrays paired by index. Fields
 * of an interface are implicitly public static final, so each int is a compile-time constant that
 * other code reads by name. Changing one means recompiling the code that uses it. Many values are
 * written out by hand from other values rather than computed, so related numbers must be kept in
 * step manually.
 */
package com.ixmeria.game;

public interface DEF_POS
{
	//图片字体间距
	public static int	FONT_IMAGE_WIDTH							= 15;
	/**
	 * Image-font glyph cells are square, 15 by 15. A line spacing of 0 stacks text lines with no
	 * gap between them.
	 */
	public static int	FONT_IMAGE_HEIGHT							= 15;
	public static int	FONT_LINE_SPACE							= 0;
	/**
	 * System-font cells are 3 pixels taller than they are wide (15 by 18), unlike the square
	 * image-font cells.
	 */
	public static int	FONT_SYS_WIDTH								= 15;
	public static int	FONT_SYS_HEIGHT								= 18;

	/**********************************************屏幕参数******************************************/
	//屏幕
	public static int	SCREEN_W									= 800;
	/**
	 * With SCREEN_W at 800 the screen is 800 by 480. The quarter and half values below are
	 * literals derived from these two, for example 800 / 4 = 200 and 480 / 2 = 240, so they do not
	 * change if either size is edited.
	 */
	public static int	SCREEN_H									= 480;
	

	public static int	SCREEN_W_QUARTER							= 200;
	public static int	SCREEN_H_QUARTER							= 120;

	/**
	 * The half sizes give the screen centre, (400, 240). Several X values further down, such as
	 * MENU_PAUSE_X, MENU_LEVELEND_BACK_X and the skill bar X values, equal 400 and so fall on this
	 * centre line.
	 */
	public static int	SCREEN_W_HALF								= 400;
	public static int	SCREEN_H_HALF								= 240;
	//绘制内容范围
	public static int	VIEW_W										= 800;
	/**
	 * The view area covers the whole screen: 800 by 480 from origin (0, 0). With these values,
	 * view coordinates and screen coordinates are the same.
	 */
	public static int	VIEW_H										= 480;
	public static int	VIEW_X										= 0;
	public static int	VIEW_Y										= 0;

	/**
	 * The view halves are again literals, 800 / 2 and 480 / 2, and must be edited together with
	 * VIEW_W and VIEW_H.
	 */
	public static int	VIEW_W_HALF									= 400;
	public static int	VIEW_H_HALF									= 240;


	/**********************************************菜单******************************************/
	/**********************************************主菜单******************************************/
	
	//按钮坐标
	public static int MENU_MAIN_BUTTON_SOUND_X							= 120;
	/**
	 * Music and sound share row Y 380, with music at X 40 and sound 80 pixels to its right at X
	 * 120. The next button in the row is vibration at X 200.
	 */
	public static int MENU_MAIN_BUTTON_SOUND_Y							= 380;
	public static int MENU_MAIN_BUTTON_MUSIC_X							= 40;
	public static int MENU_MAIN_BUTTON_MUSIC_Y							= 380;
	/**
	 * The back button point (700, 380) is repeated by value for the level, option, help, shop and
	 * rankings screens, so moving it means editing every one of those pairs.
	 */
	public static int MENU_MAIN_BUTTON_BACK_X							= 700;
	public static int MENU_MAIN_BUTTON_BACK_Y							= 380;	
	public static int MENU_MAIN_BUTTON_WIGAME_X								= 10;
	public static int MENU_MAIN_BUTTON_WIGAME_Y								= 130;
	public static int MENU_MAIN_BUTTON_PAPAYA_X								= 40;
	public static int MENU_MAIN_BUTTON_PAPAYA_Y								= 280;
	public static int MENU_MAIN_BUTTON_VIBOR_X							= 200;
	public static int MENU_MAIN_BUTTON_VIBOR_Y							= 380;

	public static int MENU_MAIN_HINT_X										= 360;
	public static int MENU_MAIN_HINT_Y										= 420;
	
	/**********************************************关卡菜单******************************************/
	
	//按钮坐标
	public static int MENU_LEVEL_BUTTON_BACK_X							= 700;
	public static int MENU_LEVEL_BUTTON_BACK_Y							= 380;
	
	/**********************************************选项菜单******************************************/
	public static int MENU_OPTION_TITLE_X							= 160;
	public static int MENU_OPTION_TITLE_Y							= 120;
	public static int MENU_OPTION_BACK_X							= 400;
	public static int MENU_OPTION_BACK_Y							= 210;
	/**
	 * The text offsets point 45 down and right. The icon Y offset of -50 is the only one in this
	 * group that points upward.
	 */
	public static int MENU_OPTION_FONT_X_OFF							= 45;
	public static int MENU_OPTION_FONT_Y_OFF							= 45;
	public static int MENU_OPTION_ICON_X_OFF							= 10;
	public static int MENU_OPTION_ICON_Y_OFF							= -50;
	
	//按钮坐标
	public static int MENU_OPTION_BUTTON_BACK_X							= 700;
	public static int MENU_OPTION_BUTTON_BACK_Y							= 380;
	
	
	
	
	
	public static int MENU_OPTION_HINT1_X										= 180;
	public static int MENU_OPTION_HINT1_Y										= 380;
	public static int MENU_OPTION_HINT2_X										= 80;
	public static int MENU_OPTION_HINT2_Y										= 430;
	public static int MENU_OPTION_HINT3_X										= 400;
	public static int MENU_OPTION_HINT3_Y										= 410;
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	public static int MENU_OPTION_HINT_ITEM_X										= 165;
	public static int MENU_OPTION_HINT_ITEM_Y										= 430;
	
	/**
	 * Paired by index with MENU_OPTION_ITEM_Y to give five points. Two lie on row Y 163, at X 320
	 * and 540. Three lie on row Y 275, at X 210, 430 and 650. Each row steps 220 pixels in X. Both
	 * arrays must keep the same length, and their elements can still be changed even though the
	 * array references are final.
	 */
	public static int[] MENU_OPTION_ITEM_X							={320,540,210,430,650};
	public static int[] MENU_OPTION_ITEM_Y							={163,163,275,275,275};
	
	/**********************************************帮助菜单******************************************/
	//按钮坐标
	public static int MENU_HELP_X										= 420;
	public static int MENU_HELP_Y										= 210;
	public static int MENU_HELP_BUTTON_BACK_X								= 700;
	public static int MENU_HELP_BUTTON_BACK_Y								= 380;
	
	/**********************************************商店菜单******************************************/
	
	public static int MENU_SHOP_X										= 420;
	public static int MENU_SHOP_Y										= 210;
	public static int MENU_SHOP_TITLE_X								= 170;
	public static int MENU_SHOP_TITLE_Y								= 90;
	
	/**
	 * The endless, time and item points step by this 180-pixel offset along row Y 210: 240 + 180 =
	 * 420 and 420 + 180 = 600.
	 */
	public static int MENU_SHOP_ITEM_X_OFF									= 180;
	public static int MENU_SHOP_ITEM_ITEM_X							= 600;
	public static int MENU_SHOP_ITEM_ITEM_Y							= 210;
	public static int MENU_SHOP_ITEM_ENDLESS_X							= 240;
	public static int MENU_SHOP_ITEM_ENDLESS_Y							= 210;
	
	public static int MENU_SHOP_ITEM_TIME_X							= 420;
	public static int MENU_SHOP_ITEM_TIME_Y							= 210;
	
	
	
	/**
	 * Both coin offsets are negative, so they shift 30 pixels left and 2 pixels up.
	 */
	public static int MENU_SHOP_COIN_X_OFF								= -30;
	public static int MENU_SHOP_COIN_Y_OFF								= -2;
		
	public static int MENU_SHOP_ITEM_NUMBER_X_OFF						= 25;
	public static int MENU_SHOP_ITEM_NUMBER_Y_OFF						= 25;
	public static int MENU_SHOP_ITEM_MONEY_X_OFF					= 10;
	public static int MENU_SHOP_ITEM_MONEY_Y_OFF						= 70;
	/**
	 * The buy-number offsets are zero, so they leave a position unchanged.
	 */
	public static int MENU_SHOP_ITEM_BUYNUMBER_X_OFF					= 0;
	public static int MENU_SHOP_ITEM_BUYNUMBER_Y_OFF					= 0;
	
	public static int MENU_SHOP_LINE_X									= 170;
	public static int MENU_SHOP_LINE_Y									= 130;
	
	public static int MENU_SHOP_MONEY_X								= 670;
	public static int MENU_SHOP_MONEY_Y								= 100;
	
	public static int MENU_SHOP_BUTTON_BACK_X							= 700;
	public static int MENU_SHOP_BUTTON_BACK_Y							= 380;
	public static int MENU_SHOP_BUTTON_MORECOIN_X						= 480;
	public static int MENU_SHOP_BUTTON_MORECOIN_Y						= 125;
	
	/**********************************************排行榜******************************************/
	public static int MENU_HEROS_BACK_TITLE_X_OFF							= 120;
	public static int MENU_HEROS_BACK_TITLE_Y_OFF							= 38;
	public static int MENU_HEROS_TITLE_MODE_X_OFF							= 70;
	public static int MENU_HEROS_TITLE_MODE_Y_OFF							= 20;
	
	public static int MENU_HEROS_LINE_X_OFF								= 80;
	public static int MENU_HEROS_LINE_Y_OFF								= 70;
	
	public static int MENU_HEROS_TITLE_X_OFF							= 70;
	public static int MENU_HEROS_TITLE_Y_OFF							= 35;
	/**
	 * The name, ranking and score column offsets step 160 pixels in X (170, 330, 490) and share
	 * the Y offset 75.
	 */
	public static int MENU_HEROS_TITLE_PLAYER_NAME_X_OFF								= 170;
	public static int MENU_HEROS_TITLE_PLAYER_NAME_Y_OFF								= 75;

	public static int MENU_HEROS_TITLE_PLAYER_RANKING_X_OFF								= 330;
	public static int MENU_HEROS_TITLE_PLAYER_RANKING_Y_OFF								= 75;

	public static int MENU_HEROS_TITLE_PLAYER_SCORE_X_OFF								= 490;
	public static int MENU_HEROS_TITLE_PLAYER_SCORE_Y_OFF								= 75;
	
	public static int MENU_HEROS_PLAYERTOP_Y_OFF							= 120;
	public static int MENU_HEROS_PLAYER_Y_OFF							= 30;
	
	/**
	 * The three background X values step by 20 (100, 120, 140) at a shared Y of 70. The three
	 * title X values below step by 120 (180, 300, 420) at a shared Y of 32.
	 */
	public static int MENU_HEROS_BACK1_X									= 100;
	public static int MENU_HEROS_BACK1_Y									= 70;
	public static int MENU_HEROS_BACK2_X									= 120;
	public static int MENU_HEROS_BACK2_Y									= 70;
	public static int MENU_HEROS_BACK3_X									= 140;
	public static int MENU_HEROS_BACK3_Y									= 70;

	public static int MENU_HEROS_BACK_TITLE1_X									= 180;
	public static int MENU_HEROS_BACK_TITLE1_Y									= 32;
	public static int MENU_HEROS_BACK_TITLE2_X									= 300;
	public static int MENU_HEROS_BACK_TITLE2_Y									= 32;
	public static int MENU_HEROS_BACK_TITLE3_X									= 420;
	public static int MENU_HEROS_BACK_TITLE3_Y									= 32;
	
	public static int MENU_HEROS_BUTTON_BACK_X									= 700;
	public static int MENU_HEROS_BUTTON_BACK_Y									= 380;

	public static int MENU_HEROS_BUTTON_PAPAYA_X									= 20;
	public static int MENU_HEROS_BUTTON_PAPAYA_Y									= 40;
	
	
	
	
	

	/**********************************************暂停******************************************/	
	public static int MENU_PAUSE_X										= 400;
	public static int MENU_PAUSE_Y_TOP									= 100;
	public static int MENU_PAUSE_Y_OFF									= 80;
	public static int MENU_PAUSE_SELECTICON_Y_OFF							= -10;

	public static int MENU_PAUSE_BACK_X									= 400;
	public static int MENU_PAUSE_BACK_Y									= 0;
	/**
	 * The start Y of -70 lies above the screen's top edge at Y 0, while MENU_PAUSE_BACK_Y itself
	 * is 0.
	 */
	public static int MENU_PAUSE_BACK_Y_START									= -70;
	public static int MENU_PAUSE_BACK_Y_SPEED									= 20;
	public static int MENU_PAUSE_BACK_H_SPEED									= 40;
	public static int MENU_PAUSE_BACK_H									= 300;
	
	/**********************************************失败******************************************/
	public static int MENU_LEVELEND_BACK_X									= 400;
	public static int MENU_LEVELEND_BACK_Y									= 0;
	public static int MENU_LEVELEND_SCORE_ICON_X									= 550;
	public static int MENU_LEVELEND_SCORE_ICON_Y									= 80;
	public static int MENU_LEVELEND_SCORE_NUM_X									= 400;
	public static int MENU_LEVELEND_SCORE_NUM_Y									= 120;
	public static int MENU_LEVELEND_BUTTON_LINK_X									= 200;
	public static int MENU_LEVELEND_BUTTON_LINK_Y									= 240;
	public static int MENU_LEVELEND_BUTTON_SHOP_X									= 45;
	public static int MENU_LEVELEND_BUTTON_SHOP_Y									= 45;
	public static int MENU_LEVELEND_BUTTON_FIGHT_X									= 45;
	public static int MENU_LEVELEND_BUTTON_FIGHT_Y									= 145;
	/**
	 * The name point (400, 240) and the input point (450, 240) share a row, with the input 50
	 * pixels to the right.
	 */
	public static int MENU_LEVELEND_PLAYERNAME_X									= 400;
	public static int MENU_LEVELEND_PLAYERNAME_Y									= 240;
	public static int MENU_LEVELEND_INPUT_X										= 450;
	public static int MENU_LEVELEND_INPUT_Y										= 240;
	public static int MENU_LEVELEND_SELECTICON_Y_OFF							= -15;
	
	public static int MENU_LEVELEND_Y										= 300;
	public static int MENU_LEVELEND_X_OFF									= 25;
	public static int MENU_LEVELEND_X_LEFT									= 190;
	
	
	
	/*******************************************游戏界面*****************************************/
	
	public static int INTERFACE_FACE_X									= 20;
	public static int INTERFACE_FACE_Y									= 20;
	
	/**
	 * The life right edge of 780 and INTERFACE_TIME_X of 780 both sit 20 pixels in from the
	 * 800-pixel screen width.
	 */
	public static int INTERFACE_LIFE_X_RIGHT								= 780;
	public static int INTERFACE_LIFE_Y_TOP									= 20;
	public static int INTERFACE_LIFE_X_OFF								= 10;
	public static int INTERFACE_LIFE_Y_OFF								= 5;
	
	/**
	 * The three life Y values step by INTERFACE_LIFE_Y_OFF, which is 5: LIFE3 at 20 (equal to
	 * INTERFACE_LIFE_Y_TOP), LIFE2 at 25 and LIFE1 at 30.
	 */
	public static int INTERFACE_LIFE3_Y										= 20;
	public static int INTERFACE_LIFE2_Y										= 25;
	public static int INTERFACE_LIFE1_Y										= 30;
	
	public static int INTERFACE_TIME_X									= 780;
	public static int INTERFACE_TIME_Y									= 20;
	public static int INTERFACE_TIME_ADDEFFECT_Y							= 70;
	/**
	 * A negative Y velocity points up the screen, away from the Y 70 start above it.
	 */
	public static int INTERFACE_TIME_ADDEFFECT_VY						= -2;
	
	public static int INTERFACE_SCORE_NUM_X								= 85;
	public static int INTERFACE_SCORE_NUM_Y								= 30;
	
	public static int INTERFACE_SCORE_MAX_NUM_X							= 90;
	public static int INTERFACE_SCORE_MAX_NUM_Y							= 73;
	
	public static int INTERFACE_SCORE_MAX_TEXT_X							= 40;
	public static int INTERFACE_SCORE_MAX_TEXT_Y							= 75;
	
	
	
	/*******************************************游戏解锁提示***************************************/
	public static int INTERFACE_OPTION_UNLOCK_X							= 400;
	public static int INTERFACE_OPTION_UNLOCK_Y							= 5;
	public static int INTERFACE_OPTION_UNLOCK_FONT_X_OFF					= 90;
	public static int INTERFACE_OPTION_UNLOCK_FONT_Y_OFF					= 25;
	public static int INTERFACE_OPTION_UNLOCK_ICON_X_OFF					= 20;
	public static int INTERFACE_OPTION_UNLOCK_ICON_Y_OFF					= 5;
	public static int INTERFACE_OPTION_UNLOCK_TIME							= 50;
	
	/*******************************************商店界面********************************************/
	public static int INTERFACE_SHOP_ITEM_ICON_X								= 70;
	public static int INTERFACE_SHOP_ITEM_ICON_Y								= 410;
	public static int INTERFACE_SHOP_ITEM_NUMBER_X								= 90;
	public static int INTERFACE_SHOP_ITEM_NUMBER_Y								= 430;
	public static int INTERFACE_SHOP_ITEM_ICON_R							= 20;
	
	/*******************************************道具使用提示*****************************************/
	public static int INTERFACE_ITEMMODE_DOUBLE_SCORE_X					= 30;
	public static int INTERFACE_ITEMMODE_DOUBLE_SCORE_Y					= 100;
	
	/**
	 * The bar offsets (2, 78) differ from the bar-back offsets (0, 75) by 2 in X and 3 in Y.
	 */
	public static int INTERFACE_ITEMMODE_BAR_BACK_X_OFF					= 0;
	public static int INTERFACE_ITEMMODE_BAR_BACK_Y_OFF					= 75;
	public static int INTERFACE_ITEMMODE_TITLE_X_OFF						= 0;
	public static int INTERFACE_ITEMMODE_TITLE_Y							= 5;
	public static int INTERFACE_ITEMMODE_TITLE_W							= 147;
	public static int INTERFACE_ITEMMODE_BAR_X_OFF						= 2;
	public static int INTERFACE_ITEMMODE_BAR_Y_OFF						= 78;
	
	/******************************************编辑层**************************************/
	public static int CONFIRM_TEXT_Y										= 240;
	/**
	 * The confirm text width of 600 takes up three quarters of the 800-pixel screen width.
	 */
	public static int CONFIRM_TEXT_W										= 600;
	
	/******************************************特技*****************************************/
	public static int INTERFACE_ITEMMODE_SKILL_BAR_RED_X							= 400;
	/**
	 * The red and white skill bars share X 400, the horizontal centre, with white 6 pixels higher
	 * than red (440 against 446).
	 */
	public static int INTERFACE_ITEMMODE_SKILL_BAR_RED_Y							= 446;
	
	public static int INTERFACE_ITEMMODE_SKILL_BAR_WHITE_X						= 400;
	public static int INTERFACE_ITEMMODE_SKILL_BAR_WHITE_Y						= 440;
	
	public static int INTERFACE_ITEMMODE_SKILL_WEAPON_Y							= 460;
	
	/*****************************************指针*****************************************/
	public static int POINTER_PAUSE_X									= 730;
	public static int POINTER_PAUSE_Y									= 410;
	
	public static int PRESSANYKEY_SPLASH_X									= 200;
	public static int PRESSANYKEY_SPLASH_Y									= 40;
	
	public static int PRESSANYKEY_FONT_X									= 300;
	public static int PRESSANYKEY_FONT_Y									= 410;
	
	/****************************************第四关卡背景****************************************/
	public static int INTERFACE_MAP_4_GRASS_X							= 20;
	/**
	 * The grass Y of 480 equals SCREEN_H, the bottom edge of the screen.
	 */
	public static int INTERFACE_MAP_4_GRASS_Y							= 480;
	
	public static int INTERFACE_MAP_4_BACK_X_OFF							= -50;
	
	public static int INTERFACE_MAP_4_LEAVES_X							= 420;
	public static int INTERFACE_MAP_4_LEAVES_Y							= 120;
	
	
	
	

	/********************************************各界面****************************************/
	public static byte __主菜单__= 0;
	/**
	 * Each of these byte constants is 0, so none of them can be told apart from another by value.
	 */
	public static byte __关于菜单__= 0;
	public static byte __关卡菜单__= 0;
	public static byte __失败菜单__= 0;
	public static byte __字体__= 0;
	public static byte __屏幕__= 0;
	public static byte __帮助菜单__= 0;
	public static byte __按任意键__= 0;
	public static byte __排行榜菜单__= 0;
	public static byte __暂停菜单__= 0;
	public static byte __游戏界面__= 0;
	public static byte __确定界面__= 0;
	public static byte __选项菜单__= 0;

	/**
	 * Paired by index with MENU_MAIN_Y to give five points: three on row Y 194 (X 682, 246, 437)
	 * and two on row 308 (X 556, 340). The index order is not left-to-right on screen.
	 */
	public static int[] MENU_MAIN_X		= { 682, 556, 246, 437, 340 };
	public static int[] MENU_MAIN_Y		= { 194, 308, 194, 194, 308 };
	
	/**
	 * Three points: two on row Y 207, at X 298 and 667, and a third at (482, 302) on the row
	 * below.
	 */
	public static int[] MENU_LEVEL_X		= { 298, 667, 482 };
	public static int[] MENU_LEVEL_Y		= { 207, 207, 302 };
	
}
