/*
 * Draws a bitmap panned and scaled according to an observed ZoomState. onDraw reads the focus
 * point and per-axis zoom, works out which part of the image is visible and where it lands in the
 * view, and draws only that part. The view owns an AspectQuotient, which is recomputed on layout
 * and in setImage and then announced to its observers; the zoom state turns that quotient into
 * zoom factors for each axis. Every change the zoom state notifies invalidates the view, so it
 * redraws.
 */
package cn.sylatec.common.imageview.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * View that draws a bitmap according to an observed zoom state.
 *
 */
public class ImageZoomView extends View implements Observer {
    /**
     * Bitmap filtering smooths the image when it is scaled up or down.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused on every draw, so onDraw allocates no rectangles; srcRect is in image pixels and
     * dstRect is in view pixels.
     */
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final AspectQuotient aspectQuotient = new AspectQuotient();
    
    private Bitmap image;
    private ZoomState zoomState;

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectQuotient getAspectQuotient() {
        return aspectQuotient;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null && zoomState != null) {
            float panX = zoomState.getFocusX();
            float panY = zoomState.getFocusY();
            float zoomX = zoomState.getZoomX(aspectQuotient.getQuotient());
            float zoomY = zoomState.getZoomY(aspectQuotient.getQuotient());

            // center the image around the translated origin
            float vw = getWidth();
            float vh = getHeight();
            float iw = image.getWidth();
            float ih = image.getHeight();
            // dZoomX and dZoomY are view pixels per image pixel. The source width vw/dZoomX
            // reduces to iw/zoomX, so a zoom of 1 shows the full image width.
            float dZoomX  = zoomX * vw / iw;
            float dZoomY = zoomY * vh / ih;

            // Set source rectangle.
            srcRect.left = (int) ((iw * panX) - (vw / (dZoomX * 2)));
            srcRect.top = (int) ((ih * panY) - (vh / (dZoomY * 2)));
            srcRect.right = (int) (srcRect.left + (vw / dZoomX));
            srcRect.bottom = (int) (srcRect.top + (vh / dZoomY));
            // Set destination rectangle to whole view, in the view's own coordinates.
            dstRect.left = 0;
            dstRect.top = 0;
            dstRect.right = getWidth();
            dstRect.bottom = getHeight();
            // Adjust source rectangle so that it fits within the source image.
            if (srcRect.left < 0) {
                dstRect.left += -srcRect.left * dZoomX;
                srcRect.left = 0;
            }
            if (srcRect.right > iw) {
                dstRect.right -= (srcRect.right - iw) * dZoomX;
                srcRect.right = (int) iw;
            }
            if (srcRect.top < 0) {
                dstRect.top += -srcRect.top * dZoomY;
                srcRect.top = 0;
            }
            if (srcRect.bottom > ih) {
                dstRect.bottom -= (srcRect.bottom - ih) * dZoomY;
                srcRect.bottom = (int) ih;
            }
            canvas.drawBitmap(image, srcRect, dstRect, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (image != null) {
            aspectQuotient.updateQuotient(right - left, bottom - top, image.getWidth(), image.getHeight());
            // notifyObservers reaches observers only when updateQuotient marked a change, so a
            // relayout that keeps the same ratio sends nothing.
            aspectQuotient.notifyObservers();
        }
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        // The bitmap must not be null, and the view's current size is used even if layout has not
        // happened yet.
        aspectQuotient.updateQuotient(getWidth(), getHeight(), image.getWidth(), image.getHeight());
        aspectQuotient.notifyObservers();
        invalidate();
    }

    public void setZoomState(ZoomState zoomState) {
        // Unregisters from the previous state so that its changes stop redrawing this view. The
        // new state must not be null, because addObserver is called on it.
        if (this.zoomState != null) { 
            this.zoomState.deleteObserver(this);
        }
        this.zoomState = zoomState;
        this.zoomState.addObserver(this);
        invalidate();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any observed change only schedules a redraw; all the work happens in onDraw.
        invalidate();
    }
}
