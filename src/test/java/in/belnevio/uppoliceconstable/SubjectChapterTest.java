/*
 * Tests the subject list and the chapter list; each is a tabbed pager with a Practice page and an
 * Exam page, and each page holds a ListView. Before each test, rows seeds two subjects, three
 * chapters and three questions. Maths has Algebra with two questions and Geometry with one;
 * History has Ancient with none. page finds a page's list inside the fragment the pager registered
 * under its tag, row builds a fresh row view from the adapter, and tapRow fires an item click with
 * that view. Tests compare row texts and colours and the extras of each started intent, and check
 * that opening an exam or practice screen empties the stored paper table.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.chapter;
import static in.belnevio.uppoliceconstable.TestData.idle;
import static in.belnevio.uppoliceconstable.TestData.question;
import static in.belnevio.uppoliceconstable.TestData.subject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.viewpager.PagerSlidingTabStrip;
import com.dao.QUESTIONPAPER;
import com.dao.QUIZ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubjectChapterTest {

	/**
	 * Reads the app's tables directly, to see what a tap cleared.
	 */
	private final QUIZ quiz = new QUIZ();

	@Before
	public void rows() throws Exception {
		subject("1", "Maths");
		subject("2", "History");
		chapter("11", "1", "Algebra");
		chapter("12", "1", "Geometry");
		chapter("21", "2", "Ancient");
		question("101", "11", "1", "A", "", "");
		question("102", "11", "1", "B", "", "");
		// The third argument is the question's subject id; the chapter counts below depend on
		// chapter 11 having two questions and chapter 12 having one.
		question("103", "12", "1", "C", "", "");
	}

	private static ListView page(FragmentActivity activity, int position) {
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView()
				.findViewById(R.id.listchapter);
	}

	private static View row(ListView list, int position) {
		// Passing null as convertView makes the adapter inflate a new row, so this is not the view
		// shown on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tapRow(ListView list, int position) {
		// The position also serves as the row id; the list's item-click listener receives the
		// detached row view.
		list.performItemClick(row(list, position), position, position);
	}

	private static void paperRow(String qID) {
		// A leftover row in the question paper table, so tests can show that opening an exam
		// clears it.
		new QUIZ().INSERT_questionpaper(new QUESTIONPAPER(qID, "11", "1", "q", "a", "b", "c", "d", "A", "", "", "", "", ""));
	}

	private FragmentActivity subjects() {
		FragmentActivity activity = Robolectric.buildActivity(Activity_Subject.class).setup().get();
		// 500 ms of looper time lets the pager create its page fragments and lets posted loading
		// finish.
		idle(500);
		return activity;
	}

	@Test
	public void subjectListShowsEverySubjectWithItsChapterCount() {
		FragmentActivity activity = subjects();
		// Both pages list the same subjects, so the same checks run on each.
		for (int position = 0; position < 2; position++) {
			ListView list = page(activity, position);
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("1.  Maths", ((TextView) row(list, 0).findViewById(R.id.txtchapter)).getText().toString());
			// Row 0 is Maths with two chapters and row 1 is History with one; only the count digit
			// is checked.
			assertTrue(((TextView) row(list, 0).findViewById(R.id.txtque)).getText().toString().contains("2"));
			assertTrue(((TextView) row(list, 1).findViewById(R.id.txtque)).getText().toString().contains("1"));
		}
		// The back button finishes the screen.
		activity.findViewById(R.id.imgBtnPrevious).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tabStripShowsAndMarksThePages() {
		FragmentActivity activity = subjects();
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals("[Practice, Exam]", TestData.texts(tabs).toString());
		assertTrue(tabs.getChildAt(0).isSelected());

		// Clicking a tab moves the pager, and the selection marks follow.
		tabs.getChildAt(1).performClick();
		idle(500);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());

		// Moving the pager directly must also update the tab marks, so selection follows in both
		// directions.
		pager.setCurrentItem(0);
		idle(500);
		assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
	}

	@Test
	public void practicePageOpensChaptersAndExamPageEmptiesThePaper() {
		FragmentActivity activity = subjects();
		// Row 1 of the Practice page is History, so its id "2" and its name travel in the extras.
		tapRow(page(activity, 0), 1);
		Intent chapters = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Chapter.class.getName(), chapters.getComponent().getClassName());
		assertEquals("2", chapters.getStringExtra("subjectId"));
		assertEquals("History", chapters.getStringExtra("subjectname"));

		paperRow("900");
		// Row 0 of the Exam page is Maths; the tap must also delete the paper row inserted just
		// before it.
		tapRow(page(activity, 1), 0);
		Intent exam = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_ExamDetail_Subject.class.getName(), exam.getComponent().getClassName());
		assertEquals("1", exam.getStringExtra("subjectId"));
		assertEquals("Maths", exam.getStringExtra("subjectname"));
		assertEquals(0, quiz.GET_questionpaper().size());
	}

	@Test
	public void chapterListShowsQuestionCountsAndOpensPapers() throws Exception {
		Intent intent = new Intent().putExtra("subjectId", "1").putExtra("subjectname", "Maths");
		FragmentActivity activity = Robolectric.buildActivity(Activity_Chapter.class, intent).setup().get();
		idle(1000);
		assertEquals("Maths", ((Button) activity.findViewById(R.id.btnTitle)).getText().toString());

		ListView practice = page(activity, 0);
		assertEquals(2, practice.getAdapter().getCount());
		View first = row(practice, 0);
		assertEquals("1.  Algebra", ((TextView) first.findViewById(R.id.txtchapter)).getText().toString());
		// Algebra counts questions 101 and 102; Geometry counts only 103.
		assertEquals("   (Question : 2)", ((TextView) first.findViewById(R.id.txtque)).getText().toString());
		assertEquals("   (Question : 1)", ((TextView) row(practice, 1).findViewById(R.id.txtque)).getText().toString());
		// Rows alternate by position between white and #EBF4FA.
		assertEquals(Color.WHITE, ((ColorDrawable) first.findViewById(R.id.linearchapter).getBackground()).getColor());
		assertEquals(Color.parseColor("#EBF4FA"),
				((ColorDrawable) row(practice, 1).findViewById(R.id.linearchapter).getBackground()).getColor());

		// Seeds a practice row so the tap below can be shown to clear the practice table.
		quiz.INSERT_practicepaper(new QUESTIONPAPER("900", "11", "", "q", "a", "b", "c", "d", "A", "", "", "", "", ""));
		// This tap goes to the row's name text rather than through performItemClick, so the
		// listener set on that text view does the work.
		first.findViewById(R.id.txtchapter).performClick();
		Intent practise = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Practice.class.getName(), practise.getComponent().getClassName());
		assertEquals("11", practise.getStringExtra("chapterId"));
		assertEquals("Algebra", practise.getStringExtra("chname"));
		assertEquals(0, quiz.GET_practiceAll().size());

		paperRow("900");
		// On the Exam page, tapping row 1's count text opens Geometry's exam and clears the paper
		// table.
		row(page(activity, 1), 1).findViewById(R.id.txtque).performClick();
		Intent exam = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_ExamDetail.class.getName(), exam.getComponent().getClassName());
		assertEquals("12", exam.getStringExtra("chapterId"));
		assertEquals("Geometry", exam.getStringExtra("title"));
		assertEquals(0, quiz.GET_questionpaper().size());
	}
}
