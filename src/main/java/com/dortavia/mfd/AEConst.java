/*
 * Holds the game's fixed numbers in one place: screen and game-state codes, the SPRMGR list,
 * button-status and control-type codes, and balance tables kept per kind and per stage. Every
 * member is public and static, so other classes read the values directly and no instance is
 * needed. The tables line up only by position, so inserting or removing a row in one shifts every
 * later entry against the others. The arrays are final only as references, so any caller can still
 * overwrite their elements.
 */
package com.dortavia.mfd;

public class AEConst {

	//Screen
	public final static int LOGO_SCREEN	= 0;
	public final static int MAIN_SCREEN	= 1;	
	public final static int GAME_SCREEN	= 2;
	
	
	//GameState
	public static final int GAMESTATE_LOGO = 10;	
	/**
	 * The game-state codes are distinct but not listed in numeric order (DATALOAD is 5 and comes
	 * after STAGEVIEW at 21), and the TCP codes sit apart at 10000 and above; a new state needs a
	 * value that none of these use.
	 */
	public static final int GAMESTATE_OPENING = 20;	
	public static final int GAMESTATE_STAGEVIEW = 21;	
	public static final int GAMESTATE_DATALOAD = 5;
	public static final int GAMESTATE_START = 1;
	public static final int GAMESTATE_TITLE = 50;
	public static final int GAMESTATE_GAME = 100;
	public static final int GAMESTATE_SCORE = 200;
	public static final int GAMESTATE_RANK_LIST = 300;
	public static final int GAMESTATE_ORGANIZED = 600;
	public static final int GAMESTATE_SHOP = 500;    
	public static final int GAMESTATE_STAGE_SELECT = 70;
	public static final int GAMESTATE_CREDIT  = 950;
	public static final int GAMESTATE_ENDING  = 900;
	public static final int GAMESTATE_STAFF  = 990;
	public static final int GAMESTATE_TCP_LOAD_MYDATA = 10000;
	public static final int GAMESTATE_TCP_SAVE_MYDATA = 10100;
	public static final int GAMESTATE_TCP_LOAD_RANK = 11000;
	public static final int GAMESTATE_TCP_LOAD_RANK_F = 11100;
	
	
	// Sprite
	public final static int SPRMGR_BILLY	= 0; public final static int SPRMGR_XARSTUL	= 1; public final static int SPRMGR_DUNGMAN	= 2;
	/**
	 * The SPRMGR values run from 0 to 39 with no gap or repeat, which matches the 40 entries of
	 * m_iStartSpr and m_iCountSpr.
	 */
	public final static int SPRMGR_NINJA	= 3; public final static int SPRMGR_DEVIL 	= 4;	public final static int SPRMGR_DINGO	= 5; public final static int SPRMGR_ROBOTO = 6;
	public final static int SPRMGR_MAL		= 7; public final static int SPRMGR_DRAGARI	= 8; public final static int SPRMGR_TOKI	= 9; public final static int SPRMGR_SKELTON = 10;
	public final static int SPRMGR_MOAI		= 11; public final static int SPRMGR_GAE	= 12; public final static int SPRMGR_HER	= 13; public final static int SPRMGR_GARI = 14;
	public final static int SPRMGR_SON		= 15; public final static int SPRMGR_CRI	= 16; public final static int SPRMGR_BAE	= 17; public final static int SPRMGR_PIC = 18;
	public final static int SPRMGR_TO		= 19; public final static int SPRMGR_NESI	= 20; public final static int SPRMGR_SIBAL	= 21; public final static int SPRMGR_IORI = 22;
	public final static int SPRMGR_ROOPY	= 23; public final static int SPRMGR_ANTONIO = 24; public final static int SPRMGR_BAEDAL = 25; public final static int SPRMGR_MISSKIM = 26;
	public final static int SPRMGR_TOJANA	= 27; public final static int SPRMGR_AREN = 28; public final static int SPRMGR_NARUTO = 29; public final static int SPRMGR_KNUCKLEJOE = 30;
	public final static int SPRMGR_SUPERGARIO	= 31; public final static int SPRMGR_BRUCELEE = 32; public final static int SPRMGR_KYO = 33; public final static int SPRMGR_TERRY = 34;
	public final static int SPRMGR_HEI	= 35; public final static int SPRMGR_CLARK = 36; public final static int SPRMGR_SUPERMAN = 37;  public final static int SPRMGR_KWANWOO = 38;
	public final static int SPRMGR_POINT = 39;
	
	
	//Time
	public final static int HIT_TIME= 150;
	
