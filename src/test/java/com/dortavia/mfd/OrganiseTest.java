/*
 * Checks the team screen and Game.AddSlot. The first test owns units 0 and 3 and empties the only
 * filled slot. Leaving is then refused with a dialog, so it fills two slots and leaves. A restart
 * then shows the slot row was saved. The second test fills the five-slot row directly: duplicates
 * are skipped and adds past five are dropped.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Shop.Shop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganiseTest {

	Device device = new Device();

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void emptiesAndFillsSlotsAndWillNotLeaveWithNone() throws Exception {
		device.startAtTitle();
		// Unit 3 at level 0 becomes owned, so it is drawn at x 92 + 180 = 272, next to unit 0 at
		// 92.
		Shop.Get().SetChar(3, 0); // owned units are laid out 180 px apart from x 92: unit 0, unit 3
		device.run("tap 400 300");
		device.run("tap 400 275"); // title menu, Team
		device.run("tap 260 110"); // slot 1 holds unit 0: empty it
		device.run("tap 60 30"); // Back
		// GameMode stays 600, the team screen, while the refusal dialog stands. Only after a valid
		// row does Back return to 50.
		assertEquals(600, MainActivity.gMain.GameMode);
		assertEquals("Put at least one unit in a slot.", device.dialogMessage());
		device.run("yes");
		device.run("tap 272 275"); // unit 3
		device.run("tap 92 275"); // unit 0
		device.run("tap 60 30");
		assertEquals(50, MainActivity.gMain.GameMode);

		device.stop();
		device.controller.pause().stop().destroy();
		// The in-memory row is overwritten before the restart, so the row asserted afterwards can
		// only come from the saved values.
		Game.Get().m_iSlot = new int[] { 0, -1, -1, -1, -1 };
		device = new Device();
		device.start();
		assertArrayEquals(new int[] { 3, 0, -1, -1, -1 }, Game.Get().m_iSlot);
	}

	@Test
	public void addingAUnitSkipsADuplicateAndAFullRow() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Game game = Game.Get();
		game.m_iSlot = new int[] { -1, 7, -1, -1, -1 };
		game.AddSlot(3);
		game.AddSlot(7);
		game.AddSlot(3);
		assertArrayEquals(new int[] { 3, 7, -1, -1, -1 }, game.m_iSlot);
		// Units 3 and 7 fill two slots. 9, 19 and 20 take the last three -1 entries, so 22 finds
		// no free slot and is dropped.
		game.AddSlot(9);
		game.AddSlot(19);
		game.AddSlot(20);
		game.AddSlot(22);
		assertArrayEquals(new int[] { 3, 7, 9, 19, 20 }, game.m_iSlot);
	}
}
