package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of a drug list item for reuse by recycled rows.
 */
class DrugViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView favoriteView;
    ImageView deleteButton;
    final DrugListAdapter adapter;

    DrugViewHolder(DrugListAdapter adapter) {
        this.adapter = adapter;
    }
}
