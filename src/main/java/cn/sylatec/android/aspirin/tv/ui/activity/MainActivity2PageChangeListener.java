/*
 * Keeps MainActivity2's tabs and focus in step with its ViewPager. When a page is selected, all
 * tabs are dimmed and the one for page 0, 1 or 2 is highlighted. While a page scrolls, focus is
 * restored inside the home fragments according to boolean flags in activity.cachePrefs.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeDiseaseFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.SettingFragment;

public class MainActivity2PageChangeListener implements OnPageChangeListener {

	final MainActivity2 activity;

	public MainActivity2PageChangeListener(MainActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The flags forward2, forward3, back2 and back1 are read on every scroll callback. A flag
		// left true therefore repeats its focus request for each scroll step.
		if (activity.cachePrefs.getBoolean("forward2", false)) {
			HomeDiseaseFragment.requestForward2Focus();
		}
		if (activity.cachePrefs.getBoolean("forward3", false)) {
			SettingFragment.restoreFocus();
		}
		if (activity.cachePrefs.getBoolean("back2", false)) {
			HomeDiseaseFragment.requestBack2Focus();
		}
		if (activity.cachePrefs.getBoolean("back1", false)) {
			HomeFragment.restoreFocus();
		}
	}

	@Override
	public void onPageSelected(int index) {
		// Indexes other than 0, 1 and 2 leave the tabs unchanged.
		switch (index) {
		case 0:
			activity.dimTabs();
			activity.highlightTab(activity.tabHome);
			break;
		case 1:
			activity.dimTabs();
			activity.highlightTab(activity.tabDisease);
			break;
		case 2:
			activity.dimTabs();
			activity.highlightTab(activity.tabSetting);
			break;
		}
	}
}
