/*
 * Draws a title screen as a custom Android view: a bordered panel holding a scaled title image, a
 * start button, five level buttons and a help toggle, plus a paged help overlay on top.
 * onSizeChanged records the screen size, scales the bitmaps and computes positions, but only in
 * landscape. onDraw hands its canvas to drawTitleElements, which rereads the highest and current
 * level from the shared application context, greys out locked buttons and builds both CUserPanel
 * instances anew each frame. onTouchEvent hit-tests against the panels from the last draw, so no
 * touch can be handled before the first onDraw. ACTION_DOWN selects a level or turns help pages,
 * and ACTION_UP after a press on the start button writes level state to the context and starts
 * GameActivity.
 */
package com.brilero.app_main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.brilero.andiandezit.R;
import com.brilero.framework.globalcontext.CApplicationContext;
import com.brilero.framework.usercomponents.CUserPanel;

public class TitleView extends View {
	private Context myContext;
	// *** Canvases ***
	private Canvas glCanvas;
	// *** Panels ***
	private CUserPanel panButtonsPanel;
	/**
	 * Rebuilt on every draw; touch handling hit-tests the arrows of whichever instance the last
	 * frame created.
	 */
	private CUserPanel panHelpPanel;
	// ==================================================================================
	// *** Graphic Elements ***
	// ==================================================================================
	// ***		Title graphic
	private Bitmap titleGraphic;
	// ***		Help elements ***
	private Bitmap helpButton;
	private Bitmap helpButtonBold;
	/**
	 * Page 1 is decoded once and scaled in setTitleElementsSize.
	 */
	private Bitmap helpPannelBmpPg1;
	/**
	 * Holds the help page currently shown for pages 2 and up. It stays null until the first next
	 * or prev tap loads it through initCurrentHelpBitmap.
	 */
	private Bitmap helpPannelBmpPgN;
	private Bitmap bmpNext;
	private Bitmap bmpPrev;
	// ***		Button's graphics ***
	private Bitmap startButtonUp;
	private Bitmap startButtonDown;
	private Bitmap btnLevel_1_Up;
	private Bitmap btnLevel_1_Down;
	private Bitmap btnLevel_2_Up;
	private Bitmap btnLevel_2_Down;
	private Bitmap btnLevel_3_Up;
	private Bitmap btnLevel_3_Down;
	private Bitmap btnLevel_4_Up;
	private Bitmap btnLevel_4_Down;
	private Bitmap btnLevel_5_Up;
	private Bitmap btnLevel_5_Down;

	/**
	 * Selection flags for the five level buttons. After any enableOperations call with 1 to 5,
	 * exactly one of them is true; it picks the down or up bitmap in drawTitleElements.
	 */
	private boolean lev1_BtnPressed = true;
	private boolean lev2_BtnPressed = false;
	private boolean lev3_BtnPressed = false;
	private boolean lev4_BtnPressed = false;
	private boolean lev5_BtnPressed = false;

	private boolean startButtonPressed = false;
	private boolean helpButtonPressed = false;
	/**
	 * Current help page, 1-based. onTouchEvent keeps it within 1..7, which matches the "/ [7]"
	 * page counter.
	 */
	private int helpButtonCount = 1;

	private int m_iposX = 0;
	private int m_iposY = 0;
	private int m_iWidth = 0;
	private int m_iHeight = 0;

	/**
	 * Both fields are always assigned together, either on a level tap or from the stored level.
	 * selectedLevel decides between resuming and restarting, and currentLevel is written back to
	 * the context.
	 */
	private int currentLevel = 1;
	private int selectedLevel = 1;

	// Needed to scale the main bitmap, depending on the current device's screen dimensions.
	private int scaledCardW;
	/**
	 * Set only in the landscape branch of setTitleElementsSize; the help panel, the page bitmaps
	 * and the arrow positions are all sized from them.
	 */
	private int scaledCardH;
	private int screenW;
	private int screenH;

	/**
	 * Colour of the help page title line.
	 */
	private int iHitColor = Color.rgb(6, 114, 10);

	/**
	 * Unlock threshold: the button for level n reacts and is drawn in colour only when this value
	 * is at least n.
	 */
	private int m_iHighestLevel = 1;

