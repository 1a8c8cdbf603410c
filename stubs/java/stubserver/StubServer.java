package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own server (drug, disease, health-food, article, drug-box and sign-in
 * API), which can't be had. It listens on loopback and answers from its data file, data.json
 * beside this class: keyword and category search paged by 50, lookup by id, interactions by name
 * pairs, drug boxes and their items kept per signed-in user, and login against the users in the
 * data. Instruction text goes out as the app expects it: AES/ECB/NoPadding with the content key,
 * space-padded, in Base64. State lives in memory and starts afresh with each start.
 */
public class StubServer implements HttpHandler {

	public static final int PORT = 47301;
	private static final int PAGE_SIZE = 50;

	private static HttpServer server;

	private final JSONObject data;
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Map<String, List<JSONObject>> boxes = new HashMap<String, List<JSONObject>>();
	private int nextBoxId = 1;
	/** Requests seen, by path, so that a caller can tell what reached the server. */
	public final Map<String, Integer> hits = new HashMap<String, Integer>();

	private StubServer() throws IOException, JSONException {
		data = new JSONObject(new String(read(StubServer.class.getResourceAsStream("data.json")), "UTF-8"));
	}

	/** Starts a fresh server on the port, stopping one that runs. */
	public static synchronized StubServer start(int port) throws Exception {
		stop();
		StubServer handler = new StubServer();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", handler);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return handler;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		synchronized (this) {
			hits.put(path, hits.containsKey(path) ? hits.get(path) + 1 : 1);
		}
		try {
			Map<String, String> p = params(exchange);
			if (path.startsWith("/files/")) {
				sendFile(exchange, path.substring("/files/".length()));
				return;
			}
			Object reply;
			synchronized (this) {
				reply = route(path, p, "http://" + exchange.getRequestHeaders().getFirst("Host"));
			}
			if (reply instanceof String) {
				send(exchange, 200, "text/html; charset=utf-8", ((String) reply).getBytes("UTF-8"));
			} else if (reply == null) {
				send(exchange, 404, "application/json; charset=utf-8", fail(404, "资源不存在").toString().getBytes("UTF-8"));
			} else {
				send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		}
	}

	private Object route(String path, Map<String, String> p, String base) throws Exception {
		if (path.equals("/sso/login")) {
			return login(p.get("u"), p.get("p"));
		} else if (path.equals("/sso/logout")) {
			return sessions.remove(String.valueOf(p.get("token"))) != null ? ok() : fail(100, "未登录");
		} else if (path.equals("/sso/register")) {
			return "<html><head><meta charset=\"utf-8\"></head><body><h2>注册账号</h2><p>来源：" + p.get("from")
					+ "</p></body></html>";
		} else if (path.equals("/api/search")) {
			return search(p);
		} else if (path.equals("/api/detail")) {
			return detail(toInt(p.get("category")), toInt(p.get("id")), p.get("vsNames"));
		} else if (path.equals("/api/infos")) {
			JSONArray list = new JSONArray();
			for (String id : split(p.get("ids"), ",")) {
				JSONObject article = find("articles", "id", toInt(id));
				if (article != null) {
					JSONObject row = copy(article, "id", "title", "description", "cateId", "cateName", "time");
					list.put(row.put("thumb", article.getString("thumb").isEmpty() ? "" : base + "/files/" + article.getString("thumb")));
				}
			}
			return new JSONObject().put("data", list);
		} else if (path.equals("/api/news")) {
			JSONObject article = find("articles", "id", toInt(p.get("infoId")));
			if (article == null) {
				return new JSONObject().put("success", "false").put("message", "资讯不存在");
			}
			return new JSONObject().put("success", "true").put("type", "info").put("title", article.getString("title"))
					.put("data", article.getString("content"));
		} else if (path.equals("/api/interaction")) {
			return ok().put("data", interactions(p.get("drugVsName"), split(p.get("vsNames"), "\\|")));
		} else if (path.equals("/api/drugbox")) {
			return drugBox(user(p), toInt(p.get("category")), p.get("data"));
		} else if (path.equals("/api/drugbox/body")) {
			return boxBody(user(p), p);
		} else if (path.equals("/api/recommend")) {
			JSONArray list = new JSONArray();
			JSONArray apps = data.getJSONArray("apps");
			for (int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				if (String.valueOf(app.getInt("productType")).equals(p.get("productType"))) {
					list.put(copy(app, "name", "desc", "position").put("iconPath", base + "/files/" + app.getString("icon"))
							.put("downloadUrl", base + "/files/" + app.getString("file")));
				}
			}
			return new JSONObject().put("data", list);
		}
		return null;
	}