	//Effect
	public final static int EFFECT_HIT = 0;
	/**
	 * The EFFECT_ and EFF_ codes both start at 0 and overlap, so a value alone does not show which
	 * set it belongs to.
	 */
	public final static int EFFECT_GUARD = 1;
	
	public final static int EFF_NORMAL = 0;
	public final static int EFF_LIGHTEN = 1;
	
	//Status
	public final static int STATE_NON_BUTTON = 100;
	/**
	 * Button states start at 100, clear of the 0-based control types below, so the two sets of
	 * codes never share a value.
	 */
	public final static int STATE_CLK_BUTTON = 101;
	public final static int STATE_DOWN_BUTTON = 102;
	public final static int STATE_CHECKED = 103;
	
	//Control type
	public final static int TYPE_POPUP = 0;
	/**
	 * Control types are numbered 0 to 11 with no gaps, and the five progress variants take 5 to 9.
	 */
	public final static int TYPE_CHECKBOX = 1;
	public final static int TYPE_ONE_CLICK = 2;
	public final static int TYPE_KEEP_CLICK = 3;
	public final static int TYPE_RADIO = 4;
	public final static int TYPE_PROGRESS = 5;
	public final static int TYPE_PROGRESS_LEFT = 6;
	public final static int TYPE_PROGRESS_RIGHT = 7;
	public final static int TYPE_PROGRESS_UP = 8;
	public final static int TYPE_PROGRESS_DOWN = 9;
	public final static int TYPE_UPDOWN_LIST = 10;
	public final static int TYPE_LEFTRIGHT_LIST = 11;
	
	
	/**
	 * Forty resource ids, one for each SPRMGR value from 0 to 39, with point_0 at position 39
	 * where SPRMGR_POINT points. Java allows the trailing comma, and it adds no element.
	 */
	public final static int m_iStartSpr[] = {
		R.drawable.billy_000, R.drawable.xas_000, R.drawable.dungman_000, R.drawable.ninja_000,
		R.drawable.devil_000, R.drawable.dingo_000, R.drawable.robo_000, R.drawable.mal_000,
		R.drawable.dragal_000, R.drawable.toki_000, R.drawable.skel_000, R.drawable.moai_000,
		R.drawable.gae_000, R.drawable.her_000, R.drawable.gari_000, R.drawable.son_000,
		R.drawable.cri_000, R.drawable.bae_000, R.drawable.pic_000, R.drawable.hol_000,
		R.drawable.nes_000, R.drawable.sib_000, R.drawable.iyr_000, R.drawable.two_000,
		R.drawable.ant_000, R.drawable.lbd_000, R.drawable.msk_000, R.drawable.tjn_000,
		R.drawable.aren_000, R.drawable.naruto_000, R.drawable.nkj_000, R.drawable.gario_000,
		R.drawable.brlee_000, R.drawable.psykyo_000, R.drawable.try_000, R.drawable.hei_000,
		R.drawable.clark_000, R.drawable.super_000, R.drawable.kwanwoo_000, R.drawable.point_0,
	};
	
	
	/**
	 * Thirty-nine rows, at positions 0 to 38. Each filled row holds nine prices that rise step by
	 * step; for example, row 3 runs from 1000 to 2500. The empty rows have length 0, so reading
	 * them without checking the length throws ArrayIndexOutOfBoundsException.
	 */
	public final static int m_iUpgradeCoin[][] = {
		{500, 700, 900, 1100, 1300, 1500, 1700, 1900, 2100}, 
		{}, 
		{}, 
		{1000, 1200, 1400, 1600, 1800, 2000, 2200, 2300, 2500},
		{},
		{},
		{},
		{1100, 1300, 1500, 1700, 1900, 2100, 2300, 2500, 2700},
		{},
		{1200, 1400, 1600, 1800, 2000, 2200, 2400, 2600, 2800},
		{},
		{},
		{},
		{},
		{},
		{},
		{},
		{},
		{},
		{1250, 1450, 1650, 1850, 2050, 2250, 2450, 2650, 2850},
		{1300, 1500, 1700, 1900, 2100, 2300, 2500, 2700, 2900},
		{},
		{2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000},
		{2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000, 6500},
		{},
		{},
		{},
		{},
		{3500, 4000, 4500, 5000, 5500, 6000, 6500, 7000, 7500,},
		{2500, 3500, 4500, 5500, 6500, 7500, 8500, 9500, 9900,},
		{3000, 3500, 4000, 4500, 5000, 5500, 6000, 6500, 7000,},
		{2500, 3500, 4500, 5500, 6500, 7500, 8500, 9500, 11000,},
		{10000, 11000, 12000, 13000, 14000, 15000, 16000, 17000, 18000,},
		{7000, 8000, 9000, 10000, 11000, 12000, 13000, 14000, 15000,},
		{6000, 7000, 8000, 9000, 10000, 11000, 12000, 13000, 14000,},
		{},
		{4000, 4500, 5000, 5500, 6000, 6500, 7000, 7500, 12000,},
		{5000, 6000, 7000, 8000, 9000, 10000, 11000, 12000, 13000,},
		{15000, 16000, 17000, 18000, 19000, 20000, 21000, 22000, 23000,},
	};
		
