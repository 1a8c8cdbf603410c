/*
 * Opens NewsInfoActivity for the tapped warning article, passing its title and id as the "title"
 * and "id" extras and starting it through the activity's animated start.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.api.model.Article;
import cn.sylatec.sso.util.AppUtil;

// 列表点击事件
class DrugToWarnItemClickListener implements AdapterView.OnItemClickListener {
	final DrugToWarnActivity activity;
	
	DrugToWarnItemClickListener(DrugToWarnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The position indexes the activity's current adapter; a null item at that position starts
		// nothing.
		Article article = (Article) activity.adapter.getItem(pos);
		if (null != article) {
			Intent intent = new Intent(activity.context, NewsInfoActivity.class);
			// A blank title falls back to the description, and this overwrites the article object the
			// adapter holds.
			if (AppUtil.isBlank(article.title)) {
				article.title = article.description;
			}
			intent.putExtra("title", article.title);
			intent.putExtra("id", article.id);
			activity.startActivityAnimated(intent);
		}
	}
	
}
