/*
 * Handles the download dialog's positive button. It picks a local .apk file name for the chosen
 * item and starts a DownloadTask for the item's URL, using the activity held by the parent
 * listener.
 */
package cn.sylatec.common.recommend;

import android.content.DialogInterface;

import cn.sylatec.common.component.Downloader;
import cn.sylatec.common.model.DownloadItem;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

class ConfirmClickListener implements DialogInterface.OnClickListener{

    final ItemClickListener parent;
    final DownloadItem item;

    ConfirmClickListener(ItemClickListener parent, DownloadItem item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String fileName = item.name;
        if (AppUtil.isBlank(fileName)){
            // When the item has no name, an apk URL supplies its last path segment without the
            // extension, so one ending in /files/demo.apk gives demo. Any other URL falls back to
            // the current time in milliseconds.
            if( item.downloadUrl.endsWith(".apk") ){
                int start = item.downloadUrl.lastIndexOf("/") + 1; 
                int end = item.downloadUrl.length() - 4;
                fileName = item.downloadUrl.substring(start, end);
            } else {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        // Keeps only the final path element, so a name containing separators cannot place the file
        // outside the app directory. A blank, . or .. result also falls back to the timestamp.
        fileName = new File(fileName).getName();
        if (AppUtil.isBlank(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        // The extension is appended after the checks, so every name ends in .apk even if the item
        // name already had one.
        fileName = fileName + ".apk";
        DownloadTask downloader = new DownloadTask(parent.activity, new Downloader(parent.activity,
                            "dialog"), fileName);
        downloader.execute(item.downloadUrl);
    }

}
