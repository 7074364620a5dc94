package com.dortavia.mfd;

public class User {
	boolean m_bMujukFlag = false;
	int m_cCharacterType;
	boolean m_bStartTag;
	boolean m_bLife;
	boolean m_bAttackFlag;
	boolean m_bMoveFlag;
	boolean m_bJumpFlag;
	boolean m_bTagFlag;
	boolean m_bRollFlag;
	boolean m_bDownFlag;
	boolean m_bDashFlag;
	boolean m_bBackDashFlag;
	boolean m_bDamageFlag;
	boolean m_bGuardFlag;
	int m_cDamageType;
	boolean m_bSkyFlag;
	float m_fDashSpeed;
	float m_fX = 120.0f, m_fY = 300.0f, m_fY2;
	float m_fJump, m_fGravity;
	int m_iLifeTime;
	int m_iAniNumber = 0, m_cJumpBan;
	AniMgr _PlayerAni = new AniMgr();
	int m_cFlashTime;
	short m_sMove, m_sMove2;
	float m_fPower;
	float m_fSpeed;
	int m_iSaveSkill = -1;

	AniMgr _PlayerJangAni[] = new AniMgr[2];
	boolean m_bJangLife[] = new boolean[2];
	float m_fJangStartX[] = { 0, 0 };
	float m_fJangX[] = { 0, 0 };
	int m_iJangGX[] = new int[2];
	int m_iJangGY[] = new int[2];
	float m_fJangY[] = { 0, 0 };
	float m_fJangPlusX[] = { 0, 0 };
	float m_fJangPlusY[] = { 0, 0 };
	float m_fJangGravity[] = { 0, 0 };
	int m_iJangLifeTime[] = new int[2];
	int m_cJangBan[] = new int[2];
	int m_iJangAniNumber[] = new int[2];
	boolean m_bHitTimeFlag;
	long m_dHitTimeDelay;
	long m_dHitTime;
	int m_iSpecialCount = 0;
	boolean m_bChangeFlag = false;

	/**
	 * Unlike ClearFlag2, this also clears the start tag and invulnerability, consumes one special
	 * count, and leaves m_sMove2 at 0 instead of -1.
	 */
	void ClearFlag(){
		m_iSaveSkill = -1;
		m_bRollFlag = false;
		m_bJumpFlag = false;
		m_bTagFlag = false;
		m_bStartTag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = 0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		m_bMujukFlag = false;
		m_sMove = 0;
		m_sMove2 = 0;
		if( m_iSpecialCount > 0 )
			m_iSpecialCount--;
		ClearSaveSkill();
		SetSaveBan( 0 );
	}

	void ClearFlag2(){
		m_iSaveSkill = -1;
		m_bTagFlag = false;
		m_bRollFlag = false;
		m_bJumpFlag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = 0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		m_sMove = 0;
		m_sMove2 = -1;
		SetSaveBan( 0 );
	}

	void SetSpeed( float fSpeed ){
		m_fSpeed = fSpeed;
	}
	
	float GetSpeed(){
		// Because AddX stores absolute values, the fallback covers both never-moved and
		// stopped-this-frame.
		if( m_fSpeed <= 0 )
			return 4.0f;
		else
			return Math.abs( m_fSpeed );
	}
	
	void AddX( float fAddX ){
		// The absolute step is kept as the last speed; a zero step stores 0, which GetSpeed turns
		// into its 4.0 default.
		m_fX += fAddX;
		SetSpeed( Math.abs( fAddX ) );
	}

	void AddY( float fAddY ){
		m_fY += fAddY;
	}
	
