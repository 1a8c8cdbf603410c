/*
 * Lists the diseases in one category. The category id arrives in the "DiseaseId" argument.
 * onCreate reads the id and installs a static handler. onCreateView builds the list, adds a hidden
 * one-pixel header at position 0, and starts a LoadTask whose result DiseaseListCallback binds.
 * Other code drives focus and scrolling by posting to the static handler.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.task.LoadTask;
import cn.sylatec.android.aspirin.tv.ui.adapter.DiseaseListAdapter;
import cn.sylatec.sso.task.TaskCallback;

public class DiseaseListFragment extends Fragment {
    DiseaseListAdapter adapter;
    Context context;
    /**
     * Static and reassigned in each onCreate, so it always points at the most recently created
     * instance.
     */
    public static Handler handler;
    ListView listView;
    private SearchApi apiClient;
    /**
     * Created with the field initialiser, so it exists before onCreateView starts the load.
     */
    private TaskCallback callback = new DiseaseListCallback(this);
    private int diseaseId;

    AdapterView.OnItemClickListener itemClickListener = new DiseaseItemClickListener(this);

    /**
     * Position 0 is the hidden header, so this scrolls to the very top.
     */
    final void scrollToTop() {

        if (adapter != null)
            listView.setSelection(0);
    }

    /**
     * Selects position 1, the first disease row after the header. It does nothing before any data
     * has arrived.
     */
    final void focusList() {
        if (adapter != null) {
            listView.setSelected(true);
            listView.setFocusable(true);
            listView.requestFocus();
            listView.setSelection(1);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disease_list_fragment, null);
        listView = (ListView) rootView.findViewById(R.id.disease_list_listview);
        // 不可见的占位头部视图
        TextView headerView = new TextView(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(1, 1));
        headerView.setVisibility(View.GONE);
        headerView.setFocusable(true);
        headerView.requestFocus();
        listView.addHeaderView(headerView);
        apiClient=new SearchApi(context);
        // Seven positional string arguments; the fourth is the category id, so an id of 12 sends
        // "12". The result reaches DiseaseListCallback.onFinish.
        new LoadTask(callback, apiClient).execute(new String[]{"3", "2", null, diseaseId + "", null, null, "1"});
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        // Bundle.getInt returns 0 when the key is missing.
        diseaseId = getArguments().getInt("DiseaseId");
        handler=new DiseaseListHandler(this);
    }

}
