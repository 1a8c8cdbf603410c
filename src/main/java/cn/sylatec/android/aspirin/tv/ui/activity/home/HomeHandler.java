/*
 * Handles message 1500 sent to HomeFragment.handler. If none of the five home buttons has focus,
 * it makes the first button focusable and focuses it. Otherwise it launches the activity for the
 * focused button, using the same targets as HomeClickListener. All other message codes are
 * ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.hospital.HospitalMapActivity;

class HomeHandler extends Handler {
	/**
	 * The fragment supplies the buttons, the context and the BaseActivity used for each launch.
	 */
	final HomeFragment homeFragment;

	HomeHandler(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent;
		switch (msg.what) {
		case 1500:
			if (!homeFragment.diseaseButton.isFocused() && !HomeFragment.drugButton.isFocused() && !homeFragment.healthFoodButton.isFocused()
					&& !homeFragment.searchButton.isFocused() && !HomeFragment.hospitalButton.isFocused()) {
				if (homeFragment.diseaseButton.isFocused()) {
					intent = new Intent(homeFragment.context, DiseaseCategoryActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				} else {
					// setFocusable(true) must come first, because requestFocus does nothing on a
					// view that cannot take focus.
					homeFragment.diseaseButton.setFocusable(true);
					homeFragment.diseaseButton.requestFocus();
				}
			} else {
				// Buttons are tested in order one to five, and the else-if chain starts at most
				// one activity.
				if (homeFragment.diseaseButton.isFocused()) {
					intent = new Intent(homeFragment.context, DiseaseCategoryActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				} else if (HomeFragment.drugButton.isFocused()) {
					intent = new Intent(homeFragment.context, DrugBoxActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				} else if (homeFragment.healthFoodButton.isFocused()) {
					intent = new Intent(homeFragment.context, HealthFoodCategoryActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				} else if (homeFragment.searchButton.isFocused()) {
					intent = new Intent(homeFragment.context, SearchActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				} else if (HomeFragment.hospitalButton.isFocused()) {
					intent = new Intent(homeFragment.context, HospitalMapActivity.class);
					((BaseActivity) homeFragment.getActivity()).startActivityAnimated(intent);
				}
			}
			break;
		default:
			break;
		}
	}
}
