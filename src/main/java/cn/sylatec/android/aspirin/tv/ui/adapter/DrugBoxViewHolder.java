/*
 * Caches the four views of one inflated drug box row, so that findViewById runs only when a row is
 * created.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DrugBoxViewHolder {
    final DrugBoxAdapter adapter;

    ImageView deleteButton;

    ImageView iconView;

    TextView nameText;

    TextView favoriteText;

    DrugBoxViewHolder(DrugBoxAdapter adapter) {
        this.adapter = adapter;
    }
}
