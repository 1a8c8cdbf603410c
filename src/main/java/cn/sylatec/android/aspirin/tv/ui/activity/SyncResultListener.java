/*
 * Ends the login screen once the post-login sync finishes. Both outcomes dismiss the progress
 * dialog that LoginSyncListener opened and finish the screen; only success first sets result code
 * 1122.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.callback.SyncListener;

class SyncResultListener implements SyncListener {
	final LoginSyncListener syncListener;

	SyncResultListener(LoginSyncListener syncListener) {
		this.syncListener = syncListener;
	}

	@Override
	public void onSyncSuccess() {
		syncListener.loginActivity.progressDialog.dismiss();
		syncListener.loginActivity.setResult(1122);
		syncListener.loginActivity.finish();
	}

	@Override
	public void onSyncFailure() {
		syncListener.loginActivity.progressDialog.dismiss();
		syncListener.loginActivity.finish();
	}
}
