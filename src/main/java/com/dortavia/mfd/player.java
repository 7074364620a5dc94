/*
 * Single shared player state that holds position, facing, jump and hit-recovery state. Each frame
 * Proc runs either the hit-recovery timer or movement. Movement first slides the player in during
 * the ready phase, then follows drag or stick input from GLView within a clamped rectangle.
 * CheckCrash tests enemy attack boxes against the player's box and starts the hit-time that
 * freezes movement. The jump routines move y under a falling velocity until CheckBadak sees the
 * floor line m_fBadakY.
 */
package com.dortavia.mfd;

import Effect.EffectManager;

import Enemy.EnemyManager;

import javax.microedition.khronos.opengles.GL10;

public class player
{
	private static player m_Instance = new player();
	public static final int  _CONTROL_STICK = 0;
	public static final int  _CONTROL_DRAG = 1;
	
	int m_iControlOption = _CONTROL_STICK;
	
	/**
	 * Half-width of the hurt box in CheckCrash; m_iKY is its height above m_fY, and m_iKY2 the
	 * vertical spread for the hit effect.
	 */
	int m_iKX ;
	int m_iKY ;
	
	int m_iKY2 ;

	int m_iType ;

	int m_iAniNumber ;

	public int m_iMove ;

	/**
	 * Floor line used for landing, for the shadow row and for the depth check in CheckCrash.
	 */
	public float m_fBadakY;
	
	
	float m_fX ; // 자신의 절대좌표
	float m_fY ; // 자신의 절대좌표

	float m_fReadyX ;
	public boolean m_bReady ;
	
	public int m_iDir = 1 ;
	
	float m_iSpeedX  = 3;
	float m_iSpeedY  = 1.5f;
	
	public int m_iJumpDir ;
	
	boolean m_b2DanJump = false ;
	
	public boolean m_bAttackFlag ;
	
	public int m_iAttackCount  ;

	

	/**
	 * Vertical velocity; positive moves up because it is subtracted from m_fY.
	 */
	float m_fJY ;

	float m_fGravity  ;
	
	long m_dHitTimeDelay;
	long m_dHitTime;
	boolean m_bHitTimeFlag;
	
	boolean m_bDamageFlag = false;

	
	public static player Get()
	{
		return m_Instance;
	}

	void Init( int iType )
	{
		m_iType = iType ;
		Reset();
	}

	void Release()
	{
	}

	void Reset()
	{
		m_fX = - 30 ;
		m_fY = 200;
		
		m_iKX = 15;
		m_iKY = 59;
		m_iKY2 = 29;
		
		m_fReadyX =  10 ;
		m_bReady = true ;
		
		m_iDir = 1;
		
		m_b2DanJump = false ;
		
		m_bAttackFlag = false ;
		
		m_iAttackCount = 0 ;
		
		m_bHitTimeFlag = false;
		m_bDamageFlag = false;
	}

	void ClearFlag()
	{
		m_bAttackFlag = false ;
		
		m_b2DanJump = false ;
		
		m_iDir = 1;
	}

	void ClearGXGY()
	{
		GLView.m_fGX = 0 ;
		GLView.m_fGY = 0 ;
	}

	void ProcReady()
	{
		if( m_bReady == true )
		{
			// From x = -30 with a step of 10 that drops by 0.23 per call, x climbs to about 192
			// and then falls back. Ready ends only when the step is negative and x is back under
			// 30, and the drag point is then seeded with that position.
			m_fX += m_fReadyX ;
			m_fReadyX -= 0.23 ;
			
			if( m_fReadyX < 0 && m_fX < 30 )
			{
				GLView.m_iDragX = (int)m_fX ;
				GLView.m_iDragY = (int)m_fY ;
				
				
				m_bReady = false ;
			}
		}
		else
		{
			// Drag mode puts the player at the touch point; stick mode adds the per-frame delta
			// that SetMove later clears.
			if( m_iControlOption == _CONTROL_DRAG )
			{
				m_fX = GLView.m_iDragX ;
				m_fY = GLView.m_iDragY ;
			}
			else
			{
				m_fX += GLView.m_fGX ;
				m_fY += GLView.m_fGY ;
			}
			// Keeps x within 15 of both screen edges and y between 117 and 245.
			if( m_fX <= 15 )
			{
				m_fX = 15 ;
			}
			if( m_fY < 117 )
			{
				m_fY = 117 ;
			}
			
			if( m_fX >= ArixAPI.Get().AppResX-15 )
			{
				m_fX = ArixAPI.Get().AppResX-15 ;
			}
			if( m_fY > 245 )
			{
				m_fY = 245 ;
			}
		}
	}

	void SetMove( int imove )
	{
		m_iMove = imove ;
		m_iAniNumber = imove ;

		// A zero GX keeps the current facing; the delta is then consumed by ClearGXGY.
		if( GLView.m_fGX > 0 )
		{
			m_iDir = 1 ;
		}
		if( GLView.m_fGX < 0 )
		{
			m_iDir = 2 ;
		}


		ClearGXGY() ;
	}

