/*
 * Shows the pregnancy row while the female button is checked and hides it otherwise. On showing,
 * it moves focus to whichever pregnancy button is checked, so D-pad navigation lands inside the
 * row.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.view.View;
import android.widget.CompoundButton;

class AddFamilyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final AddFamilyActivity activity;

    AddFamilyCheckedListener(AddFamilyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.pregnantLayout.setVisibility(View.VISIBLE);
            if(activity.radioPregnantNo.isChecked()) {
                activity.radioPregnantNo.requestFocus();
            } else if(activity.radioPregnantYes.isChecked()) {
                activity.radioPregnantYes.requestFocus();
            }
        } else {
            // Hiding changes only visibility; the pregnancy buttons keep their checked state,
            // which the save listener still reads.
            activity.pregnantLayout.setVisibility(View.GONE);
        }
    }

}
