/*
 * Stand-in for the app's server (it can't be had): the JDK's HttpServer on 127.0.0.1, its state
 * in memory, loaded from a JSON data file (stubs/seed.json unless another is given). Every
 * answer is computed from that state and the request. Uploaded files are kept and served back
 * at the URLs handed out. The verification codes of "forgot password" are printed on the log,
 * where an SMS gateway would send them.
 *
 * Alone: java -cp <classes and gson> stubserver.StubServer [port] [data.json]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request is handled under the instance's lock, so the shared state and the nextId counter
 * behind card ids, wallet records and stored file names see one request at a time. Paths under
 * /files/ are answered from the in-memory file map, and any other path has its body and query
 * string parsed by Request.read and passed to route. route answers a handful of paths without a
 * token; the rest need a token that login placed in the tokens map. Replies carry code 0 or 1 with
 * a msg, and lists are deep copies of the state.
 */
public class StubServer {
	public static final Path SEED = Paths.get("stubs", "seed.json");

	private final HttpServer http;
	private final JsonObject db;
	private final Map<String, Integer> tokens = new HashMap<String, Integer>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Gson gson = new GsonBuilder().create();
	private final SecureRandom random = new SecureRandom();
	private int nextId = 10000;

	private StubServer(int port, Path data) throws IOException {
		db = JsonParser.parseString(Files.readString(data, StandardCharsets.UTF_8)).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		Path dir = data.toAbsolutePath().getParent();
		for (JsonElement order : db.getAsJsonArray("orders")) {
			loadPictures(order.getAsJsonObject(), dir);
			loadPictures(order.getAsJsonObject().getAsJsonObject("memberMem"), dir);
		}
		for (JsonElement member : db.getAsJsonArray("members")) {
			loadPictures(member.getAsJsonObject(), dir);
		}
	}

