/*
 * Runs a full-screen GameView for the level held by the shared CApplicationContext, and carries
 * the game's progress through that context across pause and resume. onPause copies the state,
 * level, sub-level, game matrix, initial coordinates and return coordinates from the view into the
 * context, and onResume writes the same fields back. Any field added to one of these methods needs
 * a matching line in the other, or it is lost when the activity pauses.
 */
package com.brilero.app_main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brilero.framework.globalcontext.CApplicationContext;

public class GameActivity extends Activity {
	private GameView gView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CApplicationContext cApplicationContext=(CApplicationContext)CApplicationContext.getContext();
		
		// The view is built from the context's current level before the window flags are set.
		gView = new GameView(this,cApplicationContext.getCurrentLevel());
		gView.setKeepScreenOn(true);
		//Remove the window's title bar
      	requestWindowFeature(Window.FEATURE_NO_TITLE);
      	//Hide the status bar and other OS-level chrome
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      	                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
      	setContentView(gView);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		//Save & preserve the current state of the game
		CApplicationContext cApplicationContext=(CApplicationContext)CApplicationContext.getContext();

		cApplicationContext.setState(gView.getState());
		cApplicationContext.setCurrentLevel(gView.getCurrentLevel());
		cApplicationContext.setCurrentSubLevel(gView.getCurrentSubLevel());
		cApplicationContext.setGameMatrix(gView.getGameMatrix());

		cApplicationContext.setInitialX(gView.getInitialX());
		cApplicationContext.setInitialY(gView.getInitialY());
		
		cApplicationContext.setLevelCoordToReturn(gView.getLevelCoordToReturn()[0],
												  gView.getLevelCoordToReturn()[1]);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		//Restore & continue with the game logic
		CApplicationContext cApplicationContext=(CApplicationContext)getApplicationContext();
		
		// onResume also runs right after onCreate, so on a first start the view takes whatever the
		// context holds at that moment.
		gView.setState(cApplicationContext.getState());
		gView.setCurrentLevel(cApplicationContext.getCurrentLevel());
		gView.setCurrentSubLevel(cApplicationContext.getCurrentSubLevel());
		
		// A null matrix in the context leaves the view's own matrix in place instead of clearing
		// it.
		if(cApplicationContext.getGameMatrix()!=null)
		{
			gView.setGameMatrix(cApplicationContext.getGameMatrix());
		}
		
		gView.setInitialX(cApplicationContext.getInitialX());
		gView.setInitialY(cApplicationContext.getInitialY());
		
		gView.setLevelCoordToReturn(cApplicationContext.getLevelCoordToReturn()[0],
									cApplicationContext.getLevelCoordToReturn()[1]);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		 super.onConfigurationChanged(newConfig);
		 // The same view instance is attached again, so the game state it holds survives the
		 // configuration change.
		 setContentView(gView);
	}
}