	/**
	 * isun must be 0 or 1, and that _PlayerJangAni slot must already hold an AniMgr, since the
	 * array is created with null elements.
	 */
	void SetJang( int isun, float x, float y, float addx, float addy, int iJangTime, int cBan, int iAniNumber, float fGravity ){
		// For cBan 1 the start sits 102 behind x and velocity keeps its sign. For example, x=500
		// gives start 398. Any other cBan puts it at 602, and only cBan 2 negates addx.
		if( cBan == 1 )
			m_fJangStartX[isun] = x - 102;
		else
			m_fJangStartX[isun] = x + 102;
		m_fJangX[isun] = x;
		m_fJangY[isun] = y;
		m_fJangPlusX[isun] = addx;
		if( cBan == 2 )
			m_fJangPlusX[isun] = -addx;
		m_fJangPlusY[isun] = addy;
		m_fJangGravity[isun] = fGravity;
		m_iJangLifeTime[isun] = iJangTime;
		m_cJangBan[isun] = cBan;
		m_bJangLife[isun] = true;
		m_iJangAniNumber[isun] = iAniNumber;
		switch( m_cCharacterType ){
			case 35:
				m_iJangGX[isun] = 80;
				m_iJangGY[isun] = 60;
				break;
			default:
				m_iJangGX[isun] = 30;
				m_iJangGY[isun] = 16;
				break;
		}
		_PlayerJangAni[isun]._Init();
	}
	
	void ProcJang(){
		for(int ii = 0; ii < _PlayerJangAni.length; ii++)
		{
			if( m_bJangLife[ii] ){
				m_fJangX[ii] += m_fJangPlusX[ii];
				// Position uses the old vertical speed before gravity is added, so the first step
				// moves exactly addy.
				m_fJangY[ii] += m_fJangPlusY[ii];
				m_fJangPlusY[ii] += m_fJangGravity[ii];
				m_iJangLifeTime[ii]--;
				// A projectile dies on timeout, on passing the ground, or on leaving the map, but
				// its animation still advances that frame.
				if( m_iJangLifeTime[ii] < 0 || m_fJangY[ii] > GetBadak() ||
					m_fJangX[ii] < 0 || m_fJangX[ii] > Map.Get().MAX_X )
						m_bJangLife[ii] = false;
				_PlayerJangAni[ii]._Ani( m_iJangAniNumber[ii] );
			}
		}
	}
	
	void PutJang(){
		for(int ii = 0; ii < _PlayerJangAni.length; ii++)
		{
			int iStartX = (int)m_fJangStartX[ii];
			int iJangX = (int)m_fJangX[ii];
			int x1 = (int)m_fJangStartX[ii] - Map.Get().m_iMONX;
			int x2 = (int)m_fJangX[ii] - Map.Get().m_iMONX;
			if( m_bJangLife[ii] ){
				_PlayerJangAni[ii]._Put(GameMain.gl, x2, (int)m_fJangY[ii], m_cJangBan[ii],SpriteManager.Get().GetSpr_Cnt(m_cCharacterType));
			}
		}
	}
	
	void SetHitTime( long dTime ){
		// A hit timer that is already running is neither restarted nor extended by a second call.
		if( !m_bHitTimeFlag ){
			m_bHitTimeFlag = true;
			m_dHitTimeDelay = dTime;
			m_dHitTime = System.currentTimeMillis();
		}
	}
	
	void ProcHitTime(){
        long dNowTime = System.currentTimeMillis();
        if( dNowTime - m_dHitTime >= m_dHitTimeDelay ){
            m_bHitTimeFlag = false;
        }
	}
	
