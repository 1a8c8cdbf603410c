/*
 * Lists Category entries in the shared drug_list_item layout. Every row has the health icon, the
 * display name and the company, and each new row caches its views in a HealthFoodViewHolder.
 * setItems replaces the list and redraws.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Category;

import java.util.List;

public class HealthFoodListAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;

    public HealthFoodListAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItems(List items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions return null after logging the stack trace.
        Object item = null;
        try {
            item = items.get(i);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HealthFoodViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drug_list_item, null);
            holder = new HealthFoodViewHolder(this);
            holder.iconView = (ImageView) view.findViewById(R.id.drug_box_item_icon);
            holder.nameView = (TextView) view.findViewById(R.id.drug_box_item_name);
            holder.favoriteView = (TextView) view.findViewById(R.id.drug_box_item_favorite);
        
            view.setTag(holder);
        } else {
            holder = (HealthFoodViewHolder) view.getTag();
        }
        Category item = (Category) items.get(i);

        if (item != null) {
            // The icon is made visible on every bind, so rows always show the health icon. A null
            // element leaves the recycled row unchanged.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.health_icon);
            holder.nameView.setText(item.showName);
            holder.favoriteView.setText(item.company);
        }

        return view;
    }
}
