/*
 * Scrolls a three-layer backdrop for stage 0 or 1: a far strip, an occasional middle sprite and a
 * near strip. The stage is read from StageSelect on every call. Initialize loads the sprites and
 * resets the offsets, and ProcBackGround advances them once per call. DrawBackGround paints far,
 * then middle, then near, so nearer layers cover farther ones, and only the middle and near layers
 * are shifted up by the m_iScrollY that AutoCamera sets.
 */
package com.dortavia.mfd;

public class BackGround {
	SprMgr m_pBg2 = new SprMgr();
	SprMgr m_pBg = new SprMgr();
	SprMgr m_pBgMid = new SprMgr();

	public int m_iMONY; /// 全体적인 좌표 
	public int m_iBgSpeed;
	public int m_iBgMidSpeed;

	/// Background Control
	int m_iBgX;
	int m_iBgMidX;
	float m_iBgX2;
	int m_iBgCount;
	int m_iBgCount2;

	boolean m_bBgMidFlag;

	int m_iScrollY;

	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static BackGround m_Instance = new BackGround(); 
	public static BackGround Get() { return m_Instance; } 
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


	void Initialize(){

		if (StageSelect.Get().m_iStage==0){
			m_pBg.LoadSpr("stage1.spr"); 

			m_pBg2.LoadSpr("stage1_bg.spr");

			m_pBgMid.LoadSpr("stage1_midbg.spr");
			m_iBgCount = ArixAPI.Get().random(10);
			m_iBgCount2 = ArixAPI.Get().random(10);

			m_iBgMidSpeed = 4;
			m_iBgMidX = -300;
		}

		if(StageSelect.Get().m_iStage==1){ 
			m_pBg2.LoadSpr("stage2_bg.spr");

			m_pBg.LoadSpr("stage2.spr"); 
			m_iBgCount = ArixAPI.Get().random(10);
			m_iBgCount2 = ArixAPI.Get().random(10);
		}

		m_iBgX = 0;
		m_iBgX2 = 0;
		// The current frame restarts at 0 whatever was picked above; only the queued next frame
		// keeps its random pick.
		m_iBgCount = 0; 

		m_iBgSpeed = 5;

		m_bBgMidFlag=false;
	}

	void ProcBackGround(){
		if (StageSelect.Get().m_iStage==0){

			m_iBgX += m_iBgSpeed; 
			// The near strip wraps every 300 units (60 calls at speed 5); the queued frame becomes
			// current and a new one is queued, so the seam doesn't jump.
			if(m_iBgX >= 300){ 
				m_iBgX = 0; 
				m_iBgCount = m_iBgCount2; 
				m_iBgCount2 = ArixAPI.Get().random(10); 
			}

			if (!m_bBgMidFlag){
				// While hidden, the middle sprite appears when random(500) returns 1; it then
				// travels from -300 to 300 at 4 per call, 150 calls, and hides again.
				int iMonster = ArixAPI.Get().random(500);
				if (iMonster==1){
					m_bBgMidFlag=true;
				}
			}
			else {
				m_iBgMidX += m_iBgMidSpeed; 
				if(m_iBgMidX >= 300){
					m_iBgMidX = -300;
					m_bBgMidFlag=false;
				}
			}
		}



		if(StageSelect.Get().m_iStage==1) {

			m_iBgX += m_iBgSpeed; 
			if(m_iBgX >= 300){ 
				m_iBgX = 0; 
				m_iBgCount = m_iBgCount2; 
				m_iBgCount2 = ArixAPI.Get().random(10); 
			}
		
		}

		m_iBgX2 += 0.2f;
		if(m_iBgX2 >= 300.0f){ 
			m_iBgX2 = 0; 
		} 

	}

	void DrawBackGround(){

		if (StageSelect.Get().m_iStage==0){
			m_pBg2.DrawTexture(GameMain.gl,0,0,m_iBgX2,0,300.0f-m_iBgX2,128,0,0,0,1,1,0); 
			m_pBg2.DrawTexture(GameMain.gl,300.0f-m_iBgX2,0,0,0,m_iBgX2,128,0,0,0,1,1,0);
	
			if (m_bBgMidFlag) m_pBgMid.Draw(GameMain.gl,m_iBgMidX,20-m_iScrollY,0,1);

			// Each strip is drawn as two pieces: with m_iBgX 120, source 120..300 goes to screen x
			// 0 and source 0..120 of the next frame goes to screen x 180.
			m_pBg.DrawTexture(GameMain.gl,0,-m_iScrollY,m_iBgX,0,300-m_iBgX,300,0,0,0,1,1,m_iBgCount); 
			m_pBg.DrawTexture(GameMain.gl,300-m_iBgX,-m_iScrollY,0,0,m_iBgX,300,0,0,0,1,1,m_iBgCount2);

		}

		if (StageSelect.Get().m_iStage==1){ 
			m_pBg2.DrawTexture(GameMain.gl,0,0,m_iBgX2,0,300.0f-m_iBgX2,128,0,0,0,1,1,0); 
			m_pBg2.DrawTexture(GameMain.gl,300.0f-m_iBgX2,0,0,0,m_iBgX2,128,0,0,0,1,1,0);
		
			m_pBg.DrawTexture(GameMain.gl,0,44-m_iScrollY,m_iBgX,0,300-m_iBgX,256,0,0,0,1,1,m_iBgCount); 
			m_pBg.DrawTexture(GameMain.gl,300-m_iBgX,44-m_iScrollY,0,0,m_iBgX,256,0,0,0,1,1,m_iBgCount2);

		}
		
	}

	void Release(){
		m_pBg.Release();
		m_pBg2.Release();
		m_pBgMid.Release();
	}

	// Clamps the camera Y to 0..60 and derives the scroll offset from it
	void AutoCamera(float fMonY){
		if (fMonY<0) fMonY=0;
		if (fMonY>60) fMonY=60;
		// The cast applies before the integer division. With fMonY 45.7, m_iScrollY becomes 45 and
		// m_iMONY is iPage*240+45.
		int iPage = (int)fMonY / ArixAPI.Get().AppResY;

		m_iScrollY = (int)fMonY % 240;
		m_iMONY = iPage*240+m_iScrollY;
	}

	
}
