package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK 1.x map (a renderer, not rebuilt): a plain field centred on one
 * point at a fixed scale, with the overlays' markers drawn on it and child views placed at their
 * points. A touch is handed to the overlays as a tap.
 */
public class MapView extends ViewGroup {

	/** Micro-degrees per pixel: about 5 km across a 1000 px map. */
	private static final int SCALE = 50;

	private final List<ItemizedOverlay> overlays = new ArrayList<ItemizedOverlay>();
	private GeoPoint center = new GeoPoint(0, 0);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public List<ItemizedOverlay> getOverlays() {
		return overlays;
	}

	public void setCenter(GeoPoint point) {
		center = point;
		requestLayout();
		invalidate();
	}

	public Point toPixels(GeoPoint point) {
		return new Point(getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) / SCALE,
				getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) / SCALE);
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint(center.getLatitudeE6() - (y - getHeight() / 2) * SCALE,
				center.getLongitudeE6() + (x - getWidth() / 2) * SCALE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(222, 236, 214));
		for (ItemizedOverlay overlay : overlays) {
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
			for (ItemizedOverlay overlay : overlays) {
				if (overlay.onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			Point p = params.point == null ? new Point((r - l) / 2, (b - t) / 2) : toPixels(params.point);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			child.layout(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.BOTTOM_CENTER);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
		return new LayoutParams(params.width, params.height, null, LayoutParams.BOTTOM_CENTER);
	}

	/**
	 * Places a child with its bottom centre on a point of the map.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
