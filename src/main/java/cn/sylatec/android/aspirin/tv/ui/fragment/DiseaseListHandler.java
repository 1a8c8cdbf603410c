/*
 * Maps four message codes onto focus and scroll moves in DiseaseListFragment's list, whose
 * position 0 is a hidden header. Other codes are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Handler;
import android.os.Message;

class DiseaseListHandler extends Handler {
    final DiseaseListFragment fragment;

    DiseaseListHandler(DiseaseListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1203:
                // 1203 selects the header, and does nothing if it is already selected.
                if (this.fragment.listView.getSelectedItemPosition() == 0)
                    return;
                this.fragment.listView.setSelection(0);
                return;
            case 1202:
                // 1202 moves from the header to the first real row, and only acts when the header
                // is selected.
                if (this.fragment.listView.getSelectedItemPosition() != 0){
                    return;
                }
                this.fragment.listView.setSelection(1);
                return;
            case 1200:
                // 1200 focuses the list and selects row 1.
                this.fragment.focusList();
                return;
            case 1201:
                // 1201 scrolls to position 0.
                this.fragment.scrollToTop();
                return;
        }
    }
}
