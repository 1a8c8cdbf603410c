/*
 * Opens SearchActivity from the disease category screen, passing 3 as the "search_category" extra.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;

class DiseaseSearchClickListener implements View.OnClickListener {
	
	final DiseaseCategoryActivity activity;
	
	DiseaseSearchClickListener(DiseaseCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, SearchActivity.class);
		intent.putExtra("search_category", 3);// 配置跳转搜索的目录
		activity.startActivity(intent);
	}
	
}
