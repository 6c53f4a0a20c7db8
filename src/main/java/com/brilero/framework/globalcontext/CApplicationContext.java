/*
 * Holds process-wide game state in the Android Application object, reached statically through the
 * instance stored in onCreate. It keeps the current level and sublevel, a level coordinate pair to
 * return to, an initial position, the highest level, a boolean state flag and one shared CMatrix.
 * Other code reads and writes these through plain getters and setters. getInstance returns null,
 * and getContext throws NullPointerException, until onCreate has run.
 */
package com.brilero.framework.globalcontext;

import android.app.Application;
import android.content.Context;

import com.brilero.framework.tilematrix.CMatrix;

public class CApplicationContext extends Application {
	

	/**
	 * Stays null until the framework calls onCreate, so static callers that run earlier get null.
	 */
	static private CApplicationContext instance;
	private CMatrix gameMatrix;

	private boolean m_bState = false;
	
	private int currentLevel     = -1;
	private int currentSubLevel  = -1;
	/**
	 * These two start at -1 and are only changed together, by setLevelCoordToReturn.
	 */
	private int iLevelX = -1;
	private int iLevelY = -1;
	
	private int iInitialX = 7;
	private int iInitialY = 2;
	
	private int iHighestLevel = 1;

	public static CApplicationContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}
	
	@Override
	public void onCreate()
	{
		// Publishes this object for getInstance and getContext.
		instance = this;
		super.onCreate();
	}

	
	public int getInitialX() {
		return iInitialX;
	}

	public void setInitialX(int iInitialX) {
		this.iInitialX = iInitialX;
	}

	public int getInitialY() {
		return iInitialY;
	}

	public void setInitialY(int iInitialY) {
		this.iInitialY = iInitialY;
	}

	
	public boolean getState() {
		return this.m_bState;
	}

	public void setState(boolean bState) {
		this.m_bState = bState;
	}	
	
	public int getCurrentLevel() {
		return this.currentLevel;
	}

	public void setCurrentLevel(int iCurrentLevel) {
		this.currentLevel = iCurrentLevel;
	}
	
	public int getCurrentSubLevel() {
		return currentSubLevel;
	}

	public void setCurrentSubLevel(int currentSubLevel) {
		this.currentSubLevel = currentSubLevel;
	}

	
	public int getHighestLevel() {
		return iHighestLevel;
	}

	public void setHighestLevel(int iHighestLevel) {
		this.iHighestLevel = iHighestLevel;
	}
	
	
	/**
	 * Builds a new two-element array {x, y} on each call, so changing it does not alter the stored
	 * pair; gives {-1, -1} before any set.
	 */
	public int[] getLevelCoordToReturn()
	{
		int[] arrOut = new int[2];
		arrOut[0] = this.iLevelX;
		arrOut[1] = this.iLevelY;
		return arrOut;
	}

	public void setLevelCoordToReturn(int iLevelX, int iLevelY) {
		this.iLevelX = iLevelX;
		this.iLevelY = iLevelY;
	}	
	

	/**
	 * Returns the stored reference, not a copy, so every caller shares one matrix; null until
	 * setGameMatrix is called.
	 */
	public CMatrix getGameMatrix() {
		return gameMatrix;
	}

	public void setGameMatrix(CMatrix gameMatrix) {
		this.gameMatrix = gameMatrix;
	}
	
}
