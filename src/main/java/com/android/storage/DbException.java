package com.android.storage;

/**
 * Thrown when the app's database can't be opened.
 */
public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}
}
