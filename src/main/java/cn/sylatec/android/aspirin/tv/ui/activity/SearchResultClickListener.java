/*
 * Opens DrugListActivity for a tapped entry in SearchActivity's history list and records it. The
 * item's id becomes search_category, its name is used as both keywords and title, and
 * activity.searchType is sent as search_type. The item is then saved to SearchHistoryStore under
 * its name.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.android.data.store.SearchHistoryStore;

/**
 * @see DrugListActivity
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchResultClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int index,
			long id) {
		NamedItem item = (NamedItem) activity.historyAdapter.getItem(index);
		// A null item opens nothing and saves nothing.
		if (item == null)
			return;
		Intent intent = new Intent(activity.activity, DrugListActivity.class);
		
		intent.putExtra("search_type", activity.searchType);
		intent.putExtra("search_category", item.id);
		intent.putExtra("keywords", item.name);
		intent.putExtra("title", item.name);
		
		activity.startActivity(intent);
		// The entry is saved after the list screen is started.
		SearchHistoryStore.getInstance(activity.context).save(item.name, item);
	}

}
