/*
 * Caches the title view of one DiseaseListAdapter row, together with the adapter that built it.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.TextView;

class ChildViewHolder {

  final DiseaseListAdapter adapter;

  ChildViewHolder(DiseaseListAdapter adapter) {
    this.adapter = adapter;
  }

  TextView titleView;
}
