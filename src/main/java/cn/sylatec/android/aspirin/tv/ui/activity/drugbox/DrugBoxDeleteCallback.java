/*
 * Receives the reply to a box delete request and shows a success toast only when the result is
 * Boolean.TRUE; any other result is silent.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

class DrugBoxDeleteCallback implements TaskCallback {
	private final DrugBoxSyncManager manager;

	DrugBoxDeleteCallback(DrugBoxSyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		// A failed reply (null) counts as not deleted.
		boolean deleted = Boolean.TRUE.equals(result);
		if (deleted) {
			AppUtil.showToast(manager.context, "删除成功");
		}
	}
}
