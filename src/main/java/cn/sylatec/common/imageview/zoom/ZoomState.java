package cn.sylatec.common.imageview.zoom;

import java.util.Observable;

/**
 * Bundle of properties that represent the zoom state -- X position, Y position,
 * and Zoom.
 *
 */

public class ZoomState extends Observable {

    private float maxZoom;
    private float focusX;
    private float focusY;

    public float getFocusX() {
        return focusX;
    }

    public float getZoomInScale(float quotient) {
        return Math.min(maxZoom, maxZoom * quotient);
    }

    public float getFocusY() {
        return focusY;
    }

    public float getZoomOutScale(float quotient) {
        return Math.min(maxZoom, maxZoom / quotient);
    }
}
