/*
 * Opens a screen for a tapped grid cell when not in edit mode: the last cell opens the add screen,
 * and any other cell opens the favorites list for that box.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

class DrugBoxGridItemClickListener implements AdapterView.OnItemClickListener {
	private final DrugBoxGridActivity activity;

	DrugBoxGridItemClickListener(DrugBoxGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DrugBox box = (DrugBox) activity.drugBoxList.get(position);
		if (!activity.isEditMode) {
			// The last position is the add cell, so with 4 entries position 3 opens
			// AddFamilyActivity; in edit mode taps do nothing.
			if (position == activity.drugBoxList.size() - 1) {
				Intent intent = new Intent(activity.context, AddFamilyActivity.class);
				((BaseActivity) activity.context).startActivityAnimated(intent);
			} else {
				Intent intent = new Intent(activity.context, FavoriteListActivity.class);
				intent.putExtra("drugbox", box);
				((BaseActivity) activity.context).startActivityAnimated(intent);
			}
		}
	}
}
