package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	final SearchActivity activity;

	ShowKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted on the edit field, so this runs on the UI thread.
		InputMethodManager im = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		im.showSoftInput(activity.searchEdit, 0);
	}
	
}
