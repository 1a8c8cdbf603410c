/*
 * Lists drug interactions in the shared drug_list_item layout. Each row shows only the two drug
 * names joined by " VS ", and each new row caches its views in an InteractionViewHolder. The list
 * is set once in the constructor and never replaced.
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
import cn.sylatec.android.aspirin.tv.api.model.DrugInteraction;

import java.util.List;

public class InteractionListAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;

    public InteractionListAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike the other list adapters here, out-of-range positions throw
        // IndexOutOfBoundsException.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        InteractionViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drug_list_item, null);
            holder = new InteractionViewHolder(this);
            holder.iconView = (ImageView) view.findViewById(R.id.drug_box_item_icon);
            holder.nameView = (TextView) view.findViewById(R.id.drug_box_item_name);
            holder.favoriteView = (TextView) view.findViewById(R.id.drug_box_item_favorite);

            view.setTag(holder);
        } else {
            holder = (InteractionViewHolder) view.getTag();
        }
        DrugInteraction item = (DrugInteraction) items.get(i);
        // The icon and the second text are hidden on every bind, before the null check, so even a
        // null element shows a row without them.
        holder.favoriteView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.GONE);
        if (item != null) {
            holder.nameView.setText(item.vsCnName1 + " VS " + item.vsCnName2);
        }

        return view;
    }
}
