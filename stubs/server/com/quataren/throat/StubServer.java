/*
 * Stand-in for the game's servers (push.example, analysis2.stats-host.example, ads/ads2/update.sdkhost.example,
 * ads.gateway.example), which can't be had. One HTTP server on 127.0.0.1 that the code's hosts reach through
 * the JVM's http.proxyHost/http.proxyPort, so each request comes with its full URL. It is a plain socket
 * server, as the code's URLs carry raw JSON that the JDK's HttpServer refuses.
 *
 * Its data, loaded from stubs/server/data/ (file name without extension) and changed with set(key, value):
 *   push   the promotion list's data {"pushlist":[...],"weight":[...]} (push.example act 98)
 *   adid   the ad ids, keys as AdConfig's fields (ads/ads2 gateway.php act 100, and getaccount.php)
 *   adpos  the ad policy, as assets/ad_data.json (ads/ads2 getadpos.php)
 *   level  the level data (update.sdkhost.example act 101 offers it while its md5 differs from the request's;
 *          any other path on that host downloads it)
 * An empty or missing value is answered with {"status":0}. Encrypted requests (no test=1) are decoded and
 * replies encoded as the protocol says: Base64-URL(RC4(zlib(json))).
 */
package com.quataren.throat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
	private static final String KEY = "RC4_KEY_PLACEHOLDER";
	private static StubServer server;

	private final ServerSocket socket;
	private final List<String> received = new ArrayList<String>();
	private final Map<String, String> data = new HashMap<String, String>();
	public volatile boolean verifyPaid = false;
	public final Set<String> down = Collections.synchronizedSet(new HashSet<String>());

	public static synchronized StubServer get() {
		if (server == null) {
			try {
				server = new StubServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	private StubServer() throws Exception {
		socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + socket.getLocalPort());
		reset();
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket client = socket.accept();
					new Thread(() -> serve(client)).start();
				} catch (Exception e) {
					return;
				}
			}
		}, "StubServer");
		accept.setDaemon(true);
		accept.start();
	}

	public synchronized List<String> requests() {
		return new ArrayList<String>(received);
	}

	public synchronized void reset() {
		received.clear();
		data.clear();
		down.clear();
		verifyPaid = false;
		File[] files = new File("stubs/server/data").listFiles();
		for (File file : files == null ? new File[0] : files) {
			try {
				data.put(file.getName().replaceFirst("\\.[^.]*$", ""), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public synchronized void set(String key, String value) {
		data.put(key, value);
	}

	private synchronized String data(String key) {
		String value = data.get(key);
		return value == null ? "" : value;
	}

	private void serve(Socket client) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
			String line = in.readLine();
			String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(" HTTP/"));
			String host = "";
			for (String header; (header = in.readLine()) != null && !header.isEmpty();) {
				if (header.toLowerCase().startsWith("host:")) {
					host = header.substring(5).trim();
				}
			}
			if (target.startsWith("http://")) {
				target = target.substring(7);
				host = target.substring(0, target.indexOf('/'));
				target = target.substring(host.length());
			}
			host = host.replaceFirst(":\\d+$", "");
			int q = target.indexOf('?');
			String path = q < 0 ? target : target.substring(0, q);
			String query = q < 0 ? "" : target.substring(q + 1);
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : decodeUrl(pair.substring(eq + 1)));
			}
			boolean encrypted = params.containsKey("act") && !"1".equals(params.get("test"));
			String act = encrypted ? decrypt(params.get("act")) : params.get("act");
			String sent = encrypted ? decrypt(params.get("data")) : params.get("data");
			if ("200".equals(act)) {
				sent = new String(Base64.getUrlDecoder().decode(sent), StandardCharsets.UTF_8);
			}
			synchronized (this) {
				received.add(host + path + (act == null ? " " + query : " act=" + act + " data=" + sent));
			}
			int status = 200;
			byte[] body;
			if (down.contains(host)) {
				status = 500;
				body = "down".getBytes(StandardCharsets.UTF_8);
			} else {
				body = answer(host, path, act, sent, params);
				if (body == null) {
					status = 404;
					body = "not found".getBytes(StandardCharsets.UTF_8);
				}
			}
			OutputStream out = client.getOutputStream();
			out.write(("HTTP/1.1 " + status + " X\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.write(body);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (Exception e) {
			}
		}
	}

	private byte[] answer(String host, String path, String act, String sent, Map<String, String> params) throws Exception {
		String reply = null;
		if (host.equals("push.example") && path.endsWith("/selfpush.php")) {
			reply = "<html><body><p>" + params.get("topackname") + "</p></body></html>";
		} else if (host.equals("push.example") && "98".equals(act)) {
			reply = encode(status(data("push")));
		} else if (host.equals("push.example") || host.equals("analysis2.stats-host.example")) {
			reply = act == null ? null : "{\"status\":1}";
		} else if (host.matches("ads2?\\.sdkhost\\.example") && (path.endsWith("/getaccount.php") || "100".equals(act))) {
			reply = encode(status(data("adid")));
		} else if (host.matches("ads2?\\.sdkhost\\.example") && path.endsWith("/getadpos.php")) {
			reply = encode(status(data("adpos")));
		} else if (host.equals("update.sdkhost.example") && "101".equals(act)) {
			String level = data("level");
			Matcher md5 = Pattern.compile("\"md5\":\"([^\"]*)\"").matcher(sent);
			boolean newer = !level.isEmpty() && !(md5.find() && md5.group(1).equals(md5(level)));
			reply = encode(status(newer ? "{\"md5\":\"" + md5(level) + "\",\"url\":\"http://update.sdkhost.example/sdkaccount/level/level.dat\",\"type\":\"level\",\"name\":\"level.dat\"}" : ""));
		} else if (host.equals("update.sdkhost.example") && act == null) {
			reply = data("level");
		} else if (host.equals("ads.gateway.example") && "102".equals(act)) {
			reply = encode("{\"data\":" + verifyPaid + "}");
		}
		return reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
	}

	private static String status(String json) {
		return json.isEmpty() ? "{\"status\":0}" : "{\"status\":1,\"data\":" + json + "}";
	}

	private static String decodeUrl(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	private static String decrypt(String value) throws Exception {
		return value == null ? null : new String(rc4(Base64.getUrlDecoder().decode(value)), StandardCharsets.UTF_8);
	}

	private static String encode(String json) throws Exception {
		ByteArrayOutputStream zlib = new ByteArrayOutputStream();
		DeflaterOutputStream out = new DeflaterOutputStream(zlib);
		out.write(json.getBytes(StandardCharsets.UTF_8));
		out.close();
		return Base64.getUrlEncoder().encodeToString(rc4(zlib.toByteArray()));
	}

	private static byte[] rc4(byte[] input) throws Exception {
		Cipher rc4 = Cipher.getInstance("ARCFOUR");
		rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
		return rc4.doFinal(input);
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
