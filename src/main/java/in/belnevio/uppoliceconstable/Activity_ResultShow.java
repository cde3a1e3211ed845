/*
 * Shows a finished quiz paper one question at a time, marking the answer key and, where it
 * differs, the user's own choice. onCreate reads the question total from the intent, wires the
 * views in init and renders index 0. The previous and next arrows then move the shared count field
 * and rerender through ForSetText and then ForQuestionShow. Each live arrow has a placeholder twin
 * in the same place, and the code swaps between them at the first and last questions. Both the
 * on-screen back button and the system back key reopen Activity_ResultChart with the paper's
 * extras and finish this screen.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dao.QUIZ;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Activity_ResultShow extends Activity implements OnClickListener
{

	private ImageButton imgBtnPrevious, imgBtnpreviousquestion, imgBtnnextquestion, btnpreviousquestiontemp, btnnextquestiontemp;
	private TextView txtquestion, txtanswer1, txtanswer2, txtanswer3, txtanswer4, txtA, txtB, txtC, txtD;
	private ImageView linearimg;
	private Intent intent;
	private Button btnTitle, btnTextQue;
	private Handler handler = new Handler();
	/**
	 * count is the zero-based index of the question on screen. radio is only ever set to 0, by
	 * ForQuestionShow.
	 */
	public int count = 0, radio = 1;
	/**
	 * Filled from the "total" extra, so the last index is totalQUE - 1.
	 */
	int totalQUE = 0;
	/**
	 * These are static, so every instance shares them; ForQuestionShow rewrites them for each
	 * question it shows.
	 */
	private static String imageType, qID;
	private static String answer = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.layout_result);

		init();

		// parseInt throws NumberFormatException if the "total" extra is absent or not a whole
		// number, so callers must always pass it as digits.
		totalQUE = Integer.parseInt(getIntent().getStringExtra("total"));

		// The screen opens on the first question, so previous is shown as its placeholder and next
		// is live, unless ForQuestionShow finds it the last.
		btnnextquestiontemp.setVisibility(View.GONE);
		imgBtnpreviousquestion.setVisibility(View.GONE);

		btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		imgBtnnextquestion.setVisibility(View.VISIBLE);

		// Besides drawing the first question, this hides the live next arrow at once when the
		// paper holds a single question.
		ForQuestionShow(0);

		Admob(); // call function of ADmob
	}

	private void Admob()
	{	
		final AdView  adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// An ad is requested only while a network is both available and connected; otherwise the
		// ad view keeps its layout visibility.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
		{
			// The 10 ms post runs the request on the main thread after onCreate has returned.
			handler.postDelayed(new Runnable()
			{

				@Override
				public void run()
				{
					// Create an ad request.
					AdRequest adRequest = new AdRequest.Builder().build();					
					// Start loading the ad in the background.
					adView.loadAd(adRequest);
					adView.setVisibility(View.VISIBLE);
				}
			}, 10);

		}

	}


	private void init()
	{
		linearimg = (ImageView) findViewById(R.id.img);

		btnTitle = (Button) findViewById(R.id.btnTitle);
		btnTextQue = (Button) findViewById(R.id.btnTextQue);
		btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
		btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);
		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
		imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);
		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
		txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
		txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
		txtanswer4 = (TextView) findViewById(R.id.txtanswer4);
		txtA = (TextView) findViewById(R.id.txtA);
		txtB = (TextView) findViewById(R.id.txtB);
		txtC = (TextView) findViewById(R.id.txtC);
		txtD = (TextView) findViewById(R.id.txtD);

		// Only the three live buttons get listeners, so tapping a placeholder twin does nothing.
		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);

		btnTitle.setText(getIntent().getStringExtra("title") + " - Result");

		Log.e("title show", "" + getIntent().getStringExtra("title"));

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Goes back to the chart for the same chapter and closes this screen, so it does not
			// stay on the back stack.
			case R.id.imgBtnPrevious :
				intent = new Intent(Activity_ResultShow.this, Activity_ResultChart.class);
				intent.putExtra("count", getIntent().getStringExtra("count"));
				intent.putExtra("title", getIntent().getStringExtra("title"));
				intent.putExtra("chapterId", getIntent().getStringExtra("chapterId"));
				intent.putExtra("from", "question");
				startActivity(intent);
				finish();
				break;

			case R.id.btnpreviousquestion :

				// The step runs as a posted task on the main thread, after the click callback has
				// returned.
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						Log.e("before pre ", "" + count);
						count--;
						// Leaving the last question reopens the next arrow: with totalQUE 5,
						// stepping back from index 4 gives count 3 = 5 - 2.
						if (count == (totalQUE) - 2)
						{
							imgBtnnextquestion.setVisibility(View.VISIBLE);
							btnnextquestiontemp.setVisibility(View.GONE);
						}
						Log.e("after pre ", "" + count);
						ForSetText();
						ForQuestionShow(count);
					}
				});
				break;

			case R.id.btnnextquestion :

				// Any forward step leaves index 0, so the previous arrow goes live before the
				// count changes.
				btnpreviousquestiontemp.setVisibility(View.GONE);
				imgBtnpreviousquestion.setVisibility(View.VISIBLE);

				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						Log.e("before next ", "" + count);

						count++;
						Log.e("after next ", "" + Integer.parseInt(getIntent().getStringExtra("count")) + "------" + count);

						// With totalQUE 5, stepping from index 3 to 4 reaches the last question,
						// so the placeholder replaces the live next arrow.
						if (count == totalQUE - 1)
						{
							imgBtnnextquestion.setVisibility(View.GONE);
							btnnextquestiontemp.setVisibility(View.VISIBLE);
						}

						// The marks must be reset first, because ForQuestionShow only recolours
						// the one or two letters it uses, and marks from the last question would
						// otherwise remain.
						ForSetText();
						ForQuestionShow(count);
					}
				});

				break;
		}
	}

	/**
	 * Restores the four option labels to plain letters in black, undoing any tick, cross or colour
	 * set for the previous question.
	 */
	protected void ForSetText()
	{
		txtA.setText("A. ");
		txtA.setTextColor(getResources().getColor(R.color.black));

		txtB.setText("B. ");
		txtB.setTextColor(getResources().getColor(R.color.black));

		txtC.setText("C. ");
		txtC.setTextColor(getResources().getColor(R.color.black));

		txtD.setText("D. ");
		txtD.setTextColor(getResources().getColor(R.color.black));

	}

	/**
	 * Draws question id from the QUIZ question list and then syncs the arrows with count. The
	 * "from" extra must be non-null. Any value other than "question" skips the drawing and only
	 * updates the arrows.
	 */
	private void ForQuestionShow(int id)
	{
		QUIZ quiz = new QUIZ();
		if (getIntent().getStringExtra("from").equalsIgnoreCase("question"))
		{

			imageType = quiz.GET_questionpaper().get(id).getimageType();

			qID = quiz.GET_questionpaper().get(id).getqID();

			answer = quiz.GET_questionpaper().get(id).getanswer();

			btnTextQue.setText((id + 1) + "/" + getIntent().getStringExtra("total"));

			// An imageType of "1" shows the question as an image file. Only labels A and B are
			// then used, as answer lines: the key goes on A and a wrong user answer on B.
			if (imageType.equalsIgnoreCase("1"))
			{
				linearimg.setVisibility(View.VISIBLE);
				txtquestion.setVisibility(View.GONE);
				String imagePath = quiz.GET_questionpaper().get(id).getimagePath();

				File imgFile = new File(imagePath);
				Log.e("image_file", "" + imgFile);

				// Clearing the bitmap first means a missing file leaves the view blank rather than
				// still showing the previous image.
				linearimg.setImageBitmap(null);
				if (imgFile.exists())
				{
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					linearimg.setImageBitmap(myBitmap);

				}

				txtA.setVisibility(View.VISIBLE);
				txtB.setVisibility(View.VISIBLE);
				txtC.setVisibility(View.GONE);
				txtD.setVisibility(View.GONE);

				// An empty stored user answer means the question was skipped, so only the key is
				// shown.
				if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase(""))
				{
					txtA.setVisibility(View.VISIBLE);
					txtB.setVisibility(View.GONE);
					txtA.setText("Answer : " + answer);
				}

				else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase(answer))
				{
					// The stored answer equals the key, ignoring case, so A shows the key with the
					// right sign and B stays hidden.
					txtanswer1.setText(quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer());

					txtA.setTextColor(Color.parseColor("#00ff00"));
					Log.e("answer if", "" + answer);
					txtA.setText(getResources().getString(R.string.right_sign) + "    " + answer);
					txtA.setVisibility(View.VISIBLE);
					txtB.setVisibility(View.GONE);

				}

				else
				{
					// A wrong answer shows two lines: the key with the right sign in A and the
					// user's answer with the wrong sign in B.
					txtA.setVisibility(View.VISIBLE);
					txtB.setVisibility(View.VISIBLE);

					txtanswer1.setText(answer);
					Log.e("answer else", answer + "----" + quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer());
					txtA.setTextColor(Color.parseColor("#00ff00"));
					txtA.setText(getResources().getString(R.string.right_sign) + "   " + answer);

					txtB.setTextColor(Color.parseColor("#ff0000"));
					txtB.setText(getResources().getString(R.string.wrong_sign) + "   " + quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer());
					txtanswer2.setText(quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer());

				}
			}

			else
			{
				linearimg.setVisibility(View.GONE);
				txtquestion.setVisibility(View.VISIBLE);
				txtA.setVisibility(View.VISIBLE);
				txtB.setVisibility(View.VISIBLE);
				txtC.setVisibility(View.VISIBLE);
				txtD.setVisibility(View.VISIBLE);

				// The question text is stored as HTML; it is converted to styled text and given
				// the "Q :" prefix.
				txtquestion.setText("Q :  " + Html.fromHtml(quiz.GET_questionpaper().get(id).getquestion()));

				if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase(""))
				{
					// Skipped question: the key's letter gets the right sign in a muted colour, so
					// it shows the key without crediting the user.
					if (answer.equalsIgnoreCase("A"))
					{
						txtA.setTextColor(Color.parseColor("#7A7772"));
						txtA.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("B"))
					{
						txtB.setTextColor(Color.parseColor("#7A7772"));
						txtB.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("C"))
					{
						txtC.setTextColor(Color.parseColor("#7A7772"));
						txtC.setText(getResources().getString(R.string.right_sign));

					}

					else if (answer.equalsIgnoreCase("D"))
					{
						txtD.setTextColor(Color.parseColor("#7A7772"));
						txtD.setText(getResources().getString(R.string.right_sign));

					}
				}

				else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase(answer))
				{

					// Correct answer: only the key's letter is marked, in the right-answer colour.
					if (answer.equalsIgnoreCase("A"))
					{
						txtA.setTextColor(Color.parseColor("#00ff00"));
						txtA.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("B"))
					{
						txtB.setTextColor(Color.parseColor("#00ff00"));
						txtB.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("C"))
					{
						txtC.setTextColor(Color.parseColor("#00ff00"));
						txtC.setText(getResources().getString(R.string.right_sign));

					}

					else if (answer.equalsIgnoreCase("D"))
					{
						txtD.setTextColor(Color.parseColor("#00ff00"));
						txtD.setText(getResources().getString(R.string.right_sign));
					}

				}

				else
				{

					// Wrong answer: the key's letter is marked right first, then the user's letter
					// is marked wrong. Because equal answers, ignoring case, took the branch
					// above, the two letters always differ here.
					if (answer.equalsIgnoreCase("A"))
					{
						txtA.setTextColor(Color.parseColor("#00ff00"));
						txtA.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("B"))
					{
						txtB.setTextColor(Color.parseColor("#00ff00"));
						txtB.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("C"))
					{
						txtC.setTextColor(Color.parseColor("#00ff00"));
						txtC.setText(getResources().getString(R.string.right_sign));
					}

					else if (answer.equalsIgnoreCase("D"))
					{
						txtD.setTextColor(Color.parseColor("#00ff00"));
						txtD.setText(getResources().getString(R.string.right_sign));
					}

					// A stored answer that is not A to D, ignoring case, leaves no wrong mark, so
					// only the key is marked.
					if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("A"))
					{
						txtA.setTextColor(Color.parseColor("#ff0000"));
						txtA.setText(getResources().getString(R.string.wrong_sign));
					}

					else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("B"))
					{

						txtB.setTextColor(Color.parseColor("#ff0000"));
						txtB.setText(getResources().getString(R.string.wrong_sign));

					}

					else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("C"))
					{

						txtC.setTextColor(Color.parseColor("#ff0000"));
						txtC.setText(getResources().getString(R.string.wrong_sign));
					}

					else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("D"))
					{

						txtD.setTextColor(Color.parseColor("#ff0000"));
						txtD.setText(getResources().getString(R.string.wrong_sign));
					}

				}

			}

			// These run for both question types after the marks are set, filling the four option
			// texts from the question's HTML fields.
			txtanswer1.setText(Html.fromHtml(quiz.GET_questionpaper().get(id).getop1()));
			txtanswer2.setText(Html.fromHtml(quiz.GET_questionpaper().get(id).getop2()));
			txtanswer3.setText(Html.fromHtml(quiz.GET_questionpaper().get(id).getop3()));
			txtanswer4.setText(Html.fromHtml(quiz.GET_questionpaper().get(id).getop4()));

		}
		radio = 0;

		// The arrows are synced from count, not from id, so callers must set count to the shown
		// index before calling.
		if (count == 0)
		{
			imgBtnpreviousquestion.setVisibility(View.GONE);
			btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		}

		if (count > 0)
		{
			btnpreviousquestiontemp.setVisibility(View.GONE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);

		}
		// The last question, the first too in a one-question paper, has no live next button.
		if (count == totalQUE - 1)
		{
			imgBtnnextquestion.setVisibility(View.GONE);
			btnnextquestiontemp.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override
    public void onBackPressed()
    {        
        // The system back key follows the same route as the on-screen back button, and also passes
        // the total on to the chart.
        intent = new Intent(Activity_ResultShow.this, Activity_ResultChart.class);
		intent.putExtra("count", getIntent().getStringExtra("count"));
		intent.putExtra("title", getIntent().getStringExtra("title"));
		intent.putExtra("chapterId", getIntent().getStringExtra("chapterId"));
		intent.putExtra("total", ""+getIntent().getStringExtra("total"));
		intent.putExtra("from", "question");
		startActivity(intent);
		finish();
       super.onBackPressed();
    }

}
