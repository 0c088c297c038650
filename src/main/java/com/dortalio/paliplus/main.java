/*
 * Runs the dictionary's main screen on the BA runtime. Android lifecycle callbacks are forwarded
 * as named events (activity_create, activity_resume, activity_pause, key and menu events) to the
 * static underscore subs below, and mostCurrent points at the live instance. On the first create
 * of the process, a welcome screen checks whether tummodic.db exists in the dictionary folder; a
 * timer, or the copy button followed by the FakeStart timer, then replaces it with the reader
 * layout built by _layoutreader. The reader opens the SQLite database, fills the right-hand popup
 * menu from info_dictionary, and answers typing in the search box with full-text queries whose
 * results fill a list. Tapping an entry or a link looks the word up through _searchwords and shows
 * the result in a web view stacked over the list, while process-wide statics hold the database,
 * cursor, indexes and history mode.
 */
package com.dortalio.paliplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.AB.ABZipUnzip.ABZipUnzip;
import com.views.setting.ViewsSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * the foreground. Every static sub below reaches its views through this field.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; once it is set, further
	 * polling stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. Its value is
	 * passed to _activity_create to choose between the welcome screen and the reader.
	 */
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the modules' process globals are created once per
	 * process, not on every activity recreation.
	 */
	private static boolean processGlobalsRun = false;
    BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused but unfinished instance. A later onCreate finishes that instance
     * so only one main lives, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether activity_keypress and activity_keyup exist; null means not yet
     * asked, so each lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * _sqlstr is the connection to tummodic.db and _sqlcursor is a single cursor wrapper shared by
     * every query sub. Each sub rebinds it with setObject and closes it after reading.
     */
    public static SQL _sqlstr = null;
public static SQL.CursorWrapper _sqlcursor = null;
/**
 * _prefixlist and _substringlist map a substring of _min_limit to _max_limit characters to the
 * list of words that contain it, at the start or further in respectively. _setitems fills them and
 * _setindex can replace them.
 */
public static Map _prefixlist = null;
public static Map _substringlist = null;
/**
 * Substring lengths used by _setitems, set to 1 and 4 in _process_globals. _additemstolist also
 * adds every item unfiltered while the search text has at most _max_limit characters.
 */
public static int _min_limit = 0;
public static int _max_limit = 0;
public static clsfindwords _searchwords = null;
public static String _sdicname = "";
public static String _sdicauthor = "";
/**
 * Lower-cased distinct words loaded by _loadindex and listed by _startdic.
 */
public static anywheresoftware.b4a.objects.collections.List _indexword = null;
public static Object _index = null;
/**
 * _activehistory is 1 while the list shows history rows and 0 in dictionary mode, and it decides
 * which table a lookup uses. _tablehistory keeps the table name stored with the last tapped entry.
 */
public static int _activehistory = 0;
public static String _tablehistory = "";
/**
 * _fakestart delays the data copy by one second after the button press, and _timer1 opens the
 * reader three seconds after the welcome screen. Both disable themselves on their first tick.
 */
public static anywheresoftware.b4a.objects.Timer _fakestart = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static ABZipUnzip _myzip = null;
/**
 * Counts how many times _layoutreader has run in this process.
 */
public static int _duplicate_load = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwellcome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgclear = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvword = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webcontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghistory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglookup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloption = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbookmark = null;
public anywheresoftware.b4a.objects.PanelWrapper _dummy = null;
public de.amberhome.actionbarhelper.PopupMenuWrapper _mnright = null;
public de.amberhome.actionbarhelper.PopupMenuWrapper _mnleft = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmore = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearchbox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcaidat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltittle = null;
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
public com.dortalio.paliplus.mslidemenu _keyboard = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;

    /**
     * Creates the process-wide BA only once per process; on later creates it instead finishes a
     * paused instance left in previousOne. The activity stays marked paused here, and the title
     * feature is requested before setContentView because Android rejects requestFeature once
     * content is set. activity_create is not raised here but after WaitForLayout sees a measured
     * layout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dortalio.paliplus", "com.dortalio.paliplus.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity prev = previousOne.get();
			if (prev != null && prev != this) {
                BA.LogInfo("Killing previous instance (main).");
				prev.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Detaches the previous activity BA from the process BA until afterFirstLayout attaches
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, layout polling starts here after 5 ms; otherwise
        // the helper, which was handed wl, is left to start it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5L);
	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then pins
	 * the layout params to the measured size and runs afterFirstLayout once. It returns without
	 * work if an earlier run already finished or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			//the layout is not measured yet, try again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Copies the measured size into the layout params so the root keeps this size from now
			// on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first measure. It builds the activity BA and wrapper,
	 * creates the process globals (first time only) and the activity globals, then raises
	 * activity_create followed by activity_resume. The early return drops an instance that is no
	 * longer mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dortalio.paliplus", "com.dortalio.paliplus.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance's layouts will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first create only) and CREATE events hand the runtime objects
        // over, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dortalio.paliplus.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the activity globals and activity_create, because
        // those subs read _sqlstr, _indexword, the timers and the module fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that can pause this instance (onPause clears mostCurrent).
		// In that case resume is skipped here and comes later from onResume instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb on and is called by reflection, so the
        // menu is rebuilt with any items added during create. Failures are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * ORs whether main or act_about currently has a non-null mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_about.mostCurrent != null);
return vis;}
 /**
  * Returns the class object that subs pass as this activity's identity, as _layoutreader does when
  * it initializes the keyboard module.
  */
 public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Collects menu items added by app code. They become Android menu entries only in
	 * onCreateOptionsMenu, and only if no hook handled the menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * The home button is enabled by reflection only when an activity_actionbarhomeclick sub
     * exists. If the oncreateoptionsmenu hook returns false, each stored item becomes an entry
     * with its icon and is shown in the action bar when addToBar is set and room allows. A click
     * on the entry raises the lower-cased event name plus _click, and the result turns true once
     * items were added.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
