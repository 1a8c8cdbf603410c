/*
 * Gives ViewPager.OnPageChangeListener a name in this package without adding any methods.
 */
package cn.sylatec.common.pager;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
