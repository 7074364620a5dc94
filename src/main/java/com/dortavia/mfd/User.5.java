package com.dortavia.mfd;

/**
 * Holds one player's position, motion and attack state, which ProcAttack reads and moves on each
 * call.
 */
public class User {
    boolean m_bAttackFlag;

    boolean m_bTagFlag;

    /**
     * Picks the outer branch of ProcAttack, which handles codes 0 to 3 and 6 to 18.
     */
    int m_cAttackType;

    /**
     * Picks the per-character branch; ProcAttack tests values from 0 to 38.
     */
    int m_cCharacterType;

    float m_fDashSpeed;
    float m_fGravity;
    float m_fJump;
    /**
     * Phase counter for character 31 under attack types 12 and 13. It starts at 0.
     */
    int m_iAttackCount = 0;
    AniMgr _PlayerAni = new AniMgr();
    col _PlayerCol = new col();
    /**
     * Seeded when the strong attack (type 18) ends, and read by branches of characters 2 and 5.
     */
    int m_iSpecialCount = 0;
    /**
     * Switches between two behaviours for characters 28 and 36.
     */
    boolean m_bChangeFlag = false;
    /**
     * Starting position; the spawn examples use 120,300.
     */
    float m_fX = 120.0F;
    float m_fY = 300.0F;
    /**
     * Passed to every animation call in ProcAttack. Branches that end an attack through ClearFlag
     * set it back to 0, except the strong attack.
     */
    int m_iAniNumber = 0;

    // Advances the running attack, dispatched by attack type and then by character type.
    void ProcAttack() {

        // While m_bTagFlag is set, nothing runs even if an attack is under way, and this method
        // leaves all attack state as it is.
        if (!m_bTagFlag) {
            if (!m_bAttackFlag)
                return;

            // Attack types 4, 5 and anything above 18 match no case, so for them this method
            // neither advances the animation nor clears the flag.
            switch (m_cAttackType) {
                case 0://기본공격1
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = 0;
                    }

                    switch (m_cCharacterType) {
                        case 35:
                            // Only character 35 moves during this attack: 5 per call in motions 0
                            // and 1, 10 per call in motions 4 and 5, and nothing in 2 and 3. The
                            // end test above runs first, so movement still applies on the call
                            // that ends the attack.
                            if (_PlayerAni.GetNow_Motion() == 0 || _PlayerAni.GetNow_Motion() == 1) {
                                ProcAddX(5);
                            }

                            if (_PlayerAni.GetNow_Motion() == 4 || _PlayerAni.GetNow_Motion() == 5) {
                                ProcAddX(10);
                            }
                            break;
                    }
                    break;
                case 1://기본공격2
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = 0;
                    }
                    break;
                case 2:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = 0;
                    }

