/*
 * Runnable that refreshes MainActivity2's status area once a second. It reschedules
 * activity.timeTicker 1000 ms ahead, then writes the date, the 24-hour time and one of five wifi
 * icons. The icons run from wifi_01 for the strongest signal to wifi_05 for no network.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.util.AppUtil;

import java.util.Calendar;

class MainActivity2ClockUpdater implements Runnable {

	final MainActivity2 activity;

	MainActivity2ClockUpdater(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// Rescheduling first keeps the timer going on each run.
		activity.handler.postDelayed(activity.timeTicker, 1000);
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		int level = 0;
		WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int rssi = wifiInfo.getRssi();
		// The network check comes before the RSSI test, so with no network the icon is wifi_05
		// whatever the RSSI reads.
		if (!AppUtil.isNetworkAvailable(activity.context)) {
			level = 0;
		}else if (rssi >= -50) {
			level = 4;
		} else if (rssi < -50 && rssi >= -65) {
			level = 3;
		}else if (rssi < -65 && rssi >= -80) {
			level = 2;
		}else if (rssi < -80) {
			level = 1;
		}
		
		switch (level) {
		case 0:
			activity.wifiStateView.setImageResource(R.drawable.wifi_05);
			break;
		case 1:
			activity.wifiStateView.setImageResource(R.drawable.wifi_04);
			break;
		case 2:
			activity.wifiStateView.setImageResource(R.drawable.wifi_03);
			break;
		case 3:
			activity.wifiStateView.setImageResource(R.drawable.wifi_02);
			break;
		case 4:
			activity.wifiStateView.setImageResource(R.drawable.wifi_01);
			break;
		}
		// The month is shifted from 0-based, and only the minute is zero-padded, so 14:07 on the
		// first month's third day shows month 1, day 3 and "14:07".
		activity.dateView.setText((month + 1) + "月" + dayOfMonth + "日");
		activity.timeView.setText(hour + ":" + (minute < 10 ? "0" + minute : minute));
	}
}
