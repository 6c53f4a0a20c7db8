/*
 * Drives GameActivity as a player would, through GameScreen and Touch. GameScreen.open clears the
 * static selection in CGameLogic, sets the current level in CApplicationContext and builds the
 * activity. Drags and taps then go to the view, and draw returns the texts painted in that pass,
 * keeping the canvas description in strPainted. Assertions read those texts, the bitmap names in
 * strPainted, the player's row and column, and static state in CGameLogic and CApplicationContext.
 * The @After check fails any test during which a dialog was shown.
 */
package com.brilero.app_main;

import com.brilero.andiandezit.R;
import com.brilero.framework.gamelogic.CGameLogic;
import com.brilero.framework.globalcontext.CApplicationContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * GameActivity's board, drawn and dragged as a player would. Rows and columns
 * are those of the maps in res/raw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameViewTest {
	/**
	 * Signs for GameScreen.drag: the row sign comes first and the column sign second, so UP and
	 * LEFT can share -1, and DOWN and RIGHT can share 1.
	 */
	static final int UP = -1, DOWN = 1, LEFT = -1, RIGHT = 1;
	/**
	 * Bitmap name of the next-level button as it appears in the canvas description; finding it in
	 * strPainted after a draw means the level can be left.
	 */
	private static final String NEXT_BUTTON = "drawable/bmp_next_level";

	@After
	public void noErrorShown() {
		// Robolectric's latest dialog stays null only if no dialog was created during the test.
		assertNull("the game reported an error", ShadowDialog.getLatestDialog());
	}

	@Test
	public void dragMovesOneCellPerMoveAndStopsAtWallsAndEdge() {
		GameScreen game = GameScreen.open(1);
		game.draw();

		// From the start cell 7,2, one step up leaves the player where it was. Two steps right
		// reach 7,4. Five steps left stop at column 0 after four cells, because the edge ends the
		// move. player() reads row then column.
		game.drag(UP, 0, 1);
		assertEquals("7,2", game.player());
		game.drag(0, RIGHT, 2);
		assertEquals("7,4", game.player());
		game.drag(0, LEFT, 5);
		assertEquals("7,0", game.player());
		// The player's cell holds tile value 0, and the cell it left goes back to -1.
		assertEquals(0, game.view.getGameMatrix().getGrid()[7][0].getTileVal());
		assertEquals(-1, game.view.getGameMatrix().getGrid()[7][4].getTileVal());
	}

	/** From the start to the level 1 exit by the three code digits: 3, 5 and 7. */
	static void finishLevel1(GameScreen game) {
		// Ends on the exit cell 12,10, coming down from 11,10, the cell that CGameLogicTest reads
		// as holding code digit 7.
		game.drag(0, RIGHT, 7);
		game.drag(UP, 0, 4);
		game.drag(DOWN, 0, 8);
		game.drag(0, RIGHT, 1);
		game.drag(DOWN, 0, 1);
	}

	@Test
	public void levelOneNamesPlacesCountsDigitsOnceAndFinishesWithThree() {
		GameScreen game = GameScreen.open(1);
		assertTrue(game.draw().contains(game.text(R.string.level_1_intro)));

		// Seven steps right and two up show the level_1_vulcanul text with digit 3. Two more up
		// and one right show level_1_foisorul with 5, so two digits are now stored.
		game.drag(0, RIGHT, 7);
		game.drag(UP, 0, 2);
		assertTrue(game.draw().contains(game.text(R.string.level_1_vulcanul) + " 3."));
		game.drag(UP, 0, 2);
		game.drag(0, RIGHT, 1);
		assertTrue(game.draw().contains(game.text(R.string.level_1_foisorul) + " 5."));
		assertEquals(2, CGameLogic.m_sCodeDigits.size());

		// One left, nine down and one right reach the exit 12,10 with one digit still missing. The
		// text then names that one missing digit, and the next button stays hidden.
		game.drag(0, LEFT, 1);
		game.drag(DOWN, 0, 9);
		game.drag(0, RIGHT, 1);
		assertEquals("12,10", game.player());
		String strMissing = game.text(R.string.level_1_cifra_x) + game.text(R.string.level_1_cifra_1) + "!!!";
		assertTrue(game.draw().contains(strMissing));
		assertFalse(game.strPainted.contains(NEXT_BUTTON));

		// One step up onto 11,10 and back down collects the last digit. Reaching the exit again
		// shows the ending and the next button.
		game.drag(UP, 0, 1);
		game.drag(DOWN, 0, 1);
		assertTrue(game.draw().contains(game.text(R.string.level_1_ending)));
		assertTrue(game.strPainted.contains(NEXT_BUTTON));
	}

	@Test
	public void nextLevelButtonLoadsLevelTwo() {
		GameScreen game = GameScreen.open(1);
		game.draw();
		finishLevel1(game);
		game.draw();
		game.tapNext();

		// After the next button, level 2 starts the player back on 7,2 and raises the highest
		// level to 2. On level 2's map, checkImpassableBorder reports 1 for 12,10, which was level
		// 1's exit.
		assertEquals(2, game.view.getCurrentLevel());
		assertEquals("7,2", game.player());
		assertEquals(2, CApplicationContext.getInstance().getHighestLevel());
		assertEquals(1, CGameLogic.checkImpassableBorder(12, 10));
		assertTrue(game.draw().contains(game.text(R.string.level_2_intro)));
		// The trailing space stops the name from matching a longer bitmap name that starts with
		// the same characters.
		assertTrue(game.strPainted.contains("drawable/tile_grid_gray_x2 "));
	}

	@Test
	public void quizWantsTheRightOptionThenGoesOn() {
		// Level 2 opens on a quiz. A wrong option shows msg_gresit and no next button, and a right
		// one shows msg_corect and the button. The right options are 3, 1 and 2 for the three
		// questions, and the third next button loads level 3.
		GameScreen game = GameScreen.open(2);
		assertTrue(game.draw().contains(game.text(R.string.level_2_quizz1)));

		game.tapOption(1);
		assertTrue(game.draw().contains(game.text(R.string.msg_gresit)));
		assertFalse(game.strPainted.contains(NEXT_BUTTON));
		game.tapOption(3);
		assertTrue(game.draw().contains(game.text(R.string.msg_corect)));
		assertTrue(game.strPainted.contains(NEXT_BUTTON));

		game.tapNext();
		assertTrue(game.draw().contains(game.text(R.string.level_2_quizz2)));
		game.tapOption(1);
		assertTrue(game.draw().contains(game.text(R.string.msg_corect)));
		game.tapNext();
		assertTrue(game.draw().contains(game.text(R.string.level_2_quizz3)));
		game.tapOption(2);
		assertTrue(game.draw().contains(game.text(R.string.msg_corect)));
		game.tapNext();

		assertEquals(3, game.view.getCurrentLevel());
		assertTrue(game.draw().contains(game.text(R.string.level_3_intro)));
		// Eight steps right and four up reach a place on level 3. That place's text must be drawn
		// without the msg_corect left over from level 2.
		game.drag(0, RIGHT, 8);
		game.drag(UP, 0, 4);
		String strText = game.draw();
		assertTrue(strText.contains(game.text(R.string.level_3_casa_pterozaur_des)));
		assertFalse("the quiz verdict outlived the quiz", strText.contains(game.text(R.string.msg_corect)));
	}

	@Test
	public void levelFourDescribesPlacesAndItsExitFinishesIt() {
		GameScreen game = GameScreen.open(4);
		game.draw();
		// One step right and three up show the description of level_4_pietre_ochi. Eight right and
		// one down then show both level_4_foisorul texts, with no next button yet.
		game.drag(0, RIGHT, 1);
		game.drag(UP, 0, 3);
		assertTrue(game.draw().contains(game.text(R.string.level_4_pietre_ochi_des)));

		game.drag(0, RIGHT, 8);
		game.drag(DOWN, 0, 1);
		String strText = game.draw();
		assertTrue(strText.contains(game.text(R.string.level_4_foisorul_des)));
		assertTrue(strText.contains(game.text(R.string.level_4_foisorul_volunt_1)));
		assertFalse(game.strPainted.contains(NEXT_BUTTON));

		// Two down and six left reach level 4's exit, after which the next button is painted.
		game.drag(DOWN, 0, 2);
		game.drag(0, LEFT, 6);
		game.draw();
		assertTrue(game.strPainted.contains(NEXT_BUTTON));
	}

	@Test
	public void levelFiveShowsTheDemoEnding() {
		GameScreen game = GameScreen.open(5);
		// Level 5 opens straight onto the demo_ending text.
		assertTrue(game.draw().contains(game.text(R.string.demo_ending)));
	}

	@Test
	public void levelThreeTunnelLeadsToSublevelAndBackThenToTheEnding() {
		GameScreen game = GameScreen.open(3);
		game.draw();
		// One step down enters sublevel 3002 with the player at 2,14. Its board and the tile_val_0
		// bitmap must hold across two further draws, so later draws do not undo the switch.
		game.drag(DOWN, 0, 1);
		game.draw();
		for (int i = 0; i < 2; i++) {
			game.draw();
			assertEquals(3002, game.view.getCurrentSubLevel());
			assertEquals("2,14", game.player());
			assertTrue(game.strPainted.contains("drawable/tile_grid_gray_x3002 "));
			assertTrue(game.strPainted.contains("drawable/tile_val_0 "));
		}

		// Two steps right leave the sublevel: the sublevel goes back to -1, the player stands on
		// 9,14 and level 3's board is drawn again.
		game.drag(0, RIGHT, 2);
		game.draw();
		for (int i = 0; i < 2; i++) {
			game.draw();
			assertEquals(-1, game.view.getCurrentSubLevel());
			assertEquals("9,14", game.player());
			assertTrue(game.strPainted.contains("drawable/tile_grid_gray_x3 "));
		}

		game.drag(0, RIGHT, 2);
		assertTrue(game.draw().contains(game.text(R.string.level_3_ending)));
		assertTrue(game.strPainted.contains(NEXT_BUTTON));
	}

	@Test
	public void touchOnPlayerMarksItAndASecondUnmarksIt() {
		GameScreen game = GameScreen.open(1);
		game.draw();
		// Tapping the player's cell marks it, drawn as the hight_light bitmap scaled to five tiles
		// by one. While the cell is marked, a drag leaves the player on 7,2. A second tap removes
		// the mark, and the same drag then reaches 7,3.
		game.tapCell(7, 2);
		game.draw();
		assertTrue(game.strPainted.contains("drawable/hight_light "));
		assertTrue(game.strPainted.contains("scaled to " + game.iTile * 5 + " x " + game.iTile + " "));
		game.drag(0, RIGHT, 1);
		assertEquals("7,2", game.player());

		game.tapCell(7, 2);
		game.draw();
		assertFalse(game.strPainted.contains("drawable/hight_light "));
		game.drag(0, RIGHT, 1);
		assertEquals("7,3", game.player());
	}

	@Test
	public void introShowsOnceAndExitWithoutDigitsCountsThreeMissing() {
		GameScreen game = GameScreen.open(1);
		// The intro is drawn on the first pass only. Five steps down and eight right reach an exit
		// with no digit collected, so the text counts 3 missing.
		game.draw();
		assertFalse(game.draw().contains(game.text(R.string.level_1_intro)));

		game.drag(DOWN, 0, 5);
		game.drag(0, RIGHT, 8);
		String strMissing = game.text(R.string.level_1_cifra_x) + " 3 " + game.text(R.string.level_1_cifra_n) + "!!!";
		assertTrue(game.draw().contains(strMissing));
	}

	@Test
	public void tapsOnTheBoardEdgesMapToTheOuterCells() {
		GameScreen game = GameScreen.open(1);
		game.draw();
		// Two steps left put the player on 7,0. A tap on iGridX itself marks nothing, while one
		// pixel to the right, still inside the leading gap, lands on column 0.
		game.drag(0, LEFT, 2);
		float y = game.iGridY + game.iGap + 7 * game.iPitch + game.iTile / 2;
		Touch.tap(game.view, game.iGridX, y);
		game.draw();
		assertFalse(game.strPainted.contains("drawable/hight_light "));
		Touch.tap(game.view, game.iGridX + 1, y);
		game.draw();
		assertTrue(game.strPainted.contains("drawable/hight_light "));

		// This tap unmarks the player so it can walk 21 cells to column 21. A tap on the last
		// pixel of the board then marks that outer cell, and the final tap unmarks it.
		Touch.tap(game.view, game.iGridX + 1, y);
		game.drag(0, RIGHT, 21);
		assertEquals("7,21", game.player());
		Touch.tap(game.view, game.iGridX + game.iGridW - 1, y);
		game.draw();
		assertTrue(game.strPainted.contains("drawable/hight_light "));
		Touch.tap(game.view, game.iGridX + game.iGridW - 1, y);
	}
}
