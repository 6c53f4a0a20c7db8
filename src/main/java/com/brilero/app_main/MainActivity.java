/*
 * Shows a full-screen TitleView and keeps the highest level in step between the application
 * context and the "sp_global" preferences under the key "h_level". Resuming reads the stored
 * value, seeding it with 1 on first use, and pausing writes the context's value back.
 */
package com.brilero.app_main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brilero.framework.globalcontext.CApplicationContext;

public class MainActivity extends Activity {
	TitleView tView;
	private int m_iHighestLevel=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tView = new TitleView(this);

		//Remove the window's title bar
      	requestWindowFeature(Window.FEATURE_NO_TITLE);
      	//Hide the status bar and other OS-level chrome
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      	                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
		setContentView(tView);
	}

	/**
	 * Returns the stored highest level; when the key is absent it first stores 1, so a first run
	 * reads 1.
	 */
	private int GetSetHighestLevel()
	{
		SharedPreferences pre = getSharedPreferences("sp_global", MODE_PRIVATE);

		if (!pre.contains("h_level")) {
			SharedPreferences.Editor editor = pre.edit();
			editor.putInt("h_level", 1);
			editor.commit();
			
			return 1;
		} else {
			return pre.getInt("h_level", 0);
		}
	}
	
	/**
	 * Writes the context's highest level when the key already exists, otherwise writes 1.
	 */
	private int UpdateHighestLevel()
	{
		SharedPreferences pre = getSharedPreferences("sp_global", MODE_PRIVATE);

		int iHighestLevel = 1;
		if (pre.contains("h_level")) {
			CApplicationContext cAp = (CApplicationContext)CApplicationContext.getContext();
			iHighestLevel = cAp.getHighestLevel();
		} 
			
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt("h_level", iHighestLevel);
		editor.commit();
		
		return iHighestLevel;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		CApplicationContext cAp = (CApplicationContext)CApplicationContext.getContext();
		// The context only ever rises here: with context 3 and stored 5 it becomes 5, while with
		// context 6 and stored 5 it stays 6.
		if(cAp.getHighestLevel()<=GetSetHighestLevel())
		{	cAp.setHighestLevel(GetSetHighestLevel());
		}
		tView.bUserAction=false;
	}
	@Override
	public void onPause() {
		super.onPause();
		
		UpdateHighestLevel();
	}
}
