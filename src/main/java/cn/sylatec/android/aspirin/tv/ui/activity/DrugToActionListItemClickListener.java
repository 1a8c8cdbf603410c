/*
 * Opens the interaction detail screen for a tapped row of the interaction list, passing the row's
 * action id and both drug names as extras.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;

class DrugToActionListItemClickListener implements AdapterView.OnItemClickListener {
    final DrugToActionListActivity actionListActivity;

    DrugToActionListItemClickListener(DrugToActionListActivity activity) {
        this.actionListActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null item at the position opens nothing.
        DrugInteraction item = (DrugInteraction) actionListActivity.adapter.getItem(position);
        if (item != null) {
            // The intent is built from the activity's context field rather than its activity
            // field.
            Intent intent = new Intent(actionListActivity.context, DrugToActionDetailActivity.class);
            intent.putExtra("actionId", item.actionId);
            intent.putExtra("vsName1", item.vsCnName1);
            intent.putExtra("vsName2", item.vsCnName2);
            actionListActivity.startActivityAnimated(intent);
        }
    }
}
