/*
 * Opens the detail screen for a tapped disease row. The row's id and Chinese name are passed as
 * "id" and "title" extras.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;

class DiseaseItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseListFragment fragment;

    DiseaseItemClickListener(DiseaseListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Subtracts one because DiseaseListFragment adds a header at list position 0. So position
        // 1 maps to adapter item 0.
        DrugDetail item = (DrugDetail) this.fragment.adapter.getItem(position - 1);
        // A null item, such as a tap that maps outside the data, starts nothing.
        if (item != null) {
            Intent intent = new Intent(this.fragment.context, DiseaseDetailActivity.class);
            intent.putExtra("id", item.drugId);
            intent.putExtra("title", item.cnName);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
