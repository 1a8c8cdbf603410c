/*
 * Handles the reply to one box's item upload in the item phase: returned drug summaries go into
 * the item store under the current box's createTime, a failed reply shows a limit warning, and the
 * sent box's pending fields are cleared in the store. The manager then moves to the next box,
 * while a null reply ends the sync as failed.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugListResult;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;

class DrugBoxItemsCallback implements TaskCallback {
	private final DrugBoxSyncManager manager;

	DrugBoxItemsCallback(DrugBoxSyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish(Object result) {
		DrugListResult r = (DrugListResult) result;
		if (r != null) {
			if (r.list != null && r.list.size() > 0) {
				for (int i = 0; i < r.list.size(); i++) {
					DrugSummary summary = (DrugSummary) r.list.get(i);
					// Items are keyed by the createTime of the box just sent.
					DrugItemManager.getInstance(manager.context).add(manager.currentBox.createTime, summary.drugId, summary);
				}
			}
			// Items are still stored and the box still cleared when success is false, so the sync
			// carries on.
			if (!r.success) {
				AppUtil.showToast(manager.context, "药箱里的药品数已经超过规定限制，请编辑您的药品");
			}

			// Clears the pending item fields of the box just sent; the others keep theirs until
			// their turn.
			ArrayList<DrugBox> boxes = DrugBoxStore.getInstance(manager.context).getAll();
			for (DrugBox box : boxes) {
				if (!box.name.equals(manager.currentBox.name)) {
					continue;
				}
				box.description = "";
				box.photo = "";
				box.remark = "";
				box.status = "";
				DrugBoxStore.getInstance(manager.context).update(box.name, box);
			}

			// Advancing before the call makes onBoxesLoaded pick the next box; past the end of the
			// list it finishes with success.
			manager.index++;
			manager.onBoxesLoaded(manager.boxes);
		} else {
			manager.finish(false);
		}
	}
}
