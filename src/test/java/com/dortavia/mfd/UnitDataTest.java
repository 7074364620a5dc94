/*
 * Checks the animation and hit-box asset files of every unit type and of the effect animations.
 * Also checks how the loaders behave when a file is missing or cut short. The second test zips
 * billy's two files, each less its last two bytes, and opens the zip as its own asset package. It
 * then points both static contexts at that package for the length of the check and restores them
 * afterwards.
 */
package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The .ani and .col files in src/main/assets, read by AniMgr.AniLoad and col.ColLoad. */
@RunWith(RobolectricTestRunner.class)
public class UnitDataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Each unit type loaded as InitUser loads it; attacks wait for step 8 before they end. */
	@Test
	public void unitFilesHoldNineStepAnimationsWithAttackBoxesOnlyOnAttacks() {
		// Every type must have 24 animations. Each one, played from _Init, must end at step 8, the
		// ninth.
		for (int type = 0; type < User._CHARACTER_MAX; type++) {
			User user = new User();
			user.InitUser(0, type, 0);
			AniMgr ani = user._PlayerAni;
			assertEquals("type " + type, 24, ani.Total_Frame);
			for (int a = 0; a < 24; a++) {
				String where = "type " + type + " animation " + a;
				ani._Init();
				// The loop body is empty: _end_motion is called until it reports the end. The cap
				// of 1000 calls makes a motion that never ends fail the assertion instead of
				// hanging.
				for (int call = 0; call < 1000 && !ani._end_motion(a); call++) {
				}
				assertEquals(where, 8, ani.GetNow_Motion());
				for (int step = 0; step < 9; step++) {
					assertTrue(where, ani.GetMotion(a, step).Motion < AEConst.m_iCountSpr[type]);
					int att = user._PlayerCol.GetATT(a, step);
					// Animations 13 to 22 are the attacks. Each of their steps has an ATT of at
					// least 2 and an AX2 over 50; every other animation has ATT 0.
					if (a >= 13 && a <= 22) {
						assertTrue(where, att >= 2 && user._PlayerCol.GetAX2(a, step) > 50);
					} else {
						assertEquals(where, 0, att);
					}
				}
			}
			// Only types with a non-empty szjangani name are checked for the extra animation. Its
			// first frame must also lie within the type's sprite count.
			if (!user.szjangani[type].isEmpty()) {
				assertTrue("type " + type, user._PlayerJangAni[0].GetMotion(0, 0).Motion < AEConst.m_iCountSpr[type]);
			}
		}
		for (String name : new String[] { "hit.ani", "guard.ani", "point.ani" }) {
			AniMgr ani = new AniMgr();
			ani.AniLoad(name);
			assertNotNull(name, ani.GetMotion(0, 0));
		}
	}

	@Test
	public void aMissingFileLoadsNothingAndAShortOneThrows() throws Exception {
		AniMgr ani = new AniMgr();
		ani.AniLoad("missing.ani");
		assertNull(ani.GetMotion(0, 0));
		col box = new col();
		box.ColLoad("missing.col");
		assertNull(box.GetCol(0, 0));

		// billy's two files, each one value short, in an asset package of their own
		File apk = folder.newFile("short.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			for (String name : new String[] { "billy.ani", "billy.col" }) {
				byte[] data;
				try (InputStream in = MainActivity.mContext.getAssets().open(name)) {
					data = in.readAllBytes();
				}
				zip.putNextEntry(new ZipEntry("assets/" + name));
				// Writing all but the last two bytes leaves each file one value short.
				zip.write(data, 0, data.length - 2);
			}
		}
		// addAssetPath is not public, so reflection is used to add the zip as an asset package.
		AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
		addAssetPath.setAccessible(true);
		addAssetPath.invoke(assets, apk.getPath());
		Resources app = MainActivity.mContext.getResources();
		Resources resources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
		Context shortFiles = new ContextWrapper(MainActivity.mContext) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
		// Both static contexts are swapped for the check, and the finally block restores them so
		// later tests read the real assets.
		Context glContext = GLView.mContext, mainContext = MainActivity.mContext;
		GLView.mContext = shortFiles;
		MainActivity.mContext = shortFiles;
		try {
			assertThrows(ArrayIndexOutOfBoundsException.class, () -> new AniMgr().AniLoad("billy.ani"));
			assertThrows(ArrayIndexOutOfBoundsException.class, () -> new col().ColLoad("billy.col"));
		} finally {
			GLView.mContext = glContext;
			MainActivity.mContext = mainContext;
		}
	}
}
