/*
 * Receives the disease search result from LoadTask and binds it to the fragment's list. A
 * DiseaseListAdapter is created on the first result and refreshed after that.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.aspirin.tv.ui.adapter.DiseaseListAdapter;
import cn.sylatec.sso.task.TaskCallback;

class DiseaseListCallback implements TaskCallback {
    final DiseaseListFragment fragment;

    DiseaseListCallback(DiseaseListFragment fragment) {
        this.fragment = fragment;
    }

    public void onFinish(Object result) {
        SearchResult searchResult = (SearchResult) result;
        // A null result leaves the list and its listener untouched.
        if (searchResult != null) {
            // The adapter is created once and reused for later results; a view re-created from the
            // back stack gets it again.
            if (this.fragment.adapter == null) {
                this.fragment.adapter = new DiseaseListAdapter(this.fragment.context, searchResult.data);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                this.fragment.adapter.setItems(searchResult.data);
                // setAdapter is called again so a list view re-created since the adapter was made
                // gets it too.
                this.fragment.listView.setAdapter(this.fragment.adapter);
            }
            // The click listener is attached only after data arrives, so taps on an empty list do
            // nothing.
            this.fragment.listView.setOnItemClickListener(this.fragment.itemClickListener);
        }
    }

    /**
     * Nothing is shown while loading.
     */
    public void onStart() {
    }
}
