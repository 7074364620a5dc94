/*
 * Runs a landscape OpenGL game and routes its touches, saves, dialogs, ads and in-app purchases
 * through shared singletons such as ArixAPI, StageSelect, Map, Shop and Game. onCreate builds
 * gMain before Init, because Init's load methods write coins, levels, units and stages into gMain
 * and those singletons. Saved progress is a comma-separated record per key ("normal_value",
 * "char_value", "stage_value"), passed through XOR2 and stored with Util.SetValue. Other code asks
 * for UI work through the static SendHandler, and MainHandler turns each code into a dialog, a
 * save or a sound option on the UI thread. A real-money buy runs MakeBuyBox, then RequestBuy and
 * launchPurchaseFlow; mPurchaseFinishedListener then credits currency, saves, logs the bill and
 * consumes the purchase.
 */
package com.dortavia.mfd;

import Shop.Shop;

import Util.Util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavia.mfd.http.HttpManager;
import com.dortavia.mfd.util.IabHelper;
import com.dortavia.mfd.util.IabResult;
import com.dortavia.mfd.util.Inventory;
import com.dortavia.mfd.util.Purchase;
import com.rentanix.adlib.AdlibActivity;
import com.rentanix.adlib.AdlibConfig;

public class MainActivity extends AdlibActivity {

	/**
	 * Set in onCreate; GetString, MakeMessageBox and MakeBuyBox resolve resources and build
	 * dialogs through it, so they must not run before onCreate.
	 */
	public static Context mContext;

	/**
	 * Created in onCreate and shared with the GL view and renderer; the purchase listener, shop
	 * dialog and load/save methods read and change its currency fields.
	 */
	public static GameMain gMain;

	private ProgressDialog mProgress;
	private GLView gView;
	private ImageView img;
	private FrameLayout mXarsFL;
	/**
	 * When true, LoadBaseValue replaces both loaded currencies with m_iGIJUN + 500000 after the
	 * saved record is read.
	 */
	boolean m_bFullMoney = false;

	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<Activity>";
	/**
	 * Request code given to launchPurchaseFlow; onActivityResult hands results back to mHelper,
	 * which matches them by this code.
	 */
	static final int RC_REQUEST = 10001;

	/**
	 * Null until onStart or InitBilling creates it, and null again after BillingRelease;
	 * onActivityResult calls it directly, so it must be set before a purchase result returns.
	 */
	IabHelper mHelper = null;

	/**
	 * Country code of the device locale, read in onCreate before initAds; "KR" selects the other
	 * ad key.
	 */
	public static String m_szCountry = "";

	/**
	 * Starting amount of both coins and elt when no "normal_value" record exists, and the base of
	 * the m_bFullMoney amount.
	 */
	public static int m_iGIJUN = 18711895;
	public static String m_szGameName = "MFD";

	public static void DebugLog(String message) {
		Log.v(DEBUG_TAG, DEBUG_TAG2 + message);
	}

