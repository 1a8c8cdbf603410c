/*
 * ViewPager adapter over a fixed list of prebuilt page views. instantiateItem adds the view for a
 * position to the pager and returns that view as the page key, so isViewFromObject can compare by
 * identity. destroyItem removes the same view again.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

	List<View> items = new ArrayList<View>();
	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity,List<View> items) {
		this.activity = activity;
		// The list passed in replaces the default empty list, and getCount reads its size.
		this.items = items;
	}

	@Override
	public Parcelable saveState() {
		// Returning null and ignoring restoreState means the adapter keeps no state across
		// recreation.
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		
		((ViewPager) container).addView(items.get(position));
		return items.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader){
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(items.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
