package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views that DiseaseCategoryAdapter looks up once per inflated view.
 */
class ParentViewHolder {

  final DiseaseCategoryAdapter adapter;

  ParentViewHolder(DiseaseCategoryAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView icon;
  ImageView arrow;
  View line;
  TextView nameView;
  TextView numView;
  TextView descView;
}
