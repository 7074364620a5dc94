package com.dortavia.mfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Battle rules, stepped by hand: the battle is loaded as CheckLoadGame loads it, but no update
 * thread runs, so nothing moves between the calls.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {

	Game game;
	UserManager units = UserManager.GetInstance();

	@Before
	public void loadBattle() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(MainActivity.class).setup();
		GameMain.gl = Device.GL;
		MainActivity.gMain.LoadLogoData();
		MainActivity.gMain.InitLoadGame(100);
		MainActivity.gMain.CheckLoadGame();
		game = Game.Get();
	}

	/** A touch released at x,y, more than 300 ms after the last press was taken. */
	void tap(int x, int y) {
		ArixAPI.Get().m_lButtonDelay = 0;
		ArixAPI.Get().SetMouseX(0, x);
		ArixAPI.Get().SetMouseY(0, y);
		ArixAPI.Get().SetMouseButtonUp(0, true);
	}

	@Test
	public void slotTapSpawnsOnlyWithTheUnitsCoinAndAFullRegenCounter() {
		ArrayList<User> spawned = units._UserList;
		game.m_lUserRegenDelay = Long.MAX_VALUE; // no regen step during the test
		game.m_iNowCoin = 29; // billy (slot 0) costs 30; its counter is full (20) after loading
		tap(260, 440);
		game.ProcSlot();
		assertEquals(0, spawned.size());

		game.m_iNowCoin = 30;
		game.m_iNowRegen[0] = 19;
		tap(260, 440);
		game.ProcSlot();
		assertEquals(0, spawned.size());

		game.m_iNowRegen[0] = 20;
		tap(260, 440);
		game.ProcSlot();
		assertEquals(1, spawned.size());
		assertEquals(0, game.m_iNowCoin);
		assertEquals(0, game.m_iNowRegen[0]);
		assertEquals(120, spawned.get(0).m_fX, 0);
	}

	@Test
	public void battleCoinStaysBetweenZeroAndTheMaximum() {
		assertEquals(100, game.m_iMaxCoin);
		game.m_iNowCoin = 90;
		game.AddNowCoin(30);
		assertEquals(100, game.m_iNowCoin);
		game.AddNowCoin(-150);
		assertEquals(0, game.m_iNowCoin);
	}

	/** A dead toki (100 coins) pays 100/(10 - enemy-kill level) when it is taken off the field. */
	@Test
	public void killRewardGrowsWithTheEnemyKillLevel() {
		game.m_iAddEnCoinLevel = 0;
		units.AddUser(1, 9, 800, 300, 0);
		units._EnemyList.get(0).SetLife(false);
		units.ProcUser();
		assertEquals(0, units._EnemyList.size());
		assertEquals(10, game.m_iNowCoin);

		game.m_iNowCoin = 0;
		game.m_iAddEnCoinLevel = 9;
		units.AddUser(1, 9, 800, 300, 0);
		units._EnemyList.get(0).SetLife(false);
		units.ProcUser();
		assertEquals(100, game.m_iNowCoin);
	}

	@Test
	public void coinUpgradeNeedsItsPriceAndStopsAfterSevenSteps() {
		game.m_iCoinLevel = 17; // the highest level the shop sells
		game.InitGame();
		game.m_iNowCoin = AEConst.m_iCoinUp[17] - 1;
		tap(75, 440);
		game.ProcGame();
		assertEquals(17, game.m_iCoinLevel2);

		for (int press = 0; press < 8; press++) {
			game.m_iNowCoin = game.m_iMaxCoin;
			tap(75, 440);
			game.ProcGame();
		}
		assertEquals(24, game.m_iCoinLevel2);
		assertEquals(12000, game.m_iMaxCoin);
		assertEquals(17, game.m_iCoinLevel);
	}

	/** A dead unit leaves its list and the unit after it still gets this frame's update. */
	@Test
	public void deadUnitsLeaveWithoutTheNextOneMissingItsUpdate() {
		units.AddUser(0, 0, 200, 300, 0);
		units.AddUser(0, 0, 250, 300, 0);
		units.AddUser(1, 9, 800, 300, 0);
		units.AddUser(1, 9, 850, 300, 0);
		for (ArrayList<User> list : Arrays.asList(units._UserList, units._EnemyList)) {
			list.get(0).SetLife(false);
			list.get(1).m_iDamageCount = 3;
		}
		units.ProcUser();
		assertEquals(1, units._UserList.size());
		assertEquals(0, units._UserList.get(0).m_iDamageCount);
		assertEquals(1, units._EnemyList.size());
		assertEquals(0, units._EnemyList.get(0).m_iDamageCount);
	}

	/** A guard started against an attack lasts while the opponent attacks, on both sides. */
	@Test
	public void guardIsHeldWhileTheOpponentAttacks() {
		units.AddUser(0, 0, 600, 300, 0);
		units.AddUser(1, 1, 700, 300, 0);
		User unit = units._UserList.get(0);
		User enemy = units._EnemyList.get(0);
		unit.m_bMoveFlag = unit.m_bGuardFlag = true;
		unit.m_iAIMove = 7;
		unit.m_iAICount = 100;
		enemy.m_bAttackFlag = true;
		unit.AIMoveUser(-1, -1);
		assertTrue(unit.m_bGuardFlag);
		enemy.m_bAttackFlag = false;
		unit.AIMoveUser(-1, -1);
		assertFalse(unit.m_bGuardFlag);

		enemy.m_bMoveFlag = enemy.m_bGuardFlag = true;
		enemy.m_iAIMove = 7;
		enemy.m_iAICount = 100;
		unit.m_bAttackFlag = true;
		enemy.AIMoveEnemy(-1, -1);
		assertTrue(enemy.m_bGuardFlag);
		unit.m_bAttackFlag = false;
		enemy.AIMoveEnemy(-1, -1);
		assertFalse(enemy.m_bGuardFlag);
	}

	/** A light hit above the floor launches the unit, which then falls back and lands. */
	@Test
	public void lightHitInTheAirLaunchesAndLands() {
		units.AddUser(0, 0, 600, User.BADAK_Y - 50, 2);
		User unit = units._UserList.get(0);
		unit.SetDamage(0, 1, 0, false, -1);
		for (int frame = 0; frame < 300 && unit.m_fY < User.BADAK_Y; frame++) {
			unit.ProcDamage();
		}
		assertEquals(User.BADAK_Y, unit.m_fY, 0);
	}

	/** OK under Winner: {stage, cleared} before, then after. */
	@Test
	public void winUnlocksTheNextStageOnlyFromTheNewestAndNotPastTheLast() {
		int[][] cases = { { 0, 1, 1, 2 }, { 0, 3, 0, 3 }, { 44, 45, 44, 45 } };
		for (int[] c : cases) {
			StageSelect.Get().m_iStage = c[0];
			StageSelect.Get().m_iStageClear = c[1];
			game.m_iGameOver = 11;
			game.m_lGameOverDelay = 0; // Winner and its OK button have been up for long
			tap(400, 320);
			game.ProcGameOver();
			assertEquals(100, game.m_iGameOver);
			assertEquals(70, MainActivity.gMain.m_iLoadType);
			assertEquals(c[2], StageSelect.Get().m_iStage);
			assertEquals(c[3], StageSelect.Get().m_iStageClear);
		}
	}

	/** A billy projectile (billy's power is 3) hits a type-1 enemy (15 HP), then the enemy base. */
	@Test
	public void projectileTakesItsThrowersPowerOffWhatItHits() {
		units.AddUser(0, 0, 600, 300, 2);
		units.AddUser(1, 1, 1000, 300, 0);
		User thrower = units._UserList.get(0);
		User enemy = units._EnemyList.get(0);
		thrower.m_iAniNumber = 19; // as AIProcUser starts a projectile
		thrower.SetAttack(9, false);
		for (int frame = 0; frame < 300 && !enemy.m_bDamageFlag; frame++) {
			thrower.ProcUser();
			enemy.CheckUserAttack();
		}
		assertEquals(12, enemy.m_fHP, 0);

		units.AddUser(0, 0, Map.Get().MAX_X - 300, 300, 2);
		User nearBase = units._UserList.get(1);
		nearBase.m_iAniNumber = 19;
		nearBase.SetAttack(9, false);
		for (int frame = 0; frame < 300 && game.m_iBaseHP[1] == 500; frame++) {
			nearBase.ProcUser();
			nearBase.CheckBase();
		}
		assertEquals(497, game.m_iBaseHP[1]);
	}
}
