// Stand-in for the app's backend (the game's server): users, rooms, machines, games, grabs and shipping orders, kept in memory from data.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Backend implements HttpHandler {

	/** Booking answers; the app compares them with its strings ordersuccess and ordecancelrsuccess. */
	static final String ORDER_OK = "预约成功";
	static final String ORDER_CANCELLED = "取消预约成功";

	private static JSONObject data;
	/** Games started by manage_game, by trade number: uid, dmid and result ("" while playing, "1" caught, "0" missed). */
	private static final Map<String, JSONObject> trades = new HashMap<>();
	private static int seq;

	/** Reloads the state from the data file (system property standin.data, default stubs/standin/data.json). */
	static void load() {
		try {
			String file = System.getProperty("standin.data", "stubs/standin/data.json");
			data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("stand-in data file not readable", e);
		}
		trades.clear();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = Http.path(ex);
		Map<String, String> p = Http.params(ex);
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.endsWith(".png")) {
			Http.send(ex, 200, "image/png", Http.png(name));
			return;
		}
		if (!(ex instanceof HttpsExchange) && path.contains("/interface/")) {
			Http.json(ex, 403, ret("0", "the interfaces answer over HTTPS only"));
			return;
		}
		Object answer;
		try {
			synchronized (StandIns.LOCK) {
				answer = answer(name, p);
			}
		} catch (RuntimeException e) {
			Http.json(ex, 500, ret("0", String.valueOf(e)));
			return;
		}
		if (answer == null) {
			Http.json(ex, 404, ret("0", "no such endpoint: " + path));
		} else {
			Http.json(ex, 200, answer);
		}
	}

	private static Object answer(String name, Map<String, String> p) {
		switch (name) {
			case "upapp":
				return data.getJSONObject("app");
			case "get_roomlist":
				return roomList(p);
			case "get_adslist":
				return page(data.getJSONArray("slides"), p);
			case "get_doll_machines":
				return machineList(p);
			case "user_login":
				return login(p);
			case "get_userinfo":
				return userInfo(p);
			case "issign":
				return signState(p);
			case "signlist":
				return sign(p);
			case "add_dmorder":
			case "cancel_dmorder":
				return booking(name.equals("add_dmorder"), p);
			case "add_feedback":
				return addFeedback(p);
			case "get_feedbacklist":
				return feedbackList(p);
			case "get_grablist":
				return grabList(p);
			case "get_grab_info":
				return grabInfo(p);
			case "get_accesstoken":
				return withField(ret("1", ""), "accessToken", Control.token());
			case "get_doll_info":
				return dollInfo(p);
			case "takedm":
				return takeSeat(p);
			case "get_takeinfo":
				return takeInfo(p);
			case "manage_game":
				return manageGame(p);
			case "get_grbstatus":
				return grabStatus(p);
			case "get_userimgs":
				return userImages(p);
			case "exchange_invite_code":
				return exchange(p);
			case "get_recardlist":
				return page(data.getJSONArray("recharges"), p);
			case "recharge_gold":
				return recharge(p);
			case "get_last_address":
				return lastAddress(p);
			case "add_mail":
				return addMail(p);
			case "register":
				return withField(new JSONObject(), "status", "1");
			case "gettoken.json":
				return imToken(p);
			default:
				return null;
		}
	}

	// ---- rooms and machines

	private static JSONObject roomList(Map<String, String> p) {
		List<Object> rooms = new ArrayList<>();
		for (Object o : data.getJSONArray("rooms")) {
			JSONObject r = (JSONObject) o;
			List<JSONObject> ms = machines(r.getString("id"));
			int idle = 0;
			for (JSONObject m : ms) {
				if (status(m).equals("2")) {
					idle++;
				}
			}
			JSONObject e = copy(r, "id", "name", "img", "price");
			e.put("idle_doll", String.valueOf(idle));
			e.put("total_doll", String.valueOf(ms.size()));
			if (ms.size() == 1) {
				e.put("dmid", ms.get(0).getString("id"));
				e.put("dmstatus", status(ms.get(0)));
				e.put("device_id", ms.get(0).getString("device_id"));
			}
			rooms.add(e);
		}
		return page(rooms, p);
	}

	private static JSONObject machineList(Map<String, String> p) {
		JSONObject r = find("rooms", "id", p.get("roomid"));
		List<Object> list = new ArrayList<>();
		for (JSONObject m : machines(p.get("roomid"))) {
			JSONArray orders = m.getJSONArray("orders");
			JSONObject e = copy(m, "id", "device_id");
			e.put("img", doll(m).getString("img"));
			e.put("isorder", orders.contains(p.get("uid")) ? "1" : "0");
			e.put("order_num", String.valueOf(orders.size()));
			e.put("status", status(m));
			list.add(e);
		}
		JSONObject o = page(list, Collections.<String, String>emptyMap());
		o.put("room_name", r == null ? "" : r.getString("name"));
		o.put("room_price", r == null ? "0" : r.getString("price"));
		o.put("room_img", r == null ? "" : r.getString("img"));
		return o;
	}

	private static JSONObject booking(boolean add, Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		JSONObject m = find("machines", "id", p.get("dmid"));
		if (u == null || m == null) {
			return ret("0", u == null ? "用户不存在" : "机器不存在");
		}
		JSONArray orders = m.getJSONArray("orders");
		String uid = u.getString("uid");
		if (add == orders.contains(uid)) {
			return ret("0", add ? "您已预约该机器" : "您没有预约该机器");
		}
		if (add) {
			orders.add(uid);
			return ret("1", ORDER_OK);
		}
		orders.remove(uid);
		return ret("1", ORDER_CANCELLED);
	}

	private static JSONObject dollInfo(Map<String, String> p) {
		JSONObject m = find("machines", "id", p.get("dollid"));
		if (m == null) {
			return ret("0", "机器不存在");
		}
		JSONObject o = ret("1", "");
		o.put("results", copy(doll(m), "details", "gstrength", "lstrength"));
		o.put("shareurl", data.getString("shareurl"));
		return o;
	}

	// ---- users

	private static JSONObject login(Map<String, String> p) {
		String openid = p.get("openid");
		if (openid == null || openid.isEmpty()) {
			return ret("0", "登录失败");
		}
		JSONObject u = find("users", "openid", openid);
		if (u == null) {
			String uid = nextId("users", "uid");
			u = new JSONObject();
			u.put("uid", uid);
			u.put("openid", openid);
			u.put("username", p.containsKey("nickname") ? p.get("nickname") : "");
			u.put("img", p.containsKey("headimgurl") ? p.get("headimgurl") : "");
			u.put("gold", data.getIntValue("new_user_gold"));
			u.put("code", "ZZ" + (1000 + Integer.parseInt(uid)));
			u.put("sucnum", 0);
			u.put("invited", "");
			u.put("signdays", 0);
			u.put("lastsign", "");
			data.getJSONArray("users").add(u);
		}
		return withField(ret("1", "登录成功"), "uid", u.getString("uid"));
	}

	private static JSONObject userInfo(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		if (u == null) {
			return ret("0", "用户不存在");
		}
		JSONObject r = copy(u, "username", "img", "code");
		r.put("rtoken", token(u.getString("uid")));
		r.put("gold_coins", u.getString("gold"));
		r.put("sucnum", u.getString("sucnum"));
		r.put("share_tips", data.getString("share_tips"));
		r.put("mail_number", data.getString("mail_number"));
		return withField(ret("1", ""), "results", r);
	}

	private static JSONObject userImages(Map<String, String> p) {
		List<Object> list = new ArrayList<>();
		for (String uid : String.valueOf(p.get("uid")).split(",")) {
			JSONObject u = user(uid);
			if (u != null) {
				list.add(copy(u, "img"));
			}
		}
		return page(list, Collections.<String, String>emptyMap());
	}

	/** The IM token of a user: "imtoken-" + its user id. */
	static String token(String uid) {
		return "imtoken-" + uid;
	}

	private static JSONObject imToken(Map<String, String> p) {
		String id = p.get("userId");
		JSONObject o = new JSONObject();
		if (id == null || id.isEmpty()) {
			o.put("code", 400);
			return o;
		}
		o.put("code", 200);
		o.put("userId", id);
		o.put("token", token(id));
		return o;
	}

	private static JSONObject exchange(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		String code = p.get("invite_code");
		if (u == null) {
			return ret("0", "用户不存在");
		}
		JSONObject inviter = null;
		for (Object o : data.getJSONArray("users")) {
			if (((JSONObject) o).getString("code").equalsIgnoreCase(code == null ? "" : code.trim())) {
				inviter = (JSONObject) o;
			}
		}
		if (inviter == null) {
			return ret("0", "邀请码不存在");
		}
		if (inviter == u) {
			return ret("0", "不能使用自己的邀请码");
		}
		if (!u.getString("invited").isEmpty()) {
			return ret("0", "您已经兑换过邀请码");
		}
		int reward = data.getIntValue("invite_reward");
		u.put("invited", inviter.getString("code"));
		u.put("gold", u.getIntValue("gold") + reward);
		inviter.put("gold", inviter.getIntValue("gold") + reward);
		inviter.put("sucnum", inviter.getIntValue("sucnum") + 1);
		return ret("1", "兑换成功，获得" + reward + "金币");
	}

	// ---- daily sign-in (a cycle of as many days as sign_rewards has)

	private static JSONObject signState(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		JSONArray rewards = data.getJSONArray("sign_rewards");
		List<Object> days = new ArrayList<>();
		for (int i = 0; i < rewards.size(); i++) {
			JSONObject d = new JSONObject();
			d.put("id", String.valueOf(i + 1));
			d.put("reward", rewards.getString(i));
			d.put("curday", String.valueOf(i + 1));
			days.add(d);
		}
		JSONObject o = page(days, Collections.<String, String>emptyMap());
		if (u == null) {
			o.put("count", "0");
			o.put("status", "1");
			return o;
		}
		boolean today = today().equals(u.getString("lastsign"));
		if (!today && u.getIntValue("signdays") >= rewards.size()) {
			u.put("signdays", 0);
		}
		o.put("count", u.getString("signdays"));
		o.put("status", today ? "1" : "0");
		return o;
	}

	private static JSONObject sign(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		if (u == null) {
			return ret("0", "用户不存在");
		}
		if (today().equals(u.getString("lastsign"))) {
			return ret("0", "今天已经签到过了");
		}
		JSONArray rewards = data.getJSONArray("sign_rewards");
		int days = u.getIntValue("signdays") >= rewards.size() ? 1 : u.getIntValue("signdays") + 1;
		int reward = rewards.getIntValue(days - 1);
		u.put("signdays", days);
		u.put("lastsign", today());
		u.put("gold", u.getIntValue("gold") + reward);
		return ret("1", "签到成功，获得" + reward + "金币");
	}

	// ---- feedback

	private static JSONObject addFeedback(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		String content = p.get("content");
		if (u == null || content == null || content.trim().isEmpty()) {
			return ret("0", u == null ? "用户不存在" : "内容不能为空");
		}
		JSONObject f = new JSONObject();
		f.put("uid", u.getString("uid"));
		f.put("content", content);
		f.put("time", now());
		f.put("replay", "");
		f.put("replay_time", "");
		data.getJSONArray("feedbacks").add(f);
		return ret("1", "提交成功");
	}

	private static JSONObject feedbackList(Map<String, String> p) {
		List<Object> list = new ArrayList<>();
		for (JSONObject f : newestFirst("feedbacks", "uid", p.get("uid"))) {
			list.add(copy(f, "content", "replay", "replay_time"));
		}
		return page(list, p);
	}

	// ---- seats and games

	private static JSONObject takeSeat(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		JSONObject m = find("machines", "id", p.get("chatroomid"));
		if (u == null || m == null) {
			return ret("0", u == null ? "用户不存在" : "机器不存在");
		}
		String uid = u.getString("uid");
		String seat = m.getString("seat");
		if ("2".equals(p.get("status"))) {
			if (status(m).equals("0")) {
				return ret("0", "机器维护中");
			}
			if (seat != null && !seat.equals(uid)) {
				return ret("0", "有人正在游戏中，请稍候");
			}
			m.put("seat", uid);
			return ret("1", "上机成功");
		}
		if (seat != null && !seat.equals(uid)) {
			return ret("0", "您不在游戏中");
		}
		m.remove("seat");
		return ret("1", "下机成功");
	}

	private static JSONObject takeInfo(Map<String, String> p) {
		JSONObject m = find("machines", "id", p.get("chatroomid"));
		if (m == null) {
			return ret("0", "机器不存在");
		}
		JSONObject player = user(m.getString("seat"));
		JSONObject o = withField(ret("1", ""), "status", player == null ? "0" : "1");
		if (player != null) {
			JSONObject r = copy(player, "uid", "username", "img");
			r.put("rtoken", token(player.getString("uid")));
			o.put("results", r);
		}
		return o;
	}

	private static JSONObject manageGame(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		JSONObject m = find("machines", "id", p.get("dmid"));
		if (u == null || m == null) {
			return ret("0", u == null ? "用户不存在" : "机器不存在");
		}
		String uid = u.getString("uid");
		if (!"1".equals(p.get("status"))) {
			if (uid.equals(m.getString("seat"))) {
				Control.stop(m.getString("device_id"));
				m.remove("seat");
			}
			return ret("1", "");
		}
		if (!uid.equals(m.getString("seat"))) {
			return ret("0", "请先上机");
		}
		int price = find("rooms", "id", m.getString("roomid")).getIntValue("price");
		if (u.getIntValue("gold") < price) {
			m.remove("seat");
			return ret("0", "金币不足，请先充值");
		}
		u.put("gold", u.getIntValue("gold") - price);
		String tradeno = "T" + stamp() + (++seq);
		JSONObject t = new JSONObject();
		t.put("uid", uid);
		t.put("dmid", m.getString("id"));
		t.put("result", "");
		trades.put(tradeno, t);
		Control.start(m.getString("device_id"), tradeno);
		JSONObject o = withField(ret("1", ""), "tradeno", tradeno);
		o.put("gold_coins", u.getString("gold"));
		return o;
	}

	/** Called by the control server when a game with a trade number ends: records the grab. */
	static void result(String tradeno, boolean caught) {
		JSONObject t = trades.get(tradeno);
		if (t == null || !t.getString("result").isEmpty()) {
			return;
		}
		t.put("result", caught ? "1" : "0");
		JSONObject g = new JSONObject();
		g.put("id", nextId("grabs", "id"));
		g.put("uid", t.getString("uid"));
		g.put("dmid", t.getString("dmid"));
		g.put("status", caught ? "1" : "0");
		g.put("grab_time", now());
		data.getJSONArray("grabs").add(g);
	}

	private static JSONObject grabStatus(Map<String, String> p) {
		JSONObject t = trades.get(p.get("tradeno"));
		if (t == null || t.getString("result").isEmpty()) {
			return withField(ret("0", t == null ? "没有这局游戏" : "游戏还没有结束"), "status", "0");
		}
		boolean caught = t.getString("result").equals("1");
		String doll = doll(find("machines", "id", t.getString("dmid"))).getString("name");
		return withField(ret("1", caught ? "恭喜抓中" + doll : "没有抓中"), "status", caught ? "1" : "0");
	}

	/** The machine holding a device, for the control server. */
	static JSONObject deviceMachine(String deviceId) {
		return find("machines", "device_id", deviceId);
	}

	static int grid() {
		return data.getIntValue("grid");
	}

	// ---- grabs, dolls and shipping

	private static JSONObject grabList(Map<String, String> p) {
		String type = String.valueOf(p.get("type"));
		List<Object> list = new ArrayList<>();
		if (type.equals("5")) {
			for (JSONObject o : newestFirst("orders", "uid", p.get("uid"))) {
				list.add(order(o));
			}
			return page(list, p);
		}
		boolean machine = type.equals("3");
		for (JSONObject g : newestFirst("grabs", machine ? "dmid" : "uid", machine ? p.get("dollid") : p.get("uid"))) {
			String s = g.getString("status");
			if (type.equals("2") || (type.equals("4") ? s.equals("1") : !s.equals("0"))) {
				JSONObject e = grabItem(g);
				if (machine) {
					JSONObject u = user(g.getString("uid"));
					e.put("username", u == null ? "" : u.getString("username"));
					e.put("img", u == null ? "" : u.getString("img"));
					e.put("diff_time", ago(g.getString("grab_time")));
				}
				list.add(e);
			}
		}
		JSONObject o = page(list, p);
		if (type.equals("4")) {
			o.put("mail_number", data.getString("mail_number"));
			o.put("postage", data.getString("postage"));
		}
		return o;
	}

	private static JSONObject grabItem(JSONObject g) {
		JSONObject d = doll(find("machines", "id", g.getString("dmid")));
		JSONObject e = copy(g, "id", "grab_time", "status");
		e.put("dollid", g.getString("dmid"));
		e.put("name", d.getString("name"));
		e.put("img", d.getString("img"));
		return e;
	}

	private static JSONObject grabInfo(Map<String, String> p) {
		JSONObject g = find("grabs", "id", p.get("grabid"));
		if (g == null) {
			return ret("0", "没有这条记录");
		}
		JSONObject e = grabItem(g);
		int tries = 0;
		for (Object o : data.getJSONArray("grabs")) {
			JSONObject x = (JSONObject) o;
			if (x.getString("uid").equals(g.getString("uid")) && x.getString("dmid").equals(g.getString("dmid"))
					&& x.getIntValue("id") <= g.getIntValue("id")) {
				tries++;
			}
		}
		e.put("uid", g.getString("uid"));
		e.put("roomid", find("machines", "id", g.getString("dmid")).getString("roomid"));
		e.put("grab_number", String.valueOf(tries));
		e.put("grab_video", "");
		e.put("askstatus", "0");
		e.put("asktime", "");
		e.put("emailid", "");
		e.put("emaitime", "");
		return withField(ret("1", ""), "results", e);
	}

	private static JSONObject order(JSONObject o) {
		Map<String, JSONObject> dolls = new LinkedHashMap<>();
		for (Object id : o.getJSONArray("grabs")) {
			JSONObject d = doll(find("machines", "id", find("grabs", "id", (String) id).getString("dmid")));
			JSONObject e = dolls.get(d.getString("id"));
			if (e == null) {
				e = copy(d, "img", "name");
				e.put("count", 0);
				dolls.put(d.getString("id"), e);
			}
			e.put("count", e.getIntValue("count") + 1);
		}
		JSONObject r = copy(o, "express_name", "express_num", "order_sn", "order_status", "order_time");
		r.put("dollist", new ArrayList<Object>(dolls.values()));
		return r;
	}

	private static JSONObject lastAddress(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		if (u == null || u.getJSONObject("address") == null) {
			return ret("0", "暂无收货地址");
		}
		return withField(ret("1", ""), "results", u.getJSONObject("address"));
	}

	/**
	 * Ships dolls: paysource 1 with ids (the chosen grabs' ids, comma separated) makes an order; paysource 2 with
	 * orderid takes up an order still waiting for its postage. Below mail_number dolls the order waits for postage
	 * (order_status 0) and the answer carries a WeChat pay order for it.
	 */
	private static JSONObject addMail(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		if (u == null) {
			return ret("0", "用户不存在");
		}
		JSONObject address = new JSONObject();
		for (String k : new String[] {"name", "phone", "address"}) {
			if (p.get(k) == null || p.get(k).trim().isEmpty()) {
				return ret("0", "请填写完整的收货信息");
			}
			address.put(k, p.get(k).trim());
		}
		JSONObject order;
		if ("2".equals(p.get("paysource"))) {
			order = find("orders", "order_sn", p.get("orderid"));
			if (order == null || !order.getString("uid").equals(u.getString("uid")) || !order.getString("order_status").equals("0")) {
				return ret("0", "订单不存在");
			}
		} else {
			JSONArray grabs = new JSONArray();
			for (String id : String.valueOf(p.get("ids")).split(",")) {
				JSONObject g = find("grabs", "id", id.trim());
				if (g != null && g.getString("uid").equals(u.getString("uid")) && g.getString("status").equals("1")) {
					g.put("status", "2");
					grabs.add(g.getString("id"));
				}
			}
			if (grabs.isEmpty()) {
				return ret("0", "请选择要邮寄的娃娃");
			}
			int free = data.getIntValue("mail_number");
			order = new JSONObject();
			order.put("order_sn", "D" + stamp() + (++seq));
			order.put("uid", u.getString("uid"));
			order.put("grabs", grabs);
			order.put("order_status", free > 0 && grabs.size() >= free ? "1" : "0");
			order.put("order_time", now());
			order.put("express_name", "");
			order.put("express_num", "");
			data.getJSONArray("orders").add(order);
		}
		order.putAll(address);
		u.put("address", address);
		if (order.getString("order_status").equals("0")) {
			JSONObject o = payOrder(order.getString("order_sn"), data.getString("postage"));
			o.put("msg", "请支付邮费");
			o.put("postage", data.getString("postage"));
			return o;
		}
		JSONObject o = withField(ret("1", "提交成功"), "order_sn", order.getString("order_sn"));
		o.put("postage", "0");
		return o;
	}

	// ---- recharge

	private static JSONObject recharge(Map<String, String> p) {
		JSONObject u = user(p.get("uid"));
		JSONObject pack = find("recharges", "id", p.get("id"));
		if (u == null || pack == null) {
			return ret("0", u == null ? "用户不存在" : "请选择充值套餐");
		}
		JSONObject o = payOrder("R" + stamp() + (++seq), pack.getString("money"));
		o.put("gold", pack.getString("gold"));
		return o;
	}

	/** A WeChat pay order (the fields a PayReq takes) for an amount in yuan; nothing is paid here. */
	private static JSONObject payOrder(String orderSn, String money) {
		JSONObject pay = data.getJSONObject("wx_pay");
		JSONObject o = ret("1", "");
		o.put("order_sn", orderSn);
		o.put("money", money);
		o.put("appid", pay.getString("appid"));
		o.put("partnerid", pay.getString("partnerid"));
		o.put("prepayid", "wx" + stamp() + (++seq));
		o.put("package", "Sign=WXPay");
		o.put("noncestr", Http.md5(orderSn).substring(0, 16));
		o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// Here the sign is an MD5 of the five values joined together. WeChat Pay instead signs the
		// key=value pairs sorted by key, with the merchant key appended, and the prepayid comes
		// from WeChat's own order call.
		o.put("sign", Http.md5(o.getString("appid") + o.getString("partnerid") + o.getString("prepayid")
				+ o.getString("noncestr") + o.getString("timestamp")).toUpperCase());
		return o;
	}

	// ---- helpers

	private static JSONObject ret(String ret, String msg) {
		JSONObject o = new JSONObject();
		o.put("ret", ret);
		o.put("msg", msg);
		return o;
	}

	private static JSONObject withField(JSONObject o, String key, Object value) {
		o.put(key, value);
		return o;
	}

	private static JSONObject copy(JSONObject from, String... keys) {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			o.put(k, from.getString(k));
		}
		return o;
	}

	private static JSONObject find(String list, String key, String value) {
		for (Object o : data.getJSONArray(list)) {
			if (((JSONObject) o).getString(key).equals(value)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static JSONObject user(String uid) {
		return find("users", "uid", uid);
	}

	private static JSONObject doll(JSONObject machine) {
		return find("dolls", "id", machine.getString("doll"));
	}

	private static List<JSONObject> machines(String roomid) {
		List<JSONObject> list = new ArrayList<>();
		for (Object o : data.getJSONArray("machines")) {
			if (((JSONObject) o).getString("roomid").equals(roomid)) {
				list.add((JSONObject) o);
			}
		}
		return list;
	}

	/** "0" under maintenance, "1" a player is seated, "2" free. */
	private static String status(JSONObject m) {
		if (m.getString("status").equals("0")) {
			return "0";
		}
		return m.getString("seat") != null ? "1" : "2";
	}

	private static List<JSONObject> newestFirst(String list, String key, String value) {
		List<JSONObject> out = new ArrayList<>();
		for (Object o : data.getJSONArray(list)) {
			if (((JSONObject) o).getString(key).equals(value)) {
				out.add(0, (JSONObject) o);
			}
		}
		return out;
	}

	private static String nextId(String list, String key) {
		int max = 0;
		for (Object o : data.getJSONArray(list)) {
			max = Math.max(max, ((JSONObject) o).getIntValue(key));
		}
		return String.valueOf(max + 1);
	}

	/** One page (pageSize, default 10; pageNo from 1) of a list, with allrecords. */
	private static JSONObject page(List<Object> all, Map<String, String> p) {
		int size = number(p.get("pageSize"), 10);
		int from = Math.min(all.size(), Math.max(0, (number(p.get("pageNo"), 1) - 1) * size));
		JSONObject o = ret("1", "");
		o.put("allrecords", String.valueOf(all.size()));
		o.put("results", new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 0)))));
		return o;
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static String stamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	private static String ago(String time) {
		try {
			long minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000;
			if (minutes < 1) {
				return "刚刚";
			}
			if (minutes < 60) {
				return minutes + "分钟前";
			}
			return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
		} catch (ParseException e) {
			return "";
		}
	}
}
