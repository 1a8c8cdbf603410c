/*
 * Reacts when D-pad focus moves onto a health food category row. It records the row's position and
 * top in static fields shared by all instances. It moves the blue highlight from the previously
 * selected row to this one. It then replaces the right-hand container with a
 * HealthFoodRecommendFragment for the category. So the recommendations follow the selection
 * without a press.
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
import cn.sylatec.android.aspirin.tv.api.model.Category;

import java.util.ArrayList;

class HealthFoodCategorySelectListener implements AdapterView.OnItemSelectedListener {
    final HealthFoodCategoryFragment fragment;

    HealthFoodCategorySelectListener(HealthFoodCategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fires on every selection change. Scrolling through ten rows therefore commits ten
     * replacements and adds ten back-stack entries.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The static position is what scrollToSelected restores after the list is rebuilt.
        HealthFoodCategoryFragment.selectedPosition = position;
        // getChildAt counts visible children only, from the first visible position.
        View row = this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition());
        // For example, position 7 with the first visible row at 5 reads child 2. An off-screen row
        // gives null, and the old top is kept.
        if (row != null) {
            HealthFoodCategoryFragment.selectedTop = row.getTop();
        }
        this.fragment.iconView = ((ImageView) view.findViewById(R.id.expandable_parent_icon));
        this.fragment.arrowView = ((ImageView) view.findViewById(R.id.expandable_parent_arrow));
        this.fragment.numView = ((TextView) view.findViewById(R.id.expandable_parent_numView));
        // selectedItem holds the highlighted row; when null there is nothing to restore.
        if (this.fragment.selectedItem == null) {
            this.fragment.selectedItem = view;
            // Blue marks the selection here, where the disease list uses orange.
            this.fragment.iconView.setImageResource(R.drawable.number_bg_blue);
            this.fragment.arrowView.setVisibility(View.VISIBLE);
            this.fragment.numView.setTextColor(Color.WHITE);
        } else {
            this.fragment.prevIconView = ((ImageView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_icon));
            this.fragment.prevArrowView = ((ImageView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_arrow));
            // The previous row's views are read before selectedItem is replaced below.
            this.fragment.prevNumView = ((TextView) this.fragment.selectedItem.findViewById(R.id.expandable_parent_numView));
            // The old row gets the unselected look: plain badge, hidden arrow and grey text.
            this.fragment.prevIconView.setImageResource(R.drawable.number_bg);
            this.fragment.prevArrowView.setVisibility(View.GONE);
            this.fragment.prevNumView.setTextColor(0xFF6A6C6D);
            this.fragment.iconView.setImageResource(R.drawable.number_bg_blue);
            this.fragment.arrowView.setVisibility(View.VISIBLE);
            this.fragment.numView.setTextColor(Color.WHITE);
            // Stored last so that the next selection can reset this row.
            this.fragment.selectedItem = view;
        }
        // Indexed without a header offset; items must be non-null by now.
        Category category = (Category) this.fragment.items.get(position);
        HealthFoodRecommendFragment recommendFragment = new HealthFoodRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("HealthFoodId", category.id);
        bundle.putString("HealthFoodName", category.name);
        ArrayList recommendList;
        // putStringArrayList accepts only an ArrayList, so any other collection is copied first.
        if (category.recommendCategories instanceof ArrayList) {
            recommendList = (ArrayList) category.recommendCategories;
        } else {
            recommendList = new ArrayList();
            recommendList.addAll(category.recommendCategories);
        }
        // The recommend fragment reads this list back in its onCreate.
        bundle.putStringArrayList("RecommendList", recommendList);
        recommendFragment.setArguments(bundle);
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.healthfood_list_framelayout, recommendFragment);
        transaction.addToBackStack(null);
        // Every selection pushes a new back-stack entry.
        transaction.commit();
    }

    /**
     * Losing the selection leaves the current highlight and fragment as they are.
     */
    public void onNothingSelected(AdapterView parent) {
    }
}
