/*
 * Launches the app and checks that the launcher opens MainActivity2 with its home tab and hospital
 * entry, and a pager whose pages follow the focused tab.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

	@Test
	public void launcherOpensTheMainScreenWithItsTabsAndPages() throws Exception {
		Activity main = launchApp();
		assertTrue(main instanceof MainActivity2);
		String shownTexts = texts(main.getWindow().getDecorView());
		assertTrue(shownTexts.contains("首页"));
		assertTrue(main.findViewById(R.id.home_index_5).isShown());
		ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
		// Focusing a tab, not clicking it, is what switches the pager here: the disease tab moves
		// it to page 1 and the settings tab to page 2.
		main.findViewById(R.id.tab_disease).requestFocusFromTouch();
		idle();
		assertEquals(1, pages.getCurrentItem());
		assertTrue(main.findViewById(R.id.disease_01).isShown());
		main.findViewById(R.id.tab_setting).requestFocusFromTouch();
		idle();
		assertEquals(2, pages.getCurrentItem());
		// The settings page's user field is expected to read the login label.
		assertEquals("登录", ((android.widget.TextView) main.findViewById(R.id.home_login_user)).getText().toString());
	}
}
