/*
 * Handles the login screen's two buttons by view id. The register button opens the SSO web page
 * inside InfoActivity. The login button reads the typed username and password, checks the network,
 * and runs a LoginTask whose result goes to the login screen's task callback.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.task.LoginTask;
import cn.sylatec.sso.SsoManager;
import cn.sylatec.sso.util.AppUtil;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_register:
			SsoManager ssoManager = new SsoManager(loginActivity.activity,
					"YOUR_SSO_APP_KEY");
			ssoManager.startWebActivity(loginActivity.requestClient,
					InfoActivity.class, "aspirin");
			break;
		case R.id.login_loginBtn:
			String username = loginActivity.usernameField.getText().toString();
			String password = loginActivity.passwordField.getText().toString();
			// If either field is blank, the click does nothing and shows no message.
			if (AppUtil.isNotBlank(username) && AppUtil.isNotBlank(password)) {
				if (!AppUtil.isNetworkAvailable(loginActivity.context)) {
					AppUtil.showToast(loginActivity.context, "网络连接失败，请检查网络配置！");
					return;
				} else {
					// The task receives the username first and the password second.
					String[] params = { username, password };
					new LoginTask(loginActivity.taskCallback,
							loginActivity.context, loginActivity.requestClient,
							MyApplication.ssoConfig).execute(params);
				}
			}
			break;
		}
	}
}
