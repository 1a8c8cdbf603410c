package cn.sylatec.android.aspirin.tv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as README gives it: the stand-in server, the launcher activity, the screen it
 * opens and that screen's three pages. Each screen is saved as a PNG under target/screens and its
 * texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends TestSupport {

	@Test
	public void launch() throws Exception {
		// launchApp leaves the splash at shown.get(0) and returns the screen the splash opened.
		Activity main = launchApp();
		save(shown.get(0), "1-startup");
		save(main, "2-main-home");
		// Focusing a tab switches the pager; one second lets its scroll finish before the capture.
		main.findViewById(R.id.tab_disease).requestFocusFromTouch();
		idleFor(1000);
		save(main, "3-main-disease");
		main.findViewById(R.id.tab_setting).requestFocusFromTouch();
		idleFor(1000);
		save(main, "4-main-setting");
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; createBitmap throws if the width or height is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// the first frame lets running scrolls (the pager's) reach their end, the second shows it
		root.draw(new Canvas(bitmap));
		root.draw(new Canvas(bitmap));
		// The path is relative to the directory the tests run in.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")\n" + texts(root));
	}
}
