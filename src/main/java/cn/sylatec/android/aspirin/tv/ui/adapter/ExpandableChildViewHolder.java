/*
 * Caches the title view of one child row.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.TextView;

class ExpandableChildViewHolder {
    TextView titleView;
    final ExpandableChildAdapter adapter;

    ExpandableChildViewHolder(ExpandableChildAdapter adapter) {
        this.adapter = adapter;
    }
}
