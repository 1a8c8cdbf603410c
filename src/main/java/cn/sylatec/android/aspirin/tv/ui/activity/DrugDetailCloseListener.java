/*
 * Closes the drug detail screen when its action-bar close button is tapped and returns result code
 * 1000 to the screen that started it; any other view id is ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class DrugDetailCloseListener implements View.OnClickListener {
    final DrugDetailActivity detailActivity;

    DrugDetailCloseListener(DrugDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.actionbar_edit_close:
                detailActivity.setResult(1000);
                detailActivity.finish();
                break;

            default:
                break;
        }
    }
}
