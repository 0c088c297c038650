// Stand-in for the action bar helper's PopupMenuWrapper: our own replacement, written from its callers.
// A PopupMenu on the anchor view; a tap raises <event>_itemclicked with the item.
package de.amberhome.actionbarhelper;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;

public class PopupMenuWrapper {
	private PopupMenu menu;

	public void Initialize(BA ba, String eventName, View anchor) {
		String event = eventName.toLowerCase(BA.cul) + "_itemclicked";
		menu = new PopupMenu(ba.context, anchor);
		menu.setForceShowIcon(true);
		menu.setOnMenuItemClickListener(item -> {
			ba.raiseEvent(this, event, new MenuItemWrapper(item));
			return true;
		});
	}

	public void AddMenuItem(int id, CharSequence title, Drawable icon) {
		menu.getMenu().add(Menu.NONE, id, Menu.NONE, title).setIcon(icon);
	}

	public void Show() {
		menu.show();
	}
}
