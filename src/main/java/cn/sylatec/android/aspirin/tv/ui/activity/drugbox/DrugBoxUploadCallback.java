/*
 * Handles the reply to creating one box in the first sync phase: success stores the server id and
 * resumes startSync at the next box. A refusal saves the returned boxes and fails the sync, as
 * does a null reply.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.android.aspirin.tv.api.model.DrugBoxResult;
import cn.sylatec.sso.task.TaskCallback;

class DrugBoxUploadCallback implements TaskCallback {

	private final DrugBoxSyncManager manager;

	DrugBoxUploadCallback(DrugBoxSyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		DrugBoxResult res = (DrugBoxResult) result;
		if (res == null) {
			manager.finish(false);
		} else if (res.success) {
			manager.currentBox.drugBoxId = res.drugBoxId;
			manager.saveBox(manager.currentBox);
			manager.index++;
			manager.startSync(manager.callback);
		} else {
			manager.saveBoxes(res.items);
			manager.finish(false);
		}
	}
}
