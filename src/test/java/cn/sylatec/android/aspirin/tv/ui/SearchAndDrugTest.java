/*
 * Covers the search screen, the drug result list and grid, the drug page with its banners and the
 * screens they open, the full instructions, and adding a drug to the drug boxes. Tests seed the
 * box and item stores directly, through box() and DrugItemManager, before starting a screen, so
 * that banners and limits have data to act on. Each step starts or follows an activity and clicks
 * or types. It then reads the rendered text, the latest toast or dialog, or the next started
 * intent. grid() reaches the list inside the pull-to-refresh wrapper, because the result rows live
 * in the inner view.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static cn.sylatec.android.aspirin.tv.ui.BrowsingTest.click;
import static cn.sylatec.android.aspirin.tv.ui.BrowsingTest.key;
import static cn.sylatec.android.aspirin.tv.ui.MenuAndMapTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugDetailActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugGridActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugListActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugSimpleActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugToActionDetailActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugToActionListActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugToSafeActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugToWarnActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.NewsInfoActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.SearchActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, the result lists, the drug page with its banners, the instructions and the drug box. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDrugTest extends TestSupport {

	/**
	 * PullToRefreshGridView wraps the real grid, and getRefreshableView returns the inner
	 * AbsListView whose adapter holds the result rows.
	 */
	private static AbsListView grid(DrugListActivity list) {
		return ((PullToRefreshGridView) list.findViewById(R.id.drug_list_listview)).getRefreshableView();
	}

	/**
	 * Stores a default box keyed by its name and also uses the name as createTime. DrugItemManager
	 * files items under createTime, so later lookups such as getItems("我") can pass the box name.
	 * For example, box("奶奶") gives a box whose createTime is "奶奶", the key that its ten filler
	 * items are stored under.
	 */
	private static DrugBox box(String name) {
		DrugBox box = DrugBox.createDefault();
		box.name = name;
		box.createTime = name;
		DrugBoxStore.getInstance(RuntimeEnvironment.getApplication()).add(name, box);
		return box;
	}

	/**
	 * Starting from the health-food category makes the search screen open with the health-food
	 * radio checked. A one-character keyword is refused with a toast and starts nothing, while a
	 * three-character one sent through the IME search action opens the results. A fresh search
	 * screen then lists that keyword in its history, and clicking the entry repeats the search
	 * with category 2 and the same keywords.
	 */
	@Test
	public void searchFromHealthFoodKeepsItsCategoryAndTheHistorySearchesAgain() {
		Activity food = start(HealthFoodCategoryActivity.class, new Intent());
		food.findViewById(R.id.actionbar_green_actionBtn).performClick();
		SearchActivity search = next(food, SearchActivity.class);
		assertTrue(((RadioButton) search.findViewById(R.id.radio_health_food)).isChecked());
		EditText edit = (EditText) search.findViewById(R.id.search_edit);
		edit.setText("蛋");
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("请输入至少2个汉字或英文字母", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		edit.setText("蛋白粉");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		DrugListActivity results = next(search, DrugListActivity.class);
		assertEquals("汤臣倍健蛋白粉\n汤臣倍健股份有限公司\n", texts(grid(results)));

		SearchActivity again = start(SearchActivity.class, new Intent());
		ListView history = (ListView) again.findViewById(R.id.search_history_list);
		assertEquals("蛋白粉\n", texts(history));
		click(history, 0);
		Intent repeat = shadowOf(again).getNextStartedActivity();
		assertEquals(2, repeat.getIntExtra("search_category", 0));
		assertEquals("蛋白粉", repeat.getStringExtra("keywords"));

		EditText field = (EditText) again.findViewById(R.id.search_edit);
		field.setText("阿司匹林");
		// The field takes focus so that the Enter key reaches it. The second
		// getNextStartedActivity returning null confirms that exactly one search intent followed.
		field.requestFocus();
		key(again, KeyEvent.KEYCODE_ENTER);
		assertEquals("阿司匹林", shadowOf(again).getNextStartedActivity().getStringExtra("keywords"));
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	/**
	 * The first page shows 50 rows and the next button, which loads 5 more for 55 and then hides
	 * because nothing is left. A pull from the top reloads only the first page, so the count goes
	 * back to 50 with the button shown again. The first row opens drug 101, and the grid screen
	 * with the same intent shows 50 cells where position 1 opens drug 102.
	 */
	@Test
	public void resultsComeFiftyAPageWithTheNextFiftyWhileMoreRemainAndPullingReloadsThem() {
		Intent intent = new Intent().putExtra("search_type", 1).putExtra("search_category", 1).putExtra("keywords", "阿莫西林")
				.putExtra("title", "阿莫西林");
		DrugListActivity list = start(DrugListActivity.class, intent);
		View next = list.findViewById(R.id.tv_next_ten);
		assertEquals(50, grid(list).getAdapter().getCount());
		assertTrue(next.isShown());
		next.performClick();
		idle();
		assertEquals(55, grid(list).getAdapter().getCount());
		assertFalse(next.isShown());
		// Selecting position 0 puts the grid at its top, which is where the wrapper accepts a
		// pull-down gesture.
		grid(list).setSelection(0);
		idle();
		View pull = list.findViewById(R.id.drug_list_listview);
		long t = SystemClock.uptimeMillis();
		// Touch down at y=10, then moves to 60, 200, 400 and 600 at x=300. That is a 590-pixel
		// downward drag, enough to pass the pull threshold before the ACTION_UP releases it.
		for (int y : new int[] { 10, 60, 200, 400, 600 }) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 300, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 600, 0));
		idle();
		assertEquals(50, grid(list).getAdapter().getCount());
		assertTrue(next.isShown());
		click(grid(list), 0);
		assertEquals(101, shadowOf(list).getNextStartedActivity().getIntExtra("id", 0));

		DrugGridActivity onGrid = start(DrugGridActivity.class, intent);
		AbsListView cells = (AbsListView) onGrid.findViewById(R.id.drug_list_gridview);
		assertEquals(50, cells.getAdapter().getCount());
		// performItemClick gets a null view, position 1 and id 1, and the click listener is
		// expected to map position 1 to the second drug.
		cells.performItemClick(null, 1, 1);
		assertEquals(102, shadowOf(onGrid).getNextStartedActivity().getIntExtra("id", 0));

		// A keyword with no match is expected to produce the no-results toast.
		start(DrugListActivity.class, new Intent(intent).putExtra("keywords", "没有这种药"));
		assertEquals("暂无搜索结果", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Puts warfarin, drug 2, into the box "爸爸" first, so the page for drug 1 shows an interaction
	 * banner that names it, next to the warning and pregnancy banners. Each banner then opens its
	 * own screen: the warning articles, the pregnancy category text, and the interaction pairs
	 * with their detail.
	 */
	@Test
	public void drugPageWithItsWarningPregnancyAndInteractionBanners() throws Exception {
		DrugSummary warfarin = new DrugSummary();
		warfarin.drugId = 2;
		warfarin.vsName = "warfarin";
		DrugItemManager.getInstance(RuntimeEnvironment.getApplication()).add(box("爸爸").createTime, 2, warfarin);
		DrugSimpleActivity page = start(DrugSimpleActivity.class, new Intent().putExtra("id", 1)
				.putExtra("company", "拜耳医药保健有限公司").putExtra("yb", 1).putExtra("cf", 2));
		String shown = texts(page.findViewById(R.id.drug_simple_centerView));
		// The rendered text must start with the name, company, price and insurance line, then the
		// three banners in order, then the indications heading.
		assertTrue(shown, shown.startsWith("阿司匹林肠溶片\n拜耳医药保健有限公司\n15.50\n医保药品\n有出血倾向者慎用\n"
				+ "该药物的孕妇安全等级为C级\n该药物与家庭药箱中的华法林等有相互作用，建议咨询医生后服用\n【适应症】"));

		page.findViewById(R.id.drug_simple_warn).performClick();
		DrugToWarnActivity warnings = next(page, DrugToWarnActivity.class);
		ListView articles = (ListView) warnings.findViewById(R.id.drug_to_warn_list);
		assertTrue(texts(articles).startsWith("阿司匹林与消化道出血\n2026-11-02\n阿司匹林的正确服用方法\n"));
		View row = articles.getChildAt(0);
		View thumb = row.findViewById(R.id.news_list_item_thumb);
		// The first article's thumbnail becomes visible only after its image has loaded, and
		// waitFor gives that background work time to finish.
		waitFor(() -> thumb.getVisibility() == View.VISIBLE);
		// the row reused for an article without a picture
		articles.getAdapter().getView(1, row, articles);
		assertEquals(View.GONE, thumb.getVisibility());
		click(articles, 0);
		NewsInfoActivity article = next(warnings, NewsInfoActivity.class);
		assertEquals("有消化性溃疡病史者服用阿司匹林前应咨询医生。", texts(article.findViewById(R.id.news_info)).trim());

		page.findViewById(R.id.drug_simple_safe).performClick();
		DrugToSafeActivity safe = next(page, DrugToSafeActivity.class);
		assertTrue(texts(safe.findViewById(R.id.drug_to_safe_content)).startsWith("C级：动物研究证明"));

		page.findViewById(R.id.drug_simple_action).performClick();
		DrugToActionListActivity pairs = next(page, DrugToActionListActivity.class);
		click((ListView) pairs.findViewById(R.id.drug_to_action_listview), 0);
		DrugToActionDetailActivity pair = next(pairs, DrugToActionDetailActivity.class);
		assertTrue(texts(pair.findViewById(R.id.drug_to_action_content1)).startsWith("合用使出血风险明显增加"));
	}

	/**
	 * Opens the full instructions from the drug page's book button and expects readable section
	 * text. The close button then finishes that screen with result code 1000.
	 */
	@Test
	public void fullInstructionsAreDecryptedAndCloseReturnsThroughTheDrugPage() {
		DrugSimpleActivity page = start(DrugSimpleActivity.class, new Intent().putExtra("id", 1));
		page.findViewById(R.id.actionbar_edit_book).performClick();
		DrugDetailActivity book = next(page, DrugDetailActivity.class);
		String shown = texts(book.findViewById(R.id.drug_detail_center));
		assertTrue(shown, shown.startsWith("【成份】\n本品主要成份为阿司匹林。"));
		book.findViewById(R.id.actionbar_edit_close).performClick();
		assertTrue(book.isFinishing());
		assertEquals(1000, shadowOf(book).getResultCode());
	}

	/**
	 * Box "我" starts empty, and "奶奶" is filled to ten items with ids 100 to 109. Pressing OK with
	 * no box checked gives a prompt toast, checking row 0 adds the drug to "我", and checking row 1
	 * with "奶奶" full gives the limit toast and leaves its count at 10. The test takes the rows to
	 * follow the order in which the boxes were added.
	 */
	@Test
	public void drugGoesIntoTheCheckedBoxesUpToTenEach() {
		box("我");
		DrugBox full = box("奶奶");
		for (int i = 0; i < 10; i++) {
			DrugItemManager.getInstance(RuntimeEnvironment.getApplication()).add(full.createTime, 100 + i, new DrugSummary());
		}
		DrugSimpleActivity page = start(DrugSimpleActivity.class, new Intent().putExtra("id", 1));
		page.findViewById(R.id.actionbar_edit_box).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_favorite_add_ok).performClick();
		assertEquals("请选择药箱", ShadowToast.getTextOfLatestToast());

		page.findViewById(R.id.actionbar_edit_box).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// Rows are read from the dialog shown by the latest press, so the wrapper is created again
		// after each press rather than kept.
		ViewGroupRows rows = new ViewGroupRows(dialog);
		rows.row(0).performClick();
		dialog.findViewById(R.id.dialog_favorite_add_ok).performClick();
		assertEquals("阿司匹林肠溶片", DrugItemManager.getInstance(page).getItems("我").get(0).showName);

		page.findViewById(R.id.actionbar_edit_box).performClick();
		rows = new ViewGroupRows(ShadowDialog.getLatestDialog());
		rows.row(1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_favorite_add_ok).performClick();
		assertEquals("奶奶的药箱已超过收藏数限制，请删除收藏重新添加", ShadowToast.getTextOfLatestToast());
		assertEquals(10, DrugItemManager.getInstance(page).getItems("奶奶").size());
	}

	/**
	 * Drug id 9999 gets no detail, so the page is expected to show its null view and keep the
	 * centre view hidden.
	 */
	@Test
	public void aDrugTheServerDoesNotKnowShowsTheNullView() {
		DrugSimpleActivity page = start(DrugSimpleActivity.class, new Intent().putExtra("id", 9999));
		assertTrue(page.findViewById(R.id.null_view).isShown());
		assertFalse(page.findViewById(R.id.drug_simple_centerView).isShown());
	}

	/** The box rows of the add-to-box dialog. */
	private static class ViewGroupRows {
		/**
		 * The dialog container whose children are the box rows.
		 */
		private final android.view.ViewGroup center;

		ViewGroupRows(Dialog dialog) {
			center = (android.view.ViewGroup) dialog.findViewById(R.id.dialog_favorite_add_center);
		}

		/**
		 * Returns the clickable layout inside the i-th child. An index past the last row makes
		 * getChildAt return null, and the call then fails with a NullPointerException.
		 */
		View row(int i) {
			return center.getChildAt(i).findViewById(R.id.dialog_favorite_add_layout);
		}
	}
}
