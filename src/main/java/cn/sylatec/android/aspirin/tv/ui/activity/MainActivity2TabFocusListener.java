/*
 * Makes D-pad focus on a tab switch pages. When the home, disease or setting tab gains focus, the
 * listener dims all tabs, highlights the focused one, moves the ViewPager to page 0, 1 or 2 and
 * then calls activity.clearPrefs. Losing focus does nothing.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class MainActivity2TabFocusListener implements View.OnFocusChangeListener {

	final MainActivity2 activity;

	MainActivity2TabFocusListener(MainActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.tab_home:
			if (hasFocus) {
				activity.dimTabs();
				activity.highlightTab(activity.tabHome);
				activity.viewPager.setCurrentItem(0);
				activity.clearPrefs();
			}
			break;
		case R.id.tab_disease:
			if (hasFocus) {
				activity.dimTabs();
				activity.highlightTab(activity.tabDisease);
				activity.viewPager.setCurrentItem(1);
				activity.clearPrefs();
			}
			break;
		case R.id.tab_setting:
			if (hasFocus) {
				activity.dimTabs();
				activity.highlightTab(activity.tabSetting);
				activity.viewPager.setCurrentItem(2);
				activity.clearPrefs();
			}
			break;
		}
	}
}
