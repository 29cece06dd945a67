/*
 * Drives the real activities under Robolectric. open starts Bravaza_Detail from an intent and runs
 * pending main-looper work; the tests then read the step label, tap buttons and feed built
 * MotionEvents. Touches go to the pager, not the page, so the tests check the pager's own choice
 * between turning the page and leaving the drag to Bravaza_Touch.
 */
package bravaza.draw.ninja;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BravazaTest {
	/**
	 * The finger's index sits in the action's index bits, so these are the down and up of the
	 * second finger, index 1.
	 */
	private static final int SECOND_DOWN = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
	private static final int SECOND_UP = ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT;

	private static Bravaza_Detail open(Intent intent) {
		Bravaza_Detail detail = Robolectric.buildActivity(Bravaza_Detail.class, intent).setup().get();
		// Runs what setup left posted on the main looper, so the test reads views only after that
		// work.
		shadowOf(Looper.getMainLooper()).idle();
		return detail;
	}

	private static Bravaza_Detail open(String folder) {
		return open(new Intent(RuntimeEnvironment.getApplication(), Bravaza_Detail.class).putExtra("Folder", folder));
	}

	private static String step(Bravaza_Detail detail) {
		return ((TextView) detail.findViewById(R.id.textView_stepsize)).getText().toString();
	}

	private static String tap(Bravaza_Detail detail, int button, int times) {
		for (int i = 0; i < times; i++)
			detail.findViewById(button).performClick();
		return step(detail);
	}

	// One touch event on the view, with the x and y of each finger down.
	private static void touch(View view, int action, float... xy) {
		// Values come in x,y pairs, one per finger; pointer ids are 0, 1 and so on in that order.
		PointerProperties[] ids = new PointerProperties[xy.length / 2];
		PointerCoords[] at = new PointerCoords[ids.length];
		for (int p = 0; p < ids.length; p++) {
			ids[p] = new PointerProperties();
			ids[p].id = p;
			at[p] = new PointerCoords();
			at[p].x = xy[2 * p];
			at[p].y = xy[2 * p + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static void swipe(View view, float... x) {
		// Every point is at y 150; the first move repeats the down point, so movement starts with
		// the second x.
		touch(view, ACTION_DOWN, x[0], 150);
		for (float to : x)
			touch(view, ACTION_MOVE, to, 150);
		touch(view, ACTION_UP, x[x.length - 1], 150);
	}

	private static float matrix(View page, int value) {
		float[] values = new float[9];
		((ImageView) page).getImageMatrix().getValues(values);
		return values[value];
	}

	@Test
	public void catalogListsNineRowsInIdOrderWithTheirImages() {
		ListView list = Robolectric.buildActivity(Bravaza_Main.class).setup().get().getListView();
		assertEquals(9, list.getCount());
		for (int i = 0; i < 9; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals("Draw Ninjas " + (i + 1), ((TextView) row.findViewById(R.id.item_title)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.item_image)).getDrawable());
			assertNotNull(((ImageView) row.findViewById(R.id.imgArrow)).getDrawable());
		}
	}

	@Test
	public void tapOnARowOpensItsFolderAtTheFirstStepAndBackReturns() {
		Bravaza_Main main = Robolectric.buildActivity(Bravaza_Main.class).setup().get();
		// The ninth row, which the assertions show opens folder Draw4 with five steps.
		main.getListView().performItemClick(null, 8, 8);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Bravaza_Detail.class.getName(), started.getComponent().getClassName());
		assertEquals("Draw4", started.getStringExtra("Folder"));
		Bravaza_Detail detail = open(started);
		assertEquals("Step:1/5", step(detail));
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void pagesAreTheFolderImagesAndASwipeAtFittedSizeTurnsThem() {
		Bravaza_Detail detail = open("Draw1");
		Bravaza_View pager = (Bravaza_View) detail.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(pager.getChildAt(0) instanceof Bravaza_Touch);
		assertEquals("Step:1/3", step(detail));
		// A 230-pixel leftward drag at fitted size: the page cannot pan, so the pager turns it.
		swipe(pager, 250, 200, 100, 20);
		assertEquals("Step:2/3", step(detail));
	}

	@Test
	public void prevAndNextStopAtTheFirstAndLastStep() {
		Bravaza_Detail detail = open("Draw1");
		assertEquals("Step:1/3", tap(detail, R.id.prev_image, 1));
		assertEquals("Step:2/3", tap(detail, R.id.next_image, 1));
		assertEquals("Step:3/3", tap(detail, R.id.next_image, 2));
		assertEquals("Step:2/3", tap(detail, R.id.prev_image, 1));
	}

	@Test
	public void pinchZoomsAndAZoomedImagePansUntilItsEdgeBeforeThePageTurns() {
		Bravaza_Detail detail = open("Draw1");
		View pager = detail.findViewById(R.id.view_pager);
		View page = ((Bravaza_View) pager).getChildAt(0);
		float fitted = matrix(page, Matrix.MSCALE_X);
		touch(pager, ACTION_DOWN, 80, 150);
		touch(pager, SECOND_DOWN, 80, 150, 240, 150);
		// The detector starts the pinch at this move's span of 200, and the next move's span of
		// 300 scales by 300/200. That is why 1.5 is expected, not 300/160.
		touch(pager, ACTION_MOVE, 60, 150, 260, 150);
		touch(pager, ACTION_MOVE, 10, 150, 310, 150);
		touch(pager, SECOND_UP, 10, 150, 310, 150);
		touch(pager, ACTION_UP, 10, 150);
		assertEquals(fitted * 1.5f, matrix(page, Matrix.MSCALE_X), 0.01f);
		float left = matrix(page, Matrix.MTRANS_X);
		// At 1.5 the image overhangs, so this 35-pixel drag pans it and the page stays.
		swipe(pager, 200, 165);
		assertEquals(left - 35, matrix(page, Matrix.MTRANS_X), 0.01f);
		assertEquals("Step:1/3", step(detail));
		// A 280-pixel drag. The image pans until its right edge meets the view's, which the
		// assertion takes as an image 240 pixels wide, and the rest of the drag turns the page.
		swipe(pager, 300, 260, 220, 180, 140, 100, 60, 20);
		assertEquals(page.getWidth() - 240 * fitted * 1.5f, matrix(page, Matrix.MTRANS_X), 0.01f);
		assertEquals("Step:2/3", step(detail));
	}

	@Test
	public void theAdViewTakesARequestAndAListener() {
		AdView ad = (AdView) open("Draw1").findViewById(R.id.adView);
		// AdView here only stores what it is given, so non-null fields show that Bravaza_Detail
		// called loadAd and setAdListener.
		assertNotNull(ad.request);
		assertNotNull(ad.listener);
	}
}
