/*
 * Repeats the launch path of LockScreenTest.startLockScreen but keeps both activities, lets posted
 * work run for a while, then draws each window into a bitmap; it asserts nothing.
 */
package com.melbetor.lockstyle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start example, run with `mvn -B test -Dtest=StartApp`: the host's part as Android plays it. It
 * opens the settings screen, runs the service it started, turns the screen off, opens the lock
 * screen that this started, and saves a PNG of each screen under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		Activity settings = Robolectric.setupActivity(Zypingbao.class);
		// create is needed because Robolectric only records startService; without it no receiver
		// hears screen-off and no lock screen is launched.
		Robolectric.buildService(ZyScreenService.class, shadowOf(app).getNextStartedService()).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Activity lockScreen = Robolectric
				.buildActivity(ZyScreenSaver.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// 700 ms lets delayed posts, such as the slide text's sweep steps, run before the capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

		save(settings, "settings-screen.png");
		save(lockScreen, "lock-screen.png");
	}

	private static void save(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the decor view must already have been
		// laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// A path relative to the working directory; FileOutputStream fails if target does not
		// exist.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file.getAbsolutePath());
	}
}
