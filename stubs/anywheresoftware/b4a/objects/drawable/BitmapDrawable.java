// Stand-in for the app runtime's BitmapDrawable: our own replacement, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class BitmapDrawable {
	private android.graphics.drawable.BitmapDrawable drawable;

	public void Initialize(Bitmap bitmap) {
		drawable = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap);
	}

	public void setGravity(int gravity) {
		drawable.setGravity(gravity);
	}

	public Drawable getObject() {
		return drawable;
	}
}
