/*
 * Keeps SearchActivity's three category radios exclusive and searchCategory in step when the
 * group's checked radio changes. The checked radio is set and the other two are cleared, giving
 * drug 1, health food 2 and disease 3.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.widget.RadioGroup;

/**
 * 搜索选择按钮事件监听器
 */
class SearchRadioCheckListener implements
		RadioGroup.OnCheckedChangeListener {

	final SearchActivity activity;

	SearchRadioCheckListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * An id that matches none of the radios, such as -1 after the group is cleared, changes
	 * nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 检查药品选择框
		if (checkedId == activity.drugRadio.getId()) {
			activity.diseaseRadio.setChecked(false);
			activity.healthFoodRadio.setChecked(false);
			activity.drugRadio.setChecked(true);
			activity.searchCategory = 1;
		} else if (checkedId == activity.diseaseRadio.getId()) {
			// 检查疾病选择框
			activity.drugRadio.setChecked(false);
			activity.healthFoodRadio.setChecked(false);
			activity.diseaseRadio.setChecked(true);
			activity.searchCategory = 3;
		} else if (checkedId == activity.healthFoodRadio.getId()) {
			// 检查保健选择框
			activity.drugRadio.setChecked(false);
			activity.diseaseRadio.setChecked(false);
			activity.healthFoodRadio.setChecked(true);
			activity.searchCategory = 2;
		}
	}

}
