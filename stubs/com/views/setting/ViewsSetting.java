// Stand-in for the ViewsSetting library: our own replacement, written from its callers.
package com.views.setting;

import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;

public class ViewsSetting {
	/** Draws the edit text's cursor as a bar of that colour. */
	public void setCursorDrawableColor(EditText edit, int color) {
		GradientDrawable cursor = new GradientDrawable();
		cursor.setColor(color);
		cursor.setSize(Common.DipToCurrent(2), (int) edit.getTextSize());
		edit.setTextCursorDrawable(cursor);
	}
}
