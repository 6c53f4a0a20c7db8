package com.brilero.framework.tilematrix;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Random;

/**
 * Grid of nrRows x nrCols tiles, plus excTile: the scalar positions (row * nrCols + col) that are
 * occupied and so skipped by random placement.
 */
public class CMatrix {

	private int nrRows;
	private int nrCols;

	private CTile objTile[][];
	
	private ArrayList<Integer> excTile;
	
	/**
	 * Cells stay null until initMatrix runs, and the other methods dereference them.
	 */
	public CMatrix(int nrRows, int nrCols)
	{
		excTile = new ArrayList<Integer>();
		this.nrRows  = nrRows;
		this.nrCols  = nrCols;
		objTile = new CTile[this.nrRows][this.nrCols];		
	}
	
	/**
	 * Each tile is a new object but shares its Bitmap with the source tile. The special-tile table
	 * starts at its defaults. excTile gets its own list.
	 */
	public CMatrix(CMatrix CopyMatrix)
	{
		excTile = new ArrayList<Integer>();
		
		nrRows = CopyMatrix.nrRows;
		nrCols = CopyMatrix.nrCols;
		objTile = new CTile[nrRows][nrCols];
		
		for(int r=0; r<nrRows; r++)
		{
			for(int c=0; c<nrCols; c++)
			{
				//copy CTile by CTile
				objTile[r][c] = new CTile(-1);
				objTile[r][c].setTileVal(CopyMatrix.getGrid()[r][c].getTileVal());
				objTile[r][c].setAccesible(CopyMatrix.getGrid()[r][c].getAccesible());
				objTile[r][c].setTileBitmap(CopyMatrix.getGrid()[r][c].getTileBitmap());
			}
			
		}
		this.excTile = (ArrayList<Integer>) CopyMatrix.excTile.clone();
	}
	
	/*
	 * INITIALISE THE MATRIX WITH HOLLOW TILES
	 */
	public void initMatrix()
	{
		for(int r=0; r<nrRows; r++)
		{
			for(int c=0; c<nrCols; c++)
				objTile[r][c] = new CTile(-1);
		}
	}
	
	/*
	 * INITIALISE THE TILE bitmap FOR EACH TILE OF THE MATRIX 
	 */
	public void initTileBitmap(Bitmap tile, Bitmap tile_10, Bitmap tile_11, Bitmap tile_12, 
			Bitmap tile_13, Bitmap tile_14, Bitmap tile_15, Bitmap tile_16, Bitmap tile_17,
			Bitmap tile_18, Bitmap tile_19)
	{
		for(int row=0; row<this.nrRows; row++)
		{
			for(int col=0; col<this.nrCols; col++)
			{
				// Values 0 to 9 pick tile_10 to tile_19. Empty tiles (-1) and any other value use
				// tile.
				switch(this.objTile[row][col].getTileVal())
				{
					case 0:
						this.objTile[row][col].setTileBitmap(tile_10);
						break;
					case 1:
						this.objTile[row][col].setTileBitmap(tile_11);
						break;
					case 2:
						this.objTile[row][col].setTileBitmap(tile_12);
						break;
					case 3:
						this.objTile[row][col].setTileBitmap(tile_13);
						break;
					case 4:
						this.objTile[row][col].setTileBitmap(tile_14);
						break;	
					case 5:
						this.objTile[row][col].setTileBitmap(tile_15);
						break;	
					case 6:
						this.objTile[row][col].setTileBitmap(tile_16);
						break;	
					case 7:
						this.objTile[row][col].setTileBitmap(tile_17);
						break;	
					case 8:
						this.objTile[row][col].setTileBitmap(tile_18);
						break;	
					case 9:
						this.objTile[row][col].setTileBitmap(tile_19);
						break;	
					default:
						this.objTile[row][col].setTileBitmap(tile);
				}
				
			}
		}
		
	}
	
	
	/*
	 * this is used to set the first starting tiles
	 * the parameter is the position which is also added 
	 * to the excTile ArrayList
	 */
	public void setTileByPosition(int Position, Bitmap tileVal)
	{
		// Stores value 0. setTileValBitmap leaves the default in place for 0, so the passed bitmap
		// is kept.
		int vecAux[] = new int[3];
		
		this.addElementExcTile(Position);
		int coord[] = this.calcGridCoord(Position);
		vecAux[0] = coord[0];
		vecAux[1] = coord[1];
		
		vecAux[2] = 0;
		this.setTileValBitmap(vecAux, tileVal, null, null, null, null, null, null, null, null, null);
	}
	
	
	/*
	 * this is used to setTileByCoordinates tiles from the player
	 */
	public void setTileByCoordinates(int row, int col, Bitmap tileVal)
	{
		int vecAux[] = new int[3];
		
		// A cell set twice is listed once, since delElementExcTile removes only one copy.
		if(!this.excTile.contains(getElementExcTile(row, col)))
			this.addElementExcTile(getElementExcTile(row, col));
		vecAux[0] = row;
		vecAux[1] = col;
		vecAux[2] = 0;
		this.setTileValBitmap(vecAux, tileVal, null, null, null, null, null, null, null, null, null);
	}
	
