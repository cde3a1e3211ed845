/*
 * Robolectric tests of the chapter exam flow: the intro screen, Activity_Question with its timer
 * and stored choices, the result chart and the review screen. Questions are seeded with
 * TestData.question. One question of chapter 12 is added next to those of chapter 11, so the tests
 * can check that only the opened chapter is used. The tests wait with TestData.idle so delayed
 * loading and the timer can run. They then check screen text and the questionpaper table through
 * QUIZ.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.idle;
import static in.belnevio.uppoliceconstable.TestData.question;
import static in.belnevio.uppoliceconstable.TestData.shown;
import static in.belnevio.uppoliceconstable.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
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
public class ChapterExamTest {

	private final QUIZ quiz = new QUIZ();

	@Before
	public void runTasksInline() {
		// Runs every AsyncTask on the calling thread, so loading finishes within the setup or idle
		// that started it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Seeds questions 1 to n of chapter 11, all answered A, opens the exam for chapter 11 and
	 * waits 5 s so the paper is loaded before any assertion.
	 */
	private static Activity exam(int questions) throws Exception {
		for (int i = 1; i <= questions; i++) {
			question("" + i, "11", "1", "A", "", "");
		}
		// This chapter 12 question must never reach a chapter 11 paper.
		question("999", "12", "1", "A", "", "");
		Intent intent = new Intent().putExtra("chapterId", "11").putExtra("title", "Algebra");
		Activity activity = Robolectric.buildActivity(Activity_Question.class, intent).setup().get();
		idle(5000);
		return activity;
	}

	@Test
	public void introShowsATipAndStartsTheExam() {
		// The intro takes its title from the extra, passes chapterId and title on to the exam and
		// finishes itself.
		Intent intent = new Intent().putExtra("chapterId", "11").putExtra("title", "Algebra");
		Activity activity = Robolectric.buildActivity(Activity_ExamDetail.class, intent).setup().get();
		idle(100);
		assertEquals("Algebra - Exam", text(activity, R.id.btnTitle));
		assertFalse(text(activity, R.id.txttips).isEmpty());

		activity.findViewById(R.id.btnstart).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Question.class.getName(), started.getComponent().getClassName());
		assertEquals("11", started.getStringExtra("chapterId"));
		assertEquals("Algebra", started.getStringExtra("title"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void examStoresEachChoiceRestoresItAndOpensTheResult() throws Exception {
		// Choosing A on question 1 (right) and B on question 2 (wrong) leaves one "true" and one
		// "false" chk in the table.
		Activity activity = exam(3);
		assertEquals("1/3", text(activity, R.id.btnTextQue));
		assertEquals("Q.  q1", text(activity, R.id.txtquestion));
		idle(1000);
		// One second into a ten-minute timer, the display reads 9 minutes and 5x seconds.
		assertTrue(text(activity, R.id.btnTimer).startsWith("Time 9 : 5"));

		activity.findViewById(R.id.radioanswer1).performClick();
		activity.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		activity.findViewById(R.id.radioanswer2).performClick();
		// Each choice is stored as soon as it is clicked, without moving to another question.
		assertEquals(1, quiz.GET_questionpaperChk("true").size());
		assertEquals(1, quiz.GET_questionpaperChk("false").size());
		assertEquals("B", quiz.GET_QuestionPpaperData(quiz.GET_questionpaper().get(1).getqID()).get(0).getuseranswer());

		// Going back restores the stored choice A on question 1.
		activity.findViewById(R.id.btnpreviousquestion).performClick();
		idle(10);
		assertEquals("1/3", text(activity, R.id.btnTextQue));
		assertTrue(((RadioButton) activity.findViewById(R.id.radioanswer1)).isChecked());

		// The result asks for confirmation first. After two of three questions are answered, count
		// is 2 and total is the paper size 3.
		activity.findViewById(R.id.btnresult).performClick();
		assertEquals("Are You Sure Want To See Result?",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txttitle)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_ResultChart.class.getName(), result.getComponent().getClassName());
		assertEquals("2", result.getStringExtra("count"));
		assertEquals("3", result.getStringExtra("total"));
		assertEquals("11", result.getStringExtra("chapterId"));
		assertEquals("question", result.getStringExtra("from"));
		assertEquals("Algebra", result.getStringExtra("title"));
	}

	@Test
	public void aLargeChapterGivesTwentyFiveDistinctQuestionsOfTheChapter() throws Exception {
		// 30 chapter questions give a paper of 25.
		Activity activity = exam(30);
		assertEquals("1/25", text(activity, R.id.btnTextQue));
		Set<String> ids = new HashSet<>();
		for (QUESTIONPAPER paper : quiz.GET_questionpaper()) {
			ids.add(paper.getqID());
			assertEquals("11", paper.getmID());
		}
		// Collecting ids in a set catches duplicates, so every one of the 25 rows must be a
		// distinct chapter 11 question.
		assertEquals(25, ids.size());
	}

	@Test
	public void aOneQuestionPaperHasNoNextQuestionInTheExamOrItsReview() throws Exception {
		// With a single question, btnnextquestiontemp shows in place of btnnextquestion, both in
		// the exam and in its review.
		Activity activity = exam(1);
		assertEquals("1/1", text(activity, R.id.btnTextQue));
		assertTrue(shown(activity, R.id.btnnextquestiontemp) && !shown(activity, R.id.btnnextquestion));

		Intent intent = new Intent().putExtra("total", "1").putExtra("from", "question").putExtra("title", "Algebra");
		Activity show = Robolectric.buildActivity(Activity_ResultShow.class, intent).setup().get();
		assertTrue(shown(show, R.id.btnnextquestiontemp) && !shown(show, R.id.btnnextquestion));
	}

	@Test
	public void whenTimeIsOverOnlyTheResultIsLeft() throws Exception {
		Activity activity = exam(3);
		// Idling the full ten minutes ends the exam: the options hide, next and previous go, and
		// only the result button is left.
		idle(10 * 60 * 1000);
		assertEquals("Time Over For This Question", text(activity, R.id.btnTimer));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.radioGroup1).getVisibility());
		assertFalse(shown(activity, R.id.btnnextquestion) || shown(activity, R.id.btnpreviousquestion));
		assertTrue(shown(activity, R.id.btnresult));
	}

	@Test
	public void aChapterWithoutQuestionsClosesTheExam() throws Exception {
		// exam(0) seeds only the chapter 12 question, so chapter 11 has none; the exam shows a
		// toast and finishes.
		Activity activity = exam(0);
		assertEquals("No Enough Question Please Download Image Question", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Writes one chapter 11 paper row with the given answer and image type, then records the
	 * chosen option and its chk flag.
	 */
	private void paper(String qID, String answer, String imageType, String chosen, String chk) {
		quiz.INSERT_questionpaper(new QUESTIONPAPER(qID, "11", "", "q" + qID, "o1", "o2", "o3", "o4", answer, "", "", imageType, "", ""));
		QUIZ.updateQuestionAns(qID, chosen, chk);
	}

	@Test
	public void resultCountsThePaperAndReviewMarksEachAnswer() {
		// Row 1 is right, row 2 wrong, and rows 3 and 4 are not answered; row 4 has an image type.
		paper("1", "A", "", "A", "true");
		paper("2", "C", "", "B", "false");
		paper("3", "D", "", "", "");
		paper("4", "B", "1", "", "");
		Intent intent = new Intent().putExtra("count", "4").putExtra("total", "4").putExtra("chapterId", "11")
				.putExtra("from", "question").putExtra("title", "Algebra");
		Activity chart = Robolectric.buildActivity(Activity_ResultChart.class, intent).setup().get();
		assertEquals("Algebra - Result", text(chart, R.id.btnTitle));
		assertEquals("Right : 1 / 4", text(chart, R.id.txtright));
		assertEquals("Wrong : 1 / 4", text(chart, R.id.txtwrong));
		assertEquals("Not Answered : 2 / 4", text(chart, R.id.txtnotanswered));

		chart.findViewById(R.id.btnreview).performClick();
		Intent review = shadowOf(chart).getNextStartedActivity();
		assertEquals(Activity_ResultShow.class.getName(), review.getComponent().getClassName());
		assertEquals("4", review.getStringExtra("total"));
		assertEquals("4", review.getStringExtra("count"));
		Activity show = Robolectric.buildActivity(Activity_ResultShow.class, review).setup().get();
		String right = show.getString(R.string.right_sign), wrong = show.getString(R.string.wrong_sign);

		// Question 1: the correct option A gets the right sign in green.
		assertEquals("1/4", text(show, R.id.btnTextQue));
		assertEquals(right, text(show, R.id.txtA));
		assertEquals(Color.GREEN, ((TextView) show.findViewById(R.id.txtA)).getCurrentTextColor());

		show.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		// Question 2: the correct C is marked right, the chosen B is marked wrong in red, and the
		// untouched A keeps its plain label.
		assertEquals(right, text(show, R.id.txtC));
		assertEquals(wrong, text(show, R.id.txtB));
		assertEquals(Color.RED, ((TextView) show.findViewById(R.id.txtB)).getCurrentTextColor());
		assertEquals("A. ", text(show, R.id.txtA));

		show.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		// Question 3 was not answered, so its correct option D is marked in grey #7A7772 instead
		// of green.
		assertEquals(right, text(show, R.id.txtD));
		assertEquals(Color.parseColor("#7A7772"), ((TextView) show.findViewById(R.id.txtD)).getCurrentTextColor());

		show.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		// Question 4 has an image type, so the image replaces the question text and txtA shows the
		// answer. As the last question, it shows btnnextquestiontemp instead of next.
		assertEquals("4/4", text(show, R.id.btnTextQue));
		assertTrue(shown(show, R.id.img) && !shown(show, R.id.txtquestion));
		assertEquals("Answer : B", text(show, R.id.txtA));
		assertTrue(shown(show, R.id.btnnextquestiontemp) && !shown(show, R.id.btnnextquestion));

		// Back from the review reopens the chart with the same extras, so its counts and the total
		// it hands to the next review are unchanged.
		show.findViewById(R.id.imgBtnPrevious).performClick();
		Intent back = shadowOf(show).getNextStartedActivity();
		assertEquals(Activity_ResultChart.class.getName(), back.getComponent().getClassName());
		Activity again = Robolectric.buildActivity(Activity_ResultChart.class, back).setup().get();
		assertEquals("Right : 1 / 4", text(again, R.id.txtright));
		again.findViewById(R.id.btnreview).performClick();
		assertEquals("4", shadowOf(again).getNextStartedActivity().getStringExtra("total"));
	}
}
