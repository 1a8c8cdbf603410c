/*
 * Receives the sync result for the list screen and dismisses the progress dialog the click
 * listener opened, whether the sync succeeded or failed.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.android.aspirin.tv.callback.SyncListener;

class DrugBoxSyncCallback implements SyncListener {
	private final DrugBoxActivityClickListener clickListener;

	DrugBoxSyncCallback(DrugBoxActivityClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSyncSuccess() {
		clickListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onSyncFailure() {
		clickListener.activity.progressDialog.dismiss();
	}
}
