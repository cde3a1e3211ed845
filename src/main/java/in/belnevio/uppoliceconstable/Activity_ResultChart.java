/*
 * Counts the current question paper through QUIZ and shows right, wrong and not-answered totals
 * under the title from title(). Not answered is derived as total minus right minus wrong, so any
 * row whose chk is neither "true" nor "false" counts there. Review passes the paper's extras to
 * Activity_ResultShow and closes this screen. Back only closes it.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dao.QUIZ;

/**
 * Result of the paper in the question paper table: right (chk "true"), wrong (chk "false") and not
 * answered, out of the paper's size. Review opens Activity_ResultShow on the same paper.
 */
public class Activity_ResultChart extends Activity implements OnClickListener {

	/**
	 * Kept for onClick, which passes it on as the review's total extra.
	 */
	private int total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_result_chart);

		QUIZ quiz = new QUIZ();
		// Example: 4 rows, one with chk "true" and one with "false", show Right : 1 / 4, Wrong : 1
		// / 4 and Not Answered : 2 / 4.
		total = quiz.GET_questionpaper().size();
		int right = quiz.GET_questionpaperChk("true").size();
		int wrong = quiz.GET_questionpaperChk("false").size();

		((Button) findViewById(R.id.btnTitle)).setText(title() + " - Result");
		((TextView) findViewById(R.id.txtright)).setText("Right : " + right + " / " + total);
		((TextView) findViewById(R.id.txtwrong)).setText("Wrong : " + wrong + " / " + total);
		((TextView) findViewById(R.id.txtnotanswered)).setText("Not Answered : " + (total - right - wrong) + " / " + total);

		findViewById(R.id.imgBtnPrevious).setOnClickListener(this);
		findViewById(R.id.btnreview).setOnClickListener(this);
	}

	/**
	 * The paper's title as its exam screen sent it.
	 */
	protected String title() {
		// Subclasses override this to read the title from another extra.
		return getIntent().getStringExtra("title");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnPrevious:
			finish();
			break;
		case R.id.btnreview:
			Intent intent = new Intent(this, Activity_ResultShow.class);
			intent.putExtra("count", getIntent().getStringExtra("count"));
			intent.putExtra("total", "" + total);
			intent.putExtra("chapterId", getIntent().getStringExtra("chapterId"));
			// Always "question" here, whichever screen opened this one.
			intent.putExtra("from", "question");
			intent.putExtra("title", title());
			startActivity(intent);
			// Finishing takes this screen off the back stack once the review has started.
			finish();
			break;
		}
	}
}
