/*
 * Loads and shows the detail for one actionId passed in the intent. initViews builds a TopBar and
 * looks up the title, name and two content views, then starts DrugDetailTask for a positive id.
 * DrugToActionDetailLoadCallback, built with this activity, receives the result and can fill the
 * package-visible views.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.task.TaskCallback;

public class DrugToActionDetailActivity extends BaseActivity{
	TextView titleView;
	TextView nameView;
	TextView content1View;
	TextView content2View;



	private TaskCallback taskCallback = new DrugToActionDetailLoadCallback(this);

	private void initViews(){
		View topBarView = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, topBarView, true, true, true, false, getString(R.string.drug_to_action), null, null, -1, null);
		titleView = (TextView)findViewById(R.id.drug_to_action_title);
		nameView = (TextView)findViewById(R.id.drug_to_action_name);
		content1View = (TextView)findViewById(R.id.drug_to_action_content1);
		content2View = (TextView)findViewById(R.id.drug_to_action_content2);

		
		// A missing actionId gives -1, which skips the request. A missing name extra is
		// concatenated as the text "null", so if both names are absent the task gets "null|null".
		int id = getIntent().getIntExtra("actionId", -1);
		String vsName1 = getIntent().getStringExtra("vsName1");
		String vsName2 = getIntent().getStringExtra("vsName2");
		
		
		if (id > 0) {
			new DrugDetailTask(taskCallback, new DetailApi(context))
					.execute(new String[] { "5", id + "", vsName1+"|"+vsName2 });
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.drug_to_action);

		initViews();
	}
}
