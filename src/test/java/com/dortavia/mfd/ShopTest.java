/*
 * Checks the shop screen and its buy dialog. One test taps through the tabs to buy and upgrade
 * units and a base level. It then restarts the activity to show the spending and the levels were
 * saved. The other tests use the buy helper. They show that a balance one below the price is
 * refused with a message, and that an exact balance is accepted and spent to zero. They also show
 * that the coin level, the three other base levels and a unit level stop at their caps.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Shop.Shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	Device device = new Device();

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void buysAndUpgradesWithCoinAndEltAndKeepsThemAfterARestart() throws Exception {
		device.startAtTitle();
		// 5000 - 1500 - 1000 - 2000 leaves 500 coins and 3000 - 2500 leaves 500 ELT, as
		// assertBought expects.
		MainActivity.gMain.AddMyCoin(5000);
		MainActivity.gMain.AddMyElt(3000);
		for (String line : new String[] { "tap 400 300", "tap 400 205", // title menu, Shop
				"tap 135 199", "tap 660 430", "yes", // tab 0: buy unit 3 for 1500 coin
				"tap 660 430", "yes", // and upgrade it for 1000 coin
				"tap 265 134", "tap 203 200", "tap 660 430", "yes", // tab 1: base upgrade, 2000 coin
				"tap 420 134", "tap 660 430", "yes" }) { // tab 2: buy unit 29 for 2500 elt
			device.run(line);
		}
		assertBought();
		device.stop();
		// The old activity is torn down before a new one starts, so the second assertBought sees
		// what start-up restores.
		device.controller.pause().stop().destroy();
		device = new Device();
		device.start();
		assertBought();
	}

	static void assertBought() {
		assertEquals(500, MainActivity.gMain.GetMyCoin());
		assertEquals(500, MainActivity.gMain.GetMyElt());
		assertEquals(1, Shop.Get().GetLevel(3));
		assertEquals(0, Shop.Get().GetLevel(29));
		assertEquals(1, Game.Get().m_iBaseLevel);
	}

	/** Opens the buy dialog for this tab and selection, presses Buy, returns the message shown next or null. */
	static String buy(MainActivity activity, int tab, int select) {
		// The dialog is built for whatever tab and selection the shop holds, so both are set
		// before MakeBuyBox.
		Shop.Get().m_iTap = tab;
		Shop.Get().m_iSelectChar = select;
		activity.MakeBuyBox("?");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted, so any follow-up dialog exists
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// If the latest dialog is no longer showing, no message followed the Buy press, and the
		// tests take that as a completed purchase.
		return shown.isShowing() ? String.valueOf(shadowOf(shown).getMessage()) : null;
	}

	@Test
	public void aPurchaseIsRefusedUnlessTheBalanceCoversThePrice() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameMain game = MainActivity.gMain;
		// Each balance is one below the price tried: 499 coins against prices of 500 and more, and
		// 2499 ELT against 2500.
		game.AddMyCoin(499);
		game.AddMyElt(2499);
		assertEquals("Not enough coins.", buy(activity, 0, 3)); // buy unit 3: 1500
		assertEquals("Not enough coins.", buy(activity, 0, 0)); // upgrade unit 0: 500
		assertEquals("Not enough coins.", buy(activity, 1, 1)); // base upgrade: 2000
		assertEquals("Not enough ELT.", buy(activity, 2, 29)); // buy unit 29: 2500 elt
		assertEquals(-1, Shop.Get().GetLevel(3));
		assertEquals(0, Shop.Get().GetLevel(0));
		assertEquals(0, Game.Get().m_iBaseLevel);
		assertEquals(-1, Shop.Get().GetLevel(29));
		assertEquals(499, game.GetMyCoin());
		assertEquals(2499, game.GetMyElt());

		// One more of each makes the balances exact. Upgrading unit 0 for 500 and buying unit 29
		// for 2500 then leave both at zero.
		game.AddMyCoin(1);
		game.AddMyElt(1);
		assertNull(buy(activity, 0, 0));
		assertNull(buy(activity, 2, 29));
		assertEquals(1, Shop.Get().GetLevel(0));
		assertEquals(0, Shop.Get().GetLevel(29));
		assertEquals(0, game.GetMyCoin());
		assertEquals(0, game.GetMyElt());
	}

	@Test
	public void levelsStopAtTheirCaps() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.gMain.AddMyCoin(100000);
		// Coin level 16 is one below the highest, 17, so only the first coin upgrade sells. The
		// three other levels start at 9 and do not move, and the extra press on item 0 is refused
		// at 17. So exactly one coin price is spent.
		Game.Get().m_iCoinLevel = 16;
		Game.Get().m_iBaseLevel = 9;
		Game.Get().m_iRegenLevel = 9;
		Game.Get().m_iAddEnCoinLevel = 9;
		for (int item = 0; item < 4; item++) {
			buy(activity, 1, item);
		}
		buy(activity, 1, 0);
		assertEquals(17, Game.Get().m_iCoinLevel);
		assertEquals(9, Game.Get().m_iBaseLevel);
		assertEquals(9, Game.Get().m_iRegenLevel);
		assertEquals(9, Game.Get().m_iAddEnCoinLevel);
		assertEquals(100000 - AEConst.m_iCoinUpPrice[16], MainActivity.gMain.GetMyCoin());

		// a unit at level 9 gets no upgrade prompt, and AddLevel keeps it there
		Shop.Get().SetChar(0, 9);
		Shop.Get().AddLevel(0);
		Shop.Get().m_iTap = 0;
		Shop.Get().m_iSelectChar = 0;
		ArixAPI.Get().m_lButtonDelay = 0;
		ArixAPI.Get().SetMouseX(0, 660);
		ArixAPI.Get().SetMouseY(0, 430);
		ArixAPI.Get().SetMouseButtonUp(0, true);
		// The latest dialog is kept so that, if it is unchanged after ProcShop, no upgrade prompt
		// was opened.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Shop.Get().ProcShop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, Shop.Get().GetLevel(0));
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
	}
}
