/*
 * Fills the drug summary screen once a drug record loads. It copies the activity's id, company, cf
 * and yb values onto the loaded DrugInfo and stores it as the activity's drug. It then shows or
 * hides the price, warning, safety and interaction sections from the drug's fields. Detail rows
 * are appended, focus links are updated and the error view is hidden. A null result shows the
 * network error view with DrugSimpleRetryCallback instead.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.text.Html;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetailItem;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.dialog.ActivityUtil;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

class DrugSimpleLoadCallback implements TaskCallback {
    final DrugSimpleActivity simpleActivity;

    DrugSimpleLoadCallback(DrugSimpleActivity activity) {
        this.simpleActivity = activity;
    }

    @Override
    public void onStart() {
        simpleActivity.progressDialog = ActivityUtil.showProgressDialog(simpleActivity.activity);
    }

    @Override
    public void onFinish(Object result) {
        if (simpleActivity.progressDialog != null) {
            simpleActivity.progressDialog.dismiss();
        }
        // The drug is stored on the activity even when null, and DrugSimpleClickListener reads it
        // from there for its actions.
        simpleActivity.drug = (DrugInfo) result;
        if (simpleActivity.drug != null) {
            // These four values come from the activity, so they replace whatever the loaded record
            // held.
            simpleActivity.drug.id = simpleActivity.drugId;
            simpleActivity.drug.company = simpleActivity.company;
            simpleActivity.drug.cf = simpleActivity.cfType;
            simpleActivity.drug.yb = simpleActivity.ybType;
            simpleActivity.drugName = simpleActivity.drug.cnName;
            simpleActivity.titleView.setText(simpleActivity.drug.cnName);
            // yb 0 hides the label, and 1 and 2 each show one of two label texts. Any other value
            // leaves its visibility unchanged.
            if (simpleActivity.drug.yb == 0) {
                simpleActivity.priceIconView.setVisibility(View.GONE);
            } else if (simpleActivity.drug.yb == 1) {
                simpleActivity.priceIconView.setVisibility(View.VISIBLE);
                simpleActivity.priceIconView.setText("医保药品");
            } else if (simpleActivity.drug.yb == 2) {
                simpleActivity.priceIconView.setVisibility(View.VISIBLE);
                simpleActivity.priceIconView.setText("非医保药品");
            }
            simpleActivity.descView.setText(simpleActivity.drug.company);
            // The price must be non-blank and parse as a float other than 0. For example, "0.00"
            // hides both the price and the box button, while "12.5" shows them.
            if (AppUtil.isNotBlank(simpleActivity.drug.price) && Float.parseFloat(simpleActivity.drug.price) != 0.0f) {
                simpleActivity.boxButton.setVisibility(View.VISIBLE);
                simpleActivity.priceView.setVisibility(View.VISIBLE);
                simpleActivity.priceView.setText(simpleActivity.drug.price);
            } else {
                simpleActivity.boxButton.setVisibility(View.GONE);
                simpleActivity.priceView.setVisibility(View.GONE);
            }
            if (AppUtil.isNotBlank(simpleActivity.drug.warning)) {
                simpleActivity.warnView.setVisibility(View.VISIBLE);
                simpleActivity.warnTextView.setText(simpleActivity.drug.warning);
            } else {
                simpleActivity.warnView.setVisibility(View.GONE);
            }
            if (AppUtil.isNotBlank(simpleActivity.drug.innFDA)) {
                simpleActivity.safeView.setVisibility(View.VISIBLE);
                // Text from the first "(" on is dropped and written back onto drug.innFDA, so
                // "B(note)" becomes "B". A "(" at index 0 gives bracket 0 and leaves the value
                // whole.
                int bracket = simpleActivity.drug.innFDA.indexOf("(");
                if (bracket > 0) {
                    simpleActivity.drug.innFDA = simpleActivity.drug.innFDA.substring(0, bracket);
                }
                simpleActivity.safeContentView.setText("该药物的孕妇安全等级为" + simpleActivity.drug.innFDA + "级");
            } else {
                simpleActivity.safeView.setVisibility(View.GONE);
            }
            if (simpleActivity.drug.interactions != null && simpleActivity.drug.interactions.size() > 0) {
                simpleActivity.actionView.setVisibility(View.VISIBLE);
                // Only the first interaction's second name appears in the sentence, set in black
                // by the font tag.
                simpleActivity.actionContentView.setText(Html.fromHtml("该药物与家庭药箱中的<font color=\"#000000\">" + simpleActivity.drug.interactions.get(0).vsCnName2 + "</font>等有相互作用，建议咨询医生后服用"));
            } else {
                simpleActivity.actionView.setVisibility(View.GONE);
            }
            // Top padding is 6 when both the safety and interaction sections are hidden, and 40
            // otherwise. The warning section does not affect it.
            if (simpleActivity.safeView.getVisibility() == View.GONE && simpleActivity.actionView.getVisibility() == View.GONE) {
                simpleActivity.centerLayout.setPadding(36, 6, 36, 0);
            } else {
                simpleActivity.centerLayout.setPadding(36, 40, 36, 0);
            }
            if (simpleActivity.drug.detail != null && simpleActivity.drug.detail.size() > 0) {
                for (int i = 0; i < simpleActivity.drug.detail.size(); i++) {
                    DrugDetailItem detail = simpleActivity.drug.detail.get(i);
                    // Items with a blank value get no row.
                    if (AppUtil.isNotBlank(detail.value)) {
                        simpleActivity.centerLayout.addView(simpleActivity.createItemView(detail.cnName, detail.value));
                    }
                }
            }
            simpleActivity.updateFocusLinks();
            simpleActivity.hideNullView(simpleActivity.centerView);
            // The return keeps the error view below from showing after a successful load.
            return;
        }
        simpleActivity.showEmptyView(simpleActivity.centerView, simpleActivity.getString(R.string.null_network_name), simpleActivity.getString(R.string.null_network_content), R.drawable.prompt_wifi, new DrugSimpleRetryCallback(this));
    }
}
