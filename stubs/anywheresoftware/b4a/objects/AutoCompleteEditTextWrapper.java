// Stand-in for the app runtime's AutoCompleteEditTextWrapper: our own replacement, written from its callers.
// An edit text that suggests the items set.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
	@Override
	protected AutoCompleteTextView createView(Context context) {
		return new AutoCompleteTextView(context);
	}

	public void SetItems(BA ba, List items) {
		view.setAdapter(new ArrayAdapter<Object>(ba.context, android.R.layout.simple_dropdown_item_1line, new ArrayList<Object>(items.getObject())));
	}
}
