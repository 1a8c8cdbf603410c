/*
 * Sets up process-wide singletons once in onCreate and publishes them through static fields, so
 * other code reads MyApplication.context, cache, ssoConfig and the derived identifiers directly.
 * The order inside onCreate matters: context is set first because getNextIndex and getVersionCode
 * read the static field rather than the instance. Every static field stays null or zero until
 * onCreate has run.
 */
package cn.sylatec.android.aspirin.tv;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.sylatec.android.common.data.AppStats;
import cn.sylatec.android.common.data.DataCache;
import cn.sylatec.android.common.data.PagingStore;
import cn.sylatec.android.aspirin.tv.api.model.Paging;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;
import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;
import java.util.UUID;

public class MyApplication extends Application {
	
	public static SsoConfig ssoConfig;
	
	public static Context context;
	
	public static DataCache cache;
	
	public static String deviceUuid;
	public static String versionName;
	public static int versionCode;
	
	public static AppStats appStats;
	
	public static MainActivity mainActivity;
	public static MainActivity2 mainActivity2;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else because getNextIndex, called at the end of onCreate, opens
		// PagingStore through this static context.
		context = getApplicationContext();
		appStats = new AppStats(this);
		
		ssoConfig = new SsoConfig(this, "YOUR_SSO_APP_ID");
		
		cache = new DataCache(getBaseContext());
		
		deviceUuid = getDeviceUuid();
		versionName = getVersionName();
		// Filled by getNextIndex from the stored paging records, not from the package; the
		// package's own version code is returned as a string by getVersionCode.
		versionCode = getNextIndex();
	}
	
	private String getVersionName() {
		String versionName = "";
		try {
			versionName =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			if (versionName != null && versionName.length() > 0) {
				return versionName;
			}
		} catch (Exception e) {
		}
		return "";
	}
	
	private int getNextIndex() {
		List<Paging> paging = PagingStore.getInstance(context).loadAll();
		// An empty store gives 0; otherwise the result is the first record's total plus one, so a
		// total of 7 gives 8.
		if(paging.size() <= 0) {
			return 0;
		}
		
		return paging.get(0).total +1;
	}
	
	public static String getVersionCode(){
		String versionCode = "";
		try {
			// Reads the static context, so a call before onCreate hits a NullPointerException,
			// which the catch turns into the empty string.
			versionCode =  String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			if (versionCode != null && versionCode.length() > 0) {
				return versionCode;
			}
		} catch (Exception e) {
		}
		return "";
	}
	
	private String getDeviceUuid() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);   
		String deviceUuid = "";
      final String tmDevice, tmSerial, androidId;  
      tmDevice = "" + tm.getDeviceId();  
      tmSerial = "" + tm.getSimSerialNumber();  
      androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),  
                    android.provider.Settings.Secure.ANDROID_ID);  
      // String concatenation above turns a null id into the text "null", so hashCode never sees
      // null. The device id hash fills the high 32 bits and the serial hash the low 32. The mask
      // stops sign extension: without it, a serial hash of -1 would become all ones and wipe out
      // the high half. Removing the dashes leaves 32 hex characters.
      UUID deviceUuidObject = new UUID((long)androidId.hashCode(),  
                    ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xFFFFFFFFL));  
      deviceUuid = deviceUuidObject.toString().replace("-", "");
      AppUtil.logError("MyApplication", "This Device UUID is" + tm.getDeviceId());
		return deviceUuid;
	}
}
