// Stand-in for the app runtime's B4AMenuItem: our own replacement, written from its callers.
// An options menu item that an activity adds in onCreateOptionsMenu.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
