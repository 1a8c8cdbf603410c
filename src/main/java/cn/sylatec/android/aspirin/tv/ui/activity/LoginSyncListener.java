/*
 * Reacts to the end of login. On the success message it opens a progress dialog, stores it on the
 * login screen and starts a drug box sync that reports to SyncResultListener.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.app.ProgressDialog;

import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxSyncManager;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.TaskCallback;

class LoginSyncListener implements TaskCallback {
	final LoginActivity loginActivity;

	LoginSyncListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		// A null result or any other message leaves the screen unchanged; a non-null result is
		// cast to ApiResult.
		if (result!=null && ((ApiResult)result).getMessage().equals("登录成功")) {
			loginActivity.progressDialog = ProgressDialog.show(loginActivity.context, "", "正在同步数据...");
			DrugBoxSyncManager.getInstance(loginActivity.context).startSync(new SyncResultListener(this));
		}
	}
}
