// Stand-in for the ad SDK's AdlibManager: notes that a pre-interstitial page finished loading.
package com.rentanix.adlib;

public class AdlibManager {

	protected boolean preInterstitialLoaded = false;

	public void onPreInterstitialLoaded() {
		preInterstitialLoaded = true;
	}
}
