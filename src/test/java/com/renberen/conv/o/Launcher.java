package com.renberen.conv.o;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not part of the plain test run): launches main in Robolectric as Android does, runs the
 * main looper until WaitForLayout has fired, then does the actions of -Dactions, separated by ";":
 * "drag x1 y1 x2 y2", "long x y" (long press), "back", "wait ms" (screen pixels, 320x470). After the
 * start and each action it prints the texts on the screen, new toasts and the clipboard; at the end
 * it saves the window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * Toasts already reported, so print shows a toast only when the count has grown since the last
	 * print; if several appeared in between, only the latest text is printed.
	 */
	private int toasts;

	@Test
	public void start() throws Exception {
		main activity = launch().get();
		View window = activity.getWindow().getDecorView();
		print(activity, window, "start");
		// An empty or missing property splits into one empty action, which matches no verb and is
		// skipped without a print, as is any unknown verb.
		for (String action : System.getProperty("actions", "").split(";")) {
			String[] a = action.trim().split("\\s+");
			// n[i] matches a[i], so n[0] stays 0 and is unused; a non-numeric argument throws, and
			// a missing one gives an index error.
			float[] n = new float[a.length];
			for (int i = 1; i < a.length; i++)
				n[i] = Float.parseFloat(a[i]);
			if (a[0].equals("drag")) {
				touch(window, MotionEvent.ACTION_DOWN, n[1], n[2]);
				// One move straight to the end point, with no points in between.
				touch(window, MotionEvent.ACTION_MOVE, n[3], n[4]);
				touch(window, MotionEvent.ACTION_UP, n[3], n[4]);
			} else if (a[0].equals("long")) {
				touch(window, MotionEvent.ACTION_DOWN, n[1], n[2]);
				// Holding for 1000 ms of looper time lets the long-press timeout run out before
				// the finger lifts.
				idle(1000);
				touch(window, MotionEvent.ACTION_UP, n[1], n[2]);
			} else if (a[0].equals("back")) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (a[0].equals("wait")) {
				idle((long) n[1]);
			} else {
				continue;
			}
			// Runs work the action posted, such as events raised through the handler, before the
			// screen is printed.
			idle(50);
			print(activity, window, action.trim());
		}
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The target folder must already exist, or opening the file throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png");
	}

	/** Starts main as Android does (create, start, resume, visible) and waits for its first layout. */
	static ActivityController<main> launch() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Steps the looper 5 ms at a time; this loops forever if the flag never turns true.
		while (!main.afterFirstLayout)
			idle(5);
		return controller;
	}

	static void idle(long ms) {
		// Moves the paused main looper's clock forward and runs every task due by then, so delayed
		// posts and timers run in virtual time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(View window, int action, float x, float y) {
		// The same time is used for down time and event time; the last argument is the meta state,
		// and x and y are relative to the view that gets the event.
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void print(main activity, View window, String title) {
		System.out.println("== " + title);
		printTexts(window);
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard.hasPrimaryClip())
			System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText().toString().replace("\n", "|"));
		if (activity.isFinishing())
			System.out.println("main is finishing");
	}

	private static void printTexts(View view) {
		if (view instanceof TextView) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// A colour is shown only for plain colour backgrounds, as eight ARGB hex digits.
			String color = view.getBackground() instanceof ColorDrawable
					? String.format(" on #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
			System.out.println(String.format("(%d,%d %dx%d)%s %s", at[0], at[1], view.getWidth(), view.getHeight(), color,
					((TextView) view).getText().toString().replace("\n", "|")));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
