/*
 * Takes the detail screen through one load of a health-food record. onStart shows a progress
 * dialog. onFinish dismisses it, then either fills the screen from the returned DrugRegistration
 * or, when the result is null, shows a network-error empty view. That view's retry listener starts
 * the same load again. The callback writes straight into the activity's package-private fields.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugRegistration;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

class DetailLoadCallback implements TaskCallback {

  final HealthFoodDetailActivity activity;

  DetailLoadCallback(HealthFoodDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.progressDialog = ActivityUtil.showProgressDialog(activity.activity);
  }

  @Override
  public void onFinish(Object result) {

    // The dialog is null if onStart never ran, so it is checked before dismissing.
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
    // The result is cast without a type check. A null result is how failure arrives here, and it
    // also clears any record loaded earlier.
    activity.drug = (DrugRegistration)result;
    if (activity.drug != null) {
      activity.titleView.setText(activity.drug.getProductCnName());
      if(AppUtil.isNotBlank(activity.company)){
        activity.descView.setText(activity.company);
      }
      activity.priceIconView.setVisibility(View.GONE);
      activity.addDetailRows(activity.drug);
      activity.hideNullView(activity.centerView);
    } else {
      // Passing this callback lets the retry listener reach the activity and reuse its
      // loadCallback.
      activity.showEmptyView(
          activity.centerView,
          activity.getString(R.string.null_network_name),
          activity.getString(R.string.null_network_content),
          R.drawable.prompt_wifi,
          new DetailReloadListener(this));
    }
  }
}
