package com.android.http;

/**
 * Receives the requested url and its response code when a request finishes.
 */
public interface HttpCallback {
	public void onResponse(String url, int responseCode);
}
