// Stand-in for the app runtime's EditTextWrapper: our own replacement, written from its callers.
// Raises <event>_textchanged (old text, new text) after each change.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;

	@Override
	protected EditText createView(Context context) {
		EditText edit = new EditText(context);
		if (ba.subExists(eventName + "_textchanged"))
			edit.addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					raise("_textchanged", old, s.toString());
				}
			});
		return edit;
	}

	public void setInputType(int type) {
		view.setInputType(type);
	}
}
