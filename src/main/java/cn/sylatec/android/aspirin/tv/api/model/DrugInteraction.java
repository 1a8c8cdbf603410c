/*
 * Record of an interaction between two drugs, with parsers for two reply shapes. parseList reads a
 * "data" array for the drug-to-drug lookup in SearchApi, and parseOne reads a single "data" object
 * for category 5 detail. Each parser sets a different subset of fields.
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

public class DrugInteraction implements Serializable {

	public String vsCnName1;
	public String vsCnName2;
	public String vsName1;
	public String vsName2;
	public String influence;
	public String mechanism;
	/**
	 * Read from "actionId" by parseList, DrugInfo.parse and DrugListResult.parse, but from
	 * "toActionId" by parseOne.
	 */
	public int actionId;
	
	public static List<DrugInteraction> parseList(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// Both parsers throw ErrorCodeException carrying the server's message and code when
		// "success" is false or missing.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		List<DrugInteraction> interactions = new ArrayList<DrugInteraction>();
		JSONArray array = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < array.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(array, i);
			DrugInteraction interaction = new DrugInteraction();
			
			// List entries carry the id and both name pairs, while influence and mechanism stay
			// null.
			interaction.actionId = AppUtil.optIntOrZero(item, "actionId");
			interaction.vsCnName1 = AppUtil.optString(item, "vsCnName1");
			interaction.vsCnName2 = AppUtil.optString(item, "vsCnName2");
			interaction.vsName1 = AppUtil.optString(item, "vsName1");
			interaction.vsName2 = AppUtil.optString(item, "vsName2");
			
			interactions.add(interaction);
		}
		
		return interactions;
	}
	
	public static DrugInteraction parseOne(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		DrugInteraction interaction = new DrugInteraction();
		JSONObject data = AppUtil.getJsonObject(json, "data");
		// The single-object reply names the id "toActionId" and adds influence and mechanism,
		// while vsName1 and vsName2 stay null.
		interaction.actionId = AppUtil.optIntOrZero(data, "toActionId");
		interaction.vsCnName1 = AppUtil.optString(data, "vsCnName1");
		interaction.vsCnName2 = AppUtil.optString(data, "vsCnName2");
		interaction.influence = AppUtil.optString(data, "influence");
		interaction.mechanism = AppUtil.optString(data, "mechanism");
		
		return interaction;
	}
}
