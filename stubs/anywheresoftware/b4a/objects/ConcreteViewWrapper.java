// Stand-in for the app runtime's ConcreteViewWrapper: our own replacement, written from its callers.
// Base of the wrappers of views that take a background drawable.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ConcreteViewWrapper<T extends View> extends ViewWrapper<T> {
	public void setBackground(Drawable background) {
		view.setBackground(background);
	}
}
