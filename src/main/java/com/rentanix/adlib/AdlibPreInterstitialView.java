/*
 * Shows an ad page inside a black, centered LinearLayout that holds one JavaScript-enabled
 * WebView, sized to a given aspect ratio. The page talks back through a bridge registered as
 * "gotoAds". Each bridge call is first posted to a Handler bound to the thread that built the
 * bridge. From there it becomes a Message (what 10, 20, 30, 40 or 50) sent to the Handler stored
 * by setHandler. The one exception is loadingEnd, which calls the manager directly. onShown tells
 * the page it is visible, and detaching from the window destroys the WebView.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdlibPreInterstitialView extends LinearLayout{

    /**
     * Receives the bridge's messages: 10 with no payload, 20/30/40 carrying a URL string as obj,
     * and 50 carrying a JSONObject. It must be set through setHandler before the page calls the
     * bridge.
     */
    private Handler handler;
    /**
     * Set to true on the bridge's thread once the page calls loadingEnd.
     */
    boolean loadingEnded = false;
    boolean shown = false;
    private AdlibManager manager = null;
    /**
     * A weak reference is enough while the WebView is a child, because the layout itself holds it
     * through addView.
     */
    private WeakReference<NonLeakingWebView> webViewRef = null;
    private String url;
    /**
     * width and height are in dp and are passed to the page's setWidthAndHeight; maxHeight is only
     * set by the seven-argument constructor.
     */
    private int width;
    private int height;
    private int maxHeight;

    final class AdlibChromeClient extends WebChromeClient {

    }

    /**
     * Keeps every link navigation inside the same WebView, and cancels any page load that hits an
     * SSL error.
     */
    final class AdlibWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webview, String url){
            webview.loadUrl(url);
            return true;
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    public class AndroidBridge {
        /**
         * A no-argument Handler binds to the looper of the thread constructing the bridge, which
         * is the constructor's thread. Each JavascriptInterface method posts through it because
         * WebView invokes these methods off that thread.
         */
        private final Handler handler = new Handler();

        @JavascriptInterface
        public void onReady() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (webViewRef.get() != null) {
                            // Sends the computed dp size to the page once it reports ready; any
                            // failure here is ignored.
                            webViewRef.get().loadUrl("javascript:setWidthAndHeight(" + width + "," + height + ")");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        @JavascriptInterface
        public void loadingEnd() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    loadingEnded = true;
                    manager.onPreInterstitialLoaded();
                }
            });
        }

        @JavascriptInterface
        public void close() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Close request, forwarded with what 10 and no payload.
                    AdlibPreInterstitialView.this.handler.sendEmptyMessage(10);
                }
            });
        }

        /**
         * www, banner and go behave identically: each forwards the URL as what 20.
         */
        @JavascriptInterface
        public void www(final String url) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 20, url);
                    AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                }
            });
        }

        @JavascriptInterface
        public void banner(final String url) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 20, url);
                    AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                }
            });
        }

        @JavascriptInterface
        public void go(final String url) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 20, url);
                    AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                }
            });
        }

        /**
         * If http is non-empty, fires a request to it and ignores the response. It then forwards
         * url as what 30 when code is exactly "www", and as what 20 otherwise, which includes a
         * null code.
         */
        @JavascriptInterface
        public void go2(final String http, final String url, final String code) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (http != null && !http.equals("")) {
                        Handler handler = new Handler() {
                            @Override
                            public final void handleMessage(Message msg) {
                                int what = msg.what;
                            }
                        };
                        HttpRequester requester = new HttpRequester(handler);
                        requester.request(http, null);
                    }

                    if ("www".equals(code)) {
                        Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 30, url);
                        AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                    } else {
                        Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 20, url);
                        AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                    }
                }
            });
        }

        @JavascriptInterface
        public void go3(final String url) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Message intentMsg = Message.obtain(AdlibPreInterstitialView.this.handler, 40, url);
                    AdlibPreInterstitialView.this.handler.sendMessage(intentMsg);
                }
            });
        }

        /**
         * Packs url and complete into a JSON object, with a null complete stored as an empty
         * string, and forwards it as what 50. If building the JSON throws, nothing is sent.
         */
        @JavascriptInterface
        public void goVideo(final String url, final String complete) {
            handler
                    .post(new Runnable() {
                        @Override
                        public final void run() {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("url", url);
                                if(complete == null) {
                                    json.put("return", "");
                                } else {
                                    json.put("return", complete);
                                }

                                Message msg = Message.obtain(AdlibPreInterstitialView.this.handler, 50, json);
                                AdlibPreInterstitialView.this.handler.sendMessage(msg);
                            } catch (JSONException e) {
                            }
                        }
                    });
        }
    }

    public AdlibPreInterstitialView(Context context) {
        super(context);
    }

	/**
	 * The unused byte parameter only separates this signature from the public one. The context
	 * must be an Activity, because it is cast to read the display size.
	 */
	private AdlibPreInterstitialView(Context context, String url, int w, int h, AdlibManager manager, byte r) {
        super(context, null);

        setBackgroundColor(Color.BLACK);

        this.manager = manager;
        this.url = url;

        // webViewRef is still null here, so this only clears any child views.
        releaseWebView();

        setGravity(Gravity.CENTER);
        Activity parentActivity = (Activity)context;
        Display ds = parentActivity.getWindowManager().getDefaultDisplay();
        // Pixel size of the default display, used as the bounds for the ad.
        int sW = ds.getWidth(), sH = ds.getHeight();
        // fit the w:h ratio into the screen, keeping the full width unless it gets too tall
        int fH = (int) ((float)sW / w * h);

        // Example: a 1080x1920 screen with w=320, h=640 gives fH=2160. That exceeds 1920, so sW
        // becomes 1920/640*320=960 and fH becomes 1920. With h=480 instead, the result is
        // 1080x1620.
        if(fH>sH){
            sW = (int) ((float)sH / h * w);
            fH = sH;
        }
        // At density 3, 1080x1620 px becomes 360x540 dp; these are the values the page receives.
        this.width = pxToDp(sW);
        this.height = pxToDp(fH);
        LayoutParams wl = new LayoutParams(sW, fH);
        this.setLayoutParams(wl);
        webViewRef = new WeakReference<>(new NonLeakingWebView(context));
        webViewRef.get().setBackgroundColor(Color.BLACK);
        webViewRef.get().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewRef.get().setHorizontalScrollBarEnabled(false);
        webViewRef.get().setVerticalScrollBarEnabled(false);
        webViewRef.get().getSettings().setJavaScriptEnabled(true);
        webViewRef.get().setWebViewClient(new AdlibWebViewClient());
        webViewRef.get().setWebChromeClient(new AdlibChromeClient());
        webViewRef.get().addJavascriptInterface(new AndroidBridge(), "gotoAds");
        LayoutParams pl = new LayoutParams(sW, fH);
        webViewRef.get().setLayoutParams(pl);
        webViewRef.get().loadUrl(this.url);
        addView(webViewRef.get());
    }

    public AdlibPreInterstitialView(Context context, String url, int width, int height, AdlibManager manager) {
        this(context, url, width, height, manager, (byte)0);
    }

    /**
     * width and height arrive in dp, and width is kept as given. Height follows the sw:sh ratio
     * but never exceeds the passed height.
     */
    public AdlibPreInterstitialView(Context context, String url, int width, int height, int sw, int sh, AdlibManager manager) {
        super(context);

        this.manager = manager;
        this.url = url;
        this.width = width;
        this.height = height;
        this.maxHeight = height;

        releaseWebView();

        // scale the sw:sh ratio to the given width, capped at the given height
        float wr = (float)width / sw;
        // Example: width 320, sw 640, sh 1000 gives wr=0.5 and fh=500. With a passed height of
        // 250, the height is capped to 250.
        int fh = (int) (wr * sh);
        this.height = fh>maxHeight?maxHeight:fh;

        // Converts the final dp size to pixels for both the layout and the WebView.
        int fW = dpToPx(this.width), fH = dpToPx(this.height);

        LayoutParams wl = new LayoutParams(fW, fH);
        this.setLayoutParams(wl);
        webViewRef = new WeakReference<>(new NonLeakingWebView(context));
        webViewRef.get().setBackgroundColor(Color.BLACK);
        webViewRef.get().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewRef.get().setHorizontalScrollBarEnabled(false);
        webViewRef.get().setVerticalScrollBarEnabled(false);
        webViewRef.get().getSettings().setJavaScriptEnabled(true);
        webViewRef.get().setWebViewClient(new AdlibWebViewClient());
        webViewRef.get().setWebChromeClient(new AdlibChromeClient());
        webViewRef.get().addJavascriptInterface(new AndroidBridge(), "gotoAds");
        LayoutParams pl = new LayoutParams(fW, fH);
        webViewRef.get().setLayoutParams(pl);
        webViewRef.get().loadUrl(this.url);
        addView(webViewRef.get());
    }

    /**
     * Removes and destroys the current WebView and drops the reference. After this, onShown and
     * the bridge's onReady find no WebView and do nothing.
     */
    protected final void releaseWebView(){
        if(webViewRef!=null&&webViewRef.get()!=null){
            this.removeView(webViewRef.get());
            webViewRef.get().destroy();
            webViewRef.clear();
            webViewRef = null;
        }
        // Runs even when there was no WebView, so the layout ends up empty either way.
        removeAllViews();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int pxToDp(int px) {
        // Divides by the display density and truncates toward zero, so 1081 px at density 3 gives
        // 360 dp.
        return (int) (px/Float.valueOf(getResources().getDisplayMetrics().density));
    }

    /**
     * Records visibility and calls the page's shown() function, but only while a WebView is still
     * attached.
     */
    public final void onShown() {
        this.shown = true;
        if(webViewRef!=null&&webViewRef.get()!=null) webViewRef.get().loadUrl("javascript:shown()");
    }

    @Override
    protected void onDetachedFromWindow() {
        // The WebView is destroyed on detach and never rebuilt, so re-attaching this view shows an
        // empty black layout.
        releaseWebView();
        super.onDetachedFromWindow();
    }
}
