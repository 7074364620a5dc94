package com.dortavia.mfd;

import Effect.EffectManager;

/**
 * One fighter's state. Both hit checks read another User's attack box and projectiles and apply
 * any resulting damage to this instance only.
 */
public class User {

    /**
     * The hit checks only run while m_iDamageCount is at most this value, so at 29 counted hits
     * this user stops taking melee and projectile hits.
     */
    int MAX_DAMAGE = 28;
    boolean m_bMujukFlag = false;
    int m_iDamageCount = 0;
    int m_iMyDamageCount = 0;
    /**
     * m_fY is the feet line. The body box used in every hit test spans 100 units above it and 42
     * units to each side of m_fX.
     */
    float m_fX = 120.0F, m_fY = 300.0F;
    /**
     * The projectile arrays here and below are indexed by the same slot number, and the loops
     * bound them by _PlayerJangAni.length. All of them, on both users, must stay the same length.
     */
    float m_fJangX[] = {0.0F, 0.0F};
    float m_fJangY[] = {0.0F, 0.0F};
    int m_cJangBan[] = new int[2];
    int m_iIndex;
    boolean m_bJumpFlag;
    boolean m_bBackDashFlag;
    boolean m_bGuardFlag;
    boolean m_bDashFlag;
    boolean m_bSkyFlag;
    float m_fJangPower;
    float m_fPower;
    float m_fHP;
    int m_iAniNumber = 0;
    int m_cDamageType;
    boolean m_bDamageFlag;
    int m_cDir;
    AniMgr _PlayerAni = new AniMgr();
    AniMgr _PlayerJangAni[] = new AniMgr[2];
    col _PlayerCol = new col();
    boolean m_bJangLife[] = new boolean[2];

