/*
 * Holds one enemy's position, hit box, hit points, jump motion and hit cooldown, and resolves
 * contact with the player in both directions. CheckCrash takes a player attack box, and when it
 * overlaps this enemy on a nearby floor line while m_bCrash allows it, removes one HP, turns the
 * enemy, may spawn a hit effect and starts hit timers on both sides. CheckPlayer works the other
 * way: it builds the enemy's current attack box from col data and hands it to the player. Proc
 * only advances the hit timer.
 */
package Enemy;

import Effect.EffectManager;

import com.dortavia.mfd.AEConst;
import com.dortavia.mfd.AniMgr;
import com.dortavia.mfd.ArixAPI;
import com.dortavia.mfd.BackGround;
import com.dortavia.mfd.GameMain;
import com.dortavia.mfd.Rsc;
import com.dortavia.mfd.SoundManager;
import com.dortavia.mfd.col;
import com.dortavia.mfd.player;

public class Enemy {


    int m_iIndex;
    int m_iType;
    int m_iLife;
    int m_iAni;
    int m_iHP;
    int m_iDir;

    float m_fJY;
    float m_fX;
    float m_fY;
    float m_fY2;

    int m_iKX;

    int m_iKY;
    int m_iKY2;

    boolean m_bJumpFlag;
    /**
     * True while the enemy can take a hit; CheckCrash clears it and EnemyManager.SetDamageFlag
     * sets it for every enemy.
     */
    boolean m_bCrash;
    float m_fAngle;
    float m_iSpeedX;
    float m_iSpeedY;
    float m_fGravity;

    float m_fGX;
    float m_fGY;

    int m_iMoveRand;
    int m_iMove;
    int m_iMoveDelay;

    /**
     * Floor line: spawn y, landing height for ProcJump, shadow row key and the reference for the
     * ±20 depth test against the player.
     */
    float m_fBadakY;

    boolean m_bDamageFlag;

    boolean m_bHitTimeFlag;
    /**
     * Start time in milliseconds and duration of the hit timer.
     */
    long m_dHitTime;
    long m_dHitTimeDelay;

    AniMgr m_pAni = new AniMgr();
    col m_pCol = new col();

    void Init(int index, int itype, float x, float y, int hp, int idir, int imove) {
        m_iIndex = index;
        m_iType = itype;


        m_fX = x;
        m_fY = y;
        m_fBadakY = y;
        m_fY2 = 0;
        m_fGX = m_fGY = 0;
        m_iLife = 1;
        m_iHP = hp;
        // With these values the body box runs from x-15 to x+15 and from y-59 to y; m_iKY2 limits
        // how far below the box top a hit effect may appear.
        m_iKX = 15;
        m_iKY = 59;
        m_iKY2 = 29;
        // ClearFlag forces m_iDir to 1, so the requested direction has to be assigned after it.
        ClearFlag();
        m_iDir = idir;
        m_bCrash = true;
        m_bDamageFlag = false;


        m_iMoveRand = 0;

        m_iMove = imove;
        m_iSpeedX = 3;
        m_iSpeedY = 1.5f;
        SetMove(imove);// 모션

    }


    /**
     * The move id doubles as the animation index; the animation is reset with _Init before _Ani
     * selects it.
     */
    void SetMove(int imove) {
        m_iMove = imove;
        m_iAni = imove;
        m_pAni._Init();// 모션

        m_pAni._Ani(m_iAni);// 모션
    }


    // 사용되는 함수들

    boolean ProcJump() {
        // Each step moves y by m_fJY, then lowers m_fJY by 0.2, so the enemy rises while m_fJY is
        // positive and falls after. Landing needs both y below the floor line and m_fJY under -1,
        // and returns true only on that step.
        boolean rtn = false;
        m_fY -= m_fJY;
        m_fJY -= 0.2f;
        if (m_fY > m_fBadakY) {

            if (m_fJY < -1) {
                m_fY = m_fBadakY;
                m_bJumpFlag = false;
                rtn = true;
            }
        }
        return rtn;
    }

