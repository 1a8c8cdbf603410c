/*
 * Keeps MainActivity's tabs and pager in step with D-pad focus. When a tab gains focus, it shows a
 * toast naming the tab, dims all tabs, highlights the focused one and moves the pager to its page:
 * 0, 1 or 2. Losing focus changes nothing, so the last focused tab stays highlighted.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.util.AppUtil;

class MainTabFocusListener implements View.OnFocusChangeListener {
	final MainActivity mainActivity;

	MainTabFocusListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.tab_home:
			if (hasFocus) {
				AppUtil.showToast(mainActivity.context, "tab_home focus");
				mainActivity.dimTabs();
				mainActivity.highlightTab(mainActivity.tabHome);

				mainActivity.viewPager.setCurrentItem(0);
			}
			break;
		case R.id.tab_disease:
			if (hasFocus) {
				AppUtil.showToast(mainActivity.context, "tab_disease focus");
				mainActivity.dimTabs();
				mainActivity.highlightTab(mainActivity.tabDisease);
				mainActivity.viewPager.setCurrentItem(1);
			}
			break;
		case R.id.tab_setting:
			if (hasFocus) {
				AppUtil.showToast(mainActivity.context, "tab_setting focus");
				mainActivity.dimTabs();
				mainActivity.highlightTab(mainActivity.tabSetting);
				mainActivity.viewPager.setCurrentItem(2);
			}
			break;
		}
	}
}
