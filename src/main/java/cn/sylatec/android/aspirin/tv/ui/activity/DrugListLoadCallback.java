package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.CategoryPage;
import cn.sylatec.android.aspirin.tv.api.model.DrugPageResult;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

/**
 * Renders a list page for the current searchCategory, or shows a retry error view in place of the
 * grid when the result is null.
 */
class DrugListLoadCallback implements TaskCallback {
    final DrugListActivity listActivity;

    DrugListLoadCallback(DrugListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onStart() {
        // A pull-to-refresh or a next-page load shows its own progress, so the dialog is skipped.
        if (!listActivity.refreshing && !listActivity.loadingMore) {
            listActivity.progressDialog = ActivityUtil.showProgressDialog(listActivity.activity);
        }
    }

    @Override
    public void onFinish(Object result) {
        if (listActivity.progressDialog != null) {
            listActivity.progressDialog.dismiss();
        }
        if (result != null) {
            // The cast type depends on searchCategory, and that is the only thing that selects the
            // renderer.
            switch (listActivity.searchCategory) {
                case 1:
                    listActivity.showNameResults((DrugPageResult) result);
                    break;
                case 2:
                    listActivity.showCategoryResults((CategoryPage) result);
                    break;
                case 3:
                    listActivity.showDrugResults((SearchResult) result);
                    break;

                default:
                    break;
            }
            // The null view is hidden whenever any non-null result arrives.
            listActivity.hideNullView(listActivity.gridView);
        } else {
            listActivity.showEmptyView(listActivity.gridView, listActivity.getString(R.string.null_network_name), listActivity.getString(R.string.null_network_content),
                    R.drawable.prompt_wifi, new DrugListRetryCallback(this));
        }

    }
}
