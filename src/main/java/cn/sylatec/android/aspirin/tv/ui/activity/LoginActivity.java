/*
 * Shows the account login form: a username field, a password field, a register link and a login
 * button. Clicks on the link and button go to LoginClickListener, and focus changes on the link go
 * to LoginFocusListener. LoginSyncListener serves as the task callback. Each is built with this
 * activity and can reach its package-visible fields and requestClient. The back key goes to
 * MainActivity instead of the previous screen.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.task.TaskCallback;

public class LoginActivity extends BaseActivity {

	EditText usernameField;
	EditText passwordField;
	TextView registerView;
	private Button loginButton;

	RequestClient requestClient;

	private View.OnFocusChangeListener focusListener = new LoginFocusListener(this);
	private View.OnClickListener clickListener = new LoginClickListener(this);

	TaskCallback taskCallback = new LoginSyncListener(this);

	private void initViews() {
		View topBarView = findViewById(R.id.actionbar);

		uiHelper = new TopBar(context, topBarView, true, true, true, false,
				"账号登录", null, null, -1, null);

		usernameField = (EditText) findViewById(R.id.login_username);
		passwordField = (EditText) findViewById(R.id.login_password);
		registerView = (TextView) findViewById(R.id.login_register);
		loginButton = (Button) findViewById(R.id.login_loginBtn);

		registerView.setOnClickListener(clickListener);
		registerView.setOnFocusChangeListener(focusListener);
		loginButton.setOnClickListener(clickListener);

		requestClient = new RequestClient(context);

		// Focus starts on the username field, where both left and right move to the register link.
		// From the link, down goes to the login button and left goes back to the username.
		usernameField.requestFocus();
		setFocusLinks();
	}
	
	private void setFocusLinks() {
		usernameField.setNextFocusRightId(R.id.login_register);
		usernameField.setNextFocusLeftId(R.id.login_register);
		registerView.setNextFocusDownId(R.id.login_loginBtn);
		registerView.setNextFocusLeftId(R.id.login_username);
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		Log.d("login", keyCode+"");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("login", "KEYCODE_BACK");
			
			// With CLEAR_TOP, any activities above an existing MainActivity in the task are
			// finished, and the intent carries isLoginBack true. Returning true consumes the key,
			// so the default back handling does not also run.
			Intent back2MainIntent = new Intent(context, MainActivity.class);
			back2MainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			back2MainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			back2MainIntent.putExtra("isLoginBack", true);
			startActivityAnimated(back2MainIntent);
			finish();
		} else {
			// 菜单
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				Log.d("login", "KEYCODE_MENU");
			}
			// Every other key, including menu, goes to the default handling; menu is only logged.
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

}