	/**
	 * Forty counts in the same positions as the SPRMGR values; the last one, 4, sits at position
	 * 39 alongside SPRMGR_POINT.
	 */
	public final static int m_iCountSpr[] = {
		103, 106, 114, 92, 91, 95, 87, 81, 78, 91,
		89, 89, 72, 71, 61, 62, 66, 64, 70, 75,	
		91, 64, 96, 78, 83, 74, 74, 85, 75, 92,
		65, 73, 89, 82, 95, 76, 82, 75, 75, 4		
	};
	
	/**
	 * Thirty-nine values, one fewer than the SPRMGR list, so position 39, SPRMGR_POINT, has no
	 * entry here.
	 */
	public final static int m_iCoin[] = {
		30, 30, 30, 50, 50, 50, 50, 70, 70, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 200,
		250, 250, 500, 700, 700, 700, 700, 700, 680, 700,
		750, 900, 900, 950, 1000, 2000, 1100, 1300, 1500
	};
	
	/**
	 * Thirty-nine rows of ten values each, so a column index from 0 to 9 stays in range, and every
	 * level in m_iStgLv falls within it. Rows 33 to 38 jump by about 100 at column 4; for example,
	 * row 35 goes from 153 to 255.
	 */
	public final static int m_iHP[][] = {
		{20, 23, 25, 27, 29, 31, 33, 35, 40, 45},
		{15, 17, 19, 21, 23, 25, 27, 30, 32, 34},
		{20, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{30, 31, 32, 33, 34, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 32, 35, 37, 40, 42, 44},
		{30, 31, 32, 33, 34, 35, 37, 40, 42, 44},
		{20, 22, 24, 26, 28, 30, 32, 34, 36, 38},
		{40, 42, 43, 44, 46, 48, 50, 52, 53, 54},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{25, 27, 29, 31, 33, 35, 37, 40, 42, 44},
		{35, 37, 39, 41, 43, 45, 47, 50, 52, 54},
		{35, 37, 39, 41, 43, 45, 47, 50, 52, 54},
		{35, 37, 39, 41, 43, 45, 47, 50, 52, 54},
		{35, 37, 39, 41, 43, 45, 47, 50, 52, 54},
		{35, 37, 39, 41, 43, 45, 47, 50, 52, 54},
		{45, 47, 49, 51, 53, 55, 57, 60, 62, 64},
		{45, 47, 49, 51, 53, 55, 57, 60, 62, 64},
		{55, 57, 59, 61, 63, 65, 67, 70, 72, 74},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{15, 17, 19, 21, 23, 25, 27, 30, 32, 34},
		{15, 17, 19, 21, 23, 25, 27, 30, 32, 34},
		{15, 17, 19, 21, 23, 25, 27, 30, 32, 34},
		{15, 17, 19, 21, 23, 25, 27, 30, 32, 34},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 55, 57, 59, 60, 62, 64},
		{40, 50, 52, 53, 155, 157, 159, 160, 162, 164},
		{40, 50, 52, 53, 155, 157, 159, 160, 162, 164},
		{140, 150, 152, 153, 255, 257, 259, 260, 262, 264}, 
		{40, 50, 52, 53, 155, 157, 159, 160, 162, 164},
		{40, 50, 52, 53, 155, 157, 159, 160, 162, 164},
		{140, 150, 152, 153, 255, 257, 259, 260, 262, 264}, 
	};
	
