/*
 * Forwards a click to the NetworkRetryListener given at construction by calling its onRetry. A
 * null listener makes the click a no-op. The fragment is only stored.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.view.View;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;

class HealthFoodCallbackClickListener implements View.OnClickListener {
    final HealthFoodCategoryFragment fragment;
    final NetworkRetryListener callback;

    HealthFoodCallbackClickListener(HealthFoodCategoryFragment fragment, NetworkRetryListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void onClick(View view) {
        if (this.callback != null)
            this.callback.onRetry();
    }
}
