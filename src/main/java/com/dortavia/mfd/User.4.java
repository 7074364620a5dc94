package com.dortavia.mfd;

public class User {
	int m_iAniNumber = 0;
	float m_fX = 120f;
	float m_fY = 300f;
	float m_fGravity;
	float m_fJump;
	AniMgr _PlayerAni = new AniMgr();

	/**
	 * Only a direction of 1 moves toward +x; any other value moves toward -x.
	 */
	void ProcAddX(float xx) {
		if (GetDir() == 1) {
			AddX(xx);
		}
		else {
			AddX(-xx);
		}
	}

	boolean ProcJumpChuri ( int inowmotion, float fSpeed ) {
		boolean bRet = false;
		if(_PlayerAni.GetNow_Motion() >= inowmotion) {
			// Position moves before velocity changes, so the first frame moves by the full
			// m_fJump. With m_fJump 10 and m_fGravity 2, m_fY changes by -10, -8, -6 and so on; it
			// starts to increase once m_fJump goes negative.
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if(CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = 0;
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}
	boolean ProcJumpChuri7 ( int inowmotion, int iendmotion, float fSpeed ) {
		boolean bRet = false;
		if(_PlayerAni.GetNow_Motion() >= inowmotion && _PlayerAni.GetNow_Motion() <= iendmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if(CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				// Landing advances the motion instead of resetting the state, so movement stops
				// once the motion passes iendmotion.
				_PlayerAni.AddNowMotion();
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	boolean ProcJumpChuri6(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() == inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if (CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = 0;
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	boolean ProcJumpChuri2(int inowmotion,int iendmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			if (CheckBadak())
			{
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = 0;
				// This variant returns true only on the landing frame, and moves sideways only
				// while the motion is at or below iendmotion.
				bRet = true;
			}
			else if (_PlayerAni.GetNow_Motion() <= iendmotion) {
				ProcAddX(fSpeed);
			}
		}
		return bRet;
	}

	boolean ProcJumpChuri3(int inowmotion, float fSpeed) {
		boolean bRet = false;

		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			if (CheckBadak()) {

				SoundManager.getInstance().PlaySound("badak");
				bRet = true;
			} else
				ProcAddX(fSpeed);
		}
		return bRet;
	}

	boolean ProcJumpChuri4(int inowmotion, int istartspeedmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion)
		{
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			// once falling, fall at a fixed speed
			if (m_fJump < 0) {
				m_fJump = -7;
			}

			if (CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = 0;
				return true;
			}
		}
		// Sideways movement depends only on istartspeedmotion, so it can run before inowmotion is
		// reached. It is skipped only on the landing frame, which returns early.
		if (_PlayerAni.GetNow_Motion() >= istartspeedmotion) {
			ProcAddX(fSpeed);
		}
		return bRet;
		}
	boolean ProcJumpChuri5(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {

			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if (CheckBadak()) {
				bRet = true;
				m_iAniNumber = 0;
			}
			else {
				ProcAddX(fSpeed);
			}

		}
		return bRet;
	}

	boolean ProcJumpChuri8(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			// The result is ignored, so this variant returns true on every frame once the motion
			// is reached.
			CheckBadak();
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	void Proc_Jang(int inowmotion, int igx, int igy, float ispeedx,
			float ispeedy, int idelay) {
		if (_PlayerAni._end_motion(m_iAniNumber))
		{
			ClearFlag();
			m_iAniNumber = 0;
		}
		if (_PlayerAni.GetNow_Motion() == inowmotion
				&& _PlayerAni.Ani_cnt == 0) {
			// igx is mirrored by direction: with m_fX 120 and igx 30, x is 150 facing 1 and 90
			// otherwise. A positive igy gives a smaller y.
			if (GetDir() == 1)
				SetJang(0, m_fX + igx, m_fY - igy, ispeedx, ispeedy, idelay,
						GetDir(), 0, 0);
			else
				SetJang(0, m_fX - igx, m_fY - igy, ispeedx, ispeedy, idelay,
						GetDir(), 0, 0);
		}
	}
}
