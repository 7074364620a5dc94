package com.dortavia.mfd;

import Effect.EffectManager;

public class User
{
	static final int PLAYER_WAIT   = 0;
	static final int PLAYER_ROLL   = 3;
	
	AniMgr _PlayerAni = new AniMgr();
	AniMgr _PlayerJangAni[] = new AniMgr[2];	
	col    _PlayerCol = new col();

	int m_cPlayerType = 0;
	
	short m_sMove  = 0;
	short m_sMove2;
	
	boolean m_bDamageFlag;
	boolean m_bTagFlag      = false;
	boolean m_bMoveFlag;
	boolean m_bRollFlag     = false;
	boolean m_bAttackFlag   = false;
	boolean m_bJumpFlag     = false;
	boolean m_bBackDashFlag;
	// 무적 구현
	boolean m_bMujukFlag = false;
	
	int   m_cAttackType;
	
	// 공 저장
	boolean m_bJangLife[] = new boolean[2];
	float m_fJangX[] = {0.0f, 0.0f};
	float m_fJangY[] = {0.0f, 0.0f};
	
	float m_fX = 120;
	float m_fY = 300;
	float m_fPower;
	float m_fJangPower;
	float m_fDashSpeed;
	
	int   m_iAniNumber = 0;
		
	
	void SetRoll(int idir)
	{
		if(m_bAttackFlag)   return;
		if(m_bJumpFlag)     return;
		if(m_bRollFlag)     return;
		// Rolling happens only on the ground, with m_fY at least GetBadak().
		if(m_fY < GetBadak())          return;
		if(m_bBackDashFlag) return;
		// A roll can start only while m_bDamageFlag is set, and only from animation 9 or 10.
		if(m_bDamageFlag != true) return;
		
		// 애니메이션 9, 10 상태에서만 구르기 시작
		if(m_iAniNumber != 10 && m_iAniNumber != 9)
			return;
		
		ClearFlag();
		// These are set after ClearFlag() so the roll's own values are the ones left.
		m_bMujukFlag = true;
		
		m_cAttackType = -1;
		m_bMoveFlag = true; 
		m_bRollFlag = true;

		SetDir(idir);
		SetSaveBan(0);
		m_iAniNumber = PLAYER_ROLL;
	
		m_sMove = 25;

		if(m_sMove2 != m_sMove) m_sMove2 = m_sMove;

		SetDashSpeed(8.0f, 0.2f);
	}
	
	void ProcRoll()
	{
		if(m_bTagFlag)  return;
		
		if(m_bRollFlag)
		{
			// The roll ends once the dash speed reaches zero or below.
			if(m_fDashSpeed <= 0)
			{
				ClearFlag();
				m_iAniNumber = PLAYER_WAIT;
			}
		}
	}
	

	void CheckBase()
	{
		int iAni       = m_iAniNumber;
		int nowMotion  = _PlayerAni.GetNow_Motion();
		int AttackX1;
		int AttackX2;
		int AttackY1; 
		int AttackY2;
		
		// When facing is not 1 the box is mirrored: the offsets are negated and swapped so X1
		// stays left of X2. For example, m_fX 100 with AX1 10 and AX2 40 gives 60..90.
		if(GetDir() == 1) 
		{
			AttackX1 = (int)m_fX + _PlayerCol.GetAX1(iAni, nowMotion);
			AttackX2 = (int)m_fX + _PlayerCol.GetAX2(iAni, nowMotion);	
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(iAni, nowMotion);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(iAni, nowMotion);
		}
		else
		{
			AttackX1 = (int)m_fX - _PlayerCol.GetAX2(iAni, nowMotion);
			AttackX2 = (int)m_fX - _PlayerCol.GetAX1(iAni, nowMotion);	
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(iAni, nowMotion);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(iAni, nowMotion);
		}
		
		int Attack = _PlayerCol.GetATT( iAni ,nowMotion ); 
		
		// Type 0 strikes base 1 at the right edge (MAX_X-70..MAX_X, y 220..300). Any other type
		// strikes base 0 at x 20..90.
		if(m_cPlayerType == 0)
		{
			// Melee needs a positive attack value on the current frame.
			if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
					                  Map.Get().MAX_X - 70, 220, Map.Get().MAX_X , 300) == true && Attack > 0)
			{
				Game.Get().AddBaseHP(1, -(int)m_fPower);
				_PlayerCol.SetATTClear(iAni, nowMotion);
				
				int ix = ArixAPI.Get().random(50) + Map.Get().MAX_X - 70;
				// 300-80 is 220, the top of the base box.
				int iy = ArixAPI.Get().random(80) + 300-80;
				
				EffectManager.Get().AddEffect(0, ix, iy);
				Game.Get().InitShake(1);
				SetHitTime(300);
			}
			
			// Each live projectile uses a 60x32 box centred on its point and needs no attack
			// value. It dies on hit, so it damages the base once.
			for(int ii = 0 ;  ii < _PlayerJangAni.length;  ii++)
			{
				if(m_bJangLife[ii] == true)
				{
					AttackX1 = (int)m_fJangX[ii] - 30;
					AttackX2 = (int)m_fJangX[ii] + 30;
					
					AttackY1 = (int)m_fJangY[ii] - 16;
					AttackY2 = (int)m_fJangY[ii] + 16;

					if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
							                  Map.Get().MAX_X - 70, 220, Map.Get().MAX_X , 300) == true)
					{
						m_bJangLife[ii] = false;
						Game.Get().AddBaseHP(1, -(int)m_fJangPower);
						
						int ix = ArixAPI.Get().random(50) + Map.Get().MAX_X - 70;
						int iy = ArixAPI.Get().random(80) + 300 - 80;
						
						EffectManager.Get().AddEffect(0, ix, iy);
						Game.Get().InitShake(1);
					}
				}
			}
		}
		else
		{
			if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
		                              20, 220, 90, 300) == true && Attack > 0)
			{
				Game.Get().AddBaseHP(0, -(int)m_fPower);
				_PlayerCol.SetATTClear(iAni, nowMotion);
				
				int ix = ArixAPI.Get().random(100) + 20;
				int iy = ArixAPI.Get().random(80) + 300-80;
				
				EffectManager.Get().AddEffect(0, ix, iy);
				Game.Get().InitShake(0);
				SetHitTime(300);
			}
			
			for(int ii = 0 ;  ii < _PlayerJangAni.length;  ii++)
			{
				if(m_bJangLife[ii] == true)
				{
					AttackX1 = (int)m_fJangX[ii] - 30;
					AttackX2 = (int)m_fJangX[ii] + 30;
					
					AttackY1 = (int)m_fJangY[ii] - 16;
					AttackY2 = (int)m_fJangY[ii] + 16;

					if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
				                              20, 220, 90, 300) == true)
					{
						m_bJangLife[ii] = false;
						Game.Get().AddBaseHP(0, -(int)m_fJangPower);
						
						int ix = ArixAPI.Get().random(100) + 20;
						int iy = ArixAPI.Get().random(80) + 300 - 80;
						
						EffectManager.Get().AddEffect(0, ix, iy);
						Game.Get().InitShake(0);
					}
				}
			}
		}
	}
}
