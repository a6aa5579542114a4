/*
 * Robolectric tests for main. Before each test the activity is built and run to its first layout.
 * Each test then drives it as a user would: it drags the seekbars by touch, long-clicks views or
 * presses back, and checks the label texts, the swatch colour, the clipboard, toasts and whether
 * the activity is finishing. The static colour conversions of main are also called directly with
 * fixed inputs. The controller and activity fields are set again for every test, so no test sees
 * another's state.
 */
package com.renberen.conv.o;

import static com.renberen.conv.o.Launcher.idle;
import static com.renberen.conv.o.Launcher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<main> controller;
	private main m;

	@Before
	public void start() {
		// launch runs create, start, resume and visible, then idles the main looper until main
		// reports its first layout, so the widths read below are already set.
		controller = Launcher.launch();
		m = controller.get();
	}

	/** Drags the slider as a finger would, from its start to x (pixels in the slider). */
	private static void drag(b4xseekbar slider, float x) {
		// The events go straight to the slider's base view, so x and y are in its own pixels, not
		// the screen's; y 5 only needs to fall inside the view.
		View base = slider._baseview.getObject();
		touch(base, MotionEvent.ACTION_DOWN, 0, 5);
		touch(base, MotionEvent.ACTION_MOVE, x, 5);
		touch(base, MotionEvent.ACTION_UP, x, 5);
	}

	/** Red to the end (255), green to the middle (128). */
	private void pickOrange() {
		// The expected labels show the mapping: the full width gives 255 and half the width gives
		// 128.
		drag(m._sbred, m._sbred._baseview.getWidth());
		drag(m._sbgreen, m._sbgreen._baseview.getWidth() / 2f);
	}

	private int swatch() {
		// The cast throws, failing the test, if the swatch's background is not a plain
		// ColorDrawable.
		return ((ColorDrawable) m._lblcolor.getObject().getBackground()).getColor();
	}

	private void back() {
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The idle lets any work the key posted to the main looper run before the caller asserts.
		idle(10);
	}

	@Test
	public void startShowsBlackWithCentredSliders() {
		assertEquals("Red # 0", m._lblred.getText());
		assertEquals("Green # 0", m._lblgreen.getText());
		assertEquals("Blue # 0", m._lblblue.getText());
		assertTrue(m._lblinfo.getText().startsWith("RGB Int # 0\n\nThreshold value # 0\n\nLightness # 0 %\n\nHEX # 00   00   00"));
		int width = m.layout.getWidth();
		for (b4xseekbar slider : new b4xseekbar[] {m._sbred, m._sbgreen, m._sbblue}) {
			// Each slider is 86% of the layout width and centred; the integer division counts. For
			// example, a width of 320 gives (int) 275.2 = 275, so 275 / 2 = 137 and the left is
			// (int) (160 - 137) = 23.
			assertEquals((int) (width * 0.86), slider._baseview.getWidth());
			assertEquals((int) (width * 0.5 - slider._baseview.getWidth() / 2), slider._baseview.getLeft());
		}
		ViewGroup panel = m._pnlmain.getObject();
		assertSame(panel, m._lblcolor.getObject().getParent());
		assertSame(panel, lblRes().getParent());
		assertEquals(0xFF000000, ((ColorDrawable) panel.getBackground()).getColor());
		// The rest of the lifecycle is run only to check that pause, stop and destroy complete
		// without an exception.
		controller.pause().stop().destroy();
	}

	@Test
	public void otherCallbacksGoThroughTheRuntime() {
		controller.windowFocusChanged(false).newIntent(new Intent()).pause().resume();
		m.onActivityResult(1, 0, null);
		m.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
		assertFalse(m.onCreateOptionsMenu(new RoboMenu(m)));
		assertTrue(m.onPrepareOptionsMenu(new RoboMenu(m)));
		idle(10);
		assertEquals("Red # 0", m._lblred.getText());
	}

	@Test
	public void draggingSlidersPicksTheColour() {
		pickOrange();
		assertEquals("Red # 255", m._lblred.getText());
		assertEquals("Green # 128", m._lblgreen.getText());
		assertEquals("Blue # 0", m._lblblue.getText());
		// The integer is printed in decimal: 255 << 16 | 128 << 8 = 16711680 + 32768 = 16744448.
		assertTrue(m._lblinfo.getText().startsWith("RGB Int # " + 0xFF8000 + "\n"));
		assertTrue(m._lblinfo.getText().contains("HEX # FF   80   00"));
		// The swatch colour carries full alpha (FF) on top of the RGB value.
		assertEquals(0xFFFF8000, swatch());
	}

	@Test
	public void longClickOnSwatchResets() {
		pickOrange();
		// performLongClick is true only when a listener handled the click. ViewWrapper adds that
		// listener only when the module has the matching longclick sub.
		assertTrue(m._lblcolor.getObject().performLongClick());
		assertEquals("Red # 0", m._lblred.getText());
		assertEquals("Green # 0", m._lblgreen.getText());
		assertEquals(0, m._sbred._getvalue() + m._sbgreen._getvalue());
		assertTrue(m._lblinfo.getText().startsWith("RGB Int # 0\n"));
		assertEquals(0xFF000000, swatch());
	}

	private TextView lblRes() {
		ViewGroup panel = m._pnlmain.getObject();
		// lblRes has no field of its own, so it is found among the panel's direct children by its
		// text. The AssertionError makes a missing label fail the test.
		for (int i = 0; i < panel.getChildCount(); i++)
			if (panel.getChildAt(i) instanceof TextView && ((TextView) panel.getChildAt(i)).getText().equals("Copy"))
				return (TextView) panel.getChildAt(i);
		throw new AssertionError("no lblRes");
	}

	@Test
	public void longClickOnLblResCopiesTheValues() {
		pickOrange();
		assertTrue(lblRes().performLongClick());
		ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Red # 255\n\nGreen # 128\n\nBlue # 0\n\n" + m._lblinfo.getText(),
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Values to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceQuits() {
		back();
		assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
		back();
		assertTrue(m.isFinishing());
	}

	@Test
	public void backAfterTheTimerTickStartsOver() {
		back();
		// 3100 ms is taken to be longer than the quit timer's interval, so the timer has ticked
		// and reset the first press. The second press then counts as a first one again.
		idle(3100);
		back();
		assertFalse(m.isFinishing());
		// Two toasts mean one "Press again to quit" for each press.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void hexDigitsAboveNineArePadded() throws Exception {
		// 10 gives "0A", padded to two digits; the three groups are joined by three spaces.
		assertEquals("0A   FF   00", main._tohexstring(10, 255, 0));
	}

	@Test
	public void hueOfEachBranch() throws Exception {
		// With a delta of 0, the results must come back already rounded. For example, (255, 128,
		// 0) expects exactly 30, and 90/255 of full lightness is 35.29%, expected as 35.3.
		assertEquals(0, main._rgbtohsl(90, 90, 90).Hue, 0);
		assertEquals(30, main._rgbtohsl(255, 128, 0).Hue, 0);
		assertEquals(330, main._rgbtohsl(255, 0, 128).Hue, 0);
		assertEquals(150, main._rgbtohsl(0, 255, 128).Hue, 0);
		assertEquals(270, main._rgbtohsl(128, 0, 255).Hue, 0);
		assertEquals(35.3, main._rgbtohsl(90, 90, 90).Lightness, 0);
	}

	@Test
	public void labOfWhiteAndOfADarkColour() throws Exception {
		assertEquals("100   0   0", main._tolabstring(255, 255, 255));
		assertEquals("0.0   0.0   0.0", main._tolabstring(10, 10, 10));
	}

	@Test
	public void cmykThresholdAndGrayscale() throws Exception {
		// Magenta 1 - 128/255 = 0.498 is expected as 49, not 50, so the percent is cut rather than
		// rounded.
		assertEquals("0   49   100   0", main._tocmykstring(255, 128, 0));
		assertEquals(119, main._threshold(200, 100, 0));
		assertEquals(118, main._tograyscale(200, 100, 0));
	}
}
