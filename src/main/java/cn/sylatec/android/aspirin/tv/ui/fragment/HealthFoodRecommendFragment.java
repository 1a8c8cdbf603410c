/*
 * Lists the recommended items for one health food category. The list is passed as the
 * "RecommendList" string list argument. onCreate reads the arguments and installs a static
 * TabSwitchHandler. onCreateView builds a list with a hidden header at position 0, gives it focus
 * and binds the data through updateAdapter. Taps go to a SearchResultClickListener.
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
import cn.sylatec.android.aspirin.tv.ui.adapter.ExpandableChildAdapter;

import java.util.ArrayList;

/**
 * 保健食品的推荐列表
 *
 */
public class HealthFoodRecommendFragment extends Fragment {

    ListView listView;
    private ExpandableChildAdapter adapter;
    private Context context;
    String foodName;
    /**
     * Static and replaced in each onCreate, so it always targets the newest instance.
     */
    public static Handler handler;
    ArrayList recommendList;

    /**
     * Attached to the list only when updateAdapter has data.
     */
    AdapterView.OnItemClickListener itemClickListener = new SearchResultClickListener(this);

    /**
     * Position 0 is the hidden header, so this scrolls to the top.
     */
    final void scrollToTop() {
        if (adapter != null)
            listView.setSelection(0);
    }

    /**
     * With a null list no adapter or click listener is set, so the list stays empty.
     */
    private void updateAdapter() {
        if (recommendList != null) {
            if (adapter == null) {
                adapter = new ExpandableChildAdapter(context, recommendList);
                listView.setAdapter(adapter);
            } else {
                // Later calls reuse the existing adapter and only swap its items.
                adapter.setItems(recommendList);
            }
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Selects position 1, the first real row after the header. It does nothing before an adapter
     * exists.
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

        // Focus and selection are set before the adapter is attached, so position 0 here is the
        // header.
        listView.setSelected(true);
        listView.setFocusable(true);
        listView.requestFocus();
        listView.setSelection(0);

        updateAdapter();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used so the adapter does not hold the activity.
        context = getActivity().getApplicationContext();

        Bundle arguments = getArguments();
        // Set under this key by the category listeners; if the key is missing the list stays
        // empty.
        recommendList = arguments.getStringArrayList("RecommendList");
        foodName = arguments.getString("HealthFoodName");
        handler = new TabSwitchHandler(this);
    }

}
