/*
 * Shows one health-food registration record on a TV detail screen. onCreate sets the layout, and
 * then initViews reads the "id" and "company" extras, binds the views and hides sections this
 * screen does not use. For a positive id it also starts a DrugDetailTask that reports to
 * DetailLoadCallback. That callback fills the title, the description and a list of label/content
 * rows built by addDetailRows, or it shows a retryable error view. Fields without private are
 * shared with the package's listener classes, which read and write them directly.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugRegistration;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

public class HealthFoodDetailActivity extends BaseActivity {

  TextView titleView;

  TextView descView;

  private Button closeButton;

  private Button boxButton;

  private Button bookButton;

  TextView priceIconView;

  private TextView priceView;

  View centerView;

  private LinearLayout contentLayout;

  /**
   * Created together with the activity, so one callback instance serves the first load and every
   * retry.
   */
  TaskCallback loadCallback = new DetailLoadCallback(this);

  /**
   * Holds -1 when the intent has no "id" extra; only values above zero trigger a load.
   */
  int drugId;

  String company;

  /**
   * Null until a load succeeds, and reset to null by a failed one.
   */
  DrugRegistration drug;

  private View.OnClickListener clickListener = new DetailClickListener(this);

  /**
   * Inflates one row without a parent, and the caller attaches it. The label is wrapped in 【】
   * brackets. The content is parsed as HTML, so markup in the text is rendered rather than shown
   * as raw tags.
   */
  private View createInfoRow(String label, String content) {
    View row = inflater.inflate(R.layout.drug_simple_item, null);
    TextView labelView = (TextView)row.findViewById(R.id.drug_simple_item_title);
    TextView contentView = (TextView)row.findViewById(R.id.drug_simple_item_content);
    labelView.setText("【" + label + "】");
    contentView.setText(Html.fromHtml(content));
    return row;
  }

  /**
   * Appends one row for each non-blank field of the record, in a fixed order, and skips blank
   * fields; a null record adds nothing. Rows go onto whatever contentLayout already holds, and
   * nothing here clears it, so each call adds another full set. Example: a record with only a
   * product name and a shelf life yields two rows, in that order.
   */
  void addDetailRows(DrugRegistration drug) {
    if (drug != null) {
      if (AppUtil.isNotBlank(drug.getProductCnName())) {
        View row = createInfoRow("产品名称", drug.getProductCnName());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getHealthFunction())) {
        View row = createInfoRow("保健功能", drug.getHealthFunction());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getComponent())) {
        View row = createInfoRow("功效成分/标志性成分含量", drug.getComponent());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getMainSource())) {
        View row = createInfoRow("主要原料", drug.getMainSource());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getFitPeople())) {
        View row = createInfoRow("适宜人群", drug.getFitPeople());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getUnfitPeople())) {
        View row = createInfoRow("不适宜人群", drug.getUnfitPeople());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getEatMethod())) {
        View row = createInfoRow("食用方法及用量", drug.getEatMethod());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getSpecification())) {
        View row = createInfoRow("产品规格", drug.getSpecification());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getPeriodDate())) {
        View row = createInfoRow("保质期", drug.getPeriodDate());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getStorage())) {
        View row = createInfoRow("储藏方法", drug.getStorage());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getPrecautions())) {
        View row = createInfoRow("注意事项", drug.getPrecautions());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getApproveDate())) {
        View row = createInfoRow("批准日期", drug.getApproveDate());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getApproveCode())) {
        View row = createInfoRow("批准文号", drug.getApproveCode());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getExpireDate())) {
        View row = createInfoRow("有效期至", drug.getExpireDate());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getCancelDate())) {
        View row = createInfoRow("注销日期", drug.getCancelDate());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getCancelReason())) {
        View row = createInfoRow("注销原因", drug.getCancelReason());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getApplicantName())) {
        View row = createInfoRow("申请人中文名称", drug.getApplicantName());
        contentLayout.addView(row);
      }

      if (AppUtil.isNotBlank(drug.getAssignee())) {
        View row = createInfoRow("受让方", drug.getAssignee());
        contentLayout.addView(row);
      }
    }
  }

  private void initViews() {
    // Read first because the load at the end of this method depends on it.
    drugId = getIntent().getIntExtra("id", -1);
    company = getIntent().getStringExtra("company");
    // Must run before setFocusOrder, which uses the buttons it assigns.
    initEditActionBar();
    titleView = (TextView)findViewById(R.id.drug_simple_title);
    descView = (TextView)findViewById(R.id.drug_simple_desc);
    priceView = (TextView)findViewById(R.id.drug_simple_price);
    priceIconView = (TextView)findViewById(R.id.drug_simple_priceIcon);
    centerView = findViewById(R.id.drug_simple_centerView);
    View safeView = findViewById(R.id.drug_simple_safe);
    View actionView = findViewById(R.id.drug_simple_action);
    View warnView = findViewById(R.id.drug_simple_warn);
    contentLayout = (LinearLayout)findViewById(R.id.drug_simple_center);
    // These three sections stay hidden whatever the record contains.
    safeView.setVisibility(View.GONE);
    actionView.setVisibility(View.GONE);
    warnView.setVisibility(View.GONE);
    // setPadding takes pixels, so this inset does not scale with screen density.
    contentLayout.setPadding(36, 6, 36, 0);
    // With no id, or an id of zero or below, no task runs. The screen then keeps its initial
    // unfilled state and shows no error view.
    if (drugId > 0) {
      new DrugDetailTask(loadCallback, new DetailApi(context))
          .execute("3", drugId + "");
    }

    // Needs centerView and both action-bar buttons, all of which are bound above.
    setFocusOrder();
  }

  /**
   * Only close and box get the click listener; the third button is hidden.
   */
  private void initEditActionBar() {
    View editBar = findViewById(R.id.actionbar_edit);
    closeButton = (Button) editBar.findViewById(R.id.actionbar_edit_close);
    boxButton = (Button) editBar.findViewById(R.id.actionbar_edit_box);
    bookButton = (Button) editBar.findViewById(R.id.actionbar_edit_book);
    closeButton.setOnClickListener(clickListener);
    boxButton.setOnClickListener(clickListener);
    bookButton.setVisibility(View.GONE);
  }

  /**
   * Links the two action-bar buttons to each other, and the box button down to the content area,
   * so D-pad moves between them in a fixed pattern. Close has no down link, and box has no right
   * link.
   */
  private void setFocusOrder() {
    //for ActionBar
    this.closeButton.setNextFocusRightId(R.id.actionbar_edit_box);
    this.boxButton.setNextFocusLeftId(R.id.actionbar_edit_close);
    this.boxButton.setNextFocusDownId(R.id.drug_simple_centerView);
    this.centerView.setNextFocusUpId(R.id.actionbar_edit_box);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.drug_simple);
    initViews();
  }
}
