/*
 * Deletes the one box bound at construction by delegating to DrugBoxActivity.removeDrugBox, which
 * also redraws the screen; created only for edit-mode cards whose type is not 1.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

class DrugBoxDeleteListener implements View.OnClickListener {

    final DrugBoxActivity activity;
    final DrugBox member;

    DrugBoxDeleteListener(DrugBoxActivity activity,
            DrugBox member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        activity.removeDrugBox(member, activity.headerListener);
    }
}
