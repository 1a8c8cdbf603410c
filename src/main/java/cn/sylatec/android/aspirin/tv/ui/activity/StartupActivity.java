/*
 * Shows the startup screen. It loads the banner image into the ad view when the layout has one,
 * then starts a background thread that runs StartupDelayTask with this activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.common.ImageLoaderHelper;

/**
 * 启动界面，显示广告
 * 
 */
public class StartupActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startup);
		com.umeng.a.a_2.c(this);
		ImageView adView = (ImageView) findViewById(R.id.startup_adView);
		if (adView != null) {
			ImageLoaderHelper.showBannerImage(context, adView);
		}
		new Thread(new StartupDelayTask(this)).start();
	}

}
