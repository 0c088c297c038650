// Stand-in for the app runtime's keywords (Common): our own replacement, written from its callers.
// Every member is static, as the modules reach them through a field that is never assigned.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Set from the display by BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();
	private static ProgressDialog progressDialog;

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** percent % of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return (int) (percent / 100 * (ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : dm.widthPixels));
	}

	/** percent % of the activity's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return (int) (percent / 100 * (ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : dm.heightPixels));
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	private static Method sub(Object module, String sub) {
		Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m;
		}
		return null;
	}

	/** Whether the module (a class instance, or an activity's class) has that sub. */
	public static boolean SubExists(BA ba, Object module, String sub) {
		return sub(module, sub) != null;
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
		return sub(module, sub).invoke(module instanceof Class ? null : module, argument);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	/** Runs the messages waiting on the main looper, then returns. */
	public static void DoEvents() {
		Msgbox.processPending();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** A modal box: returns the DialogResponse of the button pressed once it is closed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.showModal(builder.create());
		return result[0];
	}

	/** Finishes the activity in front and ends the process. */
	public static void ExitApplication() {
		BA ba = BA.resumedActivityBA == null ? null : BA.resumedActivityBA.get();
		if (ba != null)
			ba.activity.finish();
		Process.killProcess(Process.myPid());
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only a class is taken here: an Intent or an activity's name as text throws
		// ClassCastException, unlike the runtime's StartActivity, which accepts those too.
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}
}
