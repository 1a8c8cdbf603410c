/*
 * Drug row built by DrugListResult.parse; interactions starts as an empty list, so a fresh
 * instance never holds null there.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugSummary implements Serializable {
	
	public int drugId;
	
	public int type;
	
	public String showName;
	
	public String vsName;
	
	public String company;
	
	public int cf;
	
	public int yb;
	
	public List<DrugInteraction> interactions = new ArrayList<DrugInteraction>();
}
