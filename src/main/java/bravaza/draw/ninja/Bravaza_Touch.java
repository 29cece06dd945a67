/*
 * Keeps one Matrix from drawable to view. onSizeChanged resets it to a centred fit, pinches and
 * one-finger moves post scales and shifts onto it, and keepInside corrects each change before
 * applying it. zoom is the scale relative to that fit. lastX and lastY hold the previous event's
 * finger, so a move adds only the difference.
 */
package bravaza.draw.ninja;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One step image, fitted to the page at rest. A pinch zooms it between that fitted size and
 * MAX_ZOOM times it; a one-finger drag pans a zoomed image within its edges.
 */
public class Bravaza_Touch extends ImageView {
	private static final float MAX_ZOOM = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float zoom = 1f;
	private float lastX, lastY;

	public Bravaza_Touch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the new total zoom, then turns it back into a step. At zoom 3.5 a
				// detector factor of 1.5 asks for 5.25, is held to 4, and scales by 4/3.5, about
				// 1.14.
				float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
				zoom *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				keepInside();
				return true;
			}
		});
		// Without this, a double-tap then drag would also scale; here only two fingers do.
		scaleDetector.setQuickScaleEnabled(false);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		matrix.setRectToRect(image(), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (event.getPointerCount() > 1) {
			// A pinch belongs to the image, not to the pager.
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			keepInside();
		}
		// When a finger lifts, the drag goes on from the one that stays.
		int stays = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// Set on every event, the down included, so a move shifts from the previous point, never
		// from an old touch.
		lastX = event.getX(stays);
		lastY = event.getY(stays);
		return true;
	}

	/**
	 * The pager asks this before it takes a drag: true while the zoomed image can still pan that
	 * way.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF shown = shown();
		// One pixel of slack lets an edge within a pixel of the view's count as reached.
		return direction < 0 ? shown.left < -1 : shown.right > getWidth() + 1;
	}

	private RectF image() {
		Drawable d = getDrawable();
		return d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
	}

	// The image's rectangle as the matrix shows it on the view.
	private RectF shown() {
		RectF shown = image();
		matrix.mapRect(shown);
		return shown;
	}

	// Centres the image on each axis where it fits, else moves it back to cover the view.
	private void keepInside() {
		RectF shown = shown();
		matrix.postTranslate(inside(shown.left, shown.right, getWidth()), inside(shown.top, shown.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float inside(float start, float end, int size) {
		// With a 300-wide view, 0..200 moves by 50 to the centre. 20..420 moves by -20 and
		// -150..250 by 50, so the image covers both edges.
		if (end - start <= size)
			return (size - start - end) / 2;
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
