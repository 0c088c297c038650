// Stand-in for the app runtime's StateListDrawable: our own replacement, written from its callers.
// The first state added that matches the view's state is drawn.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
	public static final int State_Pressed = android.R.attr.state_pressed;
	private android.graphics.drawable.StateListDrawable drawable;

	public void Initialize() {
		drawable = new android.graphics.drawable.StateListDrawable();
	}

	public void AddState(int state, Drawable d) {
		drawable.addState(new int[] { state }, d);
	}

	public void AddCatchAllState(Drawable d) {
		drawable.addState(new int[0], d);
	}

	public Drawable getObject() {
		return drawable;
	}
}
