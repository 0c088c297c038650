// Stand-in for the app runtime's CanvasWrapper: our own replacement, written from its callers.
// Only its BitmapWrapper is used: a bitmap loaded from a file or an asset.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.openInput(dir, fileName)) {
				bitmap = BitmapFactory.decodeStream(in);
			}
		}

		public boolean IsInitialized() {
			return bitmap != null;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
