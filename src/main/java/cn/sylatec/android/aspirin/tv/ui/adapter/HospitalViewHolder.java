/*
 * Caches the name, address and distanceView text views of one HospitalListAdapter row, along with
 * that adapter.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.TextView;

class HospitalViewHolder {

  final HospitalListAdapter adapter;

  HospitalViewHolder(HospitalListAdapter adapter) {
    this.adapter = adapter;
  }

  TextView nameView;
  TextView addressView;
  TextView distanceView;
}
