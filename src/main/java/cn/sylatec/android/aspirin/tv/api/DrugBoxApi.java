/*
 * Wraps the drug-box endpoints. fetchDrugBox posts an action code and a data payload and parses
 * the reply according to that same code. updateDrugBox posts add and delete lists for one box's
 * contents and returns the parsed drug list. Both start from the shared SSO common parameters.
 */
package cn.sylatec.android.aspirin.tv.api;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugListResult;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

import org.json.JSONObject;

public class DrugBoxApi extends BaseApi {
	
	private Context context;
	
	public DrugBoxApi(Context context) {
		super(context);
		this.context = context;
	}
	
	public Object fetchDrugBox(int action, String data) throws ErrorCodeException {
		String url = context.getString(R.string.drug_box_url);
		
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		pairs.add(new BasicNameValuePair("category", "" + action));
		pairs.add(new BasicNameValuePair("data", data));
		
		JSONObject jsonObject = postForm(url, pairs);
		
		Object result = null;
		
		// Action 1 gives a List of DrugBox and throws on failure. Action 2 gives a DrugBoxResult,
		// which carries a failure instead of throwing. Actions 3 and 4 give a Boolean read from
		// "success". Any other code returns null.
		switch(action) {
		case 1:
			result = DrugBox.parseList(jsonObject);
			break;
		case 2:
			result = DrugBox.parseResult(jsonObject);
			break;
		case 3:
		case 4:
			result = AppUtil.optBoolean(jsonObject, "success", false);
			break;
		}
		
		return result;
	}
	
	public DrugListResult updateDrugBox(int drugBoxId, String add, String delete, String addHealth, String deleteHealth) {
		String url = context.getString(R.string.drug_box_body_url);
		
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		pairs.add(new BasicNameValuePair("drugBoxId", "" + drugBoxId));
		pairs.add(new BasicNameValuePair("add", add));
		pairs.add(new BasicNameValuePair("delete", delete));
		
		pairs.add(new BasicNameValuePair("add_health", addHealth));
		pairs.add(new BasicNameValuePair("delete_health", deleteHealth));
		
		JSONObject jsonObject = postForm(url, pairs);
		
		// DrugListResult.parse records the success flag instead of throwing, so callers must check
		// result.success.
		return DrugListResult.parse(jsonObject);
	}
}
