/*
 * When fading is enabled, posts the indicator's fade runnable to start a fade; otherwise does
 * nothing.
 */
package cn.sylatec.common.component;

class ResumeRunnable implements Runnable {
    final UnderlinePageIndicator indicator;

    ResumeRunnable(UnderlinePageIndicator indicator){
        this.indicator = indicator;
    }

    public void run(){
        if (indicator.fades){
            indicator.post(indicator.fadeRunnable);
        }
    }
}
