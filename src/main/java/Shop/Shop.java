/*
 * Runs the in-game shop screen as a single shared object that both reads taps and draws, switching
 * between five tabs held in m_iTap. ProcShop turns taps into a tab change, a selected character or
 * item index in m_iSelectChar, a product key in m_szCashItem, or a prompt message through
 * MainActivity.SendHandler. DrawShop renders the same tab from the same two fields, so both read
 * identical state each frame. A list of cChar records, filled by AddChar and adjusted by SetChar
 * and AddLevel, supplies levels and prices; prices are stored offset by MainActivity.m_iGIJUN and
 * read back by subtracting it. The same list also drives a separate organize view whose taps add
 * characters to slots in Game.
 */
package Shop;

import com.dortavia.mfd.AEConst;
import com.dortavia.mfd.Button;
import com.dortavia.mfd.DrawManager;
import com.dortavia.mfd.Game;
import com.dortavia.mfd.Key;
import com.dortavia.mfd.MainActivity;
import com.dortavia.mfd.R;
import com.dortavia.mfd.User;

import java.util.ArrayList;

public class Shop
{
	/**
	 * Created eagerly when the class loads; Get returns this instance, though the public
	 * constructor still allows others to be made.
	 */
	private static Shop m_Instance = new Shop();
	public static Shop Get()     { return m_Instance; }
	
	public final static int TAP_CHAR = 0;
	public final static int TAP_ITEM = 1;
	public final static int TAP_ELTCHAR = 2;
	public final static int TAP_COIN = 3;
	public final static int TAP_ELT = 4;
	
	/**
	 * Active tab, one of the TAP_ constants; ProcShop and DrawShop each branch on it.
	 */
	public int m_iTap;
	/**
	 * Its meaning depends on the tab: a cChar type on the two character tabs, an upgrade index
	 * from 0 to 3 on the item tab.
	 */
	public int m_iSelectChar;
	
	/**
	 * Product key of the last currency package tapped; stays empty until one is tapped.
	 */
	public String m_szCashItem; 
	
	Button m_pCharTapBt;
	Button m_pItemTapBt;
	Button m_pSCharTapBt;
	Button m_pCoinUpBt;
	Button m_pBaseUpBt;
	Button m_pRegenUpBt;
	Button m_pEnKillUpBt;
	
	public Shop(){
		// The field initializer further down already made a list; this replaces it with another
		// empty one.
		_CharList = new ArrayList<cChar>();
	 	m_szCashItem = "";
		m_pCharTapBt = new Button(R.drawable.shop_tab, R.drawable.shop_tab, 35, 114, R.string.shop_tab_char, 16, 1.f); 
	  	m_pItemTapBt = new Button(R.drawable.shop_tab, R.drawable.shop_tab, 190, 114, R.string.shop_tab_item, 16, 1.f);
	  	m_pSCharTapBt = new Button(R.drawable.shop_tab, R.drawable.shop_tab, 345, 114, R.string.shop_tab_eltchar, 16, 1.f);	  	
		m_pCoinUpBt = new Button(R.drawable.item_button_bg, R.drawable.item_button_bg, 86, 200, R.string.shop_coinup_bt, 16, 1.f);
	  	m_pBaseUpBt = new Button(R.drawable.item_button_bg, R.drawable.item_button_bg, 203, 200, R.string.shop_baseup_bt, 16, 1.f);
	  	m_pRegenUpBt = new Button(R.drawable.item_button_bg, R.drawable.item_button_bg, 320, 200, R.string.shop_regenup_bt, 16, 1.f);
	  	m_pEnKillUpBt = new Button(R.drawable.item_button_bg, R.drawable.item_button_bg, 437, 200, R.string.shop_enkillup_bt, 16, 1.f);
	}

	public int GetSize() { return _CharList.size(); }
	
	/**
	 * Resets the selection to the first character tab and switches the main activity into the shop
	 * game state, also setting m_iLoadType to -1.
	 */
	public void InitShop()	{
		m_iSelectChar = 0;
		m_iTap = TAP_CHAR;			

		MainActivity.gMain.m_iLoadType = -1;
		MainActivity.gMain.GameMode = AEConst.GAMESTATE_SHOP;
		return;
	}

	/**
	 * Tests a 64 by 64 hit box centered on (x, y), matching the currency icons that DrawShop draws
	 * centered at the same points.
	 */
	boolean CheckButton(int x, int y)
	{
		return Key.Get().mouse_button(x-32, y-32, x+32, y+32);
	}
	public void ProcShop()
	{
		// The top-right box leaves the shop for the title screen; the rest of this frame's
		// handling still runs.
		if(Key.Get().mouse_button(633, 10, 799, 68))
			MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_TITLE);

