/*
 * Pager adapter that builds each page fragment on request by position, with getCount keeping
 * positions within 0 to 2.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeDiseaseFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.HomeFragment;
import cn.sylatec.android.aspirin.tv.ui.activity.home.SettingFragment;

/**
 * Fixed three pages: home, disease and settings. The first two receive the vertical offset.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

  private int offsetY;

  public HomePagerAdapter(FragmentManager fm, int offsetY) {
    super(fm);
    this.offsetY = offsetY;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment f = null;
    switch (position) {
      case 0:
        f = new HomeFragment(offsetY);
        break;
      case 1:
        f = new HomeDiseaseFragment(offsetY);
        break;
      case 2:
        f = new SettingFragment();
        break;
      default:
        // Any other position returns null.
        break;
    }
    return f;
  }

  @Override
  public int getCount() {
    return 3;
  }
}
