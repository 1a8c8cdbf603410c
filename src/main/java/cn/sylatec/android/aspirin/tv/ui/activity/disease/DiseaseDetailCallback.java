/*
 * Receives the disease detail load result for DiseaseDetailActivity. onStart shows a progress
 * dialog kept on the activity. onFinish dismisses that dialog and stores the result. It then
 * either hands the result's parts to the three fragments through argument bundles and attaches
 * them, or shows a network empty view whose retry runs the load again.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

import java.util.ArrayList;

class DiseaseDetailCallback implements TaskCallback {
	final DiseaseDetailActivity activity;
	
	DiseaseDetailCallback(DiseaseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.progressDialog = ActivityUtil.showProgressDialog(activity.activity);
	}

	@Override
	public void onFinish(Object obj) {
		if (null != activity.progressDialog) {
			activity.progressDialog.dismiss();
		}
		// A result that is not a DrugDetail fails on the cast; a null result takes the empty-view
		// branch.
		activity.disease = (DrugDetail) obj;
		if (null != activity.disease) {
			// All three fragments go into the same frame in one transaction; the other two are
			// hidden, so the definition is the one shown first.
			FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
			// definition
			Bundle args = new Bundle();
			args.putString("definition", activity.disease.definition);
			args.putString("name", activity.disease.entryCn);
			// setArguments runs for each fragment before the commit, while none of them is active
			// yet. For the therapy and component fragments it runs after add, which is still
			// before the commit.
			activity.definitionFragment.setArguments(args);
			transaction.add(R.id.disease_detail_frame, activity.definitionFragment);
			transaction.show(activity.definitionFragment);
			// therapy
			Bundle args2 = new Bundle();
			args2.putString("therapy", activity.disease.therapy);
			transaction.add(R.id.disease_detail_frame, activity.therapyFragment);
			activity.therapyFragment.setArguments(args2);
			// components
			Bundle args3 = new Bundle();
			args3.putSerializable("componentList", (ArrayList) activity.disease.components);
			transaction.add(R.id.disease_detail_frame, activity.componentFragment);
			activity.componentFragment.setArguments(args3);
			transaction.hide(activity.therapyFragment);
			transaction.hide(activity.componentFragment);
			transaction.commit();
			// Once content is in place, the empty placeholder is removed from the center view and
			// the first indicator becomes focusable in touch mode.
			activity.hideNullView(activity.centerView);
			activity.indicator1Button.setFocusableInTouchMode(true);
		} else {
			// The retry listener keeps this callback and reaches the activity's id and
			// loadCallback through it.
			activity.showEmptyView(activity.centerView, activity.getString(R.string.null_network_name), 
					activity.getString(R.string.null_network_content), R.drawable.prompt_wifi,
					new DiseaseDetailRetryListener(this));
		}
	}
	
}
