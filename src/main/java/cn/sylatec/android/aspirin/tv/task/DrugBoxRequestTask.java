/*
 * Background task that fetches a drug box through DrugBoxApi, taking params[0] as an integer and
 * params[1] as a string. doInBackground hands the String array to run, which returns the API
 * result, or null when no call succeeds.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.DrugBoxApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

public class DrugBoxRequestTask extends BaseCallbackTask {

  private DrugBoxApi api;

  public DrugBoxRequestTask(TaskCallback callback, DrugBoxApi api) {
    super(callback);
    this.api = api;
  }

  protected Object run(String... params) {
    Object result = null;
    super.doInBackground(params);
    // The API is called only while the inherited request field is still null after
    // super.doInBackground; a bad number returns null and leaves request unset.
    if (request == null) {
      try {
        result = api.fetchDrugBox(Integer.parseInt(params[0]), params[1]);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (ErrorCodeException e) {
        e.printStackTrace();
        request = new ApiResult(e.getErrorCode(), e.getMessage());
      }
    }
    return result;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return run((String[]) params);
  }
}
