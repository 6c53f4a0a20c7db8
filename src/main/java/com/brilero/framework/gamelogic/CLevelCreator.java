/*
 * Loads a level map from a raw text resource into an existing CMatrix, then stamps fixed
 * properties onto chosen cells. getLevel picks the resource from the level number and reads it
 * through readStringFromResource as one string with line breaks dropped. Each cell, in row-major
 * order, takes the digit at its position as its accessibility value. Each cell's special-tile map
 * is replaced with a new tile's -1 entries before setLocationProperties writes CIFRA_COD,
 * TIP_OBIECTIV or TIP_ASSET at hard-coded cells, so no entries carry over from the previous map.
 * The matrix passed in is changed in place and also returned.
 */
package com.brilero.framework.gamelogic;

import android.content.Context;
import android.util.Log;

import com.brilero.andiandezit.R;
import com.brilero.framework.tilematrix.CMatrix;
import com.brilero.framework.tilematrix.CTile;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class CLevelCreator 
{
	public static CMatrix getLevel(Context myContext, CMatrix gameMatrix, int iLevel)
	{
		// Any number not listed in the switch, 0 included, keeps this default and loads level_1_0;
		// numbers from 1001 up select variant maps, for example 1002 gives level_1_2.
		int iResource = R.raw.level_1_0;
		
		switch(iLevel)
		{
		case 1 :  iResource = R.raw.level_1_0;
		          break;
		case 2 :  iResource = R.raw.level_2_0;
		          break;
		case 3 :  iResource = R.raw.level_3_0;
		          break;
		case 4 :  iResource = R.raw.level_4_0;
		          break; 
		case 5 :  iResource = R.raw.level_5_0;
		          break;
		case 1001: iResource = R.raw.level_1_1;
		break;
		case 1002: iResource = R.raw.level_1_2;
		break;
		case 1003: iResource = R.raw.level_1_3;
		break;
		case 3001: iResource = R.raw.level_3_1;
		break;
		case 3002: iResource = R.raw.level_3_2;
		break;
		}

		String sRs;
		try 
		{
			// A null result from a failed read makes charAt throw, and the catch below absorbs it.
			sRs = readStringFromResource(myContext, iResource);
		
			int iRowSize = gameMatrix.getNrRows(), iColSize = gameMatrix.getNrCols();
		
			// k walks the string in row-major order, so cell [i][j] reads character i * iColSize +
			// j; with 20 columns, cell [2][3] reads character 43. The string needs at least rows
			// times columns characters, each a decimal digit.
			int k = 0;
			for(int i=0;i<iRowSize;i++)
			{
				for(int j=0;j<iColSize;j++)
				{
					// A non-digit character makes parseInt throw and a short string makes charAt
					// throw; either one ends the loop with earlier cells updated and later cells
					// still holding the previous map's values.
					gameMatrix.getGrid()[i][j].setAccesible(Integer.parseInt(String.valueOf(sRs.charAt(k))));
					// The places of the map loaded before go back to a new tile's -1 entries.
					gameMatrix.getGrid()[i][j].setHashSpecialTile(new CTile(-1).getHashSpecialTile());
					k++;
				}
			}
			// Must come after the reset loop, which would otherwise wipe these entries; it also
			// runs inside the try, so an index beyond the grid is caught here as well.
			setLocationProperties(gameMatrix, iLevel);
		} 
		catch (Exception e) {}
		
		// Returns the same object that came in, whether or not loading finished.
		return gameMatrix;
	}
	
	/**
	 * Adds CIFRA_COD, TIP_OBIECTIV and TIP_ASSET entries at fixed [row][column] cells, on cells
	 * that getLevel has just reset to -1. Levels 2, 5, 1002, 1003, 3001 and 3002 get none.
	 */
	private static void setLocationProperties(CMatrix gameMatrix, int iLevel)
	{
		switch(iLevel)
		{
		// Level 1 indexes up to row 11 and column 21, so the grid needs at least 12 rows and 22
		// columns; an index beyond that stops the stamping, and getLevel catches the exception.
		case 1:
			
			// Eight cells across rows 9 to 11 get CIFRA_COD 7 with TIP_OBIECTIV 2; each put
			// replaces a -1 placed by getLevel.
			gameMatrix.getGrid()[11][10].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[11][10].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[11][11].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[11][11].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[11][12].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[11][12].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[10][11].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[10][11].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[10][12].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[10][12].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[10][13].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[10][13].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[9][12].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[9][12].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			gameMatrix.getGrid()[9][13].getHashSpecialTile().put("CIFRA_COD", 7);
			gameMatrix.getGrid()[9][13].getHashSpecialTile().put("TIP_OBIECTIV", 2);
			
			// Row 3, columns 9 to 12, share CIFRA_COD 5 and TIP_OBIECTIV 3.
			gameMatrix.getGrid()[3][9].getHashSpecialTile().put("CIFRA_COD", 5);
			gameMatrix.getGrid()[3][9].getHashSpecialTile().put("TIP_OBIECTIV", 3);
			
			gameMatrix.getGrid()[3][10].getHashSpecialTile().put("CIFRA_COD", 5);
			gameMatrix.getGrid()[3][10].getHashSpecialTile().put("TIP_OBIECTIV", 3);
			
			gameMatrix.getGrid()[3][11].getHashSpecialTile().put("CIFRA_COD", 5);
			gameMatrix.getGrid()[3][11].getHashSpecialTile().put("TIP_OBIECTIV", 3);
			
			gameMatrix.getGrid()[3][12].getHashSpecialTile().put("CIFRA_COD", 5);
			gameMatrix.getGrid()[3][12].getHashSpecialTile().put("TIP_OBIECTIV", 3);
			
			
			// Cells given only TIP_OBIECTIV keep CIFRA_COD -1.
			gameMatrix.getGrid()[5][6].getHashSpecialTile().put("TIP_OBIECTIV", 4);
			gameMatrix.getGrid()[5][7].getHashSpecialTile().put("TIP_OBIECTIV", 4);
			gameMatrix.getGrid()[6][6].getHashSpecialTile().put("TIP_OBIECTIV", 4);
			gameMatrix.getGrid()[6][7].getHashSpecialTile().put("TIP_OBIECTIV", 4);
			gameMatrix.getGrid()[6][8].getHashSpecialTile().put("TIP_OBIECTIV", 4);
			
			// Five cells in rows 4 and 5 get CIFRA_COD 3 with TIP_OBIECTIV 5.
			gameMatrix.getGrid()[4][10].getHashSpecialTile().put("CIFRA_COD", 3);
			gameMatrix.getGrid()[4][10].getHashSpecialTile().put("TIP_OBIECTIV", 5);
			gameMatrix.getGrid()[4][11].getHashSpecialTile().put("CIFRA_COD", 3);
			gameMatrix.getGrid()[4][11].getHashSpecialTile().put("TIP_OBIECTIV", 5);
			
			gameMatrix.getGrid()[5][9].getHashSpecialTile().put("CIFRA_COD", 3);
			gameMatrix.getGrid()[5][9].getHashSpecialTile().put("TIP_OBIECTIV", 5);
			gameMatrix.getGrid()[5][10].getHashSpecialTile().put("CIFRA_COD", 3);
			gameMatrix.getGrid()[5][10].getHashSpecialTile().put("TIP_OBIECTIV", 5);
			gameMatrix.getGrid()[5][11].getHashSpecialTile().put("CIFRA_COD", 3);
			gameMatrix.getGrid()[5][11].getHashSpecialTile().put("TIP_OBIECTIV", 5);
			
			// Blocks with TIP_OBIECTIV only follow: 13 cells with 6, 5 cells with 7 and 13 cells
			// with 8. Like [5][6], they keep CIFRA_COD -1, so MoveCharacter reports -1 in slot 1
			// for them.
			gameMatrix.getGrid()[5][13].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[5][14].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[5][15].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[5][16].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[5][17].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][13].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][14].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][15].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][16].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][17].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[6][18].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[7][14].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			gameMatrix.getGrid()[7][15].getHashSpecialTile().put("TIP_OBIECTIV", 6);
			
			gameMatrix.getGrid()[4][19].getHashSpecialTile().put("TIP_OBIECTIV", 7);
			gameMatrix.getGrid()[4][20].getHashSpecialTile().put("TIP_OBIECTIV", 7);
			gameMatrix.getGrid()[5][19].getHashSpecialTile().put("TIP_OBIECTIV", 7);
			gameMatrix.getGrid()[5][20].getHashSpecialTile().put("TIP_OBIECTIV", 7);
			gameMatrix.getGrid()[5][21].getHashSpecialTile().put("TIP_OBIECTIV", 7);
			
			gameMatrix.getGrid()[9][3].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[9][4].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[9][5].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			// Row 9 skips column 6, which keeps TIP_OBIECTIV -1.
			gameMatrix.getGrid()[9][7].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[9][8].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[9][9].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			
			gameMatrix.getGrid()[10][3].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][4].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][5].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][6].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][7].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][8].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			gameMatrix.getGrid()[10][9].getHashSpecialTile().put("TIP_OBIECTIV", 8);
			
			break;
		// Level 3 reaches row 13 and column 14, so the grid needs at least 14 rows and 15 columns.
		case 3:
			
			gameMatrix.getGrid()[0][12].getHashSpecialTile().put("TIP_OBIECTIV", 9);
			gameMatrix.getGrid()[0][13].getHashSpecialTile().put("TIP_OBIECTIV", 9);
			
			gameMatrix.getGrid()[1][12].getHashSpecialTile().put("TIP_OBIECTIV", 9);
			gameMatrix.getGrid()[1][13].getHashSpecialTile().put("TIP_OBIECTIV", 9);
			
			gameMatrix.getGrid()[2][10].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			gameMatrix.getGrid()[2][11].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			gameMatrix.getGrid()[2][12].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			
			gameMatrix.getGrid()[3][10].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			gameMatrix.getGrid()[3][11].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			gameMatrix.getGrid()[3][12].getHashSpecialTile().put("TIP_OBIECTIV", 10);
			
			gameMatrix.getGrid()[5][10].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[5][11].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[5][12].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[6][10].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[6][11].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[6][12].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			gameMatrix.getGrid()[7][11].getHashSpecialTile().put("TIP_OBIECTIV", 11);
			
			gameMatrix.getGrid()[10][9].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[10][10].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[10][11].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[10][12].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			
			// Columns 8 and 12 run down rows 10 to 12 and meet row 13 below, all with value 12.
			gameMatrix.getGrid()[10][8].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[11][8].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[12][8].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			
			gameMatrix.getGrid()[10][12].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[11][12].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			gameMatrix.getGrid()[12][12].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			
			// Covers row 13, columns 7 to 14, which is eight cells.
			for(int i=7;i<15;i++)
			{
				gameMatrix.getGrid()[13][i].getHashSpecialTile().put("TIP_OBIECTIV", 12);
			}
			
			break;
		// In level 4, i is the column and j the row, since cells are read as grid[j][i]; this
		// first block covers rows 0 to 4 and columns 0 to 4, which is 25 cells.
		case 4: for(int i=0;i<5;i++)
				{
					for(int j=0;j<5;j++)
					{
						gameMatrix.getGrid()[j][i].getHashSpecialTile().put("TIP_OBIECTIV", 13);
					}
				}
				// Rows 0 to 3, columns 6 to 9, give 16 cells with value 14; column 5 keeps -1.
				for(int i=6;i<10;i++)
				{
					for(int j=0;j<4;j++)
					{
						gameMatrix.getGrid()[j][i].getHashSpecialTile().put("TIP_OBIECTIV", 14);
					}
				}
				
				// Rows 0 to 3, columns 12 to 14, give 12 cells with value 15.
				for(int i=12;i<15;i++)
				{
					for(int j=0;j<4;j++)
					{
						gameMatrix.getGrid()[j][i].getHashSpecialTile().put("TIP_OBIECTIV", 15);
					}
				}
				
				// Value 16 covers rows 5 and 6 at columns 10 to 15, then rows 7 to 9 at columns 11
				// to 16, so the grid needs at least 17 columns.
				for(int i=10;i<16;i++)
				{
					for(int j=5;j<7;j++)
					{
						gameMatrix.getGrid()[j][i].getHashSpecialTile().put("TIP_OBIECTIV", 16);
					}
				}
				for(int i=11;i<17;i++)
				{
					for(int j=7;j<10;j++)
					{
						gameMatrix.getGrid()[j][i].getHashSpecialTile().put("TIP_OBIECTIV", 16);
					}
				}
			
				break;
		// Only TIP_ASSET is set for 1001, at row 6, column 5; MoveCharacter returns it in slot 3.
		case 1001: gameMatrix.getGrid()[6][5].getHashSpecialTile().put("TIP_ASSET", 10011);
					break;
		}
	}
	
	private static String readStringFromResource(Context myContext, int iResourceID)
	{
		StringBuilder s = new StringBuilder();  
		InputStream inputStream = null;  
		
		try   
		{  
			inputStream = myContext.getResources().openRawResource(iResourceID);  
			// readLine drops line terminators, so a level file's digits may be split across any
			// number of lines and still join into one string.
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream), 8192);
			try   
			{  
				String read = null;
				while ((read = in.readLine()) != null) 
				{
					
					s.append(read);  
				}  
				  
			} 
			finally 
			{  
				// Closing the reader also closes the resource stream, after a full read or a
				// failed one.
				in.close();  
			}  
		} 
		catch (FileNotFoundException e) 
		{  
		    Log.e("TAG","Couldn't find the file " + iResourceID + " " + e);
		    // Both IO error branches log the resource id and return null; getLevel's catch then
		    // handles the null.
		    return null;  
		}
		catch (IOException e) 
		{  
		    Log.e("TAG","Error reading file " + iResourceID + " " + e);
		    return null;
		}
		
		return s.toString();  
	}
}
