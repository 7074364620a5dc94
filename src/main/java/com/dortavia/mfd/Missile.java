package com.dortavia.mfd;

import javax.microedition.khronos.opengles.GL10;

/**
 * 미사일 오브젝트 클래스
 *
 */
public class Missile {
	public static final int _MISSILE_NORMAL_SHOT = 0x00000000;		//일반적인 총알
	
	float m_fX;		//미사일 X
	float m_fY;		//미사일 Y    
	float m_fGX;	//미사일 속도 X
	float m_fGY;	//미사일 속도 Y  
	
	int m_iAlpha;	//미사일 투명도

	boolean m_bLife;	//미사일 생존 여부
	boolean m_bDir;		  
	
	int m_iType;	//미사일 타입  
	
	AniMgr m_pAni = new AniMgr();		//미사일 애니 포인터 

	/**
	 * itype indexes MissileManager.m_pAni/m_pSpr, which hold only slot 0.
	 */
	void Init(float x,float y, int itype, float gx, float gy)
	{
		m_fX = x;
		m_fY = y;
		m_iType = itype;
		
		m_iAlpha= 255;
		m_bLife = true; 
	
		m_fGX = gx;
		m_fGY = gy;
		
		//공장에서 애니 스프라이트 포인터를 들고온다.
		m_pAni = MissileManager.GetInstance().m_pAni[itype];
	}
	
	void ProcMissile()
	{
		if(m_bLife)
		{
			// The bounds test runs before the move, so a missile leaving the screen still moves
			// this frame. MissileManager removes it on a later pass.
			if(m_fX<0||m_fY<0||m_fX>ArixAPI.Get().AppResX||m_fY>ArixAPI.Get().AppResY)
			{
				m_bLife = false;  
			}
			
			m_fX = m_fX + m_fGX;
			m_fY = m_fY + m_fGY;
			
			m_pAni._Ani(0);
		}		
		
	}
	
	void CheckEnemy()
	{
		if(!m_bLife) return;
	}
	
	
	void DrawMissile(GL10 gl)
	{
		if(m_bLife)
		{
			m_pAni._Put(gl, m_fX, m_fY, 1, MissileManager.GetInstance().m_pSpr[m_iType]);
		}
	}
	
	
	
	
}
