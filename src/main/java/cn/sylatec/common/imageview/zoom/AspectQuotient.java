package cn.sylatec.common.imageview.zoom;

import java.util.Observable;

public class AspectQuotient extends Observable {
    
    private float quotient;
    
    public float getQuotient() {
        return quotient;
    }
    
    // Ratio of the image aspect ratio to the view aspect ratio.
    public void updateQuotient(float vw, float vh, float iw, float ih) {
        // Example: a 200x100 image in a 100x100 view gives (200 / 100) / (100 / 100) = 2.
        float q = (iw / ih) / (vw / vh);
        // Only a differing value marks a change, so notifyObservers stays silent when the sizes
        // give the same ratio.
        if (q != quotient) {
            quotient = q;
            setChanged();
        }
    }
    
}
