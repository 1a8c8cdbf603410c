package cn.sylatec.android.aspirin.tv.api.model;

import java.io.Serializable;

/**
 * 药品组成
 *
 */
public class DrugComponent implements Serializable {
	
	/**
	 * 组成id
	 */
	public String componentId;
	
	/**
	 * 组成名称
	 */
	public String componentName;
	
	/**
	 * 给药途径Id
	 */
	public String routeId;
}
