/*
 * Robolectric tests that use Device to bring the game to the world map (mode 70), then check map
 * dragging, stage picking and leaving the map. Each drag moves the map offset by the finger's
 * movement, starting from (505,287). The offset is then clamped to the map's edges. The tests read
 * the results straight from StageSelect's fields.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WorldMapTest {

	Device device = new Device();

	@After
	public void stop() {
		// Device.stop destroys the renderer's surface; without it the game thread would outlive
		// the test.
		device.stop();
	}

	@Test
	public void dragPickStartAndBack() throws Exception {
		device.startAtWorldMap();
		device.drag(400, 240, 380, 230);
		// The finger moves by (-20,-10), so the offset goes from 505,287 to 485,277.
		assertEquals(485, StageSelect.Get().m_iDragX);
		assertEquals(277, StageSelect.Get().m_iDragY);
		device.tap(393, 224);
		assertEquals(0, StageSelect.Get().m_iStage);
		// The player is kept before the tap because the check afterwards is that this same player
		// has ended.
		MediaPlayer mapMusic = MusicPlayer.getInstance().mp;
		device.tap(720, 440);
		assertTrue(device.status(), device.waitMode(100, 10000));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mapMusic).getState());

		// A fresh Device restarts from the title, since the first one has already left the map.
		device.stop();
		device = new Device();
		device.startAtWorldMap();
		device.tap(50, 30);
		// Mode 50 is the screen that startAtTitle waits for, so this tap leads back to the title.
		assertTrue(device.status(), device.waitMode(50, 10000));
	}

	@Test
	public void dragIsClampedToTheMapEdges() throws Exception {
		device.startAtWorldMap();
		device.drag(100, 100, 650, 400);
		// Moving (+550,+300) from 505,287 would give 1055,587, which is clamped to the upper
		// limits 628,325.
		assertEquals(628, StageSelect.Get().m_iDragX);
		assertEquals(325, StageSelect.Get().m_iDragY);
		device.drag(700, 400, 50, 60);
		// Moving (-650,-340) from 628,325 gives -22,-15, which is clamped to the lower limits
		// 172,155.
		assertEquals(172, StageSelect.Get().m_iDragX);
		assertEquals(155, StageSelect.Get().m_iDragY);
	}

	@Test
	public void onlyUnlockedStagesCanBePicked() throws Exception {
		device.startAtWorldMap();
		// the second stage (577,280) shows at (454,242) with the map at its start position (505,287)
		device.tap(454, 242);
		assertEquals(0, StageSelect.Get().m_iStage);
		// The cleared count is raised directly instead of by playing a stage, so the repeated tap
		// can now pick the second stage.
		StageSelect.Get().m_iStageClear = 2;
		device.tap(454, 242);
		assertEquals(1, StageSelect.Get().m_iStage);
	}
}
