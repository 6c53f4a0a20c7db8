/*
 * Opens CGameSchemaHelper on the test application and checks its points table by level, its 49-row
 * board table, onUpgrade and dropTables. count returns a cursor's row count and closes the cursor,
 * so queries made only to count rows leave no cursor open.
 */
package com.brilero.framework.savingcontext;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.brilero.framework.tilematrix.CMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Scores and the saved 7 x 7 board in SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class CGameSchemaHelperTest {
	private CGameSchemaHelper helper;

	@Before
	public void open() {
		helper = new CGameSchemaHelper(RuntimeEnvironment.getApplication());
	}

	private int count(Cursor cursor) {
		int iCount = cursor.getCount();
		cursor.close();
		return iCount;
	}

	@Test
	public void pointsAreStoredReadBackAndDeleted() {
		// The first write for level 4 returns 4, with the temporary score 15 and the points 120. A
		// second write for the same level returns -1 and leaves those values in place.
		assertEquals(4, helper.setPoints(4, 15, 120));
		assertEquals(-1, helper.setPoints(4, 1, 1));

		Cursor cursor = helper.getScore(4);
		cursor.moveToFirst();
		assertEquals(120, cursor.getInt(cursor.getColumnIndex(CGamePoints.POINTS)));
		assertEquals(15, cursor.getInt(cursor.getColumnIndex(CGamePoints.TMP_POINTS)));
		cursor.close();

		helper.deleteAllPoints();
		assertEquals(0, count(helper.getScore(4)));
	}

	@Test
	public void boardIsStoredByRowAndColumnAndDeleted() {
		CMatrix matrix = new CMatrix(7, 7);
		matrix.initMatrix();
		// Cell row i/7, column i%7 gets i%10, and cell 2,3 is then set to -1. Each row read back
		// is checked against the cell its first column points to, so id 17 must hold -1.
		for (int i = 0; i < 49; i++) {
			matrix.getGrid()[i / 7][i % 7].setTileVal(i % 10);
		}
		matrix.getGrid()[2][3].setTileVal(-1);
		helper.setGameMatrix(matrix);

		Cursor cursor = helper.getGameMatrix();
		assertEquals(49, cursor.getCount());
		while (cursor.moveToNext()) {
			int iId = cursor.getInt(0);
			assertEquals(matrix.getGrid()[iId / 7][iId % 7].getTileVal(), cursor.getInt(1));
		}
		cursor.close();

		helper.deleteAllMatrixValues();
		assertEquals(0, count(helper.getGameMatrix()));
	}

	@Test
	public void upgradeRecreatesEmptyTablesAndDropLeavesNone() {
		helper.setPoints(1, 2, 3);
		// Upgrading from 1 to 2 leaves both tables empty. After dropTables, a score query throws
		// SQLiteException.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		assertEquals(0, count(helper.getScore(1)));
		assertEquals(0, count(helper.getGameMatrix()));

		helper.dropTables();
		try {
			count(helper.getScore(1));
			fail("the score table should be gone");
		} catch (SQLiteException e) {
			// expected: no such table
		}
	}
}