    /**
     * Tests the other user's current attack frame, then each of its projectiles, against this
     * user's body. Any early return skips the projectile checks as well. Check_Enemy_Crash repeats
     * this logic, so the two must be changed together.
     */
    void Check_User_Crash(User OtherUser) {
        int i, ii;
        int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
        if (OtherUser != null && m_cDamageType < 7 && m_iDamageCount <= MAX_DAMAGE && m_iAniNumber != 25) {
            if (m_cDamageType >= 1 && m_fHP <= 0) {
                return;
            }
            if (OtherUser.m_bDamageFlag) {
                return;
            }
            if (m_bMujukFlag) {
                return;
            }
            i = OtherUser.m_iAniNumber;
            ii = OtherUser._PlayerAni.GetNow_Motion();
            // When facing the other way, the X offsets are negated and swapped so X1 stays the
            // left edge. For example, with m_fX 200, AX1 10 and AX2 50, direction 1 gives 210..250
            // and the other direction gives 150..190.
            if (OtherUser.GetDir() == 1) {
                AttackX1 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX1(i, ii);
                AttackX2 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX2(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            } else {
                AttackX1 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX2(i, ii);
                AttackX2 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX1(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            }
            Attack = OtherUser._PlayerCol.GetATT(i, ii);
            int ix, iy;
            // A hit needs both box overlap and a positive attack value. A zero attack frame never
            // resets counters or clears anything.
            if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY) && Attack > 0) {
                // The counters are reset before CheckDamageCount runs below. The attack entry is
                // then cleared whether the hit ends up guarded or not.
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                ClearSkill();
                OtherUser._PlayerCol.SetATTClear(i, ii);
                if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) { // guarding while facing the attacker
                    PlayWave("defense");
                    // The spark lands at a random spot that starts 32 left of m_fX and at the top
                    // of the body box.
                    ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                    iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                    EffectManager.Get().AddEffect(1, ix, iy);
                    // A guarded hit gives both sides a hit time of 150, against 200 for a landed
                    // hit.
                    OtherUser.SetHitTime(150);
                    SetHitTime(150);
                } else {

                    // Attack values 2..7 map to damage type Attack-1. Attack 1 maps to type 0, or
                    // to 1 below. Any other value applies no damage but still resets counters and
                    // sets hit time 200. The second SetDamage argument is 2 when the attacker's
                    // direction is 1, otherwise 1.
                    switch (Attack) {
                        case 1:
                            // airborne or already knocked: take the heavier hit type
                            if (m_fY < GetBadak() || m_cDamageType >= 2 || m_bDashFlag || m_bSkyFlag || m_bJumpFlag || m_bBackDashFlag) {
                                int iai = OtherUser.CheckSkill(i);
                                CheckDamageCount(i, iai);
                                if (OtherUser.GetDir() == 1) {
                                    SetDamage(1, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                }

                            } else {
                                CheckDamageCount(i, OtherUser.CheckSkill(i));

                                if (OtherUser.GetDir() == 1) {
                                    SetDamage(0, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                }
                            }
                            break;

                        case 2:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));

                            if (OtherUser.GetDir() == 1) {
                                SetDamage(1, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(1, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 3:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(2, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(2, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 4:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(3, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(3, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 5:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(4, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(4, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 6:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(5, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(5, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 7:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(6, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(6, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;
                    }

                    OtherUser.SetHitTime(200);
                    SetHitTime(200);
                }
            }

            // The loop is bounded by this user's array length but indexes the other user's
            // projectile arrays.
            for (ii = 0; ii < _PlayerJangAni.length; ii++) {
                if (OtherUser.m_bJangLife[ii]) {
                    // The other user's projectile box is 60 wide and 32 tall, centred on its
                    // position.
                    AttackX1 = (int) OtherUser.m_fJangX[ii] - 30;
                    AttackX2 = (int) OtherUser.m_fJangX[ii] + 30;
                    AttackY1 = (int) OtherUser.m_fJangY[ii] - 16;
                    AttackY2 = (int) OtherUser.m_fJangY[ii] + 16;
                    // projectile against this user's body
                    if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY)) {
                        // A guarded projectile sets no hit time, but it is still removed below.
                        if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) {
                            PlayWave("defense");
                            ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                            iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                            EffectManager.Get().AddEffect(1, ix, iy);
                        } else {
                            // A grounded target takes damage type 0. Otherwise the counter is
                            // raised and the type is 1. The counter step can push m_iDamageCount
                            // past MAX_DAMAGE, which disables further checks.
                            if (!(m_bJumpFlag || m_bDashFlag || m_bSkyFlag || m_cDamageType >= 2 || m_bBackDashFlag)) {
                                // The push direction comes from the projectile's own m_cJangBan,
                                // not from the attacker's current facing.
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(0, 2, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                }

                            } else {
                                m_iDamageCount++;
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(1, 2, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                }

                            }
                            OtherUser.SetHitTime(200);
                            SetHitTime(200);

                        }
                        // The projectile is spent on any body contact, whether it was guarded or
                        // not.
                        OtherUser.m_bJangLife[ii] = false;
                    }
                    // projectiles colliding with each other cancel out
                    if (m_bJangLife[ii]) {
                        if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX[ii] - 30.0F, m_fJangY[ii] - 56.0F, m_fJangX[ii] + 30.0F, m_fJangY[ii] + 56.0F)) {
                            SoundManager.getInstance().PlaySound("jangcrash");
                            OtherUser.m_bJangLife[ii] = false;
                            m_bJangLife[ii] = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs Check_Enemy_Crash against every non-null enemy in list order. size() is re-read on each
     * pass.
     */
    void CheckEnemyAttack() {
        if (UserManager.GetInstance()._EnemyList.isEmpty()) {
            return;
        }
        User pObject;
        for (int i = 0; i < UserManager.GetInstance()._EnemyList.size(); i++) {
            pObject = UserManager.GetInstance()._EnemyList.get(i);
            if (pObject != null) {
                Check_Enemy_Crash(pObject);
            }
        }

    }

    /**
     * Same checks and damage mapping as Check_User_Crash. The difference is that the attacker
     * index is read once into iOtherIndex and passed to every SetDamage call.
     */
    void Check_Enemy_Crash(User OtherUser) {

        int i, ii;
        int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
        if (OtherUser != null && m_cDamageType < 7 && m_iDamageCount <= MAX_DAMAGE && m_iAniNumber != 25) {
            if (m_cDamageType >= 1 && m_fHP <= 0) {
                return;
            }
            if (OtherUser.m_bDamageFlag) {
                return;
            }
            if (m_bMujukFlag) {
                return;
            }
            // The index is taken before any hit handling, so every SetDamage below reports the
            // same attacker.
            int iOtherIndex = OtherUser.m_iIndex;
            i = OtherUser.m_iAniNumber;
            ii = OtherUser._PlayerAni.GetNow_Motion();
            if (OtherUser.GetDir() == 1) {
                AttackX1 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX1(i, ii);
                AttackX2 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX2(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            } else {
                AttackX1 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX2(i, ii);
                AttackX2 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX1(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            }
            Attack = OtherUser._PlayerCol.GetATT(i, ii);
            int ix, iy;
            // Box overlap and a positive attack value are both required, as in Check_User_Crash.
            if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY) && Attack > 0) {
                // The counters are reset before CheckDamageCount. The attacker's attack entry is
                // cleared for guarded and landed hits alike.
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                ClearSkill();
                OtherUser._PlayerCol.SetATTClear(i, ii);
                if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) { // guarding while facing the attacker
                    PlayWave("defense");
                    ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                    iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                    EffectManager.Get().AddEffect(1, ix, iy);
                    OtherUser.SetHitTime(150);
                    SetHitTime(150);
                } else {

                    // Same mapping as in Check_User_Crash: types 2..7 map to Attack-1, type 1 maps
                    // to 0 or 1, and unlisted values deal no damage but still set hit time 200.
                    switch (Attack) {
                        case 1:
                            // airborne or already knocked: take the heavier hit type
                            if (m_fY < GetBadak() || m_cDamageType >= 2 || m_bDashFlag || m_bSkyFlag || m_bJumpFlag || m_bBackDashFlag) {
                                int iai = OtherUser.CheckSkill(i);
                                CheckDamageCount(i, iai);
                                if (OtherUser.GetDir() == 1) {
                                    SetDamage(1, 2, OtherUser.m_fPower, true, iOtherIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fPower, true, iOtherIndex);
                                }

                            } else {
                                CheckDamageCount(i, OtherUser.CheckSkill(i));

                                if (OtherUser.GetDir() == 1) {
                                    SetDamage(0, 2, OtherUser.m_fPower, true, iOtherIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fPower, true, iOtherIndex);
                                }
                            }
                            break;

                        case 2:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));

                            if (OtherUser.GetDir() == 1) {
                                SetDamage(1, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(1, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 3:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(2, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(2, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 4:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(3, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(3, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 5:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(4, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(4, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 6:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(5, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(5, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 7:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == 1) {
                                SetDamage(6, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(6, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;
                    }

                    OtherUser.SetHitTime(200);
                    SetHitTime(200);
                }
            }

            // The loop is bounded by this user's array length while indexing the enemy's
            // projectile arrays.
            for (ii = 0; ii < _PlayerJangAni.length; ii++) {
                if (OtherUser.m_bJangLife[ii]) {
                    AttackX1 = (int) OtherUser.m_fJangX[ii] - 30;
                    AttackX2 = (int) OtherUser.m_fJangX[ii] + 30;
                    AttackY1 = (int) OtherUser.m_fJangY[ii] - 16;
                    AttackY2 = (int) OtherUser.m_fJangY[ii] + 16;
                    // projectile against this user's body
                    if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY)) {
                        if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) {
                            PlayWave("defense");
                            ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                            iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                            EffectManager.Get().AddEffect(1, ix, iy);
                        } else {
                            if (!(m_bJumpFlag || m_bDashFlag || m_bSkyFlag || m_cDamageType >= 2 || m_bBackDashFlag)) {
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(0, 2, OtherUser.m_fJangPower, true, iOtherIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fJangPower, true, iOtherIndex);
                                }

                            } else {
                                // The counter is only raised for non-grounded targets. Enough such
                                // hits push it past MAX_DAMAGE and stop all checks in this method.
                                m_iDamageCount++;
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(1, 2, OtherUser.m_fJangPower, true, iOtherIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fJangPower, true, iOtherIndex);
                                }

                            }
                            OtherUser.SetHitTime(200);
                            SetHitTime(200);

                        }
                        // The projectile is spent on body contact, guarded or not.
                        OtherUser.m_bJangLife[ii] = false;
                    }
                    // projectiles colliding with each other cancel out
                    if (m_bJangLife[ii]) {
                        if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX[ii] - 30.0F, m_fJangY[ii] - 56.0F, m_fJangX[ii] + 30.0F, m_fJangY[ii] + 56.0F)) {
                            SoundManager.getInstance().PlaySound("jangcrash");
                            OtherUser.m_bJangLife[ii] = false;
                            m_bJangLife[ii] = false;
                        }
                    }
                }
            }
        }
    }
}
