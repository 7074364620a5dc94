/*
 * Plays the title-screen animation as a state machine in m_iSun: idle, an enemy walks in, it
 * strikes Kunio several times, Kunio is knocked into an arc, then everyone runs off and the game
 * fades into load type 21. InitEventTitle loads the assets and must run before ProcEventTitle,
 * which advances one step per call, and DrawEventTitle, which draws the current state. All state
 * lives in the single shared instance from Get.
 */
package com.dortavia.mfd;

public class TitleEvent {

	private static TitleEvent m_Instance = new TitleEvent();

	public static TitleEvent Get() {
		return m_Instance;
	}



	SprMgr m_pKunio = new SprMgr();
	SprMgr m_pEnemy[] = new SprMgr[3];
	
	AniMgr  m_pKunioAni = new AniMgr();
	AniMgr  m_pEnemyAni[] = new AniMgr[3];
	
	/**
	 * Enemy x positions; the matching y values are fixed in DrawEventTitle.
	 */
	int     m_iEX[] = {181,219,268};
	/**
	 * m_iX[0] is Kunio's x. m_iX[1] is never drawn; in state 4 it only counts calls toward the
	 * run-off and the fade.
	 */
	int     m_iX[] = {103,-100};
	float   m_fY = 197;
	
	float m_fJY = 0;

	int     m_iMove    = 0;
	int     m_iEnMove    = 0;
	int     m_iSun     ;
	long	m_lSunDelay;
	int     m_iCrashCount = 0;
	int     m_iDashCount = 0;

	/**
	 * Resets positions and counters, frees any earlier assets and loads fresh ones, then restarts
	 * the sequence at state 0 with the 500 ms delay measured from now.
	 */
	void  InitEventTitle()
	{
		m_iCrashCount = 0;
		m_iMove    = 0;
		m_iEnMove    = 0;

		m_iEX[0] = 181;
		m_iEX[1] = 219;
		m_iEX[2] = 268;
		
		m_iX[0] = 103;
		m_iX[1] = -20;
		m_fY = 197;

		MainActivity.gMain.m_iLoadType = -1;
		Release();
		//초기화
		m_pKunio.LoadSpr("maintitle_kunio.spr");
		m_pKunioAni.AniLoad("maintitle_kunio.ani");
	
		m_pEnemy[0] = new SprMgr();
		m_pEnemy[0].LoadSpr("maintitle_enemy1.spr");
		
		m_pEnemy[1] = new SprMgr();
		m_pEnemy[1].LoadSpr("maintitle_enemy2.spr");
		
		m_pEnemy[2] = new SprMgr();
		m_pEnemy[2].LoadSpr("maintitle_enemy3.spr");

		m_pEnemyAni[0] = new AniMgr();
		m_pEnemyAni[0].AniLoad("maintitle_enemy1.ani");
		
		m_pEnemyAni[1] = new AniMgr();
		m_pEnemyAni[1].AniLoad("maintitle_enemy2.ani");
		
		m_pEnemyAni[2] = new AniMgr();
		m_pEnemyAni[2].AniLoad("maintitle_enemy3.ani");

		m_iSun     = 0;
		m_lSunDelay = System.currentTimeMillis();
		
		MainActivity.gMain.GameMode = 20;
	}


	/**
	 * The enemy slots stay null until the first InitEventTitle fills them, hence the checks;
	 * Kunio's objects always exist.
	 */
	void  Release(){

		m_pKunio.Release();
		m_pKunioAni.Release();
		
		for(int ii =0;ii<3;ii++)
		{
			if(m_pEnemy[ii] !=null) m_pEnemy[ii].Release();
			if(m_pEnemyAni[ii] !=null) m_pEnemyAni[ii].Release();
		}
	}

