/*
 * Shows the cached startup picture in a given ImageView, or hides the view when no URL is cached.
 */
package cn.sylatec.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.sylatec.common.cache.CommonCache;
import cn.sylatec.common.component.ImageLoader;
import cn.sylatec.sso.util.AppUtil;

/**
 * 图片帮助类
 * 
 */
public class ImageLoaderHelper {

    public static void showBannerImage(Context context, ImageView imageView) {
        String url = CommonCache.getInstance(context).getStartupPicture();
        if (AppUtil.isNotBlank(url)) {
            imageView.setVisibility(View.VISIBLE);
            // Each call creates its own ImageLoader and loads the URL into the now-visible view.
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.load(context, imageView, url);
        } else {
            // GONE removes the view from layout, so no blank gap remains.
            imageView.setVisibility(View.GONE);
        }
    }
    
}
