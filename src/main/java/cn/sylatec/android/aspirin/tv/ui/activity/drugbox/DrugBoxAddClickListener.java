/*
 * Opens AddFamilyActivity without a "drugbox" extra, so the form starts in add mode; used by the
 * add tile when the box count is even.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;

class DrugBoxAddClickListener implements View.OnClickListener {

    final DrugBoxActivity activity;

    DrugBoxAddClickListener(DrugBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity.context, AddFamilyActivity.class);
        activity.startActivityAnimated(newIntent);
    }
}
