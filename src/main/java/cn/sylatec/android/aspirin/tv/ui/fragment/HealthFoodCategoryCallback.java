/*
 * Receives the health food category list from LoadTask. It shows a progress dialog while loading
 * and binds the list to an expandable adapter. A null result is treated as a network failure and
 * shows an empty view whose retry starts the load again.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.adapter.HealthFoodExpandableAdapter;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

class HealthFoodCategoryCallback implements TaskCallback {
    final HealthFoodCategoryFragment fragment;

    HealthFoodCategoryCallback(HealthFoodCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onFinish(Object result) {
        // The dialog was stored by onStart; the null check covers a finish with no start.
        if (this.fragment.progressDialog != null)
            this.fragment.progressDialog.dismiss();
        // The result is assigned even when null, so items always reflects the latest load.
        this.fragment.items = ((List) result);
        // Only null counts as failure. An empty list is still bound and shown as content.
        if (this.fragment.items != null) {
            if (this.fragment.adapter == null) {
                // The adapter is created only on the first success and refreshed afterwards; a
                // re-created view gets it again.
                this.fragment.adapter = new HealthFoodExpandableAdapter(this.fragment.context, this.fragment.items);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                this.fragment.adapter.setItems(this.fragment.items);
                // Called again so a re-created list view also receives the existing adapter.
                this.fragment.listView.setAdapter(this.fragment.adapter);
            }
            this.fragment.showContent(this.fragment.listView);
        } else {
            // Uses the no-network title, text and icon. RetryClickCallback reruns the category
            // load.
            this.fragment.showEmptyView(this.fragment.listView, this.fragment.context.getString(R.string.null_network_name), this.fragment.context.getString(R.string.null_network_content), R.drawable.prompt_wifi, new RetryClickCallback(this));
        }
    }

    public void onStart() {
        // Stored on the fragment so that onFinish can dismiss it.
        this.fragment.progressDialog = ActivityUtil.showProgressDialog(this.fragment.getActivity());
    }
}
