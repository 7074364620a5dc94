/*
 * Keeps one shared list of short-lived visual effects, with two preloaded sprite sets and
 * animations indexed by effect type. InitSpr must run before AddEffect, because AddEffect takes
 * its animation from the slot for the type. AddEffect gives each effect a running id, Proc removes
 * effects whose animation reports its motion ended, and Draw renders the rest shifted left by the
 * map's horizontal scroll. All effects of one type hold the same AniMgr object, not one each.
 */
package Effect;

import com.dortavia.mfd.AniMgr;
import com.dortavia.mfd.GameMain;
import com.dortavia.mfd.Map;
import com.dortavia.mfd.SprMgr;

import java.util.ArrayList;

public class EffectManager {

    private static EffectManager m_Instance = new EffectManager();

    int m_iIndexCounter = 0;
    ArrayList<Effect> _EffectList = new ArrayList<>();

    // index 0: hit effect, index 1: guard effect
    SprMgr[] m_pEffect = new SprMgr[2];
    AniMgr[] m_pEffectAni = new AniMgr[2];

    public static EffectManager Get() {
        return m_Instance;
    }

    /**
     * Each slot is created only when null, but its file is loaded again on every call; slot order
     * must match the type values passed to AddEffect.
     */
    public void InitSpr() {
        if (m_pEffect[0] == null)
            m_pEffect[0] = new SprMgr();
        m_pEffect[0].LoadSpr("hit.spr");

        if (m_pEffect[1] == null)
            m_pEffect[1] = new SprMgr();
        m_pEffect[1].LoadSpr("guard.spr");

        if (m_pEffectAni[0] == null)
            m_pEffectAni[0] = new AniMgr();
        m_pEffectAni[0].AniLoad("hit.ani");

        if (m_pEffectAni[1] == null)
            m_pEffectAni[1] = new AniMgr();
        m_pEffectAni[1].AniLoad("guard.ani");
    }

    public void ReleaseSpr() {
        for (int ii = 0; ii < m_pEffect.length; ii++) {
            if (m_pEffect[ii] != null) {
                m_pEffect[ii].Release();
            }
        }
    }

    /**
     * Resets the id counter to 0 and empties the list; the sprite and animation slots stay loaded
     * until ReleaseSpr.
     */
    public void Release() {
        m_iIndexCounter = 0;

        if (!_EffectList.isEmpty()) {
            for (int i = 0; i < _EffectList.size(); i++) {
                _EffectList.remove(i);
            }
            _EffectList.clear();
        }
    }

    /**
     * Linear search by id; it removes only the first match and does nothing if no effect has that
     * id.
     */
    public void Remove(int iIndex) {
        if (!_EffectList.isEmpty()) {
            for (int i = 0; i < _EffectList.size(); i++) {
                Effect pObject = _EffectList.get(i);

                if (pObject != null) {
                    if (pObject.m_iIndex == iIndex) {
                        _EffectList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void AddEffect(int iType, int x, int y) {
        Effect pObject = new Effect();

        pObject.m_iIndex = m_iIndexCounter;
        pObject.m_iType = iType;
        // The effect stores the shared per-type AniMgr, so the _Init below also acts on the
        // animation every other effect of this type draws with; iType outside 0..1 throws on the
        // array access.
        pObject.m_pAni = m_pEffectAni[iType];
        pObject.m_pAni._Init();
        pObject.m_iX = x;
        pObject.m_iY = y;

        _EffectList.add(pObject);

        // The post-increment compares the old value: after id Integer.MAX_VALUE is handed out, the
        // counter wraps to Integer.MIN_VALUE, the test is true and the counter restarts at 0.
        if (m_iIndexCounter++ >= Integer.MAX_VALUE)
            m_iIndexCounter = 0;
    }

    /**
     * Effects are removed by id through Remove rather than by list position.
     */
    public void Proc() {
        if (!_EffectList.isEmpty()) {
            for (int i = 0; i < _EffectList.size(); i++) {
                Effect pObject = _EffectList.get(i);

                if (pObject != null) {
                    if (pObject.m_pAni._end_motion(0))
                        Remove(pObject.m_iIndex);
                }
            }
        }
    }

    public void Draw() {
        if (!_EffectList.isEmpty()) {
            for (int i = 0; i < _EffectList.size(); i++) {
                Effect pObject = _EffectList.get(i);

                if (pObject != null) {
                    // Only x is shifted by the map's m_iMONX; y is passed as stored, and the
                    // sprite set is chosen by the same type index as the animation.
                    pObject.m_pAni._Put(GameMain.gl, pObject.m_iX - Map.Get().m_iMONX, pObject.m_iY, 1,
                            m_pEffect[pObject.m_iType]);
                }
            }
        }
    }
}
