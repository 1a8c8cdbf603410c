/*
 * Runs a paged search and lists the results in a pull-to-refresh grid, with a footer button that
 * asks for the next 50. initViews reads the search type and its parameters from the intent,
 * allocates the lists for the chosen category and starts a LoadTask whose callback hands each page
 * to showNameResults, showDrugResults or showCategoryResults. Each of these replaces or extends
 * its list depending on loadingMore, updates the adapter and ends a pending pull-to-refresh. page,
 * loadingMore and refreshing are shared with the callback and listener objects, which are all
 * given this activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.api.model.CategoryPage;
import cn.sylatec.android.aspirin.tv.api.model.DrugPageResult;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.aspirin.tv.task.LoadTask;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugAdapter;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugItemAdapter;
import cn.sylatec.android.aspirin.tv.ui.adapter.HealthFoodListAdapter;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class DrugListActivity extends BaseActivity {

	/**
	 * Each category has an accumulated list and a separate View copy that its adapter holds. Only
	 * the pair for the current searchCategory is allocated in initViews: 1 uses the name lists, 2
	 * the category lists and 3 the drug lists.
	 */
	private List nameResults;

	private List nameResultsView;

	private List drugResults;

	private List drugResultsView;

	private List categoryResults;

	private List categoryResultsView;

	DrugItemAdapter nameAdapter;

	DrugAdapter drugAdapter;

	HealthFoodListAdapter categoryAdapter;

	int searchType;

	int searchCategory;

	String componentId;

	String routeId;

	String keywords;

	private String title;

	private PullToRefreshGridView pullRefreshGrid;

	GridView gridView;

	private View footView;

	TextView nextButton;

	/**
	 * 1-based page number sent to LoadTask. Each page is taken as 50 items by the footer and
	 * selection arithmetic.
	 */
	int page;

	/**
	 * When true, the next show call appends to the accumulated list instead of clearing it first.
	 * Every show method that reaches its end sets it back to false.
	 */
	boolean loadingMore;

	/**
	 * When true, the next show call that gets past its null checks calls onRefreshComplete and
	 * clears the flag. A call that ends in its catch leaves the pull indicator running.
	 */
	boolean refreshing;

	SearchApi apiClient;

	TaskCallback resultCallback = new DrugListLoadCallback(this);

	private View.OnClickListener nextClickListener = new DrugListMoreClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new DrugListItemClickListener(this);

	/**
	 * Handles a category 3 page. The footer is visible only while page*50 is below results.count:
	 * page 1 with a count of 50 hides it, and a count of 51 shows it.
	 */
	void showDrugResults(SearchResult results) {

		try {

			if (results.data != null && results.data.size() > 0) {

				footView.setVisibility(page * 50 < results.count ? View.VISIBLE : View.GONE);

				if (!loadingMore)
					drugResults.clear();

				// Page 1 selects the first item, and later pages select (page-1)*50+2, e.g. 52 for
				// page 2. The selection is set before the new items reach the adapter.
				if (page == 1) {
					gridView.setSelection(0);
				} else {
					gridView.setSelection((page - 1) * 50 + 2);
				}

				drugResults.addAll(results.data);

				// The adapter is built and attached only on the first non-empty page. Later pages
				// pass the refreshed copy through setItems.
				drugResultsView.clear();
				drugResultsView.addAll(drugResults);
				if (drugAdapter == null) {
					drugAdapter = new DrugAdapter(context, drugResultsView);
					gridView.setAdapter(drugAdapter);
				} else {
					drugAdapter.setItems(drugResultsView);
				}

			} else {
				// An empty or missing data list leaves the grid and footer as they were and only
				// shows a toast.
				AppUtil.showToast(context, "暂无搜索结果");
			}
			nextButton.setText(getString(R.string.next_fifty));
			nextButton.setClickable(true);

			// This step runs for empty pages too, so a refresh that returns nothing still stops
			// the pull indicator.
			if (refreshing) {
				pullRefreshGrid.onRefreshComplete();
				refreshing = false;
			}
			loadingMore = false;

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same flow as showDrugResults, for category 1 pages read from results.list.
	 */
	void showNameResults(DrugPageResult results) {

		try {

			if (results.list != null && results.list.size() > 0) {

				footView.setVisibility(page * 50 < results.count ? View.VISIBLE : View.GONE);

				if (!loadingMore)
					nameResults.clear();

				if (page == 1) {
					gridView.setSelection(0);
				} else {
					gridView.setSelection((page - 1) * 50 + 2);
				}

				nameResults.addAll(results.list);

				nameResultsView.clear();
				nameResultsView.addAll(nameResults);
				if (nameAdapter == null) {
					nameAdapter = new DrugItemAdapter(context, nameResultsView);
					gridView.setAdapter(nameAdapter);
				} else {
					nameAdapter.setItems(nameResultsView);
				}

			} else {
				AppUtil.showToast(context, "暂无搜索结果");
			}
			nextButton.setText(getString(R.string.next_fifty));
			nextButton.setClickable(true);

			if (refreshing) {
				pullRefreshGrid.onRefreshComplete();
				refreshing = false;
			}
			loadingMore = false;

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as showDrugResults, for category 2 pages read from results.categories, with the
	 * footer checked against results.count in the same way.
	 */
	void showCategoryResults(CategoryPage results) {

		try {

			if (results.categories != null && results.categories.size() > 0) {

				footView.setVisibility(page * 50 < results.count ? View.VISIBLE : View.GONE);

				if (!loadingMore)
					categoryResults.clear();

				if (page == 1) {
					gridView.setSelection(0);
				} else {
					gridView.setSelection((page - 1) * 50 + 2);
				}

				categoryResults.addAll(results.categories);

				categoryResultsView.clear();
				categoryResultsView.addAll(categoryResults);
				if (categoryAdapter == null) {
					categoryAdapter = new HealthFoodListAdapter(context, categoryResultsView);
					gridView.setAdapter(categoryAdapter);
				} else {
					categoryAdapter.setItems(categoryResultsView);
				}

			} else {
				AppUtil.showToast(context, "暂无搜索结果");
			}
			nextButton.setText(getString(R.string.next_fifty));
			nextButton.setClickable(true);

			if (refreshing) {
				pullRefreshGrid.onRefreshComplete();
				refreshing = false;
			}
			loadingMore = false;

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {

		// search_type picks the request. Types 1 and 4 read search_category, keywords and title
		// from the intent, and type 3 always uses category 1 with componentId and routeId. Any
		// other value reads nothing and leaves searchCategory at 0, so no list is allocated and no
		// task runs.
		searchType = getIntent().getIntExtra("search_type", -1);

		switch (searchType) {
		case 1: {
			searchCategory = getIntent().getIntExtra("search_category", -1);
			keywords = getIntent().getStringExtra("keywords");
			title = getIntent().getStringExtra("title");
			break;
		}
		case 3: {
			searchCategory = 1;
			componentId = getIntent().getStringExtra("componentId");
			routeId = getIntent().getStringExtra("routeId");
			title = getIntent().getStringExtra("title");
			break;
		}
		case 4: {
			searchCategory = getIntent().getIntExtra("search_category", -1);
			keywords = getIntent().getStringExtra("keywords");
			title = getIntent().getStringExtra("title");
			break;
		}
		}

		page = 1;

		View actionbar = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, actionbar,
				false, true, true, false,
				title, null, null,
					-1, null);


		// Items, adapters and selection go to the inner GridView. The refresh listener and
		// onRefreshComplete go to the PullToRefreshGridView that wraps it.
		pullRefreshGrid = (PullToRefreshGridView) findViewById(R.id.drug_list_listview);
		gridView = pullRefreshGrid.getRefreshableView();

		pullRefreshGrid.setOnRefreshListener(new DrugListRefreshListener(this));

		// The footer is inflated without a parent, starts hidden and is added beside the
		// pull-to-refresh widget in its parent, which must be a ViewGroup for the cast to hold.
		footView = inflater.inflate(R.layout.list_footview, null);

		nextButton = (TextView) footView.findViewById(R.id.tv_next_ten);
		nextButton.setOnClickListener(nextClickListener);
		footView.setVisibility(View.GONE);
		((ViewGroup) pullRefreshGrid.getParent()).addView(footView);

		gridView.setOnItemClickListener(itemClickListener);
		// The grid is made focusable, also in touch mode, and asked for focus with the first item
		// selected, so it holds focus when the screen opens.
		gridView.setFocusable(true);
		gridView.setFocusableInTouchMode(true);
		gridView.requestFocus();
		gridView.setSelection(0);

		// Only the current category's lists are created. A show method for another category would
		// hit null and end in its catch.
		switch (searchCategory) {

		case 2: {
			if (categoryResults == null)
				categoryResults = new ArrayList();

			categoryResultsView = new ArrayList();
			categoryResultsView.addAll(categoryResults);
			break;
		}

		case 3: {
			if (drugResults == null)
				drugResults = new ArrayList();

			drugResultsView = new ArrayList();
			drugResultsView.addAll(drugResults);
			break;
		}

		case 1: {
			if (nameResults == null)
				nameResults = new ArrayList();

			nameResultsView = new ArrayList();
			nameResultsView.addAll(nameResults);
			break;
		}
		}

		apiClient = new SearchApi(context);

		// The seven task arguments are category, type, keywords, a constant "-1", componentId,
		// routeId and page. Type 3 sends no keywords, and types 1 and 4 send no ids.
		switch (searchType) {
		case 1: {
			LoadTask searchTask = new LoadTask(resultCallback, apiClient);
			searchTask.execute("" + searchCategory, "" + searchType, keywords, "-1", null, null,
					"" + page);
			break;
		}
		case 3: {
			LoadTask searchTask = new LoadTask(resultCallback, apiClient);
			searchTask.execute("" + searchCategory, "" + searchType, null, "-1", componentId,
					routeId, "" + page);
			break;
		}
		case 4: {
			LoadTask searchTask = new LoadTask(resultCallback, apiClient);
			searchTask.execute("" + searchCategory, "" + searchType, keywords, "-1", null, null,
					"" + page);
			break;
		}
		}
	}


	/**
	 * The layout must be set before initViews, because its findViewById lookups would otherwise
	 * return null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_list);
		initViews();
	}

}
