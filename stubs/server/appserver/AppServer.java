/*
 * Small working replacement for the app's server, on loopback. The app reaches it through the
 * JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=PORT); requests are routed by path:
 * - get_all_course.php answers {"success":"1","Courses":[...]} with the course array of the
 *   courses file (cid, tital, image_path, description);
 * - add_feedback.php appends email, mobile and description to the feedback file and answers
 *   {"success":"1"}, or {"success":"0"} when one of them is missing or blank.
 * Run: java stubs/server/appserver/AppServer.java PORT COURSES_JSON FEEDBACK_FILE
 */
package appserver;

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
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
	}

	public static HttpServer start(int port, final Path courses, final Path feedback) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("/get_all_course.php")) {
				String list = new String(Files.readAllBytes(courses), StandardCharsets.UTF_8);
				reply(exchange, 200, "{\"success\":\"1\",\"Courses\":" + list.trim() + "}");
			} else if (path.endsWith("/add_feedback.php")) {
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				String[] fields = { query.get("email"), query.get("mobile"), query.get("description") };
				for (String field : fields) {
					if (field == null || field.trim().isEmpty()) {
						reply(exchange, 200, "{\"success\":\"0\"}");
						return;
					}
				}
				Files.write(feedback, (String.join("\t", fields) + "\n").getBytes(StandardCharsets.UTF_8),
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				reply(exchange, 200, "{\"success\":\"1\"}");
			} else {
				reply(exchange, 404, "");
			}
		});
		server.start();
		return server;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	private static void reply(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
