/*
 * Calls SearchApi, DetailApi, DrugBoxApi and the SSO AuthApi against StubServer, then checks
 * DrugBoxStore and DrugItemManager directly, with TestSupport clearing both singletons and
 * restarting the server before each test. The search and fetch calls return results the caller
 * must cast, and the type depends on the arguments. Server errors reach the caller as an
 * ErrorCodeException carrying the server's code and message. Drug box calls need the session that
 * AuthApi.login keeps in MyApplication.ssoConfig.
 */
package cn.sylatec.android.aspirin.tv.api;

import static org.junit.Assert.*;

import android.content.Context;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.api.model.Category;
import cn.sylatec.android.aspirin.tv.api.model.CategoryPage;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugBoxResult;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetailItem;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.DrugListResult;
import cn.sylatec.android.aspirin.tv.api.model.DrugPageResult;
import cn.sylatec.android.aspirin.tv.api.model.SearchResult;
import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.dialog.CipherUtil;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's API classes against the stand-in server, and the local stores under them. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest extends TestSupport {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void searchesEachCategoryAndPagesByFifty() {
		SearchApi api = new SearchApi(context);
		// The first two arguments choose what is searched and what comes back: (1, 1) a
		// DrugPageResult, (2, 2) a list of categories, (2, 4) a CategoryPage and (3, 2) a
		// SearchResult; the last argument is the page.
		DrugPageResult drugs = (DrugPageResult) api.search(1, 1, "阿司匹林", -1, null, null, 1);
		assertEquals("阿司匹林肠溶片", drugs.list.get(0).cnName);
		// Pages hold fifty, so the 55 hits for this keyword come as 50 on page 1 and the remaining
		// 5 on page 2, while count reports all 55.
		DrugPageResult first = (DrugPageResult) api.search(1, 1, "阿莫西林", -1, null, null, 1);
		DrugPageResult second = (DrugPageResult) api.search(1, 1, "阿莫西林", -1, null, null, 2);
		assertEquals(55, first.count);
		assertEquals(50, first.list.size());
		assertEquals(5, second.list.size());
		List<Category> foodCategories = (List<Category>) api.search(2, 2, null, 0, null, null, 1);
		assertEquals("[蛋白粉, 维生素C]", foodCategories.get(0).recommendCategories.toString());
		CategoryPage foods = (CategoryPage) api.search(2, 4, "增强免疫力,蛋白粉", -1, null, null, 1);
		assertEquals("汤臣倍健蛋白粉", ((Category) foods.categories.get(0)).showName);
		assertEquals(1, foods.count);
		SearchResult diseaseCategories = (SearchResult) api.search(3, 2, null, 0, null, null, 1);
		assertEquals("心血管疾病", diseaseCategories.data.get(0).cnName);
	}

	@Test
	public void detailsOfADrugItsInstructionsAndADisease() {
		DetailApi api = new DetailApi(context);
		// The third argument lists other drugs, each followed by '|'; of the two given, only one
		// yields an interaction with drug 1.
		DrugInfo aspirin = (DrugInfo) api.fetchDetail(1, 1, "warfarin|amoxicillin|");
		assertEquals("华法林", aspirin.interactions.get(0).vsCnName2);
		assertEquals(1, aspirin.interactions.size());
		List<DrugDetailItem> sections = (List<DrugDetailItem>) api.fetchDetail(2, 1, "");
		// Instruction sections arrive AES-encrypted, so the value is decrypted with CipherUtil
		// before comparing, and trim drops whitespace around the decrypted HTML.
		assertEquals("<p>本品主要成份为阿司匹林。</p>", CipherUtil.decryptAes(sections.get(0).value, "YOUR_CONTENT_KEY").trim());
		DrugDetail disease = (DrugDetail) api.fetchDetail(4, 1225, null);
		assertEquals("高血压", disease.entryCn);
		assertEquals(2, disease.components.size());
		// An unknown id does not give an empty result: the server's 404 and its message come back
		// as an ErrorCodeException.
		try {
			api.fetchDetail(1, 9999, "");
			fail();
		} catch (ErrorCodeException e) {
			assertEquals(404, e.getErrorCode());
			assertEquals("资源不存在", e.getMessage());
		}
	}

	@Test
	public void loginKeepsTheSessionAndLogoutEndsItOnTheServer() {
		AuthApi auth = new AuthApi(context, new RequestClient(context), MyApplication.ssoConfig);
		// A rejected password returns an ApiResult with the server's message instead of throwing,
		// and ssoConfig stays logged out; code 0 marks a successful login.
		ApiResult wrong = auth.login("demo", "bad");
		assertEquals("密码错误", wrong.getMessage());
		assertFalse(MyApplication.ssoConfig.isLoggedIn());
		assertEquals(0, (int) auth.login("demo", "123456").getCode());
		assertTrue(MyApplication.ssoConfig.isLoggedIn());
		DrugBoxApi boxes = new DrugBoxApi(context);
		assertTrue(((List) boxes.fetchDrugBox(1, "")).isEmpty());
		auth.logout();
		// After logout the server itself refuses the same listing with code 100, so the session
		// has ended there and not only in ssoConfig.
		try {
			boxes.fetchDrugBox(1, "");
			fail();
		} catch (ErrorCodeException e) {
			assertEquals(100, e.getErrorCode());
		}
	}

	@Test
	public void drugBoxRoundTripOnTheServer() {
		new AuthApi(context, new RequestClient(context), MyApplication.ssoConfig).login("demo", "123456");
		DrugBoxApi api = new DrugBoxApi(context);
		// Operation 2 creates a box from the JSON body and returns its new drugBoxId, which the
		// update and the delete below both use.
		DrugBoxResult created = (DrugBoxResult) api.fetchDrugBox(2, "{\"name\":\"爸爸\",\"sex\":1,\"age\":60,\"type\":0}");
		assertTrue(created.success);
		DrugListResult items = api.updateDrugBox(created.drugBoxId, "1,2", "", "1", "");
		assertEquals(3, items.count);
		assertEquals("华法林", items.list.get(0).interactions.get(0).vsCnName2);
		List<DrugBox> listed = (List<DrugBox>) api.fetchDrugBox(1, "");
		assertEquals("爸爸", listed.get(0).name);
		// Operation 4 deletes by drugBoxId and returns Boolean.TRUE, and the listing after it is
		// empty.
		assertEquals(Boolean.TRUE, api.fetchDrugBox(4, "{\"drugBoxId\":" + created.drugBoxId + "}"));
		assertTrue(((List) api.fetchDrugBox(1, "")).isEmpty());
	}

	@Test
	public void storesKeepALocalBoxOnAddAndItemsPerBox() {
		// DrugBoxStore keys boxes by name: a second add under the same name keeps the first entry
		// (description "12,", drugBoxId 0), while update replaces it, leaving one box with id 7.
		DrugBoxStore store = DrugBoxStore.getInstance(context);
		DrugBox local = DrugBox.createDefault();
		local.description = "12,";
		store.add(local.name, local);
		DrugBox fromServer = DrugBox.createDefault();
		fromServer.drugBoxId = 7;
		store.add(fromServer.name, fromServer);
		assertEquals("12,", store.getAll().get(0).description);
		assertEquals(0, store.getAll().get(0).drugBoxId);
		store.update(fromServer.name, fromServer);
		assertEquals(7, store.getAll().get(0).drugBoxId);
		assertEquals(1, store.getAll().size());

		DrugItemManager items = DrugItemManager.getInstance(context);
		DrugSummary drug = new DrugSummary();
		drug.drugId = 1;
		drug.showName = "阿司匹林肠溶片";
		// DrugItemManager keeps items per box key, so removing drug 1 from "200" leaves the same
		// drug under "100" untouched.
		items.add("100", 1, drug);
		items.add("200", 1, drug);
		items.remove("200", 1);
		assertEquals("阿司匹林肠溶片", items.getItems("100").get(0).showName);
		assertTrue(items.getItems("200").isEmpty());
	}
}