	/**
	 * Runs after billing setup succeeds; neither outcome changes any game state.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
			}
		}
	};

	/**
	 * Credits only the eleven listed SKUs: "item_" SKUs add coins and "elt_" SKUs add elt by the
	 * number in the name, and each credit is saved at once. A failed result or failed payload
	 * check only shows a complaint and never consumes the purchase.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
			} else if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
			} else if (purchase.getSku().equals("item_2000") ||
					purchase.getSku().equals("item_5000") ||
					purchase.getSku().equals("item_10000") ||
					purchase.getSku().equals("item_20000") ||
					purchase.getSku().equals("item_50000") ||
					purchase.getSku().equals("elt_1000") ||
					purchase.getSku().equals("elt_3500") ||
					purchase.getSku().equals("elt_6000") ||
					purchase.getSku().equals("elt_13000") ||
					purchase.getSku().equals("elt_42000") ||
					purchase.getSku().equals("elt_75000")) {

				// Crediting and bill logging happen only when the order id's first 20 characters
				// equal this string; substring throws if the id is shorter than 20 characters.
				// Consumption below follows for any listed SKU.
				if (purchase.getOrderId().substring(0, 20).equals("YOUR_MERCHANT_ID")) {
					// Code for the bought pack sent in the bill log, e.g. "elt_6000" gives
					// "B_BE6000" and adds 6000 elt before saving the base record.
					String bCode = "";
					if (purchase.getSku().equals("item_2000")) {
						bCode = "B_BC2000";
						gMain.AddMyCoin(2000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("item_5000")) {
						bCode = "B_BC5000";
						gMain.AddMyCoin(5000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("item_10000")) {
						bCode = "B_BC10000";
						gMain.AddMyCoin(10000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("item_20000")) {
						bCode = "B_BC20000";
						gMain.AddMyCoin(20000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("item_50000")) {
						bCode = "B_BC50000";
						gMain.AddMyCoin(50000);
						SaveBaseValue();
					}

					if (purchase.getSku().equals("elt_1000")) {
						bCode = "B_BE1000";
						gMain.AddMyElt(1000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("elt_3500")) {
						bCode = "B_BE3500";
						gMain.AddMyElt(3500);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("elt_6000")) {
						bCode = "B_BE6000";
						gMain.AddMyElt(6000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("elt_13000")) {
						bCode = "B_BE13000";
						gMain.AddMyElt(13000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("elt_42000")) {
						bCode = "B_BE42000";
						gMain.AddMyElt(42000);
						SaveBaseValue();
					}
					if (purchase.getSku().equals("elt_75000")) {
						bCode = "B_BE75000";
						gMain.AddMyElt(75000);
						SaveBaseValue();
					}
					// Reports the game name, order id, pack code and the phone number held by
					// FileIO once the currency has been credited and saved.
					HttpManager.GetInstance().AddLogBill(m_szGameName, purchase.getOrderId(), bCode,
							FileIO.Get().m_szPhoneNum);
				}
				// Consuming the purchase lets the same consumable SKU be bought again; the result
				// arrives in mConsumeFinishedListener.
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}

		}
	};

	/**
	 * Only a failed consume is reported to the user; success needs no further action because the
	 * currency was credited before the consume call.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
			} else {
				complain("Error while consuming: " + result);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window flags and the no-title feature are set before setContentView, as Android requires
		// requestWindowFeature to run before content is added.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mContext = this;
		// A spinner that cannot be cancelled; MainHandler shows it on code -1 and dismisses it on
		// code 0.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage(GetString(R.string.process));
		mProgress.setIndeterminate(true);
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgress.setCancelable(false);
		m_szCountry = MainActivity.this.getResources().getConfiguration().locale.getCountry();

		// Sets an 800x480 virtual screen; the real pixel size stored next lets SetScale derive
		// AppScalePx/AppScalePy, which KeyEvent uses to map touches into that space.
		ArixAPI.Get().CreateAPP(800, 480, this, GetString(R.string.app_name));

		DisplayMetrics metrics = new DisplayMetrics();
		super.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ArixAPI.Get().PhoneSizX = metrics.widthPixels;
		ArixAPI.Get().PhoneSizY = metrics.heightPixels;

		// Created on the UI thread, so its no-argument constructor binds it to that thread's
		// looper and SendHandler calls from the game thread are run on the UI thread.
		handler = new MainHandler();

		ArixAPI.Get().SetScale();

		// Must exist before Init, whose load methods write straight into gMain's coin and elt
		// fields.
		gMain = new GameMain(this);
		gView = new GLView(this, gMain);
		gView.setRenderer(new SurfaceClass(gMain));

		setContentView(R.layout.activity_main);

		Init();

		initAds();

		// The GL view is placed in surfaceLayout, text overlays go to textLayout, and ads are
		// shown in the ads container.
		FrameLayout mLayout = (FrameLayout) findViewById(R.id.surfaceLayout);
		mLayout.addView(gView);
		TextDraw.setContext(this, (RelativeLayout) findViewById(R.id.textLayout));
		this.setAdsContainer(R.id.ads);

	}

	/**
	 * Formats the resource text with no arguments, so a "%" sequence in the resource is
	 * interpreted as a format specifier.
	 */
	public static String GetString(int iValue) {
		Resources res = mContext.getResources();
		return String.format(res.getString(iValue));
	}

	/**
	 * "Yes" saves the base and character records, releases Rsc and ends the process with
	 * System.exit; "No" only closes the dialog.
	 */
	public void onBackPressed() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setMessage("Game Exit?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						SaveBaseValue();
						SaveCharValue();
						Rsc.Get().Release();
						dialog.cancel();
						System.exit(0);
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = ab.create();

		alert.setIcon(R.drawable.ic_launcher);

		alert.show();
	}

	public void onClick(View v) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Billing is set up once per helper: later onStart calls skip this while mHelper is
		// non-null, even if the earlier setup failed.
		if (mHelper == null) {
			String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";

			if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
				throw new RuntimeException(
						"Please put your app's public key in MainActivity.java. See README.");
			}
			if (getPackageName().startsWith("com.dortavia.mfd")) {
			}

			mHelper = new IabHelper(this, base64EncodedPublicKey);
			mHelper.enableDebugLogging(true);