	public void genRndTile(Bitmap tileDefault,Bitmap tile_1, Bitmap tile_2, Bitmap tile_3, 
			Bitmap tile_4, Bitmap tile_5, Bitmap tile_6, Bitmap tile_7, Bitmap tile_8, Bitmap tile_9)
	{
		int vecAux[] = new int[3];
		int iVal = 0;
		
		// The chosen position is added to excTile right away, so later draws skip it.
		int rndGenerated = this.genRndTile(0, this.nrRows*this.nrCols - 1, this.excTile);
		this.addElementExcTile(rndGenerated);
		int coord[] = this.calcGridCoord(rndGenerated);
		iVal   = this.calcRndTileValue();
		
		vecAux[0] = coord[0];
		vecAux[1] = coord[1];
		vecAux[2] = iVal;
		this.setTileValBitmap(vecAux, tileDefault, tile_1, tile_2, tile_3, tile_4, tile_5, tile_6, tile_7, tile_8, tile_9);
	}

	
	/*
	 * this gives a random generated position excluding the
	 * ones from 'excTile'
	 */
	private int genRndTile(int RangeStart, int RangeEnd, ArrayList<Integer> exclVec)
	{
		int CellPos   = 0;
		// Range size is end - start + 1; 0..48 gives 49. The result lies in 0..size-1, and
		// RangeStart is not added back.
		int RangeSize = RangeEnd - RangeStart + 1;
		
		Random rand = new Random();
		
		CellPos = rand.nextInt(RangeSize);
		// Redraws until a free position comes up. If every position is in exclVec this never
		// returns, so at least one cell must be free.
		while(exclVec.contains(CellPos) == true)
		{
			CellPos = rand.nextInt(RangeSize);
		}
		
		return CellPos;
	}
	
	/*
	 * calculates the row and column position in the Grid 
	 * having the scalar position in it
	 */
	public int[] calcGridCoord(int GridPos)
	{
		int coord[] = new int[2];
		int row = 0;
		int col = 0;
		
		// Row-major: with 7 columns, position 17 gives row 2, column 3.
		row    = GridPos / this.nrCols;
		col    = GridPos - (row * this.nrCols);
		
		coord[0] = row;
		coord[1] = col;
		
		return coord;
	}
	
	/*
	 * calculates the scalar position in the exclTile ArrayList
	 * having the row and column position in the grid
	 */	
	public int getElementExcTile(int row, int col)
	{
		int GridPos = 0;
		
		// Inverse of calcGridCoord: row 2, column 3 with 7 columns gives 17.
		GridPos    = this.nrCols * row + col;
		
		return GridPos;
	}	
	
