/*
 * Shows a disease's HTML-formatted therapy text, taken from the "therapy" argument. onCreate reads
 * the argument and onCreateView binds the text view and displays it. showTherapy can refresh the
 * text later, once the view exists.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.util.AppUtil;

public class DiseaseTherapyFragment extends Fragment
{
  private String therapy;
  private TextView therapyView;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with no parent; the fragment manager attaches it.
    View view = inflater.inflate(R.layout.disease_detail_fragment_3, null);
    ((ScrollView)view.findViewById(R.id.disease_tab_3)).setNextFocusLeftId(R.id.disease_detail_indicator_2);
    this.therapyView = ((TextView)view.findViewById(R.id.disease_tab_3_text));
    // Pressing left moves focus back to the second tab indicator.
    this.therapyView.setNextFocusLeftId(R.id.disease_detail_indicator_2);
    showTherapy(this.therapy);
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // 保证保存的状态不为空
    if (outState.isEmpty())
      outState.putBoolean("bug:fix", true);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Requires arguments to be set before the fragment is created.
    this.therapy = getArguments().getString("therapy");
  }

  public void showTherapy(String therapy)
  {
    this.therapy = therapy;
    // A null or blank value shows the fixed placeholder instead.
    if (AppUtil.isNotBlank(therapy))
      this.therapyView.setText(Html.fromHtml(therapy));
    else
      this.therapyView.setText("暂无治疗方案");
  }
}
