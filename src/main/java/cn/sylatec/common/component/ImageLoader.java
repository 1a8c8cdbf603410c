/*
 * Loads an image from a URL into a view's background on a worker thread, with a file cache named
 * after the URL's last path segment. load() records the context, view and URL, tags the view with
 * the URL, then startLoading() runs LoadThread, which calls loadBitmap() and through it
 * fetchBitmap(). A non-null bitmap goes to ImageHandler, which applies it on the handler's thread,
 * while failures and missing images leave the view unchanged.
 */
package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;

import cn.sylatec.sso.util.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    protected Context context;
    protected int requestId = -1;
    protected Bitmap bitmap;
    protected Thread worker;
    protected String url;
    protected View view;
    /**
     * Built at construction, so bitmap delivery runs on the constructing thread's looper.
     */
    protected android.os.Handler handler = new ImageHandler(this);

    protected void startLoading(){
        worker = new LoadThread(this);
        worker.start();
    }

    public void load(Context context, View view, String url){
        this.context = context;
        this.view = view;
        this.url = url.replace(" ", "%20");
        if (view != null){
            view.setTag(this.url);
        }
        startLoading();
    }

    protected void loadBitmap(){
        Message msg = new Message();
        // Exceptions from fetching are swallowed, so a failed load sends no message and shows
        // nothing.
        try {
            bitmap = fetchBitmap();
            if (bitmap != null){
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        } catch (Exception e){}
    }

    protected Bitmap fetchBitmap() throws IOException {
        String cachePath = AppUtil.getCacheDirectory();
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()){
            cacheDir.mkdir();
        }
        // Blank URLs or ones without a slash yield null, which loadBitmap ignores.
        if (AppUtil.isBlank(url) || url.indexOf("/") == -1){
            return null;
        }
        URL imageUrl = new URL(url);
        Bitmap bitmap = null;
        String cacheFilename = url.substring(url.lastIndexOf("/") + 1);
        File cacheFile = new File(cachePath + cacheFilename);
        // A cached file of 0 or 1 bytes counts as a miss and the image is fetched again.
        if (cacheFile.exists() && cacheFile.length() > 1){
            bitmap = BitmapFactory.decodeFile(cacheFile.toString());
        } else {
            HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
            conn.setConnectTimeout(2000);
            conn.connect();
            if (conn.getResponseCode() != 200){
                conn.disconnect();
                return null;
            }
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, 8192);
            bitmap = BitmapFactory.decodeStream(bis);
            if (bitmap != null){
                // The cache always holds JPEG data, whatever format the server sent. A cache that
                // can't be written still leaves the bitmap to show.
                try {
                    FileOutputStream out = new FileOutputStream(cacheFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (IOException e){}
            }
            // These streams close after decoding and caching; a non-200 response instead
            // disconnects and returns null.
            bis.close();
            is.close();
        }
        return bitmap;
    }
}
