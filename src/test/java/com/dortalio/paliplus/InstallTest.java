/*
 * Checks the first install from the welcome screen. The install button shows a progress panel and
 * disables itself while the data is copied. The welcome box then appears while the welcome panel
 * is still attached. Once the box is answered, the copied files exist, the welcome and progress
 * panels are gone, and the reader shows P-E.
 */
package com.dortalio.paliplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
	@Test
	public void installCopiesTheDataAndOpensTheReaderOnceWelcomed() {
		main m = App.start();
		m._btcaidat.getObject().performClick();
		// The progress panel is the last view added to the activity's layout, with a ProgressBar
		// as child 0 and its text as child 1.
		ViewGroup screen = (ViewGroup) m._activity.getObject(), progress = (ViewGroup) screen.getChildAt(screen.getChildCount() - 1);
		assertTrue(progress.getChildAt(0) instanceof ProgressBar);
		assertEquals("Please wait...", ((TextView) progress.getChildAt(1)).getText().toString());
		assertFalse(m._btcaidat.getObject().isEnabled());
		assertEquals("Please wait...", m._btcaidat.getText());
		// An array, because the lambda can only capture an effectively final variable.
		boolean[] welcomeWhileAsked = new boolean[1];
		// This check and the answer below are both due at 1000 ms. The handler runs them in the
		// order they were posted, so the panel is checked while the box is still open.
		BA.handler.postDelayed(() -> welcomeWhileAsked[0] = m._pnlwellcome.getObject().getParent() != null, 1000);
		App.answer(1000, DialogInterface.BUTTON_POSITIVE);
		App.idle(1000);
		assertTrue(welcomeWhileAsked[0]);
		assertEquals("Wellcome to Pali Dictionary", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		for (String file : new String[] { "tummodic.db", "keywords.html", "about.html", "104.txt", "css/styles.css", "css/about.css", "img/bullet_ul.png", "img/books.png" })
			assertTrue(file, new File(App.cache(), "tudienpali/dic/" + file).isFile());
		assertTrue(muniform._copysansan);
		assertNull(m._pnlwellcome.getObject().getParent());
		assertNull(progress.getParent());
		assertEquals("P-E", m._lbloption.getText());
	}

	/**
	 * Gives the dialog shadow its exact type, so that getMessage is available.
	 */
	private static org.robolectric.shadows.ShadowAlertDialog shadowOf(android.app.AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog);
	}
}