	/*
	 * this generates a random integer value 
	 * which will used for attaching the tile value 
	 * to the generated random tile position
	 */
	private int calcRndTileValue()
	{
		int iTileValue = 0;
		
		Random rand = new Random();
		
		// Rejecting 0 gives a uniform value from 1 to 9.
		do
		{
			iTileValue = rand.nextInt(10);
		}while(iTileValue == 0);
		
		return iTileValue;
	}
	
	
	/*
	 * this sets the tile value and the bitmap represented
	 * depending on the calculated row, col, and value
	 */
	private void setTileValBitmap(int[] vecCell, Bitmap def, Bitmap tile_1, Bitmap tile_2, Bitmap tile_3, Bitmap tile_4, 
									Bitmap tile_5, Bitmap tile_6, Bitmap tile_7, Bitmap tile_8, Bitmap tile_9)
	{
		int row = vecCell[0];
		int col = vecCell[1];
		int val = vecCell[2];
		Bitmap bitmap = def;
		
		// Values 1 to 9 pick tile_1 to tile_9. 0 or any other value keeps def.
		switch(val)
		{
			case 0:
				//do nothing...
				break;
			case 1:
				bitmap = tile_1;
				break;
			case 2:
				bitmap = tile_2;
				break;
			case 3:
				bitmap = tile_3;
				break;
			case 4:
				bitmap = tile_4;
				break;
			case 5:
				bitmap = tile_5;
				break;
			case 6:
				bitmap = tile_6;
				break;
			case 7:
				bitmap = tile_7;
				break;
			case 8:
				bitmap = tile_8;
				break;
			case 9:
				bitmap = tile_9;
				break;
		}
		
		// row and col must be inside the grid, and the cell must already exist.
		this.objTile[row][col].setTileVal(val);
		this.objTile[row][col].setTileBitmap(bitmap);
	}
	
	/*
	 * this removes all the elements inside the
	 * exclude arrayList
	 */
	public void clearExcTile()
	{
		this.excTile.clear();
	}
	
	/**
	 * Replaces every tile with a new empty one, so all bitmaps become null until set again.
	 */
	public void resetMatrix()
	{
		this.initMatrix();
		this.clearExcTile();
	}
	
	/*
	 * this set the default bitmap after the player
	 * consumed the element from the matrix and also
	 * removes the element from the 'exclude' arrayList
	 */
	public void delElementFromMatrix(int row, int col, Bitmap tile)
	{
		this.delElementExcTile(this.getElementExcTile(row, col));
		// -1 is the same value an empty tile gets from initMatrix.
		this.objTile[row][col].setTileVal(-1);
		this.objTile[row][col].setTileBitmap(tile);
	}
	
	/*
	 * removes an element from 'exclude' arrayList having
	 * as a parameter the 'scalar' position
	 */
	public void delElementExcTile(int iVal)
	{
		// Boxing selects remove(Object), which removes the value. remove(int) would remove by
		// index instead.
		this.excTile.remove(Integer.valueOf(iVal));
	}
	
	/*
	 * adds an element in the 'exclude' arrayList having
	 * as a parameter the 'scalar' position
	 */	
	public void addElementExcTile(int iVal)
	{
		this.excTile.add(iVal);
	}
	
	/*
	 * gets an element from 'exclude' arrayList
	 * given its index
	 */
	public Integer getExcTile(int index)
	{
		return this.excTile.get(index);
	}
	
	/*
	 * gets the length of 'exclude' arrayList
	 */
	public int getLenExcTile()
	{
		return this.excTile.size();
	}
	
	public int getNrRows()
	{
		return this.nrRows;
	}
	
	public int getNrCols()
	{
		return this.nrCols;
	}
	
	public CTile[][] getGrid()
	{
		// Returns the live array. Changes made through it do not update excTile.
		return this.objTile;
	}
	
}
