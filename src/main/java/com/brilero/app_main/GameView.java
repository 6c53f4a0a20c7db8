/*
 * Draws a 14-row by 22-column tile board centred on the screen and turns touches into moves of the
 * player tile, with level and sublevel switching, information balloons and a three-question quiz
 * on level 2. On every frame, onDraw recomputes tile and grid sizes from the screen height in
 * landscape, rescales all bitmaps, starts the level once, and then draws the board and whatever
 * panels the current state calls for. The touch handlers record tap and drag positions; a drag is
 * posted to the UI thread and handed to CGameLogic.MoveCharacter, whose four result codes steer
 * what the next frame shows. The player position lives in CGameLogic's static fields, and the
 * board lives in gameMatrix, which CGameLogic also receives through initGlobals.
 */
package com.brilero.app_main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.brilero.andiandezit.R;
import com.brilero.framework.gamelogic.CGameLogic;
import com.brilero.framework.globalcontext.CApplicationContext;
import com.brilero.framework.tilematrix.CMatrix;
import com.brilero.framework.usercomponents.CUserPanel;

/******************************************************************************************************************************************************************************************************
************ Class GameView
************ Actually the "board" is represented as a mesh to which the game elements are attached.
*******************************************************************************************************************************************************************************************************/

public class GameView extends View{

	/**
	 * Set only by the two-argument constructor; panels, dialogs and CGameLogic.setContext all use
	 * it.
	 */
	private Context myContext;
	
	/**
	 * Shared paint for every bitmap drawn straight onto the canvas; the flags set in the
	 * constructor smooth scaled bitmaps.
	 */
	Paint paintAntiAlias = new Paint();
	
	/**
	 * Holds the current level, sublevel and highest level reached, which survive this view.
	 */
	final CApplicationContext globalContext = (CApplicationContext) CApplicationContext.getContext();
	
	//colors - stylus
	private Paint bluePaint= new Paint(); //Paint used for drawing
	
	// game matrix declaration
	CMatrix gameMatrix;
	/**
	 * Board dimensions, fixed for the life of the view; the matrix, grid size and both coordinate
	 * conversions depend on them.
	 */
	private int nrCols= 22;
	private int nrRows= 14;
	/**
	 * Tile edge in pixels, set by setElementsSize from the screen height; it stays 0 until the
	 * first landscape frame.
	 */
	private int tileSize =0;
	private int gridSize =0;
	private int gridWidth =0;
	private int gridHeight =0;
	/**
	 * Gap between tiles, one tenth of tileSize, so one cell step is tileSize+spBtwTSize.
	 */
	private int spBtwTSize =0;
	
	/**
	 * False until startLevel has built the board; setState(false) makes the next frame build it
	 * again.
	 */
	private boolean gameStart= false;
	/**
	 * Refreshed at the start of every onDraw from getDeviceOrientation.
	 */
	private int devOrientation=0;//  portrait 		//1 landscape
	
	/**
	 * Level shown on the main map; advanced by eventActionUp when Next is pressed after a finished
	 * level.
	 */
	private int currentLevel = -1;
	
	/**
	 * -1 while the main map is shown, otherwise the id of the sublevel map (for example 3002) that
	 * picks both the CGameLogic map and the grid background.
	 */
	private int currentSubLevel = -1;
	
	private int screenW= 0;
	private int screenH= 0;
	
	private int gridX = 0;
	private int gridY = 0;
	
	/**
	 * True while the player tile is selected; drags are ignored and the items panel is drawn.
	 */
	private boolean bHighLightVisible = false;
	/**
	 * True when the last move returned tile state 0; it suppresses level checks and objective
	 * labels.
	 */
	private boolean bShowImpassBorder = false;
	
	/**
	 * First code returned by MoveCharacter: 0 for a blocked move, 1 for a plain cell, and 2 or
	 * more for cells that LoadNextLevel and LoadSubLevel act on.
	 */
	private int iTileState = 0;
	/**
	 * Digit carried by the cell just entered, or -1; distinct values are collected in
	 * CGameLogic.m_sCodeDigits.
	 */
	private int iSpecialTileState = -1;
	/**
	 * Objective code of the cell just entered; showNumeObiectiv maps it to a label for levels 1, 3
	 * and 4.
	 */
	private int iSpecialTipObiectiv = -1;
	/**
	 * Asset code of the cell just entered; 10011 on sublevel 1001 shows the kit balloon.
	 */
	private int iSpecialTipAsset = -1;
	/**
	 * At most one of the three quiz flags is true; each ACTION_DOWN on level 2 recomputes them
	 * from the tapped button.
	 */
	private boolean m_bQuizzOpt1 = false;
	private boolean m_bQuizzOpt2 = false;
	private boolean m_bQuizzOpt3 = false;
	
	/**
	 * Text colour of the information panel.
	 */
	private int iHitColor = Color.rgb(6, 114, 10);
	
	/**
	 * True while a sublevel map is loaded; the next special cell then returns to the main map
	 * instead of entering another sublevel.
	 */
	private boolean bIsSubLevel = false;
	/**
	 * Set once a level's goal is met; it enables the Next button and lets eventActionUp advance.
	 */
	private boolean bIsLevelCompleted = false;
	
	/**
	 * Cell where ReLoadLevel places the player when returning to the main map.
	 */
	private int iLevelX = 0;
	private int iLevelY = 0;
	
	/**
	 * Last drag position and last down/up position in view pixels; the posted move reads them when
	 * it runs, not when it is posted.
	 */
	private int moveX, moveY;
	private int tapX, tapY;
	
	/**
	 * Canvas of the frame being drawn; every CUserPanel created during that frame draws onto it.
	 */
	private Canvas glCanvas;
	
	/**
	 * Player position in screen pixels from getScrenCoordonates; index 1 is passed as x and index
	 * 0 as y to the panels.
	 */
	private int[] mxCoord = {0, 0};
	
	/**
	 * Makes drawGameElements show the level intro once; eventActionUp sets it again when a new
	 * level starts.
	 */
	private boolean bShowintro = true;
	private boolean bShowEnding = false;
	/**
	 * Highest level reached, read from the global context and written back when a level is passed.
	 */
	private int	m_iHighestLevel = 1;
	
	//definire resurse
		private Bitmap bmpBackGround;
		/**
		 * Background of the grid; initMapBackGround reloads it at resource size and the next
		 * resizeBitmapElements scales it to the grid.
		 */
		private Bitmap bmpGridTile;
		private Bitmap bmpEmptyTile;
		/**
		 * Tile bitmaps for the digits 0 to 9; the zero tile also marks the player.
		 */
		private Bitmap bmpZeroTile;
		private Bitmap bmpOneTile;
		private Bitmap bmpTwoTile;
		private Bitmap bmpThreTile;
		private Bitmap bmpFourTile;
		private Bitmap bmpFiveTile;
		private Bitmap bmpSixTile;
		private Bitmap bmpSevenTile;
		private Bitmap bmpEightTile;
		private Bitmap bmpNineTile;
		private Bitmap bmpHighLight;
		private Bitmap bmpNext;
		private Bitmap bmpPrev;
		private Bitmap bmpNextLevel;
		
		private Bitmap bmpOpt1;
		private Bitmap bmpOpt1Down;
		private Bitmap bmpOpt2;
		private Bitmap bmpOpt2Down;
		private Bitmap bmpOpt3;
		private Bitmap bmpOpt3Down;
		
		private Bitmap bmpDinoQuizz;
		private Bitmap bmpOperAdd;
		private Bitmap bmpOperSub;
		private Bitmap bmpOperMul;
		private Bitmap bmpOperDiv;
		private Bitmap bmpOperResult;