	private JSONObject login(String username, String password) throws JSONException {
		JSONObject user = find("users", "username", username);
		if (user == null) {
			return new JSONObject().put("error", 102).put("message", "用户不存在").put("ext", "");
		}
		if (!user.getString("password").equals(password)) {
			return new JSONObject().put("error", 1).put("message", "密码错误").put("ext", "");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, username);
		return new JSONObject().put("token", token).put("username", username).put("sid", user.getString("sid"))
				.put("profile_img", user.getString("profileImg"));
	}

	private JSONObject search(Map<String, String> p) throws JSONException {
		int category = toInt(p.get("category"));
		List<String> terms = split(p.get("keywords"), ",");
		String cateId = p.get("cateId");
		List<JSONObject> found = new ArrayList<JSONObject>();
		if (category == 1) {
			for (JSONObject drug : all("drugs")) {
				boolean match = p.containsKey("componentId")
						? drug.getString("componentId").equals(p.get("componentId"))
								&& (!p.containsKey("routeId") || drug.getString("routeId").equals(p.get("routeId")))
						: matches(terms, drug.getString("cnName"), drug.getString("commonName"), drug.getString("showName"),
								drug.getString("company"));
				if (match) {
					found.add(copy(drug, "id", "cnName", "commonName", "showName", "company", "vsName", "type", "yb", "cf"));
				}
			}
		} else if (category == 2 && cateId != null) {
			return ok().put("data", new JSONArray(all("foodCategories")));
		} else if (category == 2) {
			for (JSONObject food : all("foods")) {
				JSONObject cate = find("foodCategories", "id", food.getInt("cateId"));
				if (matches(terms, food.getString("productCnName"), food.getString("healthFunction"), cate.getString("name"))) {
					found.add(new JSONObject().put("id", food.getInt("id")).put("showName", food.getString("productCnName"))
							.put("company", food.getString("company")));
				}
			}
		} else if (category == 3 && "0".equals(cateId)) {
			found = all("diseaseCategories");
		} else if (category == 3) {
			for (JSONObject disease : all("diseases")) {
				boolean match = cateId != null ? String.valueOf(disease.getInt("cateId")).equals(cateId)
						: matches(terms, disease.getString("entryCn"), disease.getString("description"));
				if (match) {
					found.add(new JSONObject().put("id", disease.getInt("id")).put("showName", disease.getString("entryCn"))
							.put("description", disease.getString("description")));
				}
			}
		} else {
			return fail(1, "未知错误");
		}
		int page = Math.max(1, toInt(p.get("page")));
		int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
		return ok().put("count", found.size()).put("page", page)
				.put("data", new JSONArray(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
	}

	private JSONObject detail(int category, int id, String vsNames) throws Exception {
		JSONObject item = find(category == 3 ? "foods" : category == 4 ? "diseases" : category == 5 ? "interactions" : "drugs",
				category == 5 ? "actionId" : "id", id);
		if (item == null || category < 1 || category > 5) {
			return fail(404, "资源不存在");
		}
		Object result;
		if (category == 1) {
			JSONObject drug = copy(item, "id", "cnName", "engName", "vsName", "price", "warning", "warningInfoId", "guideIds",
					"guideMessage", "innComponentName", "innFDA", "innLRC", "detail");
			JSONArray related = new JSONArray();
			JSONArray pairs = interactions(item.getString("vsName"), split(vsNames, "\\|"));
			for (int i = 0; i < pairs.length(); i++) {
				related.put(copy(pairs.getJSONObject(i), "actionId", "vsCnName1", "vsCnName2"));
			}
			result = drug.put("drugToInteraction", related);
		} else if (category == 2) {
			JSONArray sections = new JSONArray();
			JSONArray instructions = item.getJSONArray("instructions");
			for (int i = 0; i < instructions.length(); i++) {
				JSONObject section = instructions.getJSONObject(i);
				sections.put(copy(section, "cnName", "engName").put("value", encrypt(section.getString("value"))));
			}
			result = sections;
		} else if (category == 5) {
			result = copy(item, "vsCnName1", "vsCnName2", "influence", "mechanism").put("toActionId", id);
		} else {
			result = item;
		}
		return ok().put("data", result);
	}

	/** Interactions of one drug with each name, or among all the names; both ways round. */
	private JSONArray interactions(String drug, List<String> names) throws JSONException {
		JSONArray found = new JSONArray();
		for (JSONObject pair : all("interactions")) {
			for (String[] way : new String[][] { { "1", "2" }, { "2", "1" } }) {
				String a = pair.getString("vsName" + way[0]);
				String b = pair.getString("vsName" + way[1]);
				if ((drug == null || drug.isEmpty() ? names.contains(a) : drug.equals(a)) && names.contains(b)) {
					found.put(new JSONObject().put("actionId", pair.getInt("actionId")).put("vsName1", a).put("vsName2", b)
							.put("vsCnName1", pair.getString("vsCnName" + way[0]))
							.put("vsCnName2", pair.getString("vsCnName" + way[1])));
				}
			}
		}
		return found;
	}

	private JSONObject drugBox(String user, int action, String json) throws JSONException {
		if (user == null) {
			return fail(100, "未登录");
		}
		List<JSONObject> own = boxes.get(user);
		JSONObject sent = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
		JSONObject box = null;
		for (JSONObject b : own) {
			if (b.getInt("drugBoxId") == sent.optInt("drugBoxId") || (action == 2 && b.getString("name").equals(sent.optString("name")))) {
				box = b;
			}
		}
		switch (action) {
		case 1:
			return ok().put("data", boxList(own));
		case 2:
			if (box != null) {
				return ok().put("drugBoxId", box.getInt("drugBoxId"));
			}
			if (own.size() >= data.getInt("maxBoxes")) {
				return fail(1, "药箱数量超过限制").put("data", boxList(own));
			}
			box = new JSONObject().put("drugBoxId", nextBoxId++).put("items", new JSONArray());
			own.add(box);
			// fall through: the new box takes the fields that were sent
		case 3:
			if (box == null) {
				return fail(404, "药箱不存在");
			}
			for (String key : new String[] { "name", "sex", "pregnancy", "age", "createTime", "modifyTime", "type" }) {
				box.put(key, sent.opt(key));
			}
			return action == 2 ? ok().put("drugBoxId", box.getInt("drugBoxId")) : ok();
		case 4:
			own.remove(box);
			return box != null ? ok() : fail(404, "药箱不存在");
		}
		return fail(1, "未知错误");
	}

	private JSONArray boxList(List<JSONObject> own) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject box : own) {
			list.put(copy(box, "drugBoxId", "name", "sex", "pregnancy", "age", "createTime", "modifyTime", "type"));
		}
		return list;
	}

