/*
 * Lists DrugInfo entries using the shared drug_list_item layout. Each row shows an icon picked
 * from yb, the display name and the company, and each new row caches its views in a
 * DrugItemViewHolder. setItems swaps in a new list reference and redraws.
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
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;

import java.util.List;

public class DrugItemAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;

    public DrugItemAdapter(Context context, List items) {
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

    /**
     * Out-of-range positions return null after logging the stack trace, instead of throwing.
     */
    @Override
    public Object getItem(int i) {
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
        DrugItemViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drug_list_item, null);
            holder = new DrugItemViewHolder(this);
            holder.iconView = (ImageView) view.findViewById(R.id.drug_box_item_icon);
            holder.nameView = (TextView) view.findViewById(R.id.drug_box_item_name);
            holder.favoriteView = (TextView) view.findViewById(R.id.drug_box_item_favorite);
        
            view.setTag(holder);
        } else {
            holder = (DrugItemViewHolder) view.getTag();
        }
        // Every element must be a DrugInfo, or the cast throws ClassCastException. A null element
        // leaves the recycled row showing its previous content.
        DrugInfo item = (DrugInfo) items.get(i);

        if (item != null) {
            // yb 0 and 2 give the gray icon and yb 1 the green one. Any other value keeps whatever
            // icon the recycled row already had.
            if (item.yb == 0) {
                holder.iconView.setImageResource(R.drawable.si_icon_gray);
            } else if (item.yb == 1) {
                holder.iconView.setImageResource(R.drawable.si_icon_green);
            } else if (item.yb == 2) {
                holder.iconView.setImageResource(R.drawable.si_icon_gray);
            }
            holder.nameView.setText(item.showName);
            holder.favoriteView.setText(item.company);
        }

        return view;
    }
}