	/**
	 * While the hit timer runs, only the lifetime and flash counters advance; everything else,
	 * including animation, freezes until the delay has passed.
	 */
	void ProcUser() {
		if( m_iLifeTime > 0 ) {
			m_iLifeTime--;
			m_cFlashTime++;
			// m_cFlashTime cycles 0..6, and PutUser draws only below 4, so an invulnerable user
			// shows 4 of every 7 frames.
			if( m_cFlashTime > 6 )
				m_cFlashTime = 0;
		}
		
		if( m_bLife ) {
			if( m_bHitTimeFlag ){
				ProcHitTime();
				return;
			}
			if( m_iAniNumber == 0 || m_iAniNumber == 1 || m_iAniNumber == 4 ||
				m_iAniNumber == 1 || m_iAniNumber == 2 || m_iAniNumber == 17 || m_iAniNumber == 18 ||
				m_iAniNumber == 3)
				_PlayerAni._Ani( m_iAniNumber );
			if( m_iAniNumber == 23 ){
				// Animation 23 is reset with _Init every frame after stepping.
				_PlayerAni._SetNow2( m_iAniNumber );
				_PlayerAni._Ani( m_iAniNumber );
				_PlayerAni._Init();
			}
			ProcGuard();
			ProcJang();
			ProcRoll();
			// Guarding skips all movement, including the map clamp below.
			if( !m_bGuardFlag ){
				ProcJump();
				ProcSaveBan();
				ProcAttack();
				ProcDashSpeed();
				ProcDash();
				ProcBackDash();
				ProcDamage();
				
				//맵 경계 안으로 제한.
			    if(m_fX < 120)
			        m_fX = 120;
			    if(m_fX > Map.Get().MAX_X-120)
			        m_fX = Map.Get().MAX_X-120;
			}
		}
	}
	
	void PutShadow() {
		DrawManager.Get().DrawCenter( (int)m_fX-Map.Get().m_iMONX, 300.0f, R.drawable.shadow, 0.7f );
	}

	void PutUser(int x, int y, int ialpha) {
		int iX = (int)m_fX - Map.Get().m_iMONX;
		int iY = (int)m_fY;
		// A positive x or y replaces the map-relative position, and that x is also written back
		// into m_fX.
		if( x > 0 || y > 0 ){
			iX = x;
			iY = y;
			m_fX = x;
			m_fY2 = y;
		}
		if( m_bMujukFlag ) {
			if( m_cFlashTime < 4 )
				_PlayerAni._Put(GameMain.gl, iX, iY, GetDir(),SpriteManager.Get().GetSpr_Cnt(m_cCharacterType) );
		}
		else{
			_PlayerAni._Put(GameMain.gl, iX, iY, GetDir(), SpriteManager.Get().GetSpr_Cnt(m_cCharacterType));
		}
		PutJang();
	}
	
	void PutMiniUser(float red, float green, float blue) {
		int mini_w = Map.Get().MAX_X/8;
		// The minimap is one-eighth scale and centred on x=400. For example, MAX_X=1600 and
		// m_fX=800 give mini_w=200 and iX=400.
		int iX = (int)(m_fX/8) + (400-(mini_w/2) );
		int iY = (int)(m_fY/8) + 100;
		
		ArixAPI.Get()._DrawBox(GameMain.gl, iX, iY,iX + 2,iY + 2, red, green, blue, 1.0f, 2.0f);
	}
	//움직임 관련 함수//////////////////////////////////////////////////////////////////////////////////
	float GetWalkSpeed(){
		if( m_cCharacterType == 11 )
			return 2.7f;
		else if( m_cCharacterType == 28 && m_bChangeFlag )
			return 2.5f;
		else
			return 3.0f;
	}
	
	float GetDashSpeed(){
		if( m_cCharacterType == 11 )
			return 4.7f;
		else if( m_cCharacterType == 28 && m_bChangeFlag )
			return 4.5f;
		else
			return 5.0f;
	}
	
	float m_fDashGravity;
	
	void GetDashPower( int cAttackType ){
		switch( m_cCharacterType ){
			case 15:
				if( cAttackType == 0 )
					SetDashSpeed( 8.0f, 0.5f );
				else
					SetDashSpeed( 5.0f, 0.5f );
				break;
			case 33:
				if( cAttackType == 0 )
					SetDashSpeed( 1.0f, 0.5f );
				else
					SetDashSpeed( 3.0f, 0.5f );
				break;
			case 37:
				if( cAttackType == 0 )
					SetDashSpeed( 5.0f, 0.5f );
				else
					SetDashSpeed( 9.0f, 0.5f );
				break;
			default:
				if( cAttackType == 0 )
					SetDashSpeed( 5.0f, 0.5f );
				else
					SetDashSpeed( 5.0f, 0.5f );
				break;
		}
	}
	
