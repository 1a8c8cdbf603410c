package com.baidu.mapapi;

import android.location.Location;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu map SDK 1.x place search (a map service, not rebuilt): it searches the
 * places in its data file, pois.json beside this class, instead of Baidu's servers.
 */
public class MKSearch {

	/**
	 * Places whose name or kind holds the key, within radius metres of the centre, nearest first.
	 */
	public List<MKPoiInfo> poiSearchNearBy(String key, final GeoPoint center, int radius) {
		// Unlike Baidu's SDK, which answers a place search through a listener, this stub returns
		// the places at once.
		List<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		try {
			InputStream in = MKSearch.class.getResourceAsStream("pois.json");
			JSONArray places = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			for (int i = 0; i < places.length(); i++) {
				JSONObject place = places.getJSONObject(i);
				MKPoiInfo poi = new MKPoiInfo();
				poi.pt = new GeoPoint((int) (place.getDouble("lat") * 1e6), (int) (place.getDouble("lon") * 1e6));
				poi.name = place.getString("name");
				poi.address = place.getString("address");
				poi.phoneNum = place.optString("phone");
				if ((poi.name.contains(key) || place.optString("kind").contains(key)) && distance(center, poi.pt) <= radius) {
					found.add(poi);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("pois.json", e);
		}
		Collections.sort(found, new Comparator<MKPoiInfo>() {
			public int compare(MKPoiInfo a, MKPoiInfo b) {
				return Float.compare(distance(center, a.pt), distance(center, b.pt));
			}
		});
		return found;
	}

	private static float distance(GeoPoint a, GeoPoint b) {
		float[] result = new float[1];
		Location.distanceBetween(a.getLatitudeE6() / 1e6, a.getLongitudeE6() / 1e6, b.getLatitudeE6() / 1e6,
				b.getLongitudeE6() / 1e6, result);
		return result[0];
	}
}
