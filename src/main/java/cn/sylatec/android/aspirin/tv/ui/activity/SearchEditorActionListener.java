/*
 * Starts a search from the search field's keyboard. An IME search action or an Enter key calls
 * activity.startSearch and then hides the soft keyboard for that field. Matching events are
 * consumed by returning true, including an Enter key-up that does not search. Any other action
 * returns false, so default handling continues.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// An IME action can arrive with a null event, which is why the event is checked before
		// use.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// A hardware Enter comes as a down and an up event; only the down searches.
			if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
				activity.startSearch();
				InputMethodManager imm = (InputMethodManager) activity.context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return true;
		}
		return false;
	}
}
