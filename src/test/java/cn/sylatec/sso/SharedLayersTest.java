/*
 * Exercises the shared task, loader and HTTP layers directly, without any screen. A recording
 * callback logs start and finish in order, with the first loaded item's name or null, so each test
 * compares the whole sequence. The three cases are a normal load, a device with no active network,
 * and a stopped server, where the client returns an empty string and the API call throws.
 */
package cn.sylatec.sso;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.sylatec.android.aspirin.tv.TestSupport;
import cn.sylatec.android.aspirin.tv.api.DetailApi;
import cn.sylatec.common.loader.RecommendLoader;
import cn.sylatec.common.model.DownloadItem;
import cn.sylatec.common.task.RecommendLoadTask;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The sso and common layers as the app uses them: callback tasks, HTTP and their failures. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayersTest extends TestSupport {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<String>();
	/**
	 * onFinish casts the result to a List of DownloadItem and reads its first element, so it
	 * expects either a non-empty list or null.
	 */
	private final TaskCallback recorder = new TaskCallback() {
		public void onStart() {
			events.add("start");
		}

		public void onFinish(Object result) {
			events.add(result == null ? "finish:null" : "finish:" + ((DownloadItem) ((List) result).get(0)).name);
		}
	};

	@Test
	public void callbackTaskStartsThenFinishesWithTheLoadedList() {
		new RecommendLoadTask(recorder, new RecommendLoader(context)).execute("2");
		idle();
		assertEquals("[start, finish:阿司匹林手机版]", events.toString());
	}

	@Test
	public void withoutANetworkTheTaskFinishesWithNullAndSendsNothing() {
		// Clearing the active network info makes the task finish with null, and an empty
		// server.hits shows that no request reached the server.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new RecommendLoadTask(recorder, new RecommendLoader(context)).execute("2");
		idle();
		assertEquals("[start, finish:null]", events.toString());
		assertTrue(server.hits.isEmpty());
	}

	@Test
	public void aServerThatIsDownGivesAnEmptyReplyAndANetworkError() {
		StubServer.stop();
		// RequestClient.get returns an empty string rather than throwing when the server is
		// unreachable. DetailApi instead turns the failure into an ErrorCodeException with code -1
		// and the network-error message.
		assertEquals("", new RequestClient(context).get(context.getString(cn.sylatec.android.aspirin.tv.R.string.news_url)));
		try {
			new DetailApi(context).fetchDetail(1, 1, "");
			fail();
		} catch (ErrorCodeException e) {
			assertEquals(-1, e.getErrorCode());
			assertEquals("网络错误，请稍后再试", e.getMessage());
		}
	}
}
