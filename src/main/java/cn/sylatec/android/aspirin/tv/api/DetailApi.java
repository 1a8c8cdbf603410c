/*
 * Fetches one kind of drug detail. It posts the common SSO parameters plus the category and drug
 * id to the detail URL, then picks the model parser from the same category.
 */
package cn.sylatec.android.aspirin.tv.api;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetailItem;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;
import cn.sylatec.android.aspirin.tv.api.model.DrugRegistration;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

import org.json.JSONObject;

public class DetailApi extends BaseApi {
	
	private Context context;
	
	public DetailApi(Context context) {
		super(context);
		this.context = context;
	}
	
	public Object fetchDetail(int category, int drugId, String vsName) throws ErrorCodeException {
		String url = context.getString(R.string.detail_url);
		
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		pairs.add(new BasicNameValuePair("category", "" + category));
		pairs.add(new BasicNameValuePair("id", "" + drugId));
		// Only categories 1 and 5 send vsNames; because of the string concatenation, a null vsName
		// is sent as the text "null".
		if(category == 1 || category == 5) {
			pairs.add(new BasicNameValuePair("vsNames", "" + vsName));
		}
		JSONObject jsonObject = postForm(url, pairs);
		Object result = null;
		// Each category gives its own return type: 1 gives DrugInfo, 2 a List of DrugDetailItem, 3
		// DrugRegistration, 4 DrugDetail and 5 DrugInteraction. Any other value still posts the
		// request but returns null, so callers cast by the category they passed.
		switch(category) {
		case 1:
			result = DrugInfo.parse(jsonObject);
			break;
		case 2:
			result = DrugDetailItem.parseList(jsonObject);
			break;
		case 3:
			result = DrugRegistration.fromJson(jsonObject);
			break;
		case 4:
			result = DrugDetail.parse(jsonObject);
			break;
		case 5:
			result = DrugInteraction.parseOne(jsonObject);
			break;
		}
		return result;
	}
}
