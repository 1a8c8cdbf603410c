/*
 * Background task that sends a drug box update through DrugBoxApi and returns its result, or null
 * when no call succeeds. It needs five String params: params[0] is parsed as an integer, and
 * params[1] to params[4] are passed through unchanged.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.DrugBoxApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugListResult;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

public class DrugBoxUploadTask extends BaseCallbackTask {

  private DrugBoxApi api;

  public DrugBoxUploadTask(TaskCallback callback, DrugBoxApi api) {
    super(callback);
    this.api = api;
  }

  protected Object run(String... params) {
    DrugListResult result = null;
    super.doInBackground(params);
    if (request == null) {
      try {
        // Returns straight from the try, so the local result only serves the failure paths, where
        // it stays null.
        return api.updateDrugBox(Integer.parseInt(params[0]), params[1], params[2], params[3], params[4]);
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
