/*
 * Downloads a URL into a file inside a given directory and shows progress in a style picked by the
 * mode string at construction: a cancellable progress dialog, a notification, or a plain spinner.
 * download() does the blocking HTTP read and file write, and reports each outcome as a message
 * code to DownloadHandler, which updates the UI. The handler, CancelListener and download() share
 * the running flag, targetFile and the dialog or notification fields, so a cancel stops the loop
 * and removes the partial file.
 */
package cn.sylatec.common.component;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.RemoteViews;

import cn.sylatec.common.LayoutIds;
import cn.sylatec.common.StringIds;
import cn.sylatec.common.ViewIds;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Downloader {
    Context context;
    /**
     * Polled by download() after each chunk, and checked by the handler's failure case to decide
     * whether to show an error toast.
     */
    boolean running = true;
    private int notificationId;
    private NotificationManager notificationManager;
    /**
     * Content length reported by the server, used as the notification progress maximum.
     */
    int fileSize;
    /**
     * One of dialog, notification or progress; any other value shows no UI, and handler messages
     * then only produce toasts.
     */
    String mode;
    File targetFile;
    /**
     * Created during construction, so messages are handled on the constructing thread's looper; a
     * thread without a looper cannot construct this.
     */
    private android.os.Handler handler = new DownloadHandler(this);
    ProgressDialog progressDialog;
    Notification notification;

    public Downloader(Context context, String mode) {
        this.context = context;
        this.mode = mode;
        if (mode.equals("dialog")){
            showDialog();
        } else if (mode.equals("notification")){
            // Picks an id from 0 to 99, used for every notify call of this download.
            notificationId = (int)(100 * Math.random());
            showNotification();
        } else if (mode.equals("progress")){
            showProgressDialog();
        }
    }
    
    @SuppressWarnings("deprecation")
    private void showProgressDialog(){
        // Progress mode has no cancel button and setCancelable(false) blocks the back key, so only
        // a finished or failed download closes it.
        progressDialog = ProgressDialog.show(context, "", "Downloading...");
        progressDialog.setCancelable(false);
    }

    @SuppressWarnings("deprecation")
    final void deleteFile(File target){
        // Null and absent files are ignored, so the handler and CancelListener can call this
        // without checking first.
        if (target != null && target.exists()){
            target.delete();
        }
    }

    /**
     * Canonical paths resolve dot-dot segments and symbolic links before comparing. The trailing
     * separator makes base /data/dl reject /data/dl2/x, whose path starts with /data/dl but not
     * /data/dl/.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)){
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    private void showDialog(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(context.getString(StringIds.downloading));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // The negative button is the only way to stop the transfer from this dialog, since
        // setCancelable(false) ignores the back key.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(StringIds.cancel), new CancelListener(this));
        progressDialog.show();
    }

    @SuppressWarnings("deprecation")
    private void showNotification(){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
        notification.contentIntent = contentIntent;
        notification.contentView = new RemoteViews(context.getPackageName(), LayoutIds.download_notification);
        // Starts at 0 of 100 until download() learns the real size.
        notification.contentView.setProgressBar(ViewIds.download_notification_progress_bar, 100, 0, false);
        postNotification();
    }

    /**
     * Needs notification mode, the only mode in which notificationManager is set.
     */
    final void postNotification(){
        notificationManager.notify(notificationId, notification);
    }
    
    /**
     * Performs blocking network and file I/O on the calling thread and returns true only after the
     * whole body is written; the outcome is also sent to the handler.
     */
    public boolean download(String url, String targetDir, String targetFilename){
        boolean success = false;
        try {
            File candidate = new File(targetDir + File.separator + targetFilename);
            // A filename such as ../x resolves outside targetDir, fails this check, and ends in
            // the catch block with code -1 and a false result.
            if (!isWithin(new File(targetDir + File.separator), candidate)){
                throw new IOException("invalid file name: " + targetFilename);
            }
            targetFile = candidate;
            // Creating the file before connecting gives the error paths a file to delete.
            targetFile.createNewFile();
            java.net.URL downloadUrl = new java.net.URL(url);
            HttpURLConnection http = (HttpURLConnection)downloadUrl.openConnection();
            http.setRequestMethod("GET");
            http.setConnectTimeout(6000);
            // Any status other than 200 is reported as code -2 and returns false.
            if (http.getResponseCode() != 200){ // 出错
                http.disconnect();
                Message msg = new Message();
                msg.what = -2;
                handler.sendMessage(msg);        
            } else {
                InputStream input = http.getInputStream();
                FileOutputStream fos = new FileOutputStream(targetFile);
                byte chunk[] = new byte[4096];
                int bytesRead;
                fileSize = http.getContentLength();
                int i = 0;
                if (mode.equals("dialog")){
                    progressDialog.setMax(http.getContentLength());  
                } else if (mode.equals("notification")){
                    notification.contentView.setProgressBar(ViewIds.download_notification_progress_bar, fileSize,
                            0, false);
                    notification.contentView.setTextViewText(ViewIds.download_notification_filename, targetFilename);
                    notification.contentView.setTextViewText(ViewIds.download_notification_filesize,
                            AppUtil.formatFileSize(fileSize));
                    postNotification();
                }
                while ((bytesRead = input.read(chunk)) != -1){
                    fos.write(chunk, 0, bytesRead);
                    // A cancel takes effect at the next chunk boundary; returning here sends no
                    // message, because CancelListener has already deleted the file.
                    if (!running){ // 点击了取消按钮或者发生了异常
                        fos.close();
                        input.close();
                        http.disconnect();
                        return success;
                    }

                    // i counts chunks since the last update: the first message goes at the 12th
                    // chunk, later ones every 11 chunks, plus one when the written length equals
                    // fileSize so the bar reaches its end.
                    if (i > 10 ||
                        targetFile.length() ==
                            fileSize){ // 每隔10个chunk才update一下。
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                        i = 0;
                    }
                    i++; 
                }
                // The success message is queued only after the file is flushed and closed, so the
                // handler sees the finished file.
                fos.flush();
                fos.close();
                input.close();
                http.disconnect();
                // 成功完成
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                success = true;
            }
        } catch (Exception e){
            System.out.println("exception=" + e.getMessage());
            Message msg = new Message();
            msg.what = -1;
            handler.sendMessage(msg);
        }
        return success;
    }
}
