/*
 * Builds the whole screen once in onCreate. It finds the newest known device location, centres the
 * map on it and searches for hospitals nearby. It then feeds the same results to a marker overlay
 * and to the list adapter, which also gets the location for distances. Without a location, only
 * the bar, an empty map and an empty list remain.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.hospital;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Place;
import cn.sylatec.android.aspirin.tv.api.model.PoiOverlay;
import cn.sylatec.android.aspirin.tv.ui.adapter.HospitalListAdapter;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.util.AppUtil;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospitals within 5 km of the device's last known location, as markers on the map and as a list
 * with their distance and phone.
 */
public class HospitalMapActivity extends Activity {

	MapView mapView;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hospital_map);
		new TopBar(this, findViewById(R.id.actionbar), false, true, true, false, getString(R.string.index_text5), null,
				null, -1, null);
		mapView = (MapView) findViewById(R.id.hospital_map_mapview);
		listView = (ListView) findViewById(R.id.hospital_map_listview);

		Location location = lastKnownLocation();
		// When neither provider has a fix or location is denied, setup ends here with a toast, and
		// no search runs.
		if (location == null) {
			AppUtil.showToast(this, "无法获取当前位置");
			return;
		}
		// The map works in whole microdegrees, so latitude 30.5 becomes 30500000; the cast
		// truncates anything finer.
		GeoPoint center = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
		mapView.setCenter(center);
		List<MKPoiInfo> hospitals = new MKSearch().poiSearchNearBy("医院", center, 5000);

		View popView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
		// Starts hidden and is anchored at the search centre by its bottom middle; the overlay
		// receives this same view.
		popView.setVisibility(View.GONE);
		mapView.addView(popView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, center, MapView.LayoutParams.BOTTOM_CENTER));
		mapView.getOverlays().add(new PoiOverlay(this, hospitals, getResources().getDrawable(R.drawable.map_marker),
				mapView, popView, (MyApplication) getApplication()));

		// One Place per search result, in the same order, so list rows follow the overlay's
		// results. Coordinates stay in microdegrees.
		List<Place> places = new ArrayList<Place>();
		for (MKPoiInfo hospital : hospitals) {
			Place place = new Place();
			place.name = hospital.name;
			place.address = hospital.address;
			place.phone = hospital.phoneNum;
			place.latitude = hospital.pt.getLatitudeE6();
			place.longitude = hospital.pt.getLongitudeE6();
			places.add(place);
		}
		listView.setAdapter(new HospitalListAdapter(this, places, location));
	}

	/**
	 * The newest fix of the network or GPS provider; null when neither has one or location is not
	 * allowed.
	 */
	private Location lastKnownLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		try {
			// Network is asked before GPS, and only a strictly newer fix replaces the best one, so
			// on equal times the network fix wins.
			for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			}
		} catch (SecurityException e) {
			// A denied provider ends the loop, but a fix already taken from an earlier provider is
			// still returned.
			AppUtil.logError("HospitalMapActivity", e.getMessage());
		}
		return best;
	}
}