			// Setup is asynchronous; the inventory query is sent only after a successful setup,
			// and a failure just shows a complaint.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						complain("Problem setting up in-app billing: " + result);
						return;
					}

					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// BillingRelease disposes the helper only when gMain.GameType is GOOGLE.
		BillingRelease();
	}

	/**
	 * Assigned in onCreate; SendHandler needs it, so no code may send before onCreate has run.
	 */
	static MainHandler handler;

	/**
	 * An empty string sends a message with a null obj; any other string travels as obj. For
	 * example, SendHandler(16, "char_value") makes MainHandler call SaveCharValue on the UI
	 * thread.
	 */
	public static void SendHandler(int iwhat, String msg) {
		if (msg == "") {
			handler.sendEmptyMessage(iwhat);
		} else {
			handler.sendMessage(handler.obtainMessage(iwhat, msg));
		}
	}

	/**
	 * Codes: -1 shows the progress spinner, 0 hides it, 1 shows a notice, 2 opens the shop buy
	 * box, 16 saves a record, 17 and 18 store the music and sound options.
	 */
	class MainHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1: {
				// A null text, as sent by SendHandler(-1, ""), falls back to the default
				// processing string.
				String szTemp = (String) msg.obj;
				mProgress.setMessage(szTemp);
				if (szTemp == null) {
					mProgress.setMessage(GetString(R.string.process));
				}
				mProgress.show();
			}
				break;
			case 0:
				mProgress.dismiss();
				break;
			case 1:
				MakeMessageBox((String) msg.obj);
				break;
			case 2:
				MakeBuyBox((String) msg.obj);
				break;
			case 16: {
				// Chooses the record by key and ignores unknown keys; obj must be non-null,
				// because SendHandler(16, "") leaves it null and this equals call would throw.
				if (msg.obj.equals("normal_value")) {
					SaveBaseValue();
				}
				if (msg.obj.equals("char_value")) {
					SaveCharValue();
				}
				if (msg.obj.equals("stage_value")) {
					SaveStageValue();
				}
			}
				break;
			case 17: {
				String szOption = (String) msg.obj;
				// Stores the option string that Init reads on the next start to set music and
				// sound.
				Util.SetValue(getApplicationContext(), m_szGameName, 0, "music", szOption);
			}
				break;
			case 18: {
				String szOption = (String) msg.obj;
				Util.SetValue(getApplicationContext(), m_szGameName, 0, "sound", szOption);
			}
				break;
			}

			super.handleMessage(msg);
		}
	}

	/**
	 * A notice the user cannot cancel; the close button has no action beyond dismissing it.
	 */
	void MakeMessageBox(String szMsg) {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(mContext);
		alertDlg.setTitle(GetString(R.string.notice));
		alertDlg.setMessage(szMsg);
		alertDlg.setCancelable(false);
		alertDlg.setPositiveButton(GetString(R.string.close), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDlg.show();
	}

	/**
	 * Copies touches into ArixAPI slots for pointer ids 0 and 1 only, scaling each coordinate into
	 * the 800x480 virtual space, and drives the drag-scrolling of the current screen.
	 */
	void KeyEvent(MotionEvent event) {
		int actionEvent = event.getAction() & MotionEvent.ACTION_MASK;
		event.getPointerCount();

		// For pointer down and up events the index of the changed pointer is packed in the action
		// bits, e.g. action 0x0106 gives index 1 with ACTION_POINTER_UP.
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
				>> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int pointerId = event.getPointerId(pointerIndex);

		switch (actionEvent) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_POINTER_DOWN: {
			int pointerCount1 = event.getPointerCount();
			// Move events carry every pointer, so all of them are refreshed rather than only the
			// one named in the action.
			for (int i = 0; i < pointerCount1; ++i) {
				pointerIndex = i;
				pointerId = event.getPointerId(pointerIndex);
				if (pointerId >= 0 && pointerId <= 1) {
					ArixAPI.Get().SetMouseX(pointerId, event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);
					ArixAPI.Get().SetMouseY(pointerId, event.getY(pointerIndex) * ArixAPI.Get().AppScalePy);
					ArixAPI.Get().SetMouseButtonDown(pointerId, true);

					ArixAPI.Get().nowTouch = true;
					ArixAPI.Get().nowTouchX = ArixAPI.Get().m_MouX[pointerIndex];
					ArixAPI.Get().nowTouchY = ArixAPI.Get().m_MouY[pointerIndex];
					ArixAPI.Get().nowTouchIndex = pointerIndex;

					// stage select screen: drag the map view
					if (gMain.GameMode == AEConst.GAMESTATE_STAGE_SELECT) {
						// Keeps the finger's offset from the map: with m_iDragX 300 and a touch at
						// x 500, initx is 200; moving to x 540 sets m_iDragX to 340.
						if (actionEvent == MotionEvent.ACTION_DOWN) {
							StageSelect.Get().initx = (int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx
									- StageSelect.Get().m_iDragX);
							StageSelect.Get().inity = (int) (event.getY(pointerIndex) * ArixAPI.Get().AppScalePy
									- StageSelect.Get().m_iDragY);
						}

						if (actionEvent == MotionEvent.ACTION_MOVE) {
							StageSelect.Get().m_iDragX = (int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx)
									- StageSelect.Get().initx;
							StageSelect.Get().m_iDragY = (int) (event.getY(pointerIndex) * ArixAPI.Get().AppScalePy)
									- StageSelect.Get().inity;

							// Clamps the stage map position to 172..628 horizontally and 155..325
							// vertically.
							if (StageSelect.Get().m_iDragX < 172) {
								StageSelect.Get().m_iDragX = 172;
							}
							if (StageSelect.Get().m_iDragX > 628) {
								StageSelect.Get().m_iDragX = 628;
							}
							if (StageSelect.Get().m_iDragY < 155) {
								StageSelect.Get().m_iDragY = 155;
							}
							if (StageSelect.Get().m_iDragY > 325) {
								StageSelect.Get().m_iDragY = 325;
							}
						}
					}

					// in-game: scroll the battlefield horizontally
					if (gMain.GameMode == AEConst.GAMESTATE_GAME && Game.Get().m_iGameOver == 0) {
						// Scrolls against the finger: with m_iDragX 100 and a touch at x 400,
						// initx is 500; moving the finger to 350 sets m_iDragX to 150.
						if (actionEvent == MotionEvent.ACTION_DOWN) {
							Map.Get().initx = Map.Get().m_iDragX +
									(int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);
						}

						if (actionEvent == MotionEvent.ACTION_MOVE) {
							Map.Get().m_iDragX = Map.Get().initx
									- (int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);

							if (Map.Get().m_iDragX < 0) {
								Map.Get().m_iDragX = 0;
							}
							// Keeps an 800-wide view inside the map, so the drag lies in
							// 0..MAX_X-800.
							if (Map.Get().m_iDragX > Map.Get().MAX_X - 800) {
								Map.Get().m_iDragX = Map.Get().MAX_X - 800;
							}

						}
					}

					// organise: scroll the owned units horizontally
					if (gMain.GameMode == AEConst.GAMESTATE_ORGANIZED) {
						// Same finger-opposed scrolling as the battlefield, applied to the Shop
						// list's offset.
						if (actionEvent == MotionEvent.ACTION_DOWN) {
							Shop.Get().initx = Shop.Get().m_iDragX
									+ (int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);
						}

						if (actionEvent == MotionEvent.ACTION_MOVE) {
							Shop.Get().m_iDragX = Shop.Get().initx
									- (int) (event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);

							// Limits the offset to plus or minus a third of the organized width,
							// e.g. a width of 900 gives -300..300.
							if (Shop.Get().m_iDragX < -(Shop.Get().GetOrganizedWidth() / 3)) {
								Shop.Get().m_iDragX = -(Shop.Get().GetOrganizedWidth() / 3);
							}
							if (Shop.Get().m_iDragX > Shop.Get().GetOrganizedWidth() / 3) {
								Shop.Get().m_iDragX = Shop.Get().GetOrganizedWidth() / 3;
							}
						}
					}

				}
			}
		}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Uses the pointer taken from the action bits, which is index 0 for a single-finger
			// ACTION_UP.
			if (pointerId >= 0 && pointerId <= 1) {
				ArixAPI.Get().SetMouseX(pointerId, event.getX(pointerIndex) * ArixAPI.Get().AppScalePx);
				ArixAPI.Get().SetMouseY(pointerId, event.getY(pointerIndex) * ArixAPI.Get().AppScalePy);
				ArixAPI.Get().SetMouseButtonUp(pointerId, true);
				ArixAPI.Get().SetMouseButtonDown(pointerId, false);

				ArixAPI.Get().nowTouch = false;
				ArixAPI.Get().nowClick = true;
				ArixAPI.Get().nowClickX = ArixAPI.Get().m_MouX[pointerIndex];
				ArixAPI.Get().nowClickY = ArixAPI.Get().m_MouY[pointerIndex];
				ArixAPI.Get().nowClickIndex = pointerIndex;
				// The previous release time is kept, so the gap between the last two releases can
				// be read from nowClickTime and nowClickTimeBefore.
				ArixAPI.Get().nowClickTimeBefore = ArixAPI.Get().nowClickTime;
				ArixAPI.Get().nowClickTime = System.currentTimeMillis();
			}
			break;
		}
	}

	/**
	 * Every touch is marked as handled, so no other view or default handling receives it.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		KeyEvent(event);
		return true;
	}

	protected void initAds() {

		// Binds the two ad platform names to their view classes before the key is set.
		AdlibConfig.getInstance().bindPlatform("ADMOB", "com.dortavia.mfd.ads.SubAdlibAdViewAdmob");
		AdlibConfig.getInstance().bindPlatform("CAULY", "com.dortavia.mfd.ads.SubAdlibAdViewCauly");

		if (m_szCountry.equals("KR")) {
			AdlibConfig.getInstance().setAdlibKey("YOUR_ADLIB_KEY_KR");
		} else {
			AdlibConfig.getInstance().setAdlibKey("YOUR_ADLIB_KEY");
		}
	}

	void Init() {
		LoadBaseValue();
		LoadCharValue();
		LoadStageValue();

		// A stored "on" or "off" is used as it stands; any other value, such as none on first run,
		// is written back as "on".
		if (Util.GetValue(getApplicationContext(), m_szGameName, 0, "music").equals("on")) {
			MusicPlayer.getInstance().g_iBGM = 1;
		} else if (Util.GetValue(getApplicationContext(), m_szGameName, 0, "music").equals("off")) {
			MusicPlayer.getInstance().g_iBGM = 0;
		} else {
			Util.SetValue(getApplicationContext(), m_szGameName, 0, "music", "on");
			MusicPlayer.getInstance().g_iBGM = 1;
		}

		if (Util.GetValue(getApplicationContext(), m_szGameName, 0, "sound").equals("on")) {
			SoundManager.getInstance().g_iSOUNDFLAG = 1;
		} else if (Util.GetValue(getApplicationContext(), m_szGameName, 0, "sound").equals("off")) {
			SoundManager.getInstance().g_iSOUNDFLAG = 0;
		} else {
			SoundManager.getInstance().g_iSOUNDFLAG = 1;
			Util.SetValue(getApplicationContext(), m_szGameName, 0, "sound", "on");
		}

		// Silent or vibrate ringer mode mutes sound and music for this session only, leaving the
		// stored options unchanged.
		AudioManager clsAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		switch (clsAudioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			SoundManager.getInstance().g_iSOUNDFLAG = 0;
			MusicPlayer.getInstance().g_iBGM = 0;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			SoundManager.getInstance().g_iSOUNDFLAG = 0;
			MusicPlayer.getInstance().g_iBGM = 0;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			break;
		}
	}

	void LoadBaseValue() {
		String m_szTemp = Util.GetValue(getApplicationContext(), m_szGameName, 0, "normal_value");

		// Without a saved record both currencies start at m_iGIJUN, every level at 0, and only
		// slot 0 holds unit 0 while slots 1 to 4 hold -1.
		if (m_szTemp.equals("")) {
			gMain.m_iMyCoin = m_iGIJUN;
			gMain.m_iMyElt = m_iGIJUN;
			Game.Get().m_iRegenLevel = 0;
			Game.Get().m_iBaseLevel = 0;
			Game.Get().m_iCoinLevel = 0;
			Game.Get().m_iAddEnCoinLevel = 0;
			Game.Get().m_iSlot[0] = 0;
			Game.Get().m_iSlot[1] = -1;
			Game.Get().m_iSlot[2] = -1;
			Game.Get().m_iSlot[3] = -1;
			Game.Get().m_iSlot[4] = -1;
		} else {
			// Expects twelve fields in the same order SaveBaseValue writes them; with another
			// header the fields keep their current values, and a short or non-numeric record
			// throws.
			String[] szValue = XOR2(m_szTemp).split(",");
			if (szValue[0].equals("Normal_Value")) {
				gMain.m_iMyCoin = Integer.parseInt(szValue[1]);
				gMain.m_iMyElt = Integer.parseInt(szValue[2]);
				Game.Get().m_iRegenLevel = Integer.parseInt(szValue[3]);
				Game.Get().m_iBaseLevel = Integer.parseInt(szValue[4]);
				Game.Get().m_iCoinLevel = Integer.parseInt(szValue[5]);
				Game.Get().m_iAddEnCoinLevel = Integer.parseInt(szValue[6]);
				Game.Get().m_iSlot[0] = Integer.parseInt(szValue[7]);
				Game.Get().m_iSlot[1] = Integer.parseInt(szValue[8]);
				Game.Get().m_iSlot[2] = Integer.parseInt(szValue[9]);
				Game.Get().m_iSlot[3] = Integer.parseInt(szValue[10]);
				Game.Get().m_iSlot[4] = Integer.parseInt(szValue[11]);
			}
		}

		if (m_bFullMoney) {
			gMain.m_iMyCoin = m_iGIJUN + 500000;
			gMain.m_iMyElt = m_iGIJUN + 500000;
		}
	}

	void SaveBaseValue() {
		// Produces, for example, "Normal_Value,100,50,0,0,0,0,0,-1,-1,-1,-1" before XOR2 is
		// applied.
		String m_szTemp = "Normal_Value" + "," + gMain.m_iMyCoin + "," + gMain.m_iMyElt + "," + Game.Get().m_iRegenLevel
				+ "," + Game.Get().m_iBaseLevel + "," + Game.Get().m_iCoinLevel + ","
				+ Game.Get().m_iAddEnCoinLevel + "," + Game.Get().m_iSlot[0] + "," + Game.Get().m_iSlot[1] + ","
				+ Game.Get().m_iSlot[2] + "," + Game.Get().m_iSlot[3] + "," + Game.Get().m_iSlot[4];

		m_szTemp = XOR2(m_szTemp);
		Util.SetValue(getApplicationContext(), m_szGameName, 0, "normal_value", m_szTemp);
	}

	void LoadCharValue() {
		// The shop list is cleared first, so loading rebuilds it instead of appending to it.
		Shop.Get().Release();
		String m_szTemp = Util.GetValue(getApplicationContext(), m_szGameName, 0, "char_value");
		if (m_szTemp.equals("")) {
			// First-run list: the first nine units are priced in coins and the last nine in elt,
			// and only unit 0 starts owned at level 0 while the rest are at -1.
			Shop.Get().AddChar(0, 0, 1000, 0);
			Shop.Get().AddChar(3, -1, 1500, 0);
			Shop.Get().AddChar(7, -1, 2000, 0);
			Shop.Get().AddChar(9, -1, 2500, 0);

			Shop.Get().AddChar(19, -1, 3000, 0);
			Shop.Get().AddChar(20, -1, 4000, 0);
			Shop.Get().AddChar(22, -1, 5000, 0);
			Shop.Get().AddChar(23, -1, 10000, 0);

			Shop.Get().AddChar(28, -1, 15000, 0);
			Shop.Get().AddChar(29, -1, 0, 2500);
			Shop.Get().AddChar(30, -1, 0, 3500);
			Shop.Get().AddChar(31, -1, 0, 4000);

			Shop.Get().AddChar(36, -1, 0, 7000);
			Shop.Get().AddChar(37, -1, 0, 10000);
			Shop.Get().AddChar(34, -1, 0, 14000);
			Shop.Get().AddChar(33, -1, 0, 15000);
			Shop.Get().AddChar(32, -1, 0, 25000);
			Shop.Get().AddChar(38, -1, 0, 25000);

		} else {
			// Record layout: header, unit count, then four fields per unit (number, level, coin
			// price, elt price), e.g. "Char_Value,1,0,0,1000,0,".
			String[] szValue = XOR2(m_szTemp).split(",");
			int icount = 0;
			if (szValue[0].equals("Char_Value")) {
				int charNo = 0;
				int lv = 0;
				int icoin = 0;
				int ielt = 0;
				icount = Integer.parseInt(szValue[1]);

				int icnt = 2;
				// Reads exactly as many four-field groups as the stored count; a count larger than
				// the groups present throws.
				for (int ii = 0; ii < icount; ++ii) {
					charNo = Integer.parseInt(szValue[icnt]);
					icnt++;
					lv = Integer.parseInt(szValue[icnt]);
					icnt++;
					icoin = Integer.parseInt(szValue[icnt]);
					icnt++;
					ielt = Integer.parseInt(szValue[icnt]);
					icnt++;
					Shop.Get().AddChar(charNo, lv, icoin, ielt);

				}
			}
		}
	}

	void SaveCharValue() {
		int icount = Shop.Get().GetSize();
		String m_szTemp = "Char_Value" + "," + icount + ",";

		int iCharNo = 0;
		for (int ii = 0; ii < icount; ++ii) {
			iCharNo = Shop.Get().GetType(ii);
			if (iCharNo > -1) {
				// Level and prices are looked up by unit number, not by list position; the
				// trailing comma leaves an empty last field that split drops.
				m_szTemp += iCharNo + "," + Shop.Get().GetLevel(iCharNo) + "," + Shop.Get().GetCoin(iCharNo) + ","
						+ Shop.Get().GetElt(iCharNo) + ",";
			}
		}

		m_szTemp = XOR2(m_szTemp);
		Util.SetValue(getApplicationContext(), m_szGameName, 0, "char_value", m_szTemp);
	}

	void LoadStageValue() {
		String m_szTemp = Util.GetValue(getApplicationContext(), m_szGameName, 0, "stage_value");

		// With no record the stage starts at 0 with m_iStageClear 1.
		if (m_szTemp.equals("")) {
			StageSelect.Get().m_iStage = 0;
			StageSelect.Get().m_iStageClear = 1;
		} else {
			String[] szValue = XOR2(m_szTemp).split(",");

			if (szValue[0].equals("Stage_Value")) {
				StageSelect.Get().m_iStage = Integer.parseInt(szValue[1]);
				StageSelect.Get().m_iStageClear = Integer.parseInt(szValue[2]);
			}
		}
	}

	void SaveStageValue() {
		// Produces, for example, "Stage_Value,3,4" before XOR2 is applied.
		String m_szTemp = "Stage_Value" + "," + StageSelect.Get().m_iStage + "," + StageSelect.Get().m_iStageClear;
		m_szTemp = XOR2(m_szTemp);
		Util.SetValue(getApplicationContext(), m_szGameName, 0, "stage_value", m_szTemp);
	}

	// XORs the bytes with a repeating key; applying it twice restores the input
	public String XOR2(String code) {
		byte codeKey[] = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		byte[] bs = new byte[code.getBytes().length];
		int v = 0;
		int j = 0;
		byte[] codeChar = code.getBytes();
		for (int i = 0; i < code.getBytes().length; i++) {
			v = codeKey[j];
			codeChar[i] ^= v;
			j++;
			if (j >= codeKey.length)
				j = 0;
		}
		String result = new String(codeChar);
		return result;
	}

	/**
	 * The Buy button acts on Shop's current tab and selection; saves are queued through
	 * SendHandler, so they run after this click handler returns.
	 */
	void MakeBuyBox(String szMsg) {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(mContext);
		alertDlg.setTitle(GetString(R.string.shop));
		alertDlg.setMessage(szMsg);
		alertDlg.setCancelable(false);
		alertDlg.setPositiveButton(GetString(R.string.buy), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (Shop.Get().m_iTap == Shop.TAP_CHAR) {
					int ilv = Shop.Get().GetLevel(Shop.Get().m_iSelectChar);
					// Level -1 means the unit is not owned: buying costs its coin price and sets
					// level 0; an owned unit is upgraded at AEConst.m_iUpgradeCoin[unit][level].
					if (ilv == -1) {
						int imycoin = gMain.GetMyCoin();
						int ipricecoin = Shop.Get().GetCoin(Shop.Get().m_iSelectChar);
						if (imycoin >= ipricecoin) {
							gMain.AddMyCoin(-ipricecoin);
							Shop.Get().SetChar(Shop.Get().m_iSelectChar, 0);
							SendHandler(16, "normal_value");
							SendHandler(16, "char_value");
						} else {
							MakeMessageBox(GetString(R.string.notcoin));
						}
					} else {
						int imycoin = gMain.GetMyCoin();
						int ipricecoin = AEConst.m_iUpgradeCoin[Shop.Get().m_iSelectChar][ilv];
						if (imycoin >= ipricecoin) {
							gMain.AddMyCoin(-ipricecoin);
							Shop.Get().AddLevel(Shop.Get().m_iSelectChar);
							SendHandler(16, "normal_value");
							SendHandler(16, "char_value");
						} else {
							MakeMessageBox(GetString(R.string.notcoin));
						}
					}
				} else if (Shop.Get().m_iTap == Shop.TAP_ELTCHAR) {
					int ilv = Shop.Get().GetLevel(Shop.Get().m_iSelectChar);
					// An elt unit is bought with its elt price, but an owned one is upgraded with
					// coins from the same upgrade table.
					if (ilv == -1) {
						int imycoin = gMain.GetMyElt();
						int ipricecoin = Shop.Get().GetElt(Shop.Get().m_iSelectChar);
						if (imycoin >= ipricecoin) {
							gMain.AddMyElt(-ipricecoin);
							Shop.Get().SetChar(Shop.Get().m_iSelectChar, 0);
							SendHandler(16, "normal_value");
							SendHandler(16, "char_value");
						} else {
							MakeMessageBox(GetString(R.string.notelt));
						}
					} else {
						int imycoin = gMain.GetMyCoin();
						int ipricecoin = AEConst.m_iUpgradeCoin[Shop.Get().m_iSelectChar][ilv];
						if (imycoin >= ipricecoin) {
							gMain.AddMyCoin(-ipricecoin);
							Shop.Get().AddLevel(Shop.Get().m_iSelectChar);
							SendHandler(16, "normal_value");
							SendHandler(16, "char_value");
						} else {
							MakeMessageBox(GetString(R.string.notcoin));
						}
					}
				} else if (Shop.Get().m_iTap == Shop.TAP_COIN || Shop.Get().m_iTap == Shop.TAP_ELT) {
					// Coin and elt packs cost real money, so they go to the billing flow instead
					// of being handled here.
					RequestBuy();
				} else if (Shop.Get().m_iTap == Shop.TAP_ITEM) {
					// Selections 0 to 3 raise the coin, base, regen and enemy-kill coin levels;
					// each level is capped, 17 for coins and 9 for the others.
					if (Shop.Get().m_iSelectChar == 0) {
						int ilv = Game.Get().m_iCoinLevel;
						// At level 16 a purchase raises the level to 17, and further presses do
						// nothing, with no message shown.
						if (ilv < 17) {
							int imycoin = gMain.GetMyCoin();
							int ipricecoin = AEConst.m_iCoinUpPrice[ilv];
							if (imycoin >= ipricecoin) {
								gMain.AddMyCoin(-ipricecoin);
								++Game.Get().m_iCoinLevel;
								SendHandler(16, "normal_value");
							} else {
								MakeMessageBox(GetString(R.string.notcoin));
							}
						}
					}

					if (Shop.Get().m_iSelectChar == 1) {
						int ilv = Game.Get().m_iBaseLevel;
						if (ilv < 9) {
							int imycoin = gMain.GetMyCoin();
							int ipricecoin = AEConst.m_iBaseUpPrice[ilv];
							if (imycoin >= ipricecoin) {
								gMain.AddMyCoin(-ipricecoin);
								++Game.Get().m_iBaseLevel;
								SendHandler(16, "normal_value");
							} else {
								MakeMessageBox(GetString(R.string.notcoin));
							}
						}
					}

					if (Shop.Get().m_iSelectChar == 2) {
						int ilv = Game.Get().m_iRegenLevel;
						if (ilv < 9) {
							int imycoin = gMain.GetMyCoin();
							int ipricecoin = AEConst.m_iRegenUpPrice[ilv];
							if (imycoin >= ipricecoin) {
								gMain.AddMyCoin(-ipricecoin);
								++Game.Get().m_iRegenLevel;
								SendHandler(16, "normal_value");
							} else {
								MakeMessageBox(GetString(R.string.notcoin));
							}
						}
					}

					if (Shop.Get().m_iSelectChar == 3) {
						int ilv = Game.Get().m_iAddEnCoinLevel;
						if (ilv < 9) {
							int imycoin = gMain.GetMyCoin();
							int ipricecoin = AEConst.m_iEnKillUpPrice[ilv];
							if (imycoin >= ipricecoin) {
								gMain.AddMyCoin(-ipricecoin);
								++Game.Get().m_iAddEnCoinLevel;
								SendHandler(16, "normal_value");
							} else {
								MakeMessageBox(GetString(R.string.notcoin));
							}
						}
					}

				}
			}
		});
		// A null listener makes Cancel only dismiss the dialog.
		alertDlg.setNegativeButton(GetString(R.string.cancel), null);
		alertDlg.show();
	}

	/**
	 * Same setup as in onStart, done only when gMain.GameType is GOOGLE; the null check keeps a
	 * second helper from being created.
	 */
	void InitBilling() {
		if (gMain.GameType == GameMain.GOOGLE) {
			if (mHelper == null) {
				String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";

				if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
					throw new RuntimeException(
							"Please put your app's public key in MainActivity.java. See README.");
				}
				if (getPackageName().startsWith("com.dortavia.mfd")) {
				}

				mHelper = new IabHelper(this, base64EncodedPublicKey);
				mHelper.enableDebugLogging(true);

				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						if (!result.isSuccess()) {
							complain("Problem setting up in-app billing: " + result);
							return;
						}

						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				});
			}
		}
	}

	public void BillingRelease() {
		if (gMain.GameType == GameMain.GOOGLE) {
			if (mHelper != null)
				mHelper.dispose();
			// mHelper is cleared after disposal, so a later InitBilling or onStart builds a new
			// helper.
			mHelper = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed to the helper only when gMain.GameType is GOOGLE; when the helper
		// does not claim the result, it goes to the superclass.
		if (gMain.GameType == GameMain.GOOGLE) {
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	/**
	 * Starts the purchase of Shop.m_szCashItem as an "inapp" item with an empty payload; a
	 * NullPointerException or IllegalStateException raised by the call is caught and the purchase
	 * simply does not start.
	 */
	void RequestBuy() {
		if (gMain.GameType == GameMain.GOOGLE) {
			try {
				String payload = "";
				mHelper.launchPurchaseFlow(this, Shop.Get().m_szCashItem, "inapp",
						RC_REQUEST, mPurchaseFinishedListener, payload);
			} catch (NullPointerException e) {

			} catch (IllegalStateException e) {

			}
		}
	}
	boolean verifyDeveloperPayload(Purchase purchase) {
		String payload = purchase.getDeveloperPayload();
		return true;
	}
	/**
	 * Prefixes "Error: " and shows it in a dialog whose OK button only dismisses it.
	 */
	void complain(String message) {
		alert("Error: " + message);
	}
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}
}
