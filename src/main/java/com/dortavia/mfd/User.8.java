package com.dortavia.mfd;

public class User {

	boolean m_bAttackFlag;
	boolean m_bJumpFlag;
	boolean m_bMoveFlag;
	boolean m_bGuardFlag;
	boolean m_bDamageFlag;
	boolean m_bBackDashFlag;
	boolean m_bRollFlag;
	boolean m_bSkyFlag;
	boolean m_bDashFlag;
	float m_fGravity;
	float m_fJump;
	float m_fTempGravity;
	float m_fTempJumpPower;
	int m_cAttackType;
	int m_iAICount;
	int m_iAIMove;
	int m_iAIRandom;
	int m_iLevel;
	int m_iDistance;
	int m_cCharacterType;
	int m_iIndex;

	AniMgr _PlayerAni = new AniMgr();
	boolean m_bJangLife[] = new boolean[2];
	int m_iComboType = -1;
	int m_iComboCount = 0;
	float m_fX = 120f;
	float m_fY = 300f;
	int m_iAniNumber = 0;

	void AIProcEnemy(int ipnum, int ienum) {
		int m_iIndex = this.m_iIndex;
		User pOther = UserManager.GetInstance().GetOtherUser(0);
		// Clamped to at least 17 so that random(idifficult) == 1, used to gate most decisions
		// below, never fires too often on low levels.
		int idifficult = AEConst.m_iMoveEnRnd[m_iLevel];
		if (idifficult < 17) {
			idifficult = 17;
		}
		m_iAIRandom = ArixAPI.Get().random(idifficult);
		// -1000 marks "no opponent", so every distance-based choice below is skipped until a real
		// distance is measured.
		m_iDistance = -1000;
		if (pOther != null) {
			// keep the enemy to the right of the opponent and inside the map
			if (m_fX < pOther.m_fX + 50) {
				m_fX = pOther.m_fX + 50;
			}
			if (m_fX > Map.Get().MAX_X - 120) {
				m_fX = Map.Get().MAX_X - 120;
			}
			// Collision is checked after the enemy is clamped into place, so hits use the
			// corrected position.
			CheckUserAttack();
			m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
		} else {
			if (m_iDistance == -1000) {
				m_iAIRandom = 0;
				if (ArixAPI.Get().GetProbabilty(0.7f)) {
					m_iAIRandom = 1;
				} else {
					m_iAIRandom = 3;
				}
			}

			if (m_fX <= 125) {
				m_iAIRandom = ArixAPI.Get().random(idifficult);
				m_iDistance = ArixAPI.Get().random(300);
			}
		}
		CheckBase();
		// No new decision while any action is running or while m_fY is still short of GetBadak();
		// the action must finish first.
		if (m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag
				|| m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag
				|| m_bDashFlag || m_bRollFlag || m_fY < GetBadak()) {
			return;
		}
		// Reset before choosing, so a case that does nothing leaves the enemy idle.
		m_iAIMove = 0;
		m_iAniNumber = 0;
		m_cAttackType = -1;

		// A special move takes precedence over the distance-based choice.
		boolean bProc = ProcSpecial();
		if (bProc) {
			return;
		}
		// pick the next action from the distance to the opponent
		if (m_iDistance != -1000) {
			if (m_iDistance > 180 && m_iDistance < 240) {
				if (ArixAPI.Get().random(idifficult) == 1) {
					if (GetDir() == 1) {
						if (ArixAPI.Get().GetProbabilty(0.7)) {
							m_iAIRandom = ArixAPI.Get().random(2) + 2;
						} else {
							m_iAIRandom = 1;
						}
					} else {
						if (ArixAPI.Get().GetProbabilty(0.7)) {
							int ii[] = { 1, 3 };
							m_iAIRandom = ii[ArixAPI.Get().random(ii.length)];
						} else {
							m_iAIRandom = 1;
						}
					}
				}
			} else if (m_iDistance > 240) {
				if (ArixAPI.Get().random(idifficult) == 1) {
					if (ArixAPI.Get().GetProbabilty(0.7)) {
						if (ArixAPI.Get().GetProbabilty(0.5)) {
							m_iAIRandom = 3;
						} else {
							// The ranged choice 9 is taken only for characters with a szjangani
							// entry and while both m_bJangLife slots are false.
							if (!szjangani[m_cCharacterType].equals("")) {
								if (!m_bJangLife[0] && !m_bJangLife[1]) {
									m_iAIRandom = 9;
								} else {
									m_iAIRandom = 3;
								}
							} else {
								m_iAIRandom = 3;
							}
						}
					} else {
						m_iAIRandom = 3;
					}
				}
			} else if (m_iDistance >= 0 && m_iDistance < 180) {
				if (pOther != null) {
					if (pOther.m_bSkyFlag) {
						if (ArixAPI.Get().random(idifficult) == 1) {
							int ii = ArixAPI.Get().random(2);
							if (ii == 0)
								m_iAIRandom = 10;
							if (ii == 1)
								m_iAIRandom = 14;
						}
					} else {
						if (pOther.m_bSkyFlag) {
							if (ArixAPI.Get().random(idifficult) == 1) {
								int ii = ArixAPI.Get().random(2);
								if (ii == 0)
									m_iAIRandom = 10;
								if (ii == 1)
									m_iAIRandom = 14;
							}
						}
					}
				}
				// start a new combo or continue the current one
				if (m_iComboCount <= 0) {
					if (ArixAPI.Get().random(idifficult) == 1) {
						if (ArixAPI.Get().random(50) == 5) {
							m_iComboType = ArixAPI.Get().random(4);
							m_iComboCount = 3;
						}
					}
				} else {
					// Types 1 to 3 have no case for count 1, because they reset to 0 at count 2.
					switch (m_iComboType) {
					case 0:
						switch (m_iComboCount) {
						case 1:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 2:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 9;
							break;
						}
						break;
					case 1:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 11;
							break;
						}
						break;
					case 2:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						}
						break;
					case 3:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						}
						break;
					}
				}
			} else {
				if (ArixAPI.Get().GetProbabilty(0.7f)) {
					m_iAIRandom = 1;
				} else {
					m_iAIRandom = 3;
				}
			}
		}

		// Game over forces 0, which matches no case below, so the enemy idles.
		if (Game.Get().m_iGameOver > 0) {
			m_iAIRandom = 0;
			ClearFlag();
		}

		// carry out the chosen action
		switch (m_iAIRandom) {
		case 1:
			m_bMoveFlag = true;
			// Walk lasts 30 plus random(40) frames.
			m_iAICount = ArixAPI.Get().random(40) + 30;
			m_iAIMove = 1;
			if (GetDir() == 2) {
				m_iAniNumber = 1;
			} else {
				m_iAniNumber = 1;
			}
			break;
		case 2:
			m_bMoveFlag = true;
			m_iAICount = ArixAPI.Get().random(40) + 30;
			m_iAIMove = 1;
			if (GetDir() == 2) {
				m_iAniNumber = 1;
			} else {
				m_iAniNumber = 1;
			}
			break;
		case 3:
			// Each action has a minimum level: 3 and 14 need 1, 9 needs 2, 10 needs 3, 11 needs 4,
			// 12 needs 5, 13 needs 6.
			if (m_iLevel >= 1) {
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bDashFlag = true;
				m_bJumpFlag = false;
				m_fJump = 0f;
				m_fGravity = 0f;
				m_iAICount = ArixAPI.Get().random(40) + 100;
				if (GetDir() == 1) {
					m_iAIMove = 4;
				} else {
					m_iAIMove = 3;
				}
				m_iAniNumber = 4;
			}
			break;
		case 4:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = 13;
				SetAttack(0, false);
			}
			break;
		case 5:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = 14;
				SetAttack(1, false);
			}

			break;
		case 6:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = 13;
				SetAttack(2, false);
			}

			break;
		case 7:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = 14;
				SetAttack(3, false);
			}

			break;
		case 8:
			// Jump only from the ground and not while a jump move is already set.
			if (m_fY >= GetBadak() && m_iAIMove != 5) {
				ClearFlag();
				m_iAICount = 100;
				m_iAniNumber = 2;
				m_bJumpFlag = true;
				m_bMoveFlag = true;
				int iRandom = ArixAPI.Get().random(3);

				GetJumpPower();

				if (iRandom == 1) {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
				} else if (iRandom == 2) {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
				} else {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);
				}
				m_iAIMove = 5;
				_PlayerAni._Init();
			}

			break;
		case 9:
			if (m_iLevel >= 2) {
				// The break leaves the whole switch, so a character with a szjangani entry never
				// falls through to the close-range attack under 200.
				if (!szjangani[m_cCharacterType].equals("")) {
					if (m_iDistance >= 150 && m_iDistance < 1000) {
						if (!m_bJangLife[0] && !m_bJangLife[1]) {
							m_iAniNumber = 19;
							SetAttack(9, false);
						}
					}
					break;
				}
				if (m_iDistance >= 0 && m_iDistance < 200) {
					m_iAniNumber = 19;
					SetAttack(9, false);
				}

			}
			break;
		case 10:

			if (m_iLevel >= 3) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					m_bSkyFlag = true;
					m_iAniNumber = 20;
					SetAttack(11, false);

				}
			}
			break;
		case 11:
			if (m_iLevel >= 4) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					m_bSkyFlag = true;
					m_iAniNumber = 21;
					SetAttack(12, false);
				}
			}
			break;
		case 12:

			if (m_iLevel >= 5) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					if (m_cCharacterType == 2 || m_cCharacterType == 3
							|| m_cCharacterType == 4 || m_cCharacterType == 12
							|| m_cCharacterType == 15 || m_cCharacterType == 20
							|| m_cCharacterType == 22) {
						m_bSkyFlag = true;
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = 22;
							SetAttack(14, false);
						} else {
							m_iAniNumber = 22;
							SetAttack(14, false);
						}
					} else {
						int irandom = ArixAPI.Get().random(2);
						if (irandom == 0) {
							m_bSkyFlag = true;
							m_iAniNumber = 20;
							SetAttack(11, false);
						} else {
							m_bSkyFlag = true;
							m_iAniNumber = 21;
							SetAttack(12, false);
						}
					}
				}
			}
			break;
		case 13:
			if (m_iLevel >= 6) {
				if (m_fY >= GetBadak()) {
					m_bMoveFlag = true;
					m_bGuardFlag = true;
					m_iAICount = ArixAPI.Get().random(40) + 100;
					m_iAIMove = 7;
					m_iAniNumber = 23;
					_PlayerAni._Init();
				}
			}
			break;
		case 14:
			if (m_iLevel >= 1) {
				m_bMoveFlag = true;
				m_bBackDashFlag = true;
				m_iAniNumber = 5;
				SetBackDash();
				_PlayerAni._Init();
			}
			break;
		case 17:
			if (ArixAPI.Get().GetProbabilty(0.7f)) {
				// 70% of rolls use the current direction; the rest pick 1 or 2 at random.
				SetRoll(GetDir());
			} else {
				SetRoll(ArixAPI.Get().random(2) + 1);
			}
			break;
		}
	}

	/**
	 * Moves the enemy only while a move is active and no damage, attack, back dash, air or roll
	 * state is set.
	 */
	void AIMoveEnemy(int ipnum, int ienum) {

		if (!m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bBackDashFlag
				|| m_bSkyFlag || m_bRollFlag)
			return;

		int m_iIndex = this.m_iIndex;

		User pOther = UserManager.GetInstance().GetOtherUser(0);
		if (pOther != null) {
			m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
		}

		switch (m_iAIMove) {
		case 0:
			m_iAniNumber = 0;
			break;
		case 1:
			if (pOther != null) {
				if (!pOther.m_bAttackFlag && !pOther.m_bJangLife[0]
						&& !pOther.m_bJangLife[1]
						&& pOther.m_iAniNumber != 17
						&& pOther.m_iAniNumber != 18) {

					// Walk type 1 attacks under 60, walk type 2 under 100.
					if (m_iDistance < 60) {
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = 13;
							SetAttack(0, false);
						} else {
							m_iAniNumber = 14;
							SetAttack(1, false);
						}
					}
				} else {
					// opponent is attacking: guard while walking
					if (m_iAniNumber == 1) {
						if (m_iLevel >= 6) {
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = ArixAPI.Get().random(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 23;
						}
					}
				}
			}
			// Negative X moves toward the opponent, since the enemy is kept at least 50 to its
			// right.
			AddX(-GetWalkSpeed());
			break;
		case 2:
			if (pOther != null) {
				if (!pOther.m_bAttackFlag && !pOther.m_bJangLife[0]
						&& !pOther.m_bJangLife[1]
						&& pOther.m_iAniNumber != 17
						&& pOther.m_iAniNumber != 18) {
					if (m_iDistance < 100) {
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = 13;
							SetAttack(0, false);
						} else {
							m_iAniNumber = 14;
							SetAttack(1, false);
						}
					}
				} else {
					if (m_iAniNumber == 1) {
						if (m_iLevel >= 6) {
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = ArixAPI.Get().random(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 23;
						}
					}
				}
			}
			AddX(GetWalkSpeed());
			break;
		case 3:
			m_bJumpFlag = false;
			m_fJump = 0f;
			m_fGravity = 0f;
			if (m_iDistance < 100) {
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = 15;
					GetDashPower(0);
					SetAttack(6, false);
				} else {
					GetDashPower(1);
					m_iAniNumber = 16;
					SetAttack(7, false);
				}
			}
			break;
		case 4:
			m_bJumpFlag = false;
			m_fJump = 0f;
			m_fGravity = 0f;
			// Unlike case 3, a distance of 0 does not trigger the dash attack here.
			if (m_iDistance > 0 && m_iDistance < 100) {
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = 15;
					GetDashPower(0);
					SetAttack(6, false);
				} else {
					GetDashPower(1);
					m_iAniNumber = 16;
					SetAttack(7, false);
				}
			}
			break;
		case 5:
			// attack from the air while jumping near the opponent
			if (m_iDistance < 100 && m_fY < GetBadak()) {
				m_bAttackFlag = true;
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = 17;
					if (m_cCharacterType == 0) {
						PlayWave("baram");
						SetDamageSound(0);
					} else {
						PlayWave("baram");
						SetDamageSound(0);
					}
					m_cAttackType = -1;
					_PlayerAni._SetNow2(m_iAniNumber);
					_PlayerAni._Init();

				} else {
					m_iAniNumber = 18;
					PlayWave("baram");
					SetDamageSound(0);
					_PlayerAni._SetNow2(m_iAniNumber);
					_PlayerAni._Init();
					m_cAttackType = -1;
				}
			}
			break;
		case 7:
			// The guard ends as soon as the enemy's own attack, m_bJangLife slots and air-attack
			// animations are all over.
			if (!m_bAttackFlag && !m_bJangLife[0] && !m_bJangLife[1]
					&& m_iAniNumber != 17
					&& m_iAniNumber != 18) {
				m_bMoveFlag = false;
				m_bGuardFlag = false;
			}
			break;
		}

		// Post-decrement compares the old value, so a count of 30 keeps the move alive for 31
		// calls and clears the flags on the 32nd.
		if (m_iAICount-- < 0) {
			ClearFlag();
			m_bGuardFlag = false;
			m_bMoveFlag = false;
		}
	}

	void PlayWave(String str) {
		SoundManager.getInstance().PlaySound(str);
	}

	void CheckUserAttack() {
		// Every user in the list is checked, null entries are skipped, and the size is read again
		// on each pass.
		if (UserManager.GetInstance()._UserList.isEmpty() == false) {
			for (int i = 0; i < UserManager.GetInstance()._UserList.size(); i++) {
				User pObject = UserManager.GetInstance()._UserList
						.get(i);
				if (pObject != null) {
					Check_User_Crash(pObject);
				}
			}
		}
	}

}
