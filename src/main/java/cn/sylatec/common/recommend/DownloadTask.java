/*
 * Downloads one URL into the app directory on a background thread. Back on the UI thread, it hands
 * the saved file to the activity's installer.
 */
package cn.sylatec.common.recommend;

import android.os.AsyncTask;

import cn.sylatec.common.component.Downloader;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

class DownloadTask extends AsyncTask<String, Void, Boolean>{

    final RecommendListActivity activity;
    private Downloader downloader;
    private String fileName;
    
    public DownloadTask(RecommendListActivity activity,
            Downloader downloader, String fileName) {
        super();
        this.activity = activity;
        this.downloader = downloader;
        this.fileName = fileName;
    }

    /**
     * params[0] is the URL, and the Downloader's boolean result goes straight to onPostExecute.
     */
    protected Boolean download(String... params){
        String uri = params[0];
        boolean ret = downloader.download(uri, AppUtil.getAppDirectory(), this.fileName);
        return ret;
    }

    /**
     * Runs in place of onPostExecute, so it calls the superclass version itself. A false result
     * does nothing visible. A true result still checks that the file exists, using the same
     * directory-plus-name path as isFileDownloaded, and shows an error toast if it is missing.
     */
    protected void handleResult(Boolean result){
        super.onPostExecute(result);
        if (result){
            if (activity.isFileDownloaded(this.fileName)) {
                String dir = AppUtil.getAppDirectory(); 
                File f = new File(dir + File.separator + this.fileName);
                activity.installApk(f);
            } else {
                AppUtil.showToast(activity, "Download Error");
            }
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return download(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
