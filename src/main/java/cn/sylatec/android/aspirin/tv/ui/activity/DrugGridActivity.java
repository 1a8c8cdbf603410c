/*
 * Runs a paged search and shows the results in a grid, with a footer button that asks for the next
 * 50. initViews reads the search type and its parameters from the intent, allocates the lists for
 * the chosen category and starts a LoadTask whose callback hands each page to one of the three
 * show methods. Each show method replaces or extends its accumulated list depending on
 * loadingMore, then passes a copy to its adapter. page, loadingMore and the lists are shared with
 * the callback and listener objects, which are all given this activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import cn.sylatec.android.aspirin.tv.widget.ExpandableGridView;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class DrugGridActivity extends BaseActivity {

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

	ExpandableGridView gridView;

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

	SearchApi apiClient;

	TaskCallback resultCallback = new DrugGridLoadCallback(this);

	private View.OnClickListener nextClickListener = new DrugGridMoreClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new DrugGridItemClickListener(this);

	/**
	 * Handles a category 3 page. With a non-empty page, the footer is shown unless page*50 already
	 * covers results.count: page 2 with a count of 100 hides it, while a count of 101 keeps it.
	 */
	void showDrugResults(SearchResult results) {

		try {

			if (results.data != null && results.data.size() > 0) {

				footView.setVisibility(View.VISIBLE);

				if (page * 50 >= results.count) {
					footView.setVisibility(View.GONE);
				}

				if (!loadingMore)
					drugResults.clear();

				// Page 1 selects the first item, and later pages select (page-1)*50+2, e.g. 102
				// for page 3. The selection is set before the new items reach the adapter.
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
			// The button text and clickability are restored, and loadingMore is cleared, whether
			// or not items came back.
			nextButton.setText(getString(R.string.next_fifty));
			nextButton.setClickable(true);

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

				footView.setVisibility(View.VISIBLE);

				if (page * 50 >= results.count) {
					footView.setVisibility(View.GONE);
				}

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

			loadingMore = false;

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles a category 2 page. Unlike the other two, no count is checked here, so any non-empty
	 * page shows the footer and this method never hides it.
	 */
	void showCategoryResults(CategoryPage results) {

		try {

			if (results.categories != null && results.categories.size() > 0) {

				footView.setVisibility(View.VISIBLE);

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
				false, false, false, false, 
				title, null, null,
					-1, null);

		gridView = (ExpandableGridView) findViewById(R.id.drug_list_gridview);

		// Column width is half the screen width in pixels minus 42, e.g. a 1920 px width gives
		// 918.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int columnWidth = (dm.widthPixels) / 2 - 42;
		gridView.setColumnWidth(columnWidth);


		// The footer is inflated without a parent, starts hidden and is added next to the grid in
		// its parent, so the grid's parent must be a ViewGroup for the cast to hold.
		footView = inflater.inflate(R.layout.list_footview, null);

		page = 1;
		nextButton = (TextView) footView.findViewById(R.id.tv_next_ten);
		nextButton.setOnClickListener(nextClickListener);
		footView.setVisibility(View.GONE);
		((ViewGroup) gridView.getParent()).addView(footView);

		gridView.setOnItemClickListener(itemClickListener);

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

		// The search client is created here, before the first task that uses it.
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
		setContentView(R.layout.druglist_gridview);
		initViews();
	}

}
