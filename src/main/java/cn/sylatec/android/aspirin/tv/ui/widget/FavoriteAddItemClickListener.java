package cn.sylatec.android.aspirin.tv.ui.widget;

import android.view.View;
import android.widget.CheckBox;

/**
 * A click anywhere on a box row checks or unchecks that row.
 */
class FavoriteAddItemClickListener implements View.OnClickListener {

	final FavoriteAddDialog dialog;
	final CheckBox checkBox;

	FavoriteAddItemClickListener(FavoriteAddDialog dialog, CheckBox checkBox) {
		this.dialog = dialog;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		// toggle goes through setChecked, so any change listener on the box is notified.
		checkBox.toggle();
	}
}
