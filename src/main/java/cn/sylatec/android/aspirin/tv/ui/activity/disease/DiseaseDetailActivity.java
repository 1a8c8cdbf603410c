/*
 * Shows one disease's details in three fragments (definition, therapy, components), switched by
 * three indicator buttons. onCreate reads the disease id and title from the launching intent and
 * sets up the action bar. It then binds the indicator listeners, creates the fragments and, for a
 * positive id, starts a DrugDetailTask whose result reaches DiseaseDetailCallback. That callback
 * attaches the fragments; the indicator click and focus listeners then show them one at a time
 * through hideFragments. The package-visible fields are shared with these helper classes.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.fragment.DiseaseDefinitionFragment;
import cn.sylatec.android.aspirin.tv.ui.fragment.DiseaseTherapyFragment;
import cn.sylatec.android.aspirin.tv.ui.fragment.DrugComponentFragment;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.task.TaskCallback;

public class DiseaseDetailActivity extends BaseActivity {

	// from last activity
	int diseaseId;

	/**
	 * Set by DiseaseDetailCallback from the task result; it stays null until the result arrives,
	 * and a failed load also leaves it null.
	 */
	DrugDetail disease;

	// UI
	Button indicator1Button;
	private Button indicator2Button;
	private Button indicator3Button;
	DiseaseDefinitionFragment definitionFragment;
	DiseaseTherapyFragment therapyFragment;
	DrugComponentFragment componentFragment;
	FragmentManager fragmentManager;
	View centerView;

	// callbacks
	TaskCallback loadCallback = new DiseaseDetailCallback(this);

	// Listeners
	private View.OnFocusChangeListener focusListener = new IndicatorFocusChangeListener(this);
	private View.OnClickListener clickListener = new IndicatorClickListener(this);

	// **页面方法** //

	// Page Init
	private void initPage() {
		fragmentManager = getSupportFragmentManager();
		// 接受上个页面传递的数据
		Intent intent = getIntent();
		// A missing id yields -1, which skips loading below; a missing title gives null.
		diseaseId = intent.getIntExtra("id", -1);
		String topbarTitle = intent.getStringExtra("title");
		View actionbarGroup = this.findViewById(R.id.actionbar);
		Button backBtn = (Button) actionbarGroup.findViewById(R.id.actionbar_green_backBtn);
		backBtn.setFocusable(false);
		uiHelper = new TopBar(context, actionbarGroup, false, true, true, false, topbarTitle, null, null, -1, null);
		centerView = findViewById(R.id.disease_detail_center);
		// Listeners are bound and fragments created before the task starts, so the fragment fields
		// and indicator1Button exist when the callback uses them.
		bindIndicators();
		createFragments();
		// For an id of 0 or below no task starts, so no fragments are ever added.
		if (diseaseId > 0) {
			// Arguments go to the task as strings; the id becomes text by concatenation, so 12
			// becomes "12".
			new DrugDetailTask(loadCallback, new DetailApi(context)).execute("4", "" + diseaseId);
		}
	}

	private void createFragments() {
		// Fresh instances that are not yet on screen; DiseaseDetailCallback adds them once data
		// arrives.
		definitionFragment = new DiseaseDefinitionFragment();
		therapyFragment = new DiseaseTherapyFragment();
		componentFragment = new DrugComponentFragment();
	}

	/**
	 * Hides all three fragments before one of them is shown; skipped while finishing so no
	 * transaction runs on a closing activity.
	 */
	final void hideFragments() {
		if (!isFinishing()) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(definitionFragment);
			transaction.hide(therapyFragment);
			transaction.hide(componentFragment);
			transaction.commit();
		}
	}

	// bind indicators
	private void bindIndicators() {
		indicator1Button = (Button) this.findViewById(R.id.disease_detail_indicator_1);
		indicator2Button = (Button) this.findViewById(R.id.disease_detail_indicator_2);
		indicator3Button = (Button) this.findViewById(R.id.disease_detail_indicator_3);
		// All three buttons share one focus listener and one click listener, and both listeners
		// branch on the view id.
		indicator1Button.setOnFocusChangeListener(focusListener);
		indicator2Button.setOnFocusChangeListener(focusListener);
		indicator3Button.setOnFocusChangeListener(focusListener);
		indicator1Button.setOnClickListener(clickListener);
		indicator2Button.setOnClickListener(clickListener);
		indicator3Button.setOnClickListener(clickListener);
	}

	// **硬件事件** //

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		boolean consumed = false;
		// 若焦点在最后一个indicator上
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN
				&& indicator3Button.isFocused()) {
			// A right press on the last indicator is consumed here, so focus does not move past
			// it, and the component fragment is asked to refresh.
			componentFragment.refresh();
			consumed = true;
		} else {
			// Every other key goes through the normal dispatch path, including the key-up of that
			// right press.
			consumed = super.dispatchKeyEvent(event);
		}
		return consumed;
	}

	// **系统默认** //

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disease_detail);
		initPage();
	}

}
