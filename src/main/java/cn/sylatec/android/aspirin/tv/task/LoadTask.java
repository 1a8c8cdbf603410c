/*
 * Background task that runs a SearchApi search from seven String params and returns the result or
 * null.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

public class LoadTask extends BaseCallbackTask {

  private SearchApi api;

  public LoadTask(TaskCallback callback, SearchApi api) {
    super(callback);
    this.api = api;
  }

  protected Object run(String... params) {
    Object result = null;
    super.doInBackground(params);
    if (request == null) {
      try {
        // Indices 0, 1, 3 and 6 are parsed as integers and 2, 4 and 5 are passed as strings. Fewer
        // than seven params throws, and a single bad number makes the whole call return null.
        result = api.search(Integer.parseInt(params[0]), Integer.parseInt(params[1]), params[2],
            Integer.parseInt(params[3]), params[4], params[5], Integer.parseInt(params[6]));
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
