/*
 * Plain holder filled by DrugBox.parseResult; items is set only when the call failed.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import java.util.List;

public class DrugBoxResult {

	public boolean success;
	public String message;
	public int drugBoxId;
	public List items;

	public DrugBoxResult() {
	}
}
