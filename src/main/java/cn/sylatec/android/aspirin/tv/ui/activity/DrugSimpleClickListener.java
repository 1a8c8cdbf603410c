/*
 * Dispatches taps on the drug summary screen by view id. The actions are close, add to favorites,
 * open the full detail page, and open the warning, pregnancy safety and interaction screens. Most
 * targets read the drug and name fields that DrugSimpleLoadCallback fills on the activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.FavoriteAddDialog;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;

class DrugSimpleClickListener implements View.OnClickListener {
    final DrugSimpleActivity simpleActivity;

    DrugSimpleClickListener(DrugSimpleActivity activity) {
        this.simpleActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        switch (id) {
            case R.id.actionbar_edit_close:
                simpleActivity.finish();
                // The transition override comes right after finish so that the closing
                // push_down_out animation runs.
                simpleActivity.overridePendingTransition(-1, R.anim.push_down_out);
                break;
            case R.id.actionbar_edit_box:
                new FavoriteAddDialog(simpleActivity.context, simpleActivity.drug).show();
                break;
            case R.id.actionbar_edit_book:
                // drugName is filled when DrugSimpleLoadCallback receives a drug. While it is
                // blank, this button does nothing.
                if (AppUtil.isNotBlank(simpleActivity.drugName)) {
                    intent = new Intent(simpleActivity.activity, DrugDetailActivity.class);
                    intent.putExtra("id", simpleActivity.drugId);
                    intent.putExtra("name", simpleActivity.drugName);
                    intent.putExtra("drug", simpleActivity.drug);
                    // Request code 1000 is the same number that DrugDetailCloseListener passes to
                    // setResult when the detail screen closes.
                    simpleActivity.startActivityForResult(intent, 1000);
                    simpleActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_out);
                }
                break;
            case R.id.drug_simple_warn:
                // The ids string is passed whole as the ids extra. A blank value makes the tap
                // have no effect.
                if (AppUtil.isNotBlank(simpleActivity.drug.warningInfoId)) {
                    intent = new Intent(simpleActivity.activity, DrugToWarnActivity.class);
                    intent.putExtra("name", simpleActivity.drug.cnName);
                    intent.putExtra("ids", simpleActivity.drug.warningInfoId);
                    simpleActivity.startActivityAnimated(intent);
                }
                break;
            case R.id.drug_simple_safe:
                intent = new Intent(simpleActivity.activity, DrugToSafeActivity.class);
                intent.putExtra("drugName", simpleActivity.drugName);
                intent.putExtra("component", simpleActivity.drug.innComponentName);
                // fda carries the value that DrugSimpleLoadCallback has already cut at its first
                // "(".
                intent.putExtra("fda", simpleActivity.drug.innFDA);
                simpleActivity.startActivityAnimated(intent);
                break;
            case R.id.drug_simple_action:
                intent = new Intent(simpleActivity.activity, DrugToActionListActivity.class);
                // The cast to ArrayList makes putExtra store the list as a Serializable. It holds
                // only if interactions is an ArrayList at runtime.
                intent.putExtra("list", (ArrayList) simpleActivity.drug.interactions);
                simpleActivity.startActivityAnimated(intent);
                break;
            default:
                break;
        }
    }
}
