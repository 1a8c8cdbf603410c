/*
 * Shows search history entries, newest last in storage but first on screen. Each value of the
 * given map is a serialized string that buildItems turns into a NamedItem. reload rebuilds the
 * list from SearchHistoryStore. getItem and getView both read the list backwards, so position 0 is
 * the last item built.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.data.store.SearchHistoryStore;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.sso.util.SerializeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryListAdapter extends BaseAdapter {

    private Context context;

    private List items;

    public HistoryListAdapter(Context context, Map data) {
        this.context = context;
        items = buildItems(data);
        if (items == null) {
            items = new ArrayList();
        }
    }

    /**
     * Keys are ignored, and values that deserialize to null are skipped. The order follows the
     * map's iteration order, so a map without ordering gives an unpredictable display order. A
     * null map throws.
     */
    private List buildItems(Map data) {
        List items = new ArrayList();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            String entityStr = (String) data.get(key);
            NamedItem item = (NamedItem) SerializeUtil.deserialize(entityStr);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public void reload() {
        items = buildItems(SearchHistoryStore.getInstance(context).getAll());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Reverses the index: with three items, position 0 reads index 2 and position 2 reads
        // index 0.
        return getCount() > 0 ? items.get(getCount() - position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HistoryViewHolder holder;
        if (view == null) {
            holder = new HistoryViewHolder(this);
            // A new inflater is fetched from the system service for each row that is created.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.history_list_item, null);
            holder.iconView = (ImageView) view.findViewById(R.id.history_list_item_icon);
            holder.titleView = (TextView) view.findViewById(R.id.history_list_item_keywords);

            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) view.getTag();
        }
        if (items.size() > 0) {
            NamedItem item = (NamedItem) items.get(items.size() - position - 1);
            if (item != null) {
                holder.titleView.setText(item.name);
                // Ids 1, 2 and 3 pick the drug, health and disease icons. Any other id keeps the
                // recycled row's icon.
                if (item.id == 1) {
                    holder.iconView.setImageResource(R.drawable.search_icon_drugs);
                } else if (item.id == 3) {
                    holder.iconView.setImageResource(R.drawable.search_icon_disease);
                } else if (item.id == 2) {
                    holder.iconView.setImageResource(R.drawable.search_icon_health);
                }
            }
        }
        return view;
    }
}
