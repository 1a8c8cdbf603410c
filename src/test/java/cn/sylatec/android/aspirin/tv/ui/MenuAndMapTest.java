/*
 * Drives the MENU dialog, the screens it opens and the hospital map under Robolectric, then checks
 * what each screen shows, which toasts appear, which files are written or deleted and which
 * intents are started. Each test starts an activity and acts on it as a user would, with key
 * events, clicks and touches. It lets pending work run through idle() or waitFor, then reads the
 * latest dialog, toast or started intent from the Robolectric shadows. The menu helper drives the
 * first three tests, and waitFor is also imported by SearchAndDrugTest.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static cn.sylatec.android.aspirin.tv.ui.BrowsingTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;
import cn.sylatec.android.aspirin.tv.ui.activity.PrefsActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.hospital.HospitalMapActivity;
import cn.sylatec.android.data.store.SearchHistoryStore;
import cn.sylatec.common.recommend.RecommendListActivity;
import cn.sylatec.sso.util.AppUtil;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The MENU key's dialog and what it opens, and the hospitals near the device. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndMapTest extends TestSupport {

	/**
	 * The application context gives the tests below the package manager, the location service and
	 * the search history store.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** Presses MENU as the device does, through the window, and returns the dialog it shows. */
	private static Dialog menu(Activity activity) {
		// Sending ACTION_DOWN then ACTION_UP to the decor view routes MENU through the window's
		// own key handling instead of calling an activity method. getLatestDialog returns whatever
		// dialog was shown last, so if MENU opened none the caller gets an earlier dialog or null.
		View decor = activity.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Polls done up to 100 times, with a 20 ms sleep and an idle() between tries, which is about
	 * two seconds in all. It returns without throwing if the condition never holds, so the
	 * assertion after the call is what reports a timeout. For example, a check that first passes
	 * on the third try sleeps twice, for 40 ms.
	 */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/**
	 * Follows MENU to the recommended-apps list and waits for the first row's icon to become
	 * visible, then expects that row's image in the cache directory. It then confirms the row's
	 * download and checks the saved package size and the install intent.
	 */
	@Test
	public void menuOpensRecommendedAppsWhoseRowDownloadsAndInstalls() throws Exception {
		SearchActivity screen = start(SearchActivity.class, new Intent());
		Dialog dialog = menu(screen);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_menu_recommend).performClick();
		// Picking a menu entry closes the menu dialog before the next activity is checked.
		assertFalse(dialog.isShowing());
		RecommendListActivity apps = next(screen, RecommendListActivity.class);
		final ListView list = (ListView) apps.findViewById(R.id.recommend_list_listview);
		assertTrue(texts(list).startsWith("阿司匹林手机版\n随时随地查药品说明书\n用药助手\n"));
		final View icon = list.getChildAt(0).findViewById(R.id.recommend_list_item_imageview);
		waitFor(() -> icon.getVisibility() == View.VISIBLE);
		assertTrue(new File(AppUtil.getCacheDirectory() + "app1.png").length() > 1);

		click(list, 0);
		// A row click first asks for confirmation, and the download is started from this dialog's
		// positive button.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
		File apk = new File(AppUtil.getAppDirectory(), "阿司匹林手机版.apk");
		assertEquals(3000, apk.length());
		// The ACTION_VIEW intent carries the Android package MIME type, so the system package
		// installer handles the downloaded file.
		Intent install = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	/**
	 * Under product type 5, the first row's download fails. The test expects the network-error
	 * toast, the latest dialog closed, no file written and no install intent.
	 */
	@Test
	public void aDownloadThatFailsSaysSoAndAListWithoutServerIsEmpty() {
		RecommendListActivity apps = start(RecommendListActivity.class, new Intent().putExtra("productType", 5));
		ListView list = (ListView) apps.findViewById(R.id.recommend_list_listview);
		click(list, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(new File(AppUtil.getAppDirectory(), "missing.apk").exists());
		assertNull(shadowOf(apps).getNextStartedActivity());

		// With the server stopped the recommend request cannot succeed, and the new list's adapter
		// is expected to hold zero rows.
		StubServer.stop();
		apps = start(RecommendListActivity.class, new Intent().putExtra("productType", 2));
		assertEquals(0, ((ListView) apps.findViewById(R.id.recommend_list_listview)).getAdapter().getCount());
	}

	/**
	 * With the installed version left as the test environment sets it, the update check is
	 * expected to answer with the no-update toast.
	 */
	@Test
	public void menuUpdateCheckAnswersThatThereIsNoUpdate() {
		MainActivity2 main = start(MainActivity2.class, new Intent());
		menu(main).findViewById(R.id.dialog_menu_update).performClick();
		idle();
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuUpdateCheckOffersTheNewerReleaseToAnOlderInstall() {
		// The versionCode is set on the shadow package info before the activity starts, so the
		// update check compares against it. The test expects the release to be offered with its
		// title and description, and the dialog to close after the positive button.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 20260101;
		MainActivity2 main = start(MainActivity2.class, new Intent());
		menu(main).findViewById(R.id.dialog_menu_update).performClick();
		idle();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		assertEquals("发现新版本 1.0", shadowOf(offer).getTitle());
		assertEquals("药品搜索、药品说明书、疾病与保健食品、家庭药箱、附近医院。", shadowOf(offer).getMessage());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(offer.isShowing());
	}

	/**
	 * Saves one search history entry and creates a cache image first, so that clearing has both a
	 * record and a file to remove. Row 0 of the preferences list is expected to ask before it
	 * clears.
	 */
	@Test
	public void menuSettingsClearsTheCachesAfterAsking() throws Exception {
		NamedItem search = new NamedItem();
		search.name = "阿司匹林";
		SearchHistoryStore.getInstance(context).save(search.name, search);
		File image = new File(AppUtil.getCacheDirectory(), "app1.png");
		// The cache directory may not exist yet in a fresh test environment, and createNewFile
		// throws an IOException when the parent directory is missing.
		image.getParentFile().mkdirs();
		image.createNewFile();
		SearchActivity screen = start(SearchActivity.class, new Intent());
		menu(screen).findViewById(R.id.dialog_menu_setting).performClick();
		PrefsActivity prefs = next(screen, PrefsActivity.class);
		click((ListView) prefs.findViewById(android.R.id.list), 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要清除缓存吗？", shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());
		assertTrue(SearchHistoryStore.getInstance(context).getAll().isEmpty());
		assertFalse(image.exists());
	}

	/**
	 * Grants fine location and feeds a network fix before MainActivity2 starts, so a location is
	 * already there when the map screen opens. The list must begin with the first hospital and
	 * leave out pharmacy entries and one other hospital.
	 */
	@Test
	public void hospitalsNearbyOnTheMapAndInTheList() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(39.9087);
		here.setLongitude(116.4075);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		MainActivity2 main = start(MainActivity2.class, new Intent());
		main.findViewById(R.id.home_index_5).performClick();
		HospitalMapActivity map = next(main, HospitalMapActivity.class);
		String listed = texts(map.findViewById(R.id.hospital_map_listview));
		assertTrue(listed, listed.startsWith("北京医院\n东城区大华路1号  "));
		assertFalse(listed.contains("药店") || listed.contains("北京大学第三医院"));

		MapView mapView = (MapView) map.findViewById(R.id.hospital_map_mapview);
		// GeoPoint takes micro-degrees, so these values are 39.9045 and 116.4112 degrees, a point
		// near the simulated fix. toPixels turns that point into the screen position where the
		// test expects the marker whose popup it then checks.
		Point marker = mapView.toPixels(new GeoPoint(39904500, 116411200));
		long t = SystemClock.uptimeMillis();
		// A single ACTION_UP five pixels above the point falls inside a marker bounded by
		// boundCenterBottom, because such a marker extends upward from its point. When the map
		// passes the tap to onTap(GeoPoint, MapView), that bounds test matches the marker and
		// hands its index to onTap(int).
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, marker.x, marker.y - 5, 0));
		idle();
		// The popup's root sits two levels above its name view, and its text is expected to hold
		// only the name and address lines.
		View pop = (View) map.findViewById(R.id.overlay_pop_nameView).getParent().getParent();
		assertEquals("北京医院\n东城区大华路1号\n", texts(pop));
		// Tapping the phone field starts a dial intent whose data is the hospital's tel: URI.
		map.findViewById(R.id.overlay_pop_phoneView).performClick();
		Intent dial = shadowOf(map).getNextStartedActivity();
		assertEquals("tel:010-85132266", dial.getDataString());
		// The action bar's back button finishes the map activity.
		map.findViewById(R.id.actionbar_green_backBtn).performClick();
		assertTrue(map.isFinishing());
	}
}
