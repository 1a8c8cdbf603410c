/*
 * Retries the drug summary load from the network error view. It sends a DrugDetailTask with the
 * activity's taskCallback and a new DetailApi.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;

class DrugSimpleRetryCallback implements NetworkRetryListener {
    final DrugSimpleLoadCallback simpleLoadCallback;

    DrugSimpleRetryCallback(DrugSimpleLoadCallback loadCallback) {
        this.simpleLoadCallback = loadCallback;
    }

    @Override
    public void onRetry() {
        // A drugId of 0 or less sends no request. Results go to the activity's taskCallback, not
        // to the DrugSimpleLoadCallback this object holds.
        if (simpleLoadCallback.simpleActivity.drugId > 0) {
            // The argument order is the literal "1", the drug id as text, then collectVsNames().
            new DrugDetailTask(simpleLoadCallback.simpleActivity.taskCallback, new DetailApi(simpleLoadCallback.simpleActivity.context)).execute(new String[]{"1", simpleLoadCallback.simpleActivity.drugId + "", simpleLoadCallback.simpleActivity.collectVsNames()});
        }
    }
}
