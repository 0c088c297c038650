// Stand-in for the app runtime's ActivityWrapper: our own replacement, written from its callers.
// The activity's own BALayout, as a panel.
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		Initialize(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		Initialize(ba, eventName);
	}

	@Override
	protected BALayout createView(Context context) {
		return ba.vg;
	}

	public void RemoveAllViews() {
		view.removeAllViews();
	}
}
