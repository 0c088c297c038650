/*
 * Drives the reader screen on a fresh install for each test: typing into the search box, tapping
 * rows of the word list, the web page of meanings, the history and look-up icons, the two pop-up
 * menus and the Back key. Results are checked in three places: the list rows through App.rows, the
 * keywords.html page written into the dictionary folder, and the tummodic.db tables, which a
 * second connection opened in start() reads directly.
 */
package com.dortalio.paliplus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The reader screen, on the data of an earlier install. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	private main m;
	private ListView list;
	private WebView web;
	private SQLiteDatabase db;

	@Before
	public void start() throws Exception {
		// A fresh install each time: the data is copied, the app is started, and 3 s pass so the
		// reader is built.
		m = App.reader();
		list = m._lvword.getObject();
		web = m._webcontent.getObject();
		// Opened read-write on the app's own database, so that queries see what the app has just
		// written.
		db = SQLiteDatabase.openDatabase(new File(App.cache(), "tudienpali/dic/tummodic.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	@After
	public void close() {
		db.close();
	}

	private void type(String text) {
		// The list is checked right after this call, so setting the text alone refreshes the rows
		// without any clock being run.
		m._txtsearch.getObject().setText(text);
	}

	private void tap(int row) {
		shadowOf(list).performItemClick(row);
	}

	/**
	 * Joins the first two columns with "|", as in "dhamma|pali_english". Only two-column queries
	 * fit this.
	 */
	private List<String> table(String query) {
		List<String> rows = new ArrayList<String>();
		try (Cursor c = db.rawQuery(query, null)) {
			while (c.moveToNext())
				rows.add(c.getString(0) + "|" + c.getString(1));
		}
		return rows;
	}

	private void choose(PopupMenu menu, int id) {
		// Calls the menu's listener directly with the item of that id, so the menu never has to be
		// shown.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
	}

	/** The check box icon is filled in its middle; the empty box is not. */
	private static boolean ticked(MenuItem item) {
		Bitmap icon = ((BitmapDrawable) item.getIcon()).getBitmap();
		// getPixel gives an ARGB int, so 0 means a fully transparent centre, which is how the
		// empty box is drawn.
		return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) != 0;
	}

	@Test
	public void readerIsLaidOutWithTheDictionaryInUse() throws Exception {
		int height = m._activity.getObject().getHeight();
		// The top panel is 50 high and the bottom panel 40 high. The content fills what is between
		// them: on a 600-high screen it runs from 50 to 560, which is 510 or height - 90.
		assertEquals(50, m._pnltop.getObject().getHeight());
		assertEquals(height - 40, m._pnlbottom.getObject().getTop());
		View content = m._pnlcontent.getObject();
		assertEquals(50, content.getTop());
		assertEquals(height - 90, content.getHeight());
		assertEquals(content.getWidth(), list.getWidth());
		assertEquals(m._pnltop.getObject(), m._pnlsearchbox.getObject().getParent());
		assertEquals(m._pnlsearchbox.getObject(), m._txtsearch.getObject().getParent());
		assertEquals("P-E", m._lbloption.getText());
		assertEquals("Pali-English Dictionary", muniform._packlongname);
		assertTrue(list.getVisibility() == View.VISIBLE && web.getVisibility() != View.VISIBLE);
		assertFalse(m._keyboard._isvisible());
	}

	@Test
	public void typingListsDistinctHeadwordsOfTheDictionaryInUseShortestFirst() {
		type("b");
		// Only headwords of the dictionary in use are shown, shortest first. "bhikkhu" (7 letters)
		// comes after the two 6-letter words.
		assertEquals(asList("buddha", "buddhi", "bhikkhu"), App.rows(list));
		assertTrue(((ImageView) ((ViewGroup) list.getAdapter().getView(2, null, list)).getChildAt(0)).getDrawable() != null);
		type("dh");
		assertEquals(asList("dhamma"), App.rows(list));
		type("me");
		// mettā exists only in the Vietnamese dictionary, so "me" finds nothing while P-E is in
		// use.
		assertEquals(asList(), App.rows(list));
		type("\"");
		// A double quote in the search text gives an empty list rather than an error.
		assertEquals(asList(), App.rows(list));
	}

	@Test
	public void tappingAWordShowsItsMeaningsAndKeepsItInHistoryOnce() throws Exception {
		type("dh");
		tap(0);
		assertFalse(list.getVisibility() == View.VISIBLE);
		assertTrue(web.getVisibility() == View.VISIBLE);
		assertEquals("file://" + new File(App.cache(), "tudienpali/dic/keywords.html"), shadowOf(web).getLastLoadedUrl());
		String page = App.dic("keywords.html");
		// The page is the stylesheet's text followed by header divs for the dictionary title and
		// the word, then the meanings.
		assertTrue(page.startsWith(App.dic("css/styles.css") + "\n<div id='dict' class='dict'>Pali-English Dictionary</div>\n<div id='words' class='words'>dhamma</div>\n"));
		assertTrue(page.contains("The teaching") && page.contains("A thing") && !page.contains("Pháp"));
		assertTrue(page.endsWith("</body></html>\n"));
		type("dh");
		tap(0);
		// The same word was looked up twice in the same dictionary, yet there is only one history
		// row.
		assertEquals(asList("dhamma|pali_english"), table("SELECT word, tablename FROM history_dic"));
		type("bh");
		tap(0);
		// Line breaks in a meaning become empty paragraphs in the page.
		assertTrue(App.dic("keywords.html").contains("A monk.<p></p>See also"));
	}

	@Test
	public void aLinkInAMeaningShowsThatWordsPage() throws Exception {
		type("bh");
		tap(0);
		// A link is handled inside the app (returns true). The last segment of the link is looked
		// up and written into keywords.html.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///data/dic/dict/sangha"));
		assertTrue(App.dic("keywords.html").contains("The community of monks."));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///data/dic/dict/nothing%20here");
		// A word that is not found loads a fixed message as data instead of a file.
		assertEquals("<html><body>There is no content for this word</body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void backReturnsFromThePageToTheListAndKeepsTheApp() {
		type("dh");
		tap(0);
		// The first Back returns from the page to the list. The second Back is also consumed and
		// does not finish the activity.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		App.idle(10);
		assertTrue(list.getVisibility() == View.VISIBLE && web.getVisibility() != View.VISIBLE);
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		App.idle(10);
		assertFalse(m.isFinishing());
	}

	@Test
	public void historyListsLookedUpWordsAndOpensThemWithoutAddingAgain() {
		type("b");
		m._imghistory.getObject().performClick();
		assertEquals(1, main._activehistory);
		// With no word looked up yet, the history view still shows the rows of the search.
		assertEquals(asList("buddha", "buddhi", "bhikkhu"), App.rows(list));
		// Focusing the search box leaves the history view.
		m._txtsearch.getObject().getOnFocusChangeListener().onFocusChange(m._txtsearch.getObject(), true);
		assertEquals(0, main._activehistory);
		tap(2);
		m._imghistory.getObject().performClick();
		// Only bhikkhu, which was opened from row 2, is in the history.
		assertEquals(asList("bhikkhu"), App.rows(list));
		assertTrue(list.getVisibility() == View.VISIBLE);
		tap(0);
		assertTrue(web.getVisibility() == View.VISIBLE);
		// Opening a word from the history does not add a second row for it.
		assertEquals(1, table("SELECT word, tablename FROM history_dic").size());
	}

	@Test
	public void lookUpIconShowsTheListAndClearIconEmptiesTheSearchBox() {
		type("dh");
		tap(0);
		// Set by hand to show that the look-up icon resets it.
		main._activehistory = 1;
		m._imglookup.getObject().performClick();
		assertEquals(0, main._activehistory);
		assertTrue(list.getVisibility() == View.VISIBLE && web.getVisibility() != View.VISIBLE);
		m._imgclear.getObject().performClick();
		assertEquals("", m._txtsearch.getText());
	}

	@Test
	public void choosingAnotherDictionaryMarksItUsedAndSearchesIt() throws Exception {
		m._lbloption.getObject().performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		Menu items = menu.getMenu();
		assertEquals(3, items.size());
		assertEquals("Pali-Vietnamese Dictionary", items.getItem(1).getTitle().toString());
		// Only the dictionary in use, the first one, carries the ticked icon.
		assertEquals(asList(true, false, false), asList(ticked(items.getItem(0)), ticked(items.getItem(1)), ticked(items.getItem(2))));
		type("dh");
		tap(0);
		// The menu from before is reused. Its listener still switches the dictionary.
		choose(menu, 1);
		// Exactly one dictionary has used set to 1. The column is named tittle in the table.
		assertEquals(asList("0|Pali-English Dictionary", "1|Pali-Vietnamese Dictionary", "0|Pali-Pali Dictionary"), table("SELECT used, tittle FROM info_dictionary"));
		assertEquals("P-V", m._lbloption.getText());
		m._lbloption.getObject().performClick();
		items = ShadowPopupMenu.getLatestPopupMenu().getMenu();
		assertEquals(asList(false, true, false), asList(ticked(items.getItem(0)), ticked(items.getItem(1)), ticked(items.getItem(2))));
		// Switching dictionaries leaves the page and goes back to the list.
		assertTrue(list.getVisibility() == View.VISIBLE && web.getVisibility() != View.VISIBLE);
		type("me");
		assertEquals(asList("mettā"), App.rows(list));
		type("dh");
		tap(0);
		// The same word now shows its meanings from the Vietnamese dictionary only.
		assertTrue(App.dic("keywords.html").contains("Pháp") && !App.dic("keywords.html").contains("The teaching"));
	}

	@Test
	public void leftMenuOpensAboutAndExitAsksFirst() {
		m._imgmenu.getObject().performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("About", menu.getMenu().findItem(0).getTitle().toString());
		choose(menu, 0);
		// Robolectric only records the started intent. main is paused by hand, as Android would
		// pause it, before act_about is built from that intent.
		App.controller.pause();
		Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<act_about> screen = Robolectric.buildActivity(act_about.class, about).setup();
		App.idle(100);
		assertEquals("file://" + new File(App.cache(), "tudienpali/dic/about.html"), shadowOf(screen.get()._webview1.getObject()).getLastLoadedUrl());
		screen.get().onBackPressed();
		assertTrue(screen.get().isFinishing());
		// act_about is taken through the rest of its life before main resumes, so main is the
		// current activity again.
		screen.pause().stop().destroy();
		App.controller.resume();
		App.idle(10);
		m._imgmenu.getObject().performClick();
		// Posted before the menu choice because the exit box blocks until it is answered. NEGATIVE
		// keeps both the activity and the process.
		App.answer(0, DialogInterface.BUTTON_NEGATIVE);
		choose(ShadowPopupMenu.getLatestPopupMenu(), 1);
		assertFalse(m.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
		App.answer(0, DialogInterface.BUTTON_POSITIVE);
		// The more icon also leads to the exit box. A positive answer finishes the activity and
		// kills the process.
		m._imgmore.getObject().performClick();
		assertTrue(m.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void recreationGoesStraightToTheReader() {
		int loads = main._duplicate_load;
		App.controller.recreate();
		App.idle(100);
		main again = main.mostCurrent;
		assertTrue(again != m);
		// The recreated instance never builds the install button and goes straight to the reader.
		assertNull(again._btcaidat.getObject());
		assertEquals("P-E", again._lbloption.getText());
		assertTrue(main._duplicate_load > loads);
	}
}
