/*
 * Ties one drug summary to a row's delete button, so that a click passes that item to
 * DrugListAdapter.removeItem.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;

class DrugDeleteClickListener implements View.OnClickListener {
    final DrugSummary item;
    final DrugListAdapter adapter;

    DrugDeleteClickListener(DrugSummary item, DrugListAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.removeItem(item);
    }
}
