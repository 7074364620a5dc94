// Stand-in for the phone and its GL driver, with Robolectric as the host: builds MainActivity on an
// 800x480 landscape screen, gives MediaPlayer media info, calls the renderer that the activity gave
// its GLView (with a GL10 that draws nothing) about 60 times a second while idling the main looper,
// and plays a text script, one command a line:
//   tap X Y | drag X1 Y1 X2 Y2 | wait MS | back | yes | no
// (yes/no press the positive/negative button of the dialog on screen; yes falls back to its neutral
// button). After each line it prints what the screen shows. Run: mvn test -Dtest=Device -Dscript=FILE
package com.dortavia.mfd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Device {

	/** A GL10 that draws nothing: every call returns its type's zero. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				Class<?> t = method.getReturnType();
				if (t == boolean.class) return Boolean.FALSE;
				if (t == int.class) return Integer.valueOf(0);
				return t == float.class ? (Object) Float.valueOf(0f) : null;
			});

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public GLSurfaceView.Renderer renderer;
	private volatile Throwable gameThreadError;

	/** Builds the activity and brings its surface up. */
	public MainActivity start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> gameThreadError = e);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		FrameLayout surface = activity.findViewById(R.id.surfaceLayout);
		Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
		field.setAccessible(true);
		renderer = (GLSurfaceView.Renderer) field.get(surface.getChildAt(0));
		renderer.onSurfaceCreated(GL, null);
		renderer.onSurfaceChanged(GL, 800, 480);
		return activity;
	}

	/** Builds the activity and waits for the title screen. */
	public void startAtTitle() throws Exception {
		start();
		if (!waitMode(50, 30000)) {
			throw new AssertionError("no title: " + status());
		}
	}

	/** Starts at the title and goes through its menu's Start to the world map. */
	public void startAtWorldMap() throws Exception {
		startAtTitle();
		tap(400, 300);
		tap(400, 135);
		if (!waitMode(70, 10000)) {
			throw new AssertionError("no world map: " + status());
		}
	}

	/** Draws frames and idles the main looper for about ms milliseconds of real time. */
	public void waitMs(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			renderer.onDrawFrame(GL);
			shadowOf(Looper.getMainLooper()).idle();
			if (gameThreadError != null) {
				throw new AssertionError("game thread died", gameThreadError);
			}
			Thread.sleep(16);
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * Runs read between two updates: the game's update thread ends after its current pass and
	 * starts again afterwards, so the game's lists and fields hold still while read runs.
	 */
	public <T> T betweenUpdates(Supplier<T> read) throws Exception {
		SurfaceClass surface = (SurfaceClass) renderer;
		SurfaceClass.canRun = false;
		surface.mThread.join();
		try {
			return read.get();
		} finally {
			SurfaceClass.canRun = true;
			surface.mThread = surface.new GameThread();
			surface.mThread.start();
		}
	}

	/** Polls done between updates until it holds, at most ms milliseconds; returns its last value. */
	public boolean until(Supplier<Boolean> done, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		boolean now;
		while (!(now = betweenUpdates(done)) && System.currentTimeMillis() < end) {
			waitMs(50);
		}
		return now;
	}

	/** Waits until the game shows the given screen, at most ms milliseconds. */
	public boolean waitMode(int mode, long ms) throws Exception {
		return until(() -> MainActivity.gMain.GameMode == mode, ms);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Releases only once the game takes presses again, then waits until it has taken this one (at most a second). */
	public void tap(int x, int y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		do {
			waitMs(50);
		} while (!ArixAPI.Get().IsButtonDelay());
		touch(MotionEvent.ACTION_UP, x, y);
		long end = System.currentTimeMillis() + 1000;
		do {
			waitMs(50);
		} while (ArixAPI.Get().GetMouseButtonUp(0) && System.currentTimeMillis() < end);
		waitMs(50);
	}

	public void drag(int x1, int y1, int x2, int y2) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			waitMs(16);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(400);
	}

	/** The dialog on screen, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public String dialogMessage() {
		Dialog dialog = dialog();
		return dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : null;
	}

	public void press(int which) throws Exception {
		AlertDialog dialog = (AlertDialog) dialog();
		Button button = dialog.getButton(which);
		if (which == DialogInterface.BUTTON_POSITIVE && (button == null || button.getVisibility() != View.VISIBLE)) {
			button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		}
		button.performClick();
		waitMs(100);
	}

	/** One line of what the screen shows. */
	public String status() {
		GameMain g = MainActivity.gMain;
		Game game = Game.Get();
		return "mode=" + g.GameMode + " menu=" + g.m_iTitleMenu + " coin=" + g.GetMyCoin() + " elt=" + g.GetMyElt()
				+ " stage=" + StageSelect.Get().m_iStage + " cleared=" + StageSelect.Get().m_iStageClear
				+ " slots=" + Arrays.toString(game.m_iSlot) + " battlecoin=" + game.m_iNowCoin + "/" + game.m_iMaxCoin
				+ " over=" + game.m_iGameOver
				+ " units=" + UserManager.GetInstance()._UserList.size()
				+ " enemies=" + UserManager.GetInstance()._EnemyList.size()
				+ " base=" + game.m_iBaseHP[0] + "/" + game.m_iBaseHP[1]
				+ " music=" + MusicPlayer.getInstance().g_iBGM + " sound=" + SoundManager.getInstance().g_iSOUNDFLAG
				+ " dialog=" + (dialog() == null ? "-" : dialogMessage());
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "drag": drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); break;
		case "wait": waitMs(Long.parseLong(w[1])); break;
		case "back": activity.onBackPressed(); waitMs(100); break;
		case "yes": press(DialogInterface.BUTTON_POSITIVE); break;
		case "no": press(DialogInterface.BUTTON_NEGATIVE); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	@After
	public void stop() {
		if (renderer != null) {
			((SurfaceClass) renderer).surfaceDestroyed();
			renderer = null;
		}
	}

	@Test
	public void play() throws Exception {
		start();
		System.out.println("start: " + status());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) {
				continue;
			}
			run(line);
			System.out.println(line.trim() + ": " + status());
		}
	}
}