boolean res = processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu});
		if (res == false && menuItems != null) {
			for (B4AMenuItem item : menuItems) {
				android.view.MenuItem mi = menu.add(item.title);
				if (item.drawable != null)
					mi.setIcon(item.drawable);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (item.addToBar) {
							android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
            res = true;
		}
        
		return res;
	}
@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar's home button raises activity_actionbarhomeclick. Every other item goes to
    // the Android default, since the entries built above handle their clicks through their own
    // listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
    // Always reports the menu as shown, after giving the hook a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    
    return true;
 }	
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * Forwards focus changes only when an activity_windowfocuschanged sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's click event with the item title as sender; returning true marks the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
     /**
      * A hook that returns true consumes the key. Otherwise, when activity_keypress exists, Back
      * on Jelly Bean MR2 and later is consumed at once and its event is raised on a later handler
      * turn. Other keys raise the event directly and are consumed if it says so. Without the sub,
      * keys get the Android default.
      */
     @Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
    	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
    			android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) { 
    		HandleKeyDelayed hk = new HandleKeyDelayed();
    		hk.kc = keyCode;
    		BA.handler.post(hk);
    		return true;
    	}
    	else if (new HandleKeyDelayed().runDirectly(keyCode))
    		return true;
    }
    return super.onKeyDown(keyCode, event);
}
    /**
     * Raises activity_keypress and treats a null or true result as consumed, while a false result
     * for Back finishes the activity. In main, _activity_keypress returns true for Back, so Back
     * never reaches finish() here.
     */
    private class HandleKeyDelayed implements Runnable { 
		int kc; 
		public void run() { runDirectly(kc); } 
		public boolean runDirectly(int keyCode) {
    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) 
			return true;
    	else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
    		finish();
    		return true;
    	}
    	return false;
    	}
	}public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    // Key-up follows key-down's pattern: hook first, then activity_keyup if it exists, where a
    // null or true result consumes the key.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
        
    }
    return super.onKeyUp(keyCode, event);
}
	/**
	 * Stores the new intent so later getIntent calls see it, then passes it to the hooks.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	 /**
	  * Does nothing before afterFirstLayout has built _activity, or for an instance that is no
	  * longer current. Otherwise it dismisses open message boxes, raises activity_pause with
	  * whether the activity is finishing, marks the process paused and clears mostCurrent.
	  */
	 @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance paused without finishing is remembered so that a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
/**
 * Clears previousOne so no destroyed instance is kept for a later finish.
 */
@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted rather than raised inline, so
     * it runs after onResume returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that activity is still
      * mostCurrent when the message runs, so a pause in between turns it into a no-op.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
    
      /**
       * Pairs each permission with the grantResults entry at the same index. Example: two
       * permissions whose results are granted and denied raise (p0, true) and then (p1, false).
       */
      public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      for (int i = 0;i < permissions.length;i++) {
    	  Object[] o;
    	  // One event is raised for each permission.
    	  if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
    		  o = new Object[] {permissions[i], true};
    	  else
    		  o = new Object[] {permissions[i], false};
          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
      }
            
   }
	
	/**
	 * Hands the result to the process BA first; the hook then receives the request and result
	 * codes but not the intent data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which gives mostCurrent fresh view and helper wrappers on every
	 * activity create.
	 */
	private static void initializeGlobals() 
{processBA.raiseEvent2(null, true, "globals", false,((Object[])null));
}

/**
 * _firsttime is the process-wide isFirst. The first create shows the welcome screen, and any later
 * create of the activity in the same process rebuilds the reader directly.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_layoutwellcome();
 }else {
_layoutreader();
 };
return "";
}
/**
 * Back is always consumed: with the web view showing it returns to the word list, and with the
 * list showing it changes nothing. Every other key returns false, so Android handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
_consumed = anywheresoftware.b4a.keywords.Common.True;
switch (_keycode) {
case anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK:
if (mostCurrent._webcontent.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
default:
_consumed = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
return _consumed;
}
/**
 * Nothing is saved on pause; the process globals keep the database, cursor and indexes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Builds the reader layout at resume only when the data is installed and the activity shows no
// views yet; create, the install and Timer1 build it otherwise.
if (mostCurrent._muniform._copysansan==anywheresoftware.b4a.keywords.Common.True && mostCurrent._activity.getNumberOfViews()==0) { 
_layoutreader();};
return "";
}
/**
 * Adds at most 101 items (positions 0 to 100) of _objlist to the word list. While the search text
 * has at most _max_limit characters every item is added; longer text keeps only items whose
 * lower-cased form contains it. Example: with _max_limit 4, 'ab' adds all items, while 'samadh'
 * adds only those containing it. An uninitialized list adds nothing, and an empty list gives a
 * limit of -1, so the loop does not run.
 */
public static String  _additemstolist(anywheresoftware.b4a.objects.collections.List _objlist,String _texttofind) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
int _limit = 0;
int _i = 0;
String _itemvalue = "";
anywheresoftware.b4a.objects.collections.Map _tag = null;
if (_objlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_limit = _objlist.getSize()-1;
if (_limit>100) { 
_limit = 100;
 };
// Whatever _flagbitmap returns, the next line loads bullet_purple.png into the same wrapper, so
// the bullet is the icon shown.
_bmpicon = _flagbitmap();
_bmpicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bullet_purple.png");
{
final int limit8 = _limit;
for (_i = 0; _i <= limit8; _i++) {
_itemvalue = BA.ObjectToString(_objlist.Get(_i));
if (_texttofind.length()<=_max_limit || _itemvalue.toLowerCase().contains(_texttofind)) { 
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
// Each row's tag is a one-entry map from the word to an empty table name, the form
// _lvword_itemclick reads back.
_tag.Put(_objlist.Get(_i),"");
mostCurrent._lvword.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_objlist.Get(_i)),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bmpicon.getObject()),_tag.getObject());
 };
 }
};
 };
