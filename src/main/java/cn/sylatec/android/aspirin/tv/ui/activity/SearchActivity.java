/*
 * Runs the search screen. The user picks a category with radio buttons, types keywords and starts
 * a search, which is saved to the search history and opens DrugListActivity with the type,
 * category and keywords. The history list is built from SearchHistoryStore on the first resume and
 * reloaded on later ones, so new searches show on return. Separate listener classes handle focus,
 * clicks, radio changes and the keyboard's search action, calling back into this activity's fields
 * and startSearch. D-pad links are set by hand in initFocusLinks.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.android.aspirin.tv.ui.adapter.HistoryListAdapter;
import cn.sylatec.android.data.store.SearchHistoryStore;
import cn.sylatec.sso.util.AppUtil;

public class SearchActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// historyList is assigned in initViews during onCreate, which always runs before the first
		// onResume.
		if (historyAdapter == null) {
			historyAdapter = new HistoryListAdapter(this, SearchHistoryStore.getInstance(this).getAll());
			historyList.setAdapter(historyAdapter);
		} else {
			historyAdapter.reload();
		}
	}

	RadioButton drugRadio;
	RadioButton healthFoodRadio;
	RadioButton diseaseRadio;
	Button searchButton;
	EditText searchEdit;
	HistoryListAdapter historyAdapter;
	private Button backButton;
	private RadioGroup radioGroup;
	private ListView historyList;
	/**
	 * searchType is sent to DrugListActivity as it stands; nothing in this class changes it.
	 */
	int searchType = 1;
	private AdapterView.OnItemClickListener itemClickListener = new SearchResultClickListener(
			this);

	private void initViews() {
		backButton = (Button) findViewById(R.id.search_back);
		radioGroup = (RadioGroup) findViewById(R.id.search_radio_group);
		drugRadio = (RadioButton) findViewById(R.id.radio_drug);
		diseaseRadio = (RadioButton) findViewById(R.id.radio_disease);
		healthFoodRadio = (RadioButton) findViewById(R.id.radio_health_food);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		historyList = (ListView) findViewById(R.id.search_history_list);
		// The caller's category is checked (drug when none is given), which initFocusLinks reads to
		// set the up link.
		searchCategory = getIntent().getIntExtra("search_category", 1);
		(searchCategory == 3 ? diseaseRadio : searchCategory == 2 ? healthFoodRadio : drugRadio).setChecked(true);

		backButton.setOnClickListener(clickListener);
		drugRadio.setOnFocusChangeListener(focusListener);
		diseaseRadio.setOnFocusChangeListener(focusListener);
		healthFoodRadio.setOnFocusChangeListener(focusListener);

		searchButton.setOnClickListener(clickListener);
		searchEdit.setOnFocusChangeListener(focusListener);
		searchButton.setOnFocusChangeListener(focusListener);
		// IME_ACTION_SEARCH gives the keyboard a search key, and SearchEditorActionListener
		// receives its action.
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		radioGroup.setOnCheckedChangeListener(new SearchRadioCheckListener(this));
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		// Opens the keyboard after 300 ms, giving the edit field time to take focus; this runs on
		// the UI thread.
		searchEdit.postDelayed(new ShowKeyboardTask(this), 300);
		initFocusLinks();

		historyList.setOnItemClickListener(itemClickListener);
	}

	/**
	 * The back button and the radios form the top row, left to right. The edit field and search
	 * button sit below them, and down from either goes to the history list. Up from the edit field
	 * or button goes to whichever radio is checked when this runs.
	 */
	private void initFocusLinks() {
		backButton.setNextFocusRightId(R.id.radio_drug);
		backButton.setNextFocusDownId(R.id.search_edit);
		drugRadio.setNextFocusLeftId(R.id.search_back);
		drugRadio.setNextFocusRightId(R.id.radio_disease);
		drugRadio.setNextFocusDownId(R.id.search_edit);
		diseaseRadio.setNextFocusLeftId(R.id.radio_drug);
		diseaseRadio.setNextFocusRightId(R.id.radio_health_food);
		diseaseRadio.setNextFocusDownId(R.id.search_edit);
		healthFoodRadio.setNextFocusLeftId(R.id.radio_disease);
		healthFoodRadio.setNextFocusDownId(R.id.search_edit);
		searchEdit.setNextFocusRightId(R.id.search_btn);
		searchButton.setNextFocusLeftId(R.id.search_edit);
		searchEdit.setNextFocusDownId(R.id.search_history_list);
		searchButton.setNextFocusDownId(R.id.search_history_list);

		if (drugRadio.isChecked()) {
			searchEdit.setNextFocusUpId(R.id.radio_drug);
			searchButton.setNextFocusUpId(R.id.radio_drug);
		} else if (diseaseRadio.isChecked()) {
			searchEdit.setNextFocusUpId(R.id.radio_disease);
			searchButton.setNextFocusUpId(R.id.radio_disease);
		} else if (healthFoodRadio.isChecked()) {
			searchEdit.setNextFocusUpId(R.id.radio_health_food);
			searchButton.setNextFocusUpId(R.id.radio_health_food);
		}
	}

	// 焦点监听
	private View.OnFocusChangeListener focusListener = new SearchFocusListener(
			this);

	private Button.OnClickListener clickListener = new SearchClickListener(
			this);

	/**
	 * Checks the raw text, spaces included. Blank text asks for keywords, and a one-character
	 * entry asks for at least two; for example, "a" is refused while " a" passes with length 2.
	 */
	final void startSearch() {
		if (AppUtil.isNotBlank(searchEdit.getText().toString())) {
			if (searchEdit.getText().toString().length() < 2) {
				AppUtil.showToast(context, "请输入至少2个汉字或英文字母");
			} else {
				NamedItem item = new NamedItem();
				item.id = searchCategory;
				item.name = searchEdit.getText().toString();
				// The typed text is the history key, with the current category as the item's id;
				// the store is written before the list screen starts.
				SearchHistoryStore.getInstance(context).save(item.name, item);
				Intent i = new Intent(activity, DrugListActivity.class);
				i.putExtra("search_type", searchType);
				i.putExtra("search_category", searchCategory);
				i.putExtra("keywords", searchEdit.getText().toString());
				i.putExtra("title", searchEdit.getText().toString());
				startActivity(i);
			}
		} else {
			AppUtil.showToast(context, "请输入搜索关键词");
		}
	}

	private boolean pendingSearch = false;
	/**
	 * Category code matching the radio mapping in initViews: 3 checks disease, 2 checks health
	 * food, and any other value checks drug. For example, an extra of 5 checks drug while
	 * searchCategory stays 5.
	 */
	int searchCategory = 1;

}
