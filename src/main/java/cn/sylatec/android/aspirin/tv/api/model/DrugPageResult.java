/*
 * One page of drug search results for SearchApi category 1. page and count come from the top level
 * of the reply, and each "data" entry becomes a DrugInfo.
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

public class DrugPageResult implements Serializable {
	
	public int count;
	
	public int page;
	
	public List<DrugInfo> list;
	
	public static DrugPageResult parse(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// A false or missing "success" throws ErrorCodeException carrying the server's message and
		// code.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		DrugPageResult pageResult = new DrugPageResult();
		pageResult.count = AppUtil.optIntOrZero(json, "count");
		pageResult.page = AppUtil.optIntOrZero(json, "page");
		
		pageResult.list = new ArrayList<DrugInfo>();
		JSONArray array = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < array.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(array, i);
			// Only the list-view fields are filled: id, the three name fields, company, vsName,
			// type, yb and cf. detail, interactions and the warning and guide fields stay null.
			DrugInfo info = new DrugInfo();
			
			info.id = AppUtil.optIntOrZero(item, "id");
			info.cnName = AppUtil.optString(item, "cnName");
			info.commonName = AppUtil.optString(item, "commonName");
			info.showName = AppUtil.optString(item, "showName");
			info.company = AppUtil.optString(item, "company");
			info.vsName = AppUtil.optString(item, "vsName");
			info.type = AppUtil.optIntOrZero(item, "type");
			info.yb = AppUtil.optIntOrZero(item, "yb");
			info.cf = AppUtil.optIntOrZero(item, "cf");
			
			pageResult.list.add(info);
		}
		
		return pageResult;
	}
	
}
