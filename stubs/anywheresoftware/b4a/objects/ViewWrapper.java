// Stand-in for the app runtime's ViewWrapper: our own replacement, written from its callers.
// Base of the view wrappers. Initialize creates the view and wires the events whose subs exist;
// places and sizes are pixels in the parent BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	/** The id of the view created last. */
	public static int lastId;
	protected T view;
	protected BA ba;
	protected String eventName;

	public T getObject() {
		return view;
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view = createView(ba.context);
		view.setId(++lastId);
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> raise("_click"));
		if (ba.subExists(this.eventName + "_touch"))
			view.setOnTouchListener((v, e) -> {
				raise("_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
		if (ba.subExists(this.eventName + "_focuschanged"))
			view.setOnFocusChangeListener((v, hasFocus) -> raise("_focuschanged", hasFocus));
	}

	/** Creates the view; a subclass wires its own events here too. */
	protected abstract T createView(Context context);

	protected Object raise(String event, Object... params) {
		return ba.raiseEvent(this, eventName + event, params);
	}

	private BALayout.LayoutParams layoutParams() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams created = lp == null ? new BALayout.LayoutParams(0, 0, -1, -1) : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
		view.setLayoutParams(created);
		return created;
	}

	public void setLeft(int left) {
		layoutParams().left = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		layoutParams().top = top;
		view.requestLayout();
	}

	public void setWidth(int width) {
		layoutParams().width = width;
		view.requestLayout();
	}

	public void setHeight(int height) {
		layoutParams().height = height;
		view.requestLayout();
	}

	public int getLeft() {
		return layoutParams().left;
	}

	public int getTop() {
		return layoutParams().top;
	}

	/** The width set, or the measured one while it fills its parent. */
	public int getWidth() {
		int width = layoutParams().width;
		return width >= 0 ? width : view.getWidth();
	}

	public int getHeight() {
		int height = layoutParams().height;
		return height >= 0 ? height : view.getHeight();
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void BringToFront() {
		view.bringToFront();
	}
}
