/*
 * Fills a LinearLayout directly with one inflated row per DrugComponent instead of backing a list
 * view. populate clears the container first, so calling it again rebuilds the rows rather than
 * appending duplicates. Each row's layout is tagged with its DrugComponent and gets a
 * ComponentClickListener that forwards clicks, with the layout, to the one listener passed in.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugComponent;

import java.util.List;

public class DrugComponentAdapter {

  private Context context;
  private LayoutInflater inflater;

  private List components;

  private LinearLayout container;

  public DrugComponentAdapter(Context context, LinearLayout container, List components) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.components = components;
    this.container = container;
  }

  public void populate(final View.OnClickListener listener) {
    container.removeAllViews();
    // An empty list leaves the container empty.
    for (int i = 0; i < components.size(); i++) {
      DrugComponent dc = (DrugComponent) components.get(i);

      View view = inflater.inflate(R.layout.disease_component_item_1, null);
      RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.disease_component_item_layout);
      TextView nameView = (TextView) view.findViewById(R.id.disease_component_item_name);

      nameView.setText(dc.componentName);
      layout.setTag(dc);
      container.addView(view);
      layout.setOnClickListener(new ComponentClickListener(this, listener, layout));
    }
  }
}
