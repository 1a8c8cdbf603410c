/*
 * Shows the enlarged image for whichever of five home index views gains focus on HomeActivity. On
 * focus gain, each case calls the activity's hideBigImages and then makes its own image visible.
 * Focus loss changes nothing, so an image stays up until another listed view takes focus. Views
 * with any other id fall to the default branch untouched.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class HomeActivityFocusListener implements View.OnFocusChangeListener {
    /**
     * Activity whose hideBigImages method and five index image fields this listener drives.
     */
    final HomeActivity activity;

    HomeActivityFocusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.home_index_1:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.index1BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_index_2:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.index2BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_index_3:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.index3BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_index_4:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.index4BigImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_index_5:
                if (hasFocus) {
                    activity.hideBigImages();
                    activity.index5BigImage.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
