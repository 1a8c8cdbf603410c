/*
 * Fills the drug detail screen from a background load. onStart shows a progress dialog, and
 * onFinish dismisses it and appends one row per detail item to the activity's center layout.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import java.util.List;

import cn.sylatec.android.aspirin.tv.api.model.DrugDetailItem;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

class DrugDetailLoadCallback implements TaskCallback {
    final DrugDetailActivity detailActivity;

    DrugDetailLoadCallback(DrugDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onStart() {
        detailActivity.progressDialog = ActivityUtil.showProgressDialog(detailActivity.activity);
    }

    @Override
    public void onFinish(Object result) {
        if (detailActivity.progressDialog != null) {
            detailActivity.progressDialog.dismiss();
        }
        // The result must be a list of DrugDetailItem. A null or empty list adds no rows and shows
        // no error view.
        List<DrugDetailItem> details = (List<DrugDetailItem>) result;
        DrugDetailItem detail;
        if (details != null && details.size() > 0) {
            for (int i = 0; i < details.size(); i++) {
                detail = details.get(i);
                // Rows are appended and not replaced, so a second delivery adds a second set of
                // rows.
                detailActivity.centerLayout.addView(detailActivity.createDetailItem(detail.cnName, detail.value));
            }
        }
    }
}
