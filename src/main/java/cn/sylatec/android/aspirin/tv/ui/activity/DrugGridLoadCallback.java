/*
 * Receives grid search results. onStart always shows a progress dialog. onFinish dismisses it,
 * hands the result to the show method that searchCategory selects, and hides the error view. A
 * null result instead shows a network error view, whose retry sends the same query again through
 * DrugGridRetryCallback.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.CategoryPage;
import cn.sylatec.android.aspirin.tv.api.model.DrugPageResult;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

class DrugGridLoadCallback implements TaskCallback {
    final DrugGridActivity gridActivity;

    DrugGridLoadCallback(DrugGridActivity activity) {
        this.gridActivity = activity;
    }

    @Override
    public void onStart() {
        gridActivity.progressDialog = ActivityUtil.showProgressDialog(gridActivity.activity);
    }

    @Override
    public void onFinish(Object result) {
        if (gridActivity.progressDialog != null) {
            gridActivity.progressDialog.dismiss();
        }
        if (result != null) {
            // The result's runtime type must match searchCategory: 1 expects DrugPageResult, 2
            // expects CategoryPage and 3 expects SearchResult.
            switch (gridActivity.searchCategory) {
                case 1:
                    gridActivity.showNameResults((DrugPageResult) result);
                    break;
                case 2:
                    gridActivity.showCategoryResults((CategoryPage) result);
                    break;
                case 3:
                    gridActivity.showDrugResults((SearchResult) result);
                    break;

                default:
                    break;
            }
            // A non-null result with any other searchCategory renders nothing but still hides the
            // error view.
            gridActivity.hideNullView(gridActivity.gridView);
        } else {
            gridActivity.showEmptyView(gridActivity.gridView, gridActivity.getString(R.string.null_network_name), gridActivity.getString(R.string.null_network_content),
                    R.drawable.prompt_wifi, new DrugGridRetryCallback(this));
        }
    }

}
