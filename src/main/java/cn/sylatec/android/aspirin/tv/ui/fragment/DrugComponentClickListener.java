/*
 * Opens the drug list for one drug component. The component is read from the clicked view's tag.
 * Its ids and name are passed with search_type 3 as extras.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.api.model.DrugComponent;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugListActivity;

class DrugComponentClickListener implements View.OnClickListener {
    final DrugComponentFragment fragment;

    DrugComponentClickListener(DrugComponentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Every clickable view must carry a DrugComponent tag; a missing tag fails on the field
        // reads below.
        DrugComponent component = (DrugComponent) view.getTag();
        // The host activity must be a BaseActivity, because the launch uses its
        // startActivityAnimated.
        Intent intent = new Intent(this.fragment.getActivity(), DrugListActivity.class);
        intent.putExtra("search_type", 3);
        intent.putExtra("componentId", component.componentId);
        intent.putExtra("routeId", component.routeId);
        intent.putExtra("title", component.componentName);
        ((BaseActivity) this.fragment.getActivity()).startActivityAnimated(intent);
    }
}
