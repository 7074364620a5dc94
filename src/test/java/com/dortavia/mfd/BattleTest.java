package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Battles fought, won and lost from the world map's Start, with the game's update thread running in real time. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	Device device = new Device();
	Game game;
	UserManager units = UserManager.GetInstance();

	@After
	public void stop() {
		device.stop();
	}

	void startBattle() throws Exception {
		device.startAtWorldMap();
		game = Game.Get();
		device.tap(720, 440);
		assertTrue(device.status(), device.waitMode(100, 10000));
	}

	boolean enemyOtherThan(User placed) {
		for (User enemy : units._EnemyList) {
			if (enemy != null && enemy != placed) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void battleSpawnsUnitsThatFightAndHitTheBase() throws Exception {
		startBattle();
		// An enemy placed with 1 HP left walks to our base and takes HP off it. Later it falls at
		// the first hit of our unit and dies on the ground, paying 30/(10-9) coins at enemy-kill
		// level 9.
		User enemy = device.betweenUpdates(() -> {
			game.m_iAddEnCoinLevel = 9;
			units.AddUser(1, 1, 400, 300, 0);
			User added = units._EnemyList.get(units._EnemyList.size() - 1);
			added.SubHP(added.m_fHP - 1);
			return added;
		});
		assertTrue(device.status(), device.until(() -> game.m_iBaseHP[0] < 1000, 30000));
		assertTrue(device.betweenUpdates(() -> enemy.m_fX < 200));

		assertTrue(device.status(), device.until(() -> game.m_iNowCoin >= 30, 20000));
		int coin = device.betweenUpdates(() -> game.m_iNowCoin);
		device.tap(260, 440);
		assertTrue(device.status(), device.until(() -> units._UserList.size() == 1, 5000));
		assertTrue(device.status(), device.betweenUpdates(() -> game.m_iNowCoin < coin));

		boolean[] seen = new boolean[2]; // the enemy fell, another enemy spawned
		int[] coinBeforeDeath = new int[1];
		assertTrue(device.status(), device.until(() -> {
			seen[0] |= enemy.m_cDamageType >= 7;
			seen[1] |= enemyOtherThan(enemy);
			boolean dead = !units._EnemyList.contains(enemy);
			if (!dead) {
				coinBeforeDeath[0] = game.m_iNowCoin;
			}
			return dead;
		}, 30000));
		assertTrue(seen[0]);
		assertTrue(device.status(), device.betweenUpdates(() -> game.m_iNowCoin) >= Math.min(coinBeforeDeath[0] + 30, game.m_iMaxCoin));

		assertTrue(device.status(), device.until(() -> game.m_iNowCoin >= 40, 15000));
		device.tap(75, 440);
		assertTrue(device.status(), device.until(() -> game.m_iMaxCoin == 200, 5000));

		device.drag(600, 200, 200, 200);
		assertEquals(400, Map.Get().m_iDragX);
		assertTrue(device.until(() -> Map.Get().m_iMONX == 400, 2000));

		assertTrue(device.status(), seen[1] || device.until(() -> enemyOtherThan(enemy), 60000));
		device.tap(50, 30);
		assertTrue(device.status(), device.waitMode(50, 10000));
	}

	/** Waits for the OK button under Winner or Game Over (about 4 s after the KO) and presses it. */
	void pressOk(int shown) throws Exception {
		assertTrue(device.status(), device.until(() -> game.m_iGameOver == shown
				&& System.currentTimeMillis() - game.m_lGameOverDelay > 2100, 15000));
		device.tap(400, 320);
	}

	@Test
	public void battleEndsInWinnerOrGameOver() throws Exception {
		startBattle();
		assertEquals(1, (int) device.betweenUpdates(() -> {
			game.AddBaseHP(1, -game.m_iBaseHP[1]);
			return game.m_iGameOver;
		}));
		pressOk(11);
		assertTrue(device.status(), device.waitMode(70, 10000));
		assertEquals(400, MainActivity.gMain.GetMyCoin());
		assertEquals(2, StageSelect.Get().m_iStageClear);
		assertEquals(1, StageSelect.Get().m_iStage);

		device.tap(720, 440);
		assertTrue(device.status(), device.waitMode(100, 10000));
		assertEquals(2, (int) device.betweenUpdates(() -> {
			game.AddBaseHP(0, -game.m_iBaseHP[0]);
			return game.m_iGameOver;
		}));
		pressOk(21);
		assertTrue(device.status(), device.waitMode(50, 10000));
		assertEquals(2, StageSelect.Get().m_iStageClear);

		// kept: a restart loads the unlocked stage and the clear coins again
		device.stop();
		StageSelect.Get().m_iStageClear = 1;
		device = new Device();
		device.start();
		assertEquals(2, StageSelect.Get().m_iStageClear);
		assertEquals(400, MainActivity.gMain.GetMyCoin());
	}
}
