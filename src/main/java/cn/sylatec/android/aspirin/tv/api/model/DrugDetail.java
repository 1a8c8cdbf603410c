/*
 * Drug detail model and its parser for category 4 replies. parse checks "success", then reads
 * three text fields and the "components" array from the "data" object. cnName, engName and drugId
 * are not set here; SearchResult.parse fills those instead, so which fields are set depends on the
 * parser that built the instance.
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

public class DrugDetail implements Serializable {
	
	public String entryCn;
	
	public String definition;
	
	public String therapy;
	
	public List<DrugComponent> components;
	
	public String cnName;
	
	public String engName;
	
	public int drugId;
	
	public static DrugDetail parse(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// A false or missing "success" throws ErrorCodeException carrying the server's message and
		// code.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		DrugDetail detail = new DrugDetail();
		
		JSONObject data = AppUtil.getJsonObject(json, "data");
		detail.entryCn = AppUtil.optString(data, "entryCn");
		detail.definition = AppUtil.optString(data, "definition");
		detail.therapy = AppUtil.optString(data, "therapy");
		
		detail.components = new ArrayList<DrugComponent>();
		JSONArray components = AppUtil.getJsonArray(data, "components");
		// Each component entry becomes a DrugComponent whose id, name and route id are all kept as
		// strings.
		for(int i = 0; i < components.length(); i++) {
			DrugComponent component = new DrugComponent();
			
			JSONObject item = AppUtil.getJsonObjectAt(components, i);
			component.componentId = AppUtil.optString(item, "componentId");
			component.componentName = AppUtil.optString(item, "componentName");
			component.routeId = AppUtil.optString(item, "routeId");
			
			detail.components.add(component);
		}
		
		return detail;
	}
}