	float m_fTempJumpPower;
	float m_fTempGravity;
	
	void GetJumpPower(){
		switch(m_cCharacterType)
		{
			case 0:
				m_fTempJumpPower = 12.5f;
				m_fTempGravity = 0.5f;
				break;
			case 30:
				m_fTempJumpPower = 17.5f;
				m_fTempGravity = 0.9f;
				break;
			default:
				m_fTempJumpPower = 12.5f;
				m_fTempGravity = 0.5f;
				break;
		}
	}
	
	void SetJumpPower( float fJumpPower, float fGravity, int cJumpBan ){
		m_bJumpFlag = true;
		m_bMoveFlag = true;
		m_fJump = fJumpPower;
		m_fGravity = fGravity;
		_PlayerAni._Init();
		m_cJumpBan = cJumpBan;
	}
	
	void ProcJump(){
		if( m_bJumpFlag && !m_bTagFlag ){
            // Y grows downward. With 12.5 power and 0.5 gravity the user rises for 25 frames,
            // about 162 pixels, before m_fJump turns negative.
            m_fY -= m_fJump;
            m_fJump -= m_fGravity;
			
            if( m_fY > GetBadak() && m_fJump < 0 ){
                // Landing snaps to ground and calls ClearFlag, which also clears m_bDashFlag;
                // m_cJumpBan is not reset, so the drift below still adds one walk step on the
                // landing frame.
                m_fY = GetBadak();
                SoundManager.getInstance().PlaySound( "badak" );
                ClearFlag();
				m_iAniNumber = 0;
            }
            
            if( m_cJumpBan == 1 ){
                if( m_bDashFlag )
                    AddX( GetDashSpeed() );
                else
                    AddX( GetWalkSpeed() );
            }
            else if( m_cJumpBan == 2 ){
                if( m_bDashFlag )
                    AddX( -GetDashSpeed() );
                else
                    AddX( -GetWalkSpeed() );
            }
		}
	}
	
	void SetDashSpeed( float fDashSpeed, float fGravity ){
		m_fDashSpeed = fDashSpeed;
		m_fDashGravity = fGravity;
	}
	
	void ProcDashSpeed(){
		if( !m_bJumpFlag ){
			int cType = m_cCharacterType;
            // Even at zero speed AddX still runs and stores speed 0.
            if( GetDir() == 1 )
				AddX( m_fDashSpeed );
            else
				AddX( -m_fDashSpeed );
			
			// Dash speed decays linearly. For example, 8.0 with 0.5 lasts 16 frames and covers 68
			// pixels in total.
			m_fDashSpeed -= m_fDashGravity;
			if( m_fDashSpeed < 0 )
				m_fDashSpeed = 0;
		}
	}
	


	long m_dSaveBanTime;
	int m_cSaveBan = 0;
	int GetSaveBan(){
		return m_cSaveBan;
	}
	
	void SetSaveBan( int cKey ){
		m_cSaveBan = cKey;
        m_dSaveBanTime = System.currentTimeMillis();
	}
	
	void ProcSaveBan(){
		long dNowTime = System.currentTimeMillis();
		// A saved direction key expires 500 ms after it was last set, and every ClearFlag restarts
		// that window.
		if( (dNowTime - m_dSaveBanTime) >= 500 ) //0.5초 지나면.
			m_cSaveBan = 0;
	}
	
	void ProcDash(){
		if( !m_bTagFlag && m_bDashFlag ){
			// The count only advances during animation 4, and with post-increment the sound plays
			// once every 12 such frames.
			if( m_iAniNumber == 4 && m_iDashSoundCount++ > 10 ){
				m_iDashSoundCount = 0;
				SoundManager.getInstance().PlaySound( "dash" );
			}
            if( !m_bJumpFlag ){
                if( GetDir() == 1 )
                    AddX( GetDashSpeed() );
                else
                    AddX( -GetDashSpeed() );
            }
		}
	}
	
