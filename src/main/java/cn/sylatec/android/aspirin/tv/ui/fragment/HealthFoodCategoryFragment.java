/*
 * Shows a category list loaded through SearchApi and LoadTask, with a placeholder for a failed
 * load, reusing the disease_category_fragment layout and its view ids. Its structure matches
 * DiseaseCategoryFragment: onCreate stores the application context and installs the static
 * handler, and onCreateView starts the load. HealthFoodCategoryCallback receives the result and
 * fills the package-private items, adapter and progressDialog fields. The request differs only in
 * its first argument, and the list is made focusable and selected at row 0 in onCreateView itself.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;
import cn.sylatec.android.aspirin.tv.ui.adapter.HealthFoodExpandableAdapter;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

public class HealthFoodCategoryFragment extends Fragment {

	Context context;
	ListView listView;
	SearchApi api;
	/**
	 * A raw List filled by the callback. Its element type is not fixed by this class.
	 */
	List items;
	HealthFoodExpandableAdapter adapter;
	TaskCallback callback = new HealthFoodCategoryCallback(this);
	private AdapterView.OnItemSelectedListener itemSelectedListener = new HealthFoodCategorySelectListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new HealthFoodCategoryItemClickListener(this);
	/**
	 * These are static, so selection state is shared across all instances of this fragment. They
	 * are kept apart from DiseaseCategoryFragment's fields of the same names.
	 */
	static int selectedPosition = 0;
	static int selectedTop = 0;
	ImageView iconView;
	ImageView arrowView;
	TextView numView;
	ImageView prevIconView;
	ImageView prevArrowView;
	TextView prevNumView;

	/**
	 * Each new instance overwrites this in onCreate.
	 */
	public static Handler handler;
	ProgressDialog progressDialog;

	/**
	 * Does nothing until an adapter exists. With selectedPosition 3 the list scrolls to row 3
	 * while keeping row 2 in view.
	 */
	final void scrollToSelected() {
		if (adapter != null) {
			listView.requestFocus();
			listView.smoothScrollToPosition(selectedPosition,
					selectedPosition - 1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.disease_category_fragment, null);
		nullView = (RelativeLayout) view.findViewById(R.id.null_view);
		listView = (ListView) view
				.findViewById(R.id.disease_category_listview);
		// Uses the application context stored in onCreate, which the framework runs before
		// onCreateView.
		api = new SearchApi(context);
		LoadTask task = new LoadTask(callback, api);
		task.execute(new String[] { "2",
				"2", null,
				"0",
				null, null,
				"1" });

		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemSelectedListener(itemSelectedListener);
		// Selection at row 0 is set up here. DiseaseCategoryFragment instead selects row 0 from
		// its callback once the adapter exists.
		listView.setSelected(true);
		listView.setFocusable(true);
		listView.setSelection(0);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();

		handler = new HealthFoodCategoryHandler(this);
	}

	/**
	 * nullView is only assigned in onCreateView, so the two show methods below must not run before
	 * the view has been created.
	 */
	private RelativeLayout nullView;
	View selectedItem;

	protected void showContent(View contentView) {
		contentView.setVisibility(View.VISIBLE);
		nullView.setVisibility(View.GONE);
	}

	protected void showEmptyView(View contentView, String title,
			String content, int iconRes, NetworkRetryListener retryListener) {
		contentView.setVisibility(View.GONE);
		TextView titleView = (TextView) nullView
				.findViewById(R.id.null_view_title);
		TextView contentTextView = (TextView) nullView
				.findViewById(R.id.null_view_content);
		ImageView iconView = (ImageView) nullView
				.findViewById(R.id.null_view_icon);

		titleView.setText(title);
		contentTextView.setText(content);
		iconView.setImageResource(iconRes);

		contentView.setVisibility(View.GONE);
		nullView.setVisibility(View.VISIBLE);
		nullView.setFocusable(true);
		nullView.setClickable(true);
		nullView.requestFocus();
		// Clicks go to a HealthFoodCallbackClickListener given the retry listener. Focus moves to
		// the placeholder because the list has just been hidden.
		nullView.setOnClickListener(new HealthFoodCallbackClickListener(this,
				retryListener));
	}
}