	/**
	 * A picture of the data file named "/files/x" is the file files/x beside the data file: it is
	 * stored as if uploaded, and the field gets its URL on this server.
	 */
	private void loadPictures(JsonObject entry, Path dir) throws IOException {
		for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
			JsonElement value = field.getValue();
			if (value.isJsonPrimitive() && value.getAsString().startsWith("/files/")) {
				String path = value.getAsString();
				Path file = dir.resolve(path.substring(1));
				if (Files.exists(file)) {
					files.put(path, Files.readAllBytes(file));
				}
				field.setValue(new com.google.gson.JsonPrimitive(url() + path));
			}
		}
	}

	/** Starts a server on 127.0.0.1 (port 0: a free one) with the state in the data file. */
	public static StubServer start(int port, Path data) throws IOException {
		StubServer server = new StubServer(port, data);
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = args.length > 1 ? Paths.get(args[1]) : SEED;
		System.out.println("stand-in server at " + start(port, data).url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** A copy of the whole state, as the data file holds it. */
	public synchronized JsonObject state() {
		return db.deepCopy();
	}

	/** The last verification code sent to a phone, or null. */
	public synchronized String lastCode(String telephone) {
		return codes.get(telephone);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json; charset=UTF-8";
		int status = 200;
		synchronized (this) {
			if (path.startsWith("/files/")) {
				out = files.get(path);
				type = "application/octet-stream";
				if (out == null) {
					status = 404;
					out = new byte[0];
				}
			} else {
				Request req = Request.read(ex);
				JsonObject reply = route(path, req);
				if (reply == null) {
					status = 404;
					reply = result(1, "没有这个接口");
				}
				out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonObject route(String path, Request req) {
		switch (path) {
		case "/app/login/login.json":
			return login(req);
		case "/app/register/passwordValidCode.json":
			return sendCode(req);
		case "/app/register/updatePassword.json":
			return updatePassword(req);
		case "/app/order/knockOrder.json":
			return knockOrder(req);
		case "/app/order/orderServices.json":
			return orderServices(req);
		case "/app/myself/orderDetails.json":
			JsonObject order = byId("orders", "orderId", req.get("id"));
			return order == null ? result(1, "订单不存在") : data(order.deepCopy());
		case "/app/bank/findBankAll.json":
			return data(db.getAsJsonArray("banks").deepCopy());
		default:
			break;
		}
		JsonObject member = tokenMember(req.get("token"));
		if (member == null) {
			return known(path) ? result(1, "登录已失效，请重新登录") : null;
		}
		int memberId = member.get("memberId").getAsInt();
		switch (path) {
		case "/app/myself/myselfInfo.json":
			JsonObject info = new JsonObject();
			info.add("name", member.get("name"));
			info.add("tel", member.get("telephone"));
			info.add("headPic", member.get("headPic"));
			info.add("money", member.get("money"));
			return data(info);
		case "/app/order/grabOrderMasterList.json":
			return data(select("orders", o -> isOpen(o)));
		case "/app/order/grabOrder.json":
			JsonObject open = byId("orders", "orderId", req.get("id"));
			if (open == null || !isOpen(open)) {
				return result(1, "订单已被抢");
			}
			JsonObject work = new JsonObject();
			work.addProperty("memberId", memberId);
			open.add("memberIdWork", work);
			open.addProperty("orderState", 2);
			open.addProperty("getOrderTime", now());
			return result(0, "接单成功");
		case "/app/myself/myselfOrder.json":
			return data(select("orders", o -> holder(o) == memberId));
		case "/app/member/uploadPic.json":
			String url = store(req, "upload");
			if (url == null) {
				return result(1, "请选择头像");
			}
			member.addProperty("headPic", url);
			return result(0, "上传成功");
		case "/app/myself/myIncome.json":
			return data(select("incomes", o -> o.get("memberId").getAsInt() == memberId));
		case "/app/myself/getIncomeDetail.json":
			JsonArray one = select("incomes", o -> o.get("memberId").getAsInt() == memberId
					&& o.get("auditId").getAsString().equals(req.get("id")));
			return one.size() == 0 ? result(1, "没有这条结算") : data(one);
		case "/app/wallet/getTradeDetail.json":
			return data(byDay(select("wallet", o -> o.get("memberId").getAsInt() == memberId)));
		case "/app/myself/findMyMessage.json":
			return data(select("messages", o -> o.get("sentObject").getAsString().equals(memberId + "")));
		case "/app/bankCard/findByMemberCard.json":
			return data(select("cards", o -> o.get("memberId").getAsInt() == memberId));
		case "/app/takeMoney/saveTakeMoney.json":
			return takeMoney(req, memberId);
		case "/app/bankCard/save.json":
			// the bank's name comes from the bank picked; the app sends the holder's name as bankName
			JsonObject bank = byId("banks", "bankId", req.get("bankId"));
			if (bank == null) {
				return result(1, "请选择银行种类");
			}
			JsonObject card = new JsonObject();
			card.addProperty("id", nextId++);
			card.addProperty("memberId", memberId);
			for (String f : new String[] { "cardNo", "identy", "address", "bankId" }) {
				card.addProperty(f, req.get(f));
			}
			card.add("bankName", bank.get("bankName"));
			card.addProperty("holder", req.get("bankName"));
			db.getAsJsonArray("cards").add(card);
			return result(0, "添加成功");
		default:
			return null;
		}
	}

	private static boolean known(String path) {
		return path.startsWith("/app/");
	}

	private JsonObject login(Request req) {
		JsonObject member = byId("members", "telephone", req.get("telephone"));
		if (member == null || !member.get("password").getAsString().equals(req.get("password"))) {
			return result(1, "帐号或密码错误");
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, member.get("memberId").getAsInt());
		JsonObject user = new JsonObject();
		user.add("type", member.get("type"));
		JsonObject data = new JsonObject();
		data.add("user", user);
		data.add("easeUser", member.get("telephone"));
		JsonObject reply = result(0, "登录成功");
		reply.addProperty("token", token);
		reply.add("data", data);
		return reply;
	}

	private JsonObject sendCode(Request req) {
		String phone = req.get("telephone");
		if (byId("members", "telephone", phone) == null) {
			return result(1, "该手机号未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("stand-in server: SMS to " + phone + ": 验证码 " + code);
		return result(0, "验证码已发送");
	}

	private JsonObject updatePassword(Request req) {
		String phone = req.get("telephone");
		String code = codes.get(phone);
		if (code == null || !code.equals(req.get("code"))) {
			return result(1, "验证码不正确");
		}
		codes.remove(phone);
		byId("members", "telephone", phone).addProperty("password", req.get("password"));
		return result(0, "密码修改成功");
	}

	private JsonObject knockOrder(Request req) {
		JsonObject order = byId("orders", "orderId", req.get("id"));
		if (order == null) {
			return result(1, "订单不存在");
		}
		if ("3".equals(req.get("type"))) {
			order.addProperty("orderState", 3);
			order.addProperty("setOutTime", now());
		} else if ("4".equals(req.get("type"))) {
			double price;
			try {
				price = Double.parseDouble(req.get("money"));
			} catch (NumberFormatException | NullPointerException e) {
				price = Double.NaN;
			}
			if (!Double.isFinite(price)) {
				return result(1, "金额格式不正确");
			}
			order.addProperty("orderState", 4);
			order.addProperty("price", price);
			order.addProperty("endTime", now());
		} else {
			return result(1, "未知的操作");
		}
		return result(0, "操作成功");
	}

	private JsonObject orderServices(Request req) {
		JsonObject order = byId("orders", "orderId", req.get("id"));
		if (order == null) {
			return result(1, "订单不存在");
		}
		String prefix = "1".equals(req.get("flag")) ? "startPic" : "2".equals(req.get("flag")) ? "endPic" : null;
		if (prefix == null) {
			return result(1, "未知的操作");
		}
		Map<String, String> urls = new LinkedHashMap<String, String>();
		for (int n = 1; n <= 8; n++) {
			String url = store(req, "upload" + n);
			if (url != null) {
				urls.put(prefix + n, url);
			}
		}
		if (urls.isEmpty()) {
			return result(1, "请先拍照");
		}
		urls.forEach(order::addProperty);
		order.addProperty(prefix.equals("startPic") ? "startTime" : "endTime", now());
		return result(0, "上传成功");
	}

	private JsonObject takeMoney(Request req, int memberId) {
		JsonObject card = byId("cards", "id", req.get("bankCardId"));
		if (card == null || card.get("memberId").getAsInt() != memberId) {
			return result(1, "银行卡不存在");
		}
		JsonObject member = byId("members", "memberId", card.get("memberId").getAsString());
		double price = Double.parseDouble(req.get("price"));
		double money = member.get("money").getAsDouble();
		if (price <= 0 || price > money) {
			return result(1, "余额不足");
		}
		member.addProperty("money", money - price);
		JsonObject record = new JsonObject();
		record.addProperty("walletId", nextId++);
		record.add("memberId", member.get("memberId"));
		record.addProperty("tradingTime", now());
		record.addProperty("tradingMatter", "提现到" + card.get("bankName").getAsString());
		record.addProperty("tradingPrice", (int) Math.round(-price));
		record.addProperty("mutualFund", 0);
		record.addProperty("platformFee", 0);
		db.getAsJsonArray("wallet").add(record);
		return result(0, "提现成功");
	}

	/** Records grouped by the day of tradingTime, newest day first, newest first within a day. */
	private static JsonArray byDay(JsonArray records) {
		List<JsonElement> sorted = new ArrayList<JsonElement>();
		records.forEach(sorted::add);
		sorted.sort((a, b) -> time(b).compareTo(time(a)));
		JsonArray days = new JsonArray();
		JsonArray day = null;
		String current = null;
		for (JsonElement r : sorted) {
			String d = time(r).substring(0, 10);
			if (!d.equals(current)) {
				current = d;
				day = new JsonArray();
				days.add(day);
			}
			day.add(r);
		}
		return days;
	}

	private static String time(JsonElement record) {
		return record.getAsJsonObject().get("tradingTime").getAsString();
	}

	private boolean isOpen(JsonObject order) {
		return order.get("deployType").getAsInt() == -1 && holder(order) < 0;
	}

	private static int holder(JsonObject order) {
		JsonElement work = order.get("memberIdWork");
		return work == null || !work.isJsonObject() ? -1 : work.getAsJsonObject().get("memberId").getAsInt();
	}

	private JsonObject tokenMember(String token) {
		Integer id = token == null ? null : tokens.get(token);
		return id == null ? null : byId("members", "memberId", id + "");
	}

	private JsonObject byId(String table, String field, String value) {
		for (JsonElement e : db.getAsJsonArray(table)) {
			JsonElement v = e.getAsJsonObject().get(field);
			if (v != null && !v.isJsonNull() && value != null && v.getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonArray select(String table, java.util.function.Predicate<JsonObject> keep) {
		JsonArray out = new JsonArray();
		for (JsonElement e : db.getAsJsonArray(table)) {
			if (keep.test(e.getAsJsonObject())) {
				out.add(e.deepCopy());
			}
		}
		return out;
	}

	/** Keeps an uploaded file; its URL on this server, or null when the part is missing. */
	private String store(Request req, String part) {
		Request.Part file = req.files.get(part);
		if (file == null || file.data.length == 0) {
			return null;
		}
		String path = "/files/" + (nextId++) + "-" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(path, file.data);
		return url() + path;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	private static JsonObject result(int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("msg", msg);
		return o;
	}

	private static JsonObject data(JsonElement data) {
		JsonObject o = result(0, "成功");
		o.add("data", data);
		return o;
	}

	/** A request's form fields and file parts, from a urlencoded or a multipart body. */
	static final class Request {
		static final class Part {
			final String name;
			final byte[] data;

			Part(String name, byte[] data) {
				this.name = name;
				this.data = data;
			}
		}

		private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
		private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

		final Map<String, String> fields = new HashMap<String, String>();
		final Map<String, Part> files = new HashMap<String, Part>();

		String get(String name) {
			return fields.get(name);
		}

		static Request read(HttpExchange ex) throws IOException {
			Request req = new Request();
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				req.multipart(body, type.substring(type.indexOf("boundary=") + 9));
			} else {
				req.form(new String(body, StandardCharsets.UTF_8));
			}
			if (ex.getRequestURI().getRawQuery() != null) {
				req.form(ex.getRequestURI().getRawQuery());
			}
			return req;
		}

		private void form(String text) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}

		private void multipart(byte[] body, String boundary) {
			// One byte a char, so that positions in the text are positions in the bytes.
			String text = new String(body, StandardCharsets.ISO_8859_1);
			String delimiter = "--" + boundary;
			int pos = text.indexOf(delimiter);
			while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
				int headStart = pos + delimiter.length() + 2;
				int headEnd = text.indexOf("\r\n\r\n", headStart);
				int next = text.indexOf("\r\n" + delimiter, headEnd);
				if (headEnd < 0 || next < 0) {
					break;
				}
				String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
				byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
				Matcher name = NAME.matcher(head);
				Matcher filename = FILENAME.matcher(head);
				if (name.find()) {
					if (filename.find()) {
						files.put(name.group(1), new Part(filename.group(1), data));
					} else {
						fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
					}
				}
				pos = next + 2;
			}
		}
	}
}
