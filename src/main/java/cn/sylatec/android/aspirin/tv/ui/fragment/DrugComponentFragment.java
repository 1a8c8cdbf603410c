/*
 * Shows the drug components recommended for a disease, or a message when there are none. The list
 * comes from the "componentList" argument. It is shown when the view is created, and again on
 * refresh once the view exists. DrugComponentAdapter fills a plain LinearLayout, and each
 * component row opens a drug list through a DrugComponentClickListener.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugComponentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病推荐药品的成分列表
 *
 */
public class DrugComponentFragment extends Fragment {

    private LinearLayout listView;
    private TextView emptyView;
    /**
     * Kept so that refresh can redraw the last list shown.
     */
    private List components;
    private DrugComponentAdapter adapter;
    private View.OnClickListener itemClickListener = new DrugComponentClickListener(this);

    /**
     * Before onCreateView runs listView is null, so refresh does nothing.
     */
    public void refresh() {
        if (listView != null) showComponents(components);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保证保存的状态不为空
        if (outState.isEmpty())
            outState.putBoolean("bug:fix", true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disease_detail_fragment_4, null);
        listView = (LinearLayout) rootView.findViewById(R.id.disease_tab_2_listview);
        emptyView = (TextView) rootView.findViewById(R.id.disease_tab_2_text);
        listView.setNextFocusLeftId(R.id.disease_detail_indicator_3);
        showComponents(components);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument must be serialized as an ArrayList, or this cast fails.
        components = (ArrayList) getArguments().getSerializable("componentList");
    }

    /**
     * The adapter fills the LinearLayout directly. With an empty list both views are switched.
     */
    public void showComponents(List list) {
        // The list must be non-null; size is read right away.
        components = list;
        if (list.size() > 0) {
            // A new adapter is built on every call.
            adapter = new DrugComponentAdapter(getActivity(), listView, list);
            adapter.populate(itemClickListener);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyView.setText("该疾病暂无推荐药品。");
        }
        // Focuses the first row. With no rows getChildAt(0) is null, and the resulting exception
        // is caught and printed, so focus stays where it was.
        try {
            listView.getChildAt(0).requestFocus();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
