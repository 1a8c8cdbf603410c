/*
 * Thin front over HttpHelper for GET and form POST calls, plus builders for the registration URL
 * and for the parameter list shared by session-bound requests.
 */
package cn.sylatec.sso.net;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;
import android.os.Build;

import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.SsoStringIds;

import java.util.ArrayList;
import java.util.List;

public class RequestClient {
	
	private Context context;
	
	public RequestClient(Context context) {
		this.context = context;
	}
	
	public String get(String url) {
		return HttpHelper.get(context, url);
	}
	
	public String buildRegisterUrl(String uuid, String operatorName) {
		// The resource string is a format with a placeholder for operatorName. Because uuid is
		// appended with an ampersand, the template must already contain a query string.
		String url = String.format(context.getResources().getString(SsoStringIds.sso_register), operatorName);
		url += "&uuid=" + uuid;
		return url;
	}
	
	public String post(String url, List<BasicNameValuePair> params) {
		return HttpHelper.post(context, url, params);
	}

	public List<BasicNameValuePair> buildCommonParams(SsoConfig session) {
		// Token and username come from the session, app and device ids from static SsoConfig
		// fields, and the OS release and device model from Build.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("token", session.getToken()));
		params.add(new BasicNameValuePair("ac", SsoConfig.appId));
		params.add(new BasicNameValuePair("mc", SsoConfig.deviceId));
		params.add(new BasicNameValuePair("u", session.getUsername()));
		params.add(new BasicNameValuePair("vs", Build.VERSION.RELEASE));
		params.add(new BasicNameValuePair("vc", SsoConfig.appVersion));
		params.add(new BasicNameValuePair("hardName", Build.MODEL));
		params.add(new BasicNameValuePair("bv", "2013"));
		
		return params;
	}
}
