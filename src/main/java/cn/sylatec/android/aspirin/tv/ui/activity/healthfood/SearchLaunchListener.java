/*
 * Opens the search screen from the health-food category top bar. It adds an integer
 * "search_category" extra with value 2 and keeps no state besides the owning activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;

class SearchLaunchListener implements View.OnClickListener {

  final HealthFoodCategoryActivity activity;

  SearchLaunchListener(HealthFoodCategoryActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity.context, SearchActivity.class);
    intent.putExtra("search_category", 2);
    activity.startActivity(intent);
  }

}
