/*
 * Result of a drug-box body update: a success flag, a count and a list of DrugSummary rows, each
 * with its own interaction list. parse never throws on failure; it records success as false and
 * still reads "count" and "data", so callers must check success before trusting the list.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugListResult implements Serializable {

	/**
	 * 是否成功
	 */
	public boolean success;
	
	/**
	 * 数量
	 */
	public int count;
	
	/**
	 * 结果列表
	 */
	public List<DrugSummary> list;
	
	public static DrugListResult parse(JSONObject json) {
		// A missing "success" is read as false.
		boolean success = AppUtil.optBoolean(json, "success", false);
		DrugListResult result = new DrugListResult();
		result.success = success;
		// count comes from the reply rather than from list.size(), so the two need not agree.
		result.count = AppUtil.optIntOrZero(json, "count");
		
		result.list = new ArrayList<DrugSummary>();
		JSONArray data = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < data.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(data, i);
			DrugSummary drug = new DrugSummary();
			
			drug.drugId = AppUtil.optIntOrZero(item, "drugId");
			drug.showName = AppUtil.optString(item, "showName");
			drug.vsName = AppUtil.optString(item, "vsName");
			drug.company = AppUtil.optString(item, "company");
			drug.type = AppUtil.optIntOrZero(item, "type");
			drug.cf = AppUtil.optIntOrZero(item, "cf");
			drug.yb = AppUtil.optIntOrZero(item, "yb");
			
			// Replaces the empty list that a new DrugSummary starts with.
			drug.interactions = new ArrayList<DrugInteraction>();
			// Interactions use only actionId, vsCnName1 and vsCnName2, as in DrugInfo.parse; the
			// other fields stay null.
			JSONArray interactions = AppUtil.getJsonArray(item, "drugToInteraction");
			for(int j = 0; j < interactions.length(); j++) {
				JSONObject interactionJson = AppUtil.getJsonObjectAt(interactions, j);
				
				DrugInteraction interaction = new DrugInteraction();
				interaction.actionId = AppUtil.optIntOrZero(interactionJson, "actionId");
				interaction.vsCnName1 = AppUtil.optString(interactionJson, "vsCnName1");
				interaction.vsCnName2 = AppUtil.optString(interactionJson, "vsCnName2");
				
				drug.interactions.add(interaction);
			}
			
			result.list.add(drug);
		}
		
		return result;
	}
}
