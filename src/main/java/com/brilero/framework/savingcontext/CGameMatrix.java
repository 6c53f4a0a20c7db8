/*
 * Table and column names for the game_matrix SQLite table, which CGameSchemaHelper creates, fills
 * and reads.
 */
package com.brilero.framework.savingcontext;

import android.provider.BaseColumns;

public class CGameMatrix {
	public final static String ID = BaseColumns._ID;
	
	public final static String TABLE_NAME = "game_matrix";
	public final static String VALUE = "value";
	public final static String DEGREE = "degree";
}
