/*
 * Validates the add-member form when OK is clicked and, once every check passes, writes the box to
 * DrugBoxStore and closes the activity. The checks run in a fixed order, and only the first
 * failure is reported as a toast, leaving the form open. In edit mode the activity's loaded box is
 * changed and updated; otherwise a new box with fresh create and modify times is added.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.view.View;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.sso.util.AppUtil;

class AddFamilySaveListener implements View.OnClickListener {

    final AddFamilyActivity activity;

    AddFamilySaveListener(AddFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The reserved name "我" is refused only for new boxes; an edited box keeps its stored name
        // because the name field is locked.
        if (activity.drugBox == null
                && activity.nameEdit.getText().toString().equals("我")) {
            AppUtil.showToast(activity.context, "该名称已被使用，请更换");
        } else if (activity.nameEdit.getText().toString().length() <= 0) {
            AppUtil.showToast(activity.context, "请输入名称");
        } else if (!activity.radioMale.isChecked()
                && !activity.radioFemale.isChecked()) {
            AppUtil.showToast(activity.context, "请选择性别");
        } else if (!activity.radioPregnantNo.isChecked()
                && !activity.radioPregnantYes.isChecked()) {
            AppUtil.showToast(activity.context, "请选择是否是孕妇");
        } else if (activity.ageEdit.getText().toString().length() <= 0) {
            AppUtil.showToast(activity.context, "请输入年龄");
        } else {
            if (activity.drugBox != null) {
                activity.drugBox.name = activity.nameEdit.getText().toString();
                activity.drugBox.modifyTime = String.valueOf(System.currentTimeMillis());
                activity.drugBox.age = Integer.parseInt(activity.ageEdit.getText().toString());
                // Codes written here are sex 1 for male and 2 for female, and pregnancy 2 for no
                // and 1 for yes, matching what AddFamilyActivity reads back.
                activity.drugBox.sex = activity.radioMale.isChecked() ? 1 : 2;
                activity.drugBox.pregnancy = activity.radioPregnantNo.isChecked() ? 2 : 1;
                DrugBoxStore.getInstance(activity.context).update(activity.drugBox.name, activity.drugBox);
                AppUtil.showToast(activity.context, "修改成功");
            } else {
                DrugBox drugbox = new DrugBox();
                drugbox.name = activity.nameEdit.getText().toString();
                // Both timestamps are epoch milliseconds stored as strings; createTime is also the
                // key the loaders use to fetch the box's items from DrugItemManager.
                drugbox.createTime = String.valueOf(System.currentTimeMillis());
                drugbox.modifyTime = String.valueOf(System.currentTimeMillis());
                drugbox.age = Integer.parseInt(activity.ageEdit.getText().toString());
                drugbox.sex = activity.radioMale.isChecked() ? 1 : 2;
                drugbox.pregnancy = activity.radioPregnantNo.isChecked() ? 2 : 1;
                DrugBoxStore.getInstance(activity.context).add(drugbox.name, drugbox);
                AppUtil.showToast(activity.context, "添加成功");
            }
            activity.finish();
        }
    }

}
