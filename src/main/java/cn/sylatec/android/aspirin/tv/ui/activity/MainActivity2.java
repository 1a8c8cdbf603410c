/*
 * Hosts a fragment-based home screen. A ViewPager backed by HomePagerAdapter sits under three tab
 * buttons, and a ticker posted on the handler updates wifi state, date and time. onCreate empties
 * the "pageCache" shared preferences before building the views. initViews measures the logo before
 * the adapter is created, because the adapter receives that width. dispatchKeyEvent takes over
 * Back and Enter and treats pager indices 0, 1 and 2 as the home, disease and settings pages.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.callback.SyncListener;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxSyncManager;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeDiseaseFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.SettingFragment;
import cn.sylatec.android.aspirin.tv.ui.adapter.HomePagerAdapter;
import cn.sylatec.android.dialog.ViewUtils;
import cn.sylatec.sso.util.AppUtil;

@SuppressLint("NewApi")
public class MainActivity2 extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		// Each creation of this screen clears the cache, so nothing stored under pageCache carries
		// over into a new screen.
		cachePrefs = context.getSharedPreferences("pageCache", MODE_PRIVATE);
		clearPrefs();

		initViews();
		MyApplication.mainActivity2 = this;
	}

	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(timeTicker);
		super.onDestroy();
	}

	SharedPreferences cachePrefs;

	final void clearPrefs() {
		SharedPreferences.Editor editor = cachePrefs.edit();
		editor.clear();
		// commit writes synchronously, so the prefs are already empty when initViews runs.
		editor.commit();
	}

	private int logoWidth;
	Handler handler = new Handler();
	private int tabX; // 第一个tab的起始x坐标
	private int tabBottom; // 第一个tab的底部y坐标

	private View.OnFocusChangeListener focusListener = new MainActivity2TabFocusListener(
			this);

	@SuppressLint("NewApi")
	void highlightTab(TextView tab) {
		tab.setAlpha(1.0f);
		TextPaint tp = tab.getPaint();
		tp.setFakeBoldText(true);
	}

	Runnable timeTicker = new MainActivity2ClockUpdater(this);

	ViewPager viewPager;
	private HomePagerAdapter pagerAdapter;
	ImageView wifiStateView;
	TextView dateView;
	TextView timeView;
	Button tabHome;
	Button tabDisease;
	Button tabSetting;

	private void initViews() {
		ImageView logo = (ImageView) findViewById(R.id.top_logo);
		// Measured before initViewPager, because HomePagerAdapter is built with this width.
		logoWidth = ViewUtils.getViewWidth(logo);

		initTabs();
		initViewPager();
		wifiStateView = (ImageView) findViewById(R.id.top_wifi_state);
		dateView = (TextView) findViewById(R.id.top_date);
		timeView = (TextView) findViewById(R.id.top_time);
		handler.post(timeTicker);

		if (MyApplication.ssoConfig.isLoggedIn()) {
			DrugBoxSyncManager.getInstance(context).startSync((SyncListener) null);
		}
	}

	@SuppressLint("NewApi")
	private void initTabs() {
		tabHome = (Button) findViewById(R.id.tab_home);
		tabDisease = (Button) findViewById(R.id.tab_disease);
		tabSetting = (Button) findViewById(R.id.tab_setting);
		tabHome.setAlpha(1.0f);
		tabHome.setFocusable(true);
		tabHome.setFocusableInTouchMode(true);
		// Focus is requested before the focus listeners are attached below, so this first focus
		// does not run MainActivity2TabFocusListener; the bold text is set by hand at the end
		// instead.
		tabHome.requestFocus();

		tabHome.setNextFocusDownId(R.id.home_index_1);
		tabHome.setNextFocusRightId(R.id.tab_disease);
		tabDisease.setNextFocusLeftId(R.id.tab_home);
		tabDisease.setNextFocusRightId(R.id.tab_setting);
		// Down from each tab leads to its page's first control: home_index_1, disease_01 and
		// setting_02.
		tabDisease.setNextFocusDownId(R.id.disease_01);

		tabSetting.setNextFocusLeftId(R.id.tab_disease);
		tabSetting.setNextFocusDownId(R.id.setting_02);

		tabHome.setOnFocusChangeListener(focusListener);
		tabDisease.setOnFocusChangeListener(focusListener);
		tabSetting.setOnFocusChangeListener(focusListener);

		TextPaint tp = tabHome.getPaint();
		tp.setFakeBoldText(true);

		// An UNSPECIFIED measure gives the tab's natural height with no parent limit; tabBottom
		// adds that height to the tab's top y in the window.
		int location[] = new int[2];
		tabHome.getLocationInWindow(location);
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		tabHome.measure(w, h);
		tabX = location[0];
		tabBottom = location[1] + tabHome.getMeasuredHeight();
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),
				logoWidth);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainActivity2PageChangeListener(
				this));
	}

	@SuppressLint("NewApi")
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

	private void focusHomeTab() {
		tabHome.setFocusable(true);
		tabHome.requestFocus();
	}

	/**
	 * Time of the last Back press that showed the exit toast. Zero means none yet, so the first
	 * press always shows the toast.
	 */
	private long lastBackTime = 0;

	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		int keyCode = event.getKeyCode();
		int action = event.getAction();
		// Back on the home tab shows the toast when more than 2000 ms have passed since the last
		// toast, and restarts that window. Otherwise it exits. Example: presses at 10000 and 11500
		// ms exit, while presses at 10000 and 12500 ms toast twice.
		if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
			if (tabHome.isFocused()) {
				if ((System.currentTimeMillis() - lastBackTime) > 2000) {
					AppUtil.showToast(context,
							getString(R.string.click_again_to_exit));
					lastBackTime = System.currentTimeMillis();
				} else {
					System.exit(0);
					activity.finish();
				}
			} else {
				// Away from the home tab, Back first moves focus to the current page's tab, and to
				// the home tab if that tab already has focus. Page 0 goes straight to home, so
				// repeated presses reach home and then the exit check.
				if (viewPager.getCurrentItem() == 0) {
					if (!tabHome.isFocused()) {
						// focus home tab if it is not
						focusHomeTab();
					}
				} else if (viewPager.getCurrentItem() == 1) {
					if (!tabDisease.isFocused()) {
						tabDisease.setFocusable(true);
						tabDisease.requestFocus();
					} else {
						focusHomeTab();
					}
				} else if (viewPager.getCurrentItem() == 2) {
					if (!tabSetting.isFocused()) {
						tabSetting.setFocusable(true);
						tabSetting.requestFocus();
					} else {
						focusHomeTab();
					}
				}

			}
			// Back key-down is always consumed here and never reaches the default handling.
			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_ENTER
				&& action == KeyEvent.ACTION_DOWN) {
			// Enter restores full opacity on the current page's tab and sends message 1500 to that
			// page's static handler. Which page gets it depends only on the pager index.
			if (viewPager.getCurrentItem() == 0) {
				tabHome.setAlpha(1.0f);
				HomeFragment.handler.sendEmptyMessage(1500);
			} else if (viewPager.getCurrentItem() == 1) {
				tabDisease.setAlpha(1.0f);
				HomeDiseaseFragment.handler.sendEmptyMessage(1500);
			} else if (viewPager.getCurrentItem() == 2) {
				tabSetting.setAlpha(1.0f);
				SettingFragment.handler.sendEmptyMessage(1500);
			}
			ret = true;
		} else {
			// Other keys, and the key-up events of Back and Enter, get the default dispatch.
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

}
