/*
 * Runs one battle round as a single shared instance. Coins refill over time and are spent on
 * summoning units from five slots or on raising the coin level for the round. Enemies spawn at
 * random, each side's base has HP, and a game-over state machine shows the result screens and
 * records stage progress. InitGame resets the round from the upgrade levels and the chosen stage,
 * LoadRsc registers the sprites, and then ProcGame and DrawGame run once per frame. ProcGame, the
 * slot code and the coin button all share m_iNowCoin, and m_iGameOver blocks player control once
 * it leaves 0.
 */
package com.dortavia.mfd;

import Effect.EffectManager;

import Shop.Shop;

public class Game {
	// ---------------------------------------------------------------------------------------------------
	// 글로벌 변수
	// ---------------------------------------------------------------------------------------------------
	private static Game m_Instance = new Game();

	/**
	 * Returns the instance created eagerly when the class loads, so every caller reads and writes
	 * the same round state.
	 */
	public static Game Get() {
		return m_Instance;
	}

	/**
	 * Bounds every loop over m_iSlot, which is declared with exactly this many entries.
	 */
	public static final int MAX_SLOT = 5;

	// ---------------------------------------------------------------------------------------------------
	// 인게임 멤버
	// ---------------------------------------------------------------------------------------------------

	// 코인

	int[] iMaxCoin = { 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000,
			1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000, 7000,
			8000, 9000, 10000, 12000, 13000, 15000, 17000, 19000 };
	/**
	 * Both coin tables are indexed by m_iCoinLevel2: iMaxCoin gives the coin cap and lDelay the
	 * milliseconds per coin, so level 0 gives a cap of 100 at one coin every 250 ms, four per
	 * second.
	 */
	long[] lDelay = { 250, 230, 220, 200, 180, 160, 140, 130, 120, 110, 100,
			80, 60, 50, 40, 30, 20, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };

	// 최대
	int[] iBaseHP = { 1000, 1200, 1400, 1600, 1800, 2000, 2200, 2400, 2600,
			2800, 3000, 4000, 4500, 5000, 5500, 6000, 7000, 8000, 9000, 10000 };

	/**
	 * Indexed by stage number; it gives both the enemy base's starting HP and the divisor for its
	 * HP bar.
	 */
	int[] iEnemyHP = { 500, 500, 500, 600, 600, 600, 700, 700, 700, 700, 800,
			800, 800, 900, 900, 900, 900, 1000, 1000, 1000, 1000, 1000, 1100,
			1100, 1100, 1100, 1200, 1200, 1200, 1300, 1400, 1500, 1500, 1500,
			1500, 2000, 2400, 2800, 3200, 3600, 4000, 4400, 4800, 5200, 10000 };
	int m_iEnemyRegenRandom;

	// 그외
	public int m_iRegenLevel;

	// 업글
	public int m_iBaseLevel;
	/**
	 * m_iCoinLevel is the lasting upgrade, m_iCoinLevel2 is the round's working copy raised by the
	 * coin button, and m_iCoinTempLevel counts those raises so that ProcGame can cap them at 7.
	 */
	public int m_iCoinLevel;
	int m_iCoinLevel2; 
	int m_iCoinTempLevel;

	/**
	 * Starts every level at 0 and builds the coin-up and OK buttons at fixed screen positions.
	 */
	public Game() {
		m_iRegenLevel = 0;
		m_iBaseLevel = 0;
		m_iCoinLevel = 0;
		m_iCoinLevel2=0;
		m_iCoinTempLevel=0;

		m_pCoinUpBt = new Button(R.drawable.coin_up_bt, R.drawable.coin_up_bt, 0, 416, -1, 0, 1.0f);
		m_pOKBt = new Button(R.drawable.ok_bt, R.drawable.ok_bt, 400, 320, -1, 0, 1.0f);
	}

	// ---------------------------------------------------------------------------------------------------
	// 게임변수
	// ---------------------------------------------------------------------------------------------------