	/**
	 * Thirty entries that rise by 20 up to 320 at position 14, then by 30 once to 350, then by 50
	 * up to 1050 at position 29.
	 */
	public final static int m_iCoinUp[] = {40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900, 950, 1000, 1050};
	
	/**
	 * Both lists have ten entries that fall as the position rises. m_iMoveEnRnd is 30 above
	 * m_iMoveRnd at every position except the last, where it is 37 against 17.
	 */
	public final static int m_iMoveRnd[] = {120, 110, 100, 90, 80, 70, 60, 50, 30, 17};	
	public final static int m_iMoveEnRnd[] = {150, 140, 130, 120, 110, 100, 90, 80, 60, 37};
	/**
	 * Forty-five entries, one for each stage row of m_iStgEn. The values never rise from one stage
	 * to the next and fall from 500 to 250.
	 */
	public final static int m_iStgRnd[] = {500, 490, 480, 470, 460, 450, 450, 440, 430, 420, 420, 420, 410, 410, 410, 400, 300, 300, 290, 290, 290, 290, 290, 
											290, 290, 280, 280, 280, 280, 280, 280, 270, 270, 270, 270, 270, 270, 270, 260, 260, 260, 260, 250, 250, 250,};
	
	
	/**
	 * Forty-six entries, one more than the 45 stage rows of m_iStgEn, m_iStgLv, m_iStgLimit and
	 * m_iStgRnd. The values rise with the stage, from 400 to 30000.
	 */
	public final static int m_iStgClearCoin[] = { 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400,  
											2500, 2600, 2700, 2800, 2900, 3000, 3100, 3200, 3300, 3400, 3500, 3600, 3700, 3800, 4000, 4200, 4500, 5000, 
											10000, 12000, 15000,    20000, 23000, 25000, 30000,
									};
	
	/**
	 * Forty-five entries, one for each stage row. The values never fall from one stage to the next
	 * and grow from 3 to 35.
	 */
	public final static int m_iStgLimit[] = { 3, 3, 3, 4, 4, 4, 5, 5, 5, 6,
											6, 6, 7, 7, 7, 8, 8, 8, 9, 9,
											9, 9, 9, 9, 10, 10, 10, 10, 10, 11,
											11, 11, 11, 12, 12, 12, 12, 12, 13, 15,
											17, 20, 32, 33, 35
	};
	
	//Enemy kinds that appear in each stage
	public final static int m_iStgEn[][] = { {1},{1, 2,},{1, 2,},{1, 2,},{1, 2, 4,}, 
												{1, 2, 4,},{1, 2, 4, 5,},{1, 2, 4, 5,}, {1, 2, 4, 5, 6,}, {1, 2, 4, 5, 6,},
												{2, 4, 5, 6, 8,}, {2, 4, 5, 6, 8,}, {4, 5, 6, 8, 10,},{4, 5, 6, 8, 10,},  {4, 5, 6, 8, 10,}, 
												{5, 6, 8, 10, 11,}, {5, 6, 8, 10, 11,}, {6, 8, 10, 11, 12,}, {6, 8, 10, 11, 12,}, 
												{8, 10, 11, 12, 13,},{8, 10, 11, 12, 13,}, {8, 10, 11, 12, 13,}, {10, 11, 12, 13, 14,}, {10, 11, 12, 13, 14,}, 
												{10, 11, 12, 13, 14,}, {11, 12, 13, 14, 15,}, {11, 12, 13, 14, 15,}, {12, 13, 14, 15, 16,}, {12, 13, 14, 15, 16,}, 
												{12, 13, 14, 15, 16,}, {12, 13, 14, 15, 16,}, {13, 14, 15, 16, 17,}, {13, 14, 15, 16, 17,}, {13, 14, 15, 16, 17,}, 
												{13, 14, 15, 16, 17,}, {14, 15, 16, 17, 18,}, {14, 15, 16, 17, 18,}, {15, 16, 17, 18, 21,}, {15, 16, 17, 18, 21,}, 
												{16, 17, 18, 21, 24,}, {16, 17, 18, 21, 24,}, {16, 17, 18, 21, 24,}, {16, 17, 18, 21, 24,}, 
												{21, 24, 25, 26, 27,}, {24, 25, 26, 27, 35,}
	};
	
