package com.dortavia.mfd;

/**
 * State for one fighter. AIProcUser picks an action into m_iAIRandom and starts it. AIMoveUser
 * then applies m_iAIMove on each call until m_iAICount runs out.
 */
public class User {
    int m_iIndex;

    int m_cCharacterType;
    boolean m_bRollFlag;
    boolean m_bMoveFlag;
    boolean m_bAttackFlag;
    boolean m_bDamageFlag;
    boolean m_bJumpFlag;
    boolean m_bSkyFlag;
    boolean m_bGuardFlag;
    boolean m_bBackDashFlag;
    boolean m_bDashFlag;
    AniMgr _PlayerAni = new AniMgr();
    int m_cAttackType;
    /**
     * Two slots. The AI starts a projectile only while both are false, and it reacts when either
     * one is set on the opponent.
     */
    boolean[] m_bJangLife = new boolean[2];
    int m_iAniNumber = 0;
    int m_iLevel;
    int m_iAICount;
    int m_iAIMove;
    /**
     * The starting x equals the lower clamp used in AIProcUser.
     */
    float m_fX = 120.0F;
    float m_fY = 300.0F;
    float m_fJump;
    float m_fTempJumpPower;
    float m_fGravity;
    float m_fTempGravity;

    /**
     * -1000 means no opponent distance is known.
     */
    int m_iDistance;
    /**
     * Type -1 with count 0 means no combo is running. A combo starts at count 3.
     */
    int m_iComboType = -1;
    int m_iComboCount = 0;

    int m_iAIRandom;

