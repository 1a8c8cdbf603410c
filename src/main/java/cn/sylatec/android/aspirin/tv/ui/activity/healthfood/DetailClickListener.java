/*
 * Handles clicks from the detail screen's action bar. The close button finishes the activity with
 * an exit animation, and the box button opens a FavoriteAddDialog for the loaded record. Any other
 * view id is ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.FavoriteAddDialog;

class DetailClickListener implements View.OnClickListener {

  final HealthFoodDetailActivity activity;

  DetailClickListener(HealthFoodDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.actionbar_edit_close:
        activity.finish();
        // This call comes right after finish so that the exit animation applies to this closing
        // transition.
        activity.overridePendingTransition(-1, R.anim.push_down_out);
        break;
      case R.id.actionbar_edit_box:
        // activity.drug stays null until a load succeeds, so a press before then passes null to
        // the dialog.
        FavoriteAddDialog dialog = new FavoriteAddDialog(activity.context, activity.drug);
        dialog.show();
        break;
      default:
        break;
    }
  }
}
