/*
 * Owns the shared list of live enemies and the enemy sprite slots, and passes per-frame calls on
 * to each enemy. AddEnemy gives each enemy a running id that Remove looks up; Proc removes dead
 * enemies and advances the rest. CheckEnemy tests one player attack box against every enemy, and
 * SetDamageFlag re-arms or disarms them all for the next hit. Draw and DrawShadow pass a row index
 * on to each enemy.
 */
package Enemy;

import com.dortavia.mfd.SprMgr;

import java.util.ArrayList;

public class EnemyManager {

    private static EnemyManager m_Instance = new EnemyManager();

    int m_iIndexCounter = 0;
    ArrayList<Enemy> _EnemyList = new ArrayList<>();

    /**
     * Ten slots, of which InitSprite fills only slot 0.
     */
    SprMgr[] m_pEnemy = new SprMgr[10];

    public static EnemyManager Get() {
        return m_Instance;
    }

    /**
     * Creates slot 0 only when null, but loads its file again on every call.
     */
    public void InitSprite() {
        if (m_pEnemy[0] == null)
            m_pEnemy[0] = new SprMgr();
        m_pEnemy[0].LoadSpr("enemy01.spr");
    }

    /**
     * Releases every non-null slot; the objects stay in the array.
     */
    public void ReleaseSpr() {
        for (int ii = 0; ii < m_pEnemy.length; ii++) {
            if (m_pEnemy[ii] != null) {
                m_pEnemy[ii].Release();
            }
        }
    }

    /**
     * Resets the id counter to 0 and empties the list; sprites stay loaded until ReleaseSpr.
     */
    public void Release() {
        m_iIndexCounter = 0;

        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                _EnemyList.remove(i);
            }
            _EnemyList.clear();
        }
    }

    /**
     * Linear search by id; only the first match is removed, and an unknown id changes nothing.
     */
    public void Remove(int iIndex) {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    if (pObject.m_iIndex == iIndex) {
                        _EnemyList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true when no enemy remains, not a count.
     */
    public boolean IsEnemyCount() {
        return _EnemyList.isEmpty();
    }

    public void AddEnemy(int iType, float x, float y, int iHp, int idir, int imove) {
        Enemy pObject = new Enemy();

        pObject.Init(m_iIndexCounter, iType, x, y, iHp, idir, imove);

        _EnemyList.add(pObject);

        // After id Integer.MAX_VALUE the post-increment wraps to Integer.MIN_VALUE, the test is
        // true and numbering restarts at 0.
        if (m_iIndexCounter++ >= Integer.MAX_VALUE)
            m_iIndexCounter = 0;
    }

    /**
     * An enemy whose m_iLife is exactly 0 is removed instead of updated. Init sets it to 1 and a
     * lethal hit in CheckCrash sets it to 0.
     */
    public void Proc() {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    if (pObject.m_iLife == 0) {
                        Remove(pObject.m_iIndex);
                        // Remove shifts later enemies down by one, so stepping back revisits this
                        // index: in [A dead, B], A goes, B moves to 0, i becomes -1 and the loop's
                        // ++ processes B next.
                        i--;
                    } else {
                        pObject.Proc();
                    }
                }
            }
        }
    }

    public void Draw(int iy) {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    pObject.Draw(iy);
                }
            }
        }
    }

    public void DrawShadow(int iy) {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    pObject.DrawShadow(iy);
                }
            }
        }
    }

    /**
     * One attack box may hit several enemies in one call; each applies its own m_bCrash gate and
     * floor test.
     */
    public void CheckEnemy(int ix1, int iy1, int ix2, int iy2, int iAttackType) {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    pObject.CheckCrash(ix1, iy1, ix2, iy2, iAttackType);
                }
            }
        }
    }

    /**
     * Sets m_bCrash on every enemy; true lets each take one more hit.
     */
    public void SetDamageFlag(boolean bFlag) {
        if (!_EnemyList.isEmpty()) {
            for (int i = 0; i < _EnemyList.size(); i++) {
                Enemy pObject = _EnemyList.get(i);

                if (pObject != null) {
                    pObject.m_bCrash = bFlag;
                }
            }
        }
    }
}
