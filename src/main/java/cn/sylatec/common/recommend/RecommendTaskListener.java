/*
 * Callback for the recommendation load. onStart shows a progress dialog and stores it on the
 * activity; onFinish dismisses that dialog and, for a non-null result, puts a new RecommendAdapter
 * on the list view.
 */
package cn.sylatec.common.recommend;

import cn.sylatec.common.adapter.RecommendAdapter;
import cn.sylatec.common.model.DownloadItem;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

class RecommendTaskListener implements TaskCallback {

	final RecommendListActivity activity;

	RecommendTaskListener(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(Object result) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// Unchecked cast. A null result leaves the list view without an adapter.
		List<DownloadItem> list = (List<DownloadItem>) result;
		if (list != null) {
			activity.adapter = new RecommendAdapter(activity, list);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	public void onStart() {
		activity.loadingDialog = AppUtil.showProgress(activity);
	}

}
