/*
 * Loads level maps into a 14 x 22 CMatrix through CLevelCreator and drives CGameLogic's static
 * state directly. The @Before sets the context, globals and level 1 map, clears the shared
 * selection and puts the player on 7,2. place moves the player by clearing the cell stored in
 * CGameLogic before writing new coordinates, and move builds drags for MoveCharacter. prop reads a
 * cell's special-tile table by key.
 */
package com.brilero.framework.gamelogic;

import android.graphics.Bitmap;

import com.brilero.framework.tilematrix.CMatrix;
import com.brilero.framework.tilematrix.CTile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The level maps and places, and the moves and selection on them.
 */
@RunWith(RobolectricTestRunner.class)
public class CGameLogicTest {
	private CMatrix matrix;
	/**
	 * One-pixel bitmaps are only compared by identity.
	 */
	private final Bitmap bmpEmpty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	private final Bitmap bmpPlayer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

	@Before
	public void levelOne() {
		matrix = level(1);
		CGameLogic.setContext(RuntimeEnvironment.getApplication());
		CGameLogic.initGlobals(14, 22, matrix);
		CGameLogic.setMapForLevel_X(1);
		CGameLogic.m_htSelectedTiles.clear();
		place(7, 2);
	}

	private static CMatrix level(int iLevel) {
		CMatrix m = new CMatrix(14, 22);
		m.initMatrix();
		return CLevelCreator.getLevel(RuntimeEnvironment.getApplication(), m, iLevel);
	}

	private void place(int iRow, int iCol) {
		// The old cell has to be cleared first, because it is found through the static coordinates
		// that the next two lines overwrite.
		matrix.delElementFromMatrix(CGameLogic.iInitialX, CGameLogic.iInitialY, bmpEmpty);
		CGameLogic.iInitialX = iRow;
		CGameLogic.iInitialY = iCol;
		matrix.setTileByCoordinates(iRow, iCol, bmpPlayer);
	}

	private static Object prop(CMatrix m, int iRow, int iCol, String strKey) {
		return m.getGrid()[iRow][iCol].getHashSpecialTile().get(strKey);
	}

	/** A drag from (100, 100) by the given steps, a step more than the 45 pixel width. */
	private static int[] move(int iRowDir, int iColDir) {
		// The second argument is x, from the column step, and the third is y, from the row step.
		// move(0, 1), for example, drags from 100,100 to 146,100, which is 46 pixels against a
		// 45-pixel step.
		return CGameLogic.MoveCharacter(45, 100 + 46 * iColDir, 100 + 46 * iRowDir, 100, 100, null, null);
	}

	@Test
	public void levelOneMapAndPlacesFillTheMatrix() {
		CTile[][] grid = matrix.getGrid();
		// The start cell reads 1, the cell above it reads 0, and the exit 12,10 reads 2.
		assertEquals(1, grid[7][2].getAccesible());
		assertEquals(0, grid[6][2].getAccesible());
		assertEquals(2, grid[12][10].getAccesible());
		assertEquals(5, prop(matrix, 3, 9, "CIFRA_COD"));
		assertEquals(3, prop(matrix, 3, 9, "TIP_OBIECTIV"));
		assertEquals(7, prop(matrix, 11, 10, "CIFRA_COD"));
		// A place without a code digit reads -1 for CIFRA_COD.
		assertEquals(-1, prop(matrix, 5, 6, "CIFRA_COD"));
		assertEquals(4, prop(matrix, 5, 6, "TIP_OBIECTIV"));
		assertEquals(8, prop(matrix, 9, 3, "TIP_OBIECTIV"));
	}

	@Test
	public void eachLevelNumberLoadsItsMapAndPlaces() {
		CMatrix m = level(3);
		assertEquals(7, m.getGrid()[8][2].getAccesible());
		assertEquals(12, prop(m, 13, 14, "TIP_OBIECTIV"));

		m = level(4);
		assertEquals(13, prop(m, 4, 0, "TIP_OBIECTIV"));
		assertEquals(-1, prop(m, 0, 5, "TIP_OBIECTIV"));
		assertEquals(14, prop(m, 3, 6, "TIP_OBIECTIV"));
		assertEquals(16, prop(m, 9, 16, "TIP_OBIECTIV"));

		assertEquals(10011, prop(level(1001), 6, 5, "TIP_ASSET"));

		// Level 99 still reads 2 at 12,10, as level 1 does, but has no place at 3,9.
		m = level(99);
		assertEquals(2, m.getGrid()[12][10].getAccesible());
		assertEquals(-1, prop(m, 3, 9, "TIP_OBIECTIV"));

		// The board of level 1 loaded again as level 3 keeps none of level 1's places.
		CGameLogic.setMapForLevel_X(3);
		assertEquals(-1, prop(matrix, 11, 10, "CIFRA_COD"));
		assertEquals(-1, prop(matrix, 3, 9, "TIP_OBIECTIV"));
		assertEquals(10, prop(matrix, 3, 10, "TIP_OBIECTIV"));
	}

	@Test
	public void moveStopsAtWallsAndEdgesAndReportsTheCellReached() {
		// Up from 7,2 returns 0 first and leaves the row at 7. Left from 7,0 returns 1 but leaves
		// the column at 0.
		assertArrayEquals(new int[] { 0, -1, -1, -1 }, move(-1, 0));
		assertEquals(7, CGameLogic.iInitialX);

		place(7, 0);
		assertArrayEquals(new int[] { 1, -1, -1, -1 }, move(0, -1));
		assertEquals(0, CGameLogic.iInitialY);

		place(4, 9);
		// Moving from 4,9 to 4,10 returns 1, 3 and 5, where 3 and 5 equal the TIP_OBIECTIV and
		// CIFRA_COD stored at 3,9.
		assertArrayEquals(new int[] { 1, 3, 5, -1 }, move(0, 1));
		assertEquals(0, matrix.getGrid()[4][10].getTileVal());
		assertEquals(-1, matrix.getGrid()[4][9].getTileVal());

		// A diagonal drag of 46 both ways changes only the column, to 11. A drag of 20 each way,
		// below the 45-pixel step, moves nothing and returns the same array as the last move.
		move(1, 1);
		assertEquals(4, CGameLogic.iInitialX);
		assertEquals(11, CGameLogic.iInitialY);
		assertArrayEquals(new int[] { 1, 3, 5, -1 }, CGameLogic.MoveCharacter(45, 120, 80, 100, 100, null, null));
		assertEquals(11, CGameLogic.iInitialY);

		place(11, 10);
		// Stepping from 11,10 onto the exit 12,10 returns 2 first, the exit's accessibility value.
		assertArrayEquals(new int[] { 2, -1, -1, -1 }, move(1, 0));
	}

	@Test
	public void selectionTogglesOnlyOnATile() {
		// The key is the position getElementExcTile gives for 2,7. The first selection stores 0
		// under it. Calls at 5,5 and at -1,-1 return true but add no entry, and a second call on
		// 2,7 returns false.
		int iKey = matrix.getElementExcTile(2, 7);
		assertTrue(CGameLogic.SelectCharacter(2, 7));
		assertEquals(Integer.valueOf(0), CGameLogic.m_htSelectedTiles.get(iKey));

		assertTrue(CGameLogic.SelectCharacter(5, 5));
		assertTrue(CGameLogic.SelectCharacter(-1, -1));
		assertEquals(1, CGameLogic.m_htSelectedTiles.size());

		assertFalse(CGameLogic.SelectCharacter(2, 7));
	}
}
