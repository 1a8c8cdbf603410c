/*
 * Turns a click on one of five disease buttons of HomeDiseaseActivity into a launch of
 * DiseaseDetailActivity. Each case builds an intent carrying a fixed integer id extra and a title
 * string read from resources. It then hands the intent to the activity's startActivityAnimated
 * rather than startActivity. Clicks on views with other ids do nothing.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;

class HomeDiseaseActivityClickListener implements View.OnClickListener {
    final HomeDiseaseActivity activity;

    HomeDiseaseActivityClickListener(HomeDiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disease_01:
                // The intent is declared here and reused by the later cases, since all cases of a
                // switch share one block scope; each case assigns a fresh Intent before use.
                Intent intent = new Intent(activity.context,
                        DiseaseDetailActivity.class);
                // Id and title resource are paired per button, so changing one without the other
                // opens a detail screen whose title no longer matches its id.
                intent.putExtra("id", 1225);
                intent.putExtra("title", activity.getString(R.string.disease_1225));
                activity.startActivityAnimated(intent);
                break;
            case R.id.disease_02:
                intent = new Intent(activity.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 627);
                intent.putExtra("title", activity.getString(R.string.disease_627));
                activity.startActivityAnimated(intent);
                break;
            case R.id.disease_03:
                intent = new Intent(activity.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 1905);
                intent.putExtra("title", activity.getString(R.string.disease_1905));
                activity.startActivityAnimated(intent);
                break;
            case R.id.disease_04:
                intent = new Intent(activity.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 216);
                intent.putExtra("title", activity.getString(R.string.disease_216));
                activity.startActivityAnimated(intent);
                break;
            case R.id.disease_05:
                intent = new Intent(activity.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 5108);
                intent.putExtra("title", activity.getString(R.string.disease_5108));
                activity.startActivityAnimated(intent);
                break;
            default:
                break;
        }
    }
}
