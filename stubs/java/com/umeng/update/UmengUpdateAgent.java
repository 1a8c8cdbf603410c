package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update SDK (not served by any registry). The newest release is the one
 * in its data file, release.json beside this class, instead of Umeng's server. A check answers 3
 * (timeout) with no active network, 2 (no wifi) when only wifi updates are allowed and the device
 * is not on wifi, 0 with that release when its versionCode is above the installed app's, and 1
 * (no update) otherwise. The answer comes on the main looper, after the caller has set its
 * listener.
 */
public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	/** Starts a check. */
	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					UpdateResponse response = new UpdateResponse();
					listener.onUpdateReturned(check(context, response), response);
				}
			}
		});
	}

	private static int check(Context context, UpdateResponse response) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 3;
		}
		if (updateOnlyWifi && info.getType() != ConnectivityManager.TYPE_WIFI) {
			return 2;
		}
		try {
			InputStream in = UmengUpdateAgent.class.getResourceAsStream("release.json");
			JSONObject release = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			response.versionName = release.getString("versionName");
			response.notes = release.getString("notes");
			return release.getInt("versionCode") > installed ? 0 : 1;
		} catch (Exception e) {
			throw new IllegalStateException("release.json", e);
		}
	}

	/** Whether updates are looked for on wifi only. */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Offers the found update to the user. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.versionName).setMessage(response.notes)
				.setPositiveButton("关闭", null).show();
	}
}
