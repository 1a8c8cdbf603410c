/*
 * Dialog button listener for PrefsActivity. Its onClick is empty, so the button runs no code of
 * its own.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.DialogInterface;

class PrefsCancelListener implements DialogInterface.OnClickListener {

	final PrefsActivity activity;

	PrefsCancelListener(PrefsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		
	}
}
