/*
 * Covers the family drug box screens and their sync: the box list and the box grid in and out of
 * edit mode, the checks on the new member form, a box's favourites, and the upload of boxes with
 * their pending items. Fixtures go straight into DrugBoxStore, keyed by name, and into
 * DrugItemManager, keyed by each box's createTime. A box's description holds its pending additions
 * in the string form the sync reads. Sync needs a session, so login() signs in through AuthApi
 * before any sync is started.
 */
package cn.sylatec.android.aspirin.tv.ui;

import static cn.sylatec.android.aspirin.tv.ui.BrowsingTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.api.DrugBoxApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.AddFamilyActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.DrugBoxGridActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.drugbox.FavoriteListActivity;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.net.RequestClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The family drug boxes, a member's form, a box's favourites and their sync with the server. */
@RunWith(RobolectricTestRunner.class)
public class DrugBoxTest extends TestSupport {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * createTime is a fixed base plus the name's hash, which gives the same key for the same name;
	 * a hashCode of 10, for example, gives 1700000000010. Only the box named 我 gets type 1, and
	 * pendingAdds, possibly null, goes into description.
	 */
	private DrugBox box(String name, String pendingAdds) {
		DrugBox box = DrugBox.createDefault();
		box.name = name;
		box.type = name.equals("我") ? 1 : 0;
		box.createTime = String.valueOf(1700000000000L + name.hashCode());
		box.description = pendingAdds;
		DrugBoxStore.getInstance(context).add(name, box);
		return box;
	}

	/**
	 * Items are stored under the box's createTime, the key the screens and the sync read them by.
	 */
	private void item(DrugBox box, int id, String name, String vsName) {
		DrugSummary drug = new DrugSummary();
		drug.drugId = id;
		drug.type = 1;
		drug.showName = name;
		drug.vsName = vsName;
		DrugItemManager.getInstance(context).add(box.createTime, id, drug);
	}

	private void login() {
		new AuthApi(context, new RequestClient(context), MyApplication.ssoConfig).login("demo", "123456");
	}

