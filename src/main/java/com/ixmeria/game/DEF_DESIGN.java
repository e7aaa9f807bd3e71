package com.ixmeria.game;

interface DEF_DESIGN {
	String[] IMAGE_NAME = new String[304];
	String[] SOUND_NAME = new String[13];
	int[][] MENU_MAIN = new int[5][3];
	int[][] MENU_LEVEL = new int[3][3];
	int[][] MENU_PAUSE = {{148}, {150}, {149}};
	int[][] MENU_LEVELEND = {{143}, {144}, {145}};
	int[][] OPTION_MAP = new int[5][8];
	int[][] OPTION_WEAPON = new int[5][8];
	int[][] ITEMS = new int[4][5];
	int[][] NINJAS = new int[3][3];
	int[][] LEVEL_TIME = new int[5][2];
	int[][] LEVEL_ENDLESS = new int[5][4];
	String[][] MENU_LEVEL_TYPE_LOCK_INFO = new String[3][2];
}
