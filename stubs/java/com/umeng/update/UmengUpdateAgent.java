package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK (not served by any registry). There is no update server, so a
 * check answers "no update" (1), or "no wifi" (2) when only wifi updates are allowed and the
 * device is not on wifi. The answer comes on the main looper, after the caller has set its
 * listener.
 */
public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	/** Starts a check. */
	public static void a(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				boolean wifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
				if (listener != null) {
					listener.onUpdateReturned(updateOnlyWifi && !wifi ? 2 : 1, null);
				}
			}
		});
	}

	/** Whether updates are looked for on wifi only. */
	public static void a(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Offers the found update to the user. */
	public static void a(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setMessage("发现新版本").setPositiveButton("确定", null).show();
	}
}
