/*
 * Opens the favorites list for the box stored as the clicked view's tag; a view with no tag does
 * nothing.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

class DrugBoxTagClickListener implements View.OnClickListener {
	private final DrugBoxActivity activity;

	DrugBoxTagClickListener(DrugBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag is cast to DrugBox, so any view given this listener must carry a box or no tag
		// at all.
		DrugBox box = (DrugBox) v.getTag();
		if (box != null) {
			Intent intent = new Intent(activity.context, FavoriteListActivity.class);
			intent.putExtra("drugbox", box);
			activity.startActivityAnimated(intent);
		}
	}
}
