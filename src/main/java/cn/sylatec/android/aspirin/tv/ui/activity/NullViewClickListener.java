/*
 * Click handler for BaseActivity's empty-view panel. It calls the retry callback given to
 * showEmptyView, and does nothing when that callback is null.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;

class NullViewClickListener implements View.OnClickListener {

    final BaseActivity activity;
    final NetworkRetryListener callback;

    NullViewClickListener(BaseActivity activity, NetworkRetryListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onRetry();
        }
    }
}