	// 코인
	int m_iMaxCoin = 100;
	int m_iNowCoin = 0;
	long m_lCoinDelay;

	// 유저랜덤꺼내기
	public int m_iAddEnCoinLevel;
	/**
	 * Milliseconds between regen ticks for slotted units, indexed by m_iRegenLevel.
	 */
	long m_lUserRegenDelay;
	long[] m_lRegenDelay = { 300, 290, 280, 270, 260, 250, 200, 150, 100, 50,
			45, 40, 35, 30, 25, 20, 15, 10, 9, 8, 6, 5, 4, 2 };

	// 쉐이킹
	int[] m_iShakeX = new int[2];
	/**
	 * Index 0 of each shake array belongs to the player base and index 1 to the enemy base,
	 * matching the offsets applied in DrawGame.
	 */
	boolean[] m_bShake = new boolean[2];
	long[] m_lShakeDelay = new long[2];

	// 베이스HP
	int[] m_iBaseHP = new int[2];

	// 게임오버 색션
	int m_iGameOver;
	/**
	 * m_lGameOverDelay holds the time of the last game-over phase change and times the 2-second
	 * waits in ProcGameOver and DrawGameOver.
	 */
	long m_lGameOverDelay;

	// ---------------------------------------------------------------------------------------------------
	// 슬롯관련
	// ---------------------------------------------------------------------------------------------------
	public int[] m_iSlot = { 0, -1, -1, -1, -1 };
	/**
	 * Indexed by unit type, not slot, with the same 39 entries as m_iMaxRegen; a type whose
	 * maximum is 0 is ready at once.
	 */
	int[] m_iNowRegen = new int[39];
	// 유닛별 리젠 최대치
	int[] m_iMaxRegen = { 20, 0, 0, 25, 0, 0, 0, 30, 0, 50,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 100,
			110, 0, 150, 200, 0, 0, 0, 0, 250, 260,
			300, 340, 400, 410, 450, 0, 500, 500, 700 };

	// ---------------------------------------------------------------------------------------------------
	// 버튼
	// ---------------------------------------------------------------------------------------------------
	Button m_pCoinUpBt; // 코인업그레이드 버튼!
	Button m_pOKBt;

	// ---------------------------------------------------------------------------------------------------
	// 초기화
	// ---------------------------------------------------------------------------------------------------
	void InitGame() {
		// Shakes and existing units are cleared before the counters are reset, so nothing from the
		// previous round stays on screen.
		ClearShake();
		UserManager.GetInstance().Release();

		m_iCoinTempLevel=0;
		m_iNowCoin = 0;
		m_iGameOver = 0;
		// The round starts from the lasting coin level, so coin-level raises made during a round
		// are dropped at the next InitGame.
		m_iCoinLevel2=m_iCoinLevel;
		m_iMaxCoin = iMaxCoin[m_iCoinLevel2];
		m_lCoinDelay = System.currentTimeMillis();

		MainActivity.SendHandler(0, "");

		// 맵세팅
		Map.Get().SetMap(StageSelect.Get().m_iStage + 0);

		// 베이스 초기화
		m_iBaseHP[0] = iBaseHP[m_iBaseLevel];
		// The enemy base starts with the stage's entry in iEnemyHP, while the player base uses the
		// upgrade level.
		m_iBaseHP[1] = iEnemyHP[StageSelect.Get().m_iStage];

		// Stage parity picks the track: even stages play game_music1 and odd stages play the
		// resource ID after it.
		MusicPlayer.getInstance().BgmPlay(R.raw.game_music1+StageSelect.Get().m_iStage%2);
		// 슬롯 초기화
		m_iSlot[0] = 0;

		// 레전 초기화
		for (int ii = 0; ii < m_iMaxRegen.length; ii++)
			m_iNowRegen[ii] = m_iMaxRegen[ii];

		// The game state is switched only after all setup is done, so ProcGame and DrawGame never
		// see a half-initialised round.
		MainActivity.gMain.m_iLoadType = -1;
		MainActivity.gMain.GameMode = AEConst.GAMESTATE_GAME;

	}

