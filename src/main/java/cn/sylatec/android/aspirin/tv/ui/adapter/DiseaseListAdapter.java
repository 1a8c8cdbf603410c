/*
 * List adapter that shows each DrugDetail as a single-line row titled with its cnName, caching the
 * title view in a ChildViewHolder kept as the view tag; setItems replaces the list and notifies
 * the view.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;

import java.util.List;

public class DiseaseListAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  private List items;

  public DiseaseListAdapter(Context context, List items) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list reports no rows, so the list view asks for none.
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // The cast means a non-DrugDetail item throws ClassCastException here rather than in the
    // caller.
    return items != null ? (DrugDetail) items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ChildViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.expandable_child, null);
      holder = new ChildViewHolder(this);
      holder.titleView = (TextView) convertView.findViewById(R.id.expandable_child_titleView);
      convertView.setTag(holder);
    } else {
      holder = (ChildViewHolder) convertView.getTag();
    }
    DrugDetail dd = (DrugDetail) items.get(position);
    if (dd != null) {
      // A null item leaves the title that a recycled row last showed.
      holder.titleView.setText(dd.cnName);
    }
    return convertView;
  }
}
