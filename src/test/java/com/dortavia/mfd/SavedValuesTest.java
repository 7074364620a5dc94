/*
 * Checks the values a fresh install starts with. Also checks that MainActivity's save and load
 * methods bring back coins, ELT, the four upgrade levels, the slot row, unit levels and stage
 * progress. The activity is built before each test. The round-trip test saves unusual values,
 * resets every field in memory, then loads and compares.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedValuesTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void aFreshInstallStartsWithUnitZeroAndNothingElse() {
		assertEquals(0, MainActivity.gMain.GetMyCoin());
		assertEquals(0, MainActivity.gMain.GetMyElt());
		Game game = Game.Get();
		assertArrayEquals(new int[] { 0, 0, 0, 0 },
				new int[] { game.m_iCoinLevel, game.m_iBaseLevel, game.m_iRegenLevel, game.m_iAddEnCoinLevel });
		assertArrayEquals(new int[] { 0, -1, -1, -1, -1 }, game.m_iSlot);
		assertEquals(18, Shop.Get().GetSize());
		assertEquals(0, Shop.Get().GetLevel(0));
		// Level -1 marks a unit that is not owned; unit 0 starts owned at level 0.
		assertEquals(-1, Shop.Get().GetLevel(3));
		assertEquals(1500, Shop.Get().GetCoin(3));
		assertEquals(2500, Shop.Get().GetElt(29));
		assertEquals(0, StageSelect.Get().m_iStage);
		assertEquals(1, StageSelect.Get().m_iStageClear);
	}

	@Test
	public void coinEltCharacterAndStageValuesComeBackAsSaved() {
		Game game = Game.Get();
		MainActivity.gMain.AddMyCoin(1234);
		MainActivity.gMain.AddMyElt(567);
		game.m_iCoinLevel = 17;
		game.m_iBaseLevel = 2;
		game.m_iRegenLevel = 3;
		game.m_iAddEnCoinLevel = 9;
		// The gaps (-1) stay in place, so loading must keep the row's positions rather than pack
		// it.
		game.m_iSlot = new int[] { -1, 3, 0, -1, 29 };
		Shop.Get().SetChar(3, 9);
		Shop.Get().SetChar(29, 0);
		StageSelect.Get().m_iStage = 4;
		StageSelect.Get().m_iStageClear = 6;
		activity.SaveBaseValue();
		activity.SaveCharValue();
		activity.SaveStageValue();

		MainActivity.gMain.AddMyCoin(-1234);
		MainActivity.gMain.AddMyElt(-567);
		game.m_iCoinLevel = game.m_iBaseLevel = game.m_iRegenLevel = game.m_iAddEnCoinLevel = 0;
		game.m_iSlot = new int[] { 0, -1, -1, -1, -1 };
		// Release is called so that the unit levels asserted below can only come from
		// LoadCharValue.
		Shop.Get().Release();
		StageSelect.Get().m_iStage = 0;
		StageSelect.Get().m_iStageClear = 1;
		activity.LoadBaseValue();
		activity.LoadCharValue();
		activity.LoadStageValue();

		assertEquals(1234, MainActivity.gMain.GetMyCoin());
		assertEquals(567, MainActivity.gMain.GetMyElt());
		assertArrayEquals(new int[] { 17, 2, 3, 9 },
				new int[] { game.m_iCoinLevel, game.m_iBaseLevel, game.m_iRegenLevel, game.m_iAddEnCoinLevel });
		assertArrayEquals(new int[] { -1, 3, 0, -1, 29 }, game.m_iSlot);
		assertEquals(18, Shop.Get().GetSize());
		assertEquals(9, Shop.Get().GetLevel(3));
		assertEquals(0, Shop.Get().GetLevel(29));
		// Unit 38 was never set, so it loads as not owned, while its ELT price is still 25000.
		assertEquals(-1, Shop.Get().GetLevel(38));
		assertEquals(1500, Shop.Get().GetCoin(3));
		assertEquals(25000, Shop.Get().GetElt(38));
		assertEquals(4, StageSelect.Get().m_iStage);
		assertEquals(6, StageSelect.Get().m_iStageClear);
	}
}
