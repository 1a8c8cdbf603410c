/*
 * Shows a disease's HTML-formatted definition and an optional alias line. The fragment is built
 * from the "definition" and "name" arguments. onCreate reads the arguments, onCreateView binds the
 * views, and showDefinition fills them. Because showDefinition writes to the views, it only works
 * once onCreateView has run.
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

public class DiseaseDefinitionFragment extends Fragment
{
  private String definition;
  private TextView definitionView;
  private String name;
  private TextView nameView;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with no parent, so the fragment manager attaches the returned view.
    View view = inflater.inflate(R.layout.disease_detail_fragment_1, null);
    ((ScrollView)view.findViewById(R.id.disease_tab_2)).setNextFocusLeftId(R.id.disease_detail_indicator_1);
    this.definitionView = ((TextView)view.findViewById(R.id.disease_tab_1_text));
    this.definitionView.setNextFocusLeftId(R.id.disease_detail_indicator_1);
    this.nameView = ((TextView)view.findViewById(R.id.disease_detail_name));
    // Uses the values read in onCreate, which always runs before onCreateView.
    showDefinition(this.definition, this.name);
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
    // getArguments must be non-null, so this fragment has to be created with setArguments.
    this.definition = getArguments().getString("definition");
    this.name = getArguments().getString("name");
  }

  /**
   * The alias parameter is what fills the name view. Only definition is stored back into the
   * field.
   */
  public void showDefinition(String definition, String alias)
  {
    this.definition = definition;
    // A null or blank definition shows fixed placeholder text instead of HTML.
    if (AppUtil.isNotBlank(definition))
      this.definitionView.setText(Html.fromHtml(definition));
    else
      this.definitionView.setText("暂无药物简介。");
    if (AppUtil.isNotBlank(alias))
    {
      this.nameView.setVisibility(View.VISIBLE);
      // Concatenating with a String calls toString on the parsed HTML, so tags are removed and
      // styling is lost.
      this.nameView.setText("别名：" + Html.fromHtml(alias));
    }
    else
    {
      // A blank alias hides the whole line, so no empty label is shown.
      this.nameView.setVisibility(View.GONE);
    }
  }
}
