/*
 * Name and value rows of drug detail text. parseList reads a top-level "data" array after the
 * success check. DrugInfo.parse builds the same objects from its nested "detail" array using the
 * same three keys, so a key change must be made in both places.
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

public class DrugDetailItem implements Serializable {
	
	/**
	 * 中文名字
	 */
	public String cnName;
	
	/**
	 * 英文名字
	 */
	public String engName;
	
	/**
	 * 内容
	 */
	public String value;
	
	/**
	 * 从json数组中获取相关信息
	 * @param json
	 * @return
	 * @throws ErrorCodeException
	 */
	public static List<DrugDetailItem> parseList(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// A failure throws before any list is built, so callers get either the full list or an
		// ErrorCodeException.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		List<DrugDetailItem> datas = new ArrayList<DrugDetailItem>();
		
		JSONArray data = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < data.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(data, i);
			DrugDetailItem d = new DrugDetailItem();
			
			d.cnName = AppUtil.optString(item, "cnName");
			d.engName = AppUtil.optString(item, "engName");
			d.value = AppUtil.optString(item, "value");
			
			datas.add(d);
		}
		
		return datas;
	}
}