return "";
}
/**
 * Shows a spinner half the screen wide, lets the UI repaint with DoEvents, and greys out and
 * disables the button. The copy itself runs in _fakestart_tick one second later, so the dialog is
 * already visible while it works.
 */
public static String  _btcaidat_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA),-1,-1,"","",anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Cyan,"Spinner",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressdialog._show("Please wait...",anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.DoEvents();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button2.png").getObject()));
mostCurrent._btcaidat.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._btcaidat.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcaidat.setText(BA.ObjectToCharSequence("Please wait..."));
_fakestart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the right-hand menu from info_dictionary, one item per row with the row position as its
 * id. A row with used = 1 gets a checked icon and becomes the active dictionary: its stt,
 * shortname, tablename and tittle are copied into muniform, and the short name is shown on
 * lbloption. If several rows have used = 1, the last one read wins. With no rows, the menu is left
 * as it was.
 */
public static String  _createmenu1() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
int _i = 0;
int _stt = 0;
int _used = 0;
String _tittle = "";
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM info_dictionary"));
if (_sqlcursor.getRowCount()>0) { 
// Empties _indexword whenever info_dictionary has rows.
_indexword.Clear();
// Initializing again drops the items of the previous build.
mostCurrent._mnright.Initialize(mostCurrent.activityBA,"RightMenu",(android.view.View)(mostCurrent._lbloption.getObject()));
{
final int limit5 = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit5; _i++) {
_sqlcursor.setPosition(_i);
_stt = _sqlcursor.GetInt("stt");
_used = _sqlcursor.GetInt("used");
_tittle = _sqlcursor.GetString("tittle");
if (_used==1) { 
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_check_box_white_24dp.png").getObject()));
mostCurrent._muniform._packagedict = _stt;
mostCurrent._muniform._packshortname = _sqlcursor.GetString("shortname");
mostCurrent._muniform._packagetable = _sqlcursor.GetString("tablename");
mostCurrent._muniform._packlongname = _sqlcursor.GetString("tittle");
mostCurrent._mnright.AddMenuItem(_i,BA.ObjectToCharSequence(_tittle),(android.graphics.drawable.Drawable)(_bmp.getObject()));
mostCurrent._lbloption.setText(BA.ObjectToCharSequence(mostCurrent._muniform._packshortname));
 }else {
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uncheck.png").getObject()));
mostCurrent._mnright.AddMenuItem(_i,BA.ObjectToCharSequence(_tittle),(android.graphics.drawable.Drawable)(_bmp.getObject()));
 };
 }
};
_sqlcursor.Close();
 };
return "";
}
public static String  _createmenu2() throws Exception{
return "";
}
/**
 * Builds an FTS3 table search_data from every row of pali_myanmar behind a modal progress dialog.
 * The CREATE has no IF NOT EXISTS, so it throws when search_data already exists.
 */
