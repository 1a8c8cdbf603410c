/*
 * Loads only while the view's tag still matches this URL, checked before starting the thread and
 * again inside TaggedLoadThread; with no view, nothing loads.
 */
package cn.sylatec.common.component;

import android.os.Message;

public class TaggedImageLoader extends ImageLoader {
    @Override
    protected void startLoading(){
        // 仅当view的tag仍对应此url时才加载
        if (view != null && ((String)view.getTag()).equals(url)){
            worker = new TaggedLoadThread(this);
            worker.start();
        }
    }

    @Override
    protected void loadBitmap(){
        Message msg = new Message();
        try {
            bitmap = fetchBitmap();
            if (bitmap != null){
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        } catch (Exception e){}
    }
}
