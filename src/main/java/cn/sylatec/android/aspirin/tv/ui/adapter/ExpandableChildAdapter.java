/*
 * Shows a flat list of strings, one title per row, in the expandable_child layout. A null list
 * counts as empty. setItems replaces the list and redraws.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;

import java.util.ArrayList;

public class ExpandableChildAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ExpandableChildAdapter(Context context,ArrayList items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
    }
    
    public void setItems(ArrayList items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Elements must be Strings, since any other type makes the cast throw ClassCastException.
        return items != null ? (String) items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpandableChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_child, null);
            holder = new ExpandableChildViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.expandable_child_titleView);
            convertView.setTag(holder);
        } else {
            holder = (ExpandableChildViewHolder) convertView.getTag();
        }

        // getView runs only for positions below getCount, so items is non-null here. A null
        // element sets empty text.
        holder.titleView.setText((CharSequence) items.get(position));
        return convertView;
    }
}
