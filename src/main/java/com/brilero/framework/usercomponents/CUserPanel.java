package com.brilero.framework.usercomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.view.View;

import com.brilero.andiandezit.R;

/**
 * Draws onto a canvas supplied from outside rather than in onDraw. Each drawBitmap method records
 * where its bitmap landed so the matching is method can test touches against it later.
 */
public class CUserPanel extends View 
{
	public float  m_fLeft   = 0;		// Panel dimension left
	public float  m_fTop    = 0;		// Panel dimension top
	public float  m_fRight  = 0;		// Panel dimension right
	public float  m_fBottom = 0;	// Panel dimension bottom
	
	int 		  m_iXStart     = 0;			// Canvas pos section RELATIVE
	int 		  m_iYStart     = 0;			// Canvas pos section RELATIVE
	int 		  m_iXSave 		= 0;	// Canvas pos section RELATIVE
	int 		  m_iYSave 		= 0;	// Canvas pos section RELATIVE
	int 		  m_iXLoad 		= 0;	// Canvas pos section RELATIVE
	int 		  m_iYLoad 		= 0;	// Canvas pos section RELATIVE
	int 		  m_iXNew 		= 0;			// Canvas pos section RELATIVE
	int		      m_iYNew 		= 0;			// Canvas pos section RELATIVE
	int 		  m_iXHelp 		= 0;			// Canvas pos section RELATIVE
	int			  m_iYHelp 		= 0;			// Canvas pos section RELATIVE
	int 		  m_iXHelpNext 	= 0;			// Canvas pos section RELATIVE
	int			  m_iYHelpNext 	= 0;			// Canvas pos section RELATIVE
	int 		  m_iXHelpPrev 	= 0;			// Canvas pos section RELATIVE
	int			  m_iYHelpPrev 	= 0;			// Canvas pos section RELATIVE
	int 		  m_iXPlus 		= 0;			// Canvas pos section RELATIVE
	int		      m_iYPlus 		= 0;			// Canvas pos section RELATIVE
	int 		  m_iXMinus 	= 0;			// Canvas pos section RELATIVE
	int			  m_iYMinus 	= 0;			// Canvas pos section RELATIVE
	int 		  m_iXMulti 	= 0;			// Canvas pos section RELATIVE
	int		      m_iYMulti 	= 0;			// Canvas pos section RELATIVE
	int 		  m_iXDiv 		= 0;			// Canvas pos section RELATIVE
	int			  m_iYDiv 		= 0;			// Canvas pos section RELATIVE
	int 		  m_iXAll 		= 0;			// Canvas pos section RELATIVE
	int			  m_iYAll 		= 0;			// Canvas pos section RELATIVE
	int 		  m_iXInteract 	= 0;			// Canvas pos section RELATIVE
	int			  m_iYInteract 	= 0;			// Canvas pos section RELATIVE

	Bitmap		  m_bStartBtm;					// Start button panel
	Bitmap		  m_bSaveBtm;					// Save button panel
	Bitmap		  m_bLoadBtm;					// Load button panel
	Bitmap		  m_bNewBtm;					// new button panel
	Bitmap		  m_bHelpBtm;					// help button panel
	public Bitmap m_bHelpBtnNext;				// next button panel
	public Bitmap m_bHelpBtnPrev;				// previous button panel
	Bitmap		  m_bPlusBtm;					// plus button panel
	Bitmap		  m_bMinusBtm;					// minus button panel
	Bitmap		  m_bMultiBtm;					// miltiplication button panel
	Bitmap		  m_bDivBtm;					// division button panel
	Bitmap		  m_bAllBtm;					// all button panel
	Bitmap		  m_bInteractBtm;				// Interact button panel
	
	/**
	 * Null when built with the one-argument constructor. Every drawing call except drawPanelEmpty
	 * then throws.
	 */
	private Canvas m_cCanvas;					// Instance of canvas
	
	
	// Paint instance for text
	private Paint textPaint;
	
	// Constructor
	public CUserPanel(Context context) 
	{
		super(context);
        
        initText();
	}

	// Constructor this will hold the image to draw over the screen base
	public CUserPanel(Context context, Canvas cBase) 
	{
		super(context);
		
		m_cCanvas = cBase;
		
		initText();
	}

	// Init coordinates
	private void initPanelCoordonates(float fLeftIn, float fTopIn, float fRightIn, float fBottomIn)
	{
		m_fLeft = fLeftIn;
		m_fTop = fTopIn;
		m_fRight = fRightIn;
		m_fBottom = fBottomIn;
	}

