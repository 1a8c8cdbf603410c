/*
 * Opens DiseaseDetailActivity when one of the fragment's five disease buttons is clicked. Each
 * case puts a fixed integer id and its matching title string into an intent and starts it through
 * the host activity's startActivityAnimated. The handler's message 1500 path repeats the same five
 * id and title pairs, so the two must be kept in step.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;

class HomeDiseaseFragmentClickListener implements View.OnClickListener {
    final HomeDiseaseFragment fragment;

    HomeDiseaseFragmentClickListener(HomeDiseaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disease_01:
                // fragment.context is the application context set in onCreate; the animated start
                // itself goes through the activity.
                Intent intent = new Intent(fragment.context,
                        DiseaseDetailActivity.class);
                intent.putExtra("id", 1225);
                // The cast on the next line requires the hosting activity to extend BaseActivity;
                // any other host throws ClassCastException on the first click.
                intent.putExtra("title", fragment.getString(R.string.disease_1225));
                ((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
                break;
            case R.id.disease_02:
                // Reuses the intent variable declared in the first case, since all switch cases
                // share one scope.
                intent = new Intent(fragment.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 627);
                intent.putExtra("title", fragment.getString(R.string.disease_627));
                ((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
                break;
            case R.id.disease_03:
                intent = new Intent(fragment.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 1905);
                intent.putExtra("title", fragment.getString(R.string.disease_1905));
                ((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
                break;
            case R.id.disease_04:
                intent = new Intent(fragment.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 216);
                intent.putExtra("title", fragment.getString(R.string.disease_216));
                ((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
                break;
            case R.id.disease_05:
                intent = new Intent(fragment.context, DiseaseDetailActivity.class);
                intent.putExtra("id", 5108);
                intent.putExtra("title", fragment.getString(R.string.disease_5108));
                ((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
                break;

            default:
                break;
        }
    }
}
