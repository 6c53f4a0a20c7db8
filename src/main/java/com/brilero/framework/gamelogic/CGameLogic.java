/*
 * Holds the game's board state in static fields and turns touch input into selecting tiles and
 * moving a marker one cell at a time on a CMatrix grid. initGlobals and setContext must run before
 * setMapForLevel_X, which passes the stored matrix and context to CLevelCreator.getLevel to reload
 * each cell's accessibility and properties. SelectCharacter toggles cells in m_htSelectedTiles.
 * MoveCharacter moves the marker held at (iInitialX, iInitialY), row then column, and reports what
 * the reached cell holds. All of this state is static, so every caller shares it.
 */
package com.brilero.framework.gamelogic;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilero.framework.tilematrix.CMatrix;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public final class CGameLogic
{
	public static int iSP_MaxLevel = 1;
	private static CMatrix gameMatrix;
	private static int nrRows;
	private static int nrCols;
	private static Context myContext;
	
	public static ArrayList<Integer> m_sCodeDigits = new ArrayList<Integer>();
	public static ArrayList<Integer> m_arrItemsPRS = new ArrayList<Integer>();
	public static Hashtable<Integer, Integer> m_htSelectedTiles = new Hashtable<Integer, Integer>();
	/**
	 * Holds the tile value of the last cell SelectCharacter read, -1 included; the selection
	 * toggle is skipped when it is -1.
	 */
	public static int movingValue = -1;
	/**
	 * Marker position as row (iInitialX) then column (iInitialY), matching grid[row][col] in
	 * MoveCharacter; it starts at row 7, column 2, and in this class only MoveCharacter changes
	 * it.
	 */
	public static int iInitialX = 7;
	public static int iInitialY = 2;
	
	public static void initGlobals(int nrRows, int nrCols, CMatrix matrix)
	{
		setNrNM(nrRows, nrCols);
		setGameMatrix(matrix);
	}
	
	public static void setMapForLevel_X(int iLevel)
	{
		gameMatrix = CLevelCreator.getLevel(myContext, gameMatrix, iLevel);
	}
	
	public int randInt(int min, int max) {

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
		Random rand = new Random();
	    // With min 2 and max 5, nextInt(4) yields 0..3 and adding 2 gives 2..5; a new Random is
	    // built on every call.
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	public static boolean SelectCharacter(int iX, int iY)
	{
		if (iX >= 0 && iY >= 0)
		{
			// Here iX is the column and iY the row, the reverse of how iInitialX and iInitialY are
			// used.
			movingValue = gameMatrix.getGrid()[iY][iX].getTileVal();
			
			if(movingValue != -1)
			{
				// Picking the same cell a second time removes it, so repeated taps toggle; the key
				// is whatever getElementExcTile returns for the cell, not the raw coordinates.
				if(!m_htSelectedTiles.containsKey(gameMatrix.getElementExcTile(iX, iY)))
				{
					m_htSelectedTiles.put(gameMatrix.getElementExcTile(iX, iY), movingValue);
				}
				else
				{
					m_htSelectedTiles.remove(gameMatrix.getElementExcTile(iX, iY));
				}
			}
		}
		
		// True while at least one cell is selected; negative coordinates change nothing but still
		// report the current set.
		return m_htSelectedTiles.size()>0;
	}
	
	public static int[] MoveCharacter(int iWidth, int iX, int iY, int cX, int cY, Bitmap defaultTile, Bitmap moveTile)
	{
		// Slot 0 is 0 when the target cell has accessibility 0, and 1 (iRetByArrows) when the step
		// would leave the grid; otherwise the slots hold the reached cell's accessibility,
		// CIFRA_COD, TIP_OBIECTIV and TIP_ASSET.
		int iRetval[] = {0, -1, -1, -1};
		int iRetByArrows[] = {1, -1, -1, -1};
		
		// The touch must lie more than iWidth beyond the centre (cX, cY); horizontal tests come
		// first, so a touch far right and far down moves right only, and a touch within iWidth on
		// both axes moves nothing and reports the current cell.
		if (iX > cX + iWidth)	//move right
		{
			if(iInitialY + 1 >= nrCols)
				return iRetByArrows;


			if(checkImpassableBorder(iInitialX, iInitialY + 1 ) == 0)
				return iRetval;

			// The old cell gets defaultTile before the new one gets moveTile, and only then does
			// the stored position change.
			gameMatrix.delElementFromMatrix(iInitialX, iInitialY, defaultTile);
			gameMatrix.setTileByCoordinates(iInitialX, iInitialY + 1, moveTile);
			
			iInitialY++;
		}
		else if (iX < cX - iWidth)	//move left
		{
			if(iInitialY - 1 < 0)
				return iRetByArrows;
			
			if( checkImpassableBorder(iInitialX, iInitialY - 1) == 0) 
				return iRetval;

			gameMatrix.delElementFromMatrix(iInitialX, iInitialY, defaultTile);
			gameMatrix.setTileByCoordinates(iInitialX, iInitialY - 1, moveTile);
			
			iInitialY--;
		}
		else if (iY > cY + iWidth)	//move down
		{
			if(iInitialX + 1 >= nrRows)
				return iRetByArrows;
			
			if( checkImpassableBorder(iInitialX + 1, iInitialY ) == 0)
				return iRetval;

			gameMatrix.delElementFromMatrix(iInitialX, iInitialY, defaultTile);
			gameMatrix.setTileByCoordinates(iInitialX + 1, iInitialY, moveTile);
			
			iInitialX++;
		}
		else if (iY < cY - iWidth)	//move up
		{
			if(iInitialX - 1 < 0)
				return iRetByArrows;
			
			if(checkImpassableBorder(iInitialX - 1, iInitialY) == 0)
				return iRetval;
			
			gameMatrix.delElementFromMatrix(iInitialX, iInitialY, defaultTile);
			gameMatrix.setTileByCoordinates(iInitialX - 1,iInitialY, moveTile);
			
			iInitialX--;
		}
		
		// Accessibility 0 or 1 is reported as 1, and 2 or more is passed through; for example 3
		// gives 3, and 0 gives 1.
		int iAccesibleValue = checkImpassableBorder(iInitialX, iInitialY) >= 2?checkImpassableBorder(iInitialX, iInitialY):1;
		// Each value goes through toString and parseInt, so the key must be present with an
		// integer value; cells that setLocationProperties did not touch carry the -1 set by
		// getLevel.
		int iCodeValue =  Integer.parseInt(gameMatrix.getGrid()[iInitialX][iInitialY].getHashSpecialTile().get("CIFRA_COD").toString());
		int iObjectiveValue =  Integer.parseInt(gameMatrix.getGrid()[iInitialX][iInitialY].getHashSpecialTile().get("TIP_OBIECTIV").toString());
		int iAssetValue =  Integer.parseInt(gameMatrix.getGrid()[iInitialX][iInitialY].getHashSpecialTile().get("TIP_ASSET").toString());
		
		iRetval[0] = iAccesibleValue;
		iRetval[1] = iCodeValue;
		iRetval[2] = iObjectiveValue;
		iRetval[3] = iAssetValue;
		
		//short pause after each move
		try {
            // Blocks the calling thread for 50 ms; on interrupt the flag is set again so callers
            // can still see it.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } 
		
		return iRetval;
	}
	
	/**
	 * Arguments are row then column. MoveCharacter treats 0 as impassable.
	 */
	public static int checkImpassableBorder(int iRow, int iCol)
	{
		// No bounds check here; MoveCharacter tests each target against nrRows and nrCols before
		// calling.
		return gameMatrix.getGrid()[iRow][iCol].getAccesible();
			
	}
	/**
	 * @return the nrRows and nrCols number
	 */
	public static int[] getNrNM() {
		return new int[] {nrRows,nrCols};
	}
	/**
	 * @param nrRows the nrRows to set
	 * @param nrCols the nrCols to set
	 */
	public static void setNrNM(int nrRows,int nrCols) {
		CGameLogic.nrRows = nrRows;
		CGameLogic.nrCols = nrCols;
	}
	/**
	 * @return the gameMatrix
	 */
	public static CMatrix getGameMatrix() {
		return gameMatrix;
	}
	/**
	 * @param gameMatrix the gameMatrix to set
	 */
	public static void setGameMatrix(CMatrix gameMatrix) {
		CGameLogic.gameMatrix = gameMatrix;
	}
	/**
	 * @param myContext the myContext to set
	 */
	public static void setContext(Context myContext) {
		CGameLogic.myContext = myContext;
	}
}
