/*
 * Checks the runtime rules the screens depend on, each on a freshly installed reader. Clicks reach
 * only subs that exist and are dropped while the process BA is paused. The slide panel hides after
 * a touch outside it. Layouts scale with the screen. Modal boxes wait for an answer while DoEvents
 * runs only messages that are due. Files copy and unzip, and the install depends on writable
 * storage. The page is written only for a match, and history keeps each word once per table.
 */
package com.dortalio.paliplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.AB.ABZipUnzip.ABZipUnzip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.nio.file.Files;

/** The rules the jobs rest on: the runtime's events, layouts, boxes and files, and the modules' own rules. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private main m;

	@Before
	public void start() throws Exception {
		m = App.reader();
	}

	@Test
	public void eventsReachOnlyTheSubsThatExistAndNotWhilePaused() {
		assertTrue(m._imgclear.getObject().hasOnClickListeners());
		// A view gets a click listener only when its module has a click sub for it. imgclear has
		// one; pnltop does not.
		assertFalse(m._pnltop.getObject().hasOnClickListeners());
		m._txtsearch.setText("dh");
		main.processBA.setActivityPaused(true);
		// While paused, raiseEvent2 returns null without calling the sub, so the text stays as it
		// was.
		m._imgclear.getObject().performClick();
		assertEquals("dh", m._txtsearch.getText());
		main.processBA.setActivityPaused(false);
		m._imgclear.getObject().performClick();
		assertEquals("", m._txtsearch.getText());
	}

	@Test
	public void slidePanelListsItsItemsAndHidesOnATouchOutside() throws Exception {
		m._keyboard._show();
		assertTrue(m._keyboard._isvisible());
		assertEquals(0, m._keyboard._mbackpanel.getLeft());
		m._keyboard._additem("sati", new CanvasWrapper.BitmapWrapper(), "sati");
		assertEquals(1, m._keyboard._mlistview.getObject().getAdapter().getCount());
		long now = SystemClock.uptimeMillis();
		// ACTION_UP at (5, 5) on the back panel counts as a touch outside the list.
		m._keyboard._mbackpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		// It still shows right after the touch. It is hidden only after time passes, so the hide
		// is delayed or animated.
		assertTrue(m._keyboard._isvisible());
		App.idle(1000);
		assertFalse(m._keyboard._isvisible());
	}

	@Test
	@Config(qualifiers = "w640dp-h960dp")
	public void layoutsScaleWithTheScreen() throws Exception {
		m._activity.RemoveAllViews();
		m._activity.LoadLayout("layout_new", m.activityBA);
		// The same layout, loaded again on a 640 by 960 dp screen, gives these positions.
		assertEquals(572, m._pnlbottom.getTop());
		assertEquals(416, m._pnlbottom.getWidth());
		assertEquals(m._pnlbottom.getObject(), m._imgmore.getObject().getParent());
		m._pnlwellcome.Initialize(m.activityBA, "");
		m._activity.AddView(m._pnlwellcome.getObject(), 0, 0, 300, 200);
		m._pnlwellcome.LoadLayout("layout_wellcome.bal", m.activityBA);
		// The welcome layout stretches the title's parent to the 300 px width of the panel it is
		// loaded into.
		assertEquals(300, ((android.view.View) m._lbltittle.getObject().getParent()).getLayoutParams().width);
	}

	@Test
	public void modalBoxesReturnTheAnswerAndDoEventsRunsOnlyWhatIsDue() {
		// Posted ahead, because Msgbox2 blocks until the box is answered and runs queued messages
		// while it waits. Cancelling the box makes it return CANCEL.
		BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().cancel());
		assertEquals(Common.DialogResponse.CANCEL, Common.Msgbox2("?", "t", "Yes", "", "No", null, m.activityBA));
		boolean[] ran = new boolean[2];
		BA.handler.post(() -> ran[0] = true);
		BA.handler.postDelayed(() -> ran[1] = true, 1000);
		// Runs only what is already due: the message delayed by 1000 ms stays in the queue.
		Common.DoEvents();
		assertTrue(ran[0]);
		assertFalse(ran[1]);
	}

	@Test
	public void filesCopyAndUnzipIntoFoldersAndTheInstallCountsOnlyOnWritableStorage() throws Exception {
		String dir = App.cache().getPath();
		File.Copy(File.getDirAssets(), "books.png", dir, "copy.png");
		// Files.zip in the installed folder contains img/books.png, which has the same bytes as
		// the asset.
		new ABZipUnzip().ABUnzip(dir + "/tudienpali/dic/Files.zip", dir + "/unzipped");
		try (InputStream asset = m.getAssets().open("books.png")) {
			byte[] books = asset.readAllBytes();
			assertArrayEquals(books, Files.readAllBytes(new java.io.File(dir, "copy.png").toPath()));
			assertArrayEquals(books, Files.readAllBytes(new java.io.File(dir, "unzipped/img/books.png").toPath()));
		}
		assertTrue(File.Exists(File.getDirAssets(), "about.html"));
		assertFalse(File.Exists(File.getDirAssets(), "none.html"));
		// With read-only storage, _copydatatosd leaves _copysansan false.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		minstall._copydatatosd(m.activityBA);
		assertFalse(muniform._copysansan);
	}

	@Test
	public void pageIsWrittenOnlyForAMatchAndHistoryOncePerWordAndTable() throws Exception {
		clsfindwords find = main._searchwords;
		assertTrue(find._searchword("sangha", "pali_english"));
		String page = App.dic("keywords.html");
		// No match for metta in pali_english: false is returned and the page from sangha is left
		// as it was.
		assertFalse(find._searchword("metta", "pali_english"));
		assertEquals(page, App.dic("keywords.html"));
		find._addhistory("Dhamma", "pali_english");
		find._addhistory("dhamma", "pali_english");
		find._addhistory("dhamma", "pali_pali");
		// Two entries: "Dhamma" and "dhamma" in pali_english count once, and pali_pali adds the
		// second. The table map keyed by word ends up holding the last table given.
		assertEquals(2, find._gethistorylength());
		assertEquals("dhamma", find._gethistory(0));
		assertEquals("pali_english", find._historytable);
		assertEquals("pali_pali", find._gethistorytable().Get("dhamma"));
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.cache() + "/tudienpali/dic/tummodic.db", null, SQLiteDatabase.OPEN_READWRITE)) {
			// _wordtoday reads tudien_pali, so the table is created here first with one row.
			db.execSQL("CREATE TABLE tudien_pali(pali_latin, words, transcription, content)");
			db.execSQL("INSERT INTO tudien_pali VALUES('sati', 'sati', 'sa-ti', 'Mindfulness.')");
		}
		// Passing "Sati" finds the lowercase sati and writes today.html, with the stylesheet
		// followed by an h1 heading for the word.
		assertTrue(find._wordtoday("Sati"));
		String today = App.dic("today.html");
		assertTrue(today.startsWith(App.dic("css/styles.css") + "\n<h1>sati</h1>") && today.endsWith("</body></html>\n"));
	}

	@Test
	public void aLinkGivesItsLastPathSegmentDecoded() throws Exception {
		// The last path segment is percent-decoded: "sa%20ti" gives "sa ti", and "mett%C4%81"
		// gives "mettā" read as UTF-8. Only text after the last slash counts.
		assertEquals("sa ti", main._getwords("file:///data/dic/dict/sa%20ti"));
		assertEquals("mettā", main._getwords("dict/mett%C4%81"));
	}
}
