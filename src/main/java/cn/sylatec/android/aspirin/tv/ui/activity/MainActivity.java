/*
 * Hosts the home screen. Three pages run as embedded activities under a LocalActivityManager and
 * are shown in a ViewPager, with three tab buttons above them and a top bar showing wifi state,
 * date and time refreshed by a self-rescheduling ticker. Tab focus switches the page through
 * MainTabFocusListener, and page changes go to MainPageChangeListener. onCreate must create the
 * manager before initViews, because building the pager starts the embedded activities through it.
 * Resuming, or getting a result from another screen, refreshes the settings page's login info.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.callback.SyncListener;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxSyncManager;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeDiseaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	/**
	 * The manager is created in onCreate with the saved state, so the embedded page activities
	 * follow this activity's lifecycle until dispatchDestroy.
	 */
	private LocalActivityManager activityManager = null;
	/**
	 * Read from the "isLoginBack" intent extra. When it is true, the pager opens on the settings
	 * page (index 2) instead of home (index 0).
	 */
	private boolean loginBack;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);

		initViews();
		MyApplication.mainActivity = this;
	}

	protected void onResume() {
		super.onResume();
		HomeSettingActivity.showLoggedInInfo();
	}

	/**
	 * Stops the clock loop and destroys the embedded pages with this screen.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(timeTicker);
		activityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	private View.OnFocusChangeListener focusListener = new MainTabFocusListener(
			this);

	/**
	 * Starts the activity under the local manager with id as its key and returns the root view of
	 * its window, which becomes one pager page.
	 */
	private View startTabActivity(String id, Intent intent) {

		return activityManager.startActivity(id, intent).getDecorView();
	}

	Handler handler = new Handler();
	Runnable timeTicker = new ClockUpdater(this);

	ImageView wifiStateView;
	TextView dateView;
	TextView timeView;
	/**
	 * Full opacity and fake bold mark the selected tab. dimTabs undoes both on all three tabs, so
	 * callers dim first and then highlight.
	 */
	void highlightTab(TextView tab) {
		tab.setAlpha(1.0f);
		TextPaint tp = tab.getPaint();
		tp.setFakeBoldText(true);
	}

	private void initViews() {
		loginBack = getIntent().getBooleanExtra("isLoginBack", false);
		initTabs();
		initViewPager();
		wifiStateView = (ImageView) findViewById(R.id.top_wifi_state);
		dateView = (TextView) findViewById(R.id.top_date);
		timeView = (TextView) findViewById(R.id.top_time);
		// Starts the clock loop at once; the ticker reschedules itself on this handler until
		// onDestroy.
		handler.post(timeTicker);

		// A logged-in user gets a drug box sync at startup, with no listener for its outcome.
		if (MyApplication.ssoConfig.isLoggedIn()) {
			DrugBoxSyncManager.getInstance(context).startSync((SyncListener) null);
		}
	}

	Button tabHome;
	Button tabDisease;
	Button tabSetting;

	private void initTabs() {
		tabHome = (Button) findViewById(R.id.tab_home);
		tabDisease = (Button) findViewById(R.id.tab_disease);
		tabSetting = (Button) findViewById(R.id.tab_setting);
		tabHome.setAlpha(1.0f);

		// Sets explicit D-pad links: left and right move through the tabs in order, and down from
		// home goes to home_index_1.
		tabHome.setNextFocusDownId(R.id.home_index_1);
		tabHome.setNextFocusRightId(R.id.tab_disease);
		tabDisease.setNextFocusLeftId(R.id.tab_home);
		tabDisease.setNextFocusRightId(R.id.tab_setting);
		tabSetting.setNextFocusLeftId(R.id.tab_disease);

		tabHome.setOnFocusChangeListener(focusListener);
		tabDisease.setOnFocusChangeListener(focusListener);
		tabSetting.setOnFocusChangeListener(focusListener);

		TextPaint tp = tabHome.getPaint();
		tp.setFakeBoldText(true);
	}

	ViewPager viewPager;

	private void initViewPager() {	
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		List<View> views = new ArrayList<View>();
		// The order added fixes the pager indices used elsewhere: 0 home, 1 disease, 2 settings.
		views.add(startTabActivity("home", new Intent(context, HomeActivity.class)));
		views.add(startTabActivity("disease", new Intent(context, HomeDiseaseActivity.class)));
		views.add(startTabActivity("setting", new Intent(context, HomeSettingActivity.class)));

		viewPager.setAdapter(new MainPagerAdapter(this, views));
		if (loginBack) {
			viewPager.setCurrentItem(2);
		} else {
			viewPager.setCurrentItem(0);
		}
		// The listener is attached after setCurrentItem, so the initial page choice is not
		// reported to it.
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	private View.OnClickListener clickListener = new MainActivityClickListener(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returning screen refreshes the settings page's login details; the request and result
		// codes are not checked.
		HomeSettingActivity.showLoggedInInfo();
	}

	final void dimTabs() {
		tabHome.setAlpha(0.5f);
		tabDisease.setAlpha(0.5f);
		tabSetting.setAlpha(0.5f);
		TextPaint tph = tabHome.getPaint();
		TextPaint tpd = tabDisease.getPaint();
		TextPaint tps = tabSetting.getPaint();
		tph.setFakeBoldText(false);
		tpd.setFakeBoldText(false);
		tps.setFakeBoldText(false);
	}

}
