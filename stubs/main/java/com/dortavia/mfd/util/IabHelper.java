// Stand-in for in-app billing's IabHelper. No store is reached: setup succeeds, the inventory is
// empty, and every purchase comes back unpaid through the purchase listener with a failure result.
package com.dortavia.mfd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private boolean setupDone = false;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		setupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		checkSetupDone();
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory());
	}

	public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		checkSetupDone();
		// The real helper opens the store's purchase screen and reports later; this stub calls the
		// listener at once with a cancelled result and no purchase.
		listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Not paid: " + sku), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The real helper returns true for its own request code; this stub always returns false.
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		checkSetupDone();
		listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku "
				+ purchase.getSku()));
	}

	public void dispose() {
		setupDone = false;
	}

	private void checkSetupDone() {
		if (!setupDone) {
			throw new IllegalStateException("IAB helper is not set up.");
		}
	}
}
