/*
 * Background task that logs in through AuthApi while a progress dialog blocks the screen.
 * onPreExecute shows the non-cancelable dialog and notifies the inherited listener. doInBackground
 * then runs login on the worker thread, and onPostExecute passes the ApiResult to handleResult,
 * which dismisses the dialog and shows the message as a toast.
 */
package cn.sylatec.android.aspirin.tv.task;

import android.app.ProgressDialog;
import android.content.Context;

import cn.sylatec.sso.SsoConfig;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

public class LoginTask extends BaseCallbackTask {

  private ProgressDialog dialog;

  private AuthApi authApi;

  private Context context;
  private RequestClient client;
  private SsoConfig config;

  public LoginTask(TaskCallback callback, Context context, RequestClient client, SsoConfig config) {
    super(callback);

    this.context = context;
    this.config = config;
    this.client = client;

    this.authApi = new AuthApi(context, client, config);
  }

  protected ApiResult login(String... params) {
    String account = params[0];
    String password = params[1];
    ApiResult result = authApi.login(account, password);
    // A plain success message is swapped for a localized one; the message must be non-null, or
    // equals throws.
    if (result.getMessage().equals("success")) {
      result.setMessage("登录成功");
    }
    return result;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return login((String[]) params);
  }

  protected void handleResult(ApiResult r) {
    super.onPostExecute(r);
    if (dialog != null) {
      dialog.dismiss();
    }

    AppUtil.showToast(context, r.getMessage());
    if (r.getCode() == 0) {
      if (r.getMessage().equals("登录成功")) {
      }
    } else if (r.getCode() == 15) {
      AppUtil.showToast(context, r.getMessage());
    }
  }

  @Override
  protected void onPostExecute(Object result) {
    handleResult((ApiResult) result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    dialog = ProgressDialog.show(context, "", "正在登录，请稍候...");
    dialog.setCancelable(false);
    listener.onStart();
  }
}
