/*
 * Records the row's position and top in static fields shared by all instances. It then shows a
 * HealthFoodRecommendFragment for the tapped category, with its id, name and recommended list.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Category;

import java.util.ArrayList;

/**
 * Click counterpart of the select listener. It opens the recommendations but does not move the
 * highlight.
 */
class HealthFoodCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final HealthFoodCategoryFragment fragment;

    HealthFoodCategoryItemClickListener(HealthFoodCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Static, so scrollToSelected later restores the last row used in any instance.
        HealthFoodCategoryFragment.selectedPosition = position;
        View row = this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition());
        // A row not among the visible children gives null, and the old top is kept.
        if (row != null) {
            HealthFoodCategoryFragment.selectedTop = row.getTop();
        }
        // Indexes items directly; items must already be loaded by the category callback.
        Category category = (Category) this.fragment.items.get(position);
        HealthFoodRecommendFragment recommendFragment = new HealthFoodRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("HealthFoodId", category.id);
        bundle.putString("HealthFoodName", category.name);
        ArrayList recommendList;
        // putStringArrayList needs an ArrayList. One is reused as is; any other collection is
        // copied into a new one.
        if (category.recommendCategories instanceof ArrayList) {
            recommendList = (ArrayList) category.recommendCategories;
        } else {
            recommendList = new ArrayList();
            recommendList.addAll(category.recommendCategories);
        }
        bundle.putStringArrayList("RecommendList", recommendList);
        recommendFragment.setArguments(bundle);
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.healthfood_list_framelayout, recommendFragment);
        // Each tap adds a back-stack entry.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
