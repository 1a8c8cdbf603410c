/*
 * Closes the recommendation list activity when the back view is clicked.
 */
package cn.sylatec.common.recommend;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final RecommendListActivity activity;

	BackClickListener(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
