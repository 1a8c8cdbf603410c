/*
 * Handles the box list downloaded at the end of the box-sync phase: each box is written into the
 * store by name, then the whole store goes to the manager to begin the item-upload phase.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.sso.task.TaskCallback;

class DrugBoxDownloadCallback implements TaskCallback {
	private final DrugBoxSyncManager manager;

	DrugBoxDownloadCallback(DrugBoxSyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		List list = (List) result;
		if (list == null) {
			manager.finish(false);
			return;
		}
		if (list.size() > 0) {
			Iterator i = list.iterator();
			while (i.hasNext()) {
				DrugBox box = (DrugBox) i.next();
				DrugBoxStore.getInstance(manager.context).add(box.name, box);
			}
		}
		// Reset first, because onBoxesLoaded reads index as the first box to process.
		manager.index = 0;
		ArrayList boxes = DrugBoxStore.getInstance(manager.context).getAll();
		manager.onBoxesLoaded(boxes);
	}
}
