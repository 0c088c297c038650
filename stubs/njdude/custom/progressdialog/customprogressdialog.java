// Stand-in for the custom progress dialog library: our own replacement, written from its callers.
// A panel with a spinner and a text, shown in the middle of the activity.
package njdude.custom.progressdialog;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
	private BA ba;
	private ActivityWrapper activity;
	private int width, height, backColor, spinnerColor;
	private BALayout panel;

	/** A height of -1 takes 80 dip; the other settings are not used by this stand-in. */
	public String _initialize(BA ba, ActivityWrapper activity, int width, int height, int cornerRadius, String title, String fontName,
			int backColor, int spinnerColor, String style, boolean cancelable) {
		this.ba = ba;
		this.activity = activity;
		this.width = width;
		this.height = height > 0 ? height : Common.DipToCurrent(80);
		this.backColor = backColor;
		this.spinnerColor = spinnerColor;
		return "";
	}

	public String _show(String text, int textColor) {
		_hide();
		panel = new BALayout(ba.context);
		panel.setBackgroundColor(backColor);
		int spinnerSize = Common.DipToCurrent(40), margin = Common.DipToCurrent(10);
		ProgressBar spinner = new ProgressBar(ba.context);
		spinner.setIndeterminateTintList(ColorStateList.valueOf(spinnerColor));
		panel.addView(spinner, new BALayout.LayoutParams(margin, (height - spinnerSize) / 2, spinnerSize, spinnerSize));
		TextView label = new TextView(ba.context);
		label.setText(text);
		label.setTextColor(textColor);
		label.setGravity(Gravity.CENTER_VERTICAL);
		panel.addView(label, new BALayout.LayoutParams(spinnerSize + 2 * margin, 0, -1, height));
		activity.AddView(panel, (Common.PerXToCurrent(100, ba) - width) / 2, (Common.PerYToCurrent(100, ba) - height) / 2, width, height);
		return "";
	}

	public String _hide() {
		if (panel != null)
			activity.getObject().removeView(panel);
		panel = null;
		return "";
	}
}
