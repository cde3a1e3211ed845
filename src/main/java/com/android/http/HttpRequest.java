package com.android.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a url on the thread that runs it and hands the reply's body with the action code to the
 * callback; "No Response" when no body was read. Every caller passes null as the second argument.
 */
public class HttpRequest implements Runnable {

	private final String url;
	private final int action;
	private final HttpCallback callback;

	public HttpRequest(String url, Object unused, int action, HttpCallback callback) {
		this.url = url;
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
