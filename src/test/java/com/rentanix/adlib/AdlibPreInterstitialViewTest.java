/*
 * Builds the pre-interstitial view for a URL and checks that its WebView loaded that URL. It then
 * calls the JavaScript bridge registered as "gotoAds" directly, as the page would, and records
 * each message that reaches the view's handler as "what obj".
 */
package com.rentanix.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdlibPreInterstitialViewTest {

	@Test
	public void loadsItsUrlAndPassesThePageCallsOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> got = new ArrayList<>();
		AdlibManager manager = new AdlibManager();
		AdlibPreInterstitialView view = new AdlibPreInterstitialView(activity, "http://127.0.0.1/ad", 320, 480,
				manager);
		// The handler runs on the main looper, so the messages only arrive when the looper is
		// idled below.
		view.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got.add(msg.what + " " + msg.obj);
			}
		});
		// The view's first child is taken as its WebView.
		WebView web = (WebView) view.getChildAt(0);
		assertEquals("http://127.0.0.1/ad", shadowOf(web).getLastLoadedUrl());

		// Robolectric's shadow returns the object that was added as a JavaScript interface under
		// this name.
		AdlibPreInterstitialView.AndroidBridge page = (AdlibPreInterstitialView.AndroidBridge) shadowOf(web)
				.getJavascriptInterface("gotoAds");
		page.close();
		page.www("http://127.0.0.1/site");
		page.go("http://127.0.0.1/go");
		page.go2("", "http://127.0.0.1/go2", null);
		page.loadingEnd();
		shadowOf(Looper.getMainLooper()).idle();

		// close sends what 10 with no object. www, go and go2 each send what 20 with their URL;
		// for go2 that is the second argument. loadingEnd adds no message.
		assertEquals("[10 null, 20 http://127.0.0.1/site, 20 http://127.0.0.1/go, 20 http://127.0.0.1/go2]", got.toString());
		assertTrue(manager.preInterstitialLoaded);
	}
}
