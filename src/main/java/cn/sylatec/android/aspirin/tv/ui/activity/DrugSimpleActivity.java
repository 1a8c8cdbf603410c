/*
 * Shows one drug's summary screen, driven by intent extras and a background detail request.
 * initViews reads the id, company, cf and yb extras, wires the action bar and the warn, safe and
 * action rows, and for a positive id starts DrugDetailTask, whose result goes to
 * DrugSimpleLoadCallback. Clicks on the action-bar buttons and the three rows all go to one
 * DrugSimpleClickListener, and HTML images load through DrugSimpleImageGetter; each helper is
 * built with this activity and can reach its package-visible fields. D-pad focus links are set
 * statically first, and updateFocusLinks can later recompute them from the rows' current
 * visibility.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class DrugSimpleActivity extends BaseActivity {

	LinearLayout centerLayout;
	int drugId;

	TextView titleView;
	TextView nameView;
	TextView descView;
	TextView priceView;
	TextView priceIconView;

	TextView warnTextView;
	TextView safeContentView;
	TextView actionContentView;

	View warnView;
	View safeView;
	View actionView;
	
	private View actionBarEdit;
	private Button closeButton;
	Button boxButton;
	private Button bookButton;
	
	View centerView;

	String drugName;
	int ybType;
	int cfType;
	String company;
	DrugInfo drug;

	private Html.ImageGetter imageGetter = new DrugSimpleImageGetter(this);

	TaskCallback taskCallback = new DrugSimpleLoadCallback(this);

	private View.OnClickListener clickListener = new DrugSimpleClickListener(this);

	/**
	 * Builds one row that is not attached to any parent, so the caller must add it to a layout.
	 * The title is wrapped in 【】, so "Dosage" reads 【Dosage】. The content is parsed as HTML, and
	 * any <img> tag loads through imageGetter.
	 */
	View createItemView(String title, String content) {
		View v = inflater.inflate(R.layout.drug_simple_item, null);
		TextView titleView = (TextView) v
				.findViewById(R.id.drug_simple_item_title);
		TextView contentView = (TextView) v
				.findViewById(R.id.drug_simple_item_content);
		titleView.setText("【" + title + "】");
		contentView.setText(Html.fromHtml(content, imageGetter, null));
		return v;
	}

	private void initViews() {
		// Each extra falls back to -1 when absent, and a drugId of -1 or 0 skips the detail
		// request below, so the views keep their layout defaults.
		drugId = getIntent().getIntExtra("id", -1);
		company = this.getIntent().getStringExtra("company");
		cfType = this.getIntent().getIntExtra("cf", -1);
		ybType = this.getIntent().getIntExtra("yb", -1);

		initActionBar();

		centerView = findViewById(R.id.drug_simple_centerView);
		titleView = (TextView) findViewById(R.id.drug_simple_title);
		nameView = (TextView) findViewById(R.id.drug_simple_name);
		descView = (TextView) findViewById(R.id.drug_simple_desc);
		priceView = (TextView) findViewById(R.id.drug_simple_price);
		priceIconView = (TextView) findViewById(R.id.drug_simple_priceIcon);

		warnView = findViewById(R.id.drug_simple_warn);
		safeView = findViewById(R.id.drug_simple_safe);
		actionView = findViewById(R.id.drug_simple_action);

		warnTextView = (TextView) findViewById(R.id.drug_simple_warn_text);
		safeContentView = (TextView) findViewById(R.id.drug_simple_safe_content);
		actionContentView = (TextView) findViewById(R.id.drug_simple_action_content);
		centerLayout = (LinearLayout) findViewById(R.id.drug_simple_center);

		// The task gets three strings: "1", the id as text, and the joined vsName list.
		// collectVsNames reads the local box store on the calling thread before the task starts.
		if (drugId > 0) {
			new DrugDetailTask(taskCallback, new DetailApi(context))
					.execute(new String[] { "1", drugId + "", collectVsNames() });
		}
		warnView.setOnClickListener(clickListener);
		safeView.setOnClickListener(clickListener);
		actionView.setOnClickListener(clickListener);
		// setFocusLinks needs the buttons found by initActionBar and the centerView found above,
		// so it must run after both lookups.
		setFocusLinks();
	}

	// joins the non-empty vsName of every drug in every saved box, each followed by "|"
	final String collectVsNames() {
		// Example: two boxes whose drugs have vsName "a", "" and "b" give "a|b|"; with no saved
		// boxes the result is the empty string.
		StringBuilder names = new StringBuilder();
		ArrayList<DrugBox> boxes = DrugBoxStore.getInstance(context).getAll();
		for (DrugBox box : boxes) {
			// Drugs are fetched per box, using the box's createTime as the key passed to
			// DrugItemManager.
			List<DrugSummary> summaryList = DrugItemManager.getInstance(context)
					.getItems(box.createTime);
			for (DrugSummary summary : summaryList) {
				if (AppUtil.isNotEmpty(summary.vsName)) {
					names.append(summary.vsName);
					names.append("|");
				}
			}
		}
		return names.toString();
	}

	private void initActionBar() {
		actionBarEdit = findViewById(R.id.actionbar_edit);
		closeButton = (Button) actionBarEdit
				.findViewById(R.id.actionbar_edit_close);
		boxButton = (Button) actionBarEdit
				.findViewById(R.id.actionbar_edit_box);
		bookButton = (Button) actionBarEdit
				.findViewById(R.id.actionbar_edit_book);

		closeButton.setOnClickListener(clickListener);
		boxButton.setOnClickListener(clickListener);
		bookButton.setOnClickListener(clickListener);
	}

	private void setFocusLinks() {
		// These static links hold until updateFocusLinks runs. bookButton gets two down targets,
		// and the later call wins, so down from book goes to centerView.
		closeButton.setNextFocusRightId(R.id.actionbar_edit_book);

		bookButton.setNextFocusDownId(R.id.actionbar_edit_close);
		bookButton.setNextFocusRightId(R.id.actionbar_edit_box);
		bookButton.setNextFocusDownId(R.id.drug_simple_centerView);

		boxButton.setNextFocusLeftId(R.id.actionbar_edit_book);
		boxButton.setNextFocusDownId(R.id.drug_simple_centerView);
		
		centerView.setNextFocusUpId(R.id.actionbar_edit_book);
	}

	/**
	 * Points the down move of both book and box at the first visible row, in the order warn, safe,
	 * action. That row is made focusable, linked up to book, and linked down to the next visible
	 * row. Because it reads current visibility, it must run after the rows have been shown or
	 * hidden; if no row is visible, nothing changes. Example: with warn hidden and safe and action
	 * visible, book and box go down to safe, and safe goes up to book and down to action.
	 */
	final void updateFocusLinks() {
		if (warnView.getVisibility() == View.VISIBLE) {
			bookButton.setNextFocusDownId(R.id.drug_simple_warn);
			boxButton.setNextFocusDownId(R.id.drug_simple_warn);
			
			warnView.setNextFocusUpId(R.id.actionbar_edit_book);
			warnView.setFocusable(true);
			warnView.setFocusableInTouchMode(true);
			if (safeView.getVisibility() == View.VISIBLE) {				
				warnView.setNextFocusDownId(R.id.drug_simple_safe);
			} else if (actionView.getVisibility() == View.VISIBLE) {				
				warnView.setNextFocusDownId(R.id.drug_simple_action);
			}
		} else if (safeView.getVisibility() == View.VISIBLE) {
			Log.d("focus", "safeView");
			bookButton.setNextFocusDownId(R.id.drug_simple_safe);
			boxButton.setNextFocusDownId(R.id.drug_simple_safe);
			
			safeView.setFocusable(true);
			safeView.setFocusableInTouchMode(true);
			if (warnView.getVisibility() == View.VISIBLE) {
				safeView.setNextFocusUpId(R.id.drug_simple_warn);
			} else {
				safeView.setNextFocusUpId(R.id.actionbar_edit_book);
			}
			if (actionView.getVisibility() == View.VISIBLE) {
				safeView.setNextFocusDownId(R.id.drug_simple_action);
			}
		} else if (actionView.getVisibility() == View.VISIBLE) {
			bookButton.setNextFocusDownId(R.id.drug_simple_action);
			boxButton.setNextFocusDownId(R.id.drug_simple_action);
			
			actionView.setFocusable(true);
			actionView.setFocusableInTouchMode(true);
			if (safeView.getVisibility() == View.VISIBLE) {
				actionView.setNextFocusUpId(R.id.drug_simple_safe);
			} else if (warnView.getVisibility() == View.VISIBLE) {
				actionView.setNextFocusUpId(R.id.drug_simple_warn);
			} else {
				actionView.setNextFocusUpId(R.id.actionbar_edit_book);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pair requestCode 1000 with resultCode 1000 closes this screen, using
		// push_down_out as the exit animation; every other result goes to the base class.
		if (requestCode == 1000 && resultCode == 1000) {
			finish();
			overridePendingTransition(-1, R.anim.push_down_out);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, or its findViewById calls would return null.
		setContentView(R.layout.drug_simple);
		initViews();
	}
}
