/*
 * Click handler for one component row that forwards every click to a shared listener.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

class ComponentClickListener implements View.OnClickListener {

  final DrugComponentAdapter adapter;
  final View.OnClickListener listener;
  final RelativeLayout layout;

  ComponentClickListener(DrugComponentAdapter adapter, View.OnClickListener listener,
      RelativeLayout layout) {
    this.adapter = adapter;
    this.listener = listener;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    // The row layout is passed instead of the clicked view, so the listener can read the
    // DrugComponent tag set on it.
    listener.onClick(layout);
  }
}
