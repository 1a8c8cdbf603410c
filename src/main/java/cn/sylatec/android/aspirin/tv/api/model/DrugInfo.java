/*
 * Full drug record, with its parser for category 1 detail replies. parse checks "success", then
 * reads the scalar fields of the "data" object and two nested arrays into DrugInteraction and
 * DrugDetailItem lists. commonName, showName, company, type, yb and cf are not read here;
 * DrugPageResult.parse fills those for search rows and leaves detail, interactions and the warning
 * and guide fields null. Which fields are set therefore depends on the parser that built the
 * object.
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

public class DrugInfo implements Serializable{
	
	/**
	 * 编号
	 */
	public int id;

	/**
	 * 中文名字
	 */
	public String cnName;
	
	/**
	 * 通用名
	 */
	public String commonName;
	
	/**
	 * 展示名称
	 */
	public String showName;
	
	/**
	 * 销售厂商
	 */
	public String company;
	
	/**
	 * 英文名字
	 */
	public String engName;
	
	/**
	 * 唯一英文名
	 */
	public String vsName;
	
	/**
	 * 详细信息列表
	 */
	public List< DrugDetailItem> detail;
	
	/**
	 * 相互作用
	 */
	public List<DrugInteraction> interactions;
	
	/**
	 * 备注信息
	 */
	public String guideMessage;
	
	/**
	 * 指南Id
	 */
	public String guideIds;
	
	public String warningInfoId;
	
	public String warning;
	
	public String innComponentName;
	
	public String innFDA;
	
	public String innLRC;
	
	/**
	 * Kept as the raw "price" string from the reply and never converted to a number.
	 */
	public String price;
	
	/**
	 * 是否医保
	 */
	public int yb;
	
	/**
	 * 是否处方
	 */
	public int cf;
	
	/**
	 * 药品类型
	 */
	public int type;
	
	/**
	 * 从json中获取信息
	 * 
	 * @param json json
	 * @return
	 * @throws ErrorCodeException
	 */
	public static DrugInfo parse(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// A false or missing "success" throws ErrorCodeException carrying the server's message and
		// code.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		DrugInfo info = new DrugInfo();
		
		JSONObject data = AppUtil.getJsonObject(json, "data");
		info.id = AppUtil.optIntOrZero(data, "id");
		info.cnName = AppUtil.optString(data, "cnName");
		info.engName = AppUtil.optString(data, "engName");
		info.vsName = AppUtil.optString(data, "vsName");
		info.price = AppUtil.optString(data, "price");
		info.warning = AppUtil.optString(data, "warning");
		info.warningInfoId = AppUtil.optString(data, "warningInfoId");
		info.guideIds = AppUtil.optString(data, "guideIds");
		info.guideMessage = AppUtil.optString(data, "guideMessage");
		info.innComponentName = AppUtil.optString(data, "innComponentName");
		info.innFDA = AppUtil.optString(data, "innFDA");
		info.innLRC = AppUtil.optString(data, "innLRC");
		
		// Only actionId, vsCnName1 and vsCnName2 are read for each interaction, so vsName1,
		// vsName2, influence and mechanism stay null on these objects.
		JSONArray interactions = AppUtil.getJsonArray(data, "drugToInteraction");
		info.interactions = new ArrayList<DrugInteraction>();
		for(int i = 0; i < interactions.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(interactions, i);
			DrugInteraction interaction = new DrugInteraction();
			
			interaction.actionId = AppUtil.optIntOrZero(item, "actionId");
			interaction.vsCnName1 = AppUtil.optString(item, "vsCnName1");
			interaction.vsCnName2 = AppUtil.optString(item, "vsCnName2");
			
			info.interactions.add(interaction);
		}
		
		// Detail rows use the same three keys as DrugDetailItem.parseList.
		JSONArray detail = AppUtil.getJsonArray(data, "detail");
		info.detail = new ArrayList<DrugDetailItem>();
		for(int i = 0; i < detail.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(detail, i);
			DrugDetailItem d = new DrugDetailItem();
			
			d.cnName = AppUtil.optString(item, "cnName");
			d.engName = AppUtil.optString(item, "engName");
			d.value = AppUtil.optString(item, "value");
			
			info.detail.add(d);
		}
		
		return info;
	}
}
