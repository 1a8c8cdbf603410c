/*
 * Routes action-bar clicks on the drug box list screen: the back button or title closes it with a
 * slide-right animation, the action button starts a sync behind a progress dialog or shows an
 * alert when not logged in, and the center title toggles edit mode.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;

class DrugBoxActivityClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the sync and dialog callbacks built here can reach the activity's
	 * progress dialog.
	 */
	final DrugBoxActivity activity;

	DrugBoxActivityClickListener(DrugBoxActivity activity) {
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
				// Stored on the activity so DrugBoxSyncCallback can dismiss it when the sync
				// succeeds or fails.
				activity.progressDialog = ProgressDialog.show(activity.context, "", "正在同步数据...");
				DrugBoxSyncManager.getInstance(activity.context).startSync(new DrugBoxSyncCallback(this));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
				builder.setTitle("提示").setMessage("同步操作需要登录青松账号，请在设置中登录")
						.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setNegativeButton("确定", new DrugBoxNoOpDialogListener(this)).show();
			}
			break;
		case R.id.actionbar_green_center_title:
			// The list is refreshed after the flag flips, and the title then names the action the
			// next click will take.
			activity.isEditMode = !activity.isEditMode;
			activity.refreshList();
			if (!activity.isEditMode) {
				activity.centerTitle.setText(activity.getResources().getString(R.string.family_manager_edit));
			} else {
				activity.centerTitle.setText(activity.getResources().getString(R.string.family_manager_finish));
			}
			break;
		}
	}
}