public static String  _datafts3() throws Exception{
String _sqlcommand = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Building index..."),anywheresoftware.b4a.keywords.Common.False);
_sqlcommand = "CREATE VIRTUAL TABLE search_data USING fts3(id, word, mean)";
_sqlstr.ExecNonQuery(_sqlcommand);
_sqlcommand = "INSERT INTO search_data(id, word, mean) SELECT id, word, mean FROM pali_myanmar";
_sqlstr.ExecNonQuery(_sqlcommand);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Disables itself first so the copy runs once. After the modal welcome message, the reader
 * replaces the welcome screen only if _copysansan is true by then; otherwise the welcome screen
 * stays.
 */
public static String  _fakestart_tick() throws Exception{
_fakestart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._minstall._copydatatosd(mostCurrent.activityBA);
mostCurrent._myprogressdialog._hide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wellcome to Pali Dictionary"),BA.ObjectToCharSequence("Pali Dictionary"),mostCurrent.activityBA);
if (mostCurrent._muniform._copysansan==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.RemoveAllViews();
_layoutreader();
 };
return "";
}
/**
 * Picks a flag image by muniform._packagedict: 1 gives the English flag, 3 the Vietnamese one, and
 * 0, 2 and 4 the Indian one. Any other value returns the new, uninitialized wrapper, which both
 * callers initialize themselves.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _flagbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
_bmpicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (mostCurrent._muniform._packagedict==0) { 
_bmpicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_india.png");
 }else 
{ if (mostCurrent._muniform._packagedict==1) { 
_bmpicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_english.png");
 }else 
{ if (mostCurrent._muniform._packagedict==2) { 
_bmpicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_india.png");
 }else 
{ if (mostCurrent._muniform._packagedict==3) { 
_bmpicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_vietnam.png");
 }else 
{ if (mostCurrent._muniform._packagedict==4) { 
_bmpicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_india.png");
 }}}}}
;
return _bmpicon;
}
public static String  _getwords(String _url) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_url = _su.DecodeUrl(_url,"UTF-8");
_list1 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_url));
if (_list1.getSize()>0) { 
return BA.ObjectToString(_list1.Get(_list1.getSize()-1));
}else {
return "";
 }
}
/**
 * Runs on every activity create through initializeGlobals, replacing the view and helper wrappers
 * with new, uninitialized ones. They are bound again when the layouts load and the layout subs
 * initialize them.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlwellcome = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lvword = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._webcontent = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._imghistory = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imglookup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._lbloption = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgbookmark = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._dummy = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mnright = new de.amberhome.actionbarhelper.PopupMenuWrapper();
mostCurrent._mnleft = new de.amberhome.actionbarhelper.PopupMenuWrapper();
mostCurrent._imgmore = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlsearchbox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btcaidat = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imglogow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltittle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
mostCurrent._keyboard = new com.dortalio.paliplus.mslidemenu();
return "";
}
public static String  _imgclear_click() throws Exception{
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Switches to history mode, so taps and links use the table saved with each history row, loads the
 * history rows into the list and brings the list to the front.
 */
public static String  _imghistory_click() throws Exception{
_activehistory = 1;
_loadhistory();
if (mostCurrent._webcontent.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Leaves history mode and shows the list without reloading it, so the list keeps its current
 * entries until the search text changes.
 */
public static String  _imglookup_click() throws Exception{
_activehistory = 0;
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Recreates the left popup menu on each tap with ids 0 (About) and 1 (Exit), the ids
 * _leftmenu_itemclicked checks, and shows it anchored at imgmenu.
 */
public static String  _imgmenu_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about-16.png").getObject()));
mostCurrent._mnleft.Initialize(mostCurrent.activityBA,"LeftMenu",(android.view.View)(mostCurrent._imgmenu.getObject()));
mostCurrent._mnleft.AddMenuItem(0,BA.ObjectToCharSequence("About"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"close-window-16.png").getObject()));
mostCurrent._mnleft.AddMenuItem(1,BA.ObjectToCharSequence("Exit"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
mostCurrent._mnleft.Show();
return "";
}
/**
 * Asks for confirmation in a modal dialog and exits the whole application only on the positive
 * answer.
 */
public static String  _imgmore_click() throws Exception{
int _i = 0;
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to close app?"),BA.ObjectToCharSequence("Pali Dictionary"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_24.png").getObject(),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
return "";
}
/**
 * Builds the reader: it loads layout_new, sizes the bars in code, creates the word list and web
 * view, opens the database when it is present and fills the dictionary menu. It runs again on
 * later creates and from both timer ticks, which is why an open database is closed before it is
 * reopened.
 */
public static String  _layoutreader() throws Exception{
int _scale = 0;
int _padding = 0;
anywheresoftware.b4a.objects.drawable.StateListDrawable _statecolor = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressedcolor = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normalcolor = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imc = null;
JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _imctextbox = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _imccleartext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _imcbackground = null;
ViewsSetting _vsetting = null;
_duplicate_load = (int) (_duplicate_load+1);
mostCurrent._activity.LoadLayout("layout_new",mostCurrent.activityBA);
// The style files are copied from assets only while fixfont.txt is missing from the dictionary
// folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._mpathoftummo._pathofdic,"fixfont.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"styles.css",mostCurrent._mpathoftummo._pathofstyle,"styles.css");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fixfont.txt",mostCurrent._mpathoftummo._pathofstyle,"fixfont.txt");
 };
// _scale works out to 1 whatever the screen size, because the ratio term is multiplied by 0 before
// 1 is added. The text sizes below are therefore 16, 14 and 14.
_scale = (int) (((double)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (420)))-1)*0+1);
mostCurrent._pnltop.setLeft((int) (0));
mostCurrent._pnltop.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnltop.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnltop.setTop((int) (0));
mostCurrent._imgmenu.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgmenu.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imgmenu.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Centers the 30 dip icon in the 50 dip bar: (50 - 30) / 2 = 10 dip from the top. lbloption reuses
// the same offset because it is also 30 dip high.
mostCurrent._imgmenu.setTop((int) ((mostCurrent._pnltop.getHeight()-mostCurrent._imgmenu.getHeight())/(double)2));
// lbloption is 50 dip wide and starts 60 dip from the right edge, leaving a 10 dip margin.
mostCurrent._lbloption.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._lbloption.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lbloption.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lbloption.setTop((int) ((mostCurrent._pnltop.getHeight()-mostCurrent._imgmenu.getHeight())/(double)2));
mostCurrent._lbloption.setTextSize((float) (16*_scale));
// The search box starts 10 dip after the menu icon (10 + 30 + 10 = 50 dip) and takes the width
// left after 120 dip (50 + 30 + 40). On a 360 dip wide screen it spans 50 to 290 dip, leaving 10
// dip before lbloption at 300 dip.
mostCurrent._pnlsearchbox.setLeft((int) (mostCurrent._imgmenu.getLeft()+mostCurrent._imgmenu.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._pnlsearchbox.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbloption.getWidth()+mostCurrent._imgmenu.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))));
mostCurrent._pnlsearchbox.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlsearchbox.setTop((int) ((mostCurrent._pnltop.getHeight()-mostCurrent._pnlsearchbox.getHeight())/(double)2));
mostCurrent._imgclear.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imgclear.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The clear icon sits 5 dip from the box's right edge, and the text field leaves 40 dip of the box
// width for it.
mostCurrent._imgclear.setLeft((int) (mostCurrent._pnlsearchbox.getWidth()-(mostCurrent._imgclear.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._imgclear.setTop((int) ((mostCurrent._pnlsearchbox.getHeight()-mostCurrent._imgclear.getHeight())/(double)2));
mostCurrent._txtsearch.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._txtsearch.setWidth((int) (mostCurrent._pnlsearchbox.getWidth()-(mostCurrent._imgclear.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
mostCurrent._txtsearch.setHeight((int) (mostCurrent._pnlsearchbox.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._txtsearch.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._txtsearch.setTextSize((float) (14*_scale));
mostCurrent._txtsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnlbottom.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The bottom bar is the last 40 dip of the screen, and the content panel fills the 100%y minus 90
// dip between the two bars.
mostCurrent._pnlbottom.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._pnlbottom.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlbottom.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlcontent.setLeft((int) (0));
mostCurrent._pnlcontent.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlcontent.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._pnltop.getHeight()+mostCurrent._pnlbottom.getHeight())));
mostCurrent._pnlcontent.setTop(mostCurrent._pnltop.getHeight());
_padding = (int) (mostCurrent._pnlcontent.getWidth()/(double)5);
mostCurrent._imglookup.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imglookup.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imglookup.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imglookup.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imghistory.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imghistory.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imghistory.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// imghistory is centered (15 dip is half its 30 dip width), and imgmore sits 10 dip from the right
// edge.
mostCurrent._imghistory.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._imgmore.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imgmore.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._imgmore.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgmore.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
// Starts an empty word index for this build.
_indexword.Initialize();
_statecolor = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_pressedcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normalcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The list selector shows light gray while an item is pressed and a solid green otherwise.
_pressedcolor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (0));
_normalcolor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (160),(int) (200),(int) (70)),(int) (0));
_statecolor.Initialize();
_statecolor.AddState(_statecolor.State_Pressed,(android.graphics.drawable.Drawable)(_pressedcolor.getObject()));
//negative state id: applies when the item is not pressed
_statecolor.AddState(-android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_normalcolor.getObject()));
// The event prefixes webContent and lvWord route the web view and list events to
// _webcontent_overrideurl and _lvword_itemclick.
mostCurrent._webcontent.Initialize(mostCurrent.activityBA,"webContent");
mostCurrent._webcontent.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lvword.Initialize(mostCurrent.activityBA,"lvWord");
// Rows are 40 dip high with the first label 30 dip high (0.75 of the row), and the second line is
// hidden, so each row shows one word.
mostCurrent._lvword.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lvword.getTwoLinesAndBitmap().Label.setHeight((int) ((mostCurrent._lvword.getTwoLinesAndBitmap().getItemHeight()*0.75)));
mostCurrent._lvword.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtsearch.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(mostCurrent._txtsearch.INPUT_TYPE_TEXT,android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
mostCurrent._txtsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_prefixlist.Initialize();
_substringlist.Initialize();
mostCurrent._muniform._setfont(mostCurrent.activityBA,"roboto-black.ttf");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// The wrapper is pointed at the list's own first-line label, so the styling below shapes every
// row. The label starts at 35 dip to clear the 20 dip icon.
_lbl = mostCurrent._lvword.getTwoLinesAndBitmap().Label;
_lbl.setTextSize((float) (14*_scale));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (228),(int) (91),(int) (87)));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._muniform._default_font.getObject()));
_lbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_imc = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imc.Initialize(mostCurrent.activityBA,"");
_imc = mostCurrent._lvword.getTwoLinesAndBitmap().ImageView;
_imc.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_imc.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_imc.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// ListView.setSelector is reached through JavaObject to apply the pressed and normal drawable.
_jo = new JavaObject();
_jo.setObject((Object)(mostCurrent._lvword.getObject()));
_jo.RunMethod("setSelector",new Object[]{(Object)(_statecolor.getObject())});
mostCurrent._lvword.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_setdivider(mostCurrent._lvword,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lvword.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
// The list and the web view are stacked over the whole content panel. The handlers switch between
// them by toggling visibility, starting with the list.
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._lvword.getObject()),(int) (0),(int) (0),mostCurrent._pnlcontent.getWidth(),mostCurrent._pnlcontent.getHeight());
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._webcontent.getObject()),(int) (0),(int) (0),mostCurrent._pnlcontent.getWidth(),mostCurrent._pnlcontent.getHeight());
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imctextbox = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_imccleartext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_imcbackground = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_imctextbox.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"textbox.png").getObject()));
_imctextbox.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imccleartext.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clear-text.png").getObject()));
_imccleartext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"books.png");
_vsetting = new ViewsSetting();
// Sets the search field's cursor color through ViewsSetting.
_vsetting.setCursorDrawableColor((android.widget.EditText)(mostCurrent._txtsearch.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (170)));
mostCurrent._muniform._setfont(mostCurrent.activityBA,"roboto-black.ttf");
mostCurrent._txtsearch.setTypeface((android.graphics.Typeface)(mostCurrent._muniform._default_font.getObject()));
mostCurrent._txtsearch.setTextSize((float) (14));
mostCurrent._mnright.Initialize(mostCurrent.activityBA,"RightMenu",(android.view.View)(mostCurrent._lbloption.getObject()));
mostCurrent._mnleft.Initialize(mostCurrent.activityBA,"LeftMenu",(android.view.View)(mostCurrent._imgmenu.getObject()));
// The database is opened with CreateIfNecessary false, and only when tummodic.db exists;
// _searchwords is then initialized and the word option reset to 0.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._mpathoftummo._pathofdic,"tummodic.db")==anywheresoftware.b4a.keywords.Common.True) { 
// A later load closes the connections that the previous one opened before it opens new ones.
if (_sqlstr.IsInitialized()) { 
_sqlstr.Close();
_searchwords._sqlstr.Close();
 };
