/*
 * Checks how the highest level passes between the "h_level" key of the "sp_global" preferences and
 * CApplicationContext as MainActivity and GameActivity are created, paused and resumed. Some tests
 * write the key directly before or between lifecycle steps to set what is stored. The last test
 * pauses a game inside a sublevel, sets the saved-state flag and builds a new GameActivity. It
 * then checks that level, sublevel, board object, return cell and player all come back.
 */
package com.brilero.app_main;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilero.framework.globalcontext.CApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Progress kept through the preferences and through CApplicationContext.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ProgressTest {

	@Test
	public void titleStoresHighestLevelAndKeepsTheHigherOnResume() {
		SharedPreferences pre = RuntimeEnvironment.getApplication().getSharedPreferences("sp_global", Context.MODE_PRIVATE);
		ActivityController<MainActivity> title = Robolectric.buildActivity(MainActivity.class).setup();
		CApplicationContext cAp = CApplicationContext.getInstance();
		// Setting up the title screen with nothing stored writes 1.
		assertEquals(1, pre.getInt("h_level", 0));

		// Pause writes the context's 3. Resume then keeps the higher of the two values: the stored
		// 5 over 3, and later the in-memory 6 over a stored 5.
		cAp.setHighestLevel(3);
		title.pause();
		assertEquals(3, pre.getInt("h_level", 0));

		pre.edit().putInt("h_level", 5).commit();
		title.resume();
		assertEquals(5, cAp.getHighestLevel());

		cAp.setHighestLevel(6);
		title.pause();
		pre.edit().putInt("h_level", 5).commit();
		title.resume();
		assertEquals(6, cAp.getHighestLevel());
	}

	@Test
	public void firstPauseWithNothingStoredStoresOne() {
		// Only create has run when the context is set to 4. The following start and pause still
		// store 1.
		ActivityController<MainActivity> title = Robolectric.buildActivity(MainActivity.class).create();
		CApplicationContext.getInstance().setHighestLevel(4);
		title.start().pause();
		SharedPreferences pre = RuntimeEnvironment.getApplication().getSharedPreferences("sp_global", Context.MODE_PRIVATE);
		assertEquals(1, pre.getInt("h_level", 0));
	}

	@Test
	public void replayingAnEarlierLevelKeepsTheHighestLevel() {
		SharedPreferences pre = RuntimeEnvironment.getApplication().getSharedPreferences("sp_global", Context.MODE_PRIVATE);
		// With 3 stored, finishing level 1 moves play to level 2. Pausing both activities leaves
		// 3, so playing a lower level never lowers the stored value.
		pre.edit().putInt("h_level", 3).commit();
		ActivityController<MainActivity> title = Robolectric.buildActivity(MainActivity.class).setup();
		GameScreen game = GameScreen.open(1);
		game.draw();
		GameViewTest.finishLevel1(game);
		game.draw();
		game.tapNext();
		assertEquals(2, game.view.getCurrentLevel());

		game.controller.pause();
		title.pause();
		assertEquals(3, pre.getInt("h_level", 0));
	}

	@Test
	public void gamePausedAndResumedKeepsLevelSublevelBoardAndPlayer() {
		GameScreen game = GameScreen.open(3);
		game.draw();
		// One step down enters sublevel 3002 at 2,14, and one step right moves to 2,15 before the
		// game is paused and stopped.
		game.drag(GameViewTest.DOWN, 0, 1);
		game.draw();
		game.drag(0, GameViewTest.RIGHT, 1);
		game.controller.pause().stop();

		CApplicationContext cAp = CApplicationContext.getInstance();
		// With the state flag set, the new activity reuses the same CGameMatrix instance and the
		// return cell 9,14. One step right then leaves the sublevel for 9,14.
		cAp.setState(true);
		GameScreen resumed = new GameScreen(Robolectric.buildActivity(GameActivity.class).setup());
		assertEquals(3, resumed.view.getCurrentLevel());
		assertEquals(3002, resumed.view.getCurrentSubLevel());
		assertEquals("2,15", resumed.player());
		assertSame(game.view.getGameMatrix(), resumed.view.getGameMatrix());
		assertArrayEquals(new int[] { 9, 14 }, resumed.view.getLevelCoordToReturn());

		resumed.draw();
		resumed.draw();
		assertTrue(resumed.strPainted.contains("drawable/tile_grid_gray_x3002 "));
		resumed.drag(0, GameViewTest.RIGHT, 1);
		resumed.draw();
		assertEquals(-1, resumed.view.getCurrentSubLevel());
		assertEquals("9,14", resumed.player());
	}
}
