/*
 * An Html.ImageGetter that returns null for every image source, so no image is fetched for img
 * tags.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

class DrugSimpleImageGetter implements Html.ImageGetter {
    final DrugSimpleActivity simpleActivity;

    DrugSimpleImageGetter(DrugSimpleActivity activity) {
        this.simpleActivity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        return null;
    }
}
