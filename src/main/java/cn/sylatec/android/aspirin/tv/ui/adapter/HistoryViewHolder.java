/*
 * Caches the icon and title views of one HistoryListAdapter row, along with that adapter.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {

  final HistoryListAdapter adapter;

  HistoryViewHolder(HistoryListAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView iconView;
  TextView titleView;
}
