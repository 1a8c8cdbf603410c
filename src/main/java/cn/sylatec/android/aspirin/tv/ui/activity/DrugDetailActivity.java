/*
 * Shows one drug's detail page. onCreate sets the layout, then loadDrugData reads the intent
 * extras, sets up the action bar and title, and starts a DrugDetailTask that reports to
 * detailCallback. createDetailItem turns one title and one encrypted content string into a row
 * view; it adds nothing to the screen itself, so the caller places the returned view.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.task.DrugDetailTask;
import cn.sylatec.android.dialog.CipherUtil;
import cn.sylatec.sso.task.TaskCallback;

public class DrugDetailActivity extends BaseActivity {

	private TextView titleView;

	private Button editBoxButton;

	LinearLayout centerLayout;

	private DrugInfo drug;

	private TaskCallback detailCallback = new DrugDetailLoadCallback(this);

	private View.OnClickListener closeListener = new DrugDetailCloseListener(this);

	/**
	 * Returns a row inflated without a parent. The title is wrapped in 【】, so "Dosage" becomes
	 * "【Dosage】".
	 */
	View createDetailItem(String title, String content) {

		View itemView = inflater.inflate(R.layout.drug_simple_item, null);

		TextView detailTitle = (TextView) itemView.findViewById(R.id.drug_simple_item_title);
		TextView detailContent = (TextView) itemView.findViewById(R.id.drug_simple_item_content);

		detailTitle.setText("【" + title + "】");

        // The content is decrypted with CipherUtil.decryptAes before any markup is handled.
        // Opening <p> tags are then dropped and closing ones become newlines ahead of
        // Html.fromHtml, so "<p>a</p><p>b</p>" becomes "a\nb\n".
        String contentText = CipherUtil.decryptAes(content,
                "YOUR_CONTENT_KEY").replaceAll("<p>", "").replaceAll("</p>", "\n");
		Log.e("detail item ", contentText);
		detailContent.setText(Html.fromHtml(contentText));

		return itemView;
	}

	private void loadDrugData() {

		int id = getIntent().getIntExtra("id", -1);

		String drugName = getIntent().getStringExtra("name");
		
		drug = (DrugInfo) getIntent().getSerializableExtra("drug");

		initActionBar();

		titleView = (TextView) findViewById(R.id.drug_detail_title);
		titleView.setText(drugName);

		centerLayout = (LinearLayout) findViewById(R.id.drug_detail_center);

		// A missing "id" extra reads as -1, so no request is sent and only the title is shown. A
		// positive id starts the task, and its result goes to detailCallback.
		if (id > 0) {
			DrugDetailTask detailTask = new DrugDetailTask(detailCallback, new DetailApi(context));
			detailTask.execute("2", "" + id);
		}
	}

	/**
	 * The buy label is shown, the box and book buttons are hidden, and the close button is wired
	 * to closeListener.
	 */
	private void initActionBar() {
		View actionbar = findViewById(R.id.actionbar_edit);

		Button closeButton = (Button) actionbar.findViewById(R.id.actionbar_edit_close);
		TextView buyView = (TextView) actionbar.findViewById(R.id.actionbar_view_book);
		buyView.setVisibility(View.VISIBLE);

		editBoxButton = (Button) actionbar.findViewById(R.id.actionbar_edit_box);
		editBoxButton.setVisibility(View.GONE);

		Button editBookButton = (Button) actionbar.findViewById(R.id.actionbar_edit_book);
		editBookButton.setVisibility(View.GONE);

		closeButton.setOnClickListener(closeListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_detail);
		loadDrugData();
	}
}
