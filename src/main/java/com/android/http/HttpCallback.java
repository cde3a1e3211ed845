package com.android.http;

/**
 * Receives the reply's body ("No Response" when none was read) and the request's action code when a
 * request finishes.
 */
public interface HttpCallback {
	public void onResponse(String response, int action);
}
