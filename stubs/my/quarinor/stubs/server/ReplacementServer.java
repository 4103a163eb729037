/*
 * Replacement server for the app's backend (which can't be had here), not a library stand-in:
 * serves the endpoints of data/remote/QuarinorApi.kt on 127.0.0.1 from state kept in memory (see
 * Backend). The app is pointed at url() by the system property api.url. Codes that a real server
 * would send by SMS or e-mail are printed on stdout ("code for <to>: <code>") and kept for
 * lastCode(to). This file is the transport: requests, JSON, errors; Backend holds the endpoints.
 */
package my.quarinor.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReplacementServer {
	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "replacement-server");
		t.setDaemon(true);
		return t;
	});
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Gson gson = new Gson();
	private final Backend backend;

	private ReplacementServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		backend = new Backend(this);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
	}

	/** Starts a server on 127.0.0.1; port 0 takes any free port. */
	public static ReplacementServer start(int port) throws IOException {
		ReplacementServer server = new ReplacementServer(port);
		server.http.start();
		return server;
	}

	/** The base URL for the app, e.g. http://127.0.0.1:8080/ */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last code (or reset password) "sent" to a phone number or e-mail address, or null. */
	public String lastCode(String to) {
		return codes.get(to);
	}

	void send(String to, String code) {
		codes.put(to, code);
		System.out.println("code for " + to + ": " + code);
	}

	public static void main(String[] args) throws IOException {
		ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Replacement server listening at " + server.url());
	}

	/** A failure: sent as the HTTP code with {success:false, status, msg}. */
	static final class ApiError extends RuntimeException {
		final int code;
		final String status;

		ApiError(int code, String status, String msg) {
			super(msg);
			this.code = code;
			this.status = status;
		}
	}

	/** A non-JSON answer: plain text, a file, or a redirect (location set). */
	static final class Raw {
		final byte[] bytes;
		final String type;
		final String location;

		Raw(byte[] bytes, String type, String location) {
			this.bytes = bytes;
			this.type = type;
			this.location = location;
		}
	}

	/** One request: query, JSON body (or raw bytes) and headers, with lookups that treat "" as absent. */
	static final class Req {
		final String method, path, contentType;
		final Map<String, String> query;
		final JsonObject body;
		final byte[] raw;
		final String tokenHeader;

		Req(String method, String path, Map<String, String> query, JsonObject body, byte[] raw, String contentType, String tokenHeader) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
			this.raw = raw;
			this.contentType = contentType;
			this.tokenHeader = tokenHeader;
		}

		/** A parameter from the query, else from the body; null when absent or empty. */
		String p(String key) {
			String value = query.get(key);
			if ((value == null || value.isEmpty()) && body != null && body.has(key) && body.get(key).isJsonPrimitive()) {
				value = body.get(key).getAsString();
			}
			return value == null || value.trim().isEmpty() ? null : value.trim();
		}

		String p(String key, String fallback) {
			String value = p(key);
			return value == null ? fallback : value;
		}

		Integer i(String key) {
			String value = p(key);
			if (value == null) return null;
			try {
				return (int) Double.parseDouble(value);
			} catch (NumberFormatException e) {
				throw new ApiError(400, "invalid", "Invalid " + key);
			}
		}

		int i(String key, int fallback) {
			Integer value = i(key);
			return value == null ? fallback : value;
		}

		boolean flag(String key) {
			String value = p(key, "");
			return value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true") || value.equals("1");
		}

		/** The token from the header, the query or the body, whichever carries it. */
		String token() {
			return tokenHeader != null && !tokenHeader.isEmpty() ? tokenHeader : p("token");
		}

		JsonElement bodyValue(String key) {
			return body == null ? null : body.get(key);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		Object out;
		try {
			Req req = parse(exchange);
			synchronized (backend) {
				out = backend.handle(req);
			}
		} catch (ApiError e) {
			code = e.code;
			out = error(e.status, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = error("server_error", "Server error: " + e);
		}
		byte[] bytes;
		String type = "application/json; charset=utf-8";
		if (out instanceof Raw) {
			Raw raw = (Raw) out;
			if (raw.location != null) {
				code = 302;
				exchange.getResponseHeaders().set("Location", raw.location);
			}
			bytes = raw.bytes;
			type = raw.type;
		} else {
			bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		// The app's cache interceptor turns a missing or no-store Cache-Control into max-age=10;
		// OkHttp never stores a response that varies on everything.
		exchange.getResponseHeaders().set("Vary", "*");
		exchange.getResponseHeaders().set("Cache-Control", "no-store");
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream body = exchange.getResponseBody()) {
			body.write(bytes);
		}
	}

	static Map<String, Object> error(String status, String msg) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("success", false);
		map.put("status", status);
		map.put("msg", msg);
		map.put("error", msg);
		return map;
	}

	private static Req parse(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (pair.isEmpty()) continue;
				query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
		byte[] raw = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		JsonObject body = null;
		String text = new String(raw, StandardCharsets.UTF_8).trim();
		if (text.startsWith("{")) {
			try {
				body = new JsonParser().parse(text).getAsJsonObject();
			} catch (RuntimeException e) {
				throw new ApiError(400, "invalid", "Malformed JSON body");
			}
		}
		return new Req(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query, body, raw, contentType,
				exchange.getRequestHeaders().getFirst("token"));
	}

	private static String decode(String s) throws UnsupportedEncodingException {
		return URLDecoder.decode(s, "UTF-8");
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** The part called name of a multipart/form-data body: {file name, content type, bytes}, or null. */
	static Object[] part(Req req, String name) {
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType == null ? "" : req.contentType);
		if (!boundary.find()) return null;
		String delimiter = "--" + boundary.group(1);
		String body = new String(req.raw, StandardCharsets.ISO_8859_1);  // one char per byte
		int at = body.indexOf(delimiter);
		while (at >= 0) {
			int headEnd = body.indexOf("\r\n\r\n", at);
			int next = headEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headEnd + 4);
			if (next < 0) return null;
			String head = body.substring(at + delimiter.length(), headEnd);
			if (head.matches("(?is).*content-disposition:[^\\r\\n]*\\bname=\"" + Pattern.quote(name) + "\".*")) {
				Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
				Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
				return new Object[]{file.find() ? file.group(1) : "", type.find() ? type.group(1).trim() : "",
						Arrays.copyOfRange(req.raw, headEnd + 4, next)};
			}
			at = next + 2;
		}
		return null;
	}
}