	@Test
	public void firstVisitShowsMyBoxAtOnceAndTheTilesOpenTheirScreens() {
		DrugBoxActivity boxes = start(DrugBoxActivity.class, new Intent());
		ViewGroup list = (ViewGroup) boxes.findViewById(R.id.drug_box_listview);
		// A first visit shows my box with no favourites and the add tile, without waiting for a
		// sync.
		assertEquals("我的药箱\n共0条收藏\n新增家庭成员\n", texts(list));
		((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
		next(boxes, AddFamilyActivity.class);
		((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
		assertEquals("我", ((DrugBox) shadowOf(boxes).getNextStartedActivity().getSerializableExtra("drugbox")).name);

		box("爸爸", null);
		boxes = start(DrugBoxActivity.class, new Intent());
		// Clicking the title turns edit mode on, and in that mode only boxes other than mine show
		// a delete button.
		boxes.findViewById(R.id.actionbar_green_center_title).performClick();
		list = (ViewGroup) boxes.findViewById(R.id.drug_box_listview);
		View me = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		View dad = ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		assertFalse(me.findViewById(R.id.drug_box_list_item_del).isShown());
		assertTrue(dad.findViewById(R.id.drug_box_list_item_del).isShown());
		// In edit mode the icon opens the member form for that box instead of its favourites.
		dad.findViewById(R.id.drug_box_list_item_icon).performClick();
		assertEquals("爸爸", ((DrugBox) next(boxes, AddFamilyActivity.class).getIntent().getSerializableExtra("drugbox")).name);
		// Deleting removes the box for 爸爸 from the store, leaving only mine.
		dad.findViewById(R.id.drug_box_list_item_del).performClick();
		assertEquals(1, DrugBoxStore.getInstance(context).getAll().size());

		start(DrugBoxGridActivity.class, new Intent());
	}

	@Test
	public void theBoxGridBindsEachCellToTheBoxItShowsInAndOutOfEditMode() {
		box("爸爸", null);
		box("我", null);
		DrugBoxGridActivity grid = start(DrugBoxGridActivity.class, new Intent());
		GridView cells = (GridView) grid.findViewById(R.id.drug_box_gridview);
		grid.findViewById(R.id.actionbar_green_center_title).performClick();
		idle();
		// After the delete in edit mode the grid rebinds, and cell 0 then shows my box, which has
		// no delete button; once edit mode is off again, the test expects that clicking its icon
		// starts nothing.
		cells.getChildAt(0).findViewById(R.id.drug_box_list_item_del).performClick();
		idle();
		assertEquals("我的药箱\n共0条收藏\n", texts(cells));
		assertFalse(cells.getChildAt(0).findViewById(R.id.drug_box_list_item_del).isShown());
		grid.findViewById(R.id.actionbar_green_center_title).performClick();
		idle();
		cells.getChildAt(0).findViewById(R.id.drug_box_list_item_icon).performClick();
		assertNull(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void aNewMemberNeedsEachFieldAndANameOtherThanMine() {
		AddFamilyActivity form = start(AddFamilyActivity.class, new Intent());
		View save = form.findViewById(R.id.add_member_ok);
		// The checks run in order, an empty name first, then the reserved name 我, then a missing
		// age, and each stops the save with its own message.
		save.performClick();
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.add_member_edit)).setText("我");
		save.performClick();
		assertEquals("该名称已被使用，请更换", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.add_member_edit)).setText("妈妈");
		save.performClick();
		assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
		assertFalse(form.findViewById(R.id.add_member_pregnent_layout).isShown());
		// Choosing female reveals the pregnancy row, which was hidden before.
		form.findViewById(R.id.add_member_sex_female).performClick();
		assertTrue(form.findViewById(R.id.add_member_pregnent_layout).isShown());
		form.findViewById(R.id.add_member_pregnent_yes).performClick();
		((EditText) form.findViewById(R.id.add_member_age_edit)).setText("32");
		save.performClick();
		assertTrue(form.isFinishing());
		DrugBox mom = DrugBoxStore.getInstance(context).getAll().get(0);
		// The member is stored with sex 2, pregnancy 1 and age 32.
		assertEquals("妈妈 2 1 32", mom.name + " " + mom.sex + " " + mom.pregnancy + " " + mom.age);
	}

	@Test
	public void favouritesShowWithTheirInteractionsAndEditModeDeletes() {
		DrugBox dad = box("爸爸", null);
		FavoriteListActivity empty = start(FavoriteListActivity.class, new Intent().putExtra("drugbox", dad));
		// An empty box shows the null view; once two items are stored, a newly started screen
		// lists them.
		assertTrue(texts(empty.findViewById(R.id.null_view)).startsWith("药箱还是空的"));
		item(dad, 1, "阿司匹林肠溶片", "aspirin");
		item(dad, 2, "华法林钠片", "warfarin");
		FavoriteListActivity favourites = start(FavoriteListActivity.class, new Intent().putExtra("drugbox", dad));
		// The default box reads as male, aged 1.
		assertEquals("男、1岁", texts(favourites.findViewById(R.id.favorite_list_ageView)).trim());
		assertNotNull(favourites.findViewById(R.id.actionbar_green_line_bg).getBackground());
		GridView grid = (GridView) favourites.findViewById(R.id.drug_favorite_listview);
		// The first item's interaction with warfarin is filled in when the list loads.
		assertEquals("华法林", ((DrugSummary) grid.getAdapter().getItem(0)).interactions.get(0).vsCnName2);
		click(grid, 1);
		assertEquals(2, shadowOf(favourites).getNextStartedActivity().getIntExtra("id", 0));

		favourites.findViewById(R.id.actionbar_green_actionBtn).performClick();
		idle();
		assertEquals("完成", texts(favourites.findViewById(R.id.actionbar_green_actionBtn)).trim());
		// Deleting a cell in edit mode drops that item and records its id in the box's remark as
		// "null1,".
		grid.getChildAt(0).findViewById(R.id.drug_box_item_del).performClick();
		List<DrugSummary> left = DrugItemManager.getInstance(context).getItems(dad.createTime);
		assertEquals(1, left.size());
		assertEquals("null1,", DrugBoxStore.getInstance(context).getAll().get(0).remark);
	}

	@Test
	public void syncSendsBoxesAndItemsAndStoresWhatComesBackUnderEachBox() {
		DrugBoxActivity boxes = start(DrugBoxActivity.class, new Intent());
		boxes.findViewById(R.id.actionbar_green_actionBtn).performClick();
		// While logged out, sync only shows a notice and sends nothing to the server.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("同步操作需要登录青松账号，请在设置中登录", shadowOf(notice).getMessage());
		assertNull(server.hits.get("/api/drugbox"));

		// Pending additions are "null" followed by ids, each with a trailing comma, the form the
		// sync reads.
		DrugBox dad = box("爸爸", "null1,2,");
		// The store is keyed by name, so update under 我 rewrites my box's pending additions;
		// get(0) is my box at this point.
		DrugBoxStore.getInstance(context).update("我", withPending(DrugBoxStore.getInstance(context).getAll().get(0), "null14,"));
		login();
		boxes.findViewById(R.id.actionbar_green_actionBtn).performClick();
		// After login, sync uploads both boxes, dismisses the progress dialog and stores what the
		// server returns under each box's createTime.
		idle();
		assertFalse(boxes.progressDialog.isShowing());
		List<DrugBox> onServer = (List<DrugBox>) new DrugBoxApi(context).fetchDrugBox(1, "");
		assertEquals(2, onServer.size());
		assertEquals("维生素C片", DrugItemManager.getInstance(context).getItems(DrugBoxStore.getInstance(context).getAll().get(0).createTime).get(0).showName);
		assertEquals(2, DrugItemManager.getInstance(context).getItems(dad.createTime).size());

		// With eleven pending ids the server still takes the box, only ten items are kept locally,
		// and a message asks the user to edit the box.
		DrugBox grandma = box("奶奶", "null" + "101,102,103,104,105,106,107,108,109,110,111,");
		boxes.findViewById(R.id.actionbar_green_actionBtn).performClick();
		idle();
		assertEquals(3, ((List) new DrugBoxApi(context).fetchDrugBox(1, "")).size());
		assertEquals(10, DrugItemManager.getInstance(context).getItems(grandma.createTime).size());
		assertEquals("药箱里的药品数已经超过规定限制，请编辑您的药品", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSyncCutOffAfterTheFirstBoxKeepsTheOtherBoxsItemsToSend() {
		box("我", "null1,");
		box("爸爸", "null2,");
		login();
		// the device goes off line once the first box's items have gone up
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			if (server.hits.containsKey("/api/drugbox/body")) {
				shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			}
			task.run();
		});
		DrugBoxActivity boxes = start(DrugBoxActivity.class, new Intent());
		boxes.findViewById(R.id.actionbar_green_actionBtn).performClick();
		idle();
		assertFalse(boxes.progressDialog.isShowing());
		// There was one body upload, and the pending "null2," of the box for 爸爸 stays for the next
		// sync.
		assertEquals(Integer.valueOf(1), server.hits.get("/api/drugbox/body"));
		assertEquals("null2,", DrugBoxStore.getInstance(context).getAll().get(1).description);
	}

	/**
	 * Sets the pending additions on the given box itself and returns that same box, so it can be
	 * passed straight to update.
	 */
	private static DrugBox withPending(DrugBox box, String pendingAdds) {
		box.description = pendingAdds;
		return box;
	}
}
