/*
 * Runnable that refreshes MainActivity's status area once a second. Each run reschedules
 * activity.timeTicker on activity.handler 1000 ms later, then writes the date, the 24-hour time
 * and a wifi icon chosen from the current RSSI.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.sylatec.android.aspirin.tv.R;

import java.util.Calendar;

class ClockUpdater implements Runnable {

	final MainActivity activity;

	ClockUpdater(MainActivity activity) {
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
		WifiManager wifiManager = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int rssi = wifiInfo.getRssi();
		// RSSI buckets are: -50 or more gives 3, -51 to -80 gives 2, and below -80 gives 1. For
		// example, -67 gives level 2 and icon wifi_02. These branches cover every value, so level
		// 0 never reaches the switch.
		if (rssi >= -50) {
			level = 3;
		} else if (rssi < -50 && rssi >= -80) {
			level = 2;
		} else if (rssi<-80) {
			level = 1;
		}
		
		switch (level) {
		case 1:
			activity.wifiStateView.setImageResource(R.drawable.wifi_03);
			break;
		case 2:
			activity.wifiStateView.setImageResource(R.drawable.wifi_02);
			break;
		case 3:
			activity.wifiStateView.setImageResource(R.drawable.wifi_01);
			break;
		}
		// Calendar.MONTH counts from 0, hence the +1. The minute is padded to two digits but the
		// hour is not, so 9:05 shows as "9:05".
		activity.dateView.setText((month + 1) + "月" + dayOfMonth + "日");
		activity.timeView
				.setText(hour + ":" + (minute < 10 ? "0" + minute : minute));
	}
}
