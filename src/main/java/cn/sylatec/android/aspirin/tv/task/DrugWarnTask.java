/*
 * Background task that fetches a batch of articles from SearchApi for the key in params[0] and
 * returns an ArticleList, or null.
 */
package cn.sylatec.android.aspirin.tv.task;

import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.api.model.ArticleList;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

import org.json.JSONException;

public class DrugWarnTask extends BaseCallbackTask {

  private SearchApi api;

  public DrugWarnTask(TaskCallback callback, SearchApi api) {
    super(callback);
    this.api = api;
  }

  protected ArticleList run(String... params) {
    ArticleList result = null;
    super.doInBackground(params);
    if (request == null) {
      try {
        result = api.fetchBatchInfos(params[0]);
      } catch (ErrorCodeException e) {
        // API errors are stored in request without printing a stack trace.
        request = new ApiResult(e.getErrorCode(), e.getMessage());
      } catch (JSONException e) {
        // A JSON parse failure is only printed: result stays null and request is left unset.
        e.printStackTrace();
      }
    }
    return result;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return run((String[]) params);
  }
}
