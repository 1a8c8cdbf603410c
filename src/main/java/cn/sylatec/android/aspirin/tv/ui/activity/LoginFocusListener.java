/*
 * Colours the login screen's register text green while the watched view has focus and grey when it
 * loses focus; only registerView changes, not the view that fired the event.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.graphics.Color;
import android.view.View;

class LoginFocusListener implements View.OnFocusChangeListener {
	final LoginActivity loginActivity;

	LoginFocusListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			loginActivity.registerView.setTextColor(Color.rgb(39, 174, 96));
		} else {
			loginActivity.registerView.setTextColor(Color.rgb(150, 153, 153));
		}
	}
}