		private Bitmap bmpObjName;
		private Bitmap bmpObjNameFoisor;
		private Bitmap bmpObjNameLada;
		private Bitmap bmpObjNameVulcanul;
		private Bitmap bmpObjNameGradina;
		private Bitmap bmpObjNameCopacii;
		private Bitmap bmpObjNameCasaVulc;
		
		private Bitmap bmpTrusaPaleontolog;
		
		/**
		 * Four balloon shapes; drawBalloonPanel picks one by bubble type.
		 */
		private Bitmap bmpItBalloon1;
		private Bitmap bmpItBalloon2;
		private Bitmap bmpItBalloon3;
		private Bitmap bmpItBalloon4;
		
		/**
		 * Main balloon text and the second line drawn under every balloon.
		 */
		private String strBallon1 = "";
		private String strBallon2 = "";
		
		/**
		 * Quiz answer texts, set by DrawQuizzButtons for the current question.
		 */
		private String strOption1 = "";
		private String strOption2 = "";
		private String strOption3 = "";
		
		/**
		 * Current quiz question on level 2, from 1 to 3; reset to 1 after the third.
		 */
		int iQuizzCnt = 1;
		
		//Paneluri
		private CUserPanel panInformationPanel;
		/**
		 * Each panel is recreated on the frame that draws it; panQuizzPanel and
		 * panMeniuActionPanel are also kept for hit tests on the following touches.
		 */
		private CUserPanel panBalloonPanel;
		private CUserPanel panQuizzPanel;
		private CUserPanel panMainGridPanel;
		
		private CUserPanel panMeniuActionPanel;
		
	//constructor
	public GameView(Context context) {
		// Leaves myContext, the matrix and all bitmaps unset; only the two-argument constructor
		// prepares the view for drawing.
		super(context);
	}
	
	public GameView(Context context, int iLevelParam) {
		super(context);
		
		// Bitmaps are decoded here at resource size; scaling waits for onDraw because the screen
		// size is known only after onSizeChanged.
		myContext = context;
		currentLevel = iLevelParam;
		
		//setam acest Flag pentru a diminua din denticulatii.
		paintAntiAlias.setAntiAlias(true);
		// Bitmap filtering and dither smooth the bitmaps that are drawn after being rescaled.
		paintAntiAlias.setFilterBitmap(true);
		paintAntiAlias.setDither(true);
		
		//constructor call with rows and columns parameters
		gameMatrix= new CMatrix(nrRows, nrCols);
		
		//elemente de iterfata
		initElementsBitmap();
		
		// Read after the matrix and bitmaps exist; eventActionUp raises it as levels are passed.
		m_iHighestLevel = globalContext.getHighestLevel();
	}
	
	/*
	 * the onDraw method redraws the player screen whenever invalidate is called
	 */
	
	@Override
	public void onSizeChanged(int w, int h, int wprev, int hprev){
		// Stores the new size for the next onDraw, which derives the tile size and grid position
		// from it.
		super.onSizeChanged(w, h, wprev, hprev);
		screenW= w;
		screenH= h;
	}
	
	/**
	 * The steps run in a fixed order: sizes, then grid position, then bitmap scaling, then
	 * startLevel, so the matrix receives tile bitmaps already scaled to the tile size.
	 */
	@Override
	protected void onDraw(Canvas canvas){
		
		devOrientation = getDeviceOrientation();
		setElementsSize();
		canvas.drawColor(Color.rgb(236, 191, 147));
		
		// Kept so the helpers below can create panels on this frame's canvas.
		glCanvas = canvas;
		
		setTileGridAndPanelsCoordonates();

		//facem resize-ul elementelor bitmap
		resizeBitmapElements();
		
		//pornim nivelul
		startLevel();
		
		//initializam paneluril de determintat atingerile
		panMeniuActionPanel = new CUserPanel(myContext, glCanvas);
		// Covers exactly the grid area; eventActionUp tests the Next button against this panel.
		panMeniuActionPanel.drawPanelEmpty(gridX, gridY, gridWidth, gridHeight);
		
		drawGameElements(canvas);
		
		//stylus
		bluePaint.setAntiAlias(true);
		bluePaint.setColor(Color.BLUE);
		bluePaint.setStyle(Paint.Style.STROKE);
		bluePaint.setTextAlign(Paint.Align.LEFT);
		
		// The typeface is loaded from assets again on every frame.
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");		
		bluePaint.setTypeface(tf);
		
	}
	
	
	/******************************************************************************************************************************************************************************************************
	************ private void startLevel()
	************ Initializes the game world and places the player tile, once per game
	************ Argument: none
	*******************************************************************************************************************************************************************************************************/
	private void startLevel(){
		// Runs its body only while gameStart is false; a failure is shown in a dialog and leaves
		// gameStart false, so the next frame tries again.
		try	{
			if(gameStart==false){
				// The board is cleared and filled with the scaled tile bitmaps before CGameLogic
				// loads the level map into it.
				gameMatrix.clearExcTile();
				gameMatrix.initMatrix();
				gameMatrix.initTileBitmap(bmpEmptyTile, bmpZeroTile, bmpOneTile, bmpTwoTile, bmpThreTile, bmpFourTile, bmpFiveTile, bmpSixTile, bmpSevenTile, bmpEightTile, bmpNineTile);
				
				CGameLogic.setContext(myContext);
				
				CGameLogic.initGlobals(nrRows, nrCols, gameMatrix);
				CGameLogic.setMapForLevel_X(currentLevel);
				// Collected digits are cleared only here; ReLoadLevel keeps them.
				CGameLogic.m_sCodeDigits.clear();
				
				//Player tile, initial position
				gameMatrix.setTileByCoordinates(CGameLogic.iInitialX, CGameLogic.iInitialY, bmpZeroTile);
				
				gameStart= true;
			}
		}catch(Exception e){
			this.messageBox("startLevel(...) ",e.getMessage());
		}
	}
	
	
    //when the user touches something on the screen
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Coordinates are cut to whole pixels; only down, up and move actions are handled.
	    int eventaction= event.getAction();
	    int X=(int) event.getX();
	    int Y= (int) event.getY();
    
	    try{
		    	switch(eventaction){
			 
				//when user first time touches the screen we get x and y coordinate
				case MotionEvent.ACTION_DOWN:
					tapX=X;
					tapY=Y;
					eventActionDown();
					break;
				case MotionEvent.ACTION_UP:
					tapX=X;
					tapY=Y;
					eventActionUp();
					break;
				case MotionEvent.ACTION_MOVE:
					moveX=X;
					moveY=Y;
					eventActionMove();
					break;
		    	}
	    }catch(Exception e){
	    	// Any failure in a handler is reported in a dialog instead of propagating out of the
	    	// touch callback.
	    	this.messageBox("onTouchEvent(...) ",e.getMessage());
	    }

