package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK 1.x: markers drawn at their points on a MapView. A tap on the map
 * reaches onTap(GeoPoint, MapView), which hands a tap on a marker to onTap(int).
 */
public abstract class ItemizedOverlay {

	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();
	private OverlayItem focus;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.marker = defaultMarker;
	}

	/**
	 * Sets the bounds so that the marker's bottom centre sits on its point.
	 */
	public static Drawable boundCenterBottom(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		drawable.setBounds(-w / 2, -h, w - w / 2, 0);
		return drawable;
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	/**
	 * Reads the items from createItem; call it once they are all there.
	 */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public void setFocus(OverlayItem item) {
		focus = item;
	}

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (OverlayItem item : items) {
			Point p = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(p.x, p.y);
			// the focused marker is drawn half again as large
			if (item == focus) {
				canvas.scale(1.5f, 1.5f);
			}
			marker.draw(canvas);
			canvas.restore();
		}
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = 0; i < items.size(); i++) {
			Point p = mapView.toPixels(items.get(i).getPoint());
			Rect bounds = new Rect(marker.getBounds());
			bounds.offset(p.x, p.y);
			if (bounds.contains(tap.x, tap.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
