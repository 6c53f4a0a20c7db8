/*
 * Table and column names for the score SQLite table, which CGameSchemaHelper creates, fills and
 * reads.
 */
package com.brilero.framework.savingcontext;

import android.provider.BaseColumns;

public class CGamePoints {
	public final static String ID = BaseColumns._ID;
	
	public final static String TABLE_NAME = "score";
	public final static String POINTS = "points";
	public final static String TMP_POINTS = "tmp_points"; 

}
