/*
 * Runs the slot-arrangement screen through one shared instance: InitOrganized re-checks equipment
 * and switches the game mode, then ProcOrganized handles input and DrawOrganized renders. Both
 * loops place Game.MAX_SLOT slots 70 pixels apart from x 260, so hit boxes match icons. Tapping a
 * filled slot empties it.
 */
package Organized;

import Shop.Shop;

import com.dortavia.mfd.AEConst;
import com.dortavia.mfd.DrawManager;
import com.dortavia.mfd.Game;
import com.dortavia.mfd.Key;
import com.dortavia.mfd.MainActivity;
import com.dortavia.mfd.R;

public class Organized 
{

	private static Organized m_Instance = new Organized();
	public static Organized Get()
	{
		return m_Instance;
	}

	public void InitOrganized()
	{
		Shop.Get().CheckEquip();
		MainActivity.gMain.m_iLoadType = -1;
		MainActivity.gMain.GameMode = AEConst.GAMESTATE_ORGANIZED;
	}
	
	public void ProcOrganized()
	{
		// Back goes to the title only when Game.CheckOneSlot passes; otherwise the minimum-slot
		// message is sent.
		if (MainActivity.gMain.m_pBackButton.ProcButton(-1,-1))
		{
			if (Game.Get().CheckOneSlot())
				MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_TITLE);
			else 
				MainActivity.SendHandler(1,MainActivity.GetString(R.string.min_slot_limit));
		}

		int ix = 260;
		for (int ii=0; ii<Game.MAX_SLOT; ii++)
		{
			if (Game.Get().m_iSlot[ii] > -1)
			{
				// A 58-pixel square centred on the icon drawn at y 110, e.g. slot 0 spans x 231 to
				// 289.
				if (Key.Get().mouse_button(ix-29,81,ix+29,139))
				{
					Game.Get().RemoveSlot(ii);
					// Re-check equipment because removing a slot can change it.
					Shop.Get().CheckEquip();
				}
			}
			ix += 70;
		}
		
		Shop.Get().ProcOrganized();
	}
	
	public void DrawOrganized()
	{
		DrawManager.Get().DrawFull(0, 0, R.drawable.black, 1);

		MainActivity.gMain.m_pBackButton.DrawButton(-1,-1);
		
		int ix = 260;
		for (int ii=0; ii<Game.MAX_SLOT; ii++)
		{
			DrawManager.Get().DrawCenter(ix, 110, R.drawable.slot, 1);
			// slot icons are consecutive drawable resources starting at this id
			if (Game.Get().m_iSlot[ii] > -1)
				DrawManager.Get().DrawCenter(ix, 110, 2130838535+Game.Get().m_iSlot[ii], 1);
			ix += 70;
		}
		
		Shop.Get().DrawOrganized();
	}
}
