package cn.sylatec.sso.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.net.RequestClient;

/**
 * Ends the session on the server in the background; the caller clears the local account itself.
 */
public class LogoutTask extends AsyncTask<Void, Void, Boolean> {

	private AuthApi authApi;

	public LogoutTask(Context context, RequestClient client, SsoConfig config) {
		authApi = new AuthApi(context, client, config);
	}

	/**
	 * Runs off the main thread, since it talks to the server.
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		return authApi.logout();
	}
}
