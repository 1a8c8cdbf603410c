/*
 * Handles the download dialog's negative button. Its onClick does nothing, so choosing it only
 * dismisses the dialog.
 */
package cn.sylatec.common.recommend;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

    final ItemClickListener parent;
    CancelClickListener(ItemClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
