/*
 * Sends sign-in and sign-out requests through a shared RequestClient and turns the JSON replies
 * into results or session state. login posts the app id, device id and credentials, then on a
 * non-blank token saves token, username, user id and avatar into the SsoConfig session. logout
 * posts the common parameter list built from that same session, so it relies on an earlier
 * saveLogin for its token and username.
 */
package cn.sylatec.sso.api;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;

import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.SsoStringIds;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi {
	
	private RequestClient apiClient;
	private Context context;
	private SsoConfig session;
	
	public AuthApi(Context context, RequestClient apiClient, SsoConfig session) {
		this.context = context;
		this.apiClient = apiClient;
		this.session = session;
	}
	
	public ApiResult login(String username, String password) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("ac", SsoConfig.appId));
		params.add(new BasicNameValuePair("mc", SsoConfig.deviceId));
		params.add(new BasicNameValuePair("u", username));
		params.add(new BasicNameValuePair("p", password));
		
		String url = context.getString(SsoStringIds.sso_login);
		String json = apiClient.post(url, params);
		
		ApiResult result;
		try {
			JSONObject obj = new JSONObject(json);
			String accessToken = AppUtil.optString(obj, "token");
			String serverUsername = AppUtil.optString(obj, "username");
			String userId = AppUtil.optString(obj, "sid");
			String avatar = AppUtil.optString(obj, "profile_img");
			
			// Prefer the username returned by the server when it sends one
			if (!AppUtil.isBlank(serverUsername)) username = serverUsername;
			// A non-blank token is the only test of success. For example, a reply
			// {"token":"t1","sid":"9"} saves the session and yields code 0, while
			// {"error":102,"message":"x"} saves nothing and returns code 102 with message x.
			if (AppUtil.isNotBlank(accessToken)) {
				session.saveLogin(accessToken, username, userId);
				session.saveAvatar(avatar);
				result = new ApiResult(0, "success");
			} else {
				// A missing error field gives code 1 (unknown error), never the 0 of success.
				int code = obj.optInt("error", 1);
				String msg = AppUtil.optString(obj, "message");
				String ext = AppUtil.optString(obj, "ext");
				result = new ApiResult(code, msg, ext);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = new ApiResult(-1, "登录失败");
		}
		return result;
	}
	
	public boolean logout() {
		List<BasicNameValuePair> params = this.apiClient.buildCommonParams(this.session);
		String url = context.getString(SsoStringIds.sso_logout);
		String json = this.apiClient.post(url, params);
		try {
			JSONObject obj = new JSONObject(json);
			// Only the string "true" in success ends early; any other reply, or a parse failure,
			// falls through to logging the raw response.
			if (AppUtil.optString(obj, "success").equals("true")) {
				return true;
			}
		} catch (JSONException e) {
            AppUtil.logError("AuthApi", e.getMessage());
		}
        AppUtil.logError("AuthApi", json);
		return true;
	}
}
