/*
 * Ties one drug box to a row's delete button, so that a click passes that exact box to
 * DrugBoxAdapter.removeBox.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

class DrugBoxDeleteClickListener implements View.OnClickListener {

    final DrugBoxAdapter adapter;

    final DrugBox box;

    DrugBoxDeleteClickListener(DrugBoxAdapter adapter, DrugBox box) {
        this.adapter = adapter;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        adapter.removeBox(this.box);
    }

}
