/*
 * Static helpers for activity-level actions: showing a centered, cancelable progress dialog,
 * starting an activity by class, and opening the dialer with a number.
 */
package cn.sylatec.android.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import cn.sylatec.sso.util.AppUtil;

/**
 * 生命周期工具类.
 * 
 */
public class ActivityUtil {

    /**
     * 等待框.
     * 
     */
    public static ProgressDialog showProgressDialog(final Activity act) {
        return showProgressDialog(act,"  请稍候...");
    }
    
    /**
     * 自定义提示文字的等待框.
     * 
     */
    public static ProgressDialog showProgressDialog(final Activity act, String message) {
        // At most two parent levels are climbed, so an activity nested twice shows the dialog on
        // its grandparent; deeper ancestors are not checked.
        Activity activity = act;
        //tab中子activity弹等待框时, 使用父activity作为上下文.
        if (act.getParent() != null) {
            activity = act.getParent();
            //父activity仍有父activity时, 再取一次上层上下文.
            if (activity.getParent() != null) {
                activity = activity.getParent();
            } 
        }
        // The dialog is already showing when returned, and the caller must dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(activity, "", message);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        // The back key can close the dialog before the caller dismisses it.
        progressDialog.setCancelable(true);
        return progressDialog;
    }
    
    public static void startActivity(Activity activity, Class clz) {
        // Uses an explicit-class intent with no extras or flags.
        activity.startActivity(new Intent(activity, clz));
    }
    
    /**
     * 拨打电话.
     * 
     */
    public static void dialPhone(Context context, String number) {
        // Blank numbers do nothing; ACTION_DIAL only fills the number into the dialer and does not
        // place the call.
        if (AppUtil.isNotBlank(number)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