	void ProcEventTitle()
	{
		switch(m_iSun)
		{
		case 0:
			m_pKunioAni._Ani(0);
			m_pEnemyAni[0]._Ani(0);
			m_pEnemyAni[1]._Ani(0);
			m_pEnemyAni[2]._Ani(0);
			// State 0 holds until 500 ms have passed since InitEventTitle.
			if(System.currentTimeMillis() - m_lSunDelay > 500)
			{
				m_iSun = 1;
			}
			break;
		case 1:
			m_pKunioAni._Ani(0);
			m_pEnemyAni[0]._Ani(1);
			m_pEnemyAni[1]._Ani(0);
			m_pEnemyAni[2]._Ani(0);
			
			// One pixel per call: 181 down to 134 takes 47 calls.
			m_iEX[0]--;
			
			if(m_iEX[0] <= 134)
			{
				m_iEX[0] = 134;
				m_iSun = 2;
			}
			break;
		case 2:
			

			// While a hit reaction plays, Kunio waits for its end; the jump to state 3 starts only
			// after the reaction that follows the seventh hit.
			if(m_iMove==1)
			{
				if(m_pKunioAni._end_motion(m_iMove)) {
					m_iMove=0;
					if(m_iCrashCount > 6 ) {
						m_fJY = 3;
						m_iSun = 3;
					}
				}
			}
			else if(m_iMove==2)
			{
				if(m_pKunioAni._end_motion(m_iMove)) {
					m_iMove=0;
					if(m_iCrashCount > 6 ) {
						m_fJY = 3;
						m_iSun = 3;
					}
				}
			}
			else
			{
				// After five hits the idle pose changes to motion 3.
				if(m_iCrashCount > 4 ) {
					m_pKunioAni._Ani(3);
				}else
					m_pKunioAni._Ani(0);
			}

			m_pEnemyAni[1]._Ani(0);
			m_pEnemyAni[2]._Ani(0);
			// The enemy alternates motions 3 and 4. A hit lands when its motion reaches step 1
			// with count 0, and Kunio plays reaction 1 or 2 to match.
			if(m_iEnMove ==0)
			{
				m_pEnemyAni[0]._Init();
				m_iEnMove =1;
				SoundManager.getInstance().PlaySound("baram");
			}
			if(m_iEnMove ==1)
			{
				if(m_pEnemyAni[0]._end_motion(3))
				{
					m_pEnemyAni[0]._Init();
					m_iEnMove =2;
				}
				if(m_pEnemyAni[0].Now_Motion ==1 && m_pEnemyAni[0].Ani_cnt == 0)
				{
					m_iCrashCount++;
					m_iMove = 1;
					m_pKunioAni._Init();
					SoundManager.getInstance().PlaySound("damage1");
				}
			}
			if(m_iEnMove ==2)
			{
				if(m_pEnemyAni[0]._end_motion(4))
				{
					m_pEnemyAni[0]._Init();
					m_iEnMove =1;
				}
				if(m_pEnemyAni[0].Now_Motion ==1 && m_pEnemyAni[0].Ani_cnt == 0)
				{
					m_iCrashCount++;
					m_iMove = 2;
					m_pKunioAni._Init();
					SoundManager.getInstance().PlaySound("damage1");
				}
			}



			break;

		case 3:

			m_pKunioAni._Ani(4);
			m_pEnemyAni[0]._Ani(0);
			m_pEnemyAni[1]._Ani(0);
			m_pEnemyAni[2]._Ani(0);
			// Upward speed starts at 3 and drops 0.1 per call, reaching 0 after about 30 calls. It
			// is capped at -6 falling. Kunio drifts left while above y 197.
			m_fY -= m_fJY;
			m_fJY -=0.1f;
			if(m_fY <197 )
			{
				m_iX[0]--;
			}
			if(m_fJY < -6) m_fJY = -6;
			// Landing needs y below 197 and a fall faster than 1, so y is clamped back to 197.
			if(m_fY> 197 && m_fJY<-1)
			{
				SoundManager.getInstance().PlaySound("koong");
				m_fY = 197;
				m_iSun = 4;
			}
			break;
		case 4:

			// From -20 at 2 per call, 320 takes 170 calls. Until then the dash sound plays once
			// every 12 calls.
			if(m_iX[1] < 320)
			{
				if(m_iDashCount++ > 10)
				{
					m_iDashCount = 0;
					SoundManager.getInstance().PlaySound("dash");
				}
			}else
			{
				if(MainActivity.gMain.m_iFadeFlag == -1)
				{
					MainActivity.gMain.InitFade(1);
				}

				if(MainActivity.gMain.m_iFadeFlag == 11)
				{
					//------------------------------------------------------------------------------------------
					//게임 화면으로 변경
					MainActivity.gMain.m_iFadeFlag = 12;
					// Moving the flag from 11 to 12 keeps InitLoadGame from being called again on
					// later frames.
					MainActivity.gMain.InitLoadGame(21);
					//------------------------------------------------------------------------------------------
				}
			}
			
			m_iX[1]+=2;
			// Past 40, reached on the 31st call, the enemies turn to motion 2 and run right 2
			// pixels per call.
			if(m_iX[1] > 40)
			{
				m_iEX[0]+= 2;
				m_iEX[1]+= 2;
				m_iEX[2]+= 2;
				m_pEnemyAni[0]._Ani(2);
				m_pEnemyAni[1]._Ani(2);
				m_pEnemyAni[2]._Ani(2);
			}else
			{
				m_pEnemyAni[0]._Ani(0);
				m_pEnemyAni[1]._Ani(0);
				m_pEnemyAni[2]._Ani(0);
			}
			m_pKunioAni._Ani(5);
			
			
			
			break;
		}
	}

	void DrawEventTitle()
	{
		Rsc.Get().DrawBg(0,0);

		switch(m_iSun)
		{
		case 0:
		case 1:
		case 2:
		case 3:		
			m_pKunioAni._Put(GameMain.gl, m_iX[0],m_fY,1,m_pKunio);
			m_pEnemyAni[0]._Put(GameMain.gl, m_iEX[0],197,2,m_pEnemy[0]);
			m_pEnemyAni[1]._Put(GameMain.gl, m_iEX[1],187,2,m_pEnemy[1]);
			m_pEnemyAni[2]._Put(GameMain.gl, m_iEX[2],201,2,m_pEnemy[2]);
			break;
		case 4:
			m_pKunioAni._Put(GameMain.gl, m_iX[0],m_fY,1,m_pKunio);
			// The last draw argument goes from 2 to 1 once the enemies start running, matching
			// ProcEventTitle's threshold.
			if(m_iX[1] > 40)
			{
				m_pEnemyAni[0]._Put(GameMain.gl, m_iEX[0],197,1,m_pEnemy[0]);
				m_pEnemyAni[1]._Put(GameMain.gl, m_iEX[1],187,1,m_pEnemy[1]);
				m_pEnemyAni[2]._Put(GameMain.gl, m_iEX[2],201,1,m_pEnemy[2]);
			}else
			{
				m_pEnemyAni[0]._Put(GameMain.gl, m_iEX[0],197,2,m_pEnemy[0]);
				m_pEnemyAni[1]._Put(GameMain.gl, m_iEX[1],187,2,m_pEnemy[1]);
				m_pEnemyAni[2]._Put(GameMain.gl, m_iEX[2],201,2,m_pEnemy[2]);
			}
			break;
		}
	}

}
