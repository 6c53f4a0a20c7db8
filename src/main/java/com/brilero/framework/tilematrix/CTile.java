/*
 * Holds one grid cell: an int value, its bitmap, an accessibility int and a Hashtable of named
 * integer properties. CMatrix uses -1 for an empty cell, 0 for tiles it places, and 1 to 9 for
 * random tiles.
 */
package com.brilero.framework.tilematrix;

import android.graphics.Bitmap;

import java.util.Hashtable;

public class CTile {

	private int vTile;
	private Bitmap bmpTile;
	private int iAccesible; 
	private Hashtable<String, Integer> htSpecialTile;
	

	public CTile(int vTile)
	{
		this.iAccesible= 1;
		
		htSpecialTile = new Hashtable<String, Integer>();
		
		this.vTile     =  vTile;
		// Each new tile gets its own table with these three keys set to -1. CMatrix's copy
		// constructor does not carry this table over.
		htSpecialTile.put("CIFRA_COD", 	-1);
		htSpecialTile.put("TIP_OBIECTIV", -1);
		htSpecialTile.put("TIP_ASSET"	, -1);
	}
	
	public void setTileBitmap(Bitmap bmpTile)
	{
		this.bmpTile  = bmpTile;
	}
	
	public Bitmap getTileBitmap()
	{
		return this.bmpTile;
	}
	
	public void setTileVal(int vTile)
	{
		this.vTile     =  vTile;
	}
	
	public int getTileVal()
	{
		return this.vTile;
	}
	
	public void setAccesible(int iAccesible)
	{
		this.iAccesible     =  iAccesible;
	}
	
	public int getAccesible()
	{
		return this.iAccesible;
	}
	
	public void setHashSpecialTile(Hashtable htSpecialTile)
	{
		// Keeps the caller's table itself, so later changes the caller makes to it show through.
		this.htSpecialTile     =  htSpecialTile;
	}
	
	public Hashtable getHashSpecialTile()
	{
		return this.htSpecialTile;
	}
	
}
