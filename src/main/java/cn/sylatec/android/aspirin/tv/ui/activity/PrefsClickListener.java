/*
 * Preference click handler that opens PrefsActivity's clear dialog. Returning false reports the
 * click as not handled.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.preference.Preference;

class PrefsClickListener implements Preference.OnPreferenceClickListener {

	final PrefsActivity activity;

	PrefsClickListener(PrefsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showClearDialog();
		return false;
	}
}