	// set all those attributes for the font from resources
	private void initText()
	{
		// The dimension resource comes back as whole pixels.
		int 		iSize = getResources().getDimensionPixelOffset( R.dimen.myFontSize );
		
		textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.rgb(74, 19, 8));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Align.LEFT);
        // Typeface.createFromAsset throws if this asset path is missing.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");  
        textPaint.setTypeface(font);
        textPaint.setTextSize(iSize);
	}
	
	// Convert from dp to pixels
	public float convertFromDp(int iDpVal)
	{
	    // Example: iDpVal 10 at density 2.0 gives 10 * 2 = 20 pixels.
	    return iDpVal * getResources().getDisplayMetrics().density;
	}
	
	// Draw panel
	public void drawPanelEmpty(int iPozLeft, int iPozTop, int iWidth, int iHeight)
	{
		// Only records the bounds, so later text and bitmaps are placed relative to them with no
		// frame drawn.
		initPanelCoordonates(iPozLeft, iPozTop, iPozLeft + iWidth, iPozTop + iHeight); 
	}
	
	// Draw panel
	public void drawPanel(int iPozLeft, int iPozTop, int iWidth, int iHeight)
	{
		// -1 for both colours selects the defaults: a grey frame and no fill.
		drawPanel(iPozLeft, iPozTop, iWidth, iHeight, -1, -1);
	}

	// Draw panel
	public void drawPanel(int iPozLeft, int iPozTop, int iWidth, int iHeight, int iColor, int cFrame)
	{
		// The frame stroke defaults to 2 pixels.
		drawPanel(iPozLeft, iPozTop, iWidth, iHeight, iColor, cFrame, 2);
	}

	// Draw panel
	public void drawPanel(int iPozLeft, int iPozTop, int iWidth, int iHeight, int iColor, int cFrame, int iFrameSize)
	{
		float fLeft 	= iPozLeft;
		float fTop 		= iPozTop;
		float fRight	= iPozLeft + iWidth;
		float fBottom 	= iPozTop + iHeight;
		
		initPanelCoordonates(fLeft, fTop, fRight, fBottom);
		
		Paint paint = new Paint();
		// -1 is also the int for opaque white (0xFFFFFFFF), so white can never be chosen here. It
		// always means the default.
		if(cFrame == -1)
			paint.setColor(Color.rgb(192, 192, 192));
		else
			paint.setColor(cFrame);
		
		paint.setStrokeWidth(iFrameSize);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle edge, so half the frame width lies outside the
        // given bounds.
        m_cCanvas.drawRect(fLeft, fTop, fRight, fBottom, paint);
        
        // -1 leaves the panel unfilled
        if(iColor != -1)
        {
        	// The fill is drawn after the frame and paints over the inner half of the stroke. At
        	// the default width of 2, only 1 pixel of frame shows inside the bounds.
        	paint.setColor(iColor);
    		paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL);
            m_cCanvas.drawRect(fLeft, fTop, fRight, fBottom, paint);
        }
	}

	// Draw text
	public void drawText(String sText, int iPozX, int iPozY)
	{
		// Offsets are relative to the last recorded panel bounds. The int cast truncates
		// fractional bounds.
		int iX = iPozX + (int)m_fLeft; 
		// Canvas.drawText takes the baseline, so adding the text size puts the tops of the glyphs
		// near iPozY.
		int iY = iPozY + (int)this.textPaint.getTextSize() + (int)m_fTop;

		m_cCanvas.drawText(sText, iX, iY, this.textPaint);
	}

	// Draw text
	public void drawText(String sText, int iPozX, int iPozY, Align aAlignType, int iFontSize)
	{
		drawText(sText, iPozX, iPozY, aAlignType, -1, iFontSize);
	}
	
	// Draw text
	public void drawText(String sText, int iPozX, int iPozY, Align aAlignType, 
							int iColor, int iFontSize)
	{
		drawText(sText, iPozX, iPozY, aAlignType, iColor, iFontSize, null);
	}

	
	// Draw text
	public void drawText(String sText, int iPozX, int iPozY, Align aAlignType, 
						int iColor, int iFontSize, Typeface font)
	{
		Paint pText = null;
		
		// A null alignment ignores colour, size and font and reuses the shared paint.
		if(aAlignType != null)
		{
			pText = new Paint();
			pText.setAntiAlias(true);
			// -1 selects the default brown, so opaque white cannot be passed.
			if(iColor == -1)
				pText.setColor(Color.rgb(74, 19, 8));
			else
				pText.setColor(iColor);
	        pText.setStyle(Paint.Style.STROKE);
	        pText.setTextAlign(aAlignType);
	        if(font == null)
	        {
                font = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");  
	        }
	        pText.setTypeface(font);
	        pText.setTextSize(iFontSize);
		}
		else
		{
			pText = this.textPaint;
		}
		
		int iX = iPozX + (int)m_fLeft; 
		// The first baseline is offset by the shared paint's text size, not by iFontSize.
		int iY = iPozY + (int)this.textPaint.getTextSize() + (int)m_fTop;
		
		// An empty string still draws one empty line. Trailing newlines add no lines, because
		// split drops trailing empty strings.
		for(String sLine: sText.split("\n"))
		{
			m_cCanvas.drawText(sLine, iX, iY, pText);
			// ascent is negative, so descent - ascent is the full line height. The sum is
			// truncated to int on assignment.
			iY += pText.descent() - pText.ascent();
		}
	}

	
	// Draw Start button
	public void drawBitmap(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		// Stored in canvas coordinates so isStart can compare raw touch points. Call this after
		// drawPanel so m_fLeft and m_fTop hold this panel's origin.
		m_iXStart = iXIn + (int)m_fLeft;
		m_iYStart = iYIn + (int)m_fTop;
		this.m_bStartBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bStartBtm, m_iXStart, m_iYStart, paint);
	}

	// Check if start button is pressed
	public boolean isStart(int iX, int iY)
	{
		// Before the first drawBitmap there is nothing to hit.
		if(m_bStartBtm == null)
		{
			return false;
		}
		
		// Strict comparisons exclude the edges: a 40-pixel-wide bitmap at x 10 accepts x from 11
		// to 49 only.
		if(iX > m_iXStart && iX < m_iXStart + m_bStartBtm.getWidth() && iY > m_iYStart && iY < m_iYStart + m_bStartBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}
	
	// Check if Help button is pressed
	public boolean isHelp(int iX, int iY)
	{
		// False until drawBitmapHelp has run.
		if(m_bHelpBtm == null)
		{
			return false;
		}
		
		if(iX > m_iXHelp && iX < m_iXHelp + m_bHelpBtm.getWidth() && iY > m_iYHelp && iY < m_iYHelp + m_bHelpBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Check if next button in help menu was pressed
	public boolean isNext(int iX, int iY)
	{
		// False until drawBitmapHelpNext has run.
		if(m_bHelpBtnNext == null)
		{
			return false;
		}
		
		if(iX > m_iXHelpNext && iX < m_iXHelpNext + m_bHelpBtnNext.getWidth() && iY > m_iYHelpNext && iY < m_iYHelpNext + m_bHelpBtnNext.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Check if prev button in help menu was pressed
	public boolean isPrev(int iX, int iY)
	{
		// False until drawBitmapHelpPrev has run.
		if(m_bHelpBtnPrev == null)
		{
			return false;
		}
		
		if(iX > m_iXHelpPrev && iX < m_iXHelpPrev + m_bHelpBtnPrev.getWidth() && iY > m_iYHelpPrev && iY < m_iYHelpPrev + m_bHelpBtnPrev.getHeight())
		{
			return true;
		}
		
		return false;
	}
	
	// Draw Save button
	public void drawBitmapSave(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXSave = iXIn + (int)m_fLeft;
		m_iYSave = iYIn + (int)m_fTop;
		this.m_bSaveBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bSaveBtm, m_iXSave, m_iYSave, paint);
	}

	// Check if save button was pressed
	public boolean isSave(int iX, int iY)
	{
		// There is no null check here, so calling this before drawBitmapSave throws
		// NullPointerException. isLoad, isNew, isPlus, isMinus, isMulti, isDiv and isAll have the
		// same precondition on their draw methods.
		if(iX > m_iXSave && iX < m_iXSave + m_bSaveBtm.getWidth() && iY > m_iYSave && iY < m_iYSave + m_bSaveBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw Load button
	public void drawBitmapLoad(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXLoad = iXIn + (int)m_fLeft;
		m_iYLoad = iYIn + (int)m_fTop;
		this.m_bLoadBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bLoadBtm, m_iXLoad, m_iYLoad, paint);
	}

	// If load button pressed
	public boolean isLoad(int iX, int iY)
	{
		if(iX > m_iXLoad && iX < m_iXLoad + m_bLoadBtm.getWidth() && iY > m_iYLoad && iY < m_iYLoad + m_bLoadBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw New button
	public void drawBitmapNew(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXNew = iXIn + (int)m_fLeft;
		m_iYNew = iYIn + (int)m_fTop;
		this.m_bNewBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bNewBtm, m_iXNew, m_iYNew, paint);
	}
	
	// If new button is pressed
	public boolean isNew(int iX, int iY)
	{
		if(iX > m_iXNew && iX < m_iXNew + m_bNewBtm.getWidth() && iY > m_iYNew && iY < m_iYNew + m_bNewBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw Help button
	public void drawBitmapHelp(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		// Only the last call's position and bitmap are kept, so isHelp tests the most recent
		// placement.
		m_iXHelp = iXIn + (int)m_fLeft;
		m_iYHelp = iYIn + (int)m_fTop;
		this.m_bHelpBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bHelpBtm, m_iXHelp, m_iYHelp, paint);
	}

	// Draw next button in help menu
	public void drawBitmapHelpNext(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXHelpNext = iXIn + (int)m_fLeft;
		m_iYHelpNext = iYIn + (int)m_fTop;
		this.m_bHelpBtnNext = bFile;
		m_cCanvas.drawBitmap(this.m_bHelpBtnNext, m_iXHelpNext, m_iYHelpNext, paint);
	}

	// Draw previous button for help menu
	public void drawBitmapHelpPrev(Bitmap bFile, int iXIn, int iYIn) 
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXHelpPrev = iXIn + (int)m_fLeft;
		m_iYHelpPrev = iYIn + (int)m_fTop;
		this.m_bHelpBtnPrev = bFile;
		m_cCanvas.drawBitmap(this.m_bHelpBtnPrev, m_iXHelpPrev, m_iYHelpPrev, paint);
	}

	// Draw plus button
	public void drawBitmapPlus(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXPlus = iXIn + (int)m_fLeft;
		m_iYPlus = iYIn + (int)m_fTop;
		this.m_bPlusBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bPlusBtm, m_iXPlus, m_iYPlus, paint);
	}

	// Check if plus button was pressed
	public boolean isPlus(int iX, int iY)
	{
		if(iX > m_iXPlus && iX < m_iXPlus + m_bPlusBtm.getWidth() && iY > m_iYPlus && iY < m_iYPlus + m_bPlusBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw minus button
	public void drawBitmapMinus(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXMinus = iXIn + (int)m_fLeft;
		m_iYMinus = iYIn + (int)m_fTop;
		this.m_bMinusBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bMinusBtm, m_iXMinus, m_iYMinus, paint);
	}

	// Check if minus button was pressed
	public boolean isMinus(int iX, int iY)
	{
		if(iX > m_iXMinus && iX < m_iXMinus + m_bMinusBtm.getWidth() && iY > m_iYMinus && iY < m_iYMinus + m_bMinusBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw multi button
	public void drawBitmapMulti(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXMulti = iXIn + (int)m_fLeft;
		m_iYMulti = iYIn + (int)m_fTop;
		this.m_bMultiBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bMultiBtm, m_iXMulti, m_iYMulti, paint);
	}

	// Check if multi button was pressed
	public boolean isMulti(int iX, int iY)
	{
		if(iX > m_iXMulti && iX < m_iXMulti + m_bMultiBtm.getWidth() && iY > m_iYMulti && iY < m_iYMulti + m_bMultiBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw divide button
	public void drawBitmapDiv(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXDiv = iXIn + (int)m_fLeft;
		m_iYDiv = iYIn + (int)m_fTop;
		this.m_bDivBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bDivBtm, m_iXDiv, m_iYDiv, paint);
	}

	// Check of divide button was pressed
	public boolean isDiv(int iX, int iY)
	{
		if(iX > m_iXDiv && iX < m_iXDiv + m_bDivBtm.getWidth() && iY > m_iYDiv && iY < m_iYDiv + m_bDivBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw all button
	public void drawBitmapAll(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXAll = iXIn + (int)m_fLeft;
		m_iYAll = iYIn + (int)m_fTop;
		this.m_bAllBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bAllBtm, m_iXAll, m_iYAll, paint);
	}
	
	// Check if all button was pressed
	public boolean isAll(int iX, int iY)
	{
		if(iX > m_iXAll && iX < m_iXAll + m_bAllBtm.getWidth() && iY > m_iYAll && iY < m_iYAll + m_bAllBtm.getHeight())
		{
			return true;
		}
		
		return false;
	}

	// Draw interact button
	public void drawInteract(Bitmap bFile, int iXIn, int iYIn)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		m_iXInteract = iXIn + (int)m_fLeft;
		m_iYInteract = iYIn + (int)m_fTop;
		this.m_bInteractBtm = bFile;
		m_cCanvas.drawBitmap(this.m_bInteractBtm, m_iXInteract, m_iYInteract, paint);
	}
	
}
