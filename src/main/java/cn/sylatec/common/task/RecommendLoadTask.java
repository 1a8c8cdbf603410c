/*
 * Background task that parses the product type and asks RecommendLoader for the recommendation
 * list. Failures are recorded as an ApiResult in the inherited request field.
 */
package cn.sylatec.common.task;

import cn.sylatec.common.loader.RecommendLoader;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.task.BaseCallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

/**
 * 推荐信息下载任务.
 *
 */
public class RecommendLoadTask extends BaseCallbackTask {

	private RecommendLoader loader;

	public RecommendLoadTask(TaskCallback mListener, RecommendLoader loader) {
		super(mListener);
		this.loader = loader;
	}

	protected List loadList(String... params) {
		List list = null;
		// The base step runs first; the list is fetched only if that step leaves request null,
		// otherwise null is returned.
		super.doInBackground(params);
		if (request == null) {
			try {
				// An ErrorCodeException becomes an ApiResult carrying its code and message, and
				// the list stays null. A non-numeric param throws NumberFormatException, which is
				// not caught here.
				list = loader.fetchRecommendList(Integer.parseInt(params[0]));
			} catch (ErrorCodeException e) {
				e.printStackTrace();
				// 错误
				request = new ApiResult(e.getErrorCode(), e.getMessage());
			}
		}
		return list;
	}

	@Override
	protected List doInBackground(String... params) {
		return loadList(params);
	}

}
