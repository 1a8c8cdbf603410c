package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

/**
 * Click listener bound to a MainActivity. Its onClick is empty, so clicks routed here have no
 * effect.
 */
class MainActivityClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