	void SetBackDash(){
		// This sets jump values without setting m_bJumpFlag, so ProcJump does not move the user.
		m_fJump = 6.0f;
		m_fGravity = 0.4f;
		m_bSkyFlag = true;
		SoundManager.getInstance().PlaySound( "backdash" );
	}
	
	void ProcBackDash(){
		if( !m_bTagFlag && m_bBackDashFlag ){
            if( GetDir() == 1 )
                AddX( -GetDashSpeed() );
			else
                AddX( GetDashSpeed() );
			
			_PlayerAni._end_motion(m_iAniNumber);
			ProcJumpChuri(0, 0);
		}
	}
	
	void SetPower(){
		switch( m_cCharacterType ){
			case 2:
				m_fPower = 3.1f;
				break;
			case 3:
				m_fPower = 3.1f;
				break;
			case 4:
				m_fPower = 3.2f;
				break;
			case 5:
				m_fPower = 3.3f;
				break;
			case 6:
				m_fPower = 3.3f;
				break;
			case 7:
				m_fPower = 3.3f;
				break;
			case 8:
				m_fPower = 3.3f;
				break;
			case 9:
				m_fPower = 3.4f;
				break;
			case 10:
				m_fPower = 3.4f;
				break;
			case 11:
				m_fPower = 4.1f;
				break;
			case 12:
				m_fPower = 3.5f;
				break;
			case 13:
				m_fPower = 3.5f;
				break;
			case 14:
				m_fPower = 5.1f;
				break;
			case 15:
				m_fPower = 3.7f;
				break;
			case 16:
				m_fPower = 3.5f;
				break;
			case 17:
				m_fPower = 5.1f;
				break;
			case 18:
				m_fPower = 6.0f;
				break;
			case 19:
				m_fPower = 6.0f;
				break;
			case 20:
				m_fPower = 6.0f;
				break;
			case 21:
				m_fPower = 6.0f;
				break;
			case 22:
				m_fPower = 6.5f;
				break;
			case 23:
				m_fPower = 6.5f;
				break;
				
			case 24:
				m_fPower = 36.0f;
				break;
			case 25:
				m_fPower = 36.0f;
				break;
			case 26:
				m_fPower = 36.0f;
				break;
			case 27:
				m_fPower = 36.0f;
				break;
			case 28:
				m_fPower = 27.0f;
				break;
			case 29:
				m_fPower = 27.0f;
				break;
			case 30:
				m_fPower = 27.0f;
				break;
			case 31:
				m_fPower = 27.0f;
				break;
			case 32:
				m_fPower = 28.0f;
				break;
			case 33:
				m_fPower = 38.0f;
				break;
			case 34:
				m_fPower = 38.0f;
				break;
			case 35:
				m_fPower = 42.0f;
				break;
			case 36:
				m_fPower = 35.0f;
				break;
			case 37:
				m_fPower = 39.0f;
				break;
			case 38:
				m_fPower = 42.0f;
				break;
			default:
				// Types 0, 1, and anything above 38 fall back to 3.0.
				m_fPower = 3.0f;
				break;
		}
	}
	
	
	String m_szDamage = "";
	int m_iDashSoundCount = 0;
	void SetDamageSound( int itype ){
		if( itype == 0 ){
			String szText[] = { "damage1", "damage2", "damage3" };
			// The random result is used directly as an index, so it must be 0..2. Any itype other
			// than 0 or 1 leaves the previous sound name.
			m_szDamage = szText[ArixAPI.Get().random(3)];
		}
		else if( itype == 1 ){
			String szText[] = { "sword_damage1", "sword_damage2", "sword_damage3" };
			m_szDamage = szText[ArixAPI.Get().random(3)];
		}
	}
}
