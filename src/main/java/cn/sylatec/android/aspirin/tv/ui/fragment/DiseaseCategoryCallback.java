/*
 * Receives the start and finish of the category load for DiseaseCategoryFragment and writes its
 * results straight into that fragment's package-private fields. onStart shows a progress dialog,
 * and onFinish dismisses it. On a good result, onFinish fills the list and opens the first
 * category's disease list in the side pane. On a null result it shows the fragment's placeholder,
 * whose retry listener reruns the same load through this callback.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.aspirin.tv.ui.adapter.DiseaseCategoryAdapter;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

class DiseaseCategoryCallback implements TaskCallback {

    final DiseaseCategoryFragment fragment;

    DiseaseCategoryCallback(DiseaseCategoryFragment fragment){
    	this.fragment = fragment;
    }
    
	@Override
	public void onStart() {
		fragment.progressDialog = ActivityUtil.showProgressDialog(fragment.getActivity());
	}
	
	@Override
	public void onFinish(Object obj) {
		if (fragment.progressDialog != null)
			fragment.progressDialog.dismiss();

		// The task result is cast to SearchResult, and a null result is treated as a failed load
		// that leads to the placeholder below.
		fragment.model = (SearchResult) obj;
		if (fragment.model != null) {
			// The adapter is built only on the first successful load. Later loads, such as a
			// retry, swap its items, so the list keeps one adapter.
			if (fragment.adapter == null) {
				fragment.adapter = new DiseaseCategoryAdapter(fragment.context,
						fragment.model.data);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.setSelection(0);
			} else {
				fragment.adapter.setItems(fragment.model.data);
			}
		    
		    fragment.showContent(fragment.listView);
			// show the disease list of the first category, if there is one
			if (fragment.model.data.isEmpty()) {
				return;
			}
			// Elements of model.data are cast to DrugDetail. The first one's drugId is handed to
			// the disease list under the key "DiseaseId".
			DrugDetail drugDetail = (DrugDetail) fragment.model.data.get(0);
			DiseaseListFragment listFragment = new DiseaseListFragment();
			Bundle data = new Bundle();
	       	data.putInt("DiseaseId", drugDetail.drugId);
	       	listFragment.setArguments(data);
	       	try {
				FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(
						R.id.disease_list_framelayout,
						listFragment);
				transaction.addToBackStack(null);
				transaction.commit();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		} else { 
			// no network: show the empty page
			fragment.showEmptyView(fragment.listView,fragment.context.getString(R.string.null_network_name),fragment.context.getString(R.string.null_network_content),R.drawable.prompt_wifi,new NullViewRetryListener(this));
		}
	}
}
