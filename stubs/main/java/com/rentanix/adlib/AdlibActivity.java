// Stand-in for the ad SDK's AdlibActivity: an Activity that keeps the view given as the ads
// container. No ad network is reached and no ad is shown.
package com.rentanix.adlib;

import android.app.Activity;
import android.view.View;

public class AdlibActivity extends Activity {

	protected View adsContainer;

	public void setAdsContainer(int id) {
		adsContainer = findViewById(id);
	}
}
