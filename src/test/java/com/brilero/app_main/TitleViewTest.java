/*
 * Launches MainActivity after optionally storing a highest level. It then draws TitleView into
 * real pixels, since the graphics mode is native, and sends touches through Touch. launch derives
 * a margin, a unit and a 30 x 20 grid over the panel from the view size. level, levelColor,
 * tapLevel, tapStart, tapHelp and helpPage turn these into points. Tests check which levels read
 * as locked, selection by touch, help paging, and that Start opens GameActivity and later resumes
 * it.
 */
package com.brilero.app_main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.brilero.framework.globalcontext.CApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The title screen as MainActivity shows it. Points are worked out from the view's size the
 * way TitleView places its buttons; colours are those of the placeholder art.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleViewTest {
	/**
	 * Face colours of an unselected unlocked level, the selected level and the title art; a locked
	 * level reads back grey.
	 */
	static final int LEVEL_UP = Color.rgb(40, 90, 200);
	static final int LEVEL_DOWN = Color.rgb(230, 120, 20);
	static final int TITLE = Color.rgb(120, 170, 200);

	private ActivityController<MainActivity> controller;
	private TitleView view;
	private int iPos, iUnit, iPanW, iPanH, iColW, iRowH;

	private void launch(int iStoredLevel) {
		// A value of 0 or less stores nothing, so MainActivity starts from whatever it uses when
		// the key is absent.
		if (iStoredLevel > 0) {
			RuntimeEnvironment.getApplication().getSharedPreferences("sp_global", Context.MODE_PRIVATE)
					.edit().putInt("h_level", iStoredLevel).commit();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		view = controller.get().tView;
		int iW = view.getWidth(), iH = view.getHeight();
		// For a 1280 x 720 view, for example: iPos 36, iUnit 30, panel 1208 x 648, column width 40
		// and row height 32, so level 1's corner would sit at 116, 388.
		iPos = iH / 20;
		iUnit = iH / 24;
		iPanW = iW - 2 * iPos;
		iPanH = iH - 2 * iPos;
		iColW = iPanW / 30;
		iRowH = iPanH / 20;
	}

	/** Top left corner of level button 1-5. */
	private int[] level(int iLevel) {
		switch (iLevel) {
		case 1: return new int[] { iPos + 2 * iColW, iPos + 11 * iRowH };
		case 2: return new int[] { iPos + 9 * iColW, iPos + 9 * iRowH };
		case 3: return new int[] { iPos + 11 * iColW, iPos + 13 * iRowH };
		case 4: return new int[] { iPos + 14 * iColW, iPos + 6 * iRowH };
		// Level 5, like any number outside 1-4, is sampled 10 pixels inside the panel's top-left
		// corner.
		default: return new int[] { iPos + 10, iPos + 10 };
		}
	}

	/** A point of the button's face, clear of its number. */
	private int levelColor(Bitmap bmp, int iLevel) {
		int[] p = level(iLevel);
		// The point lies one unit right and 5 pixels below the corner.
		return bmp.getPixel(p[0] + iUnit, p[1] + 5);
	}

	private void tapLevel(int iLevel) {
		int[] p = level(iLevel);
		// The tap goes one unit right of and one unit below the button's corner.
		Touch.tap(view, p[0] + iUnit, p[1] + iUnit);
	}

	private void tapStart() {
		// Start is tapped at the middle of the panel's width, one unit above its bottom edge.
		Touch.tap(view, iPos + iPanW / 2, iPos + iPanH - iUnit);
	}

	private void tapHelp() {
		// Help is tapped one unit in from the panel's top-right corner.
		Touch.tap(view, iPos + iPanW - iUnit, iPos + iUnit);
	}

	private int helpPage(Bitmap bmp) {
		// Samples the same point where launch checks the title colour. For example, red 48 gives
		// (48 - 20) / 4 = 7.
		int iPixel = bmp.getPixel(iPos + iPanW * 3 / 4, iPos + iPanH / 2);
		if (iPixel == TITLE)
			return 0;
		// help_pgN is painted rgb(20 + 4N, 30 + 3N, 70)
		return (Color.red(iPixel) - 20) / 4;
	}

	@Test
	public void launchDrawsTitleWithLockedLevelsGrey() {
		// With 3 stored, level 1 is selected, 2 and 3 are unlocked, and 4 and 5 are grey. The
		// other two pixels sample the Start button near the panel bottom and the help button at
		// the top.
		launch(3);
		Bitmap bmp = Touch.draw(view);

		assertEquals(TITLE, bmp.getPixel(iPos + iPanW * 3 / 4, iPos + iPanH / 2));
		assertEquals(Color.rgb(40, 150, 60), bmp.getPixel(iPos + iPanW / 2, iPos + iPanH - iUnit / 3));
		assertEquals(Color.rgb(240, 200, 40), bmp.getPixel(iPos + iPanW - iUnit, iPos + 5));
		assertEquals(LEVEL_DOWN, levelColor(bmp, 1));
		assertEquals(LEVEL_UP, levelColor(bmp, 2));
		assertEquals(LEVEL_UP, levelColor(bmp, 3));
		assertTrue(Touch.isGray(levelColor(bmp, 4)));
		assertTrue(Touch.isGray(levelColor(bmp, 5)));
	}

	@Test
	public void unlockedLevelIsSelectedLockedOneIgnored() {
		launch(2);
		Touch.draw(view);

		int[] p = level(3);
		// A press on locked level 3 is not handled, and level 1 stays selected.
		assertFalse(Touch.send(view, MotionEvent.ACTION_DOWN, p[0] + iUnit, p[1] + iUnit));
		Bitmap bmp = Touch.draw(view);
		assertEquals(LEVEL_DOWN, levelColor(bmp, 1));
		assertTrue(Touch.isGray(levelColor(bmp, 3)));

		tapLevel(2);
		bmp = Touch.draw(view);
		assertEquals(LEVEL_DOWN, levelColor(bmp, 2));
		assertEquals(LEVEL_UP, levelColor(bmp, 1));
	}

	@Test
	public void helpOpensOnPageOnePagesStopAtEndsAndCloses() {
		launch(0);
		Touch.draw(view);
		tapHelp();
		Bitmap bmp = Touch.draw(view);
		assertEquals(1, helpPage(bmp));

		// The arrows are height/8 squares in the panel's bottom corners. Left on page 1 stays on
		// 1, and eight taps on the right arrow climb to 7 and stop there. Left then shows 6, and
		// help closes the pages, bringing the title art back.
		int iArrow = view.getHeight() / 8;
		int iArrowY = iPos + iPanH - iArrow / 2;
		Touch.tap(view, iPos + iArrow / 2, iArrowY);
		assertEquals(1, helpPage(Touch.draw(view)));
		for (int i = 2; i <= 8; i++) {
			Touch.tap(view, iPos + iPanW - iArrow / 2, iArrowY);
			assertEquals(Math.min(i, 7), helpPage(Touch.draw(view)));
		}
		Touch.tap(view, iPos + iArrow / 2, iArrowY);
		assertEquals(6, helpPage(Touch.draw(view)));

		tapHelp();
		assertEquals(0, helpPage(Touch.draw(view)));
	}

	@Test
	public void startOpensGameOnSelectedLevelAndResumesIt() {
		launch(1);
		CApplicationContext cAp = CApplicationContext.getInstance();
		Touch.draw(view);
		tapStart();

		// Start launches GameActivity on level 1 with the saved state false. After one step right
		// and a pause of both screens, Start sets the state to true, and the new game comes back
		// on level 1 with the player on 7,3.
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, cAp.getCurrentLevel());
		assertFalse(cAp.getState());

		GameScreen game = new GameScreen(Robolectric.buildActivity(GameActivity.class, intent).setup());
		assertEquals(1, game.view.getCurrentLevel());
		Touch.draw(game.view);
		game.drag(0, GameViewTest.RIGHT, 1);
		controller.pause();
		game.controller.pause().stop();

		controller.resume();
		Touch.draw(view);
		tapStart();
		intent = shadowOf(controller.get()).getNextStartedActivity();
		assertTrue(cAp.getState());
		GameScreen resumed = new GameScreen(Robolectric.buildActivity(GameActivity.class, intent).setup());
		assertEquals(1, resumed.view.getCurrentLevel());
		assertTrue(resumed.view.getState());
		assertEquals("7,3", resumed.player());
	}

	@Test
	public void gameStartsOnlyWhenThePressBeganOnStart() {
		launch(1);
		Touch.draw(view);
		// The press begins on the title art and ends on Start, so no activity is started.
		Touch.send(view, MotionEvent.ACTION_DOWN, iPos + iPanW * 3 / 4, iPos + iPanH / 2);
		Touch.send(view, MotionEvent.ACTION_UP, iPos + iPanW / 2, iPos + iPanH - iUnit);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void selectionFollowsTheLevelInPlayUntilTouched() {
		launch(2);
		// The current level is set to 2 while the title is paused, and resume selects level 2. A
		// touch on level 1 then moves the selection there.
		controller.pause();
		CApplicationContext.getInstance().setCurrentLevel(2);
		controller.resume();
		Bitmap bmp = Touch.draw(view);
		assertEquals(LEVEL_DOWN, levelColor(bmp, 2));
		assertEquals(LEVEL_UP, levelColor(bmp, 1));

		tapLevel(1);
		bmp = Touch.draw(view);
		assertEquals(LEVEL_DOWN, levelColor(bmp, 1));
		assertEquals(LEVEL_UP, levelColor(bmp, 2));
	}
}
