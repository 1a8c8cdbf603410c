package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views that DiseaseParentAdapter looks up once per inflated view.
 */
class ParentViewHolder {

  final DiseaseParentAdapter adapter;

  ParentViewHolder(DiseaseParentAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView icon;
  ImageView arrow;
  View line;
  TextView nameView;
  TextView numView;
  TextView descView;
}
