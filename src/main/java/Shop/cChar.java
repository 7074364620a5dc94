/*
 * Holds one shop character's type, level, offset prices and equip flag.
 */
package Shop;

class cChar
{
	int m_iType;
	int m_iLevel;
	int m_iCoin;
	int m_iElt;
	boolean m_bEquip;
}
