/*
 * Reacts to a tap on the recommendation list. It takes the tapped DownloadItem from the activity's
 * adapter and, if the item has a download URL, shows a confirmation dialog. The positive button
 * starts the download through ConfirmClickListener, and the negative button only closes the
 * dialog.
 */
package cn.sylatec.common.recommend;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.common.StringIds;
import cn.sylatec.common.model.DownloadItem;
import cn.sylatec.sso.util.AppUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendListActivity activity;

	ItemClickListener(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		DownloadItem item = (DownloadItem) activity.adapter.getItem(position);
		// Items with a blank URL are ignored, and no dialog appears for them.
		if (AppUtil.isNotBlank(item.downloadUrl)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(StringIds.recommend_dialog_title)
					.setMessage(StringIds.recommend_dialog_message)
					.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setPositiveButton(StringIds.recommend_dialog_positive,
					new ConfirmClickListener(this, item))
					.setNegativeButton(StringIds.recommend_dialog_negative,
							new CancelClickListener(this)).show();
		}
	}

}
