/*
 * Switches the shown fragment of DiseaseDetailActivity as D-pad focus moves across the three
 * indicator buttons, so the content follows focus without a click. It runs the same hide-then-show
 * steps as IndicatorClickListener, but only when a button gains focus. Losing focus does nothing,
 * so the current fragment stays until the next indicator takes focus.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

/**
 * Moving focus onto an indicator shows its fragment, after all of them are hidden first.
 */
class IndicatorFocusChangeListener implements View.OnFocusChangeListener {
	final DiseaseDetailActivity activity;

	IndicatorFocusChangeListener(DiseaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.disease_detail_indicator_1:
			// Acting only on gain keeps one change per move. For example, moving from indicator 1
			// to indicator 2 calls this twice, and only the call for indicator 2 changes the
			// fragments.
			if (hasFocus) {
				activity.hideFragments();
				if (!activity.isFinishing()) {
					FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
					transaction.show(activity.definitionFragment);
					transaction.commit();
				}
			}
			break;

		case R.id.disease_detail_indicator_2:
			if (hasFocus) {
				activity.hideFragments();
				if (!activity.isFinishing()) {
					FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
					transaction.show(activity.therapyFragment);
					transaction.commit();
				}
			}
			break;

		case R.id.disease_detail_indicator_3:
			if (hasFocus) {
				activity.hideFragments();
				if (!activity.isFinishing()) {
					FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
					transaction.show(activity.componentFragment);
					transaction.commit();
				}
			}
			break;

		default:
			break;
		}
	}
}
