/*
 * Routes clicks on the five home grid buttons to their screens: disease categories, drug box,
 * health-food categories, search and hospital map. Each opens through the activity's
 * startActivityAnimated. The listener holds only the owning HomeActivity, which serves as the
 * intent context and starts the activity. A view with any other id is ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.hospital.HospitalMapActivity;

class HomeIndexClickListener implements View.OnClickListener {

  final HomeActivity activity;

  HomeIndexClickListener(HomeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Each case builds an intent with no extras, so every target screen opens without added input.
    switch (view.getId()) {
      case R.id.home_index_1:
        Intent intent1 = new Intent(activity.context, DiseaseCategoryActivity.class);
        activity.startActivityAnimated(intent1);
        break;
      case R.id.home_index_2:
        Intent intent2 = new Intent(activity.context, DrugBoxActivity.class);
        activity.startActivityAnimated(intent2);
        break;
      case R.id.home_index_3:
        Intent intent3 = new Intent(activity.context, HealthFoodCategoryActivity.class);
        activity.startActivityAnimated(intent3);
        break;
      case R.id.home_index_4:
        Intent intent4 = new Intent(activity.context, SearchActivity.class);
        activity.startActivityAnimated(intent4);
        break;
      case R.id.home_index_5:
        Intent intent5 = new Intent(activity.context, HospitalMapActivity.class);
        activity.startActivityAnimated(intent5);
        break;
      default:
        break;
    }
  }
}