	// ---------------------------------------------------------------------------------------------------
	// 리소스 로딩
	// ---------------------------------------------------------------------------------------------------
	void LoadRsc() {
		// Releases all sprites first, then registers one for each occupied slot and one for each
		// enemy type of the current stage.
		MainActivity.SendHandler(-1, "");

		// 리소스 초기화
		SpriteManager.Get().Release();

		// 슬롯리소스
		for (int ii = 0; ii < Game.MAX_SLOT; ii++) {
			if (m_iSlot[ii] > -1)
				SpriteManager.Get().AddSpr_Cnt(m_iSlot[ii]);
		}

		// 적리소스
		for (int ii = 0; ii < AEConst.m_iStgEn[StageSelect.Get().m_iStage].length; ii++)
			SpriteManager.Get().AddSpr_Cnt(
					AEConst.m_iStgEn[StageSelect.Get().m_iStage][ii]);

	}

	// ---------------------------------------------------------------------------------------------------
	// 메인프로세스1
	// ---------------------------------------------------------------------------------------------------
	void ProcGame() {
		// The back button leaves for the title at any time, even in the middle of a battle.
		if (MainActivity.gMain.m_pBackButton.ProcButton(-1, -1))
			MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_TITLE);

		// 코인 차지
		if (m_iNowCoin < m_iMaxCoin)
			if (System.currentTimeMillis() - m_lCoinDelay >= lDelay[m_iCoinLevel2]) {
				// The timer restarts only when a coin is actually added, so while the wallet is
				// full the timestamp goes stale and the first coin after spending arrives at once.
				m_lCoinDelay = System.currentTimeMillis();
				m_iNowCoin++;
			}

		// 컨트롤
		if (m_iGameOver == 0) {
			// 적 랜덤 출현
			if (ArixAPI.Get().random(AEConst.m_iStgRnd[StageSelect.Get().m_iStage]) == 5)
				if (UserManager.GetInstance()._EnemyList.size() < AEConst.m_iStgLimit[StageSelect.Get().m_iStage]) {
					// A spawn happens on frames where random(m_iStgRnd[stage]) returns 5 and the
					// enemy count is under the stage limit; the type and its level come from the
					// same index in the parallel m_iStgEn and m_iStgLv rows.
					int ienemycount=AEConst.m_iStgEn[StageSelect.Get().m_iStage].length;
					int ienemytype=ArixAPI.Get().random(ienemycount);
					UserManager.GetInstance().AddUser(User._PLAYERTYPE_ENEMY,
							AEConst.m_iStgEn[StageSelect.Get().m_iStage][ienemytype],
							Map.Get().MAX_X - 120, 300,
							AEConst.m_iStgLv[StageSelect.Get().m_iStage][ienemytype]);
				}

			// Slots are processed only while m_iGameOver is 0, so no units can be summoned after
			// the result is decided.
			ProcSlot();

			// The cost is read at the current level and taken through AddNowCoin before the level
			// goes up; for example, at level 0 a purchase costs m_iCoinUp[0] and raises the cap to
			// iMaxCoin[1], which is 200.
			if (m_pCoinUpBt.ProcButton(-1, -1))
				if (AEConst.m_iCoinUp[m_iCoinLevel2] <= m_iNowCoin)
					if (m_iCoinTempLevel < 7) {
						m_iCoinTempLevel++;
						AddNowCoin(-AEConst.m_iCoinUp[m_iCoinLevel2]);
						m_iCoinLevel2++;
						m_iMaxCoin = iMaxCoin[m_iCoinLevel2];
					}

		}

		// 카메라 조작
		Map.Get().AutoCamera(Map.Get().m_iDragX, Map.Get().m_iDragY);

		// Shake, units and effects advance before the game-over check, so damage dealt this frame
		// can start the game-over phase in the same frame.
		ProcShake();
		UserManager.GetInstance().ProcUser();
		EffectManager.Get().Proc();

