/*
 * Fetches the recommendation list. It reads the base URL from the url_recomend string, adds type=3
 * and the caller's productType as query parameters, sends the request through the inherited get
 * and parses the reply into DownloadItems.
 */
package cn.sylatec.common.loader;

import android.content.Context;

import cn.sylatec.common.StringIds;
import cn.sylatec.common.model.DownloadItem;
import cn.sylatec.sso.api.BaseApi;

import java.util.List;

public class RecommendLoader extends BaseApi {

	public RecommendLoader(Context context) {
		super(context);
	}

	public List fetchRecommendList(int productType) {
		String recommend = context.getResources().getString(StringIds.url_recomend);
		String url = recommend + "?type=3";
		// For example, productType 2 makes the URL end in "?type=3&productType=2".
		url = url + "&productType=" + productType;
		return DownloadItem.parseList(get(url));
	}
}
