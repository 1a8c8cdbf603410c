package cn.sylatec.sso.task;

import android.os.AsyncTask;

import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.util.AppUtil;

/**
 * Background task that reports to a TaskCallback. Subclasses call super.doInBackground first: when
 * there is no network it sets request, and they then skip their call and finish with null.
 */
public abstract class BaseCallbackTask extends AsyncTask {

	protected TaskCallback listener;

	/**
	 * Set here only when the network check fails; otherwise left as the subclass sets it.
	 */
	protected ApiResult request;

	public BaseCallbackTask(TaskCallback listener) {
		this.listener = listener;
	}

	/**
	 * Hands the String[] itself to doInBackground, where the subclasses cast it back.
	 */
	public final AsyncTask execute(String... params) {
		// The cast passes the array as the varargs array itself, not as a single element.
		return super.execute((Object[]) params);
	}

	/**
	 * Always returns null; the outcome is carried by request.
	 */
	protected Object doInBackground(String... params) {
		if (!AppUtil.isNetworkAvailable(SsoConfig.appContext)) {
			request = new ApiResult(ApiResult.NETWORK_CONFIG_ERROR);
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// This cast holds only because execute passed a String[].
		return doInBackground((String[]) params);
	}

	@Override
	protected void onPreExecute() {
		listener.onStart();
	}

	@Override
	protected void onPostExecute(Object result) {
		listener.onFinish(result);
	}
}
