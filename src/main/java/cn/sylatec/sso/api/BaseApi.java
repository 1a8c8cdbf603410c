/*
 * Wraps RequestClient GET and form POST calls and parses each reply into a JSONObject, creating
 * its own client from the Context.
 */
package cn.sylatec.sso.api;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;

import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {
	
	private String tag = "BaseApi";
	protected Context context = null;
	protected RequestClient client;
	
	public BaseApi(Context context) {
		this.context = context;
		this.client = new RequestClient(context);
	}
	
	/**
	 * A blank or unparsable reply yields a new empty JSONObject, so callers get an object back and
	 * must check for keys rather than for null.
	 */
	public JSONObject postForm(String url, List<BasicNameValuePair> params) {
		try {
			String json = client.post(url, params);
			if (AppUtil.isNotBlank(json)) {
				return new JSONObject(json);
			}
		} catch (JSONException e) {
			AppUtil.logError(tag, e.getMessage());
		}
		return new JSONObject();
	}
	
	public JSONObject get(String url) {
		try {
            String json = client.get(url);
            if (AppUtil.isNotBlank(json)) {
                return new JSONObject(json);
            }
		} catch (JSONException e) {
			AppUtil.logError(tag, e.getMessage());
		}
		return new JSONObject();
	}
}