	/**
	 * Shared state read and written here and by the game screen: current level, highest level,
	 * resume flag and start position.
	 */
	final CApplicationContext globalContext = (CApplicationContext) CApplicationContext.getContext();

	/**
	 * Turns true on the first touch and is never reset. After that, drawTitleElements stops
	 * forcing the selection back to the stored level.
	 */
	public boolean bUserAction = false;

	/**
	 * Origin of the help overlay; it equals the button panel's origin, so the overlay covers it
	 * exactly.
	 */
	private int m_TitleGrX = 0;
	private int m_TitleGrY = 0;

	private Bitmap helpBrileroBmp;
	private Bitmap helpGameMech;

	/**
	 * Arrow positions inside the help panel (bottom right for next, bottom left for prev),
	 * computed in setTitleElementsCoordonates.
	 */
	private int m_btnNextX = 0;
	private int m_btnNextY = 0;

	private int m_btnPrevX = 0;
	private int m_btnPrevY = 0;

	// ** Constructor **
	public TitleView(Context context) {
		super(context);
		myContext = context;
		// Resources are decoded at their native size here; onSizeChanged scales them once the
		// view's dimensions are known.
		titleGraphic = BitmapFactory.decodeResource(getResources(), R.drawable.colors_cube_xor);
		helpButton = BitmapFactory.decodeResource(getResources(), R.drawable.btn_help);
		helpButtonBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_help_b);
		helpPannelBmpPg1 = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
		bmpNext = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
		bmpPrev = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
		// ***		Button's graphics ***
		startButtonUp = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_all);
		startButtonDown = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_all_b);

		btnLevel_1_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_plus);
		btnLevel_1_Down = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_plus_b);

		btnLevel_2_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_minus);
		btnLevel_2_Down = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_minus_b);

		btnLevel_3_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_multip);
		btnLevel_3_Down = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_multip_b);

		btnLevel_4_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_div);
		btnLevel_4_Down = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_div_b);

		btnLevel_5_Up = BitmapFactory.decodeResource(getResources(), R.drawable.play_button_up);
		btnLevel_5_Down = BitmapFactory.decodeResource(getResources(), R.drawable.play_button_down);

		helpBrileroBmp = BitmapFactory.decodeResource(getResources(), R.drawable.brilero);
		helpGameMech = BitmapFactory.decodeResource(getResources(), R.drawable.help_mech);

		// Get the current active levels :
		setActiveLevels();
	}

	/**
	 * Seeds the unlock threshold at construction. drawTitleElements refreshes it on every frame,
	 * so changes made by the game screen show up on the next draw.
	 */
	private void setActiveLevels() {
		m_iHighestLevel = globalContext.getHighestLevel();
	}

	/**
	 * Sizes must be set before coordinates, because the arrow positions read the scaled arrow
	 * bitmaps' dimensions. The closing enableOperations(1) defaults the selection to level 1; the
	 * next draw replaces it with the stored level unless the user has already touched.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;

		setTitleElementsSize();
		setTitleElementsCoordonates();
		enableOperations(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Same fill colour as the help overlay background.
		canvas.drawColor(Color.rgb(228, 220, 207));
		// Kept only for the duration of this frame; drawTitleElements and the panels it creates
		// draw onto it.
		glCanvas = canvas;
		drawTitleElements();
	}

	/**
	 * Clears all five flags and then sets one, so the selection is exclusive. A level outside 1..5
	 * leaves every button unselected.
	 */
	private void enableOperations(int level) {
		this.lev1_BtnPressed = false;
		this.lev2_BtnPressed = false;
		this.lev3_BtnPressed = false;
		this.lev4_BtnPressed = false;
		this.lev5_BtnPressed = false;

		switch (level) {
		case 1:
			this.lev1_BtnPressed = true;
			break;
		case 2:
			this.lev2_BtnPressed = true;
			break;
		case 3:
			this.lev3_BtnPressed = true;
			break;
		case 4:
			this.lev4_BtnPressed = true;
			break;
		case 5:
			this.lev5_BtnPressed = true;
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();

		// Set by any touch, even one that misses every button.
		bUserAction = true;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Start Button :
			if (panButtonsPanel.isAll(X, Y)) {
				startButtonPressed = true;
			}
			// The toggle below is immediately overridden by enableOperations, which clears every
			// flag and sets this one. Tapping plus twice therefore leaves level 1 selected rather
			// than deselecting it.
			if (panButtonsPanel.isPlus(X, Y)) {
				if (lev1_BtnPressed == false) {
					lev1_BtnPressed = true;
				} else {
					lev1_BtnPressed = false;
				}

				currentLevel = 1;
				selectedLevel = 1;
				enableOperations(currentLevel);

			} else if (panButtonsPanel.isMinus(X, Y)) {
				// A locked level is ignored: for example, with highest level 1 a tap on minus
				// returns false. This skips invalidate and, per Android's touch dispatch, the rest
				// of that gesture is not delivered to this view.
				if (m_iHighestLevel < 2) {
					return false;
				}
				if (lev2_BtnPressed == false) {
					lev2_BtnPressed = true;
				} else {
					lev2_BtnPressed = false;
				}

				currentLevel = 2;
				selectedLevel = 2;
				enableOperations(currentLevel);
			} else if (panButtonsPanel.isMulti(X, Y)) {
				if (m_iHighestLevel < 3) {
					return false;
				}
				if (lev3_BtnPressed == false) {
					lev3_BtnPressed = true;
				} else {
					lev3_BtnPressed = false;
				}

				currentLevel = 3;
				selectedLevel = 3;
				enableOperations(currentLevel);
			} else if (panButtonsPanel.isDiv(X, Y)) {
				if (m_iHighestLevel < 4) {
					return false;
				}
				if (lev4_BtnPressed == false) {
					lev4_BtnPressed = true;
				} else {
					lev4_BtnPressed = false;
				}

				currentLevel = 4;
				selectedLevel = 4;
				enableOperations(currentLevel);
			} else if (panButtonsPanel.isStart(X, Y)) {
				if (m_iHighestLevel < 5) {
					return false;
				}
				if (lev5_BtnPressed == false) {
					lev5_BtnPressed = true;
				} else {
					lev5_BtnPressed = false;
				}

				currentLevel = 5;
				selectedLevel = 5;
				enableOperations(currentLevel);
			} else if (panButtonsPanel.isHelp(X, Y)) {
				// Each tap on the help button flips the overlay on or off.
				if (helpButtonPressed == false) {
					helpButtonPressed = true;
				} else {
					helpButtonPressed = false;
				}
			}
			// Help :
			if (helpButtonPressed == true) {

				// Paging runs against the help panel from the previous frame. On the same down
				// that opens help, that panel drew no overlay.
				if ((panHelpPanel.m_bHelpBtnNext != null) && (panHelpPanel.m_bHelpBtnPrev != null)) {
					// Bounds keep the page in 1..7. On page 7, tapping next leaves the count at 7,
					// but the check below still reloads page 7.
					if ((panHelpPanel.isNext(X, Y)) && (helpButtonCount < 7))
						helpButtonCount++;
					else if ((panHelpPanel.isPrev(X, Y)) && (helpButtonCount > 1))
						helpButtonCount--;

					if ((panHelpPanel.isNext(X, Y) == true) || (panHelpPanel.isPrev(X, Y) == true)) {
						// Frees the pixels of the page being replaced before a new one is decoded.
						if (helpPannelBmpPgN != null) {
							helpPannelBmpPgN.recycle();
						}
						// Init. current help image.
						initCurrentHelpBitmap(helpButtonCount);
					}
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// Cleared first so a later up that did not start on the button cannot launch.
			if (startButtonPressed == true) {
				startButtonPressed = false;

				if (selectedLevel != -1) {
					boolean resumeState = false;

					// resume game if current level clicked :
					if (globalContext.getCurrentLevel() == selectedLevel) {
						resumeState = true;
					}
					// A stored level of 10, copied in by drawTitleElements, ends the event here
					// without starting anything or invalidating.
					if (selectedLevel != 10) // Skip the Level 10
					{
						switch (selectedLevel) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
							globalContext.setState(resumeState);

							if (!resumeState) {
								// reset X & Y, in order to re-init borderCursor
								globalContext.setInitialX(7);
								globalContext.setInitialY(2);

								globalContext.setCurrentSubLevel(-1);
								globalContext.setLevelCoordToReturn(-1, -1);

							}
							break;
						}
						// Written after setState, so on the next visit picking the same level
						// counts as a resume.
						globalContext.setCurrentLevel(currentLevel);

						Intent intent = new Intent(myContext, GameActivity.class);
						myContext.startActivity(intent);

						invalidate();
					} else {
						return true;
					}
				}
			}
			break;
		}

		// Every consumed event triggers a redraw, so pressed and up bitmaps update right away.
		invalidate();
		return true;
	}

	/**
	 * Everything is derived from screen height in landscape. For a 1920x1080 screen: margin 54,
	 * card 1812x972, unit 45, start button 630x90, level buttons 90x90, play button 225x180, help
	 * button 90x90, arrows 135x135.
	 */
	private void setTitleElementsSize() {
		// ==============================================================
		// LANDSCAPE mode :
		// ==============================================================
		if (getDeviceOrientation() == 1) {
			// Set the X & Y origins of the grid (Cube gr.)
			m_iposX = screenH / 20;
			m_iposY = screenH / 20;
			// Set the width is relative to the screen height.
			scaledCardW = screenW - (2 * m_iposY);
			scaledCardH = screenH - (2 * m_iposY);

			// Each call scales the field's current bitmap, which after the first size change is
			// the earlier scaled result, not the decoded resource.
			titleGraphic = Bitmap.createScaledBitmap(titleGraphic, scaledCardW, scaledCardH, false);
			int h = screenH / 24;
			int w = screenH / 24;

			helpButton = Bitmap.createScaledBitmap(helpButton, (screenH / 12), (screenH / 12), false);
			helpButtonBold = Bitmap.createScaledBitmap(helpButtonBold, (screenH / 12), (screenH / 12), false);

			startButtonDown = Bitmap.createScaledBitmap(startButtonDown, w * 14, h * 2, false);
			startButtonUp = Bitmap.createScaledBitmap(startButtonUp, w * 14, h * 2, false);

			btnLevel_1_Up = Bitmap.createScaledBitmap(btnLevel_1_Up, w * 2, h * 2, false);
			btnLevel_1_Down = Bitmap.createScaledBitmap(btnLevel_1_Down, w * 2, h * 2, false);

			btnLevel_2_Up = Bitmap.createScaledBitmap(btnLevel_2_Up, w * 2, h * 2, false);
			btnLevel_2_Down = Bitmap.createScaledBitmap(btnLevel_2_Down, w * 2, h * 2, false);

			btnLevel_3_Up = Bitmap.createScaledBitmap(btnLevel_3_Up, w * 2, h * 2, false);
			btnLevel_3_Down = Bitmap.createScaledBitmap(btnLevel_3_Down, w * 2, h * 2, false);

			btnLevel_4_Up = Bitmap.createScaledBitmap(btnLevel_4_Up, w * 2, h * 2, false);
			btnLevel_4_Down = Bitmap.createScaledBitmap(btnLevel_4_Down, w * 2, h * 2, false);

			btnLevel_5_Down = Bitmap.createScaledBitmap(btnLevel_5_Down, w * 5, h * 4, false);
			btnLevel_5_Up = Bitmap.createScaledBitmap(btnLevel_5_Up, w * 5, h * 4, false);

			bmpNext = Bitmap.createScaledBitmap(bmpNext, (screenH / 8), (screenH / 8), false);
			bmpPrev = Bitmap.createScaledBitmap(bmpPrev, (screenH / 8), (screenH / 8), false);

			helpBrileroBmp = Bitmap.createScaledBitmap(helpBrileroBmp, (screenH / 6), (screenH / 6), false);
			helpGameMech = Bitmap.createScaledBitmap(helpGameMech, scaledCardW / 2, scaledCardH / 2, false);

		}
		// Runs in every orientation, using whatever card size the landscape branch last set.
		helpPannelBmpPg1 = Bitmap.createScaledBitmap(helpPannelBmpPg1, scaledCardW, scaledCardH, false);
	}

	/**
	 * The panel size equals the card size, so the help overlay and the button panel line up. With
	 * the 1920x1080 example, next sits at (1677, 837) and prev at (0, 837).
	 */
	private void setTitleElementsCoordonates() {
		// ==============================================================
		// LANDSCAPE mode :
		// ==============================================================
		if (getDeviceOrientation() == 1) {
			// Title graphic :
			m_TitleGrX = screenH / 20;
			m_TitleGrY = screenH / 20;
			// Set the X & Y origins of the grid (Cube gr.)
			m_iposX = screenH / 20;
			m_iposY = screenH / 20;
			// Set the width is relative to the screen height.
			m_iWidth = screenW - (2 * m_iposY);
			m_iHeight = screenH - (2 * m_iposY);

			// Next & Prev buttons coordinates
			m_btnPrevX = 0;
			m_btnPrevY = scaledCardH - bmpNext.getHeight();

			m_btnNextX = scaledCardW - bmpPrev.getWidth();
			m_btnNextY = scaledCardH - bmpPrev.getHeight();

		}
	}

	/**
	 * Runs every frame. Locked buttons are greyed from their current bitmap, while unlocked ones
	 * are decoded and rescaled again to undo any earlier greying. The thresholds are 2 for minus,
	 * 3 for multiply, 4 for divide and 5 for play.
	 */
	private void changeButtonsColor() {
		int h = screenH / 24;
		int w = screenH / 24;
		//=====================================================================
		// Minus
		//=====================================================================
		if (m_iHighestLevel == 1) {
			// Greying an already grey bitmap gives the same image, so repeated frames stay stable,
			// though each one allocates a new bitmap.
			btnLevel_2_Up = getGrayscale_ColorMatrixColorFilter(btnLevel_2_Up);
		} else {
			btnLevel_2_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_minus);
			btnLevel_2_Up = Bitmap.createScaledBitmap(btnLevel_2_Up, w * 2, h * 2, false);
		}
		//=====================================================================
		// Multip.
		//=====================================================================
		if (m_iHighestLevel <= 2) {
			btnLevel_3_Up = getGrayscale_ColorMatrixColorFilter(btnLevel_3_Up);
		} else {
			btnLevel_3_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_multip);
			btnLevel_3_Up = Bitmap.createScaledBitmap(btnLevel_3_Up, w * 2, h * 2, false);
		}
		//=====================================================================
		// Div.
		//=====================================================================
		if (m_iHighestLevel <= 3) {
			btnLevel_4_Up = getGrayscale_ColorMatrixColorFilter(btnLevel_4_Up);
		} else {
			btnLevel_4_Up = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_div);
			btnLevel_4_Up = Bitmap.createScaledBitmap(btnLevel_4_Up, w * 2, h * 2, false);
		}
		//=====================================================================
		// Start
		//=====================================================================
		if (m_iHighestLevel <= 4) {
			btnLevel_5_Up = getGrayscale_ColorMatrixColorFilter(btnLevel_5_Up);
		} else {
			// Decode the bitmap :
			btnLevel_5_Up = BitmapFactory.decodeResource(getResources(), R.drawable.play_button_up);
			// Scale the bitmap
			btnLevel_5_Up = Bitmap.createScaledBitmap(btnLevel_5_Up, w * 5, h * 4, false);
		}
	}

	/**
	 * Refreshes the level state from the context before drawing, so a return from the game screen
	 * shows the current unlocks.
	 */
	private void drawTitleElements() {
		// Retrieve the selected level
		int iStoredLevel = globalContext.getCurrentLevel();
		m_iHighestLevel = globalContext.getHighestLevel();
		changeButtonsColor();
		// Set the active levels
		if ((iStoredLevel != -1) && (bUserAction == false)) {
			selectedLevel = iStoredLevel;
			currentLevel = iStoredLevel;
			enableOperations(currentLevel);
		}
		// Draw the panels :
		// "Buttons" panel:
		panButtonsPanel = new CUserPanel(myContext, glCanvas);
		int pX = m_iposX;
		int pY = m_iposY;
		int pWidth = m_iWidth;
		int pHeight = m_iHeight;
		panButtonsPanel.drawPanel(pX, pY, pWidth, pHeight, Color.WHITE, Color.rgb(128, 0, 0), 0);
		panButtonsPanel.drawBitmap(titleGraphic, 0, 0);
		////////////////////////////////////////////////////////////////////
		// Help text font size
		int helpTxtSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help);
		// Game selection buttons :
		if (getDeviceOrientation() == 1) {
			// The start button is centred horizontally and sits one help-button height above the
			// panel bottom: (1812-630)/2 = 591 and 972-90 = 882 in the example.
			int iPx = (pWidth - startButtonDown.getWidth()) / 2;
			int iPy = pHeight - (helpButtonBold.getHeight());
			// "All" button :
			if (startButtonPressed == true) {
				panButtonsPanel.drawBitmapAll(startButtonDown, iPx, iPy);
			} else {
				panButtonsPanel.drawBitmapAll(startButtonUp, iPx, iPy);
			}
			// "Plus" button :
			int w = this.m_iWidth / 30;
			// Grid units for the level buttons. With the example panel, w = 60 and h = 48, placing
			// plus at (120, 528), minus at (540, 432), multiply at (660, 624) and divide at (840,
			// 288).
			int h = this.m_iHeight / 20;
			if (lev1_BtnPressed == true) {
				panButtonsPanel.drawBitmapPlus(btnLevel_1_Down, 2 * w, 11 * h);
			} else {
				panButtonsPanel.drawBitmapPlus(btnLevel_1_Up, 2 * w, 11 * h);
			}
			// "Minus" button :
			if (lev2_BtnPressed == true) {
				panButtonsPanel.drawBitmapMinus(btnLevel_2_Down, 9 * w, 9 * h);
			} else {
				panButtonsPanel.drawBitmapMinus(btnLevel_2_Up, 9 * w, 9 * h);
			}
			// "Multip" button :
			if (lev3_BtnPressed == true) {
				panButtonsPanel.drawBitmapMulti(btnLevel_3_Down, 11 * w, 13 * h);
			} else {
				panButtonsPanel.drawBitmapMulti(btnLevel_3_Up, 11 * w, 13 * h);
			}
			// "Div." button :
			if (lev4_BtnPressed == true) {
				panButtonsPanel.drawBitmapDiv(btnLevel_4_Down, 14 * w, 6 * h);
			} else {
				panButtonsPanel.drawBitmapDiv(btnLevel_4_Up, 14 * w, 6 * h);
			}
			// "Start" button :
			if (lev5_BtnPressed == true) {
				// The play button uses a fixed offset rather than a grid unit.
				panButtonsPanel.drawBitmap(btnLevel_5_Down, 10, 10);
			} else {
				panButtonsPanel.drawBitmap(btnLevel_5_Up, 10, 10);
			}
		}
		// Help button :
		if (helpButtonPressed == true) {
			// Both states are offset by the bold bitmap's width, so the button does not shift when
			// it toggles.
			panButtonsPanel.drawBitmapHelp(helpButtonBold, (pWidth - helpButtonBold.getWidth()), 0);
		} else {
			panButtonsPanel.drawBitmapHelp(helpButton, (pWidth - helpButtonBold.getWidth()), 0);
		}

		// ================================================
		// Help Panel :
		// ================================================
		panHelpPanel = new CUserPanel(myContext, glCanvas);
		// Drawn after the level buttons, so it covers them while help is open.
		if (helpButtonPressed) {
			panHelpPanel.drawPanel(m_TitleGrX, m_TitleGrY, scaledCardW, scaledCardH, Color.rgb(228, 220, 207), Color.rgb(128, 0, 0), 0);
			panHelpPanel.drawBitmapHelpNext(bmpNext, m_btnNextX, m_btnNextY);
			panHelpPanel.drawBitmapHelpPrev(bmpPrev, m_btnPrevX, m_btnPrevY);

			// Text font size
			int labelTxtSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help);

			// Page 1 uses the pre-scaled first page; pages 2 and up show whatever
			// initCurrentHelpBitmap last loaded.
			switch (helpButtonCount) {
			case 1:
				panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);
				break;
			case 2:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 3:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 4:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 5:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 6:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 7:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 8:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 9:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 10:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			case 11:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;

			default:
				panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);
				break;
			}

			// Create Type Face
			Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");

			// Text rows are centred on half the page width and spaced by the help font size, from
			// row 4 to row 15 below a title at twice the label size. Both sizes come from the same
			// dimension resource.
			switch (helpButtonCount) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				// String title :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, labelTxtSize * 2, Paint.Align.CENTER, iHitColor, labelTxtSize, myFont);
				// String 1 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 4, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 2 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 5, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 3 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 6, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 4 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 7, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 5 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 8, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 6.0 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 9, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 6.0_1 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 10, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 6 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 11, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 7 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 12, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 8 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 13, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 9 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 14, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				// String 9.0 :
				panHelpPanel.drawText("", (helpPannelBmpPg1.getWidth()) / 2, helpTxtSize * 15, Paint.Align.CENTER, Color.WHITE, labelTxtSize, myFont);
				break;
			}
			// Help's number of pages :
			panHelpPanel.drawText("[" + helpButtonCount + "] / [7]", (helpPannelBmpPg1.getWidth()) / 2, (scaledCardH - helpTxtSize), Paint.Align.CENTER,
					Color.WHITE, labelTxtSize, myFont);
		}

		// Help button :
		if (helpButtonPressed == true) {
			// Redrawn after the overlay so the help toggle stays on top and can still close it.
			panButtonsPanel.drawBitmapHelp(helpButtonBold, (pWidth - helpButtonBold.getWidth()), 0);
		} else {
			panButtonsPanel.drawBitmapHelp(helpButton, (pWidth - helpButtonBold.getWidth()), 0);
		}
	}

	/**
	 * Decodes the page resource and then scales it to the card size. Pages 10 and 11 reuse the
	 * page 9 image, and any other number keeps the current bitmap and rescales it. onTouchEvent
	 * only passes 1..7.
	 */
	private void initCurrentHelpBitmap(int iHelpPage) {
		switch (iHelpPage) {
		case 1:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
			break;
		case 2:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg2);
			break;
		case 3:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg3);
			break;
		case 4:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg4);
			break;
		case 5:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg5);
			break;
		case 6:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg6);
			break;
		case 7:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg7);
			break;
		case 8:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg8);
			break;
		case 9:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		case 10:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		case 11:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		default:
			break;
		}
		// Replaces the full-size decode with a card-sized copy, matching page 1's size.
		helpPannelBmpPgN = Bitmap.createScaledBitmap(helpPannelBmpPgN, scaledCardW, scaledCardH, false);
	}

	/**
	 * Returns 1 for landscape and 0 for any other configuration orientation, not only portrait.
	 */
	private int getDeviceOrientation() {
		int iOrientation = -1; // 0 Portrait, 1 Landscape
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
			iOrientation = 1;
		else
			iOrientation = 0;
		return iOrientation;
	}

	/**
	 * Saturation 0 gives a fully grey copy.
	 */
	private Bitmap getGrayscale_ColorMatrixColorFilter(Bitmap source) {
		return getGrayscale_ColorMatrixColorFilter(source, 0);
	}

	/**
	 * level is the saturation value passed to ColorMatrix: 0 gives grey and 1 leaves colours
	 * unchanged. The source is left untouched, and a new ARGB_8888 bitmap of the same size is
	 * returned.
	 */
	private Bitmap getGrayscale_ColorMatrixColorFilter(Bitmap source, int level) {
		// Create a mutable bitmap with the same size as the source bitmap.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		// Create an new canvas and draw on the result bitmap.
		Canvas canv = new Canvas(result);
		// Create a paint.
		final Paint paint = new Paint();
		// Create a new color matrix.
		final ColorMatrix matrix = new ColorMatrix();
		// Set the saturation level.
		matrix.setSaturation(level);
		// Set the color matrix on the paint.
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		// Draw the source bitmap, using the paint as an options parameter.
		canv.drawBitmap(source, 0, 0, paint);
		return result;
	}

	/**
	 * Shows a dialog that cannot be cancelled by back or an outside tap; its single OK button has
	 * no listener, so tapping it only dismisses the dialog.
	 */
	private void messageBox(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setNeutralButton("OK", null);
		builder.show();
	}
}