    /**
     * Jumps as an offset from 0 instead of the floor line; it lands as soon as the offset reaches
     * 0, with no speed condition.
     */
    boolean ProcJump2() {
        boolean rtn = false;
        m_fY2 -= m_fJY;
        m_fJY -= 0.2f;

        if (m_fY2 >= 0) {
            m_fY2 = 0;
            m_bJumpFlag = false;
            rtn = true;
        }
        return rtn;
    }

    void ProcAddX(float dx) {
        m_fX += dx;
    }


    void ClearFlag() {
        m_bJumpFlag = false;
        m_iDir = 1;

    }


    /**
     * Only runs while no random move is active and the player is not ready. When random(50)
     * returns 4 it picks a random point up to 300 by 240, aims at it and sets a per-step velocity
     * plus a delay of random(50)+5.
     */
    void AI() {
        if (m_iMoveRand == 0 && !player.Get().m_bReady) {
            if (ArixAPI.Get().random(50) == 4) {
                m_iMoveRand = 1;
                m_iMoveDelay = ArixAPI.Get().random(50) + 5;
                m_fAngle = (float) Math.atan2(ArixAPI.Get().random(240) - m_fY, ArixAPI.Get().random(300) - m_fX);
                m_fAngle = m_fAngle * 180.0f / 3.14159f;

                // Degrees are turned back into radians with the same constant, so the pair
                // cancels; with Init's speeds a target straight to the right gives m_fGX 3 and
                // m_fGY 0, and vertical speed is always half the horizontal scale.
                m_fGX = (float) (m_iSpeedX * Math.cos(m_fAngle * 3.14159 / 180));
                m_fGY = (float) (m_iSpeedY * Math.sin(m_fAngle * 3.14159 / 180));

            }
            ArixAPI.Get().random(50);

        }
    }

    /**
     * Zeroes the velocity and lets AI pick a new move on its next call.
     */
    void ClearMove() {
        m_fGX = m_fGY = 0;
        m_iMoveRand = 0;
    }


    void Proc() {
        if (m_bHitTimeFlag)
            ProcHitTime();
    }


    /**
     * iy is a row index: floor y shifted right by 4 (divided by 16) must equal it, so a floor of
     * 200 draws its shadow only in row 12, at floor height minus the background's vertical scroll.
     */
    void DrawShadow(int iy) {
        if (iy == ((int) m_fBadakY >> 4))
            Rsc.Get().m_pShadow.PUT_CENTER(GameMain.gl, m_fX, m_fBadakY - BackGround.Get().m_iMONY, 0.4f);
    }


    void Draw(int iy) {
    }


