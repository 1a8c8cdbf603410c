/*
 * Loads drug interactions for the favorites screen behind a progress dialog shown in onStart, then
 * attaches each returned interaction to every favorite whose vsName it matches and refreshes the
 * adapter. A null or empty reply leaves the list and adapter unchanged, and the dialog is
 * dismissed either way.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import java.util.Iterator;
import java.util.List;

import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

class FavoriteListLoadCallback implements TaskCallback {
	private final FavoriteListActivity activity;

	FavoriteListLoadCallback(FavoriteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog = ActivityUtil.showProgressDialog(activity.activity);
	}

	@Override
	public void onFinish(Object result) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		List list = (List) result;
		if (list != null && list.size() > 0) {
			Iterator<DrugSummary> listIterator = activity.favoriteList.iterator();
			while (listIterator.hasNext()) {
				DrugSummary summary = listIterator.next();
				Iterator<DrugInteraction> interactionIterator = list.iterator();
				while (interactionIterator.hasNext()) {
					DrugInteraction interaction = interactionIterator.next();
					// An interaction matches a favorite when vsName1 equals the favorite's vsName,
					// which may be null; one interaction may attach to several favorites.
					if (interaction.vsName1.equals(summary.vsName)) {
						summary.interactions.add(interaction);
					}
				}
			}
			// Runs only when interactions came back, keeping the current edit mode on the adapter.
			activity.favoriteAdapter.setItems(activity.favoriteList, activity.isEditMode);
		}
	}
}
