/*
 * Calls the fragment's scrollToSelected when message 1102 arrives. All other codes are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HealthFoodCategoryHandler extends Handler {
    final HealthFoodCategoryFragment fragment;

    HealthFoodCategoryHandler(HealthFoodCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1102:
                // scrollToSelected is called through the fragment, which must still hold its list
                // when the message is handled.
                this.fragment.scrollToSelected();
                return;

        }
    }
}
