package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
		assertEquals(2130838535, R.drawable.unit_01);
		for (int type = 0; type < 39; type++) {
			assertEquals(String.format("unit_%02d", type + 1), res.getResourceEntryName(2130838535 + type));
		}
		for (int spr = 0; spr < AEConst.m_iStartSpr.length; spr++) {
			String first = res.getResourceEntryName(AEConst.m_iStartSpr[spr]);
			String family = first.substring(0, first.lastIndexOf('_') + 1);
			int digits = first.length() - family.length();
			for (int frame = 0; frame < AEConst.m_iCountSpr[spr]; frame++) {
				assertEquals(family + String.format("%0" + digits + "d", frame),
						res.getResourceEntryName(AEConst.m_iStartSpr[spr] + frame));
			}
		}
		assertEquals("game_music2", res.getResourceEntryName(R.raw.game_music1 + 1));
	}
}