    void AIProcUser(int ipnum, int ienum) {
        User pOther = null;
        int m_iIndex = this.m_iIndex;

        pOther = UserManager.GetInstance().GetOtherEnemy(1);

        // 난이도별 확률 범위 (최소 17)
        int idifficult = AEConst.m_iMoveRnd[m_iLevel];
        // Floors the range at 17, so every random(idifficult) == 1 gate below has at least 17
        // possible outcomes.
        if (idifficult < 17) idifficult = 17;

        // This draw stands whenever the distance rules below leave m_iAIRandom alone. Only 1 to 14
        // match a case in the switch, so 0 and anything from 15 up do nothing. Apart from the
        // random draws, this method only assigns 0, 2, 3, 9, 10, 11 and 14, so cases 1, 4 to 8, 12
        // and 13 are reached only through a draw.
        m_iAIRandom = ArixAPI.Get().random(idifficult);
        // -1000 marks that there is no opponent. Every distance-gated case below needs a distance
        // of 0 or more, so none of them fire while this value is set.
        m_iDistance = -1000;
        if (pOther != null) {
            // The lower bound is applied first and the upper bound second, so the upper bound wins
            // on conflict. With the opponent at 150 this user ends at 100, below 120.
            if (m_fX < 120) m_fX = 120;
            if (m_fX > (pOther.m_fX - 50)) m_fX = (pOther.m_fX - 50);

            CheckEnemyAttack();
            // Positions are cut to int before subtracting, so 300.7 and 180.2 give 120.
            m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
        } else {
            if (m_iDistance == -1000) {
                m_iAIRandom = 0;
                if (ArixAPI.Get().GetProbabilty(0.7f)) {
                    m_iAIRandom = 2;
                } else {
                    m_iAIRandom = 3;
                }
            }
            // Near the right edge the choice is drawn again, and a distance of random(300) is made
            // up so the distance rules below still run.
            if (m_fX >= ((Map.Get().MAX_X - 125))) {
                m_iAIRandom = ArixAPI.Get().random(idifficult);
                m_iDistance = ArixAPI.Get().random(300);
            }
        }

        // CheckBase runs on every call, before the busy checks below can return.
        CheckBase();

        // While an action is in progress the new draw is dropped, and m_iAIMove, m_iAniNumber and
        // m_cAttackType keep their values.
        if (m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag)
            return;

        if (m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag || m_bDashFlag || m_bRollFlag) return;

        // Decisions are made only at or below GetBadak(). Case 8 tests the same condition.
        if (m_fY < GetBadak()) return;

        // The reset comes only after the checks above pass, so a case blocked by its level or
        // distance gate leaves the user idle, with move 0 and animation 0.
        m_iAIMove = 0;
        m_iAniNumber = 0;
        m_cAttackType = -1;

        if (ProcSpecial() == true) return;

        // 거리에 의한 행동 결정만 하자.
        if (m_iDistance != -1000) {
            // 일반 거리 공격
            if (m_iDistance > 150 && m_iDistance < 240) {
                // If this gate fails, m_iAIRandom keeps its earlier draw.
                if (ArixAPI.Get().random(idifficult) == 1) {
                    if (GetDir() == 1) {
                        if (ArixAPI.Get().GetProbabilty(0.7)) {
                            // random(2) + 2 yields 2 or 3, the same pair the other direction picks
                            // from.
                            m_iAIRandom = ArixAPI.Get().random(2) + 2;
                        } else {
                            m_iAIRandom = 2;            // 전진
                        }
                    } else {
                        if (ArixAPI.Get().GetProbabilty(0.7)) {
                            int[] ii = {2, 3};
                            m_iAIRandom = ii[ArixAPI.Get().random(ii.length)];
                        } else {
                            m_iAIRandom = 2;            // 전진
                        }
                    }
                }
            } else if (m_iDistance > 240) {
                if (ArixAPI.Get().random(idifficult) == 1) {
                    if (ArixAPI.Get().GetProbabilty(0.7)) {
                        if (ArixAPI.Get().GetProbabilty(0.5)) {
                            m_iAIRandom = 3;
                        } else {
                            // A character with an empty szjangani entry gets no projectile choice
                            // here and dashes instead.
                            if (szjangani[m_cCharacterType].equals(""))
                                m_iAIRandom = 3;
                            else {
                                // The projectile (9) is picked only while both m_bJangLife slots
                                // are false.
                                if (m_bJangLife[0] || m_bJangLife[1]) {
                                    m_iAIRandom = 3;
                                } else {
                                    m_iAIRandom = 9;    // 장풍
                                }
                            }
                        }
                    } else {
                        m_iAIRandom = 3;
                    }

                }
            } else if (m_iDistance >= 0 && m_iDistance < 150) {
                if (pOther != null) {
                    // Against a pOther with m_bSkyFlag set this picks 10 or 14, and an active
                    // combo below overrides it.
                    if (pOther.m_bSkyFlag) {
                        if (ArixAPI.Get().random(idifficult) == 1) {
                            int ii = ArixAPI.Get().random(2);
                            if (ii == 0) m_iAIRandom = 10;
                            if (ii == 1) m_iAIRandom = 14;
                        }
                    }
                }
                // Combos count down from 3 and replace the choice on each call in this range. Type
                // 0 runs 9, 3, 10. Types 1 to 3 run one step (11 for type 1, 3 for types 2 and 3)
                // and then 10. The last step resets the count to 0. A step is used up even if the
                // chosen case is then blocked by level or distance. Outside this range the count
                // stays as it is.
                if (m_iComboCount > 0) {
                    switch (m_iComboType) {
                        case 0: {
                            switch (m_iComboCount) {
                                case 1: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 2: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 9;
                                }
                                break;
                            }
                        }
                        break;
                        case 1: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 11;
                                }
                                break;
                            }
                        }
                        break;
                        case 2: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                            }
                        }
                        break;
                        case 3: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    if (ArixAPI.Get().random(idifficult) == 1) {
                        if (ArixAPI.Get().random(50) == 5) {
                            // random(4) gives types 0 to 3, and each of them is handled in the
                            // switch above.
                            m_iComboType = ArixAPI.Get().random(4);         // 콤보 기초값
                            m_iComboCount = 3;
                        }
                    }
                }
            } else {
                // Reached only when the distance is exactly 150 or exactly 240, because the
                // branches above use strict bounds on both sides of those values.
                if (ArixAPI.Get().GetProbabilty(0.7f)) {
                    m_iAIRandom = 2;
                } else {
                    m_iAIRandom = 3;
                }
            }
        }

        // Game over overrides the choice made above. 0 matches no case, so nothing starts, and
        // combo steps taken on this call are not given back.
        if (0 < Game.Get().m_iGameOver) {
            m_iAIRandom = 0;
            ClearFlag();
        }

        switch (m_iAIRandom) {

            // Cases 1 and 2 both start m_iAIMove 2, which adds GetWalkSpeed() to x, for random(40)
            // + 30 counts.
            case 1: {
                {
                    m_bMoveFlag = true;
                    m_iAICount = ArixAPI.Get().random(40) + 30;
                    m_iAIMove = 2;

                    if (GetDir() == 1) {
                        m_iAniNumber = 1;
                    } else {
                        m_iAniNumber = 1;
                    }
                }
            }
            break;
            case 2: {
                {
                    m_bMoveFlag = true;
                    m_iAICount = ArixAPI.Get().random(40) + 30;
                    m_iAIMove = 2;

                    if (GetDir() == 1) {
                        m_iAniNumber = 1;
                    } else {
                        m_iAniNumber = 1;
                    }
                }
            }
            break;
            case 3: {
                // The dash needs level 1. It uses move 4 when GetDir() == 1 and move 3 otherwise.
                if (m_iLevel >= 1) {
                    {
                        m_cAttackType = -1;
                        m_bMoveFlag = true;
                        m_bDashFlag = true;
                        m_bJumpFlag = false;
                        m_fJump = 0;
                        m_fGravity = 0;
                        m_iAICount = ArixAPI.Get().random(40) + 100;
                        if (GetDir() == 1) {
                            m_iAIMove = 4;
                        } else {
                            m_iAIMove = 3;
                        }
                        m_iAniNumber = 4;
                    }
                }
            }
            break;
            // Cases 4 to 7 are close attacks that need a distance from 0 to 149.
            case 4: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = 13;
                    SetAttack(0, false);
                }
            }
            break;
            case 5: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = 14;
                    SetAttack(1, false);
                }
            }
            break;
            case 6: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = 13;
                    SetAttack(2, false);
                }
            }
            break;
            case 7: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = 14;
                    SetAttack(3, false);
                }
            }
            break;
            case 8: {
                if (m_fY >= GetBadak()) {
                    if (m_iAIMove != 5) {
                        // ClearFlag runs first so that it cannot wipe the jump and move flags set
                        // next.
                        ClearFlag();
                        m_iAICount = 100;
                        m_iAniNumber = 2;
                        m_bJumpFlag = true;
                        m_bMoveFlag = true;

                        int iRandom = ArixAPI.Get().random(3);
                        // The temp power and gravity fields are passed right after GetJumpPower(),
                        // so keep this order. random(3) selects 0, 1 or 2 as the last SetJumpPower
                        // argument.
                        GetJumpPower();
                        if (iRandom == 1)
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
                        else if (iRandom == 2)
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
                        else
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);

                        m_iAIMove = 5;

                        _PlayerAni._Init();
                    }
                }
            }
            break;
            case 9: {
                // With an empty szjangani entry this is a close attack under 200. Otherwise it
                // needs a distance from 150 to 999 and both m_bJangLife slots free.
                if (m_iLevel >= 2) {
                    if (szjangani[m_cCharacterType].equals("")) {
                        if (m_iDistance >= 0 && m_iDistance < 200) {
                            m_iAniNumber = 19;
                            SetAttack(9, false);
                        }
                    } else {

                        if (m_iDistance >= 150 && m_iDistance < 1000
                                && !m_bJangLife[0] && !m_bJangLife[1]) {
                            m_iAniNumber = 19;
                            SetAttack(9, false);
                        }
                    }
                }
            }
            break;
            case 10: {
                // Levels gate the higher cases: 10 needs 3, 11 needs 4, 12 needs 5 and 13 needs 6.
                if (m_iLevel >= 3) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        m_bSkyFlag = true;
                        m_iAniNumber = 20;
                        SetAttack(11, false);
                    }
                }
            }
            break;
            case 11: {
                if (m_iLevel >= 4) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        m_bSkyFlag = true;
                        m_iAniNumber = 21;
                        SetAttack(12, false);
                    }
                }
            }
            break;
            case 12: {
                if (m_iLevel >= 5) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        // These character types always use SetAttack(14). The rest pick 11 or 12
                        // at random.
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
            }
            break;
            case 13: {
                // Guard starts only on the ground, and move 7 in AIMoveUser holds it.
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
            }
            break;
            case 14: {
                // The back dash needs only level 1 and no distance.
                if (m_iLevel >= 1) {
                    m_bMoveFlag = true;
                    m_bBackDashFlag = true;
                    m_iAniNumber = 5;
                    SetBackDash();

                    _PlayerAni._Init();
                }
            }
            break;

        }
    }

    /**
     * Runs one step of the move chosen in AIProcUser. Any early return here also keeps m_iAICount
     * from counting down.
     */
    void AIMoveUser(int ipnum, int ienum) {
        User pOther = null;

        if (m_bMoveFlag == false) return;
        if (m_bDamageFlag) return;
        if (m_bAttackFlag) return;
        if (m_bBackDashFlag) return;
        if (m_bSkyFlag) return;     // ai에선 일단 하지말어
        if (m_bRollFlag) return;       // 회피중이면 모든 키취급을 하지마.

        int m_iIndex = this.m_iIndex;
        // The distance is refreshed only when GetOtherEnemy(0) returns a user. Otherwise the last
        // value stays, and it may be -1000.
        pOther = UserManager.GetInstance().GetOtherEnemy(0);

        if (pOther != null)
            m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);

        switch (m_iAIMove) {
            case 0: {
                m_iAniNumber = 0;
            }
            break;
            case 1: {
                if (pOther != null) {
                    // Guard replaces the attack only at level 6 and up, while on animation 1. The
                    // AddX below runs whether or not an attack or guard was just set.
                    if (pOther.m_bAttackFlag != false || pOther.m_bJangLife[0] || pOther.m_bJangLife[1] || pOther.m_iAniNumber == 17 || pOther.m_iAniNumber == 18) {
                        // 기를 피하고 있는데....
                        if (m_iAniNumber == 1) {
                            // 막기한다.
                            if (m_iLevel >= 6) {
                                m_bMoveFlag = true;
                                m_bGuardFlag = true;
                                m_iAICount = ArixAPI.Get().random(40) + 100;
                                m_iAIMove = 7;
                                m_iAniNumber = 23;
                            }
                        }
                    } else {
                        // Walking with negative x steps attacks within 60, and move 2 attacks
                        // within 100.
                        if (m_iDistance < 60) {
                            // 근접공격
                            if (ArixAPI.Get().random(2) == 1) {
                                m_iAniNumber = 13;
                                SetAttack(0, false);
                            } else {
                                m_iAniNumber = 14;
                                SetAttack(1, false);
                            }
                        }
                    }
                }


                AddX(-GetWalkSpeed());
            }
            break;
            case 2: {
                if (pOther != null) {
                    if (pOther.m_bAttackFlag != false || pOther.m_bJangLife[0] || pOther.m_bJangLife[1] || pOther.m_iAniNumber == 17 || pOther.m_iAniNumber == 18) {
                        // 기를 피하고 있는데....
                        if (m_iAniNumber == 1) {
                            // 막기한다.
                            if (m_iLevel >= 6) {
                                m_bMoveFlag = true;
                                m_bGuardFlag = true;
                                m_iAICount = ArixAPI.Get().random(40) + 100;
                                m_iAIMove = 7;
                                m_iAniNumber = 23;
                            }
                        }
                    } else {
                        if (m_iDistance < 100) {
                            // 근접공격
                            if (ArixAPI.Get().random(2) == 1) {
                                m_iAniNumber = 13;
                                SetAttack(0, false);
                            } else {
                                m_iAniNumber = 14;
                                SetAttack(1, false);
                            }
                        }
                    }
                }


                AddX(GetWalkSpeed());
            }
            break;
            case 3: {
                m_bJumpFlag = false;
                m_fJump = 0;
                m_fGravity = 0;
                if (m_iDistance < 100) {
                    // 근접공격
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
            }
            break;
            case 4: {
                m_bJumpFlag = false;
                m_fJump = 0;
                m_fGravity = 0;
                // Unlike move 3, this needs a positive distance, so a distance of 0 or -1000 does
                // not attack.
                if (m_iDistance > 0 && m_iDistance < 100) {
                    // 근접공격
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
            }
            break;
            case 5: {
                // The air attack needs to be above GetBadak() and within 100. It sets
                // m_bAttackFlag directly instead of going through SetAttack.
                if (m_iDistance < 100 && m_fY < GetBadak()) {
                    m_bAttackFlag = true;
                    if (ArixAPI.Get().random(2) == 1) {
                        m_iAniNumber = 17;
                        if (m_cCharacterType == 0) {
                            SoundManager.getInstance().PlaySound("baram");
                            SetDamageSound(0);
                        } else {
                            SoundManager.getInstance().PlaySound("baram");
                            SetDamageSound(0);
                        }
                        m_cAttackType = -1;
                        // _SetNow2 comes before _Init in both branches, so keep that order.
                        _PlayerAni._SetNow2(m_iAniNumber);
                        _PlayerAni._Init();
                    } else {
                        m_iAniNumber = 18;
                        SoundManager.getInstance().PlaySound("baram");
                        SetDamageSound(0);
                        _PlayerAni._SetNow2(m_iAniNumber);
                        _PlayerAni._Init();
                        m_cAttackType = -1;
                    }
                }
            }
            break;
            case 7: {
                // The guard ends only once this user's own attack flag, both m_bJangLife slots and
                // animations 17 and 18 are all clear. Until then, m_iAICount running out still
                // clears it.
                if (!(m_bAttackFlag != false || m_bJangLife[0] || m_bJangLife[1] || m_iAniNumber == 17 || m_iAniNumber == 18)) {
                    m_bMoveFlag = false;
                    m_bGuardFlag = false;
                }
            }
            break;
        }

        // The test reads the value before the decrement, so a count of 30 clears on the 32nd call
        // that gets here (it sees 30 down to 0, then -1). Calls that return early at the top never
        // count down.
        if (m_iAICount-- < 0) {
            ClearFlag();
            // Guard and move are cleared again after ClearFlag.
            m_bGuardFlag = false;
            m_bMoveFlag = false;
        }
    }
}
