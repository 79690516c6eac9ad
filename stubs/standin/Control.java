// Stand-in for the claw machines' control server (the server that commands the machines): access token, games, claw moves over a small grid, catches.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class Control implements HttpHandler {

	/** A game on one machine: the claw's cell (from 0,0), the backend's trade number ("" when started here), the held direction. */
	private static final class Game {
		final String tradeno;
		int x;
		int y;
		int held = -1;
		long pressedAt;

		Game(String tradeno) {
			this.tradeno = tradeno;
		}

		/** Directions: 0 left, 1 right, 2 down, 3 up; the claw stays inside the grid. */
		void move(int direction, long cells) {
			int last = Backend.grid() - 1;
			for (long i = 0; i < cells; i++) {
				x = Math.max(0, Math.min(last, x + (direction == 0 ? -1 : direction == 1 ? 1 : 0)));
				y = Math.max(0, Math.min(last, y + (direction == 2 ? 1 : direction == 3 ? -1 : 0)));
			}
		}
	}

	/** Holding a direction moves the claw one more cell for every this many milliseconds. */
	private static final long HOLD_MS = 500;

	private static final Map<String, Game> games = new HashMap<>();
	private static String token;

	static void clear() {
		games.clear();
		token = "mc" + Http.md5(String.valueOf(System.nanoTime())).substring(0, 24);
	}

	static String token() {
		return token;
	}

	/** Starts a game for the backend (manage_game); a game already on that machine is replaced. */
	static void start(String deviceId, String tradeno) {
		games.put(deviceId, new Game(tradeno));
	}

	/** Ends a game without a catch (the player left): the backend records a miss. */
	static void stop(String deviceId) {
		Game g = games.remove(deviceId);
		if (g != null && !g.tradeno.isEmpty()) {
			Backend.result(g.tradeno, false);
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = Http.path(ex);
		Map<String, String> p = Http.params(ex);
		JSONObject answer;
		synchronized (StandIns.LOCK) {
			answer = answer(path.substring(path.lastIndexOf('/') + 1), p);
		}
		Http.json(ex, answer == null ? 404 : 200, answer == null ? error(10003, "no such interface") : answer);
	}

	private static JSONObject answer(String name, Map<String, String> p) {
		if (name.equals("accesstoken")) {
			if (empty(p.get("appid")) || empty(p.get("appsecret"))) {
				return error(10001, "invalid appid");
			}
			JSONObject o = error(0, "ok");
			o.put("accessToken", token);
			o.put("expires_in", 7200);
			return o;
		}
		if (!token.equals(p.get("accessToken"))) {
			return error(10002, "invalid accessToken");
		}
		String device = p.get("deviceId");
		JSONObject machine = Backend.deviceMachine(device);
		if (machine == null || machine.getString("status").equals("0")) {
			return error(10006, "device offline");
		}
		Game g = games.get(device);
		switch (name) {
			case "startgame":
				if (g != null) {
					return error(10007, "device in game");
				}
				games.put(device, new Game(""));
				return error(0, "ok");
			case "directionctl": {
				int direction = empty(p.get("direction")) ? -1 : "0123".indexOf(p.get("direction"));
				if (g == null || direction < 0 || p.get("direction").length() != 1) {
					return error(10003, "invalid parameter");
				}
				if ("1".equals(p.get("status"))) {
					g.move(direction, 1);
					g.held = direction;
					g.pressedAt = System.currentTimeMillis();
				} else {
					if (g.held == direction) {
						g.move(direction, (System.currentTimeMillis() - g.pressedAt) / HOLD_MS);
					}
					g.held = -1;
				}
				JSONObject o = error(0, "ok");
				o.put("x", g.x);
				o.put("y", g.y);
				return o;
			}
			case "catchpress": {
				if (g == null) {
					return error(10003, "invalid parameter");
				}
				games.remove(device);
				boolean caught = g.x == machine.getIntValue("doll_x") && g.y == machine.getIntValue("doll_y");
				if (!g.tradeno.isEmpty()) {
					Backend.result(g.tradeno, caught);
				}
				JSONObject o = error(0, "ok");
				o.put("caught", caught ? 1 : 0);
				return o;
			}
			default:
				return null;
		}
	}

	private static JSONObject error(int code, String msg) {
		JSONObject o = new JSONObject();
		o.put("errcode", code);
		o.put("errmsg", msg);
		return o;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}
}
