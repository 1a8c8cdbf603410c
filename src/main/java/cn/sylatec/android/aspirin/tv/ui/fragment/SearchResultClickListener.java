/*
 * Opens a drug list for a tapped recommendation keyword, reading the fragment's recommendList,
 * foodName and host activity when a row is clicked.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.ui.activity.DrugListActivity;
import cn.sylatec.sso.util.AppUtil;

class SearchResultClickListener implements AdapterView.OnItemClickListener {

	final HealthFoodRecommendFragment fragment;

	SearchResultClickListener(HealthFoodRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position is shifted down by one, so row 1 reads element 0; a non-String element
		// makes this cast throw.
		String keywords = (String) fragment.recommendList.get(position - 1);
		if (AppUtil.isNotBlank(keywords)) {
            // 跳转到药品列表
            Intent intent = new Intent(fragment.getActivity(), DrugListActivity.class);
            intent.putExtra("search_type", 4);
            intent.putExtra("search_category", 2);
            intent.putExtra("title", keywords);
            // Food and keyword are searched together: foodName "egg" and keyword "milk" give
            // "egg,milk", while the title shows only "milk".
            intent.putExtra("keywords", fragment.foodName + "," + keywords);
            fragment.getActivity().startActivity(intent);
		}
	}
}
