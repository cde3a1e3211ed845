package com.android.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests a url on the thread that runs it (GET, or POST when a body is given) and hands the
 * reply's body with the action code to the callback; "No Response" when no body was read.
 */
public class HttpRequest implements Runnable {

	private final String url, body;
	private final int action;
	private final HttpCallback callback;

	public HttpRequest(String url, String body, int action, HttpCallback callback) {
		this.url = url;
		this.body = body;
		this.action = action;
		this.callback = callback;
	}

	@Override
	public void run() {
		String response = "No Response";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (body != null) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			if (bytes.size() > 0) {
				response = bytes.toString("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		callback.onResponse(response, action);
	}
}
