/*
 * Checks the welcome screen of a start without the data: the title, a logo centred in the panel
 * within 1 px, the title directly above the logo, and a visible Install button 10 px below it.
 * Because nothing was installed, _copysansan stays false.
 */
package com.dortalio.paliplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	@Test
	public void startWithoutTheDataShowsTitleAboveCentredLogoAndInstallButtonBelow() {
		// The folders without the data, as a copy on storage that is not writable leaves them.
		new java.io.File(App.cache(), "tudienpali/dic").mkdirs();
		main m = App.start();
		View screen = m._pnlwellcome.getObject(), logo = m._imglogow.getObject(), title = m._lbltittle.getObject(), install = m._btcaidat.getObject();
		assertEquals("Pali Dictionary", m._lbltittle.getText());
		assertEquals(screen.getWidth() - logo.getRight(), logo.getLeft(), 1);
		assertEquals(screen.getHeight() - logo.getBottom(), logo.getTop(), 1);
		// The title's bottom edge touches the logo's top edge.
		assertEquals(logo.getTop(), title.getBottom());
		assertTrue(m._btcaidat.getVisible());
		assertEquals("Install", m._btcaidat.getText());
		assertEquals(logo.getBottom() + 10, install.getTop());
		assertFalse(muniform._copysansan);
	}
}
