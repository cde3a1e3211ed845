/*
 * Provides SQLite reads, inserts, updates and table-wide deletes for course, image, subject,
 * chapter, topic, note and question data. Each read runs one query, walks the cursor from the
 * first row, and copies columns into a new model object per row by their position in the
 * projection. Each insert fills ContentValues from the KEY_ column fields and writes one row. The
 * questionpaper and practicepaper tables follow the same cycle: insert question rows, overwrite
 * useranswer and chk by qID, read them back, then clear the whole table. Every method fetches the
 * database from DatabaseUtil itself, so the class keeps no connection or other shared state beyond
 * its name constants.
 */
package com.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.storage.DatabaseUtil;
import com.android.storage.DbException;

import java.util.ArrayList;
import java.util.List;

// Database Operations
public class QUIZ {

	// Table Name
	public static final String TABLE_subject = "subject";
	/**
	 * Table names are placed straight into queries and DELETE text, so each must match the schema
	 * exactly; chapter, topic and NOTES are only queried in this class, never written.
	 */
	public static final String TABLE_chapter = "chapter";
	public static final String TABLE_topic = "topic";
	public static final String TABLE_NOTES = "NOTES";
	public static final String TABLE_question = "question";
	public static final String TABLE_questionpaper = "questionpaper";
	public static final String TABLE_downloadimage = "downloadimage";

	/**
	 * Written by INSERT_OtherCourse, read by GET_OtherCourse and emptied by DELETE_Othercourse.
	 */
	public static final String TABLE_othercourse = "othercourse";

	/**
	 * Uses the same insert columns as questionpaper and has matching update, read and delete
	 * methods.
	 */
	public static final String TABLE_practicepaper = "practicepaper";

	// Questions Table Columns names
	private String KEY_mID = "mID";
	/**
	 * Column keys are instance fields, so only instance methods use them; the static update
	 * methods spell the same names ("qID", "useranswer", "chk") as literals and must be kept in
	 * step by hand.
	 */
	private String KEY_qID = "qID";
	private String KEY_sId = "sId";
	private String KEY_question = "question";
	private String KEY_op1 = "op1";
	private String KEY_op2 = "op2";
	private String KEY_op3 = "op3";
	private String KEY_op4 = "op4";
	private String KEY_answer = "answer";
	/**
	 * Inserts write "imagetype" and "imagepath" while reads ask for "imageType" and "imagePath";
	 * SQLite matches column names without regard to case, so both refer to the same columns.
	 */
	private String KEY_imagetype = "imagetype";
	private String KEY_imagepath = "imagepath";
	private String KEY_tf = "TF";
	private String KEY_useranswer = "useranswer";
	/**
	 * The chk column is set by the inserts and the update methods, and is the filter used by
	 * GET_questionpaperChk and GET_practicepaperChk.
	 */
	private String KEY_check = "chk";

	/**
	 * Holds the same text as KEY_image further down; this one is used with the downloadimage table
	 * and that one with othercourse.
	 */
	private String KEY_Image = "image";
	/**
	 * Read back with getString, so callers get the stored value as text whatever type was written.
	 */
	private String KEY_Bool = "bool";

	private String KEY_cid = "cid";
	private String KEY_title = "title";
	private String KEY_image = "image";
	private String KEY_description = "description";

