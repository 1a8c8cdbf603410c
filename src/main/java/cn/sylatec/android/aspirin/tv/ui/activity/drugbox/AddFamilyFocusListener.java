/*
 * Makes selection follow D-pad focus on the add-member form: when a sex or pregnancy button gains
 * focus, it becomes checked and its partner is explicitly unchecked. It also rewires each row's
 * up-navigation target, so pressing up returns to the currently checked button of the row above
 * rather than to a fixed one. Losing focus changes nothing, and views with other ids are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class AddFamilyFocusListener implements View.OnFocusChangeListener {

    final AddFamilyActivity activity;

    AddFamilyFocusListener(AddFamilyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.add_member_sex_male:
                if (hasFocus) {
                    activity.radioMale.setChecked(true);
                    activity.radioFemale.setChecked(false);
                }
                break;
            case R.id.add_member_sex_female:
                if (hasFocus) {
                    activity.radioMale.setChecked(false);
                    activity.radioFemale.setChecked(true);
                }
                break;
            case R.id.add_member_pregnent_no:
                if (hasFocus) {
                    activity.radioPregnantNo.setChecked(true);
                    activity.radioPregnantYes.setChecked(false);
                    if(activity.radioFemale.isChecked()) {
                        // Example: with female checked, pressing up from this button goes to the
                        // female button. The target is recomputed on every focus gain because the
                        // sex choice may have changed in between.
                        activity.radioPregnantNo.setNextFocusUpId(R.id.add_member_sex_female);
                    } else if(activity.radioMale.isChecked()){
                        activity.radioPregnantNo.setNextFocusUpId(R.id.add_member_sex_male);
                    }
                }
                break;
            case R.id.add_member_pregnent_yes:
                if (hasFocus) {
                    activity.radioPregnantNo.setChecked(false);
                    activity.radioPregnantYes.setChecked(true);
                    if(activity.radioFemale.isChecked()) {
                        activity.radioPregnantYes.setNextFocusUpId(R.id.add_member_sex_female);
                    } else if(activity.radioMale.isChecked()){
                        activity.radioPregnantYes.setNextFocusUpId(R.id.add_member_sex_male);
                    }
                }
                break;
            case R.id.add_member_age_edit:
                if (hasFocus) {
                    if(activity.radioPregnantNo.isChecked()) {
                        // The age field's up target follows the checked pregnancy button in the
                        // same way, and it is set even while the pregnancy row is hidden.
                        activity.ageEdit.setNextFocusUpId(R.id.add_member_pregnent_no);
                    } else if(activity.radioPregnantYes.isChecked()){
                        activity.ageEdit.setNextFocusUpId(R.id.add_member_pregnent_yes);
                    }
                }
                break;
            default:
                break;
        }
    }

}
