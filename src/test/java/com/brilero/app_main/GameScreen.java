package com.brilero.app_main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brilero.framework.gamelogic.CGameLogic;
import com.brilero.framework.globalcontext.CApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Test helper: GameActivity on a level as TitleView starts it, its board drawn and dragged. Cells
 * are placed the way GameView lays out its 14 x 22 grid.
 */
final class GameScreen {
	final ActivityController<GameActivity> controller;
	final GameView view;
	final int iTile, iGap, iPitch, iGridX, iGridY, iGridW, iGridH;
	/** What the last draw painted, as Robolectric's canvas describes it. */
	String strPainted = "";

	static GameScreen open(int iLevel) {
		// CGameLogic keeps the selection in a static field, from one test to the next.
		CGameLogic.m_htSelectedTiles.clear();
		CApplicationContext.getInstance().setCurrentLevel(iLevel);
		return new GameScreen(Robolectric.buildActivity(GameActivity.class).setup());
	}

	GameScreen(ActivityController<GameActivity> controller) {
		this.controller = controller;
		view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		iTile = view.getHeight() / 16;
		iGap = iTile / 10;
		iPitch = iTile + iGap;
		iGridW = iPitch * 22 + iGap;
		iGridH = iPitch * 14 + iGap;
		iGridX = (view.getWidth() - iGridW) / 2;
		iGridY = (view.getHeight() - iGridH) / 2;
	}

	/** Draws the board; returns the texts of this pass, one a line. */
	String draw() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas shadow = Shadow.extract(canvas);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			sb.append(shadow.getDrawnTextEvent(i).text).append('\n');
		}
		strPainted = shadow.getDescription();
		return sb.toString();
	}

	/** A drag that starts beside the board and sends one move event a step. */
	void drag(int iRowDir, int iColDir, int iSteps) {
		float x = iGridX / 2f, y = view.getHeight() / 2f;
		float toX = x + iColDir * (iTile + 1), toY = y + iRowDir * (iTile + 1);
		Touch.send(view, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < iSteps; i++) {
			Touch.send(view, MotionEvent.ACTION_MOVE, toX, toY);
		}
		Touch.send(view, MotionEvent.ACTION_UP, toX, toY);
	}

	void tapCell(int iRow, int iCol) {
		Touch.tap(view, iGridX + iGap + iCol * iPitch + iTile / 2, iGridY + iGap + iRow * iPitch + iTile / 2);
	}

	/** Quiz option 1-3: they stack up from the bottom of the board, one cell pitch apart. */
	void tapOption(int iOption) {
		Touch.tap(view, iGridX + iGridW / 2, iGridY + iGridH - (4 - iOption) * iPitch + iTile / 2);
	}

	/** The next-level button sits on the middle of the board. */
	void tapNext() {
		Touch.tap(view, iGridX + iGridW / 2, iGridY + iGridH / 2);
	}

	String player() {
		return view.getInitialX() + "," + view.getInitialY();
	}

	String text(int iId) {
		return view.getResources().getString(iId);
	}
}
