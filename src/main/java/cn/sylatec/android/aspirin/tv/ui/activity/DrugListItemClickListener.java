/*
 * Handles a tap on a list row. searchCategory picks the adapter and target screen: 1 opens
 * DrugSimpleActivity, 2 opens HealthFoodDetailActivity and 3 opens DiseaseDetailActivity. The
 * item's fields go as extras, and the tapped name is then saved in SearchHistoryStore.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Category;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodDetailActivity;
import cn.sylatec.android.data.store.SearchHistoryStore;

/**
 * Opens the detail screen for a tapped list row and stores its name in the search history.
 */
class DrugListItemClickListener implements AdapterView.OnItemClickListener {
    final DrugListActivity listActivity;

    DrugListItemClickListener(DrugListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = null;
        String name = "";
        Category category;
        DrugDetail detail;
        DrugInfo drug;
        switch (listActivity.searchCategory) {
            case 1:
                // The adapter is indexed by position directly, with no offset.
                drug = (DrugInfo) listActivity.nameAdapter.getItem(position);
                if (drug != null) {
                    intent = new Intent(listActivity.activity, DrugSimpleActivity.class);
                    // The extras id, company, yb and cf carry the same four values that
                    // DrugSimpleLoadCallback later copies from the activity onto the loaded drug.
                    intent.putExtra("id", drug.id);
                    intent.putExtra("company", drug.company);
                    intent.putExtra("yb", drug.yb);
                    intent.putExtra("cf", drug.cf);
                    listActivity.startActivityAnimated(intent);
                    // overridePendingTransition follows the start so that the push animations
                    // apply to this transition. Case 3 keeps the default animation.
                    listActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
                    name = drug.showName;
                }
                break;
            case 2:
                category = (Category) listActivity.categoryAdapter.getItem(position);
                if (category != null) {
                    intent = new Intent(listActivity.activity, HealthFoodDetailActivity.class);
                    intent.putExtra("id", category.id);
                    intent.putExtra("company", category.company);
                    listActivity.startActivityAnimated(intent);
                    listActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
                    name = category.showName;
                }
                break;
            case 3:
                detail = (DrugDetail) listActivity.drugAdapter.getItem(position);
                if (detail != null) {
                    intent = new Intent(listActivity.activity, DiseaseDetailActivity.class);
                    intent.putExtra("id", detail.drugId);
                    // Disease entries pass cnName as a title extra in addition to the id.
                    intent.putExtra("title", detail.cnName);
                    listActivity.startActivityAnimated(intent);
                    name = detail.cnName;
                }
                break;
            default:
                break;
        }
        // The save follows every tap with no check on intent. So an unknown searchCategory or a
        // null item stores a NamedItem with the empty name.
        NamedItem item = new NamedItem();
        // The category number becomes the entry id, and the shown name is both the key and the
        // name. For example, a health food row under category 2 saves NamedItem{id=2,
        // name=showName} under showName.
        item.id = listActivity.searchCategory;
        item.name = name;
        SearchHistoryStore.getInstance(listActivity.context).save(item.name, item);

    }
}
