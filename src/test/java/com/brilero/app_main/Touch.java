package com.brilero.app_main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: draws a view as the screen would and sends it touches.
 */
final class Touch {
	private Touch() {
	}

	/**
	 * Draws the view into a new bitmap of its size, on a canvas without density as a phone's
	 * hardware canvas is: bitmaps decoded unscaled are then drawn at their own size.
	 */
	static Bitmap draw(View view) {
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.setDensity(Bitmap.DENSITY_NONE);
		view.draw(canvas);
		return bmp;
	}

	/** Sends one event and runs what it posted. */
	static boolean send(View view, int iAction, float x, float y) {
		long lNow = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(lNow, lNow, iAction, x, y, 0);
		boolean bHandled = view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
		return bHandled;
	}

	/** A press and a release on the same point. */
	static void tap(View view, float x, float y) {
		send(view, MotionEvent.ACTION_DOWN, x, y);
		send(view, MotionEvent.ACTION_UP, x, y);
	}

	static boolean isGray(int iPixel) {
		return Color.red(iPixel) == Color.green(iPixel) && Color.green(iPixel) == Color.blue(iPixel);
	}
}