		if(Key.Get().mouse_button(24, 407, 245, 462)) // coin purchase tab
			m_iTap = TAP_COIN;
		
		if(Key.Get().mouse_button(272, 407, 490, 462))  // elt purchase tab
			m_iTap = TAP_ELT;
		
		// These tab handlers read m_iTap after the coin and elt boxes above may have changed it,
		// but before the tab buttons further down do.
		if(m_iTap == TAP_CHAR)
			ProcCoinChar();
		if(m_iTap == TAP_ELTCHAR)
			ProcEltChar();
		
		if(m_iTap == TAP_ITEM) 	{
			// Each upgrade button maps to a fixed index that DrawSelectItem and the buy box below
			// both use.
			if(m_pCoinUpBt.ProcButtonCenter(-1, -1)) m_iSelectChar = 0;
			if(m_pBaseUpBt.ProcButtonCenter(-1, -1)) m_iSelectChar = 1;
			if(m_pRegenUpBt.ProcButtonCenter(-1, -1)) m_iSelectChar = 2;
			if(m_pEnKillUpBt.ProcButtonCenter(-1, -1)) m_iSelectChar = 3;
		}
		
		if(m_iTap == TAP_COIN) { // coin
			if(CheckButton(187, 206))
			{
				// The key is stored before the message is sent, so it is already in place when the
				// prompt goes out.
				m_szCashItem = "item_2000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy2000coin));
			}

			if(CheckButton(341, 206))
			{
				m_szCashItem = "item_5000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy5000coin));
			}

			if(CheckButton(110, 308))
			{
				m_szCashItem = "item_10000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy10000coin));
			}

			if(CheckButton(266, 308))
			{
				m_szCashItem = "item_20000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy20000coin));
			}

			if(CheckButton(422, 308))
			{
				m_szCashItem = "item_50000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy50000coin));
			}
		}

