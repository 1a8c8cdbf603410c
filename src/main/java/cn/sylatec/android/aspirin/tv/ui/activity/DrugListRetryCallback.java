/*
 * Sends the last list query again after a network failure. DrugListLoadCallback creates it for the
 * error view, and it reads the list activity's query fields through that callback.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;

class DrugListRetryCallback implements NetworkRetryListener {
    final DrugListLoadCallback listLoadCallback;

    DrugListRetryCallback(DrugListLoadCallback listLoadCallback) {
        this.listLoadCallback = listLoadCallback;
    }

    @Override
    public void onRetry() {
        // page, refreshing and loadingMore are left as they are. So the retry asks for the same
        // page, and whether DrugListLoadCallback.onStart shows its dialog depends on their current
        // values.
        switch (listLoadCallback.listActivity.searchType) {
            case 1:
                new LoadTask(listLoadCallback.listActivity.resultCallback, listLoadCallback.listActivity.apiClient).execute(new String[]{listLoadCallback.listActivity.searchCategory + "",
                        listLoadCallback.listActivity.searchType + "", listLoadCallback.listActivity.keywords, "-1", null, null, listLoadCallback.listActivity.page + ""});
                break;
            case 3:
                // Type 3 queries by componentId and routeId and sends null keywords. Types 1 and 4
                // send identical arrays.
                new LoadTask(listLoadCallback.listActivity.resultCallback, listLoadCallback.listActivity.apiClient).execute(new String[]{listLoadCallback.listActivity.searchCategory + "",
                        listLoadCallback.listActivity.searchType + "", null, "-1", listLoadCallback.listActivity.componentId, listLoadCallback.listActivity.routeId, listLoadCallback.listActivity.page + ""});
                break;
            case 4:
                new LoadTask(listLoadCallback.listActivity.resultCallback, listLoadCallback.listActivity.apiClient).execute(new String[]{listLoadCallback.listActivity.searchCategory + "",
                        listLoadCallback.listActivity.searchType + "", listLoadCallback.listActivity.keywords, "-1", null, null, listLoadCallback.listActivity.page + ""});
                break;
            default:
                break;
        }
    }
}