		ProcGameOver();
	}

	// ---------------------------------------------------------------------------------------------------
	// 메인프로세스2
	// ---------------------------------------------------------------------------------------------------
	void DrawGame() {


		// 맵 그리기
		Map.Get().DrawMap();
		// 미니맵
		Map.Get().DrawMiniMap();

		// 베이스그리기
		DrawManager.Get().Draw(20 + m_iShakeX[0] - Map.Get().m_iMONX, 220,
				R.drawable.user_base, 1.0f);
		// Base sprites and HP bars are offset by the camera's m_iMONX, so they scroll with the
		// map.
		DrawBaseHP(70 - Map.Get().m_iMONX, 310, 0);

		DrawManager.Get().Draw(
				Map.Get().MAX_X + m_iShakeX[1] - 70 - Map.Get().m_iMONX, 220,
				R.drawable.enemy_base, 1.0f);

		DrawBaseHP(Map.Get().MAX_X - 45 - Map.Get().m_iMONX, 310, 1);

		// 유닛그리기
		UserManager.GetInstance().DrawUser();

		EffectManager.Get().Draw();

		// 버튼그리기
		int iwidth = Util.Number.Get().PutBigNumber(800, 70, m_iMaxCoin, 2);
		// The value returned for the maximum is used as an offset: the slash and the current coin
		// count are drawn to its left, so the text reads "now / max", aligned to x=800.
		DrawManager.Get().Draw(800 - iwidth - 24, 70, R.drawable.big_slash,
				1.0f);
		Util.Number.Get().PutBigNumber(800 - iwidth - 24, 70, m_iNowCoin, 2);

		int istage=StageSelect.Get().m_iStage+1; 
		
		MainActivity.gMain.m_pBackButton.DrawButton(-1, -1);
		MainActivity.gMain.PutText(40, 70, "STAGE "+istage, 12, false, true);
		// The button has three looks: full with a max marker after 7 raises, full with its price
		// when affordable, and at half opacity with its price otherwise.
		if (m_iCoinTempLevel>=7)
		{
			m_pCoinUpBt.DrawButton(-1, -1, 1.0f);
			DrawManager.Get().Draw(43, 465, R.drawable.max, 1.0f);
		}
		else
		if (AEConst.m_iCoinUp[m_iCoinLevel2] <= m_iNowCoin) {
			m_pCoinUpBt.DrawButton(-1, -1, 1.0f);
			Util.Number.Get().PutSNumber(77, 465, AEConst.m_iCoinUp[m_iCoinLevel2],2);
		} else {
			m_pCoinUpBt.DrawButton(-1, -1, 0.5f);
			Util.Number.Get().PutSNumber(77, 465, AEConst.m_iCoinUp[m_iCoinLevel2],2);
		}

		// Slots and the game-over overlay are drawn last, so they appear above the map, units and
		// effects.
		DrawSlot();

		DrawGameOver();
		
	}

	// ---------------------------------------------------------------------------------------------------
	// 슬롯관련
	// ---------------------------------------------------------------------------------------------------
	void ProcSlot() {
		int ii;
		int ix = 260;

		// 리젠하기
		if (System.currentTimeMillis() - m_lUserRegenDelay >= m_lRegenDelay[m_iRegenLevel]) {
			m_lUserRegenDelay = System.currentTimeMillis();

			for (ii = 0; ii < Game.MAX_SLOT; ii++)
				if (m_iSlot[ii] > -1)
					if (m_iMaxRegen[m_iSlot[ii]] > m_iNowRegen[m_iSlot[ii]])
						m_iNowRegen[m_iSlot[ii]]++;
		}

		for (ii = 0; ii < Game.MAX_SLOT; ii++) {
			
			// The hit box is 58 by 58 around the slot centre ix, with ix stepping 260, 330, 400,
			// and so on, the same positions DrawSlot uses.
			if (m_iSlot[ii] > -1)
				if (Key.Get().mouse_button(ix - 29, 411, ix + 29, 469))
					if (m_iNowCoin >= AEConst.m_iCoin[m_iSlot[ii]])
						if (m_iNowRegen[m_iSlot[ii]] >= m_iMaxRegen[m_iSlot[ii]]) {
							// Summoning needs both enough coins and a full regen bar; it resets
							// regen to 0 and subtracts the cost directly, which cannot go below
							// zero because the cost was checked first.
							m_iNowRegen[m_iSlot[ii]] = 0;
							m_iNowCoin -= AEConst.m_iCoin[m_iSlot[ii]];
							
							// Player units appear at x=120 at the level Shop records for that unit
							// type.
							UserManager.GetInstance().AddUser(User._PLAYERTYPE_USER, m_iSlot[ii], 120, 300, Shop.Get().GetLevel(m_iSlot[ii]) );
						}
			ix += 70;
		}
	}

	/**
	 * A unit icon is drawn fully opaque only when it is both affordable and ready; otherwise it is
	 * drawn at 0.4 with a regen bar while it is cooling down, and its cost is shown only once
	 * regen is complete.
	 */
	public void DrawSlot() {
		int ii;
		int ix = 260;

		for (ii = 0; ii < Game.MAX_SLOT; ii++) {
			DrawManager.Get().DrawCenter(ix, 440, R.drawable.slot, 1.0f);
			if (m_iSlot[ii] > -1) {
				if (AEConst.m_iCoin[m_iSlot[ii]] <= m_iNowCoin
						&& m_iNowRegen[m_iSlot[ii]] >= m_iMaxRegen[m_iSlot[ii]])
					DrawManager.Get().DrawCenter(ix, 440, m_iSlot[ii] + R.drawable.unit_01,
							1.0f);
				else {
					DrawManager.Get().DrawCenter(ix, 440, m_iSlot[ii] + R.drawable.unit_01,
							0.4f);

					// 리젠하기
					if (m_iNowRegen[m_iSlot[ii]] < m_iMaxRegen[m_iSlot[ii]])
						DrawRegenBar(ix, 460, m_iSlot[ii]);

				}

				// 코인그리기
				if (m_iNowRegen[m_iSlot[ii]] >= m_iMaxRegen[m_iSlot[ii]])
					Util.Number.Get().PutSNumber(ix + 29, 455,
							AEConst.m_iCoin[m_iSlot[ii]],2);

			}
			ix += 70;
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// 쉐이킹함수
	// ---------------------------------------------------------------------------------------------------
	void ClearShake() {
		int ii;
		for (ii = 0; ii < 2; ii++) {
			m_bShake[ii] = false;
			m_iShakeX[ii] = 0;
		}
	}

	/**
	 * Starts a shake for one side; ProcShake stops it after 500 ms.
	 */
	void InitShake(int itype) {
		m_bShake[itype] = true;
		m_iShakeX[itype] = 0;
		m_lShakeDelay[itype] = System.currentTimeMillis();

	}

	void ProcShake() {
		int ii;
		for (ii = 0; ii < 2; ii++)
			if (m_bShake[ii]) {
				// Each frame draws a new horizontal offset as the difference of two random(10)
				// results, and the offset is reset to 0 when the shake ends.
				m_iShakeX[ii] = ArixAPI.Get().random(10) - ArixAPI.Get().random(10);
				if (System.currentTimeMillis() - m_lShakeDelay[ii] > 500) {
					m_bShake[ii] = false;
					m_iShakeX[ii] = 0;
				}
			}
	}

	// ---------------------------------------------------------------------------------------------------
	// 베이스함수
	// ---------------------------------------------------------------------------------------------------
	void AddBaseHP(int iteam, int ihp) {
		// Negative ihp deals damage. HP is clamped at 0, and the side that reaches 0 loses: team 0
		// leads to InitGameOver(2) and team 1 to InitGameOver(1).
		m_iBaseHP[iteam] += ihp;

		if (m_iBaseHP[iteam] <= 0) {
			m_iBaseHP[iteam] = 0;
			if (iteam == 0)
				InitGameOver(2);
			else
				InitGameOver(1);

		}
	}

	void DrawBaseHP(int x, int y, int iteam) {
		int Hp1, Hp2;

		if (iteam == 0) {
			// HP is turned into a bar length out of 50 using integer math; for example, 500 of
			// 1000 gives 50 percent and a 25-pixel bar, and fractions are truncated.
			Hp1 = m_iBaseHP[iteam] * 100 / iBaseHP[m_iBaseLevel];
			Hp2 = Hp1 * 50 / 100;
			DrawManager.Get().DrawCenter(x, y, R.drawable.hpbarbg, 1.0f);
			DrawManager.Get().DrawLength(x - 25, y - 2, R.drawable.hpbar, Hp2);
		} else {
			Hp1 = m_iBaseHP[iteam] * 100 / iEnemyHP[StageSelect.Get().m_iStage];
			Hp2 = Hp1 * 50 / 100;
			DrawManager.Get().DrawCenter(x, y, R.drawable.hpbarbg, 1.0f);
			DrawManager.Get().DrawLength(x - 25, y - 2, R.drawable.hpbar, Hp2);
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// 리젠바
	// ---------------------------------------------------------------------------------------------------
	void DrawRegenBar(int x, int y, int islot) {
		int Hp1, Hp2;

		// The divisor is never zero here, because DrawSlot calls this only when the current value
		// is below the maximum, which requires the maximum to be positive.
		Hp1 = m_iNowRegen[islot] * 100 / m_iMaxRegen[islot];
		Hp2 = Hp1 * 50 / 100;
		DrawManager.Get().DrawCenter(x, y, R.drawable.hpbarbg, 1.0f);
		DrawManager.Get().DrawLength(x - 25, y - 2, R.drawable.hpbar, Hp2);

	}

	// ---------------------------------------------------------------------------------------------------
	// 게임오버관련
	// ---------------------------------------------------------------------------------------------------
	// 0:게임중 1:아군승 11:게임종료승 21:게임종료패 100:게임종료끝 2:패
	void InitGameOver(int iflag) // 1:승/2패
	{
		GameTimer gTimer = GameTimer.GetInstance();

		// Only the first call of a round takes effect, so a second base reaching 0 later cannot
		// change the result.
		if (m_iGameOver == 0) {

			if (iflag == 1) {
				// On a win the camera jumps to the enemy end and the stage's clear coins are
				// awarded; on a loss it returns to x=0.
				Map.Get().m_iDragX = Map.Get().MAX_X - 800;

				MainActivity.gMain.AddMyCoin(AEConst.m_iStgClearCoin[StageSelect.Get().m_iStage]);
				MainActivity.SendHandler(16,"normal_value");
				
			} else
				Map.Get().m_iDragX = 0;

			// The frame setting passed to GameTimer is 10 during the KO phase, 20 once the result
			// phase begins, and 60 while the OK button is waiting.
			gTimer.InitFrame(10);
			m_iGameOver = iflag;
			m_lGameOverDelay = System.currentTimeMillis();
		}
	}

	void ProcGameOver() {
		GameTimer gTimer = GameTimer.GetInstance();

		// States 1 and 2 show KO for 2 seconds and then move to 11 or 21; after another 2 seconds
		// the OK button becomes active.
		if (m_iGameOver == 1 || m_iGameOver == 2)
			if (System.currentTimeMillis() - m_lGameOverDelay >= 2000) {
				gTimer.InitFrame(20);
				m_lGameOverDelay = System.currentTimeMillis();

				if (m_iGameOver == 1)
					m_iGameOver = 11;
				if (m_iGameOver == 2)
					m_iGameOver = 21;
			}

		if (m_iGameOver == 11)
			if (System.currentTimeMillis() - m_lGameOverDelay >= 2000) {
				if (m_pOKBt.ProcButtonCenter(-1, -1)) {
					m_iGameOver = 100;
					
					// Progress advances only when the cleared stage is the highest one unlocked;
					// for example, with m_iStageClear at 3, clearing stage 2 sets it to 4 and the
					// current stage to 3, clamped to MAX_STAGE.
					if (StageSelect.Get().m_iStageClear-1 == StageSelect.Get().m_iStage) {
						StageSelect.Get().m_iStageClear++;
						if (StageSelect.Get().m_iStageClear >= StageSelect.Get().MAX_STAGE)
							StageSelect.Get().m_iStageClear = StageSelect.Get().MAX_STAGE;
						
						// 현재 스테이지를 한단계 올려줌.
						StageSelect.Get().m_iStage = StageSelect.Get().m_iStageClear-1;
						
						MainActivity.SendHandler(16,"stage_value");
						
					}
					MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_STAGE_SELECT);
					
				}

				gTimer.InitFrame(60);
			}

		if (m_iGameOver == 21)
			if (System.currentTimeMillis() - m_lGameOverDelay >= 2000) {
				if (m_pOKBt.ProcButtonCenter(-1, -1)) {
					m_iGameOver = 100;
					MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_TITLE);
				}

				gTimer.InitFrame(60);
			}

	}

	/**
	 * Mirrors ProcGameOver: KO in states 1 and 2, then the winner or game-over image with the OK
	 * button once the 2-second wait has passed.
	 */
	void DrawGameOver() {
		if (m_iGameOver == 1)
			DrawManager.Get().DrawCenter(400,
					240, R.drawable.ko, 1.0f);

		if (m_iGameOver == 11)
			if (System.currentTimeMillis() - m_lGameOverDelay >= 2000) {
				DrawManager.Get().DrawCenter(400,
						240, R.drawable.winner, 1.0f);

				m_pOKBt.DrawButtonCenter(-1, -1);
			}

		if (m_iGameOver == 2)
			DrawManager.Get().DrawCenter(400,
					240, R.drawable.ko, 1.0f);

		if (m_iGameOver == 21)
			if (System.currentTimeMillis() - m_lGameOverDelay >= 2000) {
				DrawManager.Get().DrawCenter(400,
						240, R.drawable.gameover, 1.0f);

				m_pOKBt.DrawButtonCenter(-1, -1);
			}

	}

	// ---------------------------------------------------------------------------------------------------
	// 우측유닛&코인함수
	// ---------------------------------------------------------------------------------------------------
	void AddNowCoin(int icoin) {
		// Pass a negative amount to spend; the result is clamped to the range 0 to m_iMaxCoin.
		m_iNowCoin += icoin;
		if (m_iNowCoin >= m_iMaxCoin)
			m_iNowCoin = m_iMaxCoin;
		if (m_iNowCoin < 0)
			m_iNowCoin = 0;

	}

	// ---------------------------------------------------------------------------------------------------
	// 슬롯관련함수
	// ---------------------------------------------------------------------------------------------------
	public boolean CheckSlot(int itype) {
		int ii;
		// Returns true as soon as any slot holds the given unit type.
		for (ii = 0; ii < MAX_SLOT; ii++)
			if (m_iSlot[ii] == itype)
				return true;

		return false;
	}

	public boolean CheckOneSlot() {
		int ii;
		// Returns true if at least one slot is occupied.
		for (ii = 0; ii < MAX_SLOT; ii++)
			if (m_iSlot[ii] > -1)
				return true;

		return false;
	}

	public void AddSlot(int itype) {
		int ii;
		// Duplicates are ignored, the unit goes into the lowest free slot, and nothing happens
		// when all slots are full.
		if (!CheckSlot(itype)) {
			for (ii = 0; ii < MAX_SLOT; ii++)
				if (m_iSlot[ii] == -1) {
					m_iSlot[ii] = itype;
					MainActivity.SendHandler(16,"normal_value");
					break;
				}
		}
	}

	public void RemoveSlot(int isun) {
		
		// Leaves a gap of -1 that the next AddSlot fills first; the remaining slots are not
		// shifted.
		m_iSlot[isun] = -1;
		MainActivity.SendHandler(16,"normal_value");
	}

}
