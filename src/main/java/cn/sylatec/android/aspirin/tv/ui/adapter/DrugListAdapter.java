/*
 * Lists the drug and health entries of one drug box and lets the user delete them when editable is
 * true. Each delete button carries a DrugDeleteClickListener, which calls removeItem. removeItem
 * records the removed id on the DrugBox, saves the box through DrugBoxStore, removes the item
 * through DrugItemManager and then redraws.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;

import java.util.List;

public class DrugListAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;
    private boolean editable;
    /**
     * The box whose remark and status strings collect removed ids. It is written back to the store
     * on every removal.
     */
    private DrugBox drugBox;
    private Context context;

    public DrugListAdapter(Context context, List items, boolean editable, DrugBox drugBox) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.editable = editable;
        this.drugBox = drugBox;
        this.context = context;
    }

    /**
     * The item is removed from the caller's own list object. For example, with type 1 and drugId
     * 12, a remark of "5," becomes "5,12,", and type 2 appends to status in the same way. Other
     * types change neither string, yet the box is still saved and the item is removed from
     * DrugItemManager, which looks it up by the box's createTime and the drugId.
     */
    final void removeItem(DrugSummary item) {
        items.remove(item);

        if (item.type == 1) {
            drugBox.remark = drugBox.remark + item.drugId + ",";
        } else if (item.type == 2) {
            drugBox.status = drugBox.status + item.drugId + ",";
        }
        DrugBoxStore.getInstance(context).update(drugBox.name, drugBox);
        DrugItemManager.getInstance(context).remove(drugBox.createTime, item.drugId);
        notifyDataSetChanged();
    }

    public void setItems(List items, boolean editable) {
        this.items = items;
        this.editable = editable;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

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
        // Recycled rows keep their earlier icon when an item's type or yb matches none of the
        // branches below.
        DrugViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.drug_list_item, null);
            holder = new DrugViewHolder(this);
            holder.iconView = (ImageView) view.findViewById(R.id.drug_box_item_icon);
            holder.nameView = (TextView) view.findViewById(R.id.drug_box_item_name);
            holder.favoriteView = (TextView) view.findViewById(R.id.drug_box_item_favorite);
            holder.deleteButton = (ImageView) view.findViewById(R.id.drug_box_item_del);
            view.setTag(holder);
        } else {
            holder = (DrugViewHolder) view.getTag();
        }
        DrugSummary item = (DrugSummary) items.get(i);

        if (item != null) {
            // Type 1 picks the icon from yb (0 or 2 gray, 1 green), and type 2 always gets the
            // health icon.
            if (item.type == 1) {
                if (item.yb == 0) {
                    holder.iconView.setImageResource(R.drawable.si_icon_gray);
                } else if (item.yb == 1) {
                    holder.iconView.setImageResource(R.drawable.si_icon_green);
                } else if (item.yb == 2) {
                    holder.iconView.setImageResource(R.drawable.si_icon_gray);
                }
            } else if (item.type == 2) {
                holder.iconView.setImageResource(R.drawable.health_icon);
            }
            holder.nameView.setText(item.showName);
            holder.favoriteView.setVisibility(View.GONE);
            if (editable) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled row deletes the item it shows
                // now and not the one it showed before.
                holder.deleteButton.setOnClickListener(new DrugDeleteClickListener(item, this));
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
