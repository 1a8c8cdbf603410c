/*
 * Caches the icon, name and second text views of one interaction row.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InteractionViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView favoriteView;
    final InteractionListAdapter adapter;

    InteractionViewHolder(InteractionListAdapter adapter) {
        this.adapter = adapter;
    }
}
