/*
 * Handles a tap on a grid cell. searchCategory decides which adapter holds the tapped item and
 * which screen opens: 1 opens DrugSimpleActivity, 2 opens HealthFoodDetailActivity and 3 opens
 * DiseaseDetailActivity. The item's fields travel as intent extras. After a screen opens, the
 * shown name is written to SearchHistoryStore.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.Category;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodDetailActivity;
import cn.sylatec.android.data.store.SearchHistoryStore;

/**
 * Opens the detail screen for the tapped grid cell and records its name in the search history.
 */
class DrugGridItemClickListener implements AdapterView.OnItemClickListener {
    final DrugGridActivity gridActivity;

    DrugGridItemClickListener(DrugGridActivity activity) {
        this.gridActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // intent stays null unless a case finds a non-null item, and the check before saving
        // relies on that.
        Intent intent = null;
        String name = "";
        Category category;
        DrugDetail detail;
        DrugInfo drug;
        // Each case reads its own adapter. The cast holds only if that adapter holds the model
        // type named in the case.
        switch (gridActivity.searchCategory) {
            case 1:
                drug = (DrugInfo) gridActivity.nameAdapter.getItem(position);
                if (drug != null) {
                    intent = new Intent(gridActivity.activity, DrugSimpleActivity.class);
                    intent.putExtra("id", drug.id);
                    intent.putExtra("company", drug.company);
                    intent.putExtra("yb", drug.yb);
                    intent.putExtra("cf", drug.cf);
                    gridActivity.startActivityAnimated(intent);
                    // The transition override comes right after the start so that the push
                    // animations replace the default one. Case 3 does not call it.
                    gridActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
                    name = drug.showName;
                }
                break;
            case 2:
                category = (Category) gridActivity.categoryAdapter.getItem(position);
                if (category != null) {
                    intent = new Intent(gridActivity.activity, HealthFoodDetailActivity.class);
                    intent.putExtra("id", category.id);
                    intent.putExtra("company", category.company);
                    gridActivity.startActivityAnimated(intent);
                    gridActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
                    name = category.showName;
                }
                break;
            case 3:
                detail = (DrugDetail) gridActivity.drugAdapter.getItem(position);
                if (detail != null) {
                    intent = new Intent(gridActivity.activity, DiseaseDetailActivity.class);
                    // Disease entries pass only the drug id here, while the list listener also
                    // passes the name as a title.
                    intent.putExtra("id", detail.drugId);
                    gridActivity.startActivityAnimated(intent);
                    name = detail.cnName;
                }
                break;
            default:
                break;
        }
        // A record is saved only when an item matched and opened.
        if (intent == null) {
            return;
        }
        // The entry is keyed on the shown name and stores the category number as its id. For
        // example, tapping a drug under category 1 saves NamedItem{id=1, name=showName} under the
        // key showName.
        NamedItem item = new NamedItem();
        item.id = gridActivity.searchCategory;
        item.name = name;
        SearchHistoryStore.getInstance(gridActivity.context).save(item.name, item);

    }
}
