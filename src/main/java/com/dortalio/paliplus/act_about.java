/*
 * Shows a static page in a web view that fills the screen, and runs the activity in the
 * event-driven way the runtime expects. onCreate builds one process BA for the whole process and
 * an empty layout. It then polls every 5 ms through WaitForLayout until the layout has a width.
 * afterFirstLayout then builds the activity BA and raises activity_create, which loads
 * layout_about and points _webview1 at about.html. Events stay held back while the process BA is
 * paused: from onCreate until after the first layout, and from onPause until onResume.
 */
package com.dortalio.paliplus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The about screen: about.html of the dictionary folder in a web view over the whole screen. Back
 * closes it.
 */
public class act_about extends Activity {
	/**
	 * The instance that was created or resumed last. onPause of that instance sets it to null,
	 * which also stops WaitForLayout from polling.
	 */
	public static act_about mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process, which receives it as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its sub table (every public _-named method, lowercased without the
		// underscore) are built once per process and reused by every later instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dortalio.paliplus", "com.dortalio.paliplus.act_about");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // This has to come before setContentView, because Android refuses a window feature once
        // content has been added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    BA.handler.postDelayed(new WaitForLayout(), 5L);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			//the layout is not measured yet, try again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Fixes the layout's params at the size it was first measured with, so the layout
			// keeps that size instead of following its parent.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.dortalio.paliplus", "com.dortalio.paliplus.act_about");
        // Registers this activity's BA with the shared process state, so that
        // setActivityPaused(false) can record it as the activity BA that resumed last.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // This is allowed during a pause because the process BA is still paused at this point.
        // With throwErrorIfMissing false, a missing activity_create sub is skipped without error.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
        // An older instance that pauses after a newer one was created must not pause the newer
        // one's events or clear mostCurrent.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout there is no activity BA yet, and afterFirstLayout lifts the
        // pause itself.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
 public static Class<?> getObject() {
		return act_about.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout_about",mostCurrent.activityBA);
// Joins the folder that mpathoftummo._pathofdic holds with about.html, and loads the result as a
// file URL.
mostCurrent._webview1.LoadUrl("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mpathoftummo._pathofdic,"about.html"));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
