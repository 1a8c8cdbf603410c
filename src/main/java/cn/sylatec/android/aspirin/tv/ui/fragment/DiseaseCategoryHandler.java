/*
 * Runs the fragment's scrollToSelected when message code 1100 arrives, on the looper the handler
 * was built on. Every other code is ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Handler;
import android.os.Message;

class DiseaseCategoryHandler extends Handler {
    final DiseaseCategoryFragment fragment;

    DiseaseCategoryHandler(DiseaseCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1100:
                // scrollToSelected is called through the fragment reference, so the fragment's
                // list must already exist when 1100 is delivered.
                this.fragment.scrollToSelected();
                return;

        }
    }
}
