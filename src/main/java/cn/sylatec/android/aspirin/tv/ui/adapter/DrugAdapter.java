/*
 * List adapter that shows each DrugDetail as a row with cnName as the name and engName in a second
 * text that is hidden when blank. Views are cached in a DrugItemViewHolder stored as the row tag;
 * setItems replaces the list and notifies the view.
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
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

public class DrugAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  private List items;

  public DrugAdapter(Context context, List items) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // The list must be non-null here and in getView.
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    Object item = null;
    try {
      // An out-of-range position is printed and yields null, e.g. position 5 on a three-item list;
      // a null list still throws.
      item = this.items.get(position);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    return item;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DrugItemViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.drug_list_item, null);
      holder = new DrugItemViewHolder(this);
      holder.iconView = (ImageView) convertView.findViewById(R.id.drug_box_item_icon);
      holder.nameView = (TextView) convertView.findViewById(R.id.drug_box_item_name);
      holder.favoriteView = (TextView) convertView.findViewById(R.id.drug_box_item_favorite);
      convertView.setTag(holder);
    } else {
      holder = (DrugItemViewHolder) convertView.getTag();
    }

    DrugDetail dd = (DrugDetail) items.get(position);
    if (dd != null) {
      // The icon view is hidden on every bind of a non-null item, and nothing here shows it again.
      holder.iconView.setVisibility(View.GONE);
      holder.nameView.setText(dd.cnName);
      if (AppUtil.isNotBlank(dd.engName)) {
        // a recycled row may have been hidden before
        holder.favoriteView.setVisibility(View.VISIBLE);
        holder.favoriteView.setText(dd.engName);
      } else {
        // Hidden rather than cleared, so a blank engName takes no space in the row.
        holder.favoriteView.setVisibility(View.GONE);
      }
    }

    return convertView;
  }
}
