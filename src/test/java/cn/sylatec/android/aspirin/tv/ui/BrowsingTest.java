/*
 * Walks the browsing screens as a user does: from disease categories to a disease, through a
 * disease's parts and components, over the common disease tiles, and from health food categories
 * to a product's registration. Each step checks what is on screen with texts() and what opens next
 * with the intent the screen started last. One test stops StubServer to see the failure view and
 * its retry. click and key are package-wide helpers that the other UI tests import.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.ui.activity.DrugListActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.disease.DiseaseDetailActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodCategoryActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.healthfood.HealthFoodDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Disease categories, disease details, the common diseases and health food, as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest extends TestSupport {

	/**
	 * Maps the adapter position to a child by subtracting the first visible position, so the row
	 * must be on screen; idle before the click lets the list lay out, and idle after runs what the
	 * click posts.
	 */
	static void click(AbsListView list, int position) {
		idle();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		idle();
	}

	/**
	 * Sends a down then an up, as a remote does, so handlers on either action fire, then runs what
	 * they post.
	 */
	static void key(Activity activity, int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	@Test
	public void categoriesListTheirDiseasesAndADiseaseOpens() {
		Activity screen = start(DiseaseCategoryActivity.class, new Intent());
		ListView categories = (ListView) screen.findViewById(R.id.disease_category_listview);
		// The four categories load first, and the right side shows the first category's diseases
		// until another category is clicked.
		assertEquals(4, categories.getAdapter().getCount());
		assertTrue(texts(screen.findViewById(R.id.disease_list_framelayout)).contains("高血压"));
		click(categories, 2);
		String right = texts(screen.findViewById(R.id.disease_list_framelayout));
		assertTrue(right, right.contains("哮喘") && !right.contains("高血压"));
		// DPAD_RIGHT moves focus from the category list to the disease list.
		key(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
		ListView diseases = (ListView) screen.findViewById(R.id.disease_list_listview);
		assertTrue(diseases.hasFocus());
		click(diseases, 2);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(5108, opened.getIntExtra("id", 0));
		assertEquals("哮喘", opened.getStringExtra("title"));
	}

	@Test
	public void diseaseDetailShowsOnePartAtATimeAndItsComponentsOpenTheirDrugs() {
		Activity detail = start(DiseaseDetailActivity.class, new Intent().putExtra("id", 1225).putExtra("title", "高血压"));
		View frame = detail.findViewById(R.id.disease_detail_frame);
		// The detail opens on its first part; the indicators switch parts, and only the third part
		// lists components.
		assertTrue(texts(frame), texts(frame).startsWith("别名：高血压\n高血压是"));
		detail.findViewById(R.id.disease_detail_indicator_2).performClick();
		idle();
		assertTrue(texts(frame), texts(frame).startsWith("改善生活方式") && !texts(frame).contains("硝苯地平"));
		detail.findViewById(R.id.disease_detail_indicator_3).performClick();
		idle();
		assertEquals("硝苯地平\n氨氯地平\n", texts(frame));
		((View) detail.findViewById(R.id.disease_component_item_layout)).performClick();
		DrugListActivity drugs = next(detail, DrugListActivity.class);
		assertTrue(texts(drugs.findViewById(R.id.drug_list_listview)).contains("硝苯地平控释片"));
	}

	@Test
	public void aFailedDiseaseLoadShowsTheNullViewAndItsRetryLoadsAgain() throws Exception {
		// Stopping the server before start makes the load fail, so the null view shows the network
		// failure text; after the restart, clicking it loads again and hides it.
		StubServer.stop();
		Activity detail = start(DiseaseDetailActivity.class, new Intent().putExtra("id", 627).putExtra("title", "糖尿病"));
		View nullView = detail.findViewById(R.id.null_view);
		assertTrue(texts(nullView).startsWith("网络连接失败"));
		StubServer.start(StubServer.PORT);
		nullView.performClick();
		idle();
		assertEquals(View.GONE, nullView.getVisibility());
		assertTrue(texts(detail.findViewById(R.id.disease_detail_frame)).contains("糖尿病是"));

		// categories that fail to load after their screen has closed
		StubServer.stop();
		for (Class<? extends Activity> screen : new Class[] { HealthFoodCategoryActivity.class, DiseaseCategoryActivity.class }) {
			Robolectric.buildActivity(screen).create().destroy();
			idle();
		}
	}

	@Test
	public void eachCommonDiseaseTileOpensItsDisease() throws Exception {
		Activity main = start(MainActivity2.class, new Intent());
		int[] tiles = { R.id.disease_01, R.id.disease_02, R.id.disease_03, R.id.disease_04, R.id.disease_05 };
		// Disease ids in tile order; each tile's intent carries the id and a title that the detail
		// screen then shows.
		int[] ids = { 1225, 627, 1905, 216, 5108 };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(ids[i], opened.getIntExtra("id", 0));
			Activity detail = start(DiseaseDetailActivity.class, opened);
			assertTrue(texts(detail.findViewById(R.id.disease_detail_frame)).contains(opened.getStringExtra("title")));
		}
	}

	@Test
	public void healthFoodCategoryToItsProductsAndTheirRegistration() {
		Activity screen = start(HealthFoodCategoryActivity.class, new Intent());
		ListView categories = (ListView) screen.findViewById(R.id.disease_category_listview);
		// Each category row shows its two-digit index, its name and its recommended types joined
		// by 、.
		assertTrue(texts(categories).startsWith("01\n增强免疫力\n蛋白粉、维生素C"));
		click(categories, 0);
		ListView recommended = (ListView) screen.findViewById(R.id.disease_list_listview);
		click(recommended, 1);
		Intent search = shadowOf(screen).getNextStartedActivity();
		// The keywords are the category and the chosen type joined by a comma, the form that
		// SearchApi's (2, 4) search takes.
		assertEquals("增强免疫力,蛋白粉", search.getStringExtra("keywords"));
		DrugListActivity products = start(DrugListActivity.class, search);
		assertEquals("汤臣倍健蛋白粉\n汤臣倍健股份有限公司\n", texts(products.findViewById(R.id.drug_list_listview)));
		// The pull-to-refresh wrapper holds the real grid, so the click goes to its refreshable
		// view.
		click(((PullToRefreshGridView) products.findViewById(R.id.drug_list_listview)).getRefreshableView(), 0);
		HealthFoodDetailActivity food = next(products, HealthFoodDetailActivity.class);
		String shown = texts(food.findViewById(R.id.drug_simple_center));
		assertTrue(shown, shown.startsWith("【产品名称】\n汤臣倍健蛋白粉\n【保健功能】\n增强免疫力"));
	}
}
