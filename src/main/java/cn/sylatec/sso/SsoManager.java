/*
 * Creating an SsoManager builds an SsoConfig, which fills the shared static fields.
 * startWebActivity then launches a given activity class with a title and a registration URL that
 * RequestClient builds from the device id and avatar.
 */
package cn.sylatec.sso;

import android.content.Context;
import android.content.Intent;

import cn.sylatec.sso.net.RequestClient;

public class SsoManager {
    
	public static Context appContext;

	private SsoConfig config;

	public SsoManager(Context context, String appId) {
		appContext = context;
		config = new SsoConfig(context, appId);
	}
	
	public void startWebActivity(RequestClient client, Class clazz, String userDxyAvatar) {
		// Reads SsoConfig.deviceId, which is null unless an SsoConfig has already been
		// constructed.
		String url = client.buildRegisterUrl(SsoConfig.deviceId, userDxyAvatar);
        Intent intent = new Intent(SsoManager.appContext, clazz);
        intent.putExtra("title", appContext.getResources().getString(SsoStringIds.auth_register_text));
        intent.putExtra("url", url);
        // The intent lacks FLAG_ACTIVITY_NEW_TASK, so the stored context must be an Activity for
        // startActivity to succeed.
        SsoManager.appContext.startActivity(intent);
	}
}
