/*
 * Handles action-bar clicks on the grid drug box screen: the back button or title closes it with a
 * slide-right animation, the action button syncs behind a progress dialog or offers login through
 * a yes/no dialog, and the center title toggles edit mode.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;

class DrugBoxGridClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the login, no-op and sync callbacks can reach the activity.
	 */
	final DrugBoxGridActivity activity;

	DrugBoxGridClickListener(DrugBoxGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_green_backBtn:
		case R.id.actionbar_green_title:
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.actionbar_green_actionBtn:
			if (MyApplication.ssoConfig.isLoggedIn()) {
				// Kept on the activity so DrugBoxGridSyncCallback can dismiss it when the sync
				// ends.
				activity.progressDialog = ProgressDialog.show(activity.context, "", "正在同步数据...");
				DrugBoxSyncManager.getInstance(activity.context).startSync(new DrugBoxGridSyncCallback(this));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
				builder.setTitle("提示").setMessage("同步操作需要登录青松账号，是否登录？")
						.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setPositiveButton("是", new DrugBoxGridLoginDialogListener(this))
						.setNegativeButton("否", new DrugBoxGridNoOpDialogListener(this)).show();
			}
			break;
		case R.id.actionbar_green_center_title:
			activity.isEditMode = !activity.isEditMode;
			// Leaving edit mode rebuilds the grid; entering it only resets the adapter's items
			// with the edit flag.
			if (!activity.isEditMode) {
				activity.centerTitle.setText(activity.getResources().getString(R.string.family_manager_edit));
				activity.refreshGrid(activity.isEditMode);
			} else {
				activity.centerTitle.setText(activity.getResources().getString(R.string.family_manager_finish));
				activity.gridAdapter.setItems(activity.drugBoxList, activity.isEditMode);
			}
			break;

		}
	}
}
