/*
 * Drives the settings tab of MainActivity2 through sign-in with LoginActivity and sign-out through
 * a confirmation dialog, checking requests by StubServer's hit counts and messages through
 * ShadowToast. Other tests open the about pages, read the main screen's date label, press keys on
 * tiles and try the exit on a second BACK. They also check that each focused tile's enlarged copy
 * covers that tile alone, both before and after the system recreates the screen. The older
 * MainActivity, whose three pages are embedded activities, gets its own walk. The helpers read a
 * label by id, switch to the settings tab and search the older screen's pager children for a view.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static cn.sylatec.android.aspirin.tv.ui.BrowsingTest.key;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.ui.activity.AboutActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.InfoActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeDiseaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeSettingActivity;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.net.RequestClient;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in and out from the settings page, the about pages, and both main screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndMainTest extends TestSupport {

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
	 * has it.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Focusing the settings tab moves the screen to that page, and idle runs the work the switch
	 * posts; the same activity is returned so the call can wrap start.
	 */
	private static MainActivity2 settingsPage(MainActivity2 main) {
		main.findViewById(R.id.tab_setting).requestFocusFromTouch();
		idle();
		return main;
	}

	/** A view on one of the older main screen's pages, each an embedded activity's window. */
	private static android.view.View onPage(MainActivity main, int page, int id) {
		android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager);
		// Selecting the page and idling attaches that page's window before the search.
		pages.setCurrentItem(page);
		idle();
		// Each page is a separate window inside the pager, so every child is searched and the
		// first one holding the id wins; the result is null when no attached page has it.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).findViewById(id) != null) {
				return pages.getChildAt(i).findViewById(id);
			}
		}
		return null;
	}

	@Test
	public void loginFromTheSettingsPageSyncsAndThenShowsTheUser() {
		// Built through a controller so the test can later pause and resume the screen, which
		// makes it read the login state again.
		ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
		MainActivity2 main = settingsPage(controller.get());
		main.findViewById(R.id.setting_03).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		LoginActivity login = start(LoginActivity.class, intent);
		((EditText) login.findViewById(R.id.login_username)).setText("demo");
		// With the password still empty the click makes no request, so StubServer records no hit
		// on the login path.
		login.findViewById(R.id.login_loginBtn).performClick();
		assertNull(server.hits.get("/sso/login"));
		((EditText) login.findViewById(R.id.login_password)).setText("bad");
		login.findViewById(R.id.login_loginBtn).performClick();
		idle();
		// A rejected password shows the server's message and leaves the login screen open.
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		((EditText) login.findViewById(R.id.login_password)).setText("123456");
		login.findViewById(R.id.login_loginBtn).performClick();
		idle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Success finishes the screen with result code 1122 and starts a drug box sync, which
		// shows up as a hit on /api/drugbox.
		assertTrue(login.isFinishing());
		assertEquals(1122, shadowOf(login).getResultCode());
		assertNotNull(server.hits.get("/api/drugbox"));
		// Pausing and resuming refreshes the settings page, which then shows the user and the sync
		// notice.
		controller.pause().resume();
		assertEquals("demo", text(main, R.id.home_login_user));
		assertEquals("已同步家庭药箱数据", text(main, R.id.home_login_tips));

		login.findViewById(R.id.login_register).performClick();
		InfoActivity register = next(login, InfoActivity.class);
		// The register link opens InfoActivity on the SSO register page, with the from and uuid
		// query parameters.
		assertTrue(register.getIntent().getStringExtra("url").contains("/sso/register?from=aspirin&uuid="));
	}

	@Test
	public void logoutAsksFirstAndThenEndsTheSession() {
		// Signing in through AuthApi before the screen starts makes the settings page open in its
		// logged-in state.
		new AuthApi(MyApplication.context, new RequestClient(MyApplication.context), MyApplication.ssoConfig).login("demo", "123456");
		MainActivity2 main = settingsPage(start(MainActivity2.class, new Intent()));
		assertEquals("demo", text(main, R.id.home_login_user_big));
		main.findViewById(R.id.setting_03).performClick();
		// When logged in, the same tile asks for confirmation first, and the negative button keeps
		// the session.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出登录吗？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(MyApplication.ssoConfig.isLoggedIn());
		main.findViewById(R.id.setting_03).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(MyApplication.ssoConfig.isLoggedIn());
		// The positive button ends the session with exactly one logout request and resets both the
		// small and the large login labels.
		assertEquals(Integer.valueOf(1), server.hits.get("/sso/logout"));
		assertEquals("登录", text(main, R.id.home_login_user));
		assertEquals("登录后可同步家庭药箱", text(main, R.id.home_login_tips_big));
	}

	@Test
	public void aboutTileAboutScreenAndTheOlderSettingsPage() {
		MainActivity2 main = settingsPage(start(MainActivity2.class, new Intent()));
		main.findViewById(R.id.setting_02).performClick();
		InfoActivity about = next(main, InfoActivity.class);
		// The about tile opens the about.html page bundled in the app's assets inside
		// InfoActivity.
		assertEquals("file:///android_asset/about.html", about.getIntent().getStringExtra("url"));

		AboutActivity version = start(AboutActivity.class, new Intent());
		assertEquals("1.0(2026-12-12)", text(version, R.id.about_app_version));
		version.findViewById(R.id.about_exemption_clause).performClick();
		assertTrue(next(version, InfoActivity.class).getIntent().getStringExtra("url").endsWith("exemption-clause.html"));

		// HomeSettingActivity is the older settings page; it reads the same login state and also
		// logs out after the confirmation.
		new AuthApi(MyApplication.context, new RequestClient(MyApplication.context), MyApplication.ssoConfig).login("demo", "123456");
		HomeSettingActivity older = start(HomeSettingActivity.class, new Intent());
		assertEquals("demo", text(older, R.id.home_login_user));
		older.findViewById(R.id.setting_03).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Integer.valueOf(1), server.hits.get("/sso/logout"));
	}

	@Test
	public void mainScreenClockTilesByEnterAndBackTwiceToLeave() {
		MainActivity2 main = start(MainActivity2.class, new Intent());
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1: in March the label reads 3月 followed by the
		// day of the month.
		assertEquals((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日", text(main, R.id.top_date));
		main.findViewById(R.id.home_index_3).requestFocusFromTouch();
		// ENTER on the focused third tile opens the health food categories.
		key(main, KeyEvent.KEYCODE_ENTER);
		next(main, HealthFoodCategoryActivity.class);

		main.findViewById(R.id.tab_home).requestFocusFromTouch();
		// The first BACK on the home tab only warns with a toast; a second one exits the process.
		key(main, KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		SecurityManager before = System.getSecurityManager();
		// A SecurityManager that allows every permission but refuses exit turns System.exit into a
		// SecurityException, so the test JVM keeps running; the finally block puts the previous
		// manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			key(main, KeyEvent.KEYCODE_BACK);
			fail("the second back did not leave");
		} catch (SecurityException e) {
			// The exit status is 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void aFocusedTilesEnlargedCopyStandsOverThatTileAlone() {
		copiesStandOverTheirTiles(start(MainActivity2.class, new Intent()));
	}

	@Test
	public void theMainScreenRecreatedByTheSystemKeepsItsPagesAndTilePlaces() {
		ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
		// recreate destroys the activity and creates it again from its saved state, as the system
		// does on a configuration change, before the same check runs.
		controller.recreate();
		idle();
		copiesStandOverTheirTiles(controller.get());
	}

	/**
	 * For each page of five tiles, this focuses the page's tab and waits a second for the pager to
	 * settle. It then focuses each tile in turn and finds that tile's copy by the tile's resource
	 * name plus "_big". The copy must be visible and must cover the centre of its own tile and of
	 * no other tile on the page.
	 */
	private static void copiesStandOverTheirTiles(MainActivity2 main) {
		int[][] pages = { { R.id.home_index_1, R.id.home_index_2, R.id.home_index_3, R.id.home_index_4, R.id.home_index_5 },
				{ R.id.disease_01, R.id.disease_02, R.id.disease_03, R.id.disease_04, R.id.disease_05 } };
		for (int[] tiles : pages) {
			// Comparing the row with the first row by identity picks the home tab for the first
			// page and the disease tab for the second.
			main.findViewById(tiles == pages[0] ? R.id.tab_home : R.id.tab_disease).requestFocusFromTouch();
			idleFor(1000);
			// the frame that ends the pager's scroll
			main.findViewById(R.id.viewpager).computeScroll();
			for (int tile : tiles) {
				main.findViewById(tile).requestFocusFromTouch();
				// The 100 ms let the focus change that places the copy play out.
				idleFor(100);
				String name = main.getResources().getResourceEntryName(tile);
				Rect copy = new Rect();
				assertTrue(name, main.findViewById(main.getResources().getIdentifier(name + "_big", "id", main.getPackageName()))
						.getGlobalVisibleRect(copy));
				for (int other : tiles) {
					Rect bounds = new Rect();
					main.findViewById(other).getGlobalVisibleRect(bounds);
					assertEquals(name + " over " + main.getResources().getResourceEntryName(other), other == tile,
							copy.contains(bounds.centerX(), bounds.centerY()));
				}
			}
		}
	}

	@Test
	public void olderMainScreenEmbedsItsThreePagesWhoseTilesOpenTheirScreens() {
		MainActivity main = start(MainActivity.class, new Intent());
		// The fourth tile on page 0 opens search, the second disease tile on page 1 opens disease
		// 627, and page 2 shows the logged-out label.
		onPage(main, 0, R.id.home_index_4).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		onPage(main, 1, R.id.disease_02).performClick();
		assertEquals(627, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
		assertEquals("登录", ((TextView) onPage(main, 2, R.id.home_login_user)).getText().toString());

		// The standalone disease page answers keys: ENTER opens the focused tile's disease and
		// BACK finishes the screen.
		HomeDiseaseActivity diseases = start(HomeDiseaseActivity.class, new Intent());
		diseases.findViewById(R.id.disease_02).requestFocusFromTouch();
		key(diseases, KeyEvent.KEYCODE_ENTER);
		assertEquals(627, shadowOf(diseases).getNextStartedActivity().getIntExtra("id", 0));
		key(diseases, KeyEvent.KEYCODE_BACK);
		assertTrue(diseases.isFinishing());
	}

	@Test
	public void closedMainScreensStopTheirClockAndCloseTheirPages() {
		ActivityController<MainActivity> older = Robolectric.buildActivity(MainActivity.class).setup();
		// The embedded page's activity is the context of a view in its window.
		Activity page = (Activity) onPage(older.get(), 0, R.id.home_index_1).getContext();
		ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
		older.pause().stop().destroy();
		main.pause().stop().destroy();
		// Destroying the older screen destroys its embedded page too.
		assertTrue(page.isDestroyed());
		// Each screen's time label is cleared and the clock is given 1.5 s; the text staying empty
		// shows that the closed screens no longer update it.
		for (Activity screen : new Activity[] { older.get(), main.get() }) {
			TextView time = (TextView) screen.findViewById(R.id.top_time);
			time.setText("");
			idleFor(1500);
			assertEquals("", time.getText().toString());
		}
	}
}