	    //should be called at least once in the game, if not we can't see the game screen
	    invalidate();
	    // Returning true keeps this view receiving the move and up events of the same gesture.
	    return true;
	}                  
	    
	/*********************************************************************************************
	 ********* ACTION DOWN ***********************************************************************
	 ********************************************************************************************/
	private void eventActionDown(){
		// getMatrixCoordonates returns {column, row}, or -1 for each axis when the tap is outside
		// the grid.
		try {
			int xcoordonate = getMatrixCoordonates(tapX, tapY)[0];
			int ycoordonate = getMatrixCoordonates(tapX, tapY)[1];
			
			// A touch on the player's tile marks it, a second one unmarks it; while it is marked
			// the highlight and the items panel show and drags are ignored.
			bHighLightVisible = CGameLogic.SelectCharacter(xcoordonate, ycoordonate);
			
			// On the quiz level the three buttons are hit-tested top to bottom: isSave is option
			// 1, isLoad option 2, isNew option 3. panQuizzPanel is rebuilt on every level 2 frame,
			// so it exists after the first draw.
			if(currentLevel==2){
				m_bQuizzOpt1 = false;
				m_bQuizzOpt2 = false;
				m_bQuizzOpt3 = false;
				if(panQuizzPanel.isSave(tapX, tapY)){
					m_bQuizzOpt1 = true;
				}else if(panQuizzPanel.isLoad(tapX, tapY)){
					m_bQuizzOpt2 = true;
				}else if(panQuizzPanel.isNew(tapX, tapY)){
					m_bQuizzOpt3 = true;
				}
			}
		}catch(Exception e){
			 this.messageBox("eventActionDown() ",e.getMessage());
		}
	}
	/*********************************************************************************************
	********* ACTION MOVE ***********************************************************************
	********************************************************************************************/
	private void eventActionMove(){
		// Drags are ignored while the player tile is selected.
		try{
			if(bHighLightVisible) return;
		
			//Pastram deplasarea
			final int iDepl = tileSize;
			
			//the move is run later on the UI thread
			post(new Runnable() {
				@SuppressWarnings("static-access")
				public void run() {
					// Step size is one tile; MoveCharacter compares the drag position with the tap
					// position and swaps the player and empty tiles in the matrix.
					int[] iTileStateArr = CGameLogic.MoveCharacter(iDepl, moveX, moveY, tapX, tapY, bmpEmptyTile, bmpZeroTile);
					iTileState =  iTileStateArr[0];
					iSpecialTileState = iTileStateArr[1];
					iSpecialTipObiectiv = iTileStateArr[2];
					iSpecialTipAsset = iTileStateArr[3];
					
					// Tile state 0 means the move was blocked; drawGameElements then skips level
					// checks and objective labels.
					bShowImpassBorder = (iTileState==0);
							
					if(iSpecialTileState!=-1){
						// Each digit is stored once, so crossing the same digit cell again does
						// not count toward the three needed in LoadNextLevel.
						if(!CGameLogic.m_sCodeDigits.contains(iSpecialTileState)){
							CGameLogic.m_sCodeDigits.add(iSpecialTileState);
						}
					}
					// A redraw is requested from the posted task because the one in onTouchEvent
					// may run before the move has been applied.
					invalidate();                            
					}           
			});
			
		}catch(Exception e){
			 this.messageBox("eventActionMove() ",e.getMessage());
		}
	}
	
	/*********************************************************************************************
	********* ACTION UP *************************************************************************
	********************************************************************************************/
	private void eventActionUp() {
		try{
			// Acts only on an up inside the Next button after a finished level; level 5 never
			// advances.
			if(bIsLevelCompleted){
				if (panMeniuActionPanel.isNext(tapX, tapY)){
					
					if(currentLevel!=5){//situatie care o vom gestiona altfel
						// On level 2, Next moves through questions 1 to 3 without reloading; after
						// question 3 the counter goes back to 1 and falls through to loading the
						// next level.
						if(currentLevel==2){
							if(iQuizzCnt < 3){
								iQuizzCnt++;
								bIsLevelCompleted = false;
							}else{ iQuizzCnt = 1; strBallon2 = ""; }
						}
						
						// Only iQuizzCnt 1 leads here; it stays 1 on every level except 2, so
						// other levels always advance.
						if(iQuizzCnt == 1){
							//clear matrix, reload matrix
							iLevelX = 7;
							iLevelY = 2;
							// The post-increment raises currentLevel before ReLoadLevel runs, so
							// the map loaded is the next level. Example: level 2 with the quiz
							// done gives currentLevel 3 and the player at cell (7, 2).
							ReLoadLevel(currentLevel++);
							//salvam level la care am achizitionat
							globalContext.setCurrentLevel(currentLevel);													
							//salvam ultimul nivel pana la care am ajuns
							m_iHighestLevel = Math.max(m_iHighestLevel, currentLevel);
							globalContext.setHighestLevel(m_iHighestLevel);
							
							//reset level setting by applicatio nparams
							globalContext.setCurrentSubLevel(-1);					
							bIsLevelCompleted = false;
							// Tile state 1 keeps the next frame from acting on the special cell
							// that ended the level.
							iTileState = 1;
							// The new level's intro is shown on the next frame.
							bShowintro = true;
						}
					}
				}	
			}
		}catch(Exception e){
			 this.messageBox("eventActionUp() ",e.getMessage());
		}
	}
	
	/**
	 * Ids 1 to 5 are main levels, 1001 to 1003 and 3001 to 3002 are sublevels, and any other id
	 * falls back to the level 1 grid. These decode with default options, so the size is corrected
	 * only by the next resizeBitmapElements.
	 */
	private void initMapBackGround(int iLevel){
		switch(iLevel){    			
		case 1:
			bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x);
			break;
		case 2:
			bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x2);
			break;
		case 3:
			bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x3);
			break;
		case 4:
			bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x4);
			break;	
		case 5:
			bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x5);
			break;		
		default:
			switch(iLevel){
				case 1001:
					bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x1001);	
					break;
				case 1002:
					bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x1002);	
					break;
				case 1003:
					bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x1003);	
					break;
				default:
					switch(iLevel){
						case 3001:
							bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x3001);
							break;
						
						case 3002:
							bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x3002);
							break;
						default:
							bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x);
					break;
					}	
							
				break;
					}
		break;
		}
	}
	
	/**
	 * inScaled=false keeps the listed resources at their stored pixel size instead of scaling them
	 * by screen density, and ARGB_8888 keeps full colour before rescaling.
	 */
	private void initElementsBitmap(){

		BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inScaled=false;
    	options.inDither = false;
    	
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		//initialization basemap background
		initMapBackGround((this.currentSubLevel==-1) ? currentLevel : currentSubLevel);
		
		bmpEmptyTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_l_gray_x);
    	
    	bmpZeroTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_0);
    	
    	bmpOneTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_1);
    	
    	bmpTwoTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_2);
    	
    	bmpThreTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_3);
    	
    	bmpFourTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_4);
    	
    	bmpFiveTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_5);
    	
    	bmpSixTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_6);
    	
    	bmpSevenTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_7);
    	
    	bmpEightTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_8);
    	
    	bmpNineTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_9);
    	
    	bmpHighLight = BitmapFactory.decodeResource(getResources(), R.drawable.hight_light);
    	
    	bmpDinoQuizz = BitmapFactory.decodeResource(getResources(), R.drawable.cartoon_dinosaur);

    	bmpObjName = BitmapFactory.decodeResource(getResources(), R.drawable.obj_poteca_text);
    	bmpObjNameFoisor = BitmapFactory.decodeResource(getResources(), R.drawable.obj_foisorul_text);    	
    	bmpObjNameLada = BitmapFactory.decodeResource(getResources(), R.drawable.obj_lada_text);
    	bmpObjNameVulcanul = BitmapFactory.decodeResource(getResources(), R.drawable.obj_vulcanul_text);
    	bmpObjNameGradina = BitmapFactory.decodeResource(getResources(), R.drawable.obj_gradina_text);
    	bmpObjNameCopacii = BitmapFactory.decodeResource(getResources(), R.drawable.obj_copacii_text);
    	bmpObjNameCasaVulc = BitmapFactory.decodeResource(getResources(), R.drawable.obj_casa_text);
    	bmpTrusaPaleontolog = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_bp_paleontolog);
    	
    	//operarii --- + , -, /, *
    	bmpOperAdd = BitmapFactory.decodeResource(getResources(), R.drawable.oper_add, options);
    	bmpOperSub = BitmapFactory.decodeResource(getResources(), R.drawable.oper_sub, options);
    	bmpOperMul = BitmapFactory.decodeResource(getResources(), R.drawable.oper_mul, options);
    	bmpOperDiv = BitmapFactory.decodeResource(getResources(), R.drawable.oper_div, options);
    	bmpOperResult = BitmapFactory.decodeResource(getResources(), R.drawable.oper_result, options);
    	
    	bmpBackGround = BitmapFactory.decodeResource(getResources(), R.drawable.level_background, options);
    	
    	//BallonPanels
    	bmpItBalloon1 = BitmapFactory.decodeResource(getResources(), R.drawable.interaction_balloon1, options);
    	bmpItBalloon2 = BitmapFactory.decodeResource(getResources(), R.drawable.interaction_balloon2, options);
    	bmpItBalloon3 = BitmapFactory.decodeResource(getResources(), R.drawable.interaction_balloon3, options);
    	bmpItBalloon4 = BitmapFactory.decodeResource(getResources(), R.drawable.interaction_balloon4, options);
    	
    	bmpNext = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
    	bmpPrev = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
    	bmpNextLevel = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_next_level);
    	
    	//optiunile quizz
    	bmpOpt1 = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt1, options);
    	bmpOpt1Down = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt1_b, options);
    	bmpOpt2 = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt2, options);
    	bmpOpt2Down = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt2_b, options);
    	bmpOpt3 = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt3, options);
    	bmpOpt3Down = BitmapFactory.decodeResource(getResources(), R.drawable.bmp_opt3_b, options);
	}
	
    //this method is invoked when we want to resize some elements
	private void resizeBitmapElements(){
		
		// Runs on every frame and scales each bitmap from its previous scaled copy; scaled sizes
		// are multiples of tileSize, so the layout follows the screen height.
		bmpBackGround = Bitmap.createScaledBitmap(bmpBackGround, screenW, screenH, true);
		bmpGridTile = Bitmap.createScaledBitmap(bmpGridTile, gridWidth, gridHeight, false);
		
    	bmpEmptyTile = Bitmap.createScaledBitmap(bmpEmptyTile, tileSize, tileSize, false);
    	bmpZeroTile = Bitmap.createScaledBitmap(bmpZeroTile, tileSize, tileSize, false);
    	
    	bmpOneTile = Bitmap.createScaledBitmap(bmpOneTile, tileSize, tileSize, false);
    	bmpTwoTile = Bitmap.createScaledBitmap(bmpTwoTile, tileSize, tileSize, false);
    	bmpThreTile = Bitmap.createScaledBitmap(bmpThreTile, tileSize, tileSize, false);
    	bmpFourTile = Bitmap.createScaledBitmap(bmpFourTile, tileSize, tileSize, false);
    	bmpFiveTile = Bitmap.createScaledBitmap(bmpFiveTile, tileSize, tileSize, false);
    	bmpSixTile = Bitmap.createScaledBitmap(bmpSixTile, tileSize, tileSize, false);
    	bmpSevenTile = Bitmap.createScaledBitmap(bmpSevenTile, tileSize, tileSize, false); 
    	bmpEightTile = Bitmap.createScaledBitmap(bmpEightTile, tileSize, tileSize, false); 
    	bmpNineTile = Bitmap.createScaledBitmap(bmpNineTile, tileSize, tileSize, false);
    	// The highlight is one gap larger on each side than a tile, so it frames the tile when
    	// drawn offset by the gap.
    	bmpHighLight = Bitmap.createScaledBitmap(bmpHighLight, tileSize+spBtwTSize+spBtwTSize, tileSize+spBtwTSize+spBtwTSize, false);
    	bmpDinoQuizz = Bitmap.createScaledBitmap(bmpDinoQuizz, tileSize, tileSize, false);
    	
    	//operations + - 
    	bmpOperAdd = Bitmap.createScaledBitmap(bmpOperAdd, (tileSize-spBtwTSize-spBtwTSize)*3, tileSize-spBtwTSize-spBtwTSize, true);
    	bmpOperSub = Bitmap.createScaledBitmap(bmpOperSub, (tileSize-spBtwTSize-spBtwTSize)*3, tileSize-spBtwTSize-spBtwTSize, true);
    	bmpOperMul = Bitmap.createScaledBitmap(bmpOperMul, (tileSize-spBtwTSize-spBtwTSize)*3, tileSize-spBtwTSize-spBtwTSize, true);
    	bmpOperDiv = Bitmap.createScaledBitmap(bmpOperDiv, (tileSize-spBtwTSize-spBtwTSize)*3, tileSize-spBtwTSize-spBtwTSize, true);
    	bmpOperResult = Bitmap.createScaledBitmap(bmpOperResult, tileSize*2-spBtwTSize-spBtwTSize, (tileSize*2)-spBtwTSize-spBtwTSize, true);

    	//baloon
    	bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*4, true);
    	bmpItBalloon2 = Bitmap.createScaledBitmap(bmpItBalloon2, tileSize*15, tileSize*4, true);
    	bmpItBalloon3 = Bitmap.createScaledBitmap(bmpItBalloon3, tileSize*15, tileSize*4, true);
    	bmpItBalloon4 = Bitmap.createScaledBitmap(bmpItBalloon4, tileSize*15, tileSize*4, true);
    	
    	bmpObjName = Bitmap.createScaledBitmap(bmpObjName, tileSize*5, tileSize*1, true);    	
    	bmpObjNameFoisor = Bitmap.createScaledBitmap(bmpObjNameFoisor, tileSize*5, tileSize*1, true);    	
    	bmpObjNameLada = Bitmap.createScaledBitmap(bmpObjNameLada, tileSize*4, tileSize*3, true);
    	bmpObjNameVulcanul = Bitmap.createScaledBitmap(bmpObjNameVulcanul, tileSize*3, tileSize*1, true);
    	bmpObjNameGradina = Bitmap.createScaledBitmap(bmpObjNameGradina, tileSize*5, tileSize*1, true);
    	bmpObjNameCopacii = Bitmap.createScaledBitmap(bmpObjNameCopacii, tileSize*5, tileSize*1, true);
    	bmpObjNameCasaVulc = Bitmap.createScaledBitmap(bmpObjNameCasaVulc, tileSize*5, tileSize*1, true);
    	
    	bmpTrusaPaleontolog = Bitmap.createScaledBitmap(bmpTrusaPaleontolog, tileSize, tileSize, false);
    	
    	bmpNext = Bitmap.createScaledBitmap(bmpNext, tileSize*9, tileSize*3, false);
    	bmpPrev = Bitmap.createScaledBitmap(bmpPrev, tileSize*9, tileSize*3, false);
    	bmpNextLevel = Bitmap.createScaledBitmap(bmpNextLevel, tileSize*9, tileSize*3, false);
    	
    	bmpOpt1 = Bitmap.createScaledBitmap(bmpOpt1, tileSize*15, tileSize, true);
    	bmpOpt2 = Bitmap.createScaledBitmap(bmpOpt2, tileSize*15, tileSize, true);
    	bmpOpt3 = Bitmap.createScaledBitmap(bmpOpt3, tileSize*15, tileSize, true);
    	bmpOpt1Down = Bitmap.createScaledBitmap(bmpOpt1Down, tileSize*15, tileSize, true);
    	bmpOpt2Down = Bitmap.createScaledBitmap(bmpOpt2Down, tileSize*15, tileSize, true);
    	bmpOpt3Down = Bitmap.createScaledBitmap(bmpOpt3Down, tileSize*15, tileSize, true);
	}
	
	/**
	 * Only landscape sets sizes; in portrait they keep their last values, which are 0 before the
	 * first landscape frame.
	 */
	private void setElementsSize(){
		//set up the tile size and spBtwTSize size
    	//bitmap resizing is faster, screen depend ( portrait landscape )
    	if(getDeviceOrientation()==1){//landscape
    		// In landscape this divides the height by 16. Example: height 720 gives tileSize 45,
    		// gap 4, gridWidth 49*22+4=1082 and gridHeight 49*14+4=690.
    		tileSize = ((devOrientation==0) ? screenW : screenH)/16;
    		spBtwTSize= tileSize/10;
    		gridSize = (tileSize + spBtwTSize) * nrCols + spBtwTSize;
    		gridWidth = (tileSize + spBtwTSize) * nrCols + spBtwTSize;
    		gridHeight = (tileSize + spBtwTSize) * nrRows + spBtwTSize;
    	}
	}
	
	/**
	 * Centres the grid. Example: a 1280x720 screen with a 1082x690 grid gives gridX 99 and gridY
	 * 15.
	 */
	private void setTileGridAndPanelsCoordonates(){
		if(getDeviceOrientation()==1){//landscape
			gridX = (screenW - gridWidth)/2;
			gridY = (screenH - gridHeight)/2;
		}
	}
	
	/**
	 * Draws the board first, then overlays chosen from state: intro, items panel, level and
	 * sublevel changes, objective labels, quiz and the Next button.
	 */
	private void drawGameElements(Canvas canvas){
		drawTileBitmap(canvas);
		
    	switch(currentLevel) {
    	case 1:
    		// The intro is drawn on one frame only and disappears at the next redraw.
    		if (bShowintro){
    			String strMessage = getResources().getString(R.string.level_1_intro);
    			drawInformationPanel(strMessage);
    			bShowintro = false;
    		}
	        break;
    	case 2:
    		if (bShowintro){
    			String strMessage = getResources().getString(R.string.level_2_intro);
    			drawInformationPanel(strMessage);
    			bShowintro = false;
    		}
    		break;
    	case 3:
    		if (bShowintro){
    			String strMessage = getResources().getString(R.string.level_3_intro);
    			drawInformationPanel(strMessage);
    			bShowintro = false;
    		}
	    	break;
    	case 4:
    		if (bShowintro){
    			String strMessage = getResources().getString(R.string.level_4_intro);
    			drawInformationPanel(strMessage);
    			bShowintro = false;
    		}
    		break;
    	default:
	    	break;
    	}
		
		// Player cell from CGameLogic converted to pixels; the balloons are placed relative to it.
		mxCoord = getScrenCoordonates(CGameLogic.iInitialX, CGameLogic.iInitialY);
    	
        if(bHighLightVisible){
        	//aici afisez val si stringul
        	drawItemsPanel(mxCoord[1], mxCoord[0]);
        }
        
        // A blocked move (tile state 0) skips everything in this block, so no level change happens
        // on that frame.
        if(!bShowImpassBorder){
        	
        	if(iTileState>=2){
        		// A special cell first goes through LoadNextLevel; outside a sublevel it may then
        		// enter one, and inside one it returns to the main map at iLevelX, iLevelY.
        		LoadNextLevel();
        		if(!bIsSubLevel){
        			LoadSubLevel();
        		}else{//reintram in cel precedent
        			ReLoadLevel();
        			iTileState = 1;
        		}
    		}
        	
        	// While in a sublevel the background is reloaded and a redraw is requested on every
        	// frame, so frames keep following one another until currentSubLevel is -1 again.
        	if(currentSubLevel!=-1){
        		//schimb background...
        		initMapBackGround(currentSubLevel);
        		invalidate();
        	}
        	
        	//Afisam numele
        	showNumeObiectiv();
        }
        
        //hardcode the balloone update to show info
        	if(currentSubLevel==1001 && iSpecialTipAsset==10011){
        		//informatie despre trusa completa
        		bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*3, true);
    			// Balloon 1 is shrunk to 3 tiles high for this frame; resizeBitmapElements
    			// restores it on the next.
    			strBallon1 = "Mi-am gasit rucsacul, acum pot pleca in calatorie";
    			drawBalloonPanel(mxCoord[1], mxCoord[0]);
        	}
        	
        	
        	// Level 2 draws the quiz on every frame; level 5 always shows the ending balloon.
        	switch(currentLevel) {
        	case 2:
		       ShowQuizz();
	    	break;
	    	case 5:
			   bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*3, true);
			   strBallon1 = getResources().getString(R.string.demo_ending);
			   drawBalloonPanel(mxCoord[1], mxCoord[0]);
	    	break;
	    	default:
	    	break;	
	    	}
        
         if(bIsLevelCompleted){
        	// Centred on the grid size. Example: grid 1082x690 and a 405x135 button give 339, 278.
        	panMeniuActionPanel.drawBitmapHelpNext(bmpNextLevel, (gridWidth/2)-(bmpNextLevel.getWidth()/2), (gridHeight/2)-(bmpNextLevel.getHeight()/2));
         }
        
	}
	
	private void showNumeObiectiv(){
		// Labels appear only on the main map; the bubble type passed picks the balloon shape and
		// its side of the player.
		if(currentSubLevel!=-1) return;
		switch(currentLevel) {
    	case 1:
    		switch(iSpecialTipObiectiv){
    		case 2:
				// Some labels append the digit of the cell, iSpecialTileState.
				drawBalloonPanel(mxCoord[1], mxCoord[0], (getResources().getString(R.string.level_1_poteca) + " " + iSpecialTileState) , 2);
				break;
			case 3:
				drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_1_foisorul) + " " + iSpecialTileState + ".");
				break;
			case 4:
				drawBalloonPanel(mxCoord[1], mxCoord[0], (getResources().getString(R.string.level_1_ladda)));
				break;
			case 5:
				drawBalloonPanel(mxCoord[1], mxCoord[0], (getResources().getString(R.string.level_1_vulcanul) + " " + iSpecialTileState + "."));
				break;
			case 6:
				drawBalloonPanel(mxCoord[1], mxCoord[0], (getResources().getString(R.string.level_1_gradina)), 2);
				break;
			case 7:
				drawBalloonPanel(mxCoord[1], mxCoord[0], (getResources().getString(R.string.level_1_copacii)), 2);
				break;
			case 8:
				String strMessage = (getResources().getString(R.string.level_1_casa_vulcanilor));
    			drawInformationPanel(strMessage);
				break;
    		}
			break;
    	case 3:
    		switch(iSpecialTipObiectiv){
    		case 9:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_3_casa_sus_des), 4);
    			break;
    		case 10:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_3_casa_pterozaur_des), 4);
    			break;
    		case 11:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_3_la_dinozaur_des), 2);
    			break;
    		case 12:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_3_casa_jos_des), 2);
    			break;
    		}
    		break;
    	case 4:
    		switch(iSpecialTipObiectiv){
    		case 13:
    			 drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_4_pietre_ochi_des), 3);
    			 break;
    		case 14:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_4_simeza_des), 3);
    			break;
    		case 15:
    			drawBalloonPanel(mxCoord[1], mxCoord[0], getResources().getString(R.string.level_4_piatra_meteo_des), 4);
    			 break;
    		case 16:
    		    String strMessage = getResources().getString(R.string.level_4_foisorul_des) + "\n\n" + getResources().getString(R.string.level_4_foisorul_volunt_1);
    			// Placed at the top with a height of five tiles instead of the default three.
    			drawInformationPanel(strMessage, true, tileSize*5 );
    			break;
    		}
    	break;
    	default:
        	break;
    	} 
	}
	
	private void getAssetForPRS(){
		
		switch(currentLevel) {
    	case 1:
    		int iSubLevel = this.currentSubLevel;
	    	break;
    	case 3:
	    	break;
    	}
	}
	
	
	/**
	 * Decides completion from iTileState. State 2 needs three distinct collected digits; states 3,
	 * 4 and 5 complete at once, and other states change nothing. iTileState is not changed here,
	 * so the same check repeats on each frame until the next move.
	 */
	private void LoadNextLevel(){
		
		switch(iTileState){
		case 2:
			int iCount = CGameLogic.m_sCodeDigits.size();
			if(iCount==3){
				bIsLevelCompleted = true;
			    String strMessage = getResources().getString(R.string.level_1_ending);
				drawBalloonPanel(mxCoord[1], mxCoord[0], strMessage);
				
			}else{
				//how many digits are still missing
				String strSecond = (3-iCount==1) ? getResources().getString(R.string.level_1_cifra_1) : " " + (3-iCount) + " " + getResources().getString(R.string.level_1_cifra_n);
				String strMessage = getResources().getString(R.string.level_1_cifra_x) + strSecond + "!!!";
				drawBalloonPanel(mxCoord[1], mxCoord[0], (strMessage));
			
				bIsLevelCompleted = false;
				// Returns before invalidate, so an incomplete code does not request another frame.
				return;
			}
			break;
		case 3:
			bIsLevelCompleted = true;
			break;
		case 4:
			bIsLevelCompleted = true;
			String strMessage = getResources().getString(R.string.level_3_ending);
			drawInformationPanel(strMessage);
			break;
		case 5:
			//se considera niveul terminat. Se poate trece la urmatorul.
			bIsLevelCompleted = true;
			break;
		}
		invalidate();
	}
	
	private void LoadSubLevel(){
		// Only a tunnel case that enters a sublevel goes on to switch the map.
		if(!LoadSubLevel(iTileState))
			return;
		
		// The map and background are switched after LoadSubLevel(int) has moved the player and set
		// currentSubLevel.
		CGameLogic.setMapForLevel_X(currentSubLevel);
		initMapBackGround(currentSubLevel);
		bIsSubLevel = true;
		// The tunnel cell is spent once the map has changed, or the next pass would leave again.
		iTileState = 1;
	}
	
	/**
	 * Returns true only for state 7. State 4 marks the level complete without a map change, and
	 * every other state leaves everything as it was.
	 */
	private boolean LoadSubLevel(int iKeyTunnelCase){
		boolean bEntered = true;
		
		switch(iKeyTunnelCase){
		case 4:
			bIsLevelCompleted = true;
			bEntered = false;
		break;
		case 7:
			// The return cell (9, 14) is set only on a fresh entry, so a position loaded through
			// setLevelCoordToReturn for a resumed sublevel is kept.
			if(globalContext.getCurrentSubLevel() != currentSubLevel || currentSubLevel==-1){
				iLevelX = 9;
				iLevelY = 14;
			}
			// The player tile is erased from its current cell before being placed at the sublevel
			// entry (2, 14).
			gameMatrix.delElementFromMatrix(getInitialX(), getInitialY(), bmpEmptyTile); //delete tile
			setInitialX(2);
			setInitialY(14);
			gameMatrix.setTileByCoordinates(getInitialX(), getInitialY(), bmpZeroTile);
			currentSubLevel = 3002;
			break;
		default://we should't go further
			bEntered = false;
		break;
		}
		invalidate();
		return bEntered;
	}
	
	/**
	 * Returns to the main map of currentLevel at the stored return cell.
	 */
	private void ReLoadLevel(){
		ReLoadLevel(-1);
	}
	
	//reload current level
	private void ReLoadLevel(int iSeccondAction){
		//clear matrix, reload matrix
		gameMatrix.clearExcTile();
		// The board is rebuilt with the currently scaled tile bitmaps before CGameLogic loads the
		// map into it.
		gameMatrix.initMatrix();
		gameMatrix.initTileBitmap(bmpEmptyTile, bmpZeroTile, bmpOneTile, bmpTwoTile, bmpThreTile, bmpFourTile, bmpFiveTile, bmpSixTile, bmpSevenTile, bmpEightTile, bmpNineTile);
		
		//reset current sublevel
		currentSubLevel = -1;		
		
		//Reinit Matrix
		CGameLogic.setContext(myContext);
		CGameLogic.initGlobals(nrRows, nrCols, gameMatrix);
		CGameLogic.setMapForLevel_X(currentLevel);
		
		//Player tile at the return position
		setInitialX(iLevelX);
		setInitialY(iLevelY);
		gameMatrix.setTileByCoordinates(getInitialX(), getInitialY(), bmpZeroTile);
		
		//schimb din nou background...
		initMapBackGround(currentLevel);
		bIsSubLevel = false;
	}
    
	/**
	 * Draws in layers: frame panel, full-screen background, grid background, then every tile and
	 * any highlight.
	 */
	private void drawTileBitmap(Canvas canvas){

		//add top and left space beetween the board and tiles
		int xPos = gridX;
		int yPos = gridY;
		
		// Tiles start one gap inside the grid; each step adds tileSize+spBtwTSize. Example: with
		// gridX 99, tileSize 45 and gap 4, column 2 is drawn at x 99+4+98=201.
		int xTempPos = gridX + spBtwTSize;
		int yTempPos = gridY + spBtwTSize;
		
		//adaugam panoul principal de paste 
		panMainGridPanel = new CUserPanel(myContext, glCanvas);
		panMainGridPanel.drawPanel(xPos, yPos, nrCols*(tileSize + spBtwTSize), nrRows*(tileSize + spBtwTSize), -1, Color.rgb(128, 0, 0), 0);
		
		//setam background-ul suplimentar jocului
		canvas.drawBitmap(bmpBackGround, 0, 0, paintAntiAlias);
		
		canvas.drawBitmap(bmpGridTile, xPos, yPos, paintAntiAlias);

		for(int i=0; i<nrRows; i++){
			//for each row we will began at the beginning of each row
			xTempPos= xPos + spBtwTSize;
			
			for(int j=0; j<nrCols; j++){
				
				// The grid is indexed [row][column].
				canvas.drawBitmap(gameMatrix.getGrid()[i][j].getTileBitmap(), xTempPos, yTempPos, paintAntiAlias);
				
				drawHighLightTile(canvas, i, j, xTempPos, yTempPos);
				
				xTempPos+= (tileSize+spBtwTSize);
			}
			yTempPos+=(tileSize+spBtwTSize);
			
		}
		
    }
	
	
	//transform from tapping coordonates(X, Y), in game matrix coordonates
	private int[] getMatrixCoordonates(int X, int Y){
		// Converts a tap to {column, row} by dividing its offset from the grid origin by the cell
		// step. Example: tap (200, 100) with origin (99, 15) and step 49 gives {2, 1}.
		int coordonate[]= new int[2];
		
		int MatrixX= -1;
		int MatrixY= -1;
		
		// The Y bound also uses gridSize, which is computed from the column count.
		if( X > gridX && X< (gridX + gridSize)  && Y > gridY && Y <  (gridY + gridSize)){
			MatrixX= (X-gridX) / (tileSize+spBtwTSize);
			MatrixY= (Y-gridY) / (tileSize+spBtwTSize);
    	}
		
		// An index one past the last, from a tap in the trailing gap, is pulled back to the last
		// column or row.
		MatrixX = (MatrixX >= nrCols)? MatrixX-1 : MatrixX;
		MatrixY = (MatrixY >= nrRows)? MatrixY-1 : MatrixY;
    		
    	coordonate[0]= MatrixX;
    	coordonate[1]= MatrixY;
    		
    	return coordonate;
	}
	
	//transform matricial coordinates (X, Y), in real screen coordonates
	private int[] getScrenCoordonates(int X, int Y){
		// Example: cell (7, 2) with tileSize 45, gap 4, gridX 99 and gridY 15 gives screenX
		// 343+15+53=411 and screenY 98+99-49=148; callers use index 1 as x and index 0 as y.
		int coordonate[]= new int[2];
		
		int screenX = (X * (tileSize+spBtwTSize)) + (gridY + (tileSize+spBtwTSize + spBtwTSize));
		int screenY = (Y * (tileSize+spBtwTSize)) + (gridX - (tileSize+spBtwTSize));
    	
    	coordonate[0]= screenX;
    	coordonate[1]= screenY;
    		
    	return coordonate;
	}
	
	/**
	 * The cell is looked up with the column first; a hit draws the enlarged highlight shifted up
	 * and left by one gap so that it frames the tile.
	 */
	private void drawHighLightTile(Canvas canvas, int row, int col, int xPos, int yPos){
		if(CGameLogic.m_htSelectedTiles.containsKey(gameMatrix.getElementExcTile(col, row))){
			canvas.drawBitmap(bmpHighLight, xPos-spBtwTSize, yPos-spBtwTSize, paintAntiAlias);
		}
	}
	
	
	//get device orientation
	private int getDeviceOrientation(){
		// Returns 1 for landscape and 0 for any other orientation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return 1;
		}
		return 0;
	}
    
	//desenam paenul care sa tin obiectele din PRS-ul userului
	private void drawItemsPanel(int iXcoord, int iYcoord){
		//definim si cadrul panoului
    	CUserPanel panelInfo;
			
		// A 5x1 tile panel at the given point, filled with a scaled copy of the screen background.
		panelInfo	= new CUserPanel(myContext, glCanvas);

		Bitmap background = Bitmap.createScaledBitmap(bmpBackGround, tileSize*5, tileSize, true);
		
		panelInfo.drawPanel(iXcoord, iYcoord, tileSize*5, tileSize, -1, Color.rgb(128, 0, 0), 0);
		panelInfo.drawBitmap(background, 0, 0);
		
		//itemsPRS
        if(CGameLogic.m_arrItemsPRS.size()>0) {
        	// The kit icon is inset by one gap on each side; it is drawn only when the player
        	// holds at least one item.
        	bmpTrusaPaleontolog = Bitmap.createScaledBitmap(bmpTrusaPaleontolog, tileSize-spBtwTSize-spBtwTSize, tileSize-spBtwTSize-spBtwTSize, false);
        	panelInfo.drawBitmap(bmpTrusaPaleontolog, spBtwTSize, spBtwTSize);
        }
	}
	
	/**
	 * The overloads add defaults in turn: fixed message, top placement, and a height of -1 that
	 * means three tiles.
	 */
	private void drawInformationPanel() {
		drawInformationPanel("Zona Inaccesibila");
	}
	
	//desenam intr-un panou atasat ecranului"Zona Inaccesibila"
	private void drawInformationPanel(String strMessage){
		drawInformationPanel(strMessage, true);
	}
	
	
	private void drawInformationPanel(String strMessage, Boolean boolTop){
		drawInformationPanel(strMessage, boolTop, -1);
	}
	
	//desenam intr-un panou atasat ecranului"Zona Inaccesibila", panelul informativ principal
	private void drawInformationPanel(String strMessage, Boolean boolTop, int iHeigth){
    	// Created on every call, so the panel lasts only for the frame that draws it.
    	panInformationPanel	= new CUserPanel(myContext, glCanvas);
    	
    	// Width is eight ninths of the grid, centred on the screen. Example: grid 1082 on a 1280
    	// screen gives width 960 at x 160.
    	int xCoord = (gridWidth/9)*8;
    	int yCoord = (iHeigth==(-1)) ? tileSize*3 : iHeigth;
    	int iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
    	
    	//drop it on center
    	int Xpos = (screenW-xCoord)/2;
    	// Top placement is one tile from the top; otherwise the panel sits one tile above the
    	// bottom. Example: height 135 on a 720 screen gives y 540.
    	int Ypos = (boolTop) ? tileSize : (screenH-(tileSize+yCoord));

    	Bitmap bmpPanelBackground = Bitmap.createScaledBitmap(bmpBackGround, xCoord, yCoord, true);
		
    	panInformationPanel.drawPanel(Xpos, Ypos, xCoord, yCoord, -1, Color.rgb(128, 0, 0), 0);
    	panInformationPanel.drawBitmap(bmpPanelBackground, 0, 0);
    	panInformationPanel.drawText(strMessage, xCoord/2, yCoord/5, Paint.Align.CENTER, iHitColor, iFontSize);
	}
	
	/**
	 * The two-argument form draws strBallon1 and the three-argument form uses bubble type 1.
	 */
	private void drawBalloonPanel(int iXCoord, int iYCoord){
		drawBalloonPanel(iXCoord, iYCoord, strBallon1);
	}
	
	//afisam de pasat
	private void drawBalloonPanel(int iXCoord, int iYCoord, String strLabel){
		drawBalloonPanel(iXCoord, iYCoord, strLabel, 1);
	}
	
	private void drawBalloonPanel(int iXCoord, int iYCoord, String strLabel, int iBubbleType){
		//definim si cadrul panoului
    	
		Bitmap bmpBalloon;
    	int iBollonBmpWidth;
    	int iBollonBmpHeigth;
    	int xCoord;
    	int yCoord;
    	
    	// Every balloon is 15 by 3 tiles; only the bitmap and the offset from the player change
    	// with the type.
    	panBalloonPanel	= new CUserPanel(myContext, glCanvas);
    	bmpBalloon = bmpItBalloon1;
    	iBollonBmpWidth = tileSize*15;
    	iBollonBmpHeigth = tileSize*3;
    	xCoord = iXCoord + tileSize*2;
    	yCoord = iYCoord;
    	
    	// Type 2 is up-left, type 3 is right at player height, type 4 is left at player height,
    	// and type 1 or any other value is up-right. Example: tileSize 45 and point (148, 411)
    	// give type 1 at (238, 231).
    	switch(iBubbleType){
    	case 2:
        	bmpBalloon = bmpItBalloon2;
        	xCoord = iXCoord - (iBollonBmpWidth-tileSize);
        	yCoord = iYCoord - (tileSize*4);
        	break;
    	case 3:
        	bmpBalloon = bmpItBalloon3;
        	xCoord = iXCoord + (tileSize*2);
        	break;
    	case 4:
        	bmpBalloon = bmpItBalloon4;
        	xCoord = iXCoord - (iBollonBmpWidth-tileSize);
        	break;
    	default:
        	yCoord = iYCoord - (tileSize*4);
        	break;
    	}
    	
    	int iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
    	
    	panBalloonPanel.drawPanelEmpty(xCoord, yCoord, iBollonBmpWidth, iBollonBmpHeigth);
    	panBalloonPanel.drawBitmap(bmpBalloon, 0, 0);
    	panBalloonPanel.drawText(strLabel, iBollonBmpWidth/2, (iBollonBmpHeigth/4), Paint.Align.CENTER, iFontSize);
    	// strBallon2 is drawn under every balloon. DrawQuizzButtons sets the quiz verdict there and
    	// eventActionUp empties it when the quiz is over.
    	panBalloonPanel.drawText(strBallon2, iBollonBmpWidth/2, ((iBollonBmpHeigth/3)*2), Paint.Align.CENTER, iFontSize);
	}

	
	//desenam panoul si butoanele quizz-ului
	private void ShowQuizz(){
		// Panel first, because DrawQuizzButtons draws on panQuizzPanel.
		drawQuizzPanel();
		DrawQuizzButtons();
	}
	
	private void drawQuizzPanel(){
		// Recreated on every level 2 frame over the whole grid; eventActionDown hit-tests its
		// buttons.
		panQuizzPanel = new CUserPanel(myContext, glCanvas);
		
		int iXcoord = gridX;
	    int iYcoord = gridY;
	    
	    int iWidth = gridWidth;
	    int iHeigth = gridHeight;
    
		panQuizzPanel.drawPanel(iXcoord, iYcoord, iWidth, iHeigth, -1, Color.rgb(128, 0, 0));
	}
	
	/**
	 * Each question draws one correct button with bmpOpt1 and two wrong ones with bmpOpt2; the
	 * pressed button uses its Down bitmap, and pressing the correct one completes the step.
	 */
	private void DrawQuizzButtons(){
		
	    // The three buttons stack upward from the grid bottom, one cell step apart. Example: grid
	    // 1082x690, tileSize 45 and gap 4 give x 204 and y 543, 592 and 641.
	    int iOptX = gridWidth/2 - bmpOpt1.getWidth()/2;
	    int iOptY = gridHeight - ((tileSize*3) + (spBtwTSize*3));
	    int iOptX2 = iOptX;
	    int iOptY2 = gridHeight - ((tileSize*2) + (spBtwTSize*2));
	    int iOptX3 = iOptX;
	    int iOptY3 = gridHeight - (tileSize+spBtwTSize);

		
		if(currentLevel==2){
			// The verdict is cleared and rebuilt from the current flags on every frame, before the
			// question balloon draws it as the second line.
			strBallon2 = "";
			switch(iQuizzCnt){
    	   		case 1:
    	   			if(!m_bQuizzOpt1){
    	   				panQuizzPanel.drawBitmapSave(bmpOpt2, iOptX, iOptY);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapSave(bmpOpt2Down, iOptX, iOptY);
    	   			}
    	   			if(!m_bQuizzOpt2){
        	   			panQuizzPanel.drawBitmapLoad(bmpOpt2, iOptX2, iOptY2);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapLoad(bmpOpt2Down, iOptX2, iOptY2);
    	   			}
    	   			if(!m_bQuizzOpt3){
        	   			panQuizzPanel.drawBitmapNew(bmpOpt1, iOptX3, iOptY3);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_corect);
    	   				panQuizzPanel.drawBitmapNew(bmpOpt1Down, iOptX3, iOptY3);
    	   				bIsLevelCompleted = true;
    	   			}
    	   			bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*3, true);
    	   			strBallon1 = getResources().getString(R.string.level_2_quizz1);
        	   		drawBalloonPanel(mxCoord[1], mxCoord[0]);
        	   		strOption1 = getResources().getString(R.string.level_2_quizz1_ra);
        	   		strOption2 = getResources().getString(R.string.level_2_quizz1_rb);
        	   		strOption3 = getResources().getString(R.string.level_2_quizz1_rc);
		        	break;
    	   		case 2:
    	   			if(!m_bQuizzOpt1){
    	   				panQuizzPanel.drawBitmapSave(bmpOpt1, iOptX, iOptY);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_corect);
    	   				panQuizzPanel.drawBitmapSave(bmpOpt1Down, iOptX, iOptY);
    	   				bIsLevelCompleted = true;
    	   			}
    	   			if(!m_bQuizzOpt2){
        	   			panQuizzPanel.drawBitmapLoad(bmpOpt2, iOptX2, iOptY2);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapLoad(bmpOpt2Down, iOptX2, iOptY2);
    	   			}
    	   			if(!m_bQuizzOpt3){
        	   			panQuizzPanel.drawBitmapNew(bmpOpt2, iOptX3, iOptY3);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapNew(bmpOpt2Down, iOptX3, iOptY3);
    	   			}
    	   			bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*3, true);
    	   			strBallon1 = getResources().getString(R.string.level_2_quizz2);
        	   		drawBalloonPanel(mxCoord[1], mxCoord[0]);
        	   		strOption1 = getResources().getString(R.string.level_2_quizz2_ra);
        	   		strOption2 = getResources().getString(R.string.level_2_quizz2_rb);
        	   		strOption3 = getResources().getString(R.string.level_2_quizz2_rc);
		        	break;
    	   		case 3:
    	   			if(!m_bQuizzOpt1){
    	   				panQuizzPanel.drawBitmapSave(bmpOpt2, iOptX, iOptY);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapSave(bmpOpt2Down, iOptX, iOptY);
    	   			}
    	   			if(!m_bQuizzOpt2){
        	   			panQuizzPanel.drawBitmapLoad(bmpOpt1, iOptX2, iOptY2);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_corect);
    	   				panQuizzPanel.drawBitmapLoad(bmpOpt1Down, iOptX2, iOptY2);
    	   				bIsLevelCompleted = true;
    	   			}
    	   			if(!m_bQuizzOpt3){
        	   			panQuizzPanel.drawBitmapNew(bmpOpt2, iOptX3, iOptY3);
    	   			}else {
    	   				strBallon2 = getResources().getString(R.string.msg_gresit);
    	   				panQuizzPanel.drawBitmapNew(bmpOpt2Down, iOptX3, iOptY3);
    	   			}
    	   			bmpItBalloon1 = Bitmap.createScaledBitmap(bmpItBalloon1, tileSize*15, tileSize*3, true);
    	   			strBallon1 = getResources().getString(R.string.level_2_quizz3);
        	   		drawBalloonPanel(mxCoord[1], mxCoord[0]);
        	   		strOption1 = getResources().getString(R.string.level_2_quizz3_ra);
        	   		strOption2 = getResources().getString(R.string.level_2_quizz3_rb);
        	   		strOption3 = getResources().getString(R.string.level_2_quizz3_rc);
		        	break;
		        }
		}
		int iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_pop_up);
		
    	//desenam opriunile
		panQuizzPanel.drawText(strOption1, iOptX + bmpOpt1.getWidth()/2, iOptY + (spBtwTSize*5), Paint.Align.CENTER, iFontSize);
		panQuizzPanel.drawText(strOption2, iOptX + bmpOpt1.getWidth()/2, iOptY+(tileSize+(spBtwTSize*6)), Paint.Align.CENTER, iFontSize);
		panQuizzPanel.drawText(strOption3, iOptX + bmpOpt1.getWidth()/2, iOptY+((tileSize*2)+(spBtwTSize*7)), Paint.Align.CENTER, iFontSize);	
	}
    
    
    //getters && setters
	public int getInitialX() {
		// The player position is kept in CGameLogic's static fields, shared with MoveCharacter.
		return CGameLogic.iInitialX;
	}
	public void setInitialX(int iInitialX) {
		CGameLogic.iInitialX = iInitialX;
	}
	public int getInitialY() {
		return CGameLogic.iInitialY;
	}
	public void setInitialY(int iInitialY) {
		CGameLogic.iInitialY = iInitialY;
	}
	
	public boolean getState(){
		return this.gameStart;
	}
	
	/**
	 * Setting false makes the next onDraw rebuild the board through startLevel.
	 */
	public void setState(boolean bGameStart){
		this.gameStart= bGameStart;
	}

	public int getCurrentLevel(){
		return currentLevel;
	}
	public void setCurrentLevel(int iCurentLevel){
		currentLevel = iCurentLevel;
	}
	
	public int getCurrentSubLevel(){
		return currentSubLevel;
	}
	public void setCurrentSubLevel(int iSubLevel){
		currentSubLevel = iSubLevel;
		// A game resumed inside a sublevel must leave it by the sublevel's exit.
		bIsSubLevel = (iSubLevel != -1);
	}
	
	public CMatrix getGameMatrix(){
		return this.gameMatrix;
	}
	
	public void setGameMatrix(CMatrix calledMatrix){
		// The matrix replaced here is the one startLevel and ReLoadLevel hand to
		// CGameLogic.initGlobals.
		this.gameMatrix=calledMatrix;
	}
	
	//setam coordonatele pe care le vom folosi la reload level.
	public void setLevelCoordToReturn(int iX, int iY){
		this.iLevelX=iX;
		this.iLevelY=iY;
	}
	
	//get X & Y return coordinates
	public int[] getLevelCoordToReturn(){
		// Returns a new array on each call, so callers cannot change the stored cell through it.
		return new int[] {iLevelX, iLevelY};
	}
	
	//message box
	private void messageBox(String method, String message)
	{
		// Shows a non-cancelable dialog titled with the method name and carrying the exception
		// message, closed by its OK button.
		AlertDialog.Builder messageBox = new AlertDialog.Builder(myContext);
		messageBox.setTitle(method);
		messageBox.setMessage(message);
		messageBox.setCancelable(false);
		messageBox.setNeutralButton("OK", null);
		messageBox.show();
	}
}
