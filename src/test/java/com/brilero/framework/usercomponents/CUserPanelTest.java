/*
 * Robolectric tests draw a CUserPanel onto a 300x300 bitmap canvas and check button hit tests,
 * multi-line text placement and dp conversion. JUnit builds a fresh test instance per test, so
 * each test starts with its own canvas and an undrawn panel.
 */
package com.brilero.framework.usercomponents;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The panels' hit tests and text, on which every button of the title and the board rests.
 */
@RunWith(RobolectricTestRunner.class)
public class CUserPanelTest {
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
	private final CUserPanel panel = new CUserPanel(RuntimeEnvironment.getApplication(), canvas);

	@Test
	public void hitTestsExcludeTheEdgesAndNeedADrawnButton() {
		assertFalse(panel.isStart(50, 50));
		assertFalse(panel.isNext(50, 50));

		// Panel origin (5,5) plus offset (10,20) puts the 40x30 button at x 15..55, y 25..55;
		// points strictly inside hit, points on any edge miss.
		panel.drawPanelEmpty(5, 5, 200, 200);
		panel.drawBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 10, 20);
		assertTrue(panel.isStart(16, 26));
		assertTrue(panel.isStart(54, 54));
		assertFalse(panel.isStart(15, 40));
		assertFalse(panel.isStart(30, 25));
		assertFalse(panel.isStart(55, 40));
		assertFalse(panel.isStart(30, 55));
	}

	@Test
	public void textIsSplitIntoLinesFromThePanelOrigin() {
		panel.drawPanelEmpty(5, 7, 200, 200);
		panel.drawText("unu\ndoi\n", 10, 20, Paint.Align.LEFT, -1, 20);

		ShadowCanvas shadow = Shadow.extract(canvas);
		// The trailing newline adds no third text event, so only two lines are recorded.
		assertEquals(2, shadow.getTextHistoryCount());
		assertEquals("unu", shadow.getDrawnTextEvent(0).text);
		assertEquals("doi", shadow.getDrawnTextEvent(1).text);
		assertEquals(15f, shadow.getDrawnTextEvent(0).x, 0f);
		int iSize = RuntimeEnvironment.getApplication().getResources().getDimensionPixelOffset(com.brilero.andiandezit.R.dimen.myFontSize);
		// The baseline is panel y 7 plus offset 20, pushed down by the font size dimension.
		assertEquals(27f + iSize, shadow.getDrawnTextEvent(0).y, 0f);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dpAreConvertedToPixelsAtTheScreenDensity() {
		// xhdpi is density 2, so 10 dp gives 20 pixels.
		assertEquals(20f, panel.convertFromDp(10), 0f);
	}
}
