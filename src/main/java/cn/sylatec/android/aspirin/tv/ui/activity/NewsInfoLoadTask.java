/*
 * AsyncTask that loads a news item for NewsInfoActivity. doInBackground passes the first parameter
 * to RequestClient.get off the UI thread, and onPostExecute hands the response to handleResult on
 * the UI thread. A blank response shows a try-again toast and leaves the progress bar showing.
 * Otherwise the progress bar is hidden, the JSON is parsed and, when success is "true" and type is
 * "info", the data field is rendered from HTML into newsView.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻内容载入任务
 */
public  class NewsInfoLoadTask extends AsyncTask<Object, Integer, Object> {
	final NewsInfoActivity activity;
	private RequestClient fetcher;
	private String query;

	public NewsInfoLoadTask(NewsInfoActivity activity, RequestClient fetcher) {
		this.activity = activity;
		this.fetcher = fetcher;
	}

	protected String fetch(Object... params) {
		// The first parameter must be a String. It is also kept in query.
		query = (String) params[0];
		return fetcher.get(query);
	}

	protected void handleResult(String result) {
		if (AppUtil.isBlank(result)) {
			AppUtil.showToast(activity.context, activity.context.getString(R.string.network_error_try_again));
		} else {
			// The loader is hidden before parsing, so a parse failure still leaves the news view
			// visible.
			activity.progressBar.setVisibility(View.GONE);
			activity.newsView.setVisibility(View.VISIBLE);
			JSONObject content = null;
			try {
				content = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
				AppUtil.showToast(activity.context, activity.context.getString(R.string.network_error_try_again));
			}
			if (AppUtil.optString(content, "success").equals("true")
					&& AppUtil.optString(content, "type").equals("info")) {
				String title = AppUtil.optString(content, "title");
				String data = AppUtil.optString(content, "data");

				// The title view is written only from activity.newsTitle. It is left untouched
				// only when both the response title and newsTitle are blank.
				if (AppUtil.isBlank(title)) {
					if (AppUtil.isBlank(activity.newsTitle)) {
						activity.newsView.setText(AppUtil.fromHtml(data));
					} else {
						activity.titleView.setText(activity.newsTitle);
						activity.newsView.setText(AppUtil.fromHtml(data));
					}
				} else {
					activity.titleView.setText(activity.newsTitle);
					activity.newsView.setText(AppUtil.fromHtml(data));
				}
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetch(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