_sqlstr.Initialize(mostCurrent._mpathoftummo._pathofdic,"tummodic.db",anywheresoftware.b4a.keywords.Common.False);
_searchwords._initialize(processBA);
mostCurrent._muniform._wordoption = (int) (0);
 };
// The keyboard module receives this activity's class and the event prefix keyboard. _createmenu1
// runs last, after the layout has created lbloption, whose text it sets.
mostCurrent._keyboard._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"keyboard");
_createmenu1();
return "";
}
/**
 * Shows the welcome panel. It initializes the path module first, because its dictionary folder is
 * used below, loads layout_wellcome.bal into a full-screen panel and prepares FakeStart with a
 * one-second interval.
 */
public static String  _layoutwellcome() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
int _senddic = 0;
int _itop = 0;
int _scale = 0;
mostCurrent._mpathoftummo._initialize(mostCurrent.activityBA);
mostCurrent._pnlwellcome.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlwellcome.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlwellcome.LoadLayout("layout_wellcome.bal",mostCurrent.activityBA);
_fakestart.Initialize(processBA,"FakeStart",(long) (1000));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button.png").getObject()));
mostCurrent._btcaidat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcaidat.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
// The logo is a square 30%y on each side, centered on the screen, and the title takes a half-logo
// height directly above it.
mostCurrent._imglogow.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imglogow.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_itop = (int) (mostCurrent._imglogow.getHeight()/(double)2);
_scale = (int) (((double)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (420)))-1)*0+1);
mostCurrent._imglogow.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imglogow.getWidth())/(double)2));
mostCurrent._imglogow.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imglogow.getHeight())/(double)2));
mostCurrent._lbltittle.setTextSize((float) (36*_scale));
mostCurrent._lbltittle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbltittle.setHeight((int) (mostCurrent._imglogow.getHeight()/(double)2));
mostCurrent._lbltittle.setLeft((int) (0));
mostCurrent._lbltittle.setTop((int) (mostCurrent._imglogow.getTop()-mostCurrent._lbltittle.getHeight()));
mostCurrent._lbltittle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// An existing tummodic.db in the dictionary folder counts as installed data. In that case the
// copy button stays hidden and Timer1 opens the reader after 3 seconds; otherwise the button is
// shown and the copy waits for the user.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._mpathoftummo._pathofdic,"tummodic.db")) { 
mostCurrent._muniform._copysansan = anywheresoftware.b4a.keywords.Common.True;
 }else {
_senddic = (int) (1);
 };
