/*
 * Cancel-button handler that clears the downloader's running flag, ending its read loop at the
 * next chunk, and deletes the partial file.
 */
package cn.sylatec.common.component;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final Downloader task;

    CancelListener(Downloader task){
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which){
        task.running = false;
        task.deleteFile(task.targetFile);
    }
}
