/*
 * Shows one drug interaction. onStart opens a progress dialog. onFinish closes it, then writes
 * both drug names, the influence text and the mechanism text into the activity's views.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;

class DrugToActionDetailLoadCallback implements TaskCallback {
    final DrugToActionDetailActivity actionDetailActivity;

    DrugToActionDetailLoadCallback(DrugToActionDetailActivity activity) {
        this.actionDetailActivity = activity;
    }

    @Override
    public void onStart() {
        actionDetailActivity.progressDialog = ActivityUtil.showProgressDialog(actionDetailActivity.activity);
    }

    @Override
    public void onFinish(Object result) {
        if (actionDetailActivity.progressDialog != null) {
            actionDetailActivity.progressDialog.dismiss();
        }
        // The result must be a DrugInteraction, or the cast throws ClassCastException.
        DrugInteraction interaction = (DrugInteraction) result;
        // A null result leaves all four views unchanged and shows no error view.
        if (interaction != null) {
            actionDetailActivity.titleView.setText(interaction.vsCnName1);
            actionDetailActivity.nameView.setText(interaction.vsCnName2);
            actionDetailActivity.content1View.setText(interaction.influence);
            actionDetailActivity.content2View.setText(interaction.mechanism);
        }
    }
}
