package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon, name and secondary text views for one drug row.
 */
class DrugItemViewHolder {

  final DrugAdapter adapter;

  DrugItemViewHolder(DrugAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView iconView;
  TextView nameView;
  TextView favoriteView;
}
