/*
 * Repeats the last grid query after a network failure. It reaches the grid activity through the
 * load callback that created it and sends a LoadTask with the same argument layout as
 * DrugGridMoreClickListener.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;

class DrugGridRetryCallback implements NetworkRetryListener {
    final DrugGridLoadCallback gridLoadCallback;

    DrugGridRetryCallback(DrugGridLoadCallback loadCallback) {
        this.gridLoadCallback = loadCallback;
    }

    @Override
    public void onRetry() {
        // page is not changed, so a failed first load retries page 1 and a failed more-load
        // retries the page that failed. A searchType outside 1, 3 and 4 sends nothing.
        switch (gridLoadCallback.gridActivity.searchType) {
            case 1:
                new LoadTask(gridLoadCallback.gridActivity.resultCallback, gridLoadCallback.gridActivity.apiClient).execute(new String[]{gridLoadCallback.gridActivity.searchCategory + "",
                        gridLoadCallback.gridActivity.searchType + "", gridLoadCallback.gridActivity.keywords, "-1", null, null, gridLoadCallback.gridActivity.page + ""});
                break;
            case 3:
                // Type 3 searches by componentId and routeId and sends null keywords.
                new LoadTask(gridLoadCallback.gridActivity.resultCallback, gridLoadCallback.gridActivity.apiClient).execute(new String[]{gridLoadCallback.gridActivity.searchCategory + "",
                        gridLoadCallback.gridActivity.searchType + "", null, "-1", gridLoadCallback.gridActivity.componentId, gridLoadCallback.gridActivity.routeId, gridLoadCallback.gridActivity.page + ""});
                break;
            case 4:
                new LoadTask(gridLoadCallback.gridActivity.resultCallback, gridLoadCallback.gridActivity.apiClient).execute(new String[]{gridLoadCallback.gridActivity.searchCategory + "",
                        gridLoadCallback.gridActivity.searchType + "", gridLoadCallback.gridActivity.keywords, "-1", null, null, gridLoadCallback.gridActivity.page + ""});
                break;
            default:
                break;
        }
    }
}
