package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator line whose paint fades out step by step while fades is on (FadeRunnable).
 */
public class UnderlinePageIndicator extends View {

    boolean fades;

    /**
     * Anti-aliasing smooths the edges of the line.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    int fadeStep;

    /**
     * Created once, so removeCallbacks with this same instance can cancel a pending fade.
     */
    final Runnable fadeRunnable = new FadeRunnable(this);

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
