/*
 * Search-side API calls. Each method starts from the SSO common parameters, adds only the filters
 * it was given, posts to a URL read from string resources and hands the JSON reply to a model
 * parser. search returns a different type for each category, so callers cast by the category they
 * passed.
 */
package cn.sylatec.android.aspirin.tv.api;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;
import android.util.Log;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.ArticleList;
import cn.sylatec.android.aspirin.tv.api.model.Category;
import cn.sylatec.android.aspirin.tv.api.model.CategoryPage;
import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;
import cn.sylatec.android.aspirin.tv.api.model.DrugPageResult;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchApi extends BaseApi {
	
	private Context context;
	
	/**
	 * 构造方法
	 * @param context Context
	 */
	public SearchApi(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Posts the id string as "ids"; all handling of the reply, including any failure, is left to
	 * ArticleList.fromJson.
	 */
	public ArticleList fetchBatchInfos(String idString) throws JSONException {
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		pairs.add(new BasicNameValuePair("ids", idString));
		String articleUrl = context.getResources().getString(R.string.api_batch_get_infos);
		
		JSONObject jsonObject = postForm(articleUrl, pairs);
		
		return ArticleList.fromJson(jsonObject);
	}
	
	public Object search(int category, int searchType, String keyWords, int pid,
			String sectionId, String page, int num) throws ErrorCodeException {
		String searchUrl = context.getString(R.string.search_url);
		
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		pairs.add(new BasicNameValuePair("category", "" + category));
		pairs.add(new BasicNameValuePair("type", "" + searchType));
		// Blank keywords, sectionId or page are left out of the request, and a negative pid leaves
		// out cateId; the page number num is always sent.
		if(AppUtil.isNotBlank(keyWords)) {
			pairs.add(new BasicNameValuePair("keywords", keyWords));
		}
		if(pid >= 0) {
			pairs.add(new BasicNameValuePair("cateId", "" + pid));
		}
		if(AppUtil.isNotBlank(sectionId)) {
			pairs.add(new BasicNameValuePair("componentId", sectionId));
		}
		if(AppUtil.isNotBlank(page)) {
			pairs.add(new BasicNameValuePair("routeId", page));
		}
		pairs.add(new BasicNameValuePair("page", "" + num));
		
		JSONObject jsonObject = postForm(searchUrl, pairs);
		// Logs the whole reply at error level on every search.
		Log.e("search api ", jsonObject.toString());
		Object result = null;
		
		// Category 1 returns a DrugPageResult and category 3 a SearchResult; any other value
		// returns null.
		switch(category) {
		case 1:
			result = DrugPageResult.parse(jsonObject);
			break;
		case 2:
			// A negative pid such as -1 means no cateId was sent, and the reply is parsed as a
			// CategoryPage; a pid of 0 or more is parsed as a single Category.
			result = pid < 0 ? CategoryPage.fromJson(jsonObject) : Category.fromJson(jsonObject);
			break;
		case 3:
			result = SearchResult.parse(jsonObject);
		}
		
		return result;
	}
	
	public List<DrugInteraction> fetchDrugToAction(String drug1, String drug2) throws ErrorCodeException {
		List<BasicNameValuePair> pairs = client.buildCommonParams(MyApplication.ssoConfig);
		// drug1 is optional and dropped when blank; drug2 is always sent as vsNames, even when it
		// is null.
		if(AppUtil.isNotBlank(drug1)) {
			pairs.add(new BasicNameValuePair("drugVsName", drug1));
		}
		pairs.add(new BasicNameValuePair("vsNames", drug2));
		String url = context.getResources().getString(R.string.drug_to_action_url);
		
		JSONObject jsonObject = postForm(url, pairs);
		
		return DrugInteraction.parseList(jsonObject);
	}
}
