/*
 * Test helpers that start the main activity from the app's launch intent, run the main looper's
 * clock forward, and prepare the dictionary folder under the app's cache directory as an earlier
 * install leaves it. Tests call installed() before start() when they need the data, or use
 * reader(), which does both and also waits out the 3 s welcome. answer() posts a button press
 * ahead of a blocking message box, and rows() and dic() read back what the screens and files hold.
 */
package com.dortalio.paliplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as the start does, and reads and answers its screens. */
final class App {
	/**
	 * The controller of the last start(). Tests use it to pause, resume or recreate that same main
	 * instance.
	 */
	static ActivityController<main> controller;

	static main start() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		// setup() runs create, start and resume. The launch intent is the one the manifest names
		// for this package.
		controller = Robolectric.buildActivity(main.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		// 100 ms of clock is enough for WaitForLayout's 5 ms polls and the work posted by
		// activity_create to run.
		idle(100);
		return controller.get();
	}

	/** The reader as a later start shows it: an earlier install, the start, and Timer1's 3 s. */
	static main reader() throws Exception {
		installed();
		main m = start();
		idle(3000);
		return m;
	}

	static void idle(long millis) {
		// The main looper is paused under Robolectric, so nothing posted runs until this advances
		// its clock. It then runs every message that has fallen due, delayed ones included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The dictionary folder as an earlier install left it, copied by minstall itself. */
	static void installed() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// No activity has built a process BA yet, and the process BA constructor is what normally
		// sets this.
		BA.applicationContext = RuntimeEnvironment.getApplication();
		// The dictionary folder lives at tudienpali/dic under the cache directory. dic() and the
		// tests read files from the same path.
		new File(cache(), "tudienpali/dic/css").mkdirs();
		new File(cache(), "tudienpali/dic/img").mkdirs();
		// minstall's globals are initialised before its _installfile runs.
		minstall._process_globals();
		minstall._installfile(null);
	}

	static File cache() {
		return RuntimeEnvironment.getApplication().getCacheDir();
	}

	static String dic(String file) throws Exception {
		return new String(Files.readAllBytes(new File(cache(), "tudienpali/dic/" + file).toPath()), "UTF-8");
	}

	/** Presses that button of the next message box, once the clock reaches the delay. */
	static void answer(long delayMillis, int button) {
		// Posted so that it runs while a modal box is waiting. The box is looked up only when the
		// post fires, so the box must be open by then. button is one of the
		// DialogInterface.BUTTON_ values.
		BA.handler.postDelayed(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick(), delayMillis);
	}

	/** The first line of each row of the list. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(1)).getText().toString());
		return rows;
	}
}
