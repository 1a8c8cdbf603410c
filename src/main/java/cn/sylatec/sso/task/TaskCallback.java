package cn.sylatec.sso.task;

/**
 * Told on the main thread when a task starts and when it has its result.
 */
public interface TaskCallback {

	/**
	 * Called from onPreExecute, before the background work starts.
	 */
	public void onStart();

	/**
	 * Gets whatever doInBackground returned, which is null when there was no network.
	 */
	public void onFinish(Object result);
}
