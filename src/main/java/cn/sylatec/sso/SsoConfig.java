/*
 * Holds process-wide SSO settings in static fields set by the constructor: the context, the app
 * id, a derived device id and the app version. Login state is kept in the private config
 * SharedPreferences. The static fields stay null until an instance is built, and each new instance
 * overwrites them.
 */
package cn.sylatec.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class SsoConfig {

	public static String deviceId;
	public static Context appContext;

	public static String appId;

	public static String appVersion;

    private SharedPreferences prefs;
	
	public SsoConfig(Context appContext, String appId) {
		SsoConfig.appContext = appContext;
		prefs = appContext.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		deviceId = generateDeviceId();
		SsoConfig.appId = appId;
		SsoConfig.appVersion = loadAppVersion();
	}

	/**
	 * Builds a UUID whose high 64 bits are the Android ID's hash and whose low 64 bits hold the
	 * device id hash in the upper half and the SIM serial hash in the lower half. The mask stops a
	 * negative serial hash from sign-extending over the upper half. The "" + prefix turns null
	 * into the text null instead of throwing. Removing the dashes leaves 32 hex characters.
	 */
	private String generateDeviceId() {
		TelephonyManager tm = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						appContext.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xFFFFFFFFL));
		String deviceId = deviceUuid.toString().replace("-", "");
		return deviceId;
	}
	
    /**
     * 清除配置
     */
    public void clear(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, so the preferences are empty once this returns.
        editor.commit();
    }
    
    // 保存头像地址
	public void saveAvatar(String userDxyAvatar) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("userDxyAvatar", userDxyAvatar);
		editor.commit();
	}

    /**
     * 保存登录状态
     */
    public void saveLogin(String token, String username, String id){
        SharedPreferences.Editor editor = prefs.edit();
        // All four values go in one commit, so they are stored together.
        editor.putBoolean("login", true);
		editor.putString("token", token);
        editor.putString("username", username);
		editor.putString("id", id);
        editor.commit();
	}

    public boolean isLoggedIn(){
        // Returns false when the login key is absent.
        return prefs.contains("login")? prefs.getBoolean("login", false) : false;
    }

    public String getToken(){
        String token = prefs.getString("token", "");
        return token;
    }

    public String getUsername(){
        String username = prefs.getString("username", "");
        return username;
    }

    public String loadAppVersion() {
        String appVer;
        try {
            appVer = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            // A null or empty versionName and any lookup failure all yield an empty string.
            if( appVer == null || appVer.length()<=0 ){
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return appVer;
    }

}
