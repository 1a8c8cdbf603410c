/*
 * Loads the next list page when the more button is tapped. It sets loadingMore so that
 * DrugListLoadCallback.onStart skips the progress dialog, then sends a LoadTask for the raised
 * page.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.task.LoadTask;

class DrugListMoreClickListener implements View.OnClickListener {
    final DrugListActivity listActivity;

    DrugListMoreClickListener(DrugListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onClick(View v) {
        listActivity.nextButton.setText("正在载入...");
        // The button is disabled with a loading label so that extra taps cannot raise page again
        // before the load finishes.
        listActivity.nextButton.setClickable(false);
        listActivity.page++;
        // loadingMore must be set before the task starts, because the task's onStart reads it to
        // decide whether to show the dialog.
        listActivity.loadingMore = true;
        switch (listActivity.searchType) {
            case 1:
                // Argument order is category, type, keywords, "-1", component id, route id and
                // page. For example, page 2 is sent as "2".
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
