/*
 * List adapter that shows DrugDetail items as numbered rows, with cnName as the name and engName
 * as the description. getView inflates a row only when no view is recycled, caches its views in a
 * ParentViewHolder kept as the view tag, and rebinds reused views. setItems swaps the list and
 * notifies the list view to redraw.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;

import java.util.List;

public class DiseaseCategoryAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  private List items;
  private Context context;

  public DiseaseCategoryAdapter(Context context, List items) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // The list must be non-null, unlike DiseaseListAdapter, which reports 0 for a null list.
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
    ParentViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.disease_expandable_parent, null);
      holder = new ParentViewHolder(this);

      holder.icon = (ImageView) convertView.findViewById(R.id.expandable_parent_icon);
      holder.arrow = (ImageView) convertView.findViewById(R.id.expandable_parent_arrow);
      holder.line = convertView.findViewById(R.id.expandable_parent_line);
      holder.nameView = (TextView) convertView.findViewById(R.id.expandable_parent_nameView);
      holder.numView = (TextView) convertView.findViewById(R.id.expandable_parent_numView);
      holder.descView = (TextView) convertView.findViewById(R.id.expandable_parent_descView);

      convertView.setTag(holder);
    } else {
      holder = (ParentViewHolder) convertView.getTag();
    }

    DrugDetail dd = (DrugDetail) items.get(position);
    if (dd != null) {
      // The 1-based number is padded to two digits: position 0 shows "01", position 8 shows "09"
      // and position 9 shows "10".
      holder.numView.setText(position + 1 < 10 ? "0" + (position + 1) : "" + (position + 1));
      holder.nameView.setText(dd.cnName);
      holder.descView.setText(dd.engName);
    }
    // These styles apply to every row, even a null item, whose texts stay as the recycled view
    // last showed them; the color is a fully opaque ARGB value.
    holder.icon.setImageResource(R.drawable.number_bg);
    holder.arrow.setVisibility(View.GONE);
    holder.numView.setTextColor(0xFF6A6C6D);
    return convertView;
  }
}
