/*
 * Re-runs the disease detail load when a retry is requested from the empty view. It uses the same
 * task, arguments and loadCallback as the first load, so a success fills the fragments as usual.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;

class DiseaseDetailRetryListener implements NetworkRetryListener {

	final DiseaseDetailCallback callback;
	
	DiseaseDetailRetryListener(DiseaseDetailCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onRetry() {
		// Only a positive id is retried, matching the check in initPage.
		if (callback.activity.diseaseId > 0) {
			new DrugDetailTask(callback.activity.loadCallback, new DetailApi(callback.activity.context)).execute("4", "" + callback.activity.diseaseId);
		}
	}
	
}