if (_senddic==1) { 
mostCurrent._btcaidat.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The copy button matches the logo width, is a quarter of its height, and sits 10 dip below it,
// centered horizontally.
mostCurrent._btcaidat.setWidth(mostCurrent._imglogow.getWidth());
mostCurrent._btcaidat.setHeight((int) (mostCurrent._imglogow.getHeight()/(double)4));
mostCurrent._btcaidat.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btcaidat.getWidth())/(double)2));
mostCurrent._btcaidat.setTop((int) (mostCurrent._imglogow.getTop()+mostCurrent._imglogow.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 }else {
_timer1.Initialize(processBA,"Timer1",(long) (3000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the dictionary menu built by _createmenu1 under lbloption.
 */
public static String  _lbloption_click() throws Exception{
mostCurrent._mnright.Show();
return "";
}
/**
 * Id 0 opens act_about; id 1 asks for confirmation and exits on the positive answer; other ids do
 * nothing.
 */
public static String  _leftmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _psi = null;
int _i = 0;
_psi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if (_item.getId()==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._act_about.getObject());
 }else if(_item.getId()==1) { 
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to close app?"),BA.ObjectToCharSequence("Pali Dictionary"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_24.png").getObject(),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
 };
return "";
}
/**
 * Fills the list from history_dic, tagging each word with the table it came from so a tap looks it
 * up in that table. With no history rows the list is not cleared and keeps its previous entries.
 */
public static String  _loadhistory() throws Exception{
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
int _i = 0;
String _gword = "";
String _gtable = "";
_bmpicon = _flagbitmap();
_bmpicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bullet_purple.png");
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM history_dic"));
if (_sqlcursor.getRowCount()>0) { 
mostCurrent._lvword.Clear();
{
final int limit5 = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit5; _i++) {
_sqlcursor.setPosition(_i);
_gword = _sqlcursor.GetString("word");
_gtable = _sqlcursor.GetString("tablename");
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put(_gword,_gtable);
mostCurrent._lvword.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_gword),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bmpicon.getObject()),_tag.getObject());
 }
};
 };
_sqlcursor.Close();
return "";
}
/**
 * Lower-cases the word column of _table and appends each distinct value to _indexword in row
 * order; the local map only detects repeats. Example: rows 'Buddha', 'buddha', 'dhamma' give
 * ['buddha', 'dhamma']. With no rows, _indexword is left as it was.
 */
public static String  _loadindex(String _table,String _tablename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _i = 0;
String _indexs = "";
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT word,word1 FROM "+_table));
if (_sqlcursor.getRowCount()>0) { 
_indexword.Clear();
{
final int limit4 = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit4; _i++) {
_sqlcursor.setPosition(_i);
_indexs = _sqlcursor.GetString("word").toLowerCase();
if (_tag.ContainsKey(_indexs)==anywheresoftware.b4a.keywords.Common.False) { 
_tag.Put(_indexs,_tablename);
_indexword.Add(_indexs);
 };
 }
};
_sqlcursor.Close();
 };
return "";
}
/**
 * Reads one list entry per line from the file named after packagetable plus .txt in the dictionary
 * folder.
 */
public static anywheresoftware.b4a.objects.collections.List  _loadindexfile() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(mostCurrent._mpathoftummo._pathofdic,mostCurrent._muniform._packagetable+".txt");
return _list1;
}
/**
 * Hides the list, shows the web view, and reads the tag map stored with the row: its single key is
 * the word and its value the table name. In dictionary mode the word is looked up in the active
 * table and added to history with that table. In history mode the lookup uses the table from the
 * tag, and nothing is added.
 */
