/*
 * One page of keyword search results for SearchApi category 3, with DrugDetail reused as the row
 * type.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResult implements Serializable {

	/**
	 * 当前页
	 */
	public int page;
	
	/**
	 * 总计
	 */
	public int count;
	
	/**
	 * data
	 */
	public List<DrugDetail> data;
	
	public static SearchResult parse(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// A false or missing "success" throws ErrorCodeException carrying the server's message and
		// code.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		SearchResult searchResult = new SearchResult();
		
		searchResult.count = AppUtil.optIntOrZero(json, "count");
		searchResult.page = AppUtil.optIntOrZero(json, "page");
		searchResult.data = new ArrayList<DrugDetail>();
		
		JSONArray array = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < array.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(array, i);
			DrugDetail d = new DrugDetail();
			// Rows fill only three DrugDetail fields, and the keys differ from the field names:
			// "id" goes into drugId, "showName" into cnName and "description" into engName.
			// entryCn, definition, therapy and components stay null.
			d.drugId = AppUtil.optIntOrZero(item, "id");
			d.cnName = AppUtil.optString(item, "showName");
			d.engName = AppUtil.optString(item, "description");
			searchResult.data.add(d);
		}
		
		return searchResult;
	}
	
	
}
