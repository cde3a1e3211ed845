/*
 * Runs the subject-wide exam through its four screens: the intro, the question screen that draws
 * questions into the paper table, the result chart and the review. runTasksInline makes every
 * AsyncTask run on the calling thread, so database loading completes within setup and idling. exam
 * seeds numbered questions for subject 1, split over chapters 11 and 12, plus one question of
 * subject 2. It then opens the question screen and idles five seconds of looper time. The main
 * test answers one question, moves on, confirms the result dialog and follows the intents to the
 * chart and then the review.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.idle;
import static in.belnevio.uppoliceconstable.TestData.question;
import static in.belnevio.uppoliceconstable.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dao.QUESTIONPAPER;
import com.dao.QUIZ;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectExamTest {

	private final QUIZ quiz = new QUIZ();

	@Before
	public void runTasksInline() {
		// Replacing the executor with Runnable::run makes each task's background work run
		// immediately on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The subject's questions lie in two chapters; one question of another subject. */
	private static Activity exam(int questions) throws Exception {
		for (int i = 1; i <= questions; i++) {
			// Even ids go to chapter 11 and odd ids to chapter 12, so 65 questions split 32 and
			// 33.
			question("" + i, i % 2 == 0 ? "11" : "12", "1", "A", "", "");
		}
		// Question 999 belongs to subject 2 and must never be drawn for subject 1.
		question("999", "21", "2", "A", "", "");
		Intent intent = new Intent().putExtra("subjectId", "1").putExtra("subjectname", "Maths");
		Activity activity = Robolectric.buildActivity(Activity_Question_Subject.class, intent).setup().get();
		idle(5000);
		return activity;
	}

	@Test
	public void introStartsTheSubjectExam() {
		Intent intent = new Intent().putExtra("subjectId", "1").putExtra("subjectname", "Maths");
		Activity activity = Robolectric.buildActivity(Activity_ExamDetail_Subject.class, intent).setup().get();
		idle(100);
		assertEquals("Maths - Exam", text(activity, R.id.btnTitle));

		activity.findViewById(R.id.btnstart).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Question_Subject.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("subjectId"));
		assertEquals("Maths", started.getStringExtra("subjectname"));
		// Starting the exam closes the intro screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void examDrawsSixtyQuestionsOfTheSubjectAndItsResultOpensTheReview() throws Exception {
		Activity activity = exam(65);
		// With 65 eligible questions, the exam draws 60.
		assertEquals("1/60", text(activity, R.id.btnTextQue));
		idle(1000);
		// About six seconds of looper time have passed in total (5000 + 1000 ms), so the countdown
		// reads 29 minutes and fifty-odd seconds.
		assertTrue(text(activity, R.id.btnTimer).startsWith("Time 29 : 5"));
		Set<String> ids = new HashSet<>();
		for (QUESTIONPAPER paper : quiz.GET_questionpaper()) {
			// Every drawn id is at most 65, which excludes 999; the set size of 60 confirms the
			// drawn questions are distinct.
			assertTrue(Integer.parseInt(paper.getqID()) <= 65);
			ids.add(paper.getqID());
		}
		assertEquals(60, ids.size());

		activity.findViewById(R.id.radioanswer1).performClick();
		// Answering marks exactly one paper row with "true".
		assertEquals(1, quiz.GET_questionpaperChk("true").size());
		activity.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		activity.findViewById(R.id.btnresult).performClick();
		// The result button asks for confirmation; pressing Yes on the dialog starts the chart.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_ResultChart_subject.class.getName(), result.getComponent().getClassName());
		assertEquals("2", result.getStringExtra("count"));

		Activity chart = Robolectric.buildActivity(Activity_ResultChart_subject.class, result).setup().get();
		assertEquals("Maths - Result", text(chart, R.id.btnTitle));
		assertEquals("Right : 1 / 60", text(chart, R.id.txtright));
		// One right answer and 59 unanswered, each out of 60.
		assertEquals("Not Answered : 59 / 60", text(chart, R.id.txtnotanswered));
		chart.findViewById(R.id.btnreview).performClick();
		Intent review = shadowOf(chart).getNextStartedActivity();
		Activity show = Robolectric.buildActivity(Activity_ResultShow.class, review).setup().get();
		assertEquals("Maths - Result", text(show, R.id.btnTitle));
		assertEquals("1/60", text(show, R.id.btnTextQue));
		// The review pages through the same 60 questions, one per Next press.
		show.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		assertEquals("2/60", text(show, R.id.btnTextQue));
	}

	@Test
	public void tooFewQuestionsCloseTheExam() throws Exception {
		// 59 questions are too few, while 65 were enough; the screen shows a toast and finishes.
		Activity activity = exam(59);
		assertEquals("No Enough Question", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
