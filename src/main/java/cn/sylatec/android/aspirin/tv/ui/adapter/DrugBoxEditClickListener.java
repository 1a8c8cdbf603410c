/*
 * Opens AddFamilyActivity for the box bound to a row's icon in edit mode. The box is passed as the
 * "drugbox" extra and the activity is started from the adapter's context.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.AddFamilyActivity;

class DrugBoxEditClickListener implements View.OnClickListener {
    final DrugBoxAdapter adapter;

    final DrugBox box;

    DrugBoxEditClickListener(DrugBoxAdapter adapter,DrugBox box) {
        this.adapter = adapter;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddFamilyActivity.class);
        // putExtra accepts the box only because DrugBox is Serializable or Parcelable.
        intent.putExtra("drugbox", box);
        adapter.context.startActivity(intent);
    }
}
