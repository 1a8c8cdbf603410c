/*
 * Reacts to message code 1500 sent to the fragment's static handler. If none of the five disease
 * buttons has focus, the first is made focusable and focused. Otherwise, the focused button's
 * disease opens in DiseaseDetailActivity with the same id and title pairs the click listener uses.
 * Other codes are ignored. Created in onCreate without a Looper argument, it runs on the thread
 * that created it.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;

class HomeDiseaseFragmentHandler extends Handler {
	final HomeDiseaseFragment fragment;
	HomeDiseaseFragmentHandler(HomeDiseaseFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Focus the first button if none is focused, otherwise open the focused disease
		case (1500):
			if (!fragment.firstDiseaseButton.isFocused() && !fragment.secondDiseaseButton.isFocused() && !fragment.thirdDiseaseButton.isFocused() && !fragment.fourthDiseaseButton.isFocused() && !fragment.fifthDiseaseButton.isFocused()) {
				// setFocusable comes first because requestFocus does nothing on a view that is not
				// focusable.
				fragment.firstDiseaseButton.setFocusable(true);
				fragment.firstDiseaseButton.requestFocus();
			} else {
				// The else-if chain opens at most one detail screen per message, checking the
				// buttons in order.
				if(fragment.firstDiseaseButton.isFocused()){
					Intent intent = new Intent(fragment.context,
							DiseaseDetailActivity.class);
					intent.putExtra("id", 1225);
					// The cast on the next line requires the host activity to extend BaseActivity,
					// as in the click listener.
					intent.putExtra("title", fragment.getString(R.string.disease_1225));
					((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
				}else if(fragment.secondDiseaseButton.isFocused()){
					Intent intent = new Intent(fragment.context,
							DiseaseDetailActivity.class);
					intent.putExtra("id", 627);
					intent.putExtra("title", fragment.getString(R.string.disease_627));
					((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
				}else if(fragment.thirdDiseaseButton.isFocused()){
					Intent intent = new Intent(fragment.context,
							DiseaseDetailActivity.class);
					intent.putExtra("id", 1905);
					intent.putExtra("title", fragment.getString(R.string.disease_1905));
					((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
				}else if(fragment.fourthDiseaseButton.isFocused()){
					Intent intent = new Intent(fragment.context,
							DiseaseDetailActivity.class);
					intent.putExtra("id", 216);
					intent.putExtra("title", fragment.getString(R.string.disease_216));
					((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
				}else if(fragment.fifthDiseaseButton.isFocused()){
					Intent intent = new Intent(fragment.context,
							DiseaseDetailActivity.class);
					intent.putExtra("id", 5108);
					intent.putExtra("title", fragment.getString(R.string.disease_5108));
					((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
				}
			}
			break;

		default:
			break;
		}
	}
}
