/*
 * Exercises CMatrix on a 7 x 7 board and a 14 x 22 board. It covers the excluded-position list
 * that genRndTile avoids, the two-way mapping between positions and row-column pairs, and the
 * bitmap each tile value selects. Positions count row by row, so on 7 x 7 position 17 is row 2,
 * column 3. All bitmaps are 1 x 1 and compared only by identity.
 */
package com.brilero.framework.tilematrix;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The board's cells, positions and random tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class CMatrixTest {

	private static Bitmap[] bitmaps(int iCount) {
		Bitmap[] arrBmp = new Bitmap[iCount];
		for (int i = 0; i < iCount; i++) {
			arrBmp[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		return arrBmp;
	}

	private static CMatrix board() {
		CMatrix matrix = new CMatrix(7, 7);
		matrix.initMatrix();
		return matrix;
	}

	@Test
	public void randomTileTakesOnlyAFreeCellWithValueOneToNine() {
		Bitmap[] b = bitmaps(10);
		// With every position but 17 excluded, genRndTile can only fill 2,3. The 20 runs repeat
		// the random draw, and afterwards the list holds all 49 positions. The bitmap check shows
		// the ten bitmaps are taken in tile-value order.
		for (int iRun = 0; iRun < 20; iRun++) {
			CMatrix matrix = board();
			for (int p = 0; p < 49; p++) {
				if (p != 17)
					matrix.addElementExcTile(p);
			}
			matrix.genRndTile(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9]);

			int iVal = matrix.getGrid()[2][3].getTileVal();
			assertTrue(iVal >= 1 && iVal <= 9);
			assertSame(b[iVal], matrix.getGrid()[2][3].getTileBitmap());
			assertEquals(49, matrix.getLenExcTile());
			for (int p = 0; p < 49; p++) {
				if (p != 17)
					assertEquals(-1, matrix.getGrid()[p / 7][p % 7].getTileVal());
			}
		}
	}

	@Test
	public void positionsAndCoordinatesInvertEachOther() {
		// Position 17 maps to 2,3. On the 14 x 22 board, each of the 308 positions maps inside the
		// grid and back to itself.
		assertArrayEquals(new int[] { 2, 3 }, board().calcGridCoord(17));
		CMatrix matrix = new CMatrix(14, 22);
		for (int p = 0; p < 14 * 22; p++) {
			int[] coord = matrix.calcGridCoord(p);
			assertTrue(coord[0] < 14 && coord[1] < 22);
			assertEquals(p, matrix.getElementExcTile(coord[0], coord[1]));
		}
	}

	@Test
	public void placedTileTakesItsCellAndDeletingFreesIt() {
		Bitmap[] b = bitmaps(2);
		CMatrix matrix = board();
		// Placing a tile gives the cell value 0 and records position 17 as excluded. Deleting sets
		// -1, stores the given bitmap and empties the list.
		matrix.setTileByCoordinates(2, 3, b[0]);
		assertEquals(0, matrix.getGrid()[2][3].getTileVal());
		assertEquals(Integer.valueOf(17), matrix.getExcTile(0));

		matrix.delElementFromMatrix(2, 3, b[1]);
		assertEquals(-1, matrix.getGrid()[2][3].getTileVal());
		assertSame(b[1], matrix.getGrid()[2][3].getTileBitmap());
		assertEquals(0, matrix.getLenExcTile());
	}

	@Test
	public void tileBitmapsFollowTheTileValues() {
		Bitmap[] b = bitmaps(11);
		CMatrix matrix = board();
		// Values 7, 8 and 9 land on columns 0, 1 and 2, overwriting earlier ones. The check after
		// each call covers only the cell just set. Cell 0,0 in row 0, never given a value, gets
		// the first argument.
		for (int v = 0; v <= 9; v++) {
			matrix.getGrid()[1][v % 7].setTileVal(v);
			matrix.initTileBitmap(b[10], b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9]);
			assertSame(b[v], matrix.getGrid()[1][v % 7].getTileBitmap());
		}
		assertSame(b[10], matrix.getGrid()[0][0].getTileBitmap());
	}
}
