/*
 * Runs on the looper of the thread that built the Downloader and turns its status codes into UI
 * changes: 1 success, -1 failure, -2 non-200 response, 2 progress. Each final code dismisses any
 * progress dialog and clears running, and the two failure codes also delete the partial file.
 * Progress reads the file's current length on disk rather than a byte count carried by the
 * message.
 */
package cn.sylatec.common.component;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import cn.sylatec.common.LayoutIds;
import cn.sylatec.common.StringIds;
import cn.sylatec.common.ViewIds;
import cn.sylatec.sso.util.AppUtil;

class DownloadHandler extends Handler {
    final Downloader task;

    DownloadHandler(Downloader task){
        this.task = task;
    }

    public void handleMessage(Message msg){
        switch (msg.what){
            case 1: {
                // 成功
                if (task.progressDialog != null){
                    task.progressDialog.dismiss();
                }
                task.running = false;
                // Only notification mode swaps layouts; dialog and progress modes finish with the
                // toast alone.
                if (task.mode.equals("notification")){
                    // 重新设置成下载成功的notification
                    task.notification.contentView = new RemoteViews(task.context.getPackageName(), LayoutIds.download_success_notification);
                    task.notification.contentView.setTextViewText(ViewIds.download_success_notification_title,
                            task.targetFile.getName());
                    task.notification.icon = android.R.drawable.stat_sys_download_done;
                    // Auto-cancel lets the user dismiss the finished entry by tapping it.
                    task.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Reposting under the same id replaces the in-progress notification instead of
                    // adding a second one.
                    task.postNotification();
                }
                AppUtil.showToast(task.context, task.context.getString(StringIds.download_success));
            }
            break;
            case -1: {
                if (task.progressDialog != null){
                    task.progressDialog.dismiss();
                }
                task.deleteFile(task.targetFile);
                // After a cancel running is already false, so no error toast is shown for it.
                if (task.running){
                    AppUtil.showToast(task.context, task.context.getString(StringIds.download_error));
                }
                task.running = false;
            }
            break;
            case -2: { // 网络连接错误
                if (task.progressDialog != null){
                    task.progressDialog.dismiss();
                }
                task.deleteFile(task.targetFile);
                task.running = false;
                AppUtil.showToast(task.context, task.context.getString(StringIds.network_error_try_again));
            }
            break;
            case 2: { // 更新progress
                if (task.mode.equals("dialog")){
                    // The dialog's max was set to the content length, so progress here is bytes
                    // written so far.
                    task.progressDialog.setProgress((int)task.targetFile.length());
                } else if (task.mode.equals("notification")){
                    // The maximum is fileSize from the response's content length, and progress is
                    // the written length cast to int.
                    task.notification.contentView.setProgressBar(ViewIds.download_notification_progress_bar, task.fileSize,
                            (int)task.targetFile.length(), false);
                    task.postNotification();
                }
            }
            break;
        }
    }
}
