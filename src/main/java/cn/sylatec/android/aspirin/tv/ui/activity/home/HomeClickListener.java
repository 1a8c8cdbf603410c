/*
 * Routes clicks on the five home buttons to their screens. The clicked view's id picks the target
 * activity, and the host fragment's activity launches it with startActivityAnimated. The fragment
 * supplies the context for each Intent, and any other id is ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.hospital.HospitalMapActivity;

class HomeClickListener implements View.OnClickListener {
	/**
	 * Fragment whose context and activity every launch uses. Its activity must be a BaseActivity,
	 * or the cast throws ClassCastException.
	 */
	final HomeFragment homeFragment;

	HomeClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_index_1:
			// The intent variable is declared in this first case and reused by the later ones,
			// because all cases of a switch share one scope.
			Intent intent = new Intent(homeFragment.context, DiseaseCategoryActivity.class);
			((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
			break;
		case R.id.home_index_2:
			intent = new Intent(homeFragment.context, DrugBoxActivity.class);
			((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
			break;
		case R.id.home_index_3:
			intent = new Intent(homeFragment.context, HealthFoodCategoryActivity.class);
			((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
			break;
		case R.id.home_index_4:
            intent = new Intent(homeFragment.context, SearchActivity.class);
            ((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
			break;
		case R.id.home_index_5:
			intent = new Intent(homeFragment.context, HospitalMapActivity.class);
			((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
			break;
		}
	}
}