		// Same pattern as the coin packages, but with six positions on two rows.
		if(m_iTap == TAP_ELT) {  // elt
			if(CheckButton(110, 206))
			{
				m_szCashItem = "elt_1000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy1000elt));
			}

			if(CheckButton(266, 206))
			{
				m_szCashItem = "elt_3500";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy3500elt));				
			}

			if(CheckButton(422, 206))
			{
				m_szCashItem = "elt_6000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy6000elt));
			}

			if(CheckButton(110, 308))
			{
				m_szCashItem = "elt_13000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy13000elt));
			}

			if(CheckButton(266, 308))
			{
				m_szCashItem = "elt_42000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy42000elt));
			}

			if(CheckButton(422, 308))
			{
				m_szCashItem = "elt_75000";
				MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy75000elt));
			}
		}
		
		if(m_pCharTapBt.ProcButton(-1, -1)) {	m_iTap = TAP_CHAR; m_iSelectChar = 0; }
		if(m_pItemTapBt.ProcButton(-1, -1)) {	m_iTap = TAP_ITEM; m_iSelectChar = 0;}
		// Opening the elt character tab preselects type 29, while the other two tabs reset the
		// selection to 0.
		if(m_pSCharTapBt.ProcButton(-1, -1)) { m_iTap = TAP_ELTCHAR; m_iSelectChar = 29; }		
		// The bottom-right box is the buy or upgrade action; it only sends a question message and
		// changes no levels itself.
		if(Key.Get().mouse_button(549, 402, 770, 458))
		{
			int ilv;
			if(m_iTap == TAP_CHAR)
			{ // buy or upgrade char.
				// GetLevel gives -1 both for a type with no cChar and for one stored with level
				// -1, and either way a purchase is asked. At level 9 or more nothing is sent,
				// matching the cap in AddLevel.
				ilv = GetLevel(m_iSelectChar);
				if(ilv == -1)						
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy_question));
				else
				{
					if(ilv < 9)
						MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));					
				}
			}
			if(m_iTap == TAP_ITEM)
			{				
				// Coin upgrades cap at 17 while the other three cap at 9; these limits match the
				// ones DrawSelectItem uses to choose between a price and the max image.
				if(m_iSelectChar == 0 && Game.Get().m_iCoinLevel < 17)	
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));
				if(m_iSelectChar == 1 && Game.Get().m_iBaseLevel < 9)					
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));					
				if(m_iSelectChar == 2 && Game.Get().m_iRegenLevel < 9)					
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));					 					 					 
				if(m_iSelectChar == 3 && Game.Get().m_iAddEnCoinLevel < 9)					
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));											
			}
			if(m_iTap == TAP_ELTCHAR) {// buy or upgrade ElT
				ilv = GetLevel(m_iSelectChar);
				if(ilv == -1)
					MainActivity.SendHandler(2, MainActivity.GetString(R.string.buy_question));
				else
				{
					if(ilv < 9)
						MainActivity.SendHandler(2, MainActivity.GetString(R.string.upgrade_question));					
				}
			}
		}
	}	
	
	public void DrawShop()
	{
		// Background first, then the active tab's content; the selected tab button is drawn with
		// DrawButton and the others with DrawText only.
		DrawManager.Get().DrawFull(0.f,0.f, R.drawable.shop_bg, 1.f);
		if(m_iTap == TAP_CHAR)  { DrawCoinChar(); m_pCharTapBt.DrawButton(-1, -1); m_pItemTapBt.DrawText(-1, -1); m_pSCharTapBt.DrawText(-1, -1); DrawSelectChar(); }
		if(m_iTap == TAP_ITEM)  { m_pCharTapBt.DrawText(-1, -1); m_pItemTapBt.DrawButton(-1, -1); m_pSCharTapBt.DrawText(-1, -1); m_pCoinUpBt.DrawButtonCenter(-1, -1); m_pBaseUpBt.DrawButtonCenter(-1, -1); m_pRegenUpBt.DrawButtonCenter(-1, -1); m_pEnKillUpBt.DrawButtonCenter(-1, -1); DrawSelectItem(); }
		if(m_iTap == TAP_ELTCHAR)  { DrawEltChar(); m_pCharTapBt.DrawText(-1, -1); m_pItemTapBt.DrawText(-1, -1); m_pSCharTapBt.DrawButton(-1, -1); DrawSelectChar(); }
		if(m_iTap == TAP_COIN)  { // coin
			m_pCharTapBt.DrawText(-1, -1); m_pItemTapBt.DrawText(-1, -1); m_pSCharTapBt.DrawText(-1, -1);
			DrawManager.Get().DrawCenter(187.f, 206.f, R.drawable.coin, 1.f);
			MainActivity.gMain.PutText(187, 238, MainActivity.GetString(R.string.coin2000), 16, true, true);
			DrawManager.Get().DrawCenter(341.f, 206.f, R.drawable.coin, 1.f);
			MainActivity.gMain.PutText(341, 238, MainActivity.GetString(R.string.coin5000), 16, true, true);			
			DrawManager.Get().DrawCenter(110.f, 308.f, R.drawable.coin, 1.f);
			MainActivity.gMain.PutText(110, 340, MainActivity.GetString(R.string.coin10000), 16, true, true);			
			DrawManager.Get().DrawCenter(266.f, 308.f, R.drawable.coin, 1.f);
			MainActivity.gMain.PutText(266, 340, MainActivity.GetString(R.string.coin20000), 16, true, true);			
			DrawManager.Get().DrawCenter(422.f, 308.f, R.drawable.coin, 1.f);
			MainActivity.gMain.PutText(422, 340, MainActivity.GetString(R.string.coin50000), 16, true, true);	
		}	
		if(m_iTap == TAP_ELT) {  // elt
			m_pCharTapBt.DrawText(-1, -1); m_pItemTapBt.DrawText(-1, -1); m_pSCharTapBt.DrawText(-1, -1);
			DrawManager.Get().DrawCenter(110.f, 206.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(110, 238, MainActivity.GetString(R.string.elt1000), 16, true, true);			
			DrawManager.Get().DrawCenter(266.f, 206.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(266, 238, MainActivity.GetString(R.string.elt3500), 16, true, true);			
			DrawManager.Get().DrawCenter(422.f, 206.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(422, 238, MainActivity.GetString(R.string.elt6000), 16, true, true);			
			
			DrawManager.Get().DrawCenter(110.f, 308.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(110, 340, MainActivity.GetString(R.string.elt13000), 16, true, true);			
			DrawManager.Get().DrawCenter(266.f, 308.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(266, 340, MainActivity.GetString(R.string.elt42000), 16, true, true);			
			DrawManager.Get().DrawCenter(422.f, 308.f, R.drawable.elt, 1.f);
			MainActivity.gMain.PutText(422, 340, MainActivity.GetString(R.string.elt75000), 16, true, true);			
		}				
		// Drawn on every tab: the two purchase-tab labels and the current coin and elt totals.
		MainActivity.gMain.PutText(152, 435, MainActivity.GetString(R.string.shop_buy_coin), 20, true, true);
		MainActivity.gMain.PutText(403, 435, MainActivity.GetString(R.string.shop_buy_elt), 20, true, true);
		MainActivity.gMain.DrawCoin(81, 72);
		MainActivity.gMain.DrawElt(326, 72);
	}
	
	public void DrawSelectChar()
	{
		// Example: if m_iSelectChar is 5 and its record has level 3, the sprite is drawn with 1
		// instead of 0.5, with LEVEL 3 and the price AEConst.m_iUpgradeCoin[5][3]; a type with no
		// record shows a purchase price instead.
		int ilv = GetLevel(m_iSelectChar);
		if(ilv == -1) {
			DrawManager.Get().DrawCenter(659.f, 247.f, User.szSpr[m_iSelectChar], 0.5f);
			// A character not yet bought shows its purchase price in the currency of the current
			// tab, while upgrades below always show a coin price.
			if(m_iTap == TAP_CHAR)	{
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(659, 353, GetCoin(m_iSelectChar)+"", 14, true, true);	
			} else if(m_iTap == TAP_ELTCHAR) {
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.elt, 1.f, 0.25f);
				MainActivity.gMain.PutText(659, 353, GetElt(m_iSelectChar)+"", 14, true, true);				
			}
			MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_buy), 20, true, true);			
		} else {
			DrawManager.Get().DrawCenter(659.f, 247.f, User.szSpr[m_iSelectChar], 1.f);
			if(ilv < 9)
			{
				MainActivity.gMain.PutText(659, 140, "LEVEL " + ilv, 14, true, true);
				// The row is chosen by character type and the column by current level, which is 0
				// to 8 inside this branch.
				MainActivity.gMain.PutText(659, 353, AEConst.m_iUpgradeCoin[m_iSelectChar][ilv]+"", 14, true, true);	
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_upgrade), 20, true, true);			
			} else { DrawManager.Get().DrawCenter(659.f, 353.f, R.drawable.max, 1.f); }
		}
	}

	public void DrawSelectItem()
	{
		int ilv;
		// Each branch reads its level from Game and its price from an AEConst array indexed by
		// that level, so only levels under the cap reach the array.
		if(m_iSelectChar == 0) {
			ilv = Game.Get().m_iCoinLevel;			
			m_pCoinUpBt.DrawButtonCenter(659, 247);
			if(ilv < 17) {
				MainActivity.gMain.PutText(659, 140, "LEVEL " + ilv, 14, true, true);
				MainActivity.gMain.PutText(659, 353, AEConst.m_iCoinUpPrice[ilv]+"", 14, true, true);	
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_upgrade), 20, true, true);
			} else { DrawManager.Get().DrawCenter(659.f, 353.f, R.drawable.max, 1.f); }
		}
		if(m_iSelectChar == 1) {
			ilv = Game.Get().m_iBaseLevel;
			m_pBaseUpBt.DrawButtonCenter(659, 247);
			if(ilv < 9) {
				MainActivity.gMain.PutText(659, 140, "LEVEL " + ilv, 14, true, true);
				MainActivity.gMain.PutText(659, 353, AEConst.m_iBaseUpPrice[ilv]+"", 14, true, true);	
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_upgrade), 20, true, true);
			} else { DrawManager.Get().DrawCenter(659.f, 353.f, R.drawable.max, 1.f); }
		}
		if(m_iSelectChar == 2) {
			ilv = Game.Get().m_iRegenLevel;
			m_pRegenUpBt.DrawButtonCenter(659, 247);
			if(ilv < 9) {
				MainActivity.gMain.PutText(659, 140, "LEVEL " + ilv, 14, true, true);
				MainActivity.gMain.PutText(659, 353, AEConst.m_iRegenUpPrice[ilv]+"", 14, true, true);	
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_upgrade), 20, true, true);
			} else { DrawManager.Get().DrawCenter(659.f, 353.f, R.drawable.max, 1.f); }
		}
		if(m_iSelectChar == 3) {
			ilv = Game.Get().m_iAddEnCoinLevel;
			m_pEnKillUpBt.DrawButtonCenter(659, 247);
			if(ilv < 9) {
				MainActivity.gMain.PutText(659, 140, "LEVEL " + ilv, 14, true, true);
				MainActivity.gMain.PutText(659, 353, AEConst.m_iEnKillUpPrice[ilv]+"", 14, true, true);	
				DrawManager.Get().DrawCenterZoom(630.f, 353.f, R.drawable.coin, 1.f, 0.25f);
				MainActivity.gMain.PutText(664, 432, MainActivity.GetString(R.string.shop_upgrade), 20, true, true);
			} else { DrawManager.Get().DrawCenter(659.f, 353.f, R.drawable.max, 1.f); }
		}
	}

	/**
	 * One record per character type, in insertion order; the grid, the organize view and the
	 * lookups all walk it in this order.
	 */
	ArrayList<cChar> _CharList = new ArrayList<cChar>(); 
	
	/**
	 * Empties the character list.
	 */
	public void Release()
	{
		int i;
		for(i=0;i<_CharList.size();i++)
			_CharList.remove(i);
		_CharList.clear();
	}
	
	/**
	 * Prices are stored with MainActivity.m_iGIJUN added, and every reader subtracts it again. New
	 * records start unequipped; a repeated iType is not checked, and lookups then find only the
	 * first record.
	 */
	public void AddChar(int iType, int iLv, int iCoin, int iElt)
	{
		cChar pObject = new cChar();

		pObject.m_iType = iType;	
		pObject.m_iLevel = iLv;
		pObject.m_iCoin = MainActivity.m_iGIJUN + iCoin;		
		pObject.m_iElt = MainActivity.m_iGIJUN + iElt;		
		pObject.m_bEquip = false;			
		_CharList.add(pObject);
	}	
	/**
	 * Updates only the first record with this type and does nothing if none matches.
	 */
	public void SetChar(int iType, int iLv)
	{
		cChar pObject;
		int i;
		for(i=0;i<_CharList.size();i++)
		{			
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iType == iType)
			{
				pObject.m_iLevel = iLv;
				return;
			}
		}
	}
		
	/**
	 * Raises the first matching record's level by one, stopping at 9; a record at -1 becomes 0.
	 */
	public void AddLevel(int iType)
	{
		cChar pObject;
		int i;
		for(i=0;i<_CharList.size();i++)
		{			
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iType == iType)
			{
				if(pObject.m_iLevel <  9)
					pObject.m_iLevel++;
				return;
			}
		}
	}
	
	/**
	 * Lays out the same grid as DrawCoinChar: 59-pixel cells on a 65-pixel pitch from (40, 169),
	 * wrapping once x passes 430, so seven per row at x 40 to 430. Only characters with a coin
	 * price above zero take a cell, and a tap selects by type, not by list index.
	 */
	public void ProcCoinChar()
	{
		if(_CharList.isEmpty())
			return;
		cChar pObject;
		int i, ix, iy;
		ix = 40; iy = 169;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			// Tap boxes line up with the icons only while this filter and the stepping below match
			// DrawCoinChar exactly.
			if(pObject != null && pObject.m_iCoin - MainActivity.m_iGIJUN > 0)
			{
				if(Key.Get().mouse_button(ix, iy, ix+59, iy+59))
					m_iSelectChar = pObject.m_iType;
				ix += 65;
				if(ix > 430)
				{
					ix = 40;
					iy += 65;
				}
			}
		}
	}
	
	public void DrawCoinChar()
	{
		if(_CharList.isEmpty())	return;
		cChar pObject;
		int i, ix, iy;
		ix = 40; iy = 169;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iCoin - MainActivity.m_iGIJUN > 0)
			{
				// character icon drawables are consecutive resource ids indexed by type
				if(pObject.m_iLevel == -1)
					DrawManager.Get().Draw(ix, iy, pObject.m_iType + 2130838535, 0.5f);
				else
					DrawManager.Get().Draw(ix, iy, pObject.m_iType + 2130838535, 1.f);
				// Only cells that were drawn advance the position, so skipped characters leave no
				// gaps.
				ix += 65;
				if(ix > 430)
				{
					ix = 40;
					iy += 65;
				}
			}
		}		
	}

	/**
	 * Same grid as ProcCoinChar but filtered on a positive elt price, so a character with both
	 * prices appears on both tabs.
	 */
	public void ProcEltChar()
	{
		if(_CharList.isEmpty())
			return;
		cChar pObject;
		int i, ix, iy;
		ix = 40; iy = 169;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iElt - MainActivity.m_iGIJUN > 0)
			{
				if(Key.Get().mouse_button(ix, iy, ix+59, iy+59))
					m_iSelectChar = pObject.m_iType;
				ix += 65;
				if(ix > 430)
				{
					ix = 40;
					iy += 65;
				}
			}
		}
	}
	
	/**
	 * Mirrors ProcEltChar's layout; a level of -1 draws the icon with 0.5 instead of 1.
	 */
	public void DrawEltChar()
	{
		if(_CharList.isEmpty())	return;
		cChar pObject;
		int i, ix, iy;
		ix = 40; iy = 169;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iElt - MainActivity.m_iGIJUN > 0)
			{
				if(pObject.m_iLevel == -1)
					DrawManager.Get().Draw(ix, iy, pObject.m_iType + 2130838535, 0.5f);
				else
					DrawManager.Get().Draw(ix, iy, pObject.m_iType + 2130838535, 1.f);
				ix += 65;
				if(ix > 430)
				{
					ix = 40;
					iy += 65;
				}
			}
		}		
	}	
	
	/**
	 * Reads by list position, not by type as the other lookups do.
	 */
	public int GetType(int ii)
	{
		cChar pObject = _CharList.get(ii);
		if(pObject!=null)
			return pObject.m_iType;
		return -1;
	}
	
	/**
	 * Linear search by type that returns the first match's level.
	 */
	public int GetLevel(int ii)
	{ // return -1 이면 caht 가 없다.
		int i;
		cChar pObject;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iType == ii)
			{
				return pObject.m_iLevel;
			}
		}
		return -1;		
	}	
	
	/**
	 * Returns the price without the m_iGIJUN offset; an unknown type gives 9000000 rather than an
	 * error.
	 */
	public int GetCoin(int ii)
	{
		int i;
		cChar pObject;
		for(i=0;i<_CharList.size();i++) {
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iType == ii)
				return pObject.m_iCoin-MainActivity.m_iGIJUN;
		}
		return 9000000;		
	}
		
	/**
	 * Same search as GetCoin, returning the elt price.
	 */
	public int GetElt(int ii)
	{
		int i;
		cChar pObject;
		for(i=0;i<_CharList.size();i++) {
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iType == ii)
				return pObject.m_iElt-MainActivity.m_iGIJUN;
		}
		return 9000000;		
	}
	
	/**
	 * Counts records at level 0 or more and spaces them 180 pixels apart; for example four such
	 * records give 720, the same step ProcOrganized and DrawOrganized use.
	 */
	public int GetOrganizedWidth()
	{
		int i, icnt;
		icnt = 0;
		cChar pObject;
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && pObject.m_iLevel>-1)
				icnt++;
		}
		return icnt*180;
	}
	
	/**
	 * Clears every flag first, then sets it for each type Game reports as slotted, so a character
	 * no longer slotted is unmarked too.
	 */
	public void CheckEquip()
	{
		int i;
		cChar pObject;
		
		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null)
				pObject.m_bEquip = false;
		}

		for(i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject != null && Game.Get().CheckSlot(pObject.m_iType))
				pObject.m_bEquip = true;
		}		
		
	}

	/**
	 * X of the first organize card; ProcOrganized and DrawOrganized both start here, so changing
	 * it moves taps and drawing together.
	 */
	public int m_iDragX = 92;
	public int initx;
	/**
	 * A tap within 50 pixels of a card center horizontally and between y 200 and 350 passes that
	 * type to Game.AddSlot, then CheckEquip refreshes the flags so DrawOrganized shows the change.
	 */
	public void ProcOrganized()	{
		cChar pObject;
		int ix = m_iDragX;
		
		for(int i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject!=null && pObject.m_iLevel>-1) {
				if(Key.Get().mouse_button(ix-50, 200, ix+50, 350))
				{
					Game.Get().AddSlot(pObject.m_iType);
					CheckEquip();
				}
				ix+=180;
			}
		}
	}
	
	/**
	 * Draws only characters at level 0 or more, bottom-aligned at y 350; equipped ones use 0.5
	 * instead of 1.
	 */
	public void DrawOrganized()	{
		cChar pObject;
		int ix = m_iDragX;		
		for(int i=0;i<_CharList.size();i++)
		{
			pObject = _CharList.get(i);
			if(pObject!=null && pObject.m_iLevel>-1) {
				if(pObject.m_bEquip)
					DrawManager.Get().DrawBottomZoom(ix, 350.f, User.szSpr[pObject.m_iType], 0.5f, 1.5f);				
				else
					DrawManager.Get().DrawBottomZoom(ix, 350.f, User.szSpr[pObject.m_iType], 1.f, 1.5f);
				ix+=180;
			}
		}
	}	
	
}
