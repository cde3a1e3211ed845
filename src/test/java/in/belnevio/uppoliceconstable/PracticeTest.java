/*
 * Robolectric tests of Activity_Practice, which steps through a chapter's questions showing each
 * answer. Each test seeds questions and opens the screen for chapter 11. It then waits 4 s while
 * the loading task runs inline. The tests check which questions were taken, the navigation buttons
 * at both ends, image questions, leaving during the load and the confirmation before cancelling.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.idle;
import static in.belnevio.uppoliceconstable.TestData.question;
import static in.belnevio.uppoliceconstable.TestData.shown;
import static in.belnevio.uppoliceconstable.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dao.QUIZ;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	@Before
	public void runTasksInline() {
		// Runs AsyncTasks on the calling thread, so the load finishes within the idle that follows
		// setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * The name comes in the chname extra, and the screen shows it as "Algebra - Practice".
	 */
	private static Activity practise() {
		Intent intent = new Intent().putExtra("chapterId", "11").putExtra("chname", "Algebra");
		Activity activity = Robolectric.buildActivity(Activity_Practice.class, intent).setup().get();
		idle(4000);
		return activity;
	}

	@Test
	public void practiceStepsThroughTheChaptersQuestionsWithTheirAnswers() throws Exception {
		// Three chapter 11 questions and one of chapter 12 give a 1/3 paper that never holds the
		// chapter 12 question.
		question("1", "11", "1", "A", "", "");
		question("2", "11", "1", "B", "", "");
		question("3", "11", "1", "C", "", "");
		question("4", "12", "1", "D", "", "");
		Activity activity = practise();

		assertEquals("Algebra - Practice", text(activity, R.id.btnTimer));
		assertEquals("Q.  q1", text(activity, R.id.txtquestion));
		assertEquals("o1", text(activity, R.id.txtanswer1));
		assertEquals("A", text(activity, R.id.txtcurrentanswer));
		assertEquals("1/3", text(activity, R.id.btnTextQue));
		// On the first question btnpreviousquestiontemp shows in place of btnpreviousquestion; on
		// the last question the same happens to next.
		assertTrue(shown(activity, R.id.btnpreviousquestiontemp) && !shown(activity, R.id.btnpreviousquestion));

		activity.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		activity.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		assertEquals("3/3", text(activity, R.id.btnTextQue));
		assertEquals("C", text(activity, R.id.txtcurrentanswer));
		assertTrue(shown(activity, R.id.btnnextquestiontemp) && !shown(activity, R.id.btnnextquestion));
		assertTrue(shown(activity, R.id.btnpreviousquestion));

		// Stepping back from the last question brings btnnextquestion back.
		activity.findViewById(R.id.btnpreviousquestion).performClick();
		idle(10);
		assertEquals("Q.  q2", text(activity, R.id.txtquestion));
		assertTrue(shown(activity, R.id.btnnextquestion) && !shown(activity, R.id.btnnextquestiontemp));
	}

	@Test
	public void aOneQuestionChapterHasNoNextQuestion() throws Exception {
		question("1", "11", "1", "A", "", "");
		Activity activity = practise();
		assertEquals("1/1", text(activity, R.id.btnTextQue));
		assertTrue(shown(activity, R.id.btnnextquestiontemp) && !shown(activity, R.id.btnnextquestion));
	}

	@Test
	public void leavingWhileTheQuestionsLoadStopsTheLoad() throws Exception {
		question("1", "11", "1", "A", "", "");
		Intent intent = new Intent().putExtra("chapterId", "11").putExtra("chname", "Algebra");
		// The activity is destroyed before the 4 s wait, so no practice rows may be stored and
		// GET_practiceAll stays empty.
		Robolectric.buildActivity(Activity_Practice.class, intent).setup().pause().stop().destroy();
		idle(4000);
		assertEquals(0, new QUIZ().GET_practiceAll().size());
	}

	@Test
	public void imageQuestionsAreTakenOnlyWithTheirDownloadedImage() throws Exception {
		// The image folder holds only have.png, so question 2, which names missing.png, is skipped
		// and the paper has 2 questions.
		File files = new File(Environment.getExternalStorageDirectory(), "uppoliceconstable/files");
		assertTrue(files.mkdirs());
		Files.write(new File(files, "have.png").toPath(), new byte[] { 1, 2, 3 });
		question("1", "11", "1", "B", "1", "have.png");
		question("2", "11", "1", "C", "1", "missing.png");
		question("3", "11", "1", "D", "", "");
		Activity activity = practise();

		assertEquals("1/2", text(activity, R.id.btnTextQue));
		// An image question shows linearimage and hides lineartxt; a text question does the
		// reverse.
		assertTrue(shown(activity, R.id.linearimage) && !shown(activity, R.id.lineartxt));
		assertEquals("B", text(activity, R.id.txtcurrentanswer));

		activity.findViewById(R.id.btnnextquestion).performClick();
		idle(10);
		assertTrue(shown(activity, R.id.lineartxt) && !shown(activity, R.id.linearimage));
		assertEquals("Q.  q3", text(activity, R.id.txtquestion));
	}

	@Test
	public void withoutTheImageFolderOnlyTextQuestionsAreTaken() throws Exception {
		// Without the image folder the only question, an image one, doesn't qualify, so the screen
		// shows a toast and keeps its footer hidden.
		question("1", "11", "1", "B", "1", "have.png");
		Activity activity = practise();
		assertEquals("No Enough Question Please Download Image Question", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(activity, R.id.linearfooter));
	}

	@Test
	public void cancellingAsksFirst() throws Exception {
		question("1", "11", "1", "A", "", "");
		Activity activity = practise();

		// Back asks before cancelling; No dismisses the dialog and keeps the screen.
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Are You Sure Want To Cancle this Practice?", ((TextView) dialog.findViewById(R.id.txttitle)).getText().toString());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The back button asks the same question, and Yes finishes the screen.
		activity.findViewById(R.id.imgBtnPrevious).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		assertTrue(activity.isFinishing());
	}
}
