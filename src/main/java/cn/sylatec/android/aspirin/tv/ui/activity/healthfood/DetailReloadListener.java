/*
 * Retries the detail load after a failure. It starts a new DrugDetailTask with the activity's own
 * loadCallback, so the progress dialog and the success or error handling run again just as on the
 * first attempt.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;

class DetailReloadListener implements NetworkRetryListener {

  final DetailLoadCallback detailCallback;

  DetailReloadListener(DetailLoadCallback detailCallback) {
    super();
    this.detailCallback = detailCallback;
  }

  @Override
  public void onRetry() {
    // Without a positive id no request is made, and the empty view stays shown.
    if (detailCallback.activity.drugId > 0) {
      new DrugDetailTask(detailCallback.activity.loadCallback, new DetailApi(detailCallback.activity.context))
          .execute("3", detailCallback.activity.drugId + "");
    }

  }

}
