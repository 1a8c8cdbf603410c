/*
 * Fades the indicator by lowering its paint alpha by fadeStep every 30 ms, redrawing each time,
 * until alpha hits 0 or fading is off; for example 255 at step 51 takes five steps.
 */
package cn.sylatec.common.component;

class FadeRunnable implements Runnable {
    final UnderlinePageIndicator indicator;

    FadeRunnable(UnderlinePageIndicator indicator){
        this.indicator = indicator;
    }

    public void run(){
        if (indicator.fades){
            int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
            indicator.paint.setAlpha(alpha);
            indicator.invalidate();
            if (alpha > 0){
                indicator.postDelayed(this, 30);
            }
        }
    }
}
