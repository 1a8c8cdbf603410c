/*
 * Handles SearchActivity's buttons. The search button calls activity.startSearch, the back button
 * finishes the activity, and clicks on any other view are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class SearchClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			activity.startSearch();
			break;
		case R.id.search_back:
			activity.finish();
			break;
		}
	}
}
