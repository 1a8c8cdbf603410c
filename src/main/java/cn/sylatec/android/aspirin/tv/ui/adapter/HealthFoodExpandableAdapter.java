/*
 * Shows Category entries as numbered rows in the healthfood_expandable_parent layout. Each row
 * gets a two-digit index, the category name and its recommendCategories joined by joinNames. A
 * fixed style is applied to every row, and a null list counts as empty.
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

public class HealthFoodExpandableAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    public HealthFoodExpandableAdapter(Context context, List items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    /**
     * Appends each name followed by 、 and then cuts at the last 、. For example, ["A","B"] builds
     * "A、B、" and returns "A、B", while an empty list returns "". A null list throws, and so does
     * any non-String element.
     */
    private String joinNames(List list) {
        StringBuilder builder = new StringBuilder();
        for (String str : (List<String>) list) {
            builder.append(str);
            builder.append("、");
        }
        return builder.toString().endsWith("、") ? builder.toString().substring(0,
                builder.toString().lastIndexOf("、")) : "";
    }

    public void setItems(List items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? (Category) items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HealthFoodParentViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.healthfood_expandable_parent, null);
            holder = new HealthFoodParentViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.expandable_parent_icon);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.expandable_parent_arrow);
            holder.lineView = convertView.findViewById(R.id.expandable_parent_line);
            holder.nameView = (TextView) convertView.findViewById(R.id.expandable_parent_nameView);
            holder.numView = (TextView) convertView.findViewById(R.id.expandable_parent_numView);
            holder.descView = (TextView) convertView.findViewById(R.id.expandable_parent_descView);
            convertView.setTag(holder);
        } else {
            holder = (HealthFoodParentViewHolder) convertView.getTag();
        }

        Category category = (Category) items.get(position);
        if (category != null) {
            // Numbers start at 1 and are zero-padded below 10, so position 0 shows "01", position
            // 9 shows "10" and position 99 shows "100".
            holder.numView.setText(position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
            holder.nameView.setText(category.name);
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(joinNames(category.recommendCategories));
        }

        /*************************** 样式设置 *******************************/
        holder.iconView.setImageResource(R.drawable.number_bg);
        // These style settings run even when the category is null, so every row gets the same icon
        // background, hidden arrow, visible divider and number colour.
        holder.arrowView.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.VISIBLE);
        holder.numView.setTextColor(0xFF6A6C6D);

        return convertView;
    }
}
