// Stand-in for the app runtime's layout loader: our own replacement, written from its callers.
// A layout file (assets/<name>.bal) is our own plain JSON: an array of views in creation order,
// each {"name", "type", "parent", "left", "top", "width", "height"} in dip, and only where needed
// "text", "textSize", "textColor", "color" (#AARRGGBB), "image" (an asset) and "visible".
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	/** The activity's size in pixels while a layout loads. */
	private static int screenWidth, screenHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales places and sizes by 1 + rate * ((screen width + height) / (320 + 480 dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((screenWidth + screenHeight) / (800.0 * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}

	/**
	 * Creates the views of the layout in parent, binds each to the module's field _<name>, then
	 * runs the layout's designer script when there is one.
	 */
	public static void loadLayout(String fileName, BA ba, ViewGroup parent) throws Exception {
		String name = fileName.toLowerCase(BA.cul).endsWith(".bal") ? fileName.substring(0, fileName.length() - 4) : fileName;
		JSONArray json = new JSONArray(File.ReadString(File.getDirAssets(), name + ".bal"));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object module = ba.instance != null ? ba.instance : ba.activity;
		for (int i = 0; i < json.length(); i++) {
			JSONObject o = json.getJSONObject(i);
			String viewName = o.getString("name");
			ViewWrapper<?> w = create(o.getString("type"));
			w.Initialize(ba, viewName);
			View v = w.getObject();
			if (o.has("text"))
				((TextView) v).setText(o.getString("text"));
			if (o.has("textSize"))
				((TextView) v).setTextSize((float) o.getDouble("textSize"));
			if (o.has("textColor"))
				((TextView) v).setTextColor(Color.parseColor(o.getString("textColor")));
			if (o.has("color"))
				v.setBackgroundColor(Color.parseColor(o.getString("color")));
			if (o.has("image"))
				((ImageView) v).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), o.getString("image")).getObject());
			v.setVisibility(o.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
			String parentName = o.optString("parent", "").toLowerCase(BA.cul);
			ViewGroup p = parentName.isEmpty() ? parent : (ViewGroup) views.get(parentName).vw.getObject();
			p.addView(v, new BALayout.LayoutParams(dip(o, "left"), dip(o, "top"), dip(o, "width"), dip(o, "height")));
			views.put(viewName.toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
			Field field = module == null ? null : field(module.getClass(), "_" + viewName.toLowerCase(BA.cul));
			if (field != null && field.getType().isInstance(w))
				field.set(module, w);
		}
		screenWidth = Common.PerXToCurrent(100, ba);
		screenHeight = Common.PerYToCurrent(100, ba);
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
				lp != null && lp.width >= 0 ? lp.width : parent.getWidth(), lp != null && lp.height >= 0 ? lp.height : parent.getHeight(), Common.Density);
	}

	private static Field field(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static int dip(JSONObject o, String key) throws Exception {
		return (int) (o.getDouble(key) * Common.Density);
	}

	private static ViewWrapper<?> create(String type) {
		switch (type) {
		case "Panel":
			return new PanelWrapper();
		case "Label":
			return new LabelWrapper();
		case "Button":
			return new ButtonWrapper();
		case "ImageView":
			return new ImageViewWrapper();
		case "EditText":
			return new EditTextWrapper();
		case "WebView":
			return new WebViewWrapper();
		default:
			throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}
}
