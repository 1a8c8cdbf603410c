/*
 * Receives the sync result for the grid screen and dismisses its progress dialog on success and
 * failure alike, with no other reaction.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.android.aspirin.tv.callback.SyncListener;

class DrugBoxGridSyncCallback implements SyncListener {
	private final DrugBoxGridClickListener clickListener;

	DrugBoxGridSyncCallback(DrugBoxGridClickListener clickListener) {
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
