package com.dortavia.mfd;

import Effect.EffectManager;

/**
 * Fighting character state: action flags, HP, position and the current animation number, plus the
 * special-attack and damage state machines that drive them.
 */
public class User {
    boolean m_bAttackFlag;
    boolean m_bBackDashFlag;
    boolean m_bDamageFlag;
    boolean m_bDashFlag;
    boolean m_bDownFlag;
    boolean m_bGuardFlag;
    boolean m_bJumpFlag;
    boolean m_bLife;
    boolean m_bMoveFlag;
    boolean m_bSkyFlag;
    boolean m_bStartTag;
    boolean m_bTagFlag;
    int m_cCharacterType;
    int m_cDamageType;
    int m_cPlayerType;
    float m_fDashSpeed;
    float m_fGravity;
    float m_fHP;
    float m_fJump;
    int m_iAIRandom;
    int m_iDamageDelay;
    /**
     * Once m_iDamageCount reaches this value, any further attacker hit of type 0 to 6 is turned
     * into a type 1 launch. This class only resets the count, in damage types 8 and 9.
     */
    int MAX_DAMAGE = 28;
    boolean m_bMujukFlag = false;
    /**
     * Sound name played on the victim when this character is the attacker.
     */
    String m_szDamage = "";
    int m_iDamageCount = 0;
    int m_iMyDamageCount = 0;
    AniMgr _PlayerAni = new AniMgr();
    int m_iSpecialCount = 0;
    /**
     * Y grows downward: landing is detected by m_fY passing GetBadak() while m_fJump is negative.
     */
    float m_fX = 120.0F;
    float m_fY = 300.0F;
    int m_iAniNumber = 0;

