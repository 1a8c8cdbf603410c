/*
 * Receives the outcome of the update check that BaseMenuClickListener starts. It reaches the
 * screen's context through parent.activity, and only status 0 uses updateResponse.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCallback implements UmengUpdateListener {

	final BaseMenuClickListener parent;

	UpdateCallback(BaseMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
		// Status 0 passes the response on. Statuses 1, 2 and 3 show toasts, and other values do
		// nothing.
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(parent.activity.context,
					updateResponse);
			break;
		case 1:
			// The toast says there is no update.
			Toast.makeText(parent.activity.context,
					"没有更新", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// The toast says there is no wifi connection and that updates run only on wifi.
			Toast.makeText(parent.activity.context,
					"没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// The toast says the check timed out.
			Toast.makeText(parent.activity.context,
					"超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
