/*
 * Robolectric tests that drive book the way a user would. open() runs the launcher start, takes
 * the intent it fired and builds book from that intent. Each test then taps buttons, moves the
 * page spinner or sends touch events. It checks the shown drawable's resource name, the spinner
 * position, the image matrix or the log lines that the stub interstitial writes. Every tap drains
 * the main looper, so posted work has run before a test asserts.
 */
package com.oracle.blackwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class bookTest {

	/**
	 * Kept so the first test can check that start finished after handing off to book.
	 */
	private start launcher;

	// the launcher, then the intent it starts, into book
	private book open() {
		launcher = Robolectric.buildActivity(start.class).setup().get();
		// This is the intent start fired, carrying chap 1, and book is built from it.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(book.class, intent).setup().get();
	}

	private static void tap(View button) {
		button.performClick();
		// Idling runs work posted to the main looper, such as the stub ads' load callbacks, before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String page(book b) {
		// Names the shown page by the resource its drawable was created from, for example cert001.
		return b.getResources().getResourceEntryName(shadowOf(b.image01.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void launcherOpensChapterOneAtTheFirstPageFullScreen() {
		book b = open();
		assertEquals(start.class.getName(), b.getPackageManager().getLaunchIntentForPackage("com.oracle.blackwater").getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertEquals("cert001", page(b));
		assertEquals(0, b.spin_01.getSelectedItemPosition());
		assertTrue(b.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((b.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// a chapter with no pages closes book
		assertTrue(Robolectric.buildActivity(book.class, new Intent().putExtra("chap", 2)).setup().get().isFinishing());
	}

	@Test
	public void nextShowsEachPageInTurnAndStaysOnTheLast() {
		book b = open();
		for (int page = 2; page <= 227; page++) {
			tap(b.next);
			// Pages run from cert001 to cert226, and the spinner position is the page minus one.
			// Tap 227 must still show cert226 at position 225.
			assertEquals(String.format("cert%03d", Math.min(page, 226)), page(b));
			assertEquals(Math.min(page, 226) - 1, b.spin_01.getSelectedItemPosition());
		}
	}

	@Test
	public void backShowsThePreviousPageAndStaysOnTheFirst() {
		book b = open();
		tap(b.next);
		tap(b.back);
		assertEquals("cert001", page(b));
		tap(b.back);
		assertEquals("cert001", page(b));
		assertEquals(0, b.spin_01.getSelectedItemPosition());
	}

	@Test
	public void pagePickerShowsTheChosenPage() {
		book b = open();
		// Position 99 is the hundredth entry, so cert100 should show, and next carries on from
		// there.
		b.spin_01.setSelection(99);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cert100", page(b));
		tap(b.next);
		assertEquals("cert101", page(b));
	}

	@Test
	public void pinchZoomsThePageBetweenOneAndTwoAndAHalfTimesItsFit() {
		book b = open();
		// The scale read before any pinch is the fitted scale that the zoom bounds are checked
		// against.
		float fit = scale(b);
		pinch(b.image01, 200, 240, 300);
		assertEquals(fit * 1.25f, scale(b), 0.01f);
		pinch(b.image01, 300, 340, 1000);
		assertEquals(fit * 2.5f, scale(b), 0.01f);
		// Shrinking the span far below where it started must stop at the fitted size, not under
		// it.
		pinch(b.image01, 1000, 960, 200);
		assertEquals(fit, scale(b), 0.01f);
	}

	private static float scale(book b) {
		float[] values = new float[9];
		b.image01.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	// two fingers about (160, 200), the given distances apart in turn
	private static void pinch(View view, float... spans) {
		MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		// Each finger needs its own pointer id.
		fingers[1].id = 1;
		// The first event puts both fingers down at the first span, and each later event moves
		// them to the next span.
		int action = MotionEvent.ACTION_POINTER_DOWN;
		for (float span : spans) {
			MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
			at[0].x = 160 - span / 2;
			at[1].x = 160 + span / 2;
			at[0].y = at[1].y = 200;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
			action = MotionEvent.ACTION_MOVE;
		}
	}

	@Test
	public void bannerIsAddedToRow3OnceLoaded() {
		LinearLayout row3 = open().findViewById(R.id.Row3);
		assertTrue(row3.getChildAt(0) instanceof AdView);
	}

	@Test
	public void interstitialShowsOnTheFirstNextTapAndEveryThirteenth() {
		book b = open();
		List<Integer> shownOn = new ArrayList<>();
		for (int tap = 1; tap <= 26; tap++) {
			// The stub interstitial logs one line per show, so a rise in that tag's log count
			// during a tap marks a show.
			int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
			tap(b.next);
			if (ShadowLog.getLogsForTag("InterstitialAd").size() > shown) {
				shownOn.add(tap);
			}
		}
		assertEquals(Arrays.asList(1, 13, 26), shownOn);
	}
}
