package cn.sylatec.android.aspirin.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxSyncManager;
import cn.sylatec.android.data.cache.CacheManager;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.data.store.SearchHistoryStore;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Base of the Robolectric tests: a fresh stand-in server and fresh app singletons for each test,
 * and background tasks that run as soon as they are started.
 */
public abstract class TestSupport {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// Each of these keeps its singleton in a static field named "instance". Clearing it stops
		// state carrying over into the next test. A renamed field makes getDeclaredField throw
		// NoSuchFieldException.
		for (Class<?> c : new Class<?>[] { DrugBoxSyncManager.class, DrugBoxStore.class, DrugItemManager.class,
				SearchHistoryStore.class, CacheManager.class }) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// A task's background part now runs inside execute on the calling thread. Its results are
		// still posted to the main looper, which is why tests call idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the device is on Wi-Fi, named as a real one names it
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wifi);
		// Every test starts the server on the same fixed port, so stopServer must free it before
		// the next test starts.
		server = StubServer.start(StubServer.PORT);

	}

	@After
	public void stopServer() {
		StubServer.stop();
	}

	/** Lets the main looper's clock run on, so that animations and delayed posts finish. */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Runs what the main looper has queued: task results, posted runnables. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start, resume and visible; idle() then runs posted work and task
		// results.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** The activity the given one started last, created and shown. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each start can be checked only
		// once.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return start(type, intent);
	}

	/**
	 * Starts the app as the launcher does, waits out the splash and returns the screen it opens.
	 */
	protected static Activity launchApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		// shown is static, so it is cleared on each launch rather than per test.
		shown.clear();
		shown.add(splash);
		Intent next = null;
		// Waits up to 100 rounds of 50 ms, about 5 s of real time. The main looper is drained each
		// round, so the splash gets both wall-clock time and looper turns.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		if (next == null) {
			throw new AssertionError("the splash opened nothing");
		}
		Activity main = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		shown.add(main);
		return main;
	}

	/** Screens in the order the last launchApp showed them. */
	protected static final java.util.List<Activity> shown = new java.util.ArrayList<Activity>();

	/** All texts shown on screen under the view, in order, one per line; [labels] of images. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// Views that are hidden or entirely off screen are skipped together with all their
		// children.
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
			return;
		}
		// A TextView with empty text falls through to its content description.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null) {
			out.append('[').append(view.getContentDescription()).append("]\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