public static String  _lvword_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tags = null;
String _words = "";
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_activehistory==0) { 
_tags = new anywheresoftware.b4a.objects.collections.Map();
_tags.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value));
_words = BA.ObjectToString(_tags.GetKeyAt(0));
_tablehistory = BA.ObjectToString(_tags.GetValueAt(0));
_wordtoday(_words);
_searchwords._addhistory(_words,mostCurrent._muniform._packagetable);
 }else {
_tags = new anywheresoftware.b4a.objects.collections.Map();
_tags.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value));
_words = BA.ObjectToString(_tags.GetKeyAt(0));
_tablehistory = BA.ObjectToString(_tags.GetValueAt(0));
_wordtoday(_words);
 };
return "";
}
/**
 * Clears used on every row marked used = '1', then marks the rows whose stt equals _newdic, so
 * only those stay marked.
 */
public static String  _packagechange(int _currentdic,int _newdic) throws Exception{
String _currentid = "";
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM info_dictionary WHERE used = '1'"));
if (_sqlcursor.getRowCount()>0) { 
{
final int limit3 = _sqlcursor.getRowCount()-1;
for (int _i = 0; _i <= limit3; _i++) {
_sqlcursor.setPosition(_i);
_currentid = _sqlcursor.GetString("stt");
_sqlstr.ExecNonQuery("UPDATE info_dictionary SET used ='0' WHERE stt ='"+_currentid+"'");
 }
};
_sqlcursor.Close();
 };
_sqlstr.ExecNonQuery("UPDATE info_dictionary SET used ='1' WHERE stt ='"+BA.NumberToString(_newdic)+"'");
return "";
}
public static String  _palikeyboard() throws Exception{
return "";
}
/**
 * Creates the process globals of main and each listed module, in this order, once per process. A
 * checked exception from any of them is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
mpathoftummo._process_globals();
minstall._process_globals();
act_install._process_globals();
muniform._process_globals();
act_about._process_globals();
ninepatch._process_globals();
starter._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Initializes process-wide state. The timers are created here but get their intervals and event
 * names only in _layoutwellcome.
 */
public static String  _process_globals() throws Exception{
_sqlstr = new anywheresoftware.b4a.sql.SQL();
_sqlcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_prefixlist = new anywheresoftware.b4a.objects.collections.Map();
_substringlist = new anywheresoftware.b4a.objects.collections.Map();
_min_limit = 1;
_max_limit = 4;
_searchwords = new com.dortalio.paliplus.clsfindwords();
_sdicname = "";
_sdicauthor = "";
_indexword = new anywheresoftware.b4a.objects.collections.List();
_index = new Object();
_activehistory = 0;
_tablehistory = "";
_fakestart = new anywheresoftware.b4a.objects.Timer();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_myzip = new com.AB.ABZipUnzip.ABZipUnzip();
_duplicate_load = 0;
return "";
}
/**
 * Acts only when the chosen item's id, which _createmenu1 set to the row position, differs from
 * the active dictionary's stt. It stores the choice in info_dictionary and rebuilds the menu,
 * which reloads the muniform fields from the row now marked used. It then refreshes the label,
 * refills the list from _indexword and returns from the web view to the list.
 */
public static String  _rightmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
if (mostCurrent._muniform._packagedict!=_item.getId()) { 
_activehistory = 0;
_packagechange(mostCurrent._muniform._packagedict,_item.getId());
_createmenu1();
mostCurrent._lbloption.setText(BA.ObjectToCharSequence(mostCurrent._muniform._packshortname));
_startdic();
if (mostCurrent._webcontent.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Sets the list's divider drawable and height through reflection; the height is passed as a string
 * that the reflection library converts to the named int type.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _lv,int _color,int _lineheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lv.getObject();
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,0);
_r.RunMethod4("setDivider",new Object[]{_d.getObject()},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_lineheight),"java.lang.int");
return "";
}
public static String  _setindex(Object _content) throws Exception{
Object[] _value = null;
// The content must be the Object[] returned by _setitems, with at least two entries.
_value = (Object[])(_content);
// Replaces the two shared maps with the ones from the array, prefix map first.
_prefixlist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value[0]));
_substringlist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value[1]));
return "";
}
/**
 * Builds the n-gram index of _t1. For each lower-cased word, every substring of 1 to 4 characters
 * (_min_limit to _max_limit) that starts at position 0 goes to _prefixlist, and every one that
 * starts later goes to _substringlist, each mapped to a list of the original words. Example: 'abc'
 * gives prefixes 'a', 'ab', 'abc' and substrings 'b', 'bc', 'c'. The returned array holds both
 * maps in the form _setindex expects.
 */
