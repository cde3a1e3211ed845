package com.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, opened once; save() writes what was edited.
 */
public class SharedPreferenceUtil {

	private static SharedPreferences.Editor editor;

	public static void init(Context context) {
		editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
	}

	public static void save() {
		editor.commit();
	}
}
