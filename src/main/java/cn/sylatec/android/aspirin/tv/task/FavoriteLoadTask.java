/*
 * Background task that passes params[0] and params[1] to SearchApi.fetchDrugToAction and returns
 * the untyped List it gives, or null on an API error.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

public class FavoriteLoadTask extends BaseCallbackTask {
  
  private SearchApi api;

  public FavoriteLoadTask(TaskCallback callback, SearchApi api) {
    super(callback);
    this.api = api;
  }
  
  protected List run(String... params) {
    List lists = null;
    super.doInBackground(params);
    if (request == null) {
      try {
        lists = api.fetchDrugToAction(params[0], params[1]);
      } catch (ErrorCodeException e) {
        e.printStackTrace();
        // The error code and message go into the inherited request field for later handling.
        request = new ApiResult(e.getErrorCode(), e.getMessage());
      }
    }
    return lists;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return run((String[]) params);
  }
}
