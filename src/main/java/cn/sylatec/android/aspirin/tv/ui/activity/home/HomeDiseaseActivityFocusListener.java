/*
 * Keeps visible the enlarged image of the disease button on HomeDiseaseActivity that most recently
 * gained focus. Each case calls the activity's hideBigImages and then shows its own image. A focus
 * loss is ignored, so the image remains until another of the five buttons gains focus.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class HomeDiseaseActivityFocusListener implements View.OnFocusChangeListener {
    /**
     * Activity owning hideBigImages and the five disease image fields this listener toggles.
     */
    final HomeDiseaseActivity activity;

    HomeDiseaseActivityFocusListener(HomeDiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.disease_01:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.disease01BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.disease_02:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.disease02BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.disease_03:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.disease03BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.disease_04:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.disease04BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.disease_05:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.disease05BigImage.setVisibility(View.VISIBLE);
                }
                break;

            // Other views, including ones without an id, reach here and leave the images as they
            // are.
            default:
                break;
        }
    }
}
