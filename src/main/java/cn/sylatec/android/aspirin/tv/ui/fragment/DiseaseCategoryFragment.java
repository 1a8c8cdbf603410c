/*
 * Hosts a ListView of categories fetched through SearchApi and LoadTask, plus a placeholder view
 * for a failed load. onCreate keeps the application context and installs the static handler.
 * onCreateView then inflates the layout and starts the load, and DiseaseCategoryCallback writes
 * the result back into the package-private model, adapter and progressDialog fields. Row selection
 * and clicks go to listener objects that read and write these fields and the static selection
 * position. showContent and showEmptyView switch between list and placeholder, so both need
 * onCreateView to have set nullView.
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
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.task.LoadTask;
import cn.sylatec.android.aspirin.tv.ui.adapter.DiseaseCategoryAdapter;
import cn.sylatec.sso.task.TaskCallback;

public class DiseaseCategoryFragment extends Fragment {

	Context context;
	ListView listView;
	SearchApi api;
	SearchResult model;
	DiseaseCategoryAdapter adapter;
	/**
	 * Field initializers run at construction, so the callback and both listeners capture this
	 * fragment before any view exists.
	 */
	TaskCallback callback = new DiseaseCategoryCallback(this);
	private AdapterView.OnItemSelectedListener itemSelectedListener = new DiseaseItemSelectedListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new DiseaseCategoryItemClickListener(this);
	/**
	 * These are static, so the last selected row and its top offset are shared by every instance
	 * and outlive a single view. DiseaseItemSelectedListener writes them.
	 */
	static int selectedPosition = 0;
	static int selectedTop = 0;
	ImageView iconView;
	ImageView arrowView;
	TextView numView;
	ImageView prevIconView;
	ImageView prevArrowView;
	TextView prevNumView;
	View selectedItem;
	private LayoutInflater layoutInflater;

	/**
	 * Each new instance replaces this in onCreate with a handler bound to itself.
	 */
	public static Handler handler;
	ProgressDialog progressDialog;

	/**
	 * Does nothing before the first successful load creates the adapter. The bound keeps the row
	 * above the target on screen: with selectedPosition 5 the list scrolls to row 5 without
	 * pushing row 4 out of view.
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
		// context is set in onCreate, which the framework runs before onCreateView, so it is
		// non-null here.
		api = new SearchApi(context);
		LoadTask task = new LoadTask(callback, api);
		// NullViewRetryListener sends the same argument array, so a retry repeats exactly this
		// request.
		task.execute(new String[] { String.valueOf(3),
				"2", null,
				"0",
				null, null,
				"1" });

		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemSelectedListener(itemSelectedListener);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application context avoids holding the activity; getActivity() supplies the host.
		context = getActivity().getApplicationContext();
		layoutInflater = getActivity().getLayoutInflater();

		handler = new DiseaseCategoryHandler(this);
	}

	private RelativeLayout nullView;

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
		// The list is hidden at this point, so the placeholder takes focus and becomes clickable
		// to receive the retry action.
		nullView.requestFocus();
		nullView.setOnClickListener(new DiseaseCallbackClickListener(this,
				retryListener));
	}

}
