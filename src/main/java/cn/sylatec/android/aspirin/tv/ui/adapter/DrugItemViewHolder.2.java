package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of a DrugInfo row.
 */
class DrugItemViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView favoriteView;
    final DrugItemAdapter adapter;

    DrugItemViewHolder(DrugItemAdapter adapter) {
        this.adapter = adapter;
    }
}
