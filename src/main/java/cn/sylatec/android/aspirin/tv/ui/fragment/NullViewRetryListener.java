/*
 * Reruns the category request when the placeholder asks for a retry, reusing the fragment's
 * callback and SearchApi so the result returns through DiseaseCategoryCallback.onFinish exactly as
 * the first load did.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;

class NullViewRetryListener implements NetworkRetryListener{

	final DiseaseCategoryCallback callback;
	
	NullViewRetryListener(DiseaseCategoryCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onRetry() {
		LoadTask task = new LoadTask(callback.fragment.callback, callback.fragment.api);
		task.execute(new String[] { String.valueOf(3),
				"2", null,
				"0",
				null, null,
				"1" });
	}

}
