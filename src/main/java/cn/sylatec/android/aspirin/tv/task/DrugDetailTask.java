/*
 * Background task that loads a drug detail through DetailApi from two integer params and an
 * optional version, returning the detail or null.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

public class DrugDetailTask extends BaseCallbackTask {

  private DetailApi api;

  public DrugDetailTask(TaskCallback callback, DetailApi api) {
    super(callback);
    this.api = api;
  }

  protected Object run(String... params) {
    Object dd = null;
    super.doInBackground(params);
    if (request == null) {
      try {
        // the third parameter is optional
        String version = params.length > 2 ? params[2] : "";
        // For example {"3", "7"} calls fetchDetail(3, 7, ""); a non-numeric id is printed and
        // returns null without setting request.
        dd = api.fetchDetail(Integer.parseInt(params[0]), Integer.parseInt(params[1]), version);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (ErrorCodeException e) {
        e.printStackTrace();
        // Only API errors are recorded, as an ApiResult carrying the error code and message.
        request = new ApiResult(e.getErrorCode(), e.getMessage());
      }
    }
    return dd;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return run((String[]) params);
  }
}
