/*
 * Handles a tap on a disease category row. It records the row's position and its top offset in
 * static fields shared by all fragment instances. It swaps the highlight from the previously
 * tapped row to this one. It then replaces the right-hand container with a DiseaseListFragment for
 * that category's id, and the replacement can be undone with Back.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;

/**
 * 疾病分类列表的点击处理：高亮选中项，并在右侧显示该分类下的疾病列表
 */
class DiseaseCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseCategoryFragment fragment;

    DiseaseCategoryItemClickListener(DiseaseCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is stored in a static field, so the last tap in any instance is what
        // scrollToSelected restores.
        DiseaseCategoryFragment.selectedPosition = position;
        // getChildAt indexes only the visible children, so the position is taken from the first
        // visible one.
        View row = this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition());
        // For example, position 7 with the first visible row at 5 reads child 2. A row scrolled
        // out of view gives null, and then the previous selectedTop is kept.
        if (row != null) {
            DiseaseCategoryFragment.selectedTop = row.getTop();
        }
        this.fragment.iconView = ((ImageView) view.findViewById(R.id.expandable_parent_icon));
        this.fragment.arrowView = ((ImageView) view.findViewById(R.id.expandable_parent_arrow));
        this.fragment.numView = ((TextView) view.findViewById(R.id.expandable_parent_numView));
        // selectedItem is null only before the first tap, when there is no earlier highlight to
        // undo.
        if (this.fragment.selectedItem == null) {
            this.fragment.selectedItem = view;
            this.fragment.iconView.setImageResource(R.drawable.number_bg_org);
            this.fragment.arrowView.setVisibility(View.VISIBLE);
            this.fragment.numView.setTextColor(Color.WHITE);
        } else {
            // The previous row's views are looked up before selectedItem is overwritten at the end
            // of this branch. Otherwise the old highlight could not be reset.
            this.fragment.prevIconView = ((ImageView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_icon));
            this.fragment.prevArrowView = ((ImageView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_arrow));
            this.fragment.prevNumView = ((TextView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_numView));
            this.fragment.prevIconView.setImageResource(R.drawable.number_bg);
            this.fragment.prevArrowView.setVisibility(View.GONE);
            // Opaque grey text, the colour for an unselected row.
            this.fragment.prevNumView.setTextColor(0xFF6A6C6D);
            this.fragment.iconView.setImageResource(R.drawable.number_bg_org);
            this.fragment.arrowView.setVisibility(View.VISIBLE);
            this.fragment.numView.setTextColor(Color.WHITE);
            this.fragment.selectedItem = view;
        }
        // The position indexes model.data directly, because this list has no header row to offset.
        DrugDetail item = (DrugDetail) this.fragment.model.data.get(position);
        DiseaseListFragment listFragment = new DiseaseListFragment();
        Bundle bundle = new Bundle();
        // The new list fragment reads this id in its onCreate under the same key.
        bundle.putInt("DiseaseId", item.drugId);
        listFragment.setArguments(bundle);
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.disease_list_framelayout, listFragment);
        // Each tap pushes one back-stack entry, so Back steps through earlier categories before
        // leaving.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
