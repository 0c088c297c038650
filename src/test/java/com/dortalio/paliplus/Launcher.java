/*
 * Starts the launcher activity the way a phone would, lets four seconds of main-looper clock pass,
 * and draws the whole window into a PNG file. Only the launch intent decides which activity
 * starts.
 */
package com.dortalio.paliplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: Robolectric is the host. Starts the launcher activity of the manifest with
 * external storage mounted, as a phone has it, lets a few seconds of clock run, and saves the screen
 * to target/screen.png. Run it with mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The class comes from the launch intent's component, so any activity that the manifest
		// marks as the launcher works here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// The main looper is paused under Robolectric, so posted and delayed work, such as layout
		// polling and timers, runs only when its clock is advanced like this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		View screen = activity.getWindow().getDecorView();
		// Sized to the decor view after layout, with 4 bytes per pixel.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only because of the native graphics mode set on the class.
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, which is the project folder under mvn
		// test.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
