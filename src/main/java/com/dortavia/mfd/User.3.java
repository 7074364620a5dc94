package com.dortavia.mfd;

/**
 * Combat state for one fighter. SetAttack clears the damage and guard state, marks the fighter as
 * moving and attacking, and then applies launch, dash and sound values chosen by attack type and
 * character type.
 */
public class User {

	boolean m_bDamageFlag;
	boolean m_bMoveFlag;
	boolean m_bSkyFlag;
	boolean m_bAttackFlag;
	boolean m_bGuardFlag;
	boolean m_bMujukFlag = false;

	/**
	 * Both fields hold System.currentTimeMillis() stamps. m_lMoveDelay is set at the start of
	 * every attack, m_lMujukDelay only when attack type 18 sets m_bMujukFlag.
	 */
	long m_lMoveDelay;
	long m_lMujukDelay;

	/**
	 * SetAttack always writes this pair together with m_bSkyFlag, except for the dash-only
	 * branches. Values used here run from 0 to 14 for m_fJump and from 0.3 to 0.7 for m_fGravity.
	 */
	float m_fJump;
	float m_fGravity;

	int m_iDamageCount = 0;
	int m_iMyDamageCount = 0;

	int m_iAttackCount = 0;

	AniMgr _PlayerAni = new AniMgr();
	col _PlayerCol = new col();
	int m_cAttackType;
	int m_cCharacterType;

	int m_iSpecialCount = 0;

	boolean m_bChangeFlag = false;

	/**
	 * Animation index passed to _SetNow2 and AddSkill at the start of each SetAttack. It starts at
	 * 0.
	 */
	int m_iAniNumber = 0;

	/**
	 * Starts an attack of type cAttack. The common setup runs for every type, and the switch then
	 * adds per-character movement and sound. Types outside 0-3 and 6-18 get only the common setup:
	 * no swing sound and no SetDamageSound call. This method never clears m_bSkyFlag, m_fJump or
	 * m_fGravity, so a branch that leaves them alone keeps the values they already hold.
	 */
	void SetAttack(int cAttack, boolean bSend) {
		// Both damage counters restart at zero on every new attack, so counts never carry over
		// from the previous one.
		m_iDamageCount = 0;
		m_iMyDamageCount = 0;
		// This is stamped before any per-type work, so it marks the start of this attack in
		// milliseconds.
		m_lMoveDelay = System.currentTimeMillis();

		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_bMoveFlag = true;

		m_bAttackFlag = true;

		m_cAttackType = cAttack;

		// m_iAniNumber is read here, before the switch runs. Any value the switch assigns to it is
		// used only from the next SetAttack onward.
		_PlayerAni._SetNow2(m_iAniNumber);
		AddSkill(m_iAniNumber);

		_PlayerAni._Init();
		_PlayerCol.Restore();

		SetPower();

		// Per attack type and character: damage sound, jump/dash movement and voice sound.
		switch (cAttack) {
		// Types 0 and 1 share their setup; only type 0 also gives character 22 a 4.0 dash.
		case 0:
		case 1:

			SoundManager.getInstance().PlaySound("baram");

			// Every branch calls SetDamageSound(0) first. For character 38, attack types 6, 10/11,
			// 14/15 and 16/17 then call SetDamageSound(1) later, so that call must stay after the
			// default one.
			SetDamageSound(0);

			if (cAttack == 0 && m_cCharacterType == 22) {
				SetDashSpeed(4.0f, 0.1f);
			}

			break;
		case 2:
		case 3:

			SoundManager.getInstance().PlaySound("baram");

			SetDamageSound(0);

			break;
		case 6:

			SoundManager.getInstance().PlaySound("baram");
			SetDamageSound(0);

			// Only characters 19 and 29 are launched by this type; every other character keeps its
			// current height values.
			if (m_cCharacterType == 19 || m_cCharacterType == 29) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
			}
			if (m_cCharacterType == 38) {
				SetDamageSound(1);
			}

			break;
		case 7:

			SoundManager.getInstance().PlaySound("baram");
			SetDamageSound(0);

			switch (m_cCharacterType) {
			case 0:
			case 1:
			case 29:
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 28:
				// Character 28 launches only while m_bChangeFlag is false. When it is true, the
				// current jump values are kept.
				if (!m_bChangeFlag) {
					m_fJump = 6.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			}

			break;
		// Types 8 and 9 mostly play a sound only. Character 3 also launches, and characters 8 and
		// 11 also dash. Character types without a case get no sound.
		case 8:
		case 9:

			SetDamageSound(0);

			switch (m_cCharacterType) {
			case 0:
				SoundManager.getInstance().PlaySound("billy_skill_1");
				break;
			case 1:
				SoundManager.getInstance().PlaySound("xas_skill_1");
				break;
			case 2:
				SoundManager.getInstance().PlaySound("dungman_skill_1");
				break;
			case 3:
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("ninja_skill");
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				break;
			case 5:
				SoundManager.getInstance().PlaySound("dingo_1");
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_1");
				break;
			case 7:
				SoundManager.getInstance().PlaySound("mal_1");
				break;
			case 8:
				SetDashSpeed(5.0f, 0.1f);
				SoundManager.getInstance().PlaySound("dragal_1");
				break;
			case 9:
				SoundManager.getInstance().PlaySound("toki_1");
				break;
			case 10:
				SoundManager.getInstance().PlaySound("skelton");
				break;
			case 11:
				SetDashSpeed(5.0f, 0.1f);
				SoundManager.getInstance().PlaySound("moai");
				break;
			case 12:
				SoundManager.getInstance().PlaySound("gae_1");
				break;
			case 13:
				SoundManager.getInstance().PlaySound("her");
				break;
			case 14:
				SoundManager.getInstance().PlaySound("gari");
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				break;
			case 17:
				SoundManager.getInstance().PlaySound("bae");
				break;
			case 18:
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 20:
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 21:
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				SoundManager.getInstance().PlaySound("iori");
				break;
			case 23:
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SoundManager.getInstance().PlaySound("antonio");
				break;
			case 25:
				SoundManager.getInstance().PlaySound("baedal");
				break;
			case 26:
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				SoundManager.getInstance().PlaySound("tojana");
				break;
			case 28:
				// m_bChangeFlag chooses between the two sounds for characters 28 and 36 here and
				// in the later attack types.
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
				}
				break;
			case 29:
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
				}
				break;
			case 37:

				SoundManager.getInstance().PlaySound("superman");
				break;
			case 38:
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;
			}