	void ProcJump()
	{
		
		m_fY -= m_fJY ;	

		m_fJY -= 0.2f;	

		if( CheckBadak() == true  )
		{
			// Landing snaps y back onto the floor line and resets the jump direction.
			m_fY = m_fBadakY;
			m_b2DanJump = false ;
			
			m_iDir = 1 ;
			m_iJumpDir = 0;
		}
	}

	boolean CheckBadak()
	{
		// Counts as landed only when below the floor and falling faster than 1 per frame, so the
		// start of a jump is not caught.
		if( m_fY > m_fBadakY && m_fJY < -1 )
		{
			return true;
		}
		return false;
	}

	void ProcAddJumpX( float fX )
	{
		if( m_iJumpDir == 1 )
		{
			m_iDir = 1;
			m_fX += fX;
		}
		else if( m_iJumpDir == 2 )
		{
			m_iDir = 2;
			m_fX -= fX;
		}
	}

	void Proc()
	{
		// While hit-time is active, movement and the camera are frozen.
		if( m_bHitTimeFlag )
		{
			ProcHitTime();
		}
		else
		{
			ProcReady() ;
			BackGround.Get().AutoCamera( m_fY-120 );
		}
	}

	// 그림자는 별도로 그려줘야지 -.-
	void DrawShadow( GL10 gl, int iy )
	{
		
		// The shift binds before ==, so the shadow is drawn only on row floor(m_fBadakY)/16, e.g.
		// a floor of 200 draws on row 12.
		if( iy == (int)m_fBadakY>>4)
		{
			Rsc.Get().m_pShadow.PUT_CENTER( gl , m_fX, m_fBadakY-BackGround.Get().m_iMONY , 0.4f );
		}
	}

	void Draw( GL10 gl, int iy )
	{
	}

	void CheckEnemy()
	{
		int AttackX1 = 0, AttackX2 = 0, AttackY1 = 0, AttackY2 = 0 ;

		int Attack = 0 ;

		if( Attack > 0 )
		{
			EnemyManager.Get().SetDamageFlag( true );
			EnemyManager.Get().CheckEnemy( AttackX1, AttackY1 , AttackX2, AttackY2 , Attack );
			
		}
	}
	
	void ProcAddX( float xx )
	{
		
		if( m_iDir == 1 )
		{
			m_fX += xx;
		}
		else
		{
			m_fX -= xx;
		}
	}
	
	public void CheckCrash( int ix1, int iy1  , int ix2, int iy2, int iAttackType, int idir, float fBadakY  )
	{
		// A hit needs the attack box to overlap the player's box (x ± m_iKX, from y - m_iKY to y)
		// and floor lines within 20 of each other.
		if( ArixAPI.Get().HITCHECK( 
				ix1, iy1, ix2, iy2
				, m_fX-m_iKX, m_fY-m_iKY, m_fX+m_iKX, m_fY 
				) && fBadakY < m_fBadakY +20&& fBadakY > m_fBadakY -20 )
		{
			SoundManager.getInstance().PlaySound( "damage1" );
			
			// The player turns to face the attacker: attacker direction 1 gives facing 2, and 2
			// gives 1.
			if( idir == 1 )
			{
				m_iDir = 2;
			}
			else if( idir == 2 )
			{
				m_iDir = 1;
			}
			
			if( iAttackType != 1 )
			{
				EffectManager.Get().AddEffect( AEConst.EFFECT_HIT, ArixAPI.Get().random( m_iKX ) + (int)m_fX , (int)m_fY-m_iKY + ArixAPI.Get().random( m_iKY2 ) );
			}
			
			

			// Attack type 1 shows no hit effect and instead toggles m_bDamageFlag on each hit.
			if( iAttackType == 1 )
			{
				if( m_bDamageFlag == false )
				{
					m_bDamageFlag = true;
				}
				else
				{
					m_bDamageFlag = false;
				}
			}

			if( iAttackType == 4 )
			{
				m_iDir = 1;
			}

			SetHitTime( AEConst.HIT_TIME );
		}
	}
	
	boolean ProcJumpChuri( int inowmotion, float fSpeed )
	{
		m_fY -= m_fJY ;	

		// Unlike ProcJump, this uses m_fGravity, does not snap y to the floor, and moves x every
		// call along the facing.
		m_fJY -= m_fGravity;	

		if( CheckBadak() == true  )
		{
			m_b2DanJump = false ;
			SoundManager.getInstance().PlaySound( "badak" );
			m_iDir = 1 ;
			m_iJumpDir = 0;
		}
		ProcAddX( fSpeed );
			
		return true;
	}
	
	
	
	public void SetHitTime( long dTime )
	{
		// Calls made while hit-time is already running are ignored, so repeated hits do not extend
		// it.
		if( false == m_bHitTimeFlag )
		{
			m_bHitTimeFlag = true;
			m_dHitTimeDelay = dTime;
			m_dHitTime = System.currentTimeMillis();
		}
	}
	
	
	void ProcHitTime()
	{
		
		long dNowTime = System.currentTimeMillis();
		
		// Hit-time ends once the delay in milliseconds has passed since SetHitTime.
		if( dNowTime - m_dHitTime >= m_dHitTimeDelay )
		{
			
			m_bHitTimeFlag = false;
		}
	}
}
