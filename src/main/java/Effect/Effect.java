/*
 * Holds one active effect's id, type, position and animation.
 */
package Effect;

import com.dortavia.mfd.AniMgr;

class Effect {
    int m_iIndex;
    int m_iType;
    int m_iX;
    int m_iY;

    AniMgr m_pAni = new AniMgr();
}