			break;

		case 10:
		case 11:

			SetDamageSound(0);

			switch (m_cCharacterType) {
			case 0:
				SoundManager.getInstance().PlaySound("billy_skill_2");
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 1:

				SoundManager.getInstance().PlaySound("xas_skill_2");
				m_fJump = 10.0f;
				m_fGravity = 0.6f;
				m_bSkyFlag = true;
				break;
			case 2:
				SoundManager.getInstance().PlaySound("dungman_skill_2");
				m_fJump = 9.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				break;
			case 3:
				SoundManager.getInstance().PlaySound("ninja_skill");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 5:
				SoundManager.getInstance().PlaySound("dingo_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 7:
				SoundManager.getInstance().PlaySound("mal_1");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 8:
				SoundManager.getInstance().PlaySound("dragal_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 9:
				SoundManager.getInstance().PlaySound("toki_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 10:
				SoundManager.getInstance().PlaySound("skelton");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 11:
				SoundManager.getInstance().PlaySound("moai");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 12:
				SoundManager.getInstance().PlaySound("gae_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 13:
				SoundManager.getInstance().PlaySound("her");
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 14:
				SoundManager.getInstance().PlaySound("gari");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 17:
				SoundManager.getInstance().PlaySound("bae");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 18:
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SoundManager.getInstance().PlaySound("tonal");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 20:
				SoundManager.getInstance().PlaySound("tonal");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 21:
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				SoundManager.getInstance().PlaySound("iori");
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 23:
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SoundManager.getInstance().PlaySound("antonio");
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 25:
				SoundManager.getInstance().PlaySound("baedal");
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 26:
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				SoundManager.getInstance().PlaySound("antonio");
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 28:
				// With m_bChangeFlag set, character 28 plays its sound without launching. Only the
				// other form jumps, with 14.0, the largest m_fJump value in this method.
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
					m_fJump = 14.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			case 29:
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				// Character 35 both dashes and launches from the same attack.
				SetDashSpeed(10.0f, 0.5f);

				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
					m_fJump = 10.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			case 37:
				SoundManager.getInstance().PlaySound("superman");
				break;

			case 38:
				SetDamageSound(1);
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;
			}

			break;

		case 12:
		case 13:

			SetDamageSound(0);

			switch (m_cCharacterType) {
			case 0:
				SetDashSpeed(5.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("billy_skill_3");
				break;
			case 1:
				SetDashSpeed(5.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("xas_skill_3");
				break;
			case 2:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("dungman_skill_3");
				break;
			case 3:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("ninja_skill");
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				break;
			case 5:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("dingo_3");
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_3");
				break;
			case 7:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("mal_2");
				break;
			case 8:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("dragal_3");
				break;
			case 9:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("toki_3");
				break;
			case 10:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("skelton");
				break;
			case 11:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("moai");
				break;
			case 12:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gae_3");
				break;
			case 13:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("her");
				break;
			case 14:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gari");
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				break;
			case 17:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("bae");
				break;
			case 18:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 20:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 21:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("iori");
				break;
			case 23:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("antonio");
				break;
			case 25:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("baedal");
				break;
			case 26:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;

				SetDashSpeed(6.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tojana");
				break;
			case 28:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					m_fJump = 7.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("aren");
				}
				// This runs in both branches, so character 28 dashes whether or not m_bChangeFlag
				// is set.
				SetDashSpeed(6.0f, 0.1f);
				break;
			case 29:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				// This is the only place in this method that resets m_iAttackCount, and it happens
				// only for character 31's type 12/13 attack.
				m_iAttackCount = 0;
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				m_fJump = 7.0f;
				m_fGravity = 0.4f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				SetDashSpeed(8.0f, 0.1f);
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 9.0f;
				m_fGravity = 0.7f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					m_fJump = 13.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
					SetDashSpeed(6.0f, 0.1f);
				}
				break;
			case 37:
				m_fJump = 13.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("superman");
				break;
			case 38:
				// Jump 0 with m_bSkyFlag set marks character 38 as airborne with no upward value,
				// only gravity 0.5, while it dashes at 7.0.
				m_fJump = 0.0f;
				m_fGravity = 0.5f;
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;

			}

			break;
		// The character checks form an if/else chain, so the first match wins. Unlisted character
		// types get only SetDamageSound(0).
		case 14:
		case 15:
			SetDamageSound(0);
			if (m_cCharacterType == 2) {
				// This assignment takes effect only from the next SetAttack, because this attack's
				// animation was already chosen above with the old value.
				m_iAniNumber = 22;
				m_fJump = 10.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 3
					|| m_cCharacterType == 4) {
				m_iAniNumber = 22;
				m_fJump = 9.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 11) {
				SoundManager.getInstance().PlaySound("moai");
			} else if (m_cCharacterType == 12) {
				SoundManager.getInstance().PlaySound("gae_4");
			}

			else if (m_cCharacterType == 13) {
				SoundManager.getInstance().PlaySound("her");
			}

			else if (m_cCharacterType == 15) {
				m_fJump = 8.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("son");
				SetDashSpeed(6.0f, 0.1f);
			} else if (m_cCharacterType == 16) {
				m_fJump = 8.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("cri");
			} else if (m_cCharacterType == 20) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 22) {
				SetDashSpeed(9.2f, 0.1f);
				SoundManager.getInstance().PlaySound("iori");
			} else if (m_cCharacterType == 23) {
				SoundManager.getInstance().PlaySound("roopy");
			} else if (m_cCharacterType == 24) {
				SetDashSpeed(5.2f, 0.1f);
				SoundManager.getInstance().PlaySound("antonio");
			} else if (m_cCharacterType == 26) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("misskim");
			} else if (m_cCharacterType == 29) {
				m_fJump = 12.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 30) {
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("kjoe");
			} else if (m_cCharacterType == 31) {
				SoundManager.getInstance().PlaySound("gario");
			} else if (m_cCharacterType == 32) {
				SoundManager.getInstance().PlaySound("brlee");
			} else if (m_cCharacterType == 33) {
				SoundManager.getInstance().PlaySound("psykyo");
				SetDashSpeed(2.0f, 0.3f);
			} else if (m_cCharacterType == 34) {
				m_fJump = 8.0f;
				m_fGravity = 0.55f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 35) {
				SetDashSpeed(10.0f, 0.5f);
				SoundManager.getInstance().PlaySound("heihachi");
			} else if (m_cCharacterType == 36) {
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
				}
			} else if (m_cCharacterType == 37) {
				SoundManager.getInstance().PlaySound("superman");
			}
			else if (m_cCharacterType == 38) {
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("kwanwoo");
			}
			break;

		case 16:
		case 17:

			SetDamageSound(0);

			if (m_cCharacterType == 5) {
				// m_iSpecialCount picks character 5's launch: 4 gives 10.0 and the only sound, 3
				// gives 9.0, and 2 or 1 give 8.0. Any other count, including 0, sets no jump and
				// plays no sound.
				if (m_iSpecialCount == 4) {
					m_fJump = 10.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("dingo_2");
				} else if (m_iSpecialCount == 3) {
					m_fJump = 9.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				} else if (m_iSpecialCount == 2) {
					m_fJump = 8.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				} else if (m_iSpecialCount == 1) {
					m_fJump = 8.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
			} else if (m_cCharacterType == 9) {
				SoundManager.getInstance().PlaySound("toki_1");
			} else if (m_cCharacterType == 12) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gae_1");
			} else if (m_cCharacterType == 13) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("her");
			} else if (m_cCharacterType == 14) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gari");
			} else if (m_cCharacterType == 15) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("son");
			} else if (m_cCharacterType == 16) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("cri");
			} else if (m_cCharacterType == 17) {
				SoundManager.getInstance().PlaySound("bae");
			} else if (m_cCharacterType == 18) {
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("pic");
			} else if (m_cCharacterType == 19) {
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 20) {
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 22) {
				SoundManager.getInstance().PlaySound("iori");
			} else if (m_cCharacterType == 23) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("roopy");
			} else if (m_cCharacterType == 25) {
				SoundManager.getInstance().PlaySound("baedal");
			} else if (m_cCharacterType == 28) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
				}
			} else if (m_cCharacterType == 29) {
				SoundManager.getInstance().PlaySound("naruto");
			} else if (m_cCharacterType == 30) {
				SoundManager.getInstance().PlaySound("kjoe");
			} else if (m_cCharacterType == 31) {
				SoundManager.getInstance().PlaySound("gario");
			} else if (m_cCharacterType == 32) {
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("brlee");
			} else if (m_cCharacterType == 33) {
				SoundManager.getInstance().PlaySound("psykyo");
			} else if (m_cCharacterType == 34) {
				SoundManager.getInstance().PlaySound("terius");
			} else if (m_cCharacterType == 35) {
				SetDashSpeed(10.0f, 0.5f);
				SoundManager.getInstance().PlaySound("heihachi");
			} else if (m_cCharacterType == 36) {
				// Here character 36 always plays "clark", whatever m_bChangeFlag holds, unlike in
				// types 8-15.
				SoundManager.getInstance().PlaySound("clark");
			} else if (m_cCharacterType == 37) {
				SoundManager.getInstance().PlaySound("superman");
			}
			else if (m_cCharacterType == 38) {
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("kwanwoo");
			}
			break;

		case 18:

			// Type 18 is the only type that sets m_bMujukFlag, and it stamps m_lMujukDelay at the
			// same moment, so that delay counts from this attack. It sets no movement and plays no
			// sound.
			m_bMujukFlag = true;
			m_lMujukDelay = System.currentTimeMillis();

			SetDamageSound(0);

			if (m_cCharacterType == 0) {
				SetDamageSound(0);
			} else {
				SetDamageSound(0);
			}
			break;
		}
	}

}
