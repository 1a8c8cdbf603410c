/*
 * Opens AddFamilyActivity with no extras to start a new box; DrugBoxActivity attaches it to the
 * add tile when that tile shares the last row.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;

class DrugBoxEmptyAddListener implements View.OnClickListener {

    final DrugBoxActivity activity;

    DrugBoxEmptyAddListener(DrugBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity.context, AddFamilyActivity.class);
        activity.startActivityAnimated(newIntent);
    }
}