	/**
	 * Writes one row per call with four columns and does no duplicate check, so two calls with the
	 * same cid add two rows unless the table schema rejects the second.
	 */
	public void INSERT_OtherCourse(OtherCourse othercourse) {
		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			ContentValues values = new ContentValues();

			values.put(KEY_cid, othercourse.getCid());
			values.put(KEY_title, othercourse.getTitle());
			values.put(KEY_image, othercourse.getImage());
			values.put(KEY_description, othercourse.getDescription());
			// Inserting Row
			db.insert(TABLE_othercourse, null, values);
			// 2nd argument is String containing nullColumnHack
			db.close(); // Closing database connection
		} catch (DbException e) {
			// When a DbException is caught no row is written, and the caller is not told beyond
			// the printed stack trace.
			e.printStackTrace();
		}
	}

	// code to get all OtherCourses as a list
	public List<OtherCourse> GET_OtherCourse() {
		// Created before the try so the caller always gets a list, empty when there are no rows or
		// the try fails early.
		List<OtherCourse> courseList = new ArrayList<OtherCourse>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// The projection order fixes each index read below: cid 0, title 1, image 2,
			// description 3.
			Cursor cursor = db.query(TABLE_othercourse, new String[] { KEY_cid,
					KEY_title, KEY_image, KEY_description }, null, null, null,
					null, null);
			// moveToFirst returns false on an empty result, so the do-while, which reads the
			// current row before it advances, never runs when there are no rows.
			if (cursor.moveToFirst()) {
				do {
					OtherCourse course = new OtherCourse();
					course.setCid(cursor.getString(0));
					course.setTitle(cursor.getString(1));
					course.setImage(cursor.getString(2));
					course.setDescription(cursor.getString(3));
					// Adding row to list
					courseList.add(course);
				} while (cursor.moveToNext());
			}
			// Closed only after every row has been copied into plain String fields, so the
			// returned objects do not depend on the cursor.
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return courseList;
	}

	// Deleting all rows
	public static void DELETE_Othercourse() {
		// Declared outside the try so the finally block can reach them; they are still null there
		// if getDatabaseInstance or compileStatement fails.
		SQLiteStatement stmt = null;
		SQLiteDatabase db = null;
		try {
			db = DatabaseUtil.getDatabaseInstance();
			// DELETE_othercource is declared further down, but a method body may refer to it in
			// any order; as a constant built from a constant, its text is "DELETE FROM
			// othercourse".
			stmt = db.compileStatement(DELETE_othercource);
			stmt.execute();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after both success and failure, so closeResource may receive a null database or
			// statement here.
			DatabaseUtil.closeResource(db, stmt, null);
		}

	}

	// EXECUTE
	public static final String DELETE_othercource = "DELETE FROM "
			+ TABLE_othercourse;

	/**
	 * Stores an image name with its bool value as one downloadimage row; GET_DownloadImageBool
	 * later looks rows up by that name.
	 */
	public void INSERT_DownloadImage(DownloadImage download) {
		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			ContentValues values = new ContentValues();

			values.put(KEY_Image, download.getImage());
			values.put(KEY_Bool, download.getBool());

			// Inserting Row
			db.insert(TABLE_downloadimage, null, values);
			// 2nd argument is String containing nullColumnHack
			db.close(); // Closing database connection
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// code to get all DownloadImages as a list
	public List<DownloadImage> GET_DownloadImage() {
		// Index 0 is the image name and index 1 the bool value, following the two-column
		// projection below.
		List<DownloadImage> imageList = new ArrayList<DownloadImage>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_downloadimage, new String[] {
					KEY_Image, KEY_Bool }, null, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					DownloadImage image = new DownloadImage();
					image.setImage(cursor.getString(0));
					image.setBool(cursor.getString(1));
					// Adding row to list
					imageList.add(image);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return imageList;
	}

	// code to get the DownloadImages matching an image name
	public List<DownloadImage> GET_DownloadImageBool(String imgName) {
		// Returns every row whose image equals imgName exactly, so a name stored twice yields two
		// entries and an unknown name yields an empty list.
		List<DownloadImage> imageList = new ArrayList<DownloadImage>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// The name is bound as a selection argument, so quotes in it cannot change the SQL;
			// String.valueOf turns a null name into the text "null", which matches only rows
			// holding that text, never SQL NULL.
			Cursor cursor = db.query(TABLE_downloadimage, new String[] {
					KEY_Image, KEY_Bool }, KEY_Image + "=?",
					new String[] { String.valueOf(imgName) }, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				do {
					DownloadImage image = new DownloadImage();
					image.setImage(cursor.getString(0));
					image.setBool(cursor.getString(1));
					// Adding row to list
					imageList.add(image);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return imageList;
	}

	/**
	 * Reads subject id and name from literal column names rather than KEY_ fields; every subject
	 * row is returned, in the order the query yields them.
	 */
	public List<SUBJECTNCHAPTER> GET_subject() {
		List<SUBJECTNCHAPTER> subjectList = new ArrayList<SUBJECTNCHAPTER>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_subject, new String[] { "subjectId",
					"subjectname" }, null, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					SUBJECTNCHAPTER subject = new SUBJECTNCHAPTER();
					subject.setSubjectId(cursor.getString(0));
					subject.setSubjectname(cursor.getString(1));
					// Adding row to list
					subjectList.add(subject);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return subjectList;
	}

	public List<SUBJECTNCHAPTER> GET_chapter(String subjectId) {
		List<SUBJECTNCHAPTER> chapterList = new ArrayList<SUBJECTNCHAPTER>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// Index 1 (subjectId) goes to setCHPsubjectId, not setSubjectId as in GET_subject, and
			// m_ID is read last at index 3.
			Cursor cursor = db.query(TABLE_chapter, new String[] { "moduleId",
					"subjectId", "modulename", "m_ID" }, "subjectId=?",
					new String[] { String.valueOf(subjectId) }, null, null,
					null);
			if (cursor.moveToFirst()) {
				do {
					SUBJECTNCHAPTER chapter = new SUBJECTNCHAPTER();
					chapter.setModuleId(cursor.getString(0));
					chapter.setCHPsubjectId(cursor.getString(1));
					chapter.setModulename(cursor.getString(2));
					chapter.setM_ID(cursor.getString(3));

					// Adding row to list
					chapterList.add(chapter);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return chapterList;
	}

	/**
	 * Returns topic rows whose Relative column equals the argument, copying all six projected
	 * columns by position 0 to 5.
	 */
	public List<TOPICNNOTES> GET_topic(String Relative) {
		List<TOPICNNOTES> topicList = new ArrayList<TOPICNNOTES>();

		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_topic, new String[] { "ch_id", "ID",
					"Relative", "Key", "ename", "Lession" }, "Relative=?",
					new String[] { String.valueOf(Relative) }, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					TOPICNNOTES topic = new TOPICNNOTES();
					topic.setCh_id(cursor.getString(0));
					topic.setID(cursor.getString(1));
					topic.setRelative(cursor.getString(2));
					topic.setKey(cursor.getString(3));
					topic.setEname(cursor.getString(4));
					topic.setLession(cursor.getString(5));

					// Adding row to list
					topicList.add(topic);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return topicList;
	}

	/**
	 * Reuses TOPICNNOTES for note rows but sets only the note id, key and notes, so the topic
	 * setters are never called for these objects.
	 */
	public List<TOPICNNOTES> GET_NOTES(String key) {
		List<TOPICNNOTES> noteList = new ArrayList<TOPICNNOTES>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_NOTES, new String[] { "ID", "key",
					"Notes" }, "key=?", new String[] { String.valueOf(key) },
					null, null, null);
			if (cursor.moveToFirst()) {
				do {
					TOPICNNOTES note = new TOPICNNOTES();
					note.setNoteID(cursor.getString(0));
					note.setKey(cursor.getString(1));
					note.setNotes(cursor.getString(2));

					// Adding row to list
					noteList.add(note);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return noteList;
	}

	/**
	 * Filters on both mID and imageType: with mId "5" and imagetype "1" the query binds ["5", "1"]
	 * and returns only rows matching both values.
	 */
	public List<QUESTIONPAPER> GET_question(String mId, String imagetype) {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// Thirteen columns at indices 0 to 12 with isselect at 11 and TF at 12; the four
			// question readers share this projection and mapping and differ only in their
			// selection.
			Cursor cursor = db.query(TABLE_question, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "imageType", "imagePath", "isselect", "TF" },
					"mID=? AND imageType=?",
					new String[] { String.valueOf(mId),
							String.valueOf(imagetype) }, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setimageType(cursor.getString(9));
					question.setimagePath(cursor.getString(10));
					question.setisselect(cursor.getString(11));
					question.setTF(cursor.getString(12));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	/**
	 * Same mapping as GET_question, but the rows are chosen by sId together with imageType.
	 */
	public List<QUESTIONPAPER> GET_question_Sub(String sId, String imagetype) {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_question, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "imageType", "imagePath", "isselect", "TF" },
					"sId=? AND imageType=?",
					new String[] { String.valueOf(sId),
							String.valueOf(imagetype) }, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setimageType(cursor.getString(9));
					question.setimagePath(cursor.getString(10));
					question.setisselect(cursor.getString(11));
					question.setTF(cursor.getString(12));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	/**
	 * Returns every question row for the sId, whatever its imageType.
	 */
	public List<QUESTIONPAPER> GET_questionAll_Sub(String sId) {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_question, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "imageType", "imagePath", "isselect", "TF" },
					"sId=?", new String[] { String.valueOf(sId) }, null, null,
					null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setimageType(cursor.getString(9));
					question.setimagePath(cursor.getString(10));
					question.setisselect(cursor.getString(11));
					question.setTF(cursor.getString(12));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	/**
	 * Returns every question row for the mID, whatever its imageType.
	 */
	public List<QUESTIONPAPER> GET_questionAll(String mId) {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_question, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "imageType", "imagePath", "isselect", "TF" },
					"mID=?", new String[] { String.valueOf(mId) }, null, null,
					null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setimageType(cursor.getString(9));
					question.setimagePath(cursor.getString(10));
					question.setisselect(cursor.getString(11));
					question.setTF(cursor.getString(12));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	/**
	 * Copies fourteen fields, including useranswer and chk, into one questionpaper row;
	 * updateQuestionAns later overwrites the answer fields by qID.
	 */
	public void INSERT_questionpaper(QUESTIONPAPER question) {
		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			ContentValues values = new ContentValues();

			values.put(KEY_qID, question.getqID());
			values.put(KEY_mID, question.getmID());
			values.put(KEY_sId, question.getsID());
			values.put(KEY_question, question.getquestion());
			values.put(KEY_op1, question.getop1());
			values.put(KEY_op2, question.getop2());
			values.put(KEY_op3, question.getop3());
			values.put(KEY_op4, question.getop4());
			values.put(KEY_answer, question.getanswer());
			values.put(KEY_useranswer, question.getuseranswer());
			values.put(KEY_check, question.getcheck());
			values.put(KEY_imagetype, question.getimageType());
			values.put(KEY_imagepath, question.getimagePath());
			values.put(KEY_tf, question.getTF());

			// Inserting Row
			db.insert(TABLE_questionpaper, null, values);
			// 2nd argument is String containing nullColumnHack
			db.close(); // Closing database connection
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// code to get all QuestionPapers as a list
	public List<QUESTIONPAPER> GET_questionpaper() {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// The column order differs from the question table: chk sits at 9, which pushes
			// imageType to 10, imagePath to 11 and TF to 12; useranswer is not selected, so it is
			// not set on these objects.
			Cursor cursor = db.query(TABLE_questionpaper, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "chk", "imageType", "imagePath", "TF" }, null,
					null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setcheck(cursor.getString(9));
					question.setimageType(cursor.getString(10));
					question.setimagePath(cursor.getString(11));
					question.setTF(cursor.getString(12));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// code to get the user answer of a question paper entry
	public List<QUESTIONPAPER> GET_QuestionPpaperData(String qID) {
		// Each entry carries only qID and useranswer, one per stored row with that qID, so
		// inserting the same question twice gives two entries.
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db
					.query(TABLE_questionpaper, new String[] { "qID",
							"useranswer" }, "qID=?",
							new String[] { String.valueOf(qID) }, null, null,
							null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setuseranswer(cursor.getString(1));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// code to get question paper entries by check value
	public List<QUESTIONPAPER> GET_questionpaperChk(String chk) {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// Each entry carries only chk and mID; for example chk "1" returns one entry per row
			// whose chk is "1", with the mID of that row.
			Cursor cursor = db.query(TABLE_questionpaper, new String[] { "chk",
					"mID" }, "chk=?", new String[] { String.valueOf(chk) },
					null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setcheck(cursor.getString(0));
					question.setmID(cursor.getString(1));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// Deleting all rows
	public static void DELETE_questionpaper() {
		// Removes every questionpaper row through a compiled DELETE, with the same null-tolerant
		// cleanup as DELETE_Othercourse.
		SQLiteStatement stmt = null;
		SQLiteDatabase db = null;
		try {
			db = DatabaseUtil.getDatabaseInstance();
			stmt = db.compileStatement(DELETE_questionpaper);
			stmt.execute();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseUtil.closeResource(db, stmt, null);
		}

	}

	// EXECUTE
	public static final String DELETE_questionpaper = "DELETE FROM "
			+ TABLE_questionpaper;

	// Updating the user answer of a question
	public static void updateQuestionAns(String qID, String useranswer,
			String check) {
		// Static, so it cannot use the KEY_ instance fields and fetches the database itself.
		SQLiteDatabase db = null;
		try {
			db = DatabaseUtil.getDatabaseInstance();
		} catch (DbException e) {
			e.printStackTrace();
		}
		ContentValues updatedValues = new ContentValues();
		// qID is written with the same value used in the WHERE clause, so the key stays unchanged;
		// every row with that qID is updated, and a qID with no row changes nothing, since the row
		// count from update is not read.
		updatedValues.put("qID", qID);
		updatedValues.put("useranswer", useranswer);
		updatedValues.put("chk", check);

		String where = "qID = ?";
		db.update(TABLE_questionpaper, updatedValues, where,
				new String[] { qID });

	}

	// code to insert a question into the practice paper
	public void INSERT_practicepaper(QUESTIONPAPER question) {
		// Uses the same fourteen-column mapping as INSERT_questionpaper, but the row goes to the
		// practicepaper table.
		try {
			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			ContentValues values = new ContentValues();

			values.put(KEY_qID, question.getqID());
			values.put(KEY_mID, question.getmID());
			values.put(KEY_sId, question.getsID());
			values.put(KEY_question, question.getquestion());
			values.put(KEY_op1, question.getop1());
			values.put(KEY_op2, question.getop2());
			values.put(KEY_op3, question.getop3());
			values.put(KEY_op4, question.getop4());
			values.put(KEY_answer, question.getanswer());
			values.put(KEY_useranswer, question.getuseranswer());
			values.put(KEY_check, question.getcheck());
			values.put(KEY_imagetype, question.getimageType());
			values.put(KEY_imagepath, question.getimagePath());
			values.put(KEY_tf, question.getTF());

			// Inserting Row
			db.insert(TABLE_practicepaper, null, values);
			// 2nd argument is String containing nullColumnHack
			db.close(); // Closing database connection
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// code to get all practice paper questions as a list
	public List<QUESTIONPAPER> GET_practiceAll() {
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			// Twelve columns with TF at index 11; useranswer, chk and isselect are not selected,
			// so those fields are not set on the returned objects.
			Cursor cursor = db.query(TABLE_practicepaper, new String[] { "qID",
					"mID", "sId", "question", "op1", "op2", "op3", "op4",
					"answer", "imageType", "imagePath", "TF" }, null, null,
					null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setmID(cursor.getString(1));
					question.setsID(cursor.getString(2));
					question.setquestion(cursor.getString(3));
					question.setop1(cursor.getString(4));
					question.setop2(cursor.getString(5));
					question.setop3(cursor.getString(6));
					question.setop4(cursor.getString(7));
					question.setanswer(cursor.getString(8));
					question.setimageType(cursor.getString(9));
					question.setimagePath(cursor.getString(10));
					question.setTF(cursor.getString(11));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// Updating the user answer of a practice question
	public static void updatePracticeAns(String qID, String useranswer,
			String check) {
		// Works like updateQuestionAns, but on practicepaper rows matched by qID.
		SQLiteDatabase db = null;
		try {
			db = DatabaseUtil.getDatabaseInstance();
		} catch (DbException e) {
			e.printStackTrace();
		}
		ContentValues updatedValues = new ContentValues();
		updatedValues.put("qID", qID);
		updatedValues.put("useranswer", useranswer);
		updatedValues.put("chk", check);

		String where = "qID = ?";
		db.update(TABLE_practicepaper, updatedValues, where,
				new String[] { qID });

	}

	// code to get the user answer of a practice paper entry
	public List<QUESTIONPAPER> GET_PracticepaperData(String qID) {
		// Returns qID and useranswer for each practicepaper row with that qID, for example after
		// updatePracticeAns has stored an answer.
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db
					.query(TABLE_practicepaper,
							new String[] { "qID", "useranswer" }, "qID=?",
							new String[] { String.valueOf(qID) }, null, null,
							null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setqID(cursor.getString(0));
					question.setuseranswer(cursor.getString(1));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// code to get practice paper entries by check value
	public List<QUESTIONPAPER> GET_practicepaperChk(String chk) {
		// Each entry carries only chk and mID for the practicepaper rows whose chk equals the
		// argument.
		List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();

		try {

			SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
			Cursor cursor = db.query(TABLE_practicepaper, new String[] { "chk",
					"mID" }, "chk=?", new String[] { String.valueOf(chk) },
					null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					QUESTIONPAPER question = new QUESTIONPAPER();
					question.setcheck(cursor.getString(0));
					question.setmID(cursor.getString(1));
					// Adding row to list
					questionList.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// return result list
		return questionList;
	}

	// Deleting all rows
	public static void DELETE_practicepaper() {
		// Clears every practicepaper row; the statement text is the DELETE_practicepaper constant
		// declared below.
		SQLiteStatement stmt = null;
		SQLiteDatabase db = null;
		try {
			db = DatabaseUtil.getDatabaseInstance();
			stmt = db.compileStatement(DELETE_practicepaper);
			stmt.execute();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseUtil.closeResource(db, stmt, null);
		}

	}

	// EXECUTE
	public static final String DELETE_practicepaper = "DELETE FROM "
			+ TABLE_practicepaper;
}