	/** Adds and removes drugs (type 1) and health food (type 2), at most maxBoxItems in a box. */
	private JSONObject boxBody(String user, Map<String, String> p) throws JSONException {
		if (user == null) {
			return fail(100, "未登录");
		}
		JSONObject box = null;
		for (JSONObject b : boxes.get(user)) {
			if (b.getInt("drugBoxId") == toInt(p.get("drugBoxId"))) {
				box = b;
			}
		}
		if (box == null) {
			return fail(404, "药箱不存在");
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray held = box.getJSONArray("items");
		for (int i = 0; i < held.length(); i++) {
			items.add(held.getJSONObject(i));
		}
		boolean withinLimit = true;
		for (int type = 1; type <= 2; type++) {
			String suffix = type == 1 ? "" : "_health";
			for (String id : split(p.get("delete" + suffix), ",")) {
				for (JSONObject item : new ArrayList<JSONObject>(items)) {
					if (item.getInt("type") == type && item.getInt("drugId") == toInt(id)) {
						items.remove(item);
					}
				}
			}
			for (String id : split(p.get("add" + suffix), ",")) {
				JSONObject source = find(type == 1 ? "drugs" : "foods", "id", toInt(id));
				boolean alreadyHeld = false;
				for (JSONObject item : items) {
					alreadyHeld |= item.getInt("type") == type && item.getInt("drugId") == toInt(id);
				}
				if (source == null || alreadyHeld) {
					continue;
				}
				if (items.size() >= data.getInt("maxBoxItems")) {
					withinLimit = false;
					continue;
				}
				items.add(type == 1
						? copy(source, "showName", "vsName", "company", "cf", "yb").put("drugId", source.getInt("id")).put("type", 1)
						: new JSONObject().put("drugId", source.getInt("id")).put("showName", source.getString("productCnName"))
								.put("vsName", "").put("company", source.getString("company")).put("type", 2));
			}
		}
		box.put("items", new JSONArray(items));
		List<String> names = new ArrayList<String>();
		for (JSONObject item : items) {
			names.add(item.getString("vsName"));
		}
		JSONArray list = new JSONArray();
		for (JSONObject item : items) {
			list.put(new JSONObject(item.toString()).put("drugToInteraction", interactions(item.getString("vsName"), names)));
		}
		return new JSONObject().put("success", withinLimit).put("count", items.size()).put("data", list)
				.put("message", withinLimit ? "" : "药箱里的药品数已经超过规定限制");
	}

	private String user(Map<String, String> p) {
		String user = sessions.get(String.valueOf(p.get("token")));
		if (user != null && !boxes.containsKey(user)) {
			boxes.put(user, new ArrayList<JSONObject>());
		}
		return user;
	}

	private String encrypt(String html) throws Exception {
		byte[] text = html.getBytes("UTF-8");
		byte[] padded = Arrays.copyOf(text, (text.length + 15) / 16 * 16);
		Arrays.fill(padded, text.length, padded.length, (byte) ' ');
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(data.getString("contentKey").getBytes("UTF-8"), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
	}

	private static boolean matches(List<String> terms, String... fields) {
		String text = String.join(" ", fields);
		for (String term : terms) {
			if (!text.contains(term)) {
				return false;
			}
		}
		return true;
	}

	private List<JSONObject> all(String table) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray array = data.getJSONArray(table);
		for (int i = 0; i < array.length(); i++) {
			rows.add(array.getJSONObject(i));
		}
		return rows;
	}

	private JSONObject find(String table, String key, Object value) throws JSONException {
		for (JSONObject row : all(table)) {
			if (String.valueOf(row.opt(key)).equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	private static JSONObject copy(JSONObject from, String... keys) throws JSONException {
		JSONObject to = new JSONObject();
		for (String key : keys) {
			to.put(key, from.opt(key));
		}
		return to;
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("success", true);
	}

	private static JSONObject fail(int code, String message) {
		try {
			return new JSONObject().put("success", false).put("error", code).put("message", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String> split(String text, String separator) {
		List<String> parts = new ArrayList<String>();
		if (text != null) {
			for (String part : text.split(separator)) {
				if (!part.trim().isEmpty()) {
					parts.add(part.trim());
				}
			}
		}
		return parts;
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(read(exchange.getRequestBody()), "UTF-8");
		Map<String, String> params = new HashMap<String, String>();
		for (String source : new String[] { query, body }) {
			if (source == null || source.isEmpty()) {
				continue;
			}
			for (String pair : source.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	private static void sendFile(HttpExchange exchange, String name) throws IOException {
		InputStream in = name.matches("[A-Za-z0-9._-]+") ? StubServer.class.getResourceAsStream("files/" + name) : null;
		if (in == null) {
			send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
		} else {
			send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", read(in));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		while ((n = in.read(chunk)) != -1) {
			bytes.write(chunk, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
