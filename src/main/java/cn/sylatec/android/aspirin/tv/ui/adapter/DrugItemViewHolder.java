/*
 * Caches the icon, name and secondary text views of a drug row for either DrugAdapter or
 * DrugItemAdapter, keeping the building adapter as a BaseAdapter.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class DrugItemViewHolder {

  final BaseAdapter adapter;

  DrugItemViewHolder(DrugAdapter adapter) {
    this.adapter = adapter;
  }

  DrugItemViewHolder(DrugItemAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView iconView;
  TextView nameView;
  TextView favoriteView;
}
