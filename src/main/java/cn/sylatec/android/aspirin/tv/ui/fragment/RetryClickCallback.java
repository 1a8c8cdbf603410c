/*
 * Retries the health food category load by starting a new LoadTask with the fragment's callback
 * and api. It always uses the same seven positional arguments.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;

class RetryClickCallback implements NetworkRetryListener {
    final HealthFoodCategoryCallback parent;

    RetryClickCallback(HealthFoodCategoryCallback parent) {
        this.parent = parent;
    }

    public void onRetry() {
        new LoadTask(this.parent.fragment.callback, this.parent.fragment.api).execute(new String[]{"2", "2", null, "0", null, null, "1"});
    }
}