	//Levels of the enemies in each stage
	public final static int m_iStgLv[][] = { {0},{0, 0,},{1, 0,},{1, 1,},{2, 1, 1,}, 
												{2, 1, 1,},{2, 2, 1, 1,},{3, 2, 2, 2,}, {2, 2, 2, 2, 2,}, {2, 3, 2, 2, 2,},
												{2, 2, 3, 2, 2,}, {2, 2, 3, 2, 2,}, {3, 2, 2, 3, 2,},{3, 3, 2, 2, 2,},  {3, 3, 3, 2, 2,}, 
												{3, 3, 3, 3, 2,}, {3, 3, 3, 3, 3,}, {3, 3, 3, 4, 4,}, {4, 3, 4, 3, 4,}, 
												{4, 3, 3, 3, 3,},{4, 4, 3, 3, 3,}, {4, 4, 4, 3, 3,}, {4, 4, 4, 4, 3,}, {4, 4, 4, 4, 4,}, 
												{5, 4, 4, 4, 4,}, {5, 5, 4, 4, 4,}, {5, 5, 5, 4, 4,}, {5, 5, 5, 5, 4,}, {5, 5, 5, 5, 5,}, 
												{6, 5, 5, 5, 5,}, {6, 6, 5, 5, 5,}, {6, 6, 6, 5, 5,}, {6, 6, 6, 6, 5,}, {6, 6, 6, 6, 6,}, 
												{7, 6, 6, 6, 6,}, {7, 7, 6, 6, 6,}, {7, 7, 7, 6, 6,}, {7, 7, 7, 7, 6,}, {7, 7, 7, 7, 7,}, 
												{8, 7, 7, 7, 7,}, {8, 8, 7, 7, 7,}, {8, 8, 8, 7, 7,}, {8, 8, 8, 8, 7,}, 
												{8, 8, 8, 8, 8,}, {9, 9, 9, 9, 9,}
	};
	
	/**
	 * The value 10 matches the ten entries of m_iBaseUpPrice, m_iRegenUpPrice and
	 * m_iEnKillUpPrice, but not the 24 entries of m_iCoinUpPrice.
	 */
	public final static int  MAX_ADDENCOINLV = 10;
	
	/**
	 * Twenty-four prices that rise in steps of 500 up to 5500, jump to 7000, then rise in steps of
	 * 1000 up to 20000.
	 */
	public final static int[] m_iCoinUpPrice = { 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500,
		7000, 8000, 9000, 10000, 11000, 12000, 13000, 14000, 15000, 16000, 
		17000, 18000, 19000, 20000,
														};		
	
	/**
	 * Ten prices rising by 1000 each, from 2000 to 11000.
	 */
	public final static int[] m_iBaseUpPrice = { 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 11000
													};
	
	/**
	 * Ten prices rising by 500 each, except for one step of 1000 from 3500 to 4500.
	 */
	public final static int[] m_iRegenUpPrice = { 1500, 2000, 2500, 3000, 3500, 4500, 5000, 5500, 6000, 6500
													};


	/**
	 * Ten prices rising by 500 each, from 1000 to 5500; the trailing comma adds no element.
	 */
	public final static int[] m_iEnKillUpPrice = { 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500,
													};
}
