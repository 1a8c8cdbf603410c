/*
 * Receives a bitmap from ImageLoader's worker on the handler's thread, wraps it in a
 * BitmapDrawable, sets it as the view's background and makes the view visible; a null view leaves
 * the bitmap unused.
 */
package cn.sylatec.common.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.View;

class ImageHandler extends android.os.Handler {
    final ImageLoader loader;

    ImageHandler(ImageLoader loader){
        super();
        this.loader = loader;
    }

    public void handleMessage(Message msg){
        // Only sent with a non-null bitmap.
        Bitmap newBitmap = (Bitmap)msg.obj;
        BitmapDrawable drawable = new BitmapDrawable(newBitmap);
        if (loader.view != null){
            loader.view.setBackgroundDrawable(drawable);
        }
        if (loader.view != null){
            loader.view.setVisibility(View.VISIBLE);
        }
    }
}
