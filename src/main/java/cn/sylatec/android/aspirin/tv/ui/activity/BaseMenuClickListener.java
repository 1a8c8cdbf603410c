/*
 * Handles the three buttons of BaseActivity's menu dialog. Each click first dismisses the dialog,
 * then either opens the recommend list with styling extras, starts an update check whose result
 * goes to UpdateCallback, or opens PrefsActivity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.common.recommend.RecommendListActivity;

import com.umeng.update.UmengUpdateAgent;

class BaseMenuClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BaseMenuClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// menuDialog is non-null here because this listener is attached only after onMenuOpened
		// builds the dialog.
		activity.menuDialog.dismiss();
		switch (view.getId()) {
		case R.id.dialog_menu_recommend:
			Intent intent = new Intent(activity.context, RecommendListActivity.class);
			intent.putExtra("actionbar_bg", R.drawable.top_bar);
			// productType 2 and the two drawable ids tell RecommendListActivity what to list and
			// how to style its bar.
			intent.putExtra("productType", 2);
			intent.putExtra("back_bg", R.drawable.top_back);
			activity.startActivityAnimated(intent);
			break;
		case R.id.dialog_menu_update:
			UmengUpdateAgent.update(activity.context);
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			// UpdateCallback keeps this listener so it can reach the screen's context when the
			// result arrives.
			UmengUpdateAgent.setUpdateListener(new UpdateCallback(this));
			break;
		case R.id.dialog_menu_setting:
			ActivityUtil.startActivity(activity.activity, PrefsActivity.class);
			break;
		}
	}
}
