/*
 * Client-side model of a drug box, with its JSON parsers. parseList and parseResult read the same
 * eight per-box keys from the "data" array. parseList throws ErrorCodeException when "success" is
 * false, while parseResult folds a failure into a DrugBoxResult. Neither parser fills description,
 * remark, photo, status or items.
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

public class DrugBox implements Serializable {
	
	public int drugBoxId;
	public String name;
	public int age;
	public int sex;
	public int pregnancy;
	public int type;
	public String description;
	public String remark;
	public String photo;
	public String status;
	public String createTime;
	public String modifyTime;
	/**
	 * Raw list that this class's parsers never fill; it starts empty, so a new box does not hold
	 * null here.
	 */
	public List items = new ArrayList();
	
	/**
	 * Builds a local box with fixed defaults: name "我", age, sex and type set to 1, and pregnancy
	 * set to 2. The two timestamps are current epoch milliseconds as text, but they come from
	 * separate clock reads, so they can differ by a millisecond.
	 */
	public static DrugBox createDefault() {
		DrugBox drugBox = new DrugBox();
		drugBox.name = "我";
		drugBox.age = 1;
		drugBox.sex = 1;
		drugBox.type = 1;
		drugBox.pregnancy = 2;
		drugBox.createTime = String.valueOf(System.currentTimeMillis());
		drugBox.modifyTime = String.valueOf(System.currentTimeMillis());
		return drugBox;
	}
	
	public static List<DrugBox> parseList(JSONObject json) throws ErrorCodeException {
		boolean success = AppUtil.optBoolean(json, "success", false);
		// On failure, the server's message and code travel in the thrown exception, so no partial
		// list is ever returned.
		if(!success) {
			ApiResult result = ApiResult.fromJson(json);
			throw new ErrorCodeException(result.getMessage(), result.getCode());
		}
		
		List<DrugBox> boxes = new ArrayList<DrugBox>();
		
		JSONArray data = AppUtil.getJsonArray(json, "data");
		for(int i = 0; i < data.length(); i++) {
			JSONObject item = AppUtil.getJsonObjectAt(data, i);
			DrugBox box = new DrugBox();
			
			box.drugBoxId = AppUtil.optIntOrZero(item, "drugBoxId");
			box.name = AppUtil.optString(item, "name");
			box.sex = AppUtil.optIntOrZero(item, "sex");
			box.pregnancy = AppUtil.optIntOrZero(item, "pregnancy");
			box.age = AppUtil.optIntOrZero(item, "age");
			box.type = AppUtil.optIntOrZero(item, "type");
			box.createTime = AppUtil.optString(item, "createTime");
			box.modifyTime = AppUtil.optString(item, "modifyTime");
			
			boxes.add(box);
		}
		
		return boxes;
	}
	
	public static DrugBoxResult parseResult(JSONObject json){
		boolean success = false;
		success = AppUtil.optBoolean(json, "success", false);
		DrugBoxResult result = new DrugBoxResult();
		
		// On success, only the drugBoxId is read and items stays null. On failure, the message and
		// the boxes listed under "data" are read, and items is then a new list.
		if(success){
			result.success = true;
			result.drugBoxId = AppUtil.optIntOrZero(json, "drugBoxId");
		}else {
			result.success = false;
			result.message = AppUtil.optString(json, "message");
			result.items = new ArrayList<DrugBox>();
			
			JSONArray array = AppUtil.getJsonArray(json, "data");
			for(int i = 0; i < array.length(); i++) {
				JSONObject item = AppUtil.getJsonObjectAt(array, i);
				DrugBox box = new DrugBox();
				
				box.drugBoxId = AppUtil.optIntOrZero(item, "drugBoxId");
				box.name = AppUtil.optString(item, "name");
				box.sex = AppUtil.optIntOrZero(item, "sex");
				box.pregnancy = AppUtil.optIntOrZero(item, "pregnancy");
				box.age = AppUtil.optIntOrZero(item, "age");
				box.type = AppUtil.optIntOrZero(item, "type");
				box.createTime = AppUtil.optString(item, "createTime");
				box.modifyTime = AppUtil.optString(item, "modifyTime");

				result.items.add(box);
			}
		}
		return result;
	}
}
