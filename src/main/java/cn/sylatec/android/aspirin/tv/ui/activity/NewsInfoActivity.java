/*
 * Shows one news item. onCreate reads the item id and title from the intent, sets up the top bar
 * and shows the progress spinner with the body hidden. It then passes a URL built from the
 * news_url resource to a NewsInfoLoadTask, which works on this activity's views.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.net.RequestClient;

public class NewsInfoActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_item);
		loadNews();
	}

	ProgressBar progressBar;
	TextView titleView;
	TextView newsView;
	String newsTitle;
	private int newsId;

	private void loadNews() {
		Intent i = getIntent();
		// A missing id becomes -1 and is still put into the request URL.
		newsId = i.getIntExtra("id", -1);
		newsTitle = i.getStringExtra("title");

		View actionBar = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, actionBar, true, true, true, false, "资讯",
				null, null, -1, null);
		
		progressBar = (ProgressBar) findViewById(R.id.progress);
		titleView = (TextView) findViewById(R.id.news_info_title);
		newsView = (TextView) findViewById(R.id.news_info);

		// Example: id 42 gives the news_url value followed by "?infoId=42&uuid=" and the device
		// UUID.
		String url = getResources().getString(R.string.news_url) + "?infoId=" + newsId;
		url += "&uuid=" + MyApplication.deviceUuid;
		
		progressBar.setVisibility(View.VISIBLE);
		newsView.setVisibility(View.GONE);

		RequestClient rc = new RequestClient(context);
		new NewsInfoLoadTask(this, rc).execute(url);
	}

}
