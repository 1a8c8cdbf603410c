/*
 * Loads the drug-warning article list into DrugToWarnActivity. onStart shows a progress dialog and
 * stores it on the activity. onFinish dismisses that dialog and then does one of two things: it
 * builds a DrugToWarnAdapter over the returned articles and attaches it to the activity's list
 * view, or it shows a toast when no articles came back.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.api.model.ArticleList;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugToWarnAdapter;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;

class DrugToWarnCallback implements TaskCallback {
	final DrugToWarnActivity activity;
	
	DrugToWarnCallback(DrugToWarnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.progressDialog = ActivityUtil.showProgressDialog(activity.activity);
	}

	@Override
	public void onFinish(Object obj) {
		// The dialog is dismissed before the result is checked, so it closes on success and on
		// failure alike.
		if (null != activity.progressDialog) {
			activity.progressDialog.dismiss();
		}
		ArticleList temp = (ArticleList) obj;
		// A null result and an empty article list both take the toast branch, which leaves the
		// list view's adapter unchanged.
		if (null != temp && temp.articles.size() > 0) {
			activity.ids = (ArrayList) temp.articles;
			if (null != activity.ids && activity.ids.size() > 0) {
				activity.adapter = new DrugToWarnAdapter(activity.context, activity.ids);
				activity.listView.setAdapter(activity.adapter);
			}
		} else {
			AppUtil.showToast(activity.context, "暂无警示内容");
		}
	}
}
