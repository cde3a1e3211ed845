/*
 * Runs once when the app process starts, before any activity: it initialises the preference
 * helper, then the database with a name and version read from resources, and then calls save.
 */
package com.db;

import android.app.Application;

import com.android.storage.DatabaseUtil;
import com.android.storage.SharedPreferenceUtil;

import in.belnevio.uppoliceconstable.R;

public class QUIZApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferenceUtil.init(this);
		DatabaseUtil.init(this, getString(R.string.dbname), getResources().getInteger(R.integer.dbversion),
				null);
		SharedPreferenceUtil.save();
	}
}
