package com.brilero.framework.usercomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Keeps panel bounds, a position and a start bitmap, but nothing here sets or draws them, so they
 * stay at their initial values.
 */
public class CUserButton extends View 
{
	public float  m_fLeft   = 0;		// Panel dimension left
	public float  m_fTop    = 0;		// Panel dimension top
	public float  m_fRight  = 0;		// Panel dimension right
	public float  m_fBottom = 0;	// Panel dimension bottom

	int 		  m_iXStart = 0;			// Canvas pos section RELATIVE
	int 		  m_iYStart = 0;			// Canvas pos section RELATIVE

	Bitmap		  m_bStartBtm = null;		// Start button panel

	// Constructor
	public CUserButton(Context context) 
	{
		super(context);
	}

	// Constructor, the canvas is not kept
	public CUserButton(Context context, Canvas cBase) 
	{
		super(context);
	}
	

	// Does nothing
	public void drawBitmap(Bitmap bFile, int x, int y) 
	{
	}
}
