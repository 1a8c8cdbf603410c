/*
 * Runnable behind StartupActivity's splash delay. It waits about 2000 ms, starts MainActivity2
 * with an errorMessage extra when no network is available, and finishes the startup screen.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.os.Looper;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.sso.util.AppUtil;

class StartupDelayTask implements Runnable {
	final StartupActivity activity;

	StartupDelayTask(StartupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// Looper.prepare throws if the current thread already has a looper, so this runs on a
		// thread that has none.
		Looper.prepare();

		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			// An interrupted sleep still goes on to open the main screen.
			e.printStackTrace();
		}
		Intent intent = new Intent(activity.activity, MainActivity2.class);
		if (!AppUtil.isNetworkAvailable(MyApplication.context)) {
			intent.putExtra("errorMessage", "网络连接失败，请检查网络配置！");
		}
		activity.startActivityAnimated(intent);
		activity.activity.finish();
	}
}
