/*
 * List adapter that shows each Place as a row with its name, its address followed by its distance
 * from one fixed Location, and its phone. The Location is set once in the constructor; setItems
 * swaps the places and notifies the view. Row views are cached in a HospitalViewHolder kept as the
 * row tag.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Place;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

public class HospitalListAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  private List items;
  private Location location;
  private Context context;

  public HospitalListAdapter(Context context, List items, Location location) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.location = location;
    this.context = context;
  }

  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HospitalViewHolder holder;
    if (convertView == null) {
      holder = new HospitalViewHolder(this);
      convertView = inflater.inflate(R.layout.hospital_item, null);
      holder.nameView = (TextView) convertView.findViewById(R.id.hospital_name);
      holder.addressView = (TextView) convertView.findViewById(R.id.hospital_address);
      holder.distanceView = (TextView) convertView.findViewById(R.id.hospital_distance);
      convertView.setTag(holder);
    } else {
      holder = (HospitalViewHolder) convertView.getTag();
    }
    Place p = (Place) items.get(position);
    if (p != null) {
      holder.nameView.setText(p.name);
      // distanceTo gives meters, and the Location passed to the constructor must be non-null.
      float distance = location.distanceTo(p.toLocation());
      // The distance is rounded to whole meters after two spaces, e.g. 1234.6 appends "  1235 米"
      // to the address.
      holder.addressView.setText(p.address + String.format("  %.0f 米", distance));
      // The view named for distance receives the phone, with a fixed fallback text when the phone
      // is blank.
      holder.distanceView.setText(AppUtil.isNotBlank(p.phone)?p.phone:"暂无");
    }
    return convertView;
  }
}
