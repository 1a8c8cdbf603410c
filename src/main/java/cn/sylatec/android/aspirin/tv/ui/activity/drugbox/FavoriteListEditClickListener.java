package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

/**
 * Toggles edit mode on the favorites screen and its list; the button shows the action it will
 * perform next.
 */
class FavoriteListEditClickListener implements View.OnClickListener {
	private final FavoriteListActivity activity;

	FavoriteListEditClickListener(FavoriteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_green_actionBtn:
			activity.isEditMode = !activity.isEditMode;
			if (activity.isEditMode) {
				activity.uiHelper.updateActionButton(true, "完成", -1);
			} else {
				activity.uiHelper.updateActionButton(true, "编辑", -1);
			}
			activity.favoriteAdapter.setItems(activity.favoriteList, activity.isEditMode);
			break;
		}
	}
}