                    // Each call drifts 0.5 toward the facing: GetDir() of 1 gives +0.5 and any
                    // other value gives -0.5. Twenty calls move 10.
                    if (GetDir() == 1)
                        AddX(0.5f);
                    else
                        AddX(-0.5f);
                    break;
                case 3:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = 0;
                    }
                    break;
                case 6://점프 공격1
                    switch (m_cCharacterType) {
                        case 19:
                            // The result of _end_motion is dropped here, so unlike the default
                            // branch this method never calls ClearFlag for character 19. The same
                            // holds for every branch below that ignores the result.
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 1.5f);
                            break;
                        case 29:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }
                    break;
                case 7://대시 공격
                    switch (m_cCharacterType) {
                        case 0:
                        case 1:
                        case 29:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        case 28:
                            // With m_bChangeFlag clear, character 28 takes the forced-move path.
                            // With it set, the attack ends on the animation like the default.
                            if (!m_bChangeFlag) {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(0, 1.5f);
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            }
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }

                    break;
                case 8://특수 공격1
                case 9://특수 공격2
                    switch (m_cCharacterType) {
                        case 0:
                            Proc_Jang(4, 70, 40, 6.0f, 0, 230);
                            break;
                        case 1:
                            Proc_Jang(4, 70, 35, 5f, 0, 230);
                            break;
                        case 2:
                            Proc_Jang(4, 92, 38, 6.5f, 0, 230);
                            break;
                        case 3:
                            // In character 3's branch, movement runs before the animation step,
                            // the reverse of most branches.
                            ProcJumpChuri(0, 0);
                            _PlayerAni._end_motion(m_iAniNumber);
                            // This spawn fires only while motion 2 shows and Ani_cnt is 0,
                            // mirrored by facing at 15 from m_fX and m_fY minus 50. From 120,300
                            // facing 1 that is 135,250.
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 15, m_fY - 50, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 15, m_fY - 50, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 5:
                            Proc_Jang(3, 62, 49, 5.2f, 0, 230);
                            break;
                        case 6:
                            Proc_Jang(2, 65, 40, 4.7f, 0, 230);
                            break;
                        case 7:
                            Proc_Jang(3, 80, 25, 4.7f, 0, 230);
                            break;
                        case 9:
                            Proc_Jang(5, 56, 28, 4.9f, 0, 230);
                            break;
                        case 10:
                            Proc_Jang(2, 97, 45, 4.9f, 0, 230);
                            break;
                        // Characters 12, 24 and 29 spawn through SetJang at set motions instead of
                        // through Proc_Jang.
                        case 12:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            // These checks come after the end test, so they still run on the call
                            // that ends the attack. SetJang gets first argument 0 at motion 4 and
                            // 1 at motion 6, each 60 from m_fX and 34 less than m_fY. From 120,300
                            // that is 180,266 facing 1, or 60,266 facing the other way.
                            if (_PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(1, m_fX + 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(1, m_fX - 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 13:
                            Proc_Jang(2, 81, 55, 4.9f, 0, 230);
                            break;
                        case 14:
                            Proc_Jang(4, 96, 55, 4.9f, 0, 230);
                            break;
                        case 15:
                            Proc_Jang(2, 76, 33, 4.9f, 0, 230);
                            break;
                        case 16:
                            Proc_Jang(2, 57, 27, 4.9f, 0, 230);
                            break;
                        case 17:
                            Proc_Jang(1, 49, 56, 4.9f, 0, 230);
                            break;
                        case 18:
                            Proc_Jang(7, 120, 50, 4.9f, 0, 230);
                            break;
                        case 19:
                            Proc_Jang(2, 95, 25, 4.9f, -2.1f, 230);
                            break;
                        case 20:
                            Proc_Jang(2, 86, 18, 4.9f, -2.1f, 230);
                            break;
                        case 21:
                            Proc_Jang(1, 64, 34, 4.9f, 0, 230);
                            break;
                        case 22:
                            Proc_Jang(2, 52, 0, 4.9f, 0, 230);
                            break;
                        case 24:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                int iani = 0;
                                // The second-to-last SetJang argument is 0 or 1 with even odds,
                                // drawn once per spawn.
                                if (ArixAPI.Get().GetProbabilty(0.5))
                                    iani = 1;

                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 83, m_fY - 38, 4.9f, 0, 230, GetDir(), iani, 0);
                                else
                                    SetJang(0, m_fX - 83, m_fY - 38, 4.9f, 0, 230, GetDir(), iani, 0);
                            }
                            break;
                        case 25:
                            Proc_Jang(2, 78, 41, 4.9f, 0, 230);
                            break;
                        case 26:
                            Proc_Jang(2, 41, 16, 4.9f, 0, 230);
                            break;
                        case 27:
                            Proc_Jang(2, 50, 0, 4.9f, 0, 230);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                Proc_Jang(2, 60, 50, 4.9f, 0, 230);
                            }
                            break;
                        case 29:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            // Two spawns happen here. First argument 0 fires at motion 1, 75 ahead
                            // and 40 less than m_fY. First argument 1 fires at motion 3, 69 ahead
                            // and 28 less.
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 75, m_fY - 40, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 75, m_fY - 40, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(1, m_fX + 69, m_fY - 28, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(1, m_fX - 69, m_fY - 28, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 30:
                            Proc_Jang(1, 75, 38, 4.9f, 0, 230);
                            break;
                        case 31:
                            Proc_Jang(1, 48, 0, 4.9f, 0, 230);
                            break;
                        case 32:
                            Proc_Jang(3, 84, 30, 4.9f, 0, 230);
                            break;
                        case 33:
                            Proc_Jang(2, 52, 0, 4.9f, 0, 230);
                            break;
                        case 34:
                            Proc_Jang(4, 52, 0, 4.9f, 0, 230);
                            break;
                        case 35:
                            // Character 35 passes 0 as the fourth argument and 25 as the last.
                            // Every other Proc_Jang call here passes a nonzero fourth value and
                            // 230.
                            Proc_Jang(3, 195, 51, 0, 0, 25);
                            break;
                        case 36:
                            // With m_bChangeFlag set, character 36 uses the same Proc_Jang values
                            // as character 37.
                            if (m_bChangeFlag) {
                                Proc_Jang(3, 68, 63, 4.9f, 0, 230);
                            } else {
                                Proc_Jang(1, 65, 55, 4.9f, 0, 230);
                            }
                            break;
                        case 37:
                            Proc_Jang(3, 68, 63, 4.9f, 0, 230);
                            break;
                        case 38:
                            Proc_Jang(2, 108, 45, 4.9f, 0, 230);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }
                    break;
                case 10://특수 공격3
                case 11://특수 공격4
                    switch (m_cCharacterType) {
                        case 0:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                ProcAddX(15f);
                            }
                            ProcJumpChuri(4, 4f);
                            break;
                        case 1:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3.5f);
                            break;
                        case 2:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            // The strong attack leaves m_iSpecialCount at 2 for character 2
                            // through its default, so after it this picks 3.5. Only a count of
                            // exactly 1 gives 5.5.
                            if (m_iSpecialCount == 1)
                                ProcJumpChuri(4, 5.5f);
                            else
                                ProcJumpChuri(4, 3.5f);
                            break;
                        case 3:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        case 4:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3.5f);
                            break;
                        case 5:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 6:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3.5f);
                            break;
                        case 7:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri4(4, 0, 3.5f);
                            break;
                        case 8:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 0);
                            break;
                        case 9:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 4f);
                            break;
                        case 10:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 11:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4f);
                            break;
                        case 12:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 13:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 4f);
                            break;
                        case 14:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 15:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 16:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 17:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 19:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 20:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 21:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                // Character 21 spawns once at motion 1 while Ani_cnt is 0, 40 from
                                // m_fX and 85 less than m_fY. Facing 1 from 120,300, that is
                                // 160,215.
                                if (GetDir() == 1)
                                    SetJang(1, m_fX + 40, m_fY - 85, 2.9f, -5.1f, 80, GetDir(), 1, 0);
                                else
                                    SetJang(1, m_fX - 40, m_fY - 85, 2.9f, -5.1f, 80, GetDir(), 1, 0);
                            }
                            break;
                        case 22:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 4f);
                            break;
                        case 24:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3f);
                            break;
                        case 25:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3f);
                            break;
                        case 27:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);

                                // While m_fJump is negative, each call pushes 1.5 through ProcAddX
                                // and adds 8.3 to m_fY before ProcJumpChuri runs. For example, ten
                                // such calls add 83 to m_fY.
                                if (m_fJump < 0) {
                                    ProcAddX(1.5f);

                                    m_fY += 8.3f;
                                }
                                ProcJumpChuri(3, 5.0f);
                            }
                            break;
                        case 29:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 4f);
                            break;
                        case 30:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 32:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 33:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 1.5f);
                            break;
                        case 35:
                            //중심점 강제 이동
                            if (_PlayerAni.GetNow_Motion() > 0) {
                                // Once the motion index is past 0, m_fDashSpeed is zeroed on every
                                // call before the animation step, which cuts any dash carried in.
                                m_fDashSpeed = 0;
                            }
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 2.5f);
                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(1, 4f);
                            }
                            break;
                        case 38:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4f);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }
                    break;
                case 12://무적 스킬1
                case 13://무적 스킬2
                    switch (m_cCharacterType) {
                        case 5:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 0);
                            break;
                        case 10:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 0);
                            break;
                        case 15:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            if (_PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 73, m_fY - 31, 4.9f, 0, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 73, m_fY - 31, 4.9f, 0, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 16:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            if (_PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 52, m_fY - 34, 4.9f, -0.8f, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 52, m_fY - 34, 4.9f, -0.8f, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 22:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3f);
                            break;
                        case 27:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(7, 3.5f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(1, 0f);
                            }
                            break;
                        case 31:
                            // Character 31 runs in two phases keyed on m_iAttackCount. Phase 0
                            // repeats until ProcJumpChuri3 returns true. On that call m_fJump
                            // becomes 7, m_fGravity becomes 0.5, the collider is restored and
                            // phase 1 begins, which runs ProcJumpChuri on each later call. This
                            // method only ever moves the count from 0 to 1. It uses _Ani rather
                            // than _end_motion, so no end test happens here.
                            _PlayerAni._Ani(m_iAniNumber);

                            if (m_iAttackCount == 0) {
                                if (ProcJumpChuri3(0, 4.0f)) {
                                    m_iAttackCount = 1;
                                    m_fJump = 7;
                                    m_fGravity = 0.5f;
                                    _PlayerCol.Restore();
                                }
                            } else if (m_iAttackCount == 1)
                                ProcJumpChuri(0, 4.0f);
                            break;
                        case 33:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 3f);
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3f);
                            break;

                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            // ProcJumpChuri8 runs after the end test, so it also runs on the call
                            // where ClearFlag was just called.
                            ProcJumpChuri8(0, 0.0f);
                            break;
                        case 36:
                            // For character 36 the flag works the other way round from character
                            // 28: set takes the forced-move path, and clear ends on the animation.
                            if (m_bChangeFlag) {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(3, 4.5f);
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            }
                            break;
                        case 37:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 7.5f);
                            break;
                        case 38:
                            // While the motion is below 8, each call lowers m_fY by 1 through
                            // AddY. Movement here runs before the animation step.
                            if (_PlayerAni.GetNow_Motion() < 8)
                                AddY(-1.0f);

                            ProcJumpChuri(8, 3.5f);
                            _PlayerAni._end_motion(m_iAniNumber);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }
                    break;
                case 14://슈퍼앰 스킬1
                case 15://슈퍼앰 스킬2
                    switch (m_cCharacterType) {
                        case 2:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 0f);
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 77, m_fY - 18, 4.5f, 3.5f, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 77, m_fY - 18, 4.5f, 3.5f, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 3:
                        case 4:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4.5f);

                            break;
                        case 15:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4.5f);
                            break;
                        case 16:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, -2.5f);
                            break;
                        // Character 29 is pushed 4 per call against its facing before moving. It
                        // then spawns at motion 1, 62 from m_fX and at m_fY plus 7. Facing 1 from
                        // 120,300, that is 182,307.
                        case 29:
                            //중심점 강제 이동
                            if (GetDir() == 1)
                                AddX(-4f);
                            else
                                AddX(4f);
                            ProcJumpChuri(0, 0f);
                            _PlayerAni._end_motion(m_iAniNumber);
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 62, m_fY + 7, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 62, m_fY + 7, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            // This dash starts at motion 5 while Ani_cnt is 0. It is checked after
                            // the end test, so it can start on the ending call.
                            if (_PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(10f, 0.5f);

                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                // The dash start is gated on m_bChangeFlag. It fires at motion 1
                                // while Ani_cnt is 0, with the same values as character 37.
                                if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0)
                                    SetDashSpeed(21f, 0.7f);

                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            }
                            break;
                        case 37:
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(21f, 0.7f);

                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                        case 38:
                            // The 8 push applies on any call where Ani_cnt reads 0, whatever the
                            // motion, not on every call.
                            if (_PlayerAni.Ani_cnt == 0)
                                ProcAddX(8f);

                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            break;
                    }
                    break;
                case 16://슈퍼앰 스킬3
                case 17://슈퍼앰 스킬4
                    switch (m_cCharacterType) {
                        case 5:
                            // Character 5 acts only while m_iSpecialCount is 1 to 4. At 4 it moves
                            // with 4.5; at 1, 2 or 3 it moves with 0. The strong attack seeds 4
                            // for this character. Any other count runs nothing here, not even the
                            // animation, and this branch never calls ClearFlag.
                            if (m_iSpecialCount == 4) {
                                //중심점 강제 이동
                                _PlayerAni._Ani(m_iAniNumber);
                                ProcJumpChuri(0, 4.5f);
                            }

                            if (m_iSpecialCount == 3 || m_iSpecialCount == 2 || m_iSpecialCount == 1) {
                                //중심점 강제 이동
                                _PlayerAni._Ani(m_iAniNumber);
                                ProcJumpChuri(0, 0);
                            }
                            break;
                        case 14:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == 1)
                                    SetJang(0, m_fX + 96, m_fY - 55, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 96, m_fY - 55, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0) {
                                // The second spawn sits at m_fY itself, 70 ahead, with 6.9 and 30
                                // in place of 4.9 and 230.
                                if (GetDir() == 1)
                                    SetJang(1, m_fX + 70, m_fY, 6.9f, 0, 30, GetDir(), 1, 0);
                                else
                                    SetJang(1, m_fX - 70, m_fY, 6.9f, 0, 30, GetDir(), 1, 0);
                            }
                            break;
                        case 23:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            ProcJumpChuri3(0, 0.0f);

                            // Motions 0 to 2 push 4 per call, applied after ProcJumpChuri3.
                            if (_PlayerAni.GetNow_Motion() >= 0 && _PlayerAni.GetNow_Motion() <= 2) {
                                ProcAddX(4f);
                            }
                            break;
                        case 25:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            if (_PlayerAni.GetNow_Motion() >= 8)
                                ProcAddX(4.5f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = 0;
                                }
                                ProcJumpChuri3(1, 0.0f);
                            }
                            break;

                        case 32:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            ProcJumpChuri3(0, 2.0f);
                            break;

                        case 33:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            // This pushes 4.5 per call through motion 3. At motion 8, while
                            // Ani_cnt is 0, it starts a dash.
                            if (_PlayerAni.GetNow_Motion() <= 3)
                                ProcAddX(4.5f);

                            if (_PlayerAni.GetNow_Motion() == 8 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(8f, 0.3f);

                            break;
                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            if (_PlayerAni.GetNow_Motion() == 4 || _PlayerAni.GetNow_Motion() == 5)
                                ProcAddX(12.5f);
                            break;
                        case 38:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                            }

                            if (_PlayerAni.GetNow_Motion() == 8)
                                ProcAddX(10f);
                            break;
                        case 20:
                            _PlayerAni._end_motion(m_iAniNumber);

                            ProcJumpChuri(11, 0.0f);

                            // Motions 5 to 8 inclusive push 10 per call, four motions in all,
                            // after ProcJumpChuri has run.
                            if (_PlayerAni.GetNow_Motion() >= 5 &&
                                    _PlayerAni.GetNow_Motion() <= 8)
                                ProcAddX(10f);
                            break;
                        case 19:
                            _PlayerAni._end_motion(m_iAniNumber);
                            // Each ProcJumpChuri6 call carries its own index and speed, and all
                            // six run on every call in this order.
                            ProcJumpChuri6(0, 5.0f);
                            ProcJumpChuri6(1, 5.0f);
                            ProcJumpChuri6(2, 5.0f);
                            ProcJumpChuri6(3, 5.0f);

                            ProcJumpChuri6(10, 3.0f);
                            ProcJumpChuri6(11, 2.0f);
                            break;

                        case 18:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri6(0, 5.0f);
                            ProcJumpChuri6(12, 2.0f);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = 0;
                                // Character 36 has no case of its own under attack types 16 and
                                // 17, so it lands here. On the call its animation ends, it gets an
                                // 86 push through ProcAddX after the flag is cleared.
                                if (m_cCharacterType == 36) {
                                    ProcAddX(86f);
                                }
                            }
                            break;
                    }
                    break;
                case 18://강공격
                    // When the strong attack's animation ends, the flag is cleared and
                    // m_iSpecialCount is seeded per character: 2 for character 0, 4 for 5, 7 for
                    // 32, 1 for the listed group and 2 for any other. Branches of characters 2 and
                    // 5 read this count, so changing a value here changes which path they take.
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        switch (m_cCharacterType) {
                            case 0:
                                m_iSpecialCount = 2;
                                break;
                            case 5:
                                m_iSpecialCount = 4;
                                break;
                            case 32:
                                m_iSpecialCount = 7;
                                break;
                            case 9:
                            case 13:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 25:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                m_iSpecialCount = 1;
                                break;
                            default:
                                m_iSpecialCount = 2;
                                break;
                        }
                    }
                    break;
            }
        }
    }

}
