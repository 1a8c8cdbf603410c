/*
 * Loads the next page of grid results when the more button is tapped. It sends the same LoadTask
 * arguments as the first query, with the page number raised by one.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.task.LoadTask;

class DrugGridMoreClickListener implements View.OnClickListener {
    final DrugGridActivity gridActivity;

    DrugGridMoreClickListener(DrugGridActivity activity) {
        this.gridActivity = activity;
    }

    @Override
    public void onClick(View v) {
        gridActivity.nextButton.setText("正在载入...");
        // Disabling the button keeps repeated taps from raising page twice while a load runs.
        gridActivity.nextButton.setClickable(false);
        // page is raised before the task is built so that the request asks for the next page. For
        // example, page 1 becomes 2, and "2" is the last argument.
        gridActivity.page++;
        gridActivity.loadingMore = true;
        switch (gridActivity.searchType) {
            case 1:
                // Arguments are category, type, keywords, "-1", component id, route id and page.
                // Types 1 and 4 send keywords, and type 3 sends componentId and routeId instead.
                new LoadTask(gridActivity.resultCallback, gridActivity.apiClient).execute(new String[]{gridActivity.searchCategory + "", gridActivity.searchType + "", gridActivity.keywords, "-1", null, null,
                        gridActivity.page + ""});
                break;
            case 3:
                new LoadTask(gridActivity.resultCallback, gridActivity.apiClient).execute(new String[]{gridActivity.searchCategory + "", gridActivity.searchType + "", null, "-1",
                        gridActivity.componentId, gridActivity.routeId, gridActivity.page + ""});
                break;
            case 4:
                new LoadTask(gridActivity.resultCallback, gridActivity.apiClient).execute(new String[]{gridActivity.searchCategory + "", gridActivity.searchType + "", gridActivity.keywords, "-1", null, null,
                        gridActivity.page + ""});
                break;
            default:
                break;
        }
    }
}
