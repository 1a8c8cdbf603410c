package cn.sylatec.common.imageview.zoom;

import java.util.Observable;

/**
 * Bundle of properties that represent the zoom state -- X position, Y position,
 * and Zoom.
 *
 */

public class ZoomState extends Observable {

    // A new state shows the whole image, centred.
    private float maxZoom = 1f;
    private float focusX = 0.5f;
    private float focusY = 0.5f;

    public float getFocusX() {
        return focusX;
    }

    public float getZoomX(float quotient) {
        // The axis on which the image is relatively wider keeps maxZoom and the other shrinks by
        // the quotient, e.g. quotient 2 gives zoomX 1 and zoomY 0.5.
        return Math.min(maxZoom, maxZoom * quotient);
    }

    public float getFocusY() {
        return focusY;
    }

    public float getZoomY(float quotient) {
        return Math.min(maxZoom, maxZoom / quotient);
    }
}
