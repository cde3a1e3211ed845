/*
 * Helpers shared by the screen tests. sql writes rows straight into the app's database through
 * DatabaseUtil, and subject, chapter and question fill the three tables the lists and exams read.
 * idle and waitFor advance the main looper. text, shown and texts read views.
 */
package in.belnevio.uppoliceconstable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.storage.DatabaseUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Rows that tests insert into the app's database, and the main looper's clock.
 */
final class TestData {

	static void sql(String sql, Object... values) throws Exception {
		DatabaseUtil.getDatabaseInstance().execSQL(sql, values);
	}

	static void subject(String id, String name) throws Exception {
		sql("INSERT INTO subject (subjectId, subjectname) VALUES (?, ?)", id, name);
	}

	static void chapter(String id, String subjectId, String name) throws Exception {
		// The chapter id is written to both moduleId and m_ID.
		sql("INSERT INTO chapter (moduleId, subjectId, modulename, m_ID) VALUES (?, ?, ?, ?)", id, subjectId, name, id);
	}

	/** Question "q<qID>" with options "o1".."o4"; imageType "" is a text question. */
	static void question(String qID, String mID, String sId, String answer, String imageType, String imagePath) throws Exception {
		// isselect and TF start empty for every inserted question.
		sql("INSERT INTO question (qID, mID, sId, question, op1, op2, op3, op4, answer, imageType, imagePath, isselect, TF)"
				+ " VALUES (?, ?, ?, ?, 'o1', 'o2', 'o3', 'o4', ?, ?, ?, '', '')", qID, mID, sId, "q" + qID, answer, imageType, imagePath);
	}

	static void idle(long millis) {
		// idleFor advances the looper clock, so delayed messages and timers that fall due within
		// that span run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until a request thread's reply has been handled. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up silently after 200 rounds of 50 ms, about ten seconds; the caller's assertions
		// then report the failure.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			// Sleeping gives the request thread time to finish before the main looper runs what it
			// posted.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Collects text depth-first in child order, including empty and hidden TextViews.
	 */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	private TestData() {
	}
}
