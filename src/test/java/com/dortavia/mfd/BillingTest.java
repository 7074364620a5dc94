/*
 * Checks how purchases are handled. A coin pack bought through the shop screen that comes back as
 * not paid shows the error text and leaves the coins at zero. A purchase reported as paid, but
 * whose order is not the merchant's, grants no ELT and saves nothing.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;

import Util.Util;

import com.dortavia.mfd.util.IabResult;
import com.dortavia.mfd.util.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	Device device = new Device();

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void aCoinPackIsNotPaidSoItShowsTheErrorAndGrantsNothing() throws Exception {
		device.startAtTitle();
		device.run("tap 400 300");
		device.run("tap 400 205"); // title menu, Shop
		device.run("tap 130 430"); // coin pack tab
		device.run("tap 341 206"); // 5000 coins
		assertEquals("Buy 5000 coins?", device.dialogMessage());
		device.run("yes");
		assertEquals("Error: Error purchasing: IabResult: Not paid: item_5000 (response: -1005)", device.dialogMessage());
		assertEquals(0, MainActivity.gMain.GetMyCoin());
	}

	@Test
	public void aPaidPurchaseWhoseOrderIsNotTheMerchantsGrantsNothing() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The listener is called directly with result code 0, without the UI. The saved
		// normal_value still being empty shows that no save was written.
		activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "paid"),
				new Purchase("elt_75000", "12999763169054705758.1371079406387615", ""));
		assertEquals(0, MainActivity.gMain.GetMyElt());
		assertEquals("", Util.GetValue(activity, MainActivity.m_szGameName, 0, "normal_value"));
	}
}
