// Stand-in for the app runtime's ServiceHelper: our own replacement, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * True when the activity may go on at once. This app has no starter service to wait for
		 * (its starter is a code module), so it always may.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean notUsed) {
			return true;
		}
	}
}
