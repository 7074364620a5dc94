// Stand-in for the ad SDK's NonLeakingWebView: a plain WebView.
package com.rentanix.adlib;

import android.content.Context;
import android.webkit.WebView;

public class NonLeakingWebView extends WebView {

	public NonLeakingWebView(Context context) {
		super(context);
	}
}
