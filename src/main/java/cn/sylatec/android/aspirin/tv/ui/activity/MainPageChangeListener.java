/*
 * Highlights the MainActivity tab that matches the selected ViewPager page. For pages 0, 1 and 2
 * it dims every tab and highlights home, disease or setting. Other indexes and scroll callbacks do
 * nothing.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class MainPageChangeListener implements OnPageChangeListener {

	final MainActivity activity;

	public MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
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
