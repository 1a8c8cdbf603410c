/*
 * Handles clicks on the three indicator buttons of DiseaseDetailActivity, mapping each button id
 * to one fragment and showing only that one. Each case hides all fragments with hideFragments,
 * then commits a second transaction that shows the chosen fragment. Both steps are skipped while
 * the activity is finishing. Ids other than the three indicators are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class IndicatorClickListener implements View.OnClickListener {
	final DiseaseDetailActivity activity;

	IndicatorClickListener(DiseaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.disease_detail_indicator_1:
			// Hide all first, then show only the chosen fragment; the order keeps a single fragment
			// visible.
			activity.hideFragments();
			// Checked again here because hideFragments returns silently while the activity is
			// finishing, and no new transaction is committed then either.
			if (!activity.isFinishing()) {
				FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
				transaction.show(activity.definitionFragment);
				transaction.commit();
			}
			break;

		case R.id.disease_detail_indicator_2:
			activity.hideFragments();
			if (!activity.isFinishing()) {
				FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
				transaction.show(activity.therapyFragment);
				transaction.commit();
			}
			break;

		case R.id.disease_detail_indicator_3:
			activity.hideFragments();
			if (!activity.isFinishing()) {
				FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
				transaction.show(activity.componentFragment);
				transaction.commit();
			}
			break;

		default:
			break;
		}
	}
}
