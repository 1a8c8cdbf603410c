/*
 * After a box update request in the second phase, moves the shared index on and asks the manager
 * for the next box, whatever the reply.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.sso.task.TaskCallback;

class DrugBoxNextCallback implements TaskCallback {

	private final DrugBoxSyncManager manager;

	DrugBoxNextCallback(DrugBoxSyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		manager.index++;
		manager.syncNextBox();
	}
}