    /**
     * Hits only when the player's floor is strictly within 20 of the enemy's; for an enemy floor
     * of 200 that means above 180 and below 220.
     */
    void CheckCrash(int ix1, int iy1, int ix2, int iy2, int iAttackType) {
        if (ArixAPI.Get().HITCHECK(ix1, iy1, ix2, iy2, m_fX - m_iKX, m_fY - m_iKY, m_fX + m_iKX, m_fY)) {
            //몬스터 새 바닥 체크
            if (player.Get().m_fBadakY < m_fBadakY + 20 && player.Get().m_fBadakY > m_fBadakY - 20) {

                // Clearing m_bCrash limits the enemy to one hit until the manager re-arms it.
                if (m_bCrash == true) {
                    if (player.Get().m_bAttackFlag == true) {
                        player.Get().m_bAttackFlag = false;

                    }

                    m_bCrash = false;
                    SoundManager.getInstance().PlaySound("damage1");
                    m_iHP--;

                    // knocked back away from the player's facing
                    if (player.Get().m_iDir == 1 || player.Get().m_iJumpDir == 1) {
                        m_iDir = 2;
                    } else if (player.Get().m_iDir == 2 || player.Get().m_iJumpDir == 2) {
                        m_iDir = 1;
                    }

                    // A jumping enemy turns a type-1 hit into type 2, and a lethal hit then
                    // overrides any type with 3; for example 1 HP, jumping, type 1 becomes 2, then
                    // 3.
                    if (m_bJumpFlag == true)
                        if (iAttackType == 1)
                            iAttackType = 2;


                    if (m_iHP <= 0) {
                        iAttackType = 3;
                        // Life 0 makes EnemyManager.Proc remove this enemy on its next pass.
                        m_iLife = 0;
                    }


                    // The effect x lies between the enemy's x and x plus m_iKX, and y between the
                    // box top and m_iKY2 below it; with Init values that is 59 to 30 above the
                    // feet.
                    if (iAttackType != 1)
                        EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ArixAPI.Get().random(m_iKX) + (int) m_fX, (int) m_fY - m_iKY + ArixAPI.Get().random(m_iKY2));


                    // Each type-1 hit flips m_bDamageFlag, so consecutive type-1 hits alternate
                    // it.
                    if (iAttackType == 1) {
                        if (m_bDamageFlag == false)
                            m_bDamageFlag = true;
                        else
                            m_bDamageFlag = false;
                    }


                    // Type 4 overrides the knock-back direction chosen above.
                    if (iAttackType == 4) {
                        m_iDir = 1;
                    }


                    // Each side's timer starts only if it is not already running.
                    SetHitTime(AEConst.HIT_TIME);
                    player.Get().SetHitTime(AEConst.HIT_TIME);
                }
            }


        }
    }


    void CheckRect(int ix1, int iy1, int ix2, int iy2, int iAttackType) {
        if (ArixAPI.Get().HITCHECK(ix1, iy1, ix2, iy2, m_fX - m_iKX, m_fY - m_iKY, m_fX + m_iKX, m_fY)) {
            float bady = m_fBadakY;
            if (player.Get().m_fBadakY < bady + 20) {
            }
        }
    }


    /**
     * For m_iDir 1 the col offsets are used as given; otherwise X is mirrored around m_fX by
     * negating and swapping AX1 and AX2. With x 100, AX1 10 and AX2 40 that gives 110..140 or
     * 60..90. Motions with an attack value of 0 or less test nothing.
     */
    void CheckPlayer() {
        int AttackX1, AttackY1, AttackX2, AttackY2;
        int Attack;
        int iAni = m_iAni;
        int iMotion = m_pAni.GetNow_Motion();


        if (m_iDir == 1) {
            AttackX1 = (int) m_fX + m_pCol.GetAX1(iAni, iMotion);
            AttackX2 = (int) m_fX + m_pCol.GetAX2(iAni, iMotion);
            AttackY1 = (int) m_fY + m_pCol.GetAY1(iAni, iMotion);
            AttackY2 = (int) m_fY + m_pCol.GetAY2(iAni, iMotion);
        } else {
            AttackX1 = (int) m_fX - m_pCol.GetAX2(iAni, iMotion);
            AttackX2 = (int) m_fX - m_pCol.GetAX1(iAni, iMotion);
            AttackY1 = (int) m_fY + m_pCol.GetAY1(iAni, iMotion);
            AttackY2 = (int) m_fY + m_pCol.GetAY2(iAni, iMotion);
        }


        Attack = m_pCol.GetATT(iAni, iMotion);


        if (Attack > 0)
            player.Get().CheckCrash(AttackX1, AttackY1, AttackX2, AttackY2, Attack, m_iDir, m_fBadakY);
    }


    /**
     * Ignored while a timer is running, so the first duration set wins.
     */
    void SetHitTime(long dTime) {
        if (m_bHitTimeFlag == false) {
            m_bHitTimeFlag = true;
            m_dHitTimeDelay = dTime;
            m_dHitTime = (System.currentTimeMillis());
        }


    }


    /**
     * Uses wall-clock milliseconds: a timer set at 1000 with delay 300 ends on the first call at
     * or after 1300.
     */
    void ProcHitTime() {
        long dNowTime = System.currentTimeMillis();

        if (dNowTime - m_dHitTime >= m_dHitTimeDelay) {
            m_bHitTimeFlag = false;
        }


    }

}
