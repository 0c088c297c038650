// Stand-in for the app runtime's ImageViewWrapper: our own replacement, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewWrapper extends ConcreteViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context context) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		return image;
	}
}
