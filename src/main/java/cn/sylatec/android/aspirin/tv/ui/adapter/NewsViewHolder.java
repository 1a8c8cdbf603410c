/*
 * Caches the title, time and thumbnail views of one DrugToWarnAdapter row, plus that adapter.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

  final DrugToWarnAdapter adapter;

  NewsViewHolder(DrugToWarnAdapter adapter) {
    this.adapter = adapter;
  }

  public TextView titleView;
  public TextView timeView;
  public ImageView thumbView;
}
