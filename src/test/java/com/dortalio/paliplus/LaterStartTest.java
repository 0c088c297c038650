/*
 * Checks a start with the data already installed: the install button stays hidden and the welcome
 * lasts 3 s. After that the reader is built exactly once (_duplicate_load reaches 1), and a pause
 * followed by a resume does not build it again.
 */
package com.dortalio.paliplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaterStartTest {
	@Test
	public void laterStartShowsTheWelcomeForThreeSecondsThenBuildsTheReaderOnce() throws Exception {
		App.installed();
		main m = App.start();
		assertFalse(m._btcaidat.getVisible());
		assertTrue(muniform._copysansan);
		// At 2000 ms the 3 s timer has not fired yet, so the welcome panel is still attached.
		App.idle(2000);
		assertEquals(0, main._duplicate_load);
		assertNotNull(m._pnlwellcome.getObject().getParent());
		App.idle(1000);
		assertEquals(1, main._duplicate_load);
		assertNull(m._pnlwellcome.getObject().getParent());
		assertEquals("P-E", m._lbloption.getText());
		App.controller.pause().resume();
		App.idle(10);
		assertEquals(1, main._duplicate_load);
	}
}
