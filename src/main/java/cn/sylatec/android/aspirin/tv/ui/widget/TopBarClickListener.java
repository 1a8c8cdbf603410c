/*
 * Closes the hosting activity when the bar's back button or left title is clicked, then applies
 * the right-push transition. The bar's context is cast to Activity, so it must be one. Only
 * BaseActivity and HospitalMapActivity instances react, and any other activity ignores the click.
 */
package cn.sylatec.android.aspirin.tv.ui.widget;

import android.app.Activity;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.hospital.HospitalMapActivity;

class TopBarClickListener implements View.OnClickListener {

	final TopBar topBar;

    TopBarClickListener( TopBar topbar )
    {
        this.topBar = topbar;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
        case R.id.actionbar_green_backBtn:
        case R.id.actionbar_green_title:
            Activity activity = (Activity)topBar.context;
            if(activity instanceof BaseActivity){
            	activity.finish();
            	activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if(activity instanceof HospitalMapActivity){
            	activity.finish();
            	activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
            break;
        }
    }
}
