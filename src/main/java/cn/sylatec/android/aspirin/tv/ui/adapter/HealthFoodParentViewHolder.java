/*
 * Caches the number, name, description, icon, arrow and divider views of one category row.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HealthFoodParentViewHolder {
    TextView numView, nameView, descView;
    ImageView iconView, arrowView;
    View lineView;
    final HealthFoodExpandableAdapter adapter;

    HealthFoodParentViewHolder(HealthFoodExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
