/*
 * Shows a list of drug boxes in either a browse mode or an edit mode, chosen by the editable flag.
 * The constructor and setItems both pass the incoming list through prepareItems, which in edit
 * mode drops the list's last element before it becomes the adapter's data. In edit mode, getView
 * binds each row through a cached DrugBoxViewHolder and attaches the delete and edit listeners.
 * The delete listener calls back into removeBox, and the edit listener starts an activity from the
 * adapter's context.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxSyncManager;

import java.util.ArrayList;

public class DrugBoxAdapter extends BaseAdapter {

    Context context;
    /**
     * Holds the caller's own list object, so removals made here or in prepareItems change that
     * list too.
     */
    private ArrayList items;
    private boolean editable;
    private LayoutInflater inflater;

    public DrugBoxAdapter(Context context, ArrayList items, boolean editable) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.editable = editable;
        this.items = prepareItems(items,editable);
    }

    /**
     * Called by DrugBoxDeleteClickListener. It removes the box from the list by equals, deletes
     * the stored copy keyed by the box name and refreshes the rows. Only when the user is logged
     * in does it also ask the sync manager to delete the box.
     */
    final void removeBox(DrugBox box) {
        items.remove(box);
        DrugBoxStore.getInstance(context).delete(box.name);
        notifyDataSetChanged();
        if (MyApplication.ssoConfig.isLoggedIn()) {
            DrugBoxSyncManager.getInstance(context)
                    .deleteBox(box);
        }
    }

    /**
     * In edit mode this removes the last element in place, so an empty list makes remove(-1) throw
     * IndexOutOfBoundsException. Passing the same list object again in edit mode drops one more
     * element, for example five boxes become four, then three.
     */
    private ArrayList prepareItems(ArrayList items, boolean editable) {
        this.items = items;
        if (editable) {
            this.items.remove(this.items.size() - 1);// 编辑状态下不显示“添加”按钮
        }
        return this.items;
    }

    public void setItems(ArrayList items, boolean editable) {
        this.editable = editable;
        this.items = prepareItems(items,editable);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each branch below sets visibility, icon and listeners again; any
        // value left unset would keep what the previous box put there.
        DrugBoxViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drugbox_list_item, null);
            holder = new DrugBoxViewHolder(this);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.drug_box_list_item_del);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.drug_box_list_item_icon);

            holder.nameText = (TextView) convertView.findViewById(R.id.drug_box_list_item_name);
            holder.favoriteText = (TextView) convertView.findViewById(R.id.drug_box_list_item_favorite);
            convertView.setTag(holder);
        } else {
            holder = (DrugBoxViewHolder) convertView.getTag();
        }
        DrugBox item = (DrugBox) items.get(position);
        if (item != null) {
            if (this.editable) {
                // Boxes of type 1 never show a delete button. A listener left on the hidden button
                // by an earlier row gets no clicks while the button is GONE.
                if (item.type != 1) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton
                            .setOnClickListener(new DrugBoxDeleteClickListener(this, item));
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
                holder.iconView.setImageResource(R.drawable.title_icon_edit);
                holder.iconView.setOnClickListener(new DrugBoxEditClickListener(this, item));
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                // Outside edit mode the icon opens nothing.
                holder.iconView.setOnClickListener(null);
                // setOnClickListener leaves the view clickable even when given null, so
                // clickability has to be cleared separately.
                holder.iconView.setClickable(false);
                if (item.type == 1) {
                    Log.d("DrugBoxGridAdapter", "item.type == 1");
                    holder.iconView.setImageResource(R.drawable.title_icon_man);
                } else if (item.type == 11) {
                    holder.iconView.setImageResource(R.drawable.title_icon_add);
                } else {
                    // For other types the icon follows sex: 1 gives the man icon, 2 the woman
                    // icon, and any other value the generic icon.
                    switch (item.sex) {
                        case 1:
                            holder.iconView.setImageResource(R.drawable.title_icon_man);
                            break;
                        case 2:
                            holder.iconView.setImageResource(R.drawable.title_icon_woman);
                            break;
                        default:
                            holder.iconView.setImageResource(R.drawable.title_icon_med);
                    }

                }
            }

            if (item.type == 11) {
                holder.nameText.setText("新增");
                holder.favoriteText.setVisibility(View.GONE);
            } else {
                // The suffix 的药箱 is appended only when it is missing or sits at index 0, so "A"
                // becomes "A的药箱" while "A的药箱" stays as it is. A null name throws here.
                if (item.name.indexOf("的药箱") > 0) {
                    holder.nameText.setText(item.name);
                } else {
                    holder.nameText.setText(item.name + "的药箱");
                }
                holder.favoriteText.setVisibility(View.VISIBLE);
                // The count is the size of the box's items list; for example, three entries show
                // 共3条收藏.
                holder.favoriteText.setText("共" + item.items.size() + "条收藏");
            }

        }
        return convertView;
    }
}
