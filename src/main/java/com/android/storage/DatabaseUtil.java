/*
 * Keeps one SQLiteOpenHelper in a static field, so init must run before getDatabaseInstance.
 * Called before init, the null helper's NullPointerException comes back wrapped in a DbException.
 * On a database's first open the helper runs every CREATE TABLE in SCHEMA, and onUpgrade changes
 * nothing. Callers take the writable database and hand it, with any statement and cursor, to
 * closeResource when they are done.
 */
package com.android.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Opens the app's SQLite database and creates its schema on first open. The question bank is
 * content: no rows are shipped.
 */
public class DatabaseUtil {

	/**
	 * Every column is TEXT, so ids and flags such as isselect and chk are stored and compared as
	 * strings.
	 */
	private static final String[] SCHEMA = {
			"CREATE TABLE subject (subjectId TEXT, subjectname TEXT)",
			"CREATE TABLE chapter (moduleId TEXT, subjectId TEXT, modulename TEXT, m_ID TEXT)",
			"CREATE TABLE topic (ch_id TEXT, ID TEXT, Relative TEXT, \"Key\" TEXT, ename TEXT, Lession TEXT)",
			"CREATE TABLE NOTES (ID TEXT, \"key\" TEXT, Notes TEXT)",
			"CREATE TABLE question (qID TEXT, mID TEXT, sId TEXT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, op4 TEXT, answer TEXT, imageType TEXT, imagePath TEXT, isselect TEXT, TF TEXT)",
			"CREATE TABLE questionpaper (qID TEXT, mID TEXT, sId TEXT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, op4 TEXT, answer TEXT, useranswer TEXT, chk TEXT, imageType TEXT, imagePath TEXT, TF TEXT)",
			"CREATE TABLE practicepaper (qID TEXT, mID TEXT, sId TEXT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, op4 TEXT, answer TEXT, useranswer TEXT, chk TEXT, imageType TEXT, imagePath TEXT, TF TEXT)",
			"CREATE TABLE downloadimage (image TEXT, bool TEXT)",
			"CREATE TABLE othercourse (cid TEXT, title TEXT, image TEXT, description TEXT)" };

	private static SQLiteOpenHelper helper;

	public static void init(Context context, String name, int version, CursorFactory factory) {
		// onUpgrade is empty, so raising the version leaves existing tables unchanged.
		helper = new SQLiteOpenHelper(context, name, factory, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Runs in array order on a database's first open only, so a table added to SCHEMA
				// later is missing from databases that already exist.
				for (String sql : SCHEMA) {
					db.execSQL(sql);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * The open database; one that a caller closed is opened again.
	 */
	public static SQLiteDatabase getDatabaseInstance() throws DbException {
		try {
			// The helper caches its open database and opens it again after a close; any runtime
			// failure while opening is rethrown as DbException.
			return helper.getWritableDatabase();
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * Closes the statement and cursor before the database that made them; any argument may be null
	 * and is then skipped.
	 */
	public static void closeResource(SQLiteDatabase db, SQLiteStatement stmt, Cursor cursor) {
		if (stmt != null) {
			stmt.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
	}
}
