/*
 * Opens a detail screen for a tapped favorite when the list is not in edit mode, choosing the
 * screen by the summary's type and passing its id, company, cf and yb as extras.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugSimpleActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodDetailActivity;

class FavoriteListItemClickListener implements AdapterView.OnItemClickListener {
	private final FavoriteListActivity activity;

	FavoriteListItemClickListener(FavoriteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.isEditMode) {
			DrugSummary summary = (DrugSummary) activity.favoriteAdapter.getItem(position);
			if (summary != null) {
				Class cls = null;
				// Type 1 opens the drug screen and type 2 the health food screen.
				if (summary.type == 1) {
					cls = DrugSimpleActivity.class;
				} else if (summary.type == 2) {
					cls = HealthFoodDetailActivity.class;
				}
				// Any other type has no detail screen, so nothing opens.
				if (cls == null) {
					return;
				}
				Intent intent = new Intent(activity.context, cls);
				intent.putExtra("id", summary.drugId);
				intent.putExtra("company", summary.company);
				intent.putExtra("cf", summary.cf);
				intent.putExtra("yb", summary.yb);
				activity.startActivityAnimated(intent);
				// Called right after the start so this pair of animations applies to the new
				// screen.
				activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
			}
		}
	}

}
