/*
 * Reloads the list from the first page on a pull-to-refresh gesture. It sends the same LoadTask
 * arguments as the more and retry handlers, but with page reset to 1.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.widget.GridView;

import cn.sylatec.android.aspirin.tv.task.LoadTask;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DrugListRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final DrugListActivity listActivity;

    DrugListRefreshListener(DrugListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        // Setting refreshing lets DrugListLoadCallback.onStart skip its dialog.
        listActivity.refreshing = true;
        // Resetting page to 1 means a later more-tap asks for page 2 again, whatever page was
        // showing before.
        listActivity.page = 1;
        // searchType picks the query: 1 and 4 send keywords, and 3 sends componentId and routeId
        // with null keywords. Any other value sends nothing, while refreshing stays set.
        switch (listActivity.searchType) {
            case 1:
                new LoadTask(listActivity.resultCallback, listActivity.apiClient).execute(new String[]{listActivity.searchCategory + "", listActivity.searchType + "", listActivity.keywords, "-1", null, null,
                        listActivity.page + ""});
                break;
            case 3:
                new LoadTask(listActivity.resultCallback, listActivity.apiClient).execute(new String[]{listActivity.searchCategory + "", listActivity.searchType + "", null, "-1", listActivity.componentId,
                        listActivity.routeId, listActivity.page + ""});
                break;
            case 4:
                new LoadTask(listActivity.resultCallback, listActivity.apiClient).execute(new String[]{listActivity.searchCategory + "", listActivity.searchType + "", listActivity.keywords, "-1", null, null,
                        listActivity.page + ""});
                break;
            default:
                break;
        }
    }
}
