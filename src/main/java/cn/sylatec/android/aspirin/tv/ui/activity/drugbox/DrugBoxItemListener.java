/*
 * Opens FavoriteListActivity for the bound box, passing it serialized under "drugbox", which that
 * activity requires. It is attached to whole cards only outside edit mode.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

class DrugBoxItemListener implements View.OnClickListener {

    final DrugBoxActivity activity;
    final DrugBox member;

    DrugBoxItemListener(DrugBoxActivity activity, DrugBox member) {
        this.activity = activity;
        this.member = member;
    }
    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity.context, FavoriteListActivity.class);
        newIntent.putExtra("drugbox", member);
        activity.startActivityAnimated(newIntent);
    }
}