public static Object  _setitems(anywheresoftware.b4a.objects.collections.List _t1) throws Exception{
long _t_start = 0L;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _sub = null;
int _len = 0;
int _j = 0;
String _pref = "";
String _sub1 = "";
anywheresoftware.b4a.objects.collections.List _l = null;
_t_start = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Building index..."),anywheresoftware.b4a.keywords.Common.False);
_sub = new anywheresoftware.b4a.objects.collections.Map();
_sub.Initialize();
_prefixlist.Clear();
_substringlist.Clear();
_l = new anywheresoftware.b4a.objects.collections.List();
{
final int limit17 = _t1.getSize()-1;
for (_i = 0; _i <= limit17; _i++) {
// DoEvents every 100 words (at 0, 100, 200 and so on) keeps the progress dialog responsive during
// long builds.
if (_i%100==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
_pref = BA.ObjectToString(_t1.Get(_i));
_pref = _pref.toLowerCase();
// _sub remembers the substrings already used for this word, so a word is filed only once per key
// even when a substring repeats. Example: 'aa' is filed under prefix 'a' at position 0, and 'a' at
// position 1 is skipped.
_sub.Clear();
_len = _pref.length();
{
final int limit24 = _len;
for (_j = 0; _j <= limit24; _j++) {
{
final int limit25 = _max_limit;
for (int _k = _min_limit; _k <= limit25; _k++) {
// Once a substring would run past the end of the word, longer lengths would too, so the inner loop
// breaks.
if (_j+_k<=_pref.length()) { 
_sub1 = _pref.substring(_j,_j+_k);
if (_sub.ContainsKey(_sub1)==anywheresoftware.b4a.keywords.Common.False) { 
_sub.Put(_sub1,"");
if (_j==0) { 
// _l is one wrapper rebound to the stored list. An absent key leaves it uninitialized, so a new
// list is created and stored under the key before the word is added.
_l.setObject((java.util.List)(_prefixlist.Get(_sub1)));
 }else {
_l.setObject((java.util.List)(_substringlist.Get(_sub1)));
 };
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();
if (_j==0) { 
_prefixlist.Put(_sub1,_l.getObject());
 }else {
_substringlist.Put(_sub1,_l.getObject());
 };
 };
_l.Add(_t1.Get(_i));
 };
 }else {
break;
 };
 }
};
 }
};
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return new Object[]{_prefixlist.getObject(),_substringlist.getObject()};
}
/**
 * Refills the list with every word in _indexword, each tagged with an empty table name.
 */
public static String  _startdic() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
int _i = 0;
String _indexs = "";
anywheresoftware.b4a.objects.collections.Map _tag = null;
_bmpicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bullet_purple.png");
mostCurrent._lvword.Clear();
{
final int limit3 = _indexword.getSize()-1;
for (_i = 0; _i <= limit3; _i++) {
_indexs = BA.ObjectToString(_indexword.Get(_i));
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put(_indexs,"");
mostCurrent._lvword.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_indexs),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bmpicon.getObject()),_tag.getObject());
 }
};
return "";
}
/**
 * Fires once, three seconds after a welcome screen that found tummodic.db, and swaps the welcome
 * views for the reader.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._muniform._copysansan==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.RemoveAllViews();
_layoutreader();
 };
return "";
}
/**
 * Focusing the search box leaves history mode.
 */
public static String  _txtsearch_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
_activehistory = 0;};
return "";
}
/**
 * Swaps the web view back to the list, clears it, and runs a full-text MATCH on IndexSearch with
 * the typed text as a prefix (text plus '*'). The query is limited to the active dictionary's long
 * name, returns the shortest word1 first and stops at 60 rows; each distinct word1 becomes one
 * list entry. Any exception is stored with setLastException instead of propagating, so the list
 * keeps whatever was added before it.
 */
public static String  _txtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
anywheresoftware.b4a.objects.collections.Map _distinctfinds = null;
int _i = 0;
String _words = "";
anywheresoftware.b4a.objects.collections.Map _tag = null;
if (mostCurrent._webcontent.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lvword.Clear();
_bmpicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bullet_purple.png");
_distinctfinds = new anywheresoftware.b4a.objects.collections.Map();
_distinctfinds.Initialize();
try { _sqlcursor.setObject(_sqlstr.ExecQuery2("SELECT word,word1 FROM IndexSearch WHERE word MATCH ? AND dic = ? ORDER BY LENGTH(word1) LIMIT 60",new String[]{_newtext+"*",mostCurrent._muniform._packlongname}));
if (_sqlcursor.getRowCount()>0) { 
{
final int limit8 = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit8; _i++) {
_sqlcursor.setPosition(_i);
_words = _sqlcursor.GetString("word1");
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put(_words,"");
if (_distinctfinds.ContainsKey(_words)==anywheresoftware.b4a.keywords.Common.False) { 
_distinctfinds.Put(_words,"");
mostCurrent._lvword.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_words),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bmpicon.getObject()),_tag.getObject());
 };
 }
};
 };
_sqlcursor.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);		};
return "";
}
/**
 * Handles a link tapped inside the shown content: the last path part of the URL is taken as the
 * word and looked up in the active table, or in the history table while in history mode. A hit
 * loads keywords.html from the dictionary folder; a miss loads a short message.
 */
public static boolean  _webcontent_overrideurl(String _url) throws Exception{
String _words = "";
boolean _found = false;
_words = _getwords(_url);
if (_activehistory==0) { 
_found = _searchwords._searchword(_words,mostCurrent._muniform._packagetable);
 }else {
_found = _searchwords._searchword(_words,_tablehistory);
 };
if (_found==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webcontent.LoadUrl("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._mpathoftummo._pathofdic,"keywords.html"));
 }else {
mostCurrent._webcontent.LoadHtml("<html><body>There is no content for this word</body></html>");
 };
// True tells the web view that the link is handled, so it keeps the page loaded above.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Performs the same lookup and display as _webcontent_overrideurl for a word tapped in the list,
 * but exceptions are stored with setLastException instead of propagating.
 */
public static String  _wordtoday(String _word) throws Exception{
boolean _found = false;
try { _found = false;
if (_activehistory==0) { 
_found = _searchwords._searchword(_word,mostCurrent._muniform._packagetable);
 }else {
_found = _searchwords._searchword(_word,_tablehistory);
 };
if (_found==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webcontent.LoadUrl("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._mpathoftummo._pathofdic,"keywords.html"));
 }else {
mostCurrent._webcontent.LoadHtml("<html><body>There is no content for this word</body></html>");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
return "";
}
}
