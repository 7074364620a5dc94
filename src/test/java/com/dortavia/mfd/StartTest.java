/*
 * Checks start-up. The activity creates the game and one GLView in its surface layout. The
 * resource ids the code reaches by adding offsets must run in name order. The logo fades in and
 * out to the title with the title music. Saved music and sound settings are restored, and a silent
 * ringer turns both off.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Util.Util;

import android.content.Context;
import android.media.AudioManager;

import android.content.res.Resources;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	Device device = new Device();

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void activityMakesTheGameAndPutsTheGlViewInItsLayout() throws Exception {
		MainActivity activity = device.start();
		assertNotNull(MainActivity.gMain);
		FrameLayout surface = activity.findViewById(R.id.surfaceLayout);
		assertEquals(1, surface.getChildCount());
		assertSame(GLView.class, surface.getChildAt(0).getClass());
	}

	@Test
	public void resourceIdsTheCodeComputesWithAreConsecutive() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// The code adds a unit type to unit_01's id, so unit_01 to unit_39 must follow one
		// another. The test pins that id and checks each name in turn.
		assertEquals(2130838535, R.drawable.unit_01);
		for (int type = 0; type < 39; type++) {
			assertEquals(String.format("unit_%02d", type + 1), res.getResourceEntryName(2130838535 + type));
		}
		// m_iStartSpr gives a sprite family's first id and m_iCountSpr its frame count. The digit
		// width is taken from the first name, so a first name ending _000 means frame 12 must end
		// _012.
		for (int spr = 0; spr < AEConst.m_iStartSpr.length; spr++) {
			String first = res.getResourceEntryName(AEConst.m_iStartSpr[spr]);
			String family = first.substring(0, first.lastIndexOf('_') + 1);
			int digits = first.length() - family.length();
			for (int frame = 0; frame < AEConst.m_iCountSpr[spr]; frame++) {
				assertEquals(family + String.format("%0" + digits + "d", frame),
						res.getResourceEntryName(AEConst.m_iStartSpr[spr] + frame));
			}
		}
		// A track can be chosen by adding to game_music1's id, so the next id must be game_music2.
		assertEquals("game_music2", res.getResourceEntryName(R.raw.game_music1 + 1));
	}

	@Test
	public void logoFadesInAndOutToTheTitleWithItsMusic() throws Exception {
		device.start();
		assertEquals(0, MainActivity.gMain.GameMode);
		assertTrue(device.status(), device.waitMode(50, 30000));
		assertEquals(R.raw.title, MusicPlayer.getInstance().m_iNowBGM);
	}

	@Test
	public void logoFadeRequestsTheTitleAfterItsInAndOutSteps() {
		// The 800 by 480 resolution is set before the hand-built GameMain is constructed.
		ArixAPI.Get().AppResX = 800;
		ArixAPI.Get().AppResY = 480;
		GameMain game = new GameMain(RuntimeEnvironment.getApplication());
		// FadeMode 1 with Fade at 0 starts the fade-in. After 150 updates the mode is 2 and no
		// load is requested yet. 60 more updates end the fade at mode -1 with load type 50, the
		// title.
		game.FadeMode = 1;
		ArixAPI.Get().Fade = 0.0f;
		for (int i = 0; i < 150; i++) {
			game.UpdateGame();
		}
		assertEquals(2, game.FadeMode);
		assertEquals(-1, game.m_iLoadType);
		for (int i = 0; i < 60; i++) {
			game.UpdateGame();
		}
		assertEquals(-1, game.FadeMode);
		assertEquals(50, game.m_iLoadType);
	}

	@Test
	public void savedSettingsComeBackAndASilentRingerMutesBoth() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Util.SetValue(app, MainActivity.m_szGameName, 0, "music", "off");
		Util.SetValue(app, MainActivity.m_szGameName, 0, "sound", "on");
		device.start();
		assertEquals(0, MusicPlayer.getInstance().g_iBGM);
		assertEquals(1, SoundManager.getInstance().g_iSOUNDFLAG);
		device.stop();

		Util.SetValue(app, MainActivity.m_szGameName, 0, "music", "on");
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Music was saved as on, so both values being zero shows that the silent ringer outweighs
		// the saved settings.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		device = new Device();
		device.start();
		assertEquals(0, MusicPlayer.getInstance().g_iBGM);
		assertEquals(0, SoundManager.getInstance().g_iSOUNDFLAG);
	}
}
