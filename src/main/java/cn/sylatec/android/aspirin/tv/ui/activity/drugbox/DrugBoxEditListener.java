/*
 * Opens AddFamilyActivity with the bound box serialized under "drugbox", which puts the form into
 * edit mode with the name locked. It is attached to the header icon of cards in edit mode.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

class DrugBoxEditListener implements View.OnClickListener {

    final DrugBoxActivity activity;
    final DrugBox member;

    DrugBoxEditListener(DrugBoxActivity activity, DrugBox member) {
        this.activity = activity;
        this.member = member;
    }
    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity.context, AddFamilyActivity.class);
        newIntent.putExtra("drugbox", member);
        activity.startActivityAnimated(newIntent);
    }
}
