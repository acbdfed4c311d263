package alrinor.goodstar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend http://dapei.mo.alrinor.com/suitapp/mobile/... (every endpoint the
 * net/impl/*NetManager classes name) and for the map geocoder http://api.map.baidu.com/geocoder.
 * It listens on port 80 of 127.0.0.1, where stubs/hosts (given as -Djdk.net.hosts.file=stubs/hosts)
 * points both hosts. Its data is stubs/server/data.json, read from the working directory (the project
 * root); every reply is computed from the request and that data. JSON replies use the envelope
 * {"head":{"returnCode":"0","returnMsg":..,"clientUpdate":{..}},"body":{..}}; "0" is success.
 * Image endpoints answer a PNG of the size asked, one solid colour per image id.
 * Tests call StubServer.start() (once per JVM); README "Stand-in server" runs it on its own.
 */
public final class StubServer {
	static final File DIR = new File("stubs/server");
	static final String HOST = "http://dapei.mo.alrinor.com";
	static final String API = "/suitapp/mobile/";
	static final String DOWNLOAD = "/suitapp/download/";
	static final String PLACEHOLDER_IMG = "1234567.jpg";
	static final int MAX_SIDE = 2048;

	private static HttpServer server;
	/** While true every request is answered 503 with no body, like a backend that is down (tests). */
	public static volatile boolean down;
	private static boolean verbose;
	private static JsonObject data;
	private static final Map<String, JsonObject> cities = new LinkedHashMap<String, JsonObject>();
	private static final Map<String, JsonObject> suits = new LinkedHashMap<String, JsonObject>();
	private static final Map<String, JsonObject> styles = new LinkedHashMap<String, JsonObject>();
	private static final Map<String, JsonObject> themes = new LinkedHashMap<String, JsonObject>();
	private static final Map<String, JsonObject> skus = new HashMap<String, JsonObject>();
	/** Image ids per image endpoint, with their natural size {width, height}. */
	private static final Map<String, int[]> suitPhotos = new HashMap<String, int[]>();
	private static final Map<String, int[]> themeCovers = new HashMap<String, int[]>();
	private static final Map<String, int[]> productImages = new HashMap<String, int[]>();
	private static final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<JsonObject>());
	private static final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<JsonObject>());

	private StubServer() {
	}

	public static void main(String[] args) throws InterruptedException {
		verbose = true;
		start();
		System.out.println("Stand-in server on " + server.getAddress() + " (dapei.mo.alrinor.com, api.map.baidu.com); Ctrl-C stops it.");
		Thread.currentThread().join();
	}

	/**
	 * Starts the server once per JVM. While port 80 is taken (another test JVM on this machine), it
	 * retries every second for up to 10 minutes, then fails.
	 */
	public static synchronized void start() {
		if (server != null)
			return;
		System.setProperty("java.awt.headless", "true");
		load();
		long deadline = System.currentTimeMillis() + 10 * 60 * 1000L;
		HttpServer s = null;
		while (s == null) {
			try {
				s = HttpServer.create(new InetSocketAddress(address(), 80), 50);
			} catch (BindException e) {
				if (System.currentTimeMillis() > deadline)
					throw new IllegalStateException("port 80 stayed busy for 10 minutes", e);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw new IllegalStateException(ie);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		s.createContext("/", StubServer::handle);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
	}

	/**
	 * Where stubs/hosts points the backend's host (127.0.0.1 as committed; a local edit of that file to
	 * another loopback address gives a test run a port 80 of its own); 127.0.0.1 without a mapping.
	 */
	private static InetAddress address() {
		try {
			InetAddress a = InetAddress.getByName("dapei.mo.alrinor.com");
			if (a.isLoopbackAddress())
				return a;
		} catch (IOException e) {
			// no mapping: the default below
		}
		return InetAddress.getLoopbackAddress();
	}

	/** Feedback received by E13, oldest first (userId, content, mobilePhone, email, time). */
	public static List<JsonObject> feedbacks() {
		return new ArrayList<JsonObject>(feedbacks);
	}

	/** Orders accepted by E14, oldest first: the request body plus orderId and time. */
	public static List<JsonObject> orders() {
		return new ArrayList<JsonObject>(orders);
	}

	// ------------------------------------------------------------------ data

	private static void load() {
		try (Reader in = Files.newBufferedReader(new File(DIR, "data.json").toPath(), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + new File(DIR, "data.json").getAbsolutePath(), e);
		}
		for (JsonElement e : data.getAsJsonArray("cities"))
			cities.put(str(e, "num"), e.getAsJsonObject());
		for (JsonElement e : data.getAsJsonArray("styles")) {
			JsonObject style = e.getAsJsonObject();
			styles.put(str(style, "styleId"), style);
			for (JsonElement c : style.getAsJsonArray("colours")) {
				JsonObject colour = c.getAsJsonObject();
				productImages.put(str(colour, "photo"), new int[] { 400, 400 });
				for (Map.Entry<String, JsonElement> size : colour.getAsJsonObject("stock").entrySet())
					if (size.getValue().getAsInt() > 0)
						skus.put(skuId(colour, size.getKey()), colour);
			}
		}
		productImages.put(PLACEHOLDER_IMG, new int[] { 400, 400 });
		for (JsonElement e : data.getAsJsonArray("suits")) {
			JsonObject suit = e.getAsJsonObject();
			suits.put(str(suit, "suitId"), suit);
			for (JsonElement p : suit.getAsJsonArray("photos"))
				suitPhotos.put(str(p, "photoUrl"), new int[] { num(p, "photoWidth"), num(p, "photoHeight") });
		}
		for (JsonElement e : data.getAsJsonArray("themes")) {
			JsonObject theme = e.getAsJsonObject();
			themes.put(str(theme, "suitsThemeId"), theme);
			themeCovers.put(str(theme, "themeCover"), new int[] { num(theme, "width"), num(theme, "height") });
		}
	}

	private static String str(JsonElement o, String key) {
		JsonElement v = o.getAsJsonObject().get(key);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	private static int num(JsonElement o, String key) {
		return o.getAsJsonObject().get(key).getAsInt();
	}

	private static String skuId(JsonObject colour, String size) {
		return str(colour, "productCode") + "-" + size;
	}

	// ------------------------------------------------------------------ dispatch

	/** A refused request: answered with this returnCode and message. */
	static final class Refused extends Exception {
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** The request: query and form pairs, and the JSON object of a JSON body (or form field). */
	static final class Req {
		final Map<String, String> params = new LinkedHashMap<String, String>();
		JsonObject json;
		boolean badJson;
		String clientVersion;

		String get(String key) {
			return params.get(key);
		}

		String need(String key) throws Refused {
			String v = params.get(key);
			if (v == null || v.trim().isEmpty())
				throw new Refused("2", "缺少参数 " + key);
			return v.trim();
		}

		int needInt(String key, int min) throws Refused {
			String v = need(key);
			try {
				int i = Integer.parseInt(v);
				if (i >= min)
					return i;
			} catch (NumberFormatException e) {
				// refused below
			}
			throw new Refused("2", "参数 " + key + " 无效: " + v);
		}

		JsonObject needJson() throws Refused {
			if (json == null)
				throw new Refused("2", badJson ? "请求体不是有效的JSON" : "缺少JSON请求体");
			return json;
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		if (down) {
			ex.sendResponseHeaders(503, -1);
			ex.close();
			return;
		}
		String path = ex.getRequestURI().getPath();
		Req req = null;
		try {
			req = parse(ex);
			if (path.equals("/geocoder")) {
				sendJson(ex, geocode(ex.getRequestURI().getRawQuery()));
			} else if (path.startsWith(DOWNLOAD)) {
				download(ex, path.substring(DOWNLOAD.length()));
			} else if (path.startsWith(API) && image(ex, path.substring(API.length()), req)) {
				// answered with image bytes or 404
			} else {
				answer(ex, path, req);
			}
		} catch (RuntimeException e) {
			envelope(ex, path, req, "9", "服务器错误: " + e, null, new JsonObject());
		} finally {
			ex.close();
		}
	}

	private static Req parse(HttpExchange ex) throws IOException {
		Req req = new Req();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			formPairs(query, req.params);
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		String jsonText = null;
		if (body.startsWith("{") || body.startsWith("[")) {
			jsonText = body;
		} else if (!body.isEmpty()) {
			Map<String, String> form = new LinkedHashMap<String, String>();
			formPairs(body, form);
			req.params.putAll(form);
			for (String v : form.values())
				if (v.trim().startsWith("{")) {
					jsonText = v.trim();
					break;
				}
		}
		if (jsonText != null) {
			try {
				req.json = JsonParser.parseString(jsonText).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : req.json.entrySet())
					if (e.getValue().isJsonPrimitive())
						req.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
			} catch (RuntimeException e) {
				req.badJson = true;
			}
		}
		req.clientVersion = ex.getRequestHeaders().getFirst("X-Client-Version");
		return req;
	}

	private static void formPairs(String text, Map<String, String> into) {
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (IllegalArgumentException | IOException e) {
				into.put(k, v);
			}
		}
	}

	private static void answer(HttpExchange ex, String path, Req req) throws IOException {
		String action = path.startsWith(API) ? path.substring(API.length()) : "";
		JsonObject body = new JsonObject();
		JsonObject update = null;
		try {
			if (req.badJson)
				throw new Refused("2", "请求体不是有效的JSON");
			switch (action) {
			case "suit/suitCenterAction!query.do":
				body = weekSuits(req.needJson());
				break;
			case "suit/suitCenterAction!queryPhotoListBySuitId.do":
				body = suitsById(req.needJson());
				break;
			case "suit/suitCenterAction!querySuitHistory.do":
				body = suitHistory(req);
				break;
			case "suit/suitCenterAction!querySuitProductList.do":
				body = suitProducts(req);
				break;
			case "suit/suitCenterAction!queryThemeList.do":
				body = themeList(req);
				break;
			case "suit/suitCenterAction!querySuitByTheme.do":
				body = themeSuits(req);
				break;
			case "system/msgCenterAction!query.do":
				body = messages(req);
				break;
			case "system/sysCenterAction!queryVersionUpdate.do":
				req.need("author");
				update = newerVersion(req.clientVersion);
				break;
			case "system/sysCenterAction!addUserFeedback.do":
				body = feedback(req);
				break;
			case "order/orderCenterAction!addOrder.do":
				body = order(req.needJson());
				break;
			default:
				throw new Refused("1", "未知接口 " + path);
			}
		} catch (Refused r) {
			envelope(ex, path, req, r.code, r.getMessage(), null, new JsonObject());
			return;
		}
		envelope(ex, path, req, "0", "ok", update, body);
	}

	private static void envelope(HttpExchange ex, String path, Req req, String code, String msg, JsonObject update,
			JsonObject body) throws IOException {
		JsonObject head = new JsonObject();
		head.addProperty("returnCode", code);
		head.addProperty("returnMsg", msg);
		if (update != null)
			head.add("clientUpdate", update);
		JsonObject reply = new JsonObject();
		reply.add("head", head);
		reply.add("body", body);
		if (verbose)
			System.out.println(ex.getRequestMethod() + " " + path + " " + (req == null ? "" : req.params) + " -> "
					+ code + " " + msg);
		sendJson(ex, reply);
	}

	private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
		send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		}
	}

	// ------------------------------------------------------------------ E1 week suits by city and weather

	private static JsonObject weekSuits(JsonObject q) throws Refused {
		String cityId = text(q, "cityId");
		String areaId = text(q, "areaId");
		JsonObject area = areaId.isEmpty() ? null : cities.get(areaId);
		JsonObject city = area != null ? cities.get(str(area, "parent")) : cities.get(cityId);
		if (area == null && !areaId.isEmpty() || city == null || num(city, "cityType") != 0)
			throw new Refused("3", "未知城市或地区 " + cityId + areaId);
		LocalDate start = date(text(q, "startDate"));
		LocalDate end = date(text(q, "endDate"));
		if (end.isBefore(start) || end.toEpochDay() - start.toEpochDay() > 31)
			throw new Refused("2", "日期范围无效");
		List<String> tags = new ArrayList<String>();
		if (q.get("suitTagList") != null && q.get("suitTagList").isJsonArray())
			for (JsonElement t : q.getAsJsonArray("suitTagList"))
				if (!t.isJsonNull() && !"-1".equals(t.getAsString()))
					tags.add(t.getAsString());
		List<JsonObject> pool = new ArrayList<JsonObject>();
		for (JsonObject suit : suits.values())
			if (tags.isEmpty() || tags.contains(str(suit, "tag")))
				pool.add(suit);

		JsonObject body = new JsonObject();
		body.addProperty("cityName", str(city, "cityname"));
		body.addProperty("cityId", str(city, "num"));
		body.addProperty("areaName", area == null ? "" : str(area, "cityname"));
		body.addProperty("areaId", area == null ? "" : str(area, "num"));
		body.addProperty("appUrl", HOST + DOWNLOAD + str(data.get("version"), "file"));
		body.addProperty("appDesc", str(data.get("version"), "appDesc"));
		String place = area == null ? str(city, "cityname") : str(area, "cityname");
		int areaOffset = area == null ? 0 : Math.floorMod(str(area, "num").hashCode(), 3) - 1;
		JsonArray days = new JsonArray();
		// a city without forecast (empty "weather") gets no days, so no recommendations
		for (LocalDate d = start; !d.isAfter(end) && city.getAsJsonArray("weather").size() > 0; d = d.plusDays(1)) {
			long day = d.toEpochDay();
			JsonArray codes = city.getAsJsonArray("weather");
			String code = codes.get((int) Math.floorMod(day, (long) codes.size())).getAsString();
			int curr = num(city, "temp") + (int) Math.floorMod(day * 7, 9L) - 4 + areaOffset;
			int high = curr + 3 + (int) Math.floorMod(day, 3L);
			int low = curr - 5;
			String dress = "";
			for (JsonElement level : data.getAsJsonArray("dress"))
				if (curr < num(level, "below")) {
					dress = str(level, "text");
					break;
				}
			JsonObject weather = new JsonObject();
			weather.addProperty("weatherCode", code);
			weather.addProperty("value", str(data.get("weathers"), code));
			weather.addProperty("highestTemp", String.valueOf(high));
			weather.addProperty("lowestTemp", String.valueOf(low));
			weather.addProperty("currTemp", String.valueOf(curr));
			JsonArray list = new JsonArray();
			if (!pool.isEmpty()) {
				int count = Math.min(pool.size(), 3 + (int) Math.floorMod(day, 3L));
				int first = (int) Math.floorMod(day * 7, (long) pool.size());
				for (int i = 0; i < count; i++)
					list.add(photoInfo(pool.get((first + i) % pool.size()), true));
			}
			JsonObject daily = new JsonObject();
			daily.addProperty("currentDate", d.toString());
			daily.addProperty("dressDegree", dress);
			daily.addProperty("description", place + " " + weather.get("value").getAsString() + " " + low + "~" + high
					+ "℃，" + dress + "，推荐" + list.size() + "套搭配");
			daily.add("weather", weather);
			daily.add("suitList", list);
			days.add(daily);
		}
		body.add("suitDaily", days);
		return body;
	}

	private static String text(JsonObject q, String key) {
		JsonElement v = q.get(key);
		return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString().trim();
	}

	private static LocalDate date(String s) throws Refused {
		for (DateTimeFormatter f : new DateTimeFormatter[] { DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.BASIC_ISO_DATE })
			try {
				return LocalDate.parse(s, f);
			} catch (RuntimeException e) {
				// try the next form
			}
		throw new Refused("2", "日期无效: " + s);
	}

	/** A suit's first photo (E1, E6: sizes as strings) or the given photo (E2, E3: sizes as ints). */
	private static JsonObject photoInfo(JsonObject suit, boolean sizesAsText) {
		return photo(suit, suit.getAsJsonArray("photos").get(0).getAsJsonObject(), sizesAsText);
	}

	private static JsonObject photo(JsonObject suit, JsonObject p, boolean sizesAsText) {
		JsonObject o = new JsonObject();
		o.addProperty("suitId", str(suit, "suitId"));
		o.addProperty("suitPhotoId", str(p, "suitPhotoId"));
		o.addProperty("photoUrl", str(p, "photoUrl"));
		if (sizesAsText) {
			o.addProperty("photoWidth", str(p, "photoWidth"));
			o.addProperty("photoHeight", str(p, "photoHeight"));
		} else {
			o.addProperty("photoWidth", num(p, "photoWidth"));
			o.addProperty("photoHeight", num(p, "photoHeight"));
		}
		return o;
	}

	// ------------------------------------------------------------------ E2 suits by id, E3 history, E4 products

	private static JsonObject suitsById(JsonObject q) throws Refused {
		JsonElement ids = q.get("suitIdList");
		if (ids == null || !ids.isJsonArray())
			throw new Refused("2", "缺少参数 suitIdList");
		JsonArray list = new JsonArray();
		for (JsonElement id : ids.getAsJsonArray()) {
			JsonObject suit = id.isJsonNull() ? null : suits.get(id.getAsString());
			if (suit == null)
				continue;
			JsonObject set = new JsonObject();
			set.addProperty("suitId", str(suit, "suitId"));
			set.addProperty("suitTitle", str(suit, "suitTitle"));
			JsonObject model = data.getAsJsonArray("models").get(num(suit, "model")).getAsJsonObject().deepCopy();
			model.remove("tag");
			set.add("model", model);
			JsonArray photos = new JsonArray();
			for (JsonElement p : suit.getAsJsonArray("photos"))
				photos.add(photo(suit, p.getAsJsonObject(), false));
			set.add("suitPhotoList", photos);
			JsonArray images = new JsonArray();
			for (JsonElement styleId : suit.getAsJsonArray("styles")) {
				JsonObject colour = styles.get(styleId.getAsString()).getAsJsonArray("colours").get(0).getAsJsonObject();
				JsonObject image = new JsonObject();
				image.addProperty("productCode", str(colour, "productCode"));
				image.addProperty("photoUrl", str(colour, "photo"));
				images.add(image);
			}
			set.add("productImageList", images);
			list.add(set);
		}
		JsonObject body = new JsonObject();
		body.add("listTag", list);
		return body;
	}

	private static JsonObject suitHistory(Req req) throws Refused {
		int size = req.needInt("pageSize", 1);
		int page = req.needInt("pageNo", 1);
		JsonArray all = new JsonArray();
		for (JsonObject suit : suits.values())
			for (JsonElement p : suit.getAsJsonArray("photos"))
				all.add(photo(suit, p.getAsJsonObject(), false));
		JsonObject body = new JsonObject();
		JsonArray slice = slice(all, page, size);
		if (slice.size() > 0)
			body.add("listTag", slice);
		return body;
	}

	private static JsonArray slice(JsonArray all, int page, int size) {
		JsonArray out = new JsonArray();
		long from = (long) (page - 1) * size;
		for (long i = from; i < Math.min(all.size(), from + size); i++)
			out.add(all.get((int) i));
		return out;
	}

	private static JsonObject suitProducts(Req req) throws Refused {
		String suitId = req.need("suitId");
		JsonObject suit = suits.get(suitId);
		if (suit == null)
			throw new Refused("3", "搭配不存在 " + suitId);
		JsonArray products = new JsonArray();
		for (JsonElement styleId : suit.getAsJsonArray("styles")) {
			JsonObject style = styles.get(styleId.getAsString());
			JsonArray colours = style.getAsJsonArray("colours");
			int current = 0;
			while (current < colours.size() - 1 && !inStock(colours.get(current).getAsJsonObject()))
				current++;
			JsonArray brothers = new JsonArray();
			for (int i = 0; i < colours.size(); i++)
				if (i != current)
					brothers.add(product(style, colours.get(i).getAsJsonObject()));
			JsonObject item = new JsonObject();
			item.add("currentProduct", product(style, colours.get(current).getAsJsonObject()));
			item.add("brotherProductList", brothers);
			products.add(item);
		}
		JsonObject body = new JsonObject();
		body.addProperty("suitId", suitId);
		body.addProperty("suitPublishId", "pub-" + suitId);
		body.add("productList", products);
		return body;
	}

	private static boolean inStock(JsonObject colour) {
		for (Map.Entry<String, JsonElement> size : colour.getAsJsonObject("stock").entrySet())
			if (size.getValue().getAsInt() > 0)
				return true;
		return false;
	}

	private static JsonObject product(JsonObject style, JsonObject colour) {
		JsonObject p = new JsonObject();
		p.addProperty("productName", str(style, "name"));
		p.addProperty("productCode", str(colour, "productCode"));
		p.addProperty("styleId", str(style, "styleId"));
		p.addProperty("material", str(style, "material"));
		p.addProperty("color", str(colour, "color"));
		p.addProperty("price", str(style, "price"));
		p.addProperty("vPrice", str(style, "vPrice"));
		p.addProperty("hasStorage", inStock(colour) ? "1" : "0");
		p.addProperty("photo", str(colour, "photo"));
		JsonArray sizes = new JsonArray();
		for (Map.Entry<String, JsonElement> size : colour.getAsJsonObject("stock").entrySet())
			if (size.getValue().getAsInt() > 0) {
				JsonObject option = new JsonObject();
				option.addProperty("size", size.getKey());
				option.addProperty("skuId", skuId(colour, size.getKey()));
				sizes.add(option);
			}
		p.add("sizeOption", sizes);
		return p;
	}

	// ------------------------------------------------------------------ E5 themes, E6 suits of a theme

	private static JsonObject themeList(Req req) throws Refused {
		int size = req.needInt("pageSize", 1);
		int page = req.needInt("pageNo", 1);
		JsonArray all = new JsonArray();
		for (JsonObject theme : themes.values()) {
			JsonObject t = new JsonObject();
			t.addProperty("suitsThemeId", str(theme, "suitsThemeId"));
			t.addProperty("title", str(theme, "title"));
			t.addProperty("themeCover", str(theme, "themeCover"));
			t.addProperty("width", str(theme, "width"));
			t.addProperty("height", str(theme, "height"));
			all.add(t);
		}
		JsonObject body = new JsonObject();
		body.add("listTag", slice(all, page, size));
		return body;
	}

	private static JsonObject themeSuits(Req req) throws Refused {
		String themeId = req.need("themeId");
		JsonObject theme = themes.get(themeId);
		if (theme == null)
			throw new Refused("3", "主题不存在 " + themeId);
		int page = req.needInt("pageNo", 1);
		int size = req.needInt("pageSize", 1);
		JsonArray all = new JsonArray();
		for (JsonElement id : theme.getAsJsonArray("suits"))
			all.add(photoInfo(suits.get(id.getAsString()), true));
		JsonObject body = new JsonObject();
		body.add("suitList", slice(all, page, size));
		body.addProperty("pageCount", (all.size() + size - 1) / size);
		body.addProperty("totalCount", all.size());
		return body;
	}

	// ------------------------------------------------------------------ E10 messages, E11 version, E13 feedback, E14 order

	private static JsonObject messages(Req req) throws Refused {
		String userId = req.get("userId") == null ? "0" : req.get("userId");
		String latest = req.get("latestId") == null || req.get("latestId").trim().isEmpty() ? "0" : req.needInt("latestId", 0) + "";
		int after = Integer.parseInt(latest);
		JsonArray items = new JsonArray();
		int max = after;
		for (JsonElement e : data.getAsJsonArray("messages")) {
			int id = num(e, "id");
			if (id <= after)
				continue;
			JsonObject m = new JsonObject();
			m.addProperty("id", String.valueOf(id));
			m.addProperty("type", str(e, "type"));
			m.addProperty("title", str(e, "title"));
			m.addProperty("content", str(e, "content"));
			m.addProperty("time", str(e, "time"));
			items.add(m);
			max = Math.max(max, id);
		}
		JsonObject body = new JsonObject();
		body.addProperty("userId", userId);
		body.addProperty("num", String.valueOf(items.size()));
		body.addProperty("latestId", String.valueOf(max));
		body.add("items", items);
		return body;
	}

	/** The newest version as head.clientUpdate, or null when the client says it already has it. */
	private static JsonObject newerVersion(String clientVersion) {
		JsonObject v = data.getAsJsonObject("version");
		if (clientVersion != null && compareVersions(clientVersion, str(v, "versionId")) >= 0)
			return null;
		JsonObject update = new JsonObject();
		update.addProperty("versionId", str(v, "versionId"));
		update.addProperty("isForce", str(v, "isForce"));
		update.addProperty("remark", str(v, "remark"));
		update.addProperty("downloadUrl", HOST + DOWNLOAD + str(v, "file"));
		return update;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.trim().split("\\.");
		String[] y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int xi = i < x.length ? leadingInt(x[i]) : 0;
			int yi = i < y.length ? leadingInt(y[i]) : 0;
			if (xi != yi)
				return Integer.compare(xi, yi);
		}
		return 0;
	}

	private static int leadingInt(String s) {
		Matcher m = Pattern.compile("^\\d+").matcher(s);
		return m.find() ? Integer.parseInt(m.group()) : 0;
	}

	private static JsonObject feedback(Req req) throws Refused {
		JsonObject f = new JsonObject();
		f.addProperty("userId", req.get("userId"));
		f.addProperty("content", req.need("content"));
		f.addProperty("mobilePhone", req.get("mobilePhone"));
		f.addProperty("email", req.get("email"));
		f.addProperty("time", LocalDateTime.now().toString());
		feedbacks.add(f);
		return new JsonObject();
	}

	private static JsonObject order(JsonObject q) throws Refused {
		if (text(q, "mobilePhone").isEmpty())
			throw new Refused("4", "缺少手机号");
		JsonElement list = q.get("skuList");
		if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0)
			throw new Refused("4", "订单中没有商品");
		for (JsonElement e : list.getAsJsonArray()) {
			String sku = e.isJsonObject() ? text(e.getAsJsonObject(), "skuId") : "";
			if (!skus.containsKey(sku))
				throw new Refused("5", "商品不存在或已售完: " + sku);
		}
		JsonObject o = q.deepCopy();
		synchronized (orders) {
			o.addProperty("orderId", String.format("O%06d", orders.size() + 1));
			o.addProperty("time", LocalDateTime.now().toString());
			orders.add(o);
		}
		JsonObject body = new JsonObject();
		body.addProperty("orderId", str(o, "orderId"));
		return body;
	}

	// ------------------------------------------------------------------ E7, E8, E9 images, E12 download

	/** Answers an image endpoint (PNG, or 404 for an unknown id); false for any other path. */
	private static boolean image(HttpExchange ex, String action, Req req) throws IOException {
		Map<String, int[]> store;
		String id;
		switch (action) {
		case "suit/suitCenterAction!queryPhotoFile.do":
			store = suitPhotos;
			id = req.get("photoUrl");
			break;
		case "suit/suitCenterAction!queryThemeCoverImg.do":
			store = themeCovers;
			id = req.get("photoUrl");
			break;
		case "suit/productCenterAction!getImg.do":
			store = productImages;
			id = req.get("imgName");
			break;
		default:
			return false;
		}
		int[] natural = id == null ? null : store.get(id);
		if (verbose)
			System.out.println(ex.getRequestMethod() + " " + action + " " + req.params + " -> " + (natural == null ? 404 : 200));
		if (natural == null) {
			send(ex, 404, "text/plain; charset=UTF-8", ("no image " + id).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		int w = side(req.get("width"), natural[0]);
		int h = side(req.get("height"), natural[1]);
		Color c = PLACEHOLDER_IMG.equals(id) ? Color.LIGHT_GRAY
				: Color.getHSBColor((id.hashCode() & 0x7fffffff) % 360 / 360f, 0.45f, 0.85f);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		send(ex, 200, "image/png", out.toByteArray());
		return true;
	}

	private static int side(String asked, int natural) {
		try {
			int v = (int) Math.round(Double.parseDouble(asked.trim()));
			if (v > 0)
				return Math.min(v, MAX_SIDE);
		} catch (RuntimeException e) {
			// "null", empty or missing: the image's own size
		}
		return natural;
	}

	private static void download(HttpExchange ex, String name) throws IOException {
		if (!name.equals(str(data.get("version"), "file"))) {
			send(ex, 404, "text/plain; charset=UTF-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(DIR, name).toPath()));
	}

	// ------------------------------------------------------------------ geocoder

	private static final Pattern LOCATION = Pattern.compile("(?:^|&)location=(-?[0-9.]+)(?:,|%2C|%2c)(-?[0-9.]+)");

	/** Reverse geocoding: the nearest row of the city table to the point asked. */
	private static JsonObject geocode(String rawQuery) {
		Matcher m = LOCATION.matcher(rawQuery == null ? "" : rawQuery);
		JsonObject reply = new JsonObject();
		if (!m.find()) {
			reply.addProperty("status", "INVALID_PARAMETERS");
			return reply;
		}
		double lat = Double.parseDouble(m.group(1));
		double lng = Double.parseDouble(m.group(2));
		JsonObject nearest = null;
		double best = Double.MAX_VALUE;
		// Nearest row by flat distance, with longitude scaled by cos(latitude), so a point 0.1°
		// east at latitude 60 counts as 0.05°; the map service instead looks up the real address.
		for (JsonObject c : cities.values()) {
			double dy = c.get("lat").getAsDouble() - lat;
			double dx = (c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
			if (dx * dx + dy * dy < best) {
				best = dx * dx + dy * dy;
				nearest = c;
			}
		}
		JsonObject city = nearest.has("parent") ? cities.get(str(nearest, "parent")) : nearest;
		String provinceName = str(city, "provinceName");
		boolean municipality = false;
		for (JsonObject c : cities.values())
			municipality |= (provinceName + "市").equals(str(c, "cityname"));
		String province = provinceName + (municipality ? "市" : "省");
		String district = nearest == city ? "" : str(nearest, "cityname").replaceAll("\\(.*\\)", "");
		JsonObject component = new JsonObject();
		component.addProperty("province", province);
		component.addProperty("city", str(city, "cityname"));
		component.addProperty("district", district);
		// Always empty here, while the map service fills in the street for an address it finds.
		component.addProperty("street", "");
		component.addProperty("street_number", "");
		JsonObject location = new JsonObject();
		location.addProperty("lng", lng);
		location.addProperty("lat", lat);
		JsonObject result = new JsonObject();
		result.add("location", location);
		result.addProperty("formatted_address", province + (municipality ? "" : str(city, "cityname")) + district);
		result.addProperty("business", "");
		result.add("addressComponent", component);
		result.addProperty("cityCode", Long.parseLong(str(city, "num")));
		reply.addProperty("status", "OK");
		reply.add("result", result);
		if (verbose)
			System.out.println("/geocoder " + lat + "," + lng + " -> " + province + " " + str(city, "cityname") + " " + district);
		return reply;
	}
}
