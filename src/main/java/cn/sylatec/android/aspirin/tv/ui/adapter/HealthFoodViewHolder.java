/*
 * Caches the icon, name and company views of one health food row.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HealthFoodViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView favoriteView;
    final HealthFoodListAdapter adapter;

    HealthFoodViewHolder(HealthFoodListAdapter adapter) {
        this.adapter = adapter;
    }
}
