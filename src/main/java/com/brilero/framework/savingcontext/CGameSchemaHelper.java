/*
 * Manages the app's SQLite database with two tables, score and game_matrix, taking their names
 * from CGamePoints and CGameMatrix. SQLiteOpenHelper calls onCreate when the database file is
 * first created, and onUpgrade when DATABASE_VERSION rises; onUpgrade drops both tables and
 * rebuilds them. Points rows are written with a caller-given id and read back by that id. The
 * matrix is saved as 49 rows with ids 0 to 48, one tile value per cell, and is read back with a
 * cursor over the whole table.
 */
package com.brilero.framework.savingcontext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brilero.framework.tilematrix.CMatrix;

public class CGameSchemaHelper extends SQLiteOpenHelper{
	
	private static final String DATABASE_NAME    = "brilero_data.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which discards all saved points
	 * and matrix rows.
	 */
	private static final int    DATABASE_VERSION = 1;
	
	public CGameSchemaHelper(Context context) {
		super(context, DATABASE_NAME,  null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + CGamePoints.TABLE_NAME + " (" + CGamePoints.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," 
		+ CGamePoints.POINTS + " INTEGER," + CGamePoints.TMP_POINTS + " INTEGER" + ");");
		
		db.execSQL("CREATE TABLE " + CGameMatrix.TABLE_NAME + " (" + CGameMatrix.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," 
		+ CGameMatrix.VALUE + " INTEGER," + CGameMatrix.DEGREE  + " INTEGER" +");");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("LOG_TAG", "Upgrading database from version " + oldVersion + " to "
	            + newVersion + ", which will destroy all old data");
	    db.execSQL("DROP TABLE IF EXISTS " + CGamePoints.TABLE_NAME);
	    db.execSQL("DROP TABLE IF EXISTS " + CGameMatrix.TABLE_NAME);
	    onCreate(db);
	}

	/** destroy the associated table */
	public void dropTables() {
		SQLiteDatabase db = this.getWritableDatabase();
	    db.execSQL("DROP TABLE IF EXISTS " + CGamePoints.TABLE_NAME);
	    db.execSQL("DROP TABLE IF EXISTS " + CGameMatrix.TABLE_NAME);
	}
	
	
	/** add the points into the table of points */
	public long setPoints(long iGameId,long iTmpPoints, long iPoints)
	{	    
	    ContentValues values = new ContentValues();

	    values.put(CGamePoints.ID, iGameId);
	    values.put(CGamePoints.TMP_POINTS, iTmpPoints);
	    values.put(CGamePoints.POINTS, iPoints);
	    // Returns the new row id, or -1 if the insert fails, for example when iGameId is already
	    // in use as the primary key.
	    long rowId = getWritableDatabase().insert(CGamePoints.TABLE_NAME, CGamePoints.POINTS, values);
	    
	    return rowId;
	}
	
	public void deleteAllPoints()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.delete(CGamePoints.TABLE_NAME, null, null);
	}
	
	/** get the data from the points table */
	public Cursor getScore(int iID)
    {
	    SQLiteDatabase db = getWritableDatabase();
	 
	    // ID is the primary key, so the cursor holds at most one row, with columns POINTS then
	    // TMP_POINTS; the caller must close it.
	    String[] columns = new String[]{CGamePoints.POINTS,CGamePoints.TMP_POINTS};
	    String selection = CGamePoints.ID + "= ?";
	    String[] selectionArgs = new String[] { String.valueOf(iID) };
	         
	    Cursor cursor = db.query(CGamePoints.TABLE_NAME, columns, selection, selectionArgs, null, null, null);
	    	    
	    return cursor;	 
    }
	
	
	public void setGameMatrix(CMatrix matrixGame)
	{
		// Assumes a grid of at least 7 by 7, and saves only its top-left 7x7 cells.
		int rows 	 = 7, columns = 7;
		int iId      = 0;
		
		for(int row=0;row<rows;row++)
		{
			for(int column=0;column<columns;column++)
			{
				ContentValues vals = new ContentValues();

			    // Ids run row by row: cell (row, col) gets row*7+col, so (2,3) gives 17. This
			    // matches CMatrix.getElementExcTile for 7 columns. DEGREE is not set, so it stays
			    // NULL.
			    vals.put(CGameMatrix.ID, iId);
			    vals.put(CGameMatrix.VALUE, matrixGame.getGrid()[row][column].getTileVal());
			    
			    // Explicit ids collide with rows saved earlier, so call deleteAllMatrixValues
			    // before saving again.
			    getWritableDatabase().insert(CGameMatrix.TABLE_NAME, CGameMatrix.VALUE, vals);
			    iId++;
			}
		}
		
	    
	    
	}
	
	
	public void deleteAllMatrixValues()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.delete(CGameMatrix.TABLE_NAME, null, null);
	}
	
	public Cursor getGameMatrix()
	{
		SQLiteDatabase db = getWritableDatabase();
	 
	    String[] columns = new String[]{CGameMatrix.ID,CGameMatrix.VALUE,CGameMatrix.DEGREE};
	    
	    // No ordering is requested, so readers should use the ID column to place each value.
	    Cursor cursor = db.query(CGameMatrix.TABLE_NAME, columns, null, null, null, null, null);
	    	    
	    return cursor;	 
	}
	
}