    // Starts the special attack matching the character type and the pending special count;
    // returns false when no special is pending.
    boolean ProcSpecial() {
        // Any positive count returns true, even when the character type has no move for that
        // count. The count is not consumed here.
        if (m_iSpecialCount > 0) {
            if (m_cCharacterType == 0 || m_cCharacterType == 8 || m_cCharacterType == 10 || m_cCharacterType == 11) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 21;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 20;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 1 || m_cCharacterType == 24) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 20;
                    SetAttack(11, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 20;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 2) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 21;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 20;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 3) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 21;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 20;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType != 4 && m_cCharacterType != 26) {
                if (m_cCharacterType == 7) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 21;
                        SetAttack(13, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 20;
                        SetAttack(11, true);
                    }
                } else if (m_cCharacterType == 6) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 20;
                        SetAttack(11, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 13;
                        SetAttack(2, true);
                    }
                } else if (m_cCharacterType == 12) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 24;
                        SetAttack(17, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 20;
                        SetAttack(11, true);
                    }
                } else if (m_cCharacterType == 14) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 24;
                        SetAttack(17, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 21;
                        SetAttack(13, true);
                    }
                } else if (m_cCharacterType == 27) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 21;
                        SetAttack(13, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 21;
                        SetAttack(13, true);
                    }
                } else if (m_cCharacterType == 32) {
                    if (m_iSpecialCount == 7 || m_iSpecialCount == 6) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 13;
                        SetAttack(0, true);
                    } else if (m_iSpecialCount == 5) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 14;
                        SetAttack(1, true);
                    } else if (m_iSpecialCount == 4) {
                        m_bMujukFlag = true;
                        // Only count 4 of type 32 also sets a dash speed.
                        SetDashSpeed(4.0F, 0.1F);
                        m_iAniNumber = 16;
                        SetAttack(7, true);
                    } else if (m_iSpecialCount == 3) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 20;
                        SetAttack(10, true);
                    } else if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 22;
                        SetAttack(14, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = 24;
                        SetAttack(16, true);
                    }
                } else if (m_cCharacterType == 5) {
                    // Type 5 ignores the count value and always starts the same move.
                    m_bMujukFlag = true;
                    m_iAniNumber = 24;
                    SetAttack(16, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = 24;
                    SetAttack(17, true);
                }
            } else if (m_iSpecialCount == 2) {
                m_bMujukFlag = true;
                m_iAniNumber = 22;
                SetAttack(15, true);
            } else if (m_iSpecialCount == 1) {
                m_bMujukFlag = true;
                m_iAniNumber = 20;
                SetAttack(11, true);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clamps HP at zero. Reaching zero only switches the damage type to 1; no animation is
     * restarted here.
     */
    void SubHP(float fpower) {
        m_fHP -= fpower;
        if (m_fHP <= 0.0F) {
            m_fHP = 0.0F;
            m_cDamageType = 1;
        }
    }

    /**
     * Applies a hit of the given type. Unlike SubHP, HP is not clamped here, and ProcDamage treats
     * HP at or below zero as dead. Clears every action flag, cancels any pending special and
     * restarts the damage animation.
     */
    void SetDamage(int cDamageType, int cDir, float fPower, boolean bSend, int iIndex) {
        m_fHP -= fPower;
        m_bTagFlag = false;
        m_bStartTag = false;
        m_bAttackFlag = false;
        m_bDownFlag = false;
        m_bDashFlag = false;
        m_bBackDashFlag = false;
        // Cleared with the rest, then set again below so the character is always in the damage
        // state afterwards.
        m_bDamageFlag = false;
        m_bGuardFlag = false;
        m_bSkyFlag = false;
        m_fDashSpeed = 0.0F;
        m_bJumpFlag = false;
        m_bMoveFlag = true;
        m_bDamageFlag = true;
        m_cDamageType = cDamageType;
        m_iSpecialCount = 0;
        SetDir(cDir);
        m_iAIRandom = 0;
        User OtherUser;
        // iIndex refers to the opposing side: enemies for player type 0, users otherwise.
        if (m_cPlayerType == 0) {
            OtherUser = UserManager.GetInstance().GetEnemy(iIndex);
        } else {
            OtherUser = UserManager.GetInstance().GetUser(iIndex);
        }

        // Hits from the attacker play its damage sound and a hit effect near this character
        if (OtherUser != null) {
            // Types 7 to 9 come from ProcDamage's own landing and recovery transitions, so they
            // skip the sound and hit effect.
            if (cDamageType == 0 || cDamageType == 1 || cDamageType == 2 || cDamageType == 3 || cDamageType == 4 || cDamageType == 5 || cDamageType == 6) {
                if (m_iDamageCount >= MAX_DAMAGE) {
                    m_cDamageType = 1;
                }

                SoundManager.getInstance().PlaySound(OtherUser.m_szDamage);
                // Example: with m_fX 120, m_fY 300 and both random calls returning 0, the effect
                // lands at (88, 200).
                int ix = ArixAPI.Get().random(60) + (int)m_fX - 32;
                int iy = ArixAPI.Get().random(100) + (int)m_fY - 100;
                EffectManager.Get().AddEffect(0, ix, iy);
            }
        }

        // Switches on the field rather than the parameter, because the MAX_DAMAGE check may have
        // changed it to 1.
        switch(m_cDamageType) {
            case 0:
                // Type 0 on the ground is a standing flinch. Type 0 in the air becomes a small
                // launch.
                if (!(m_fY < (float)GetBadak())) {
                    m_iAniNumber = 6;
                    break;
                }

                m_iAniNumber = 7;
                m_fJump = 6.5F;
                m_fGravity = 0.4F;
                break;
            case 1:
                m_bSkyFlag = true;
                m_iAniNumber = 7;
                m_fJump = 5.5F;
                m_fGravity = 0.4F;
                break;
            case 2:
                m_bSkyFlag = true;
                m_iAniNumber = 7;
                m_fJump = 8.0F;
                m_fGravity = 0.3F;
                break;
            case 3:
                m_bSkyFlag = true;
                m_iAniNumber = 8;
                // A negative jump moves the character down from the first frame, because
                // ProcDamage subtracts m_fJump from m_fY.
                m_fJump = -7.0F;
                m_fGravity = 0.3F;
                break;
            case 4:
                m_bSkyFlag = true;
                m_iAniNumber = 8;
                m_fJump = -2.0F;
                m_fGravity = 0.3F;
                break;
            case 5:
                m_bSkyFlag = true;
                m_iAniNumber = 7;
                m_fJump = 13.0F;
                m_fGravity = 0.3F;
                break;
            case 6:
                // Restarts the hover counter that ProcDamage case 6 uses.
                m_iDamageDelay = 0;
                m_bSkyFlag = true;
                m_iAniNumber = 8;
                m_fJump = 0.0F;
                m_fGravity = 0.3F;
                break;
            case 7:
                m_bSkyFlag = true;
                m_iAniNumber = 8;
                m_fJump = 3.0F;
                m_fGravity = 0.5F;
                break;
            case 8:
                m_bSkyFlag = true;
                SetSpeed(0.0F);
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                m_iAniNumber = 9;
                break;
            case 9:
                m_bSkyFlag = true;
                SetSpeed(0.0F);
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                m_iAniNumber = 10;
                ClearSkill();
        }

        // For a damage type outside 0 to 9, the previous animation number is replayed.
        _PlayerAni._SetNow2(m_iAniNumber);
        _PlayerAni._Init();
    }

    /**
     * Advances one frame of the damage state. Airborne types bounce into 7, then lie down in 8.
     * Type 8 either ends life or gets up via 9. Type 9 returns to animation 0.
     */
    void ProcDamage() {
        if (m_bDamageFlag) {
            switch(m_cDamageType) {
                case 0:
                    // Direction 1 is knocked toward negative x.
                    if (GetDir() == 1) {
                        AddX(-3.0F);
                    } else {
                        AddX(3.0F);
                    }

                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = 0;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    if (m_cDamageType == 2) {
                        if (GetDir() == 1) {
                            AddX(-1.5F);
                        } else {
                            AddX(1.5F);
                        }
                    } else if (GetDir() == 1) {
                        AddX(-3.0F);
                    } else {
                        AddX(3.0F);
                    }

                    // Vertical motion: y -= jump, then jump -= gravity. Example: type 1 starts at
                    // 5.5 with gravity 0.4, so it rises for about 14 frames before falling.
                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    // Falling below the floor: land and bounce
                    if (m_fY > (float)GetBadak() && m_fJump < 0.0F) {
                        // SetDamage type 7 does not move y, so snapping to the floor afterwards
                        // keeps the bounce starting exactly at floor level.
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = (float)GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 4:
                    if (GetDir() == 1) {
                        AddX(-10.0F);
                    } else {
                        AddX(10.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > (float)GetBadak() && m_fJump < 0.0F) {
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = (float)GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 5:
                    if (GetDir() == 1) {
                        AddX(-7.0F);
                    } else {
                        AddX(7.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > (float)GetBadak() && m_fJump < 0.0F) {
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = (float)GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 6:
                    if (GetDir() == 1) {
                        AddX(-10.0F);
                    } else {
                        AddX(10.0F);
                    }

                    // Post-increment from 0 means the first 7 frames hold the height while
                    // knockback continues. The fall starts on the 8th frame from a jump of 0.
                    if (m_iDamageDelay++ > 6) {
                        m_fY -= m_fJump;
                        m_fJump -= m_fGravity;
                        if (m_fY > (float)GetBadak() && m_fJump < 0.0F) {
                            SetDamage(7, GetDir(), 0.0F, false, 0);
                            m_fY = (float)GetBadak();
                            PlayWave("koong");
                        }
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 7:
                    if (GetDir() == 1) {
                        AddX(-2.0F);
                    } else {
                        AddX(2.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > (float)GetBadak() && m_fJump < 0.0F) {
                        // The second landing goes to type 8 without the impact sound, so "koong"
                        // plays only on the first impact.
                        SetDamage(8, GetDir(), 0.0F, false, 0);
                        m_fY = (float)GetBadak();
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 8:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        m_iDamageCount = 0;
                        m_iMyDamageCount = 0;
                        // Only positive HP gets up. Zero or negative HP clears m_bLife.
                        if (m_fHP > 0.0F) {
                            SetDamage(9, GetDir(), 0.0F, false, 0);
                        } else {
                            m_bLife = false;
                        }
                    }
                    break;
                case 9:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iDamageCount = 0;
                        m_iMyDamageCount = 0;
                        m_iAniNumber = 0;
                    }
            }
        }

    }

    void SetGuard() {
    }

    void ProcGuard() {
        if (m_bGuardFlag) {
            if (m_bTagFlag) {
            }
        }

    }

}
