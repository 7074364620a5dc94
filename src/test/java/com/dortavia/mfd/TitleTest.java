/*
 * Checks the title screen. A touch opens the menu, and its buttons open the options or lead to the
 * world map. The options switch music and sound off and on, saving "on" or "off" under the music
 * and sound keys. The back key asks before exiting, and saves the coin and unit values when the
 * exit goes ahead.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Util.Util;

import android.content.Context;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	Device device = new Device();

	@After
	public void stop() {
		device.stop();
	}

	/**
	 * Returns what the game saved under this key at index 0, or "" when nothing was saved.
	 */
	static String saved(String key) {
		return Util.GetValue(RuntimeEnvironment.getApplication(), MainActivity.m_szGameName, 0, key);
	}

	@Test
	public void aTouchOpensTheMenuAndItsButtonsLeadOn() throws Exception {
		device.startAtTitle();
		device.tap(400, 300);
		assertEquals(1, MainActivity.gMain.m_iTitleMenu);
		device.tap(400, 345);
		assertEquals(2, MainActivity.gMain.m_iTitleMenu);
		device.tap(400, 345);
		assertEquals(1, MainActivity.gMain.m_iTitleMenu);
		device.tap(400, 135);
		assertTrue(device.status(), device.waitMode(70, 10000));
	}

	@Test
	public void optionsSwitchMusicAndSoundAndKeepThemAcrossARestart() throws Exception {
		device.startAtTitle();
		device.tap(400, 300);
		device.tap(400, 345);
		device.tap(400, 205);
		device.tap(400, 275);
		assertEquals(0, MusicPlayer.getInstance().g_iBGM);
		assertEquals(-1, MusicPlayer.getInstance().m_iNowBGM);
		assertEquals(0, SoundManager.getInstance().g_iSOUNDFLAG);
		assertEquals("off", saved("music"));
		assertEquals("off", saved("sound"));

		device.stop();
		// Both flags are turned on in memory before the restart, so the zeros after it must come
		// from the saved "off" strings.
		MusicPlayer.getInstance().g_iBGM = 1;
		SoundManager.getInstance().g_iSOUNDFLAG = 1;
		device = new Device();
		device.start();
		assertEquals(0, MusicPlayer.getInstance().g_iBGM);
		assertEquals(0, SoundManager.getInstance().g_iSOUNDFLAG);

		assertTrue(device.status(), device.waitMode(50, 30000));
		device.tap(400, 300);
		device.tap(400, 345);
		device.tap(400, 205);
		assertEquals(1, MusicPlayer.getInstance().g_iBGM);
		assertEquals(R.raw.title, MusicPlayer.getInstance().m_iNowBGM);
		assertEquals("on", saved("music"));
	}

	@Test
	public void backKeyAsksBeforeExitNoStaysYesSavesAndExits() throws Exception {
		device.startAtTitle();
		device.run("back");
		assertEquals("Game Exit?", device.dialogMessage());
		device.run("no");
		assertNull(device.dialog());
		assertEquals(50, MainActivity.gMain.GameMode);

		MainActivity.gMain.AddMyCoin(123);
		device.run("back");
		SecurityManager before = System.getSecurityManager();
		// This security manager turns System.exit into a SecurityException that carries the
		// status, so the test survives the exit and can check it was 0. Every other permission
		// check passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			device.run("yes");
			fail("the game did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The saved coin field is the coin count plus m_iGIJUN, so adding 123 shows up as m_iGIJUN
		// + 123.
		assertTrue(saved("normal_value").startsWith("Normal_Value," + (MainActivity.m_iGIJUN + 123) + ","));
		assertTrue(saved("char_value").startsWith("Char_Value,"));
	}
}
