// Stand-in for the action bar helper's MenuItemWrapper: our own replacement, written from its callers.
package de.amberhome.actionbarhelper;

import android.view.MenuItem;

public class MenuItemWrapper {
	private final MenuItem item;

	MenuItemWrapper(MenuItem item) {
		this.item = item;
	}

	public int getId() {
		return item.getItemId();
	}
}
