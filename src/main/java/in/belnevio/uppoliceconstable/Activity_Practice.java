/*
 * Runs a practice session for one chapter. It copies the chapter's questions from QUIZ into a
 * practice table, then shows them one at a time with the answer visible, moving with the next and
 * previous buttons. Loading starts from an AsyncTask whose background step only schedules work on
 * the main-thread handler. After 2 seconds the copy runs; after another second the dialog closes
 * and the first question is shown, if any were copied. count holds the current zero-based
 * position, and ForQuestion reads that row back from GET_practiceAll, so the table must keep its
 * order between calls. Two sets of arrow buttons swap visibility: the live ones have listeners,
 * and the temp ones get none here and stand in at either end.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dao.QUESTIONPAPER;
import com.dao.QUIZ;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Activity_Practice extends Activity implements OnClickListener {

	/**
	 * Static, so they are shared by all instances and keep the values of the last question shown;
	 * ForQuestion rewrites them for each question.
	 */
	private static String qID = "", answer = "", imageType = "";
	private Button btnTimer, btnTextQue;

	private ImageView linearimg;

	private LinearLayout linearfooter, lineartxt;

	private ImageButton imgBtnPrevious, imgBtnnextquestion,
			imgBtnpreviousquestion, btnnextquestiontemp, btnpreviousquestiontemp;

	private Handler handler = new Handler();

	private TextView txtquestion, txtanswer1, txtanswer2, txtanswer3,
			txtanswer4, txtcurrentanswer;

	/**
	 * count is the zero-based index of the shown question and is changed only by the arrow
	 * handlers. lastIndex grows on each next and is never decreased.
	 */
	public int count = 0;
	public int radio = 1;
	public int lastIndex = 0;

	private QUIZ quiz = new QUIZ();

	private ProgressDialog dialog;

	private ScrollView scrollView;
	private String strchid;

	/**
	 * Whether this folder exists decides which QUIZ query GenratePaper copies from.
	 */
	String unzipLocation = Environment.getExternalStorageDirectory()
			+ "/uppoliceconstable/files";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_practise);

		init();

		btnTimer.setText(getIntent().getStringExtra("chname") + " - Practice");
		// strchid is passed to every QUIZ query that loads this chapter.
		strchid = getIntent().getStringExtra("chapterId");

		Log.e("strchid", "\n chid" + strchid);

		Admob();

		// Started after init, so the views the delayed runnables touch are already bound.
		new GenerateQuepaper().execute();
	}

	// class for genrate question paper in background
	private class GenerateQuepaper extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute already runs on the UI thread, so runOnUiThread runs this at once. The
			// dialog is indeterminate and is dismissed only by the runnable GenratePaper
			// schedules.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					dialog = ProgressDialog.show(Activity_Practice.this,
							"Question Loading", "Please wait...", true);
				}
			});
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Returns as soon as the runnable is posted. The copy itself runs on the main thread
			// through the handler, and onPostExecute does nothing.
			GenratePaper();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	private void Admob() {

		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The ad loads only with an active network that is both available and connected; otherwise
		// the ad view keeps its layout visibility.
		if (cm.getActiveNetworkInfo() != null) {
			if (cm.getActiveNetworkInfo().isAvailable()
					&& cm.getActiveNetworkInfo().isConnected()) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						AdRequest adRequest = new AdRequest.Builder().build();
						adView.loadAd(adRequest);
						adView.setVisibility(View.VISIBLE);
					}
				}, 10);
			}
		}
	}

	/**
	 * When the folder exists, a chapter of 10 questions with 3 image questions, 2 of whose files
	 * are on disk, yields 9 practice rows. Text rows are stored with image type "FALSE".
	 */
	private void GenratePaper() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				File file = new File(unzipLocation);
				Log.e("size total", ""
						+ quiz.GET_questionAll(strchid).size());
				if (file.exists() == true) {
					for (QUESTIONPAPER product : quiz.GET_questionAll(strchid)) {
						if (String.valueOf(product.getimageType())
								.equalsIgnoreCase("1")) {
							// image questions are only taken when their image has been downloaded
							String imagePath = Environment
									.getExternalStorageDirectory()
									+ "/uppoliceconstable/files/"
									+ product.getimagePath();
							File file1 = new File(imagePath);
							Log.e("imagename", "" + file1);
							if (file1.exists() == true) {
								Log.e("imagename hfhf", "" + file1);
								// The full file path is stored, so ForQuestion can open the image
								// without rebuilding the path.
								quiz.INSERT_practicepaper(new QUESTIONPAPER(
										String.valueOf(product.getqID()), strchid,
										"", String.valueOf(product.getquestion()),
										String.valueOf(product.getop1()), String
												.valueOf(product.getop2()), String
												.valueOf(product.getop3()), String
												.valueOf(product.getop4()),
										String.valueOf(product.getanswer()), "",
										"", String.valueOf(product.getimageType()),
										"" + file1, String.valueOf(product.getTF())));
							}
						} else {
							// "FALSE" is not "1", so ForQuestion shows these rows as text.
							quiz.INSERT_practicepaper(new QUESTIONPAPER(
									String.valueOf(product.getqID()), strchid, "",
									String.valueOf(product.getquestion()), String
											.valueOf(product.getop1()), String
											.valueOf(product.getop2()), String
											.valueOf(product.getop3()), String
											.valueOf(product.getop4()), String
											.valueOf(product.getanswer()), "", "",
									"FALSE", String.valueOf(product.getimagePath()),
									String.valueOf(product.getTF())));
						}
					}
				} else {
					Log.e("2", "" + file);
					for (QUESTIONPAPER product : quiz
							.GET_question(strchid, "")) {
						// Without the folder, every row is stored with type "FALSE", so all copied
						// questions are shown as text.
						quiz.INSERT_practicepaper(new QUESTIONPAPER(String
								.valueOf(product.getqID()), strchid, "", String
								.valueOf(product.getquestion()), String
								.valueOf(product.getop1()), String
								.valueOf(product.getop2()), String
								.valueOf(product.getop3()), String
								.valueOf(product.getop4()), String
								.valueOf(product.getanswer()), "", "", "FALSE",
								String.valueOf(product.getimagePath()), String
										.valueOf(product.getTF())));
					}
				}

				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						handler.post(new Runnable() {

							@Override
							public void run() {
								dialog.dismiss();
								// The dialog closes either way. With no rows the footer stays as
								// the layout set it, so no navigation is offered.
								if (quiz.GET_practiceAll().size() > 0) {
									linearfooter.setVisibility(View.VISIBLE);
									btnpreviousquestiontemp
											.setVisibility(View.VISIBLE);
									btnnextquestiontemp
											.setVisibility(View.GONE);
									imgBtnpreviousquestion
											.setVisibility(View.GONE);
									imgBtnnextquestion
											.setVisibility(View.VISIBLE);

									// count is still 0 here, so the first question is shown.
									ForQuestion(count);
								} else {
									ShowToast("No Enough Question Please Download Image Question");
								}
							}

							private void ShowToast(final String string) {
								// Already on the UI thread at this point, so runOnUiThread runs
								// the toast immediately.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(Activity_Practice.this, string, Toast.LENGTH_SHORT)
												.show();
									}
								});
							}
						});
					}
				}, 1000);
			}
		}, 2000);
	}

	private void init() {
		lineartxt = (LinearLayout) findViewById(R.id.lineartxt);
		linearfooter = (LinearLayout) findViewById(R.id.linearfooter);
		linearimg = (ImageView) findViewById(R.id.linearimage);
		btnTimer = (Button) findViewById(R.id.btnTimer);
		btnTextQue = (Button) findViewById(R.id.btnTextQue);
		btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
		btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);
		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
		imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);
		scrollView = (ScrollView) findViewById(R.id.svmiddel);
		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
		txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
		txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
		txtanswer4 = (TextView) findViewById(R.id.txtanswer4);
		txtcurrentanswer = (TextView) findViewById(R.id.txtcurrentanswer);

		imgBtnPrevious.setOnClickListener(this);
		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Same confirmation as onBackPressed; only Yes closes the screen.
		case R.id.imgBtnPrevious:
			final Dialog resultDialog1 = new Dialog(this);
			resultDialog1.setContentView(R.layout.z_dialog_result);
			resultDialog1.setTitle("Practice");

			TextView txt = (TextView) resultDialog1.findViewById(R.id.txttitle);
			txt.setText("Are You Sure Want To Cancle this Practice?");

			Button btnYes = (Button) resultDialog1.findViewById(R.id.btnYes);
			Button btnNo = (Button) resultDialog1.findViewById(R.id.btnNo);

			btnYes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					resultDialog1.dismiss();
					finish();
				}
			});

			btnNo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					resultDialog1.dismiss();
				}
			});
			resultDialog1.show();
			break;
		case R.id.btnpreviousquestion:

			// Hidden until ForQuestion's posted runnable makes it visible again, which happens
			// after the new question's content is set.
			scrollView.setVisibility(View.INVISIBLE);
			handler.post(new Runnable() {

				@Override
				public void run() {
					// The live previous button is hidden at count 0, so count does not go below
					// zero. With 5 questions, going back from 4 gives 3, which equals 5 - 2, so
					// the live next button returns.
					count--;

					int que = quiz.GET_practiceAll().size() - 2;
					if (count == que) {
						imgBtnnextquestion.setVisibility(View.VISIBLE);
						btnnextquestiontemp.setVisibility(View.GONE);
					}
					ForQuestion(count);
				}
			});
			break;

		case R.id.btnnextquestion:

			scrollView.setVisibility(View.INVISIBLE);
			// Moving forward always leaves a question behind, so the live previous button is shown
			// straight away.
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);

			handler.post(new Runnable() {

				@Override
				public void run() {
					count++;
					lastIndex++;

					int que = quiz.GET_practiceAll().size() - 1;
					if (count == que) {

						imgBtnnextquestion.setVisibility(View.GONE);
						btnnextquestiontemp.setVisibility(View.VISIBLE);
					}
					ForQuestion(count);
				}
			});
			break;

		default:
			break;
		}
	}

	/**
	 * index is the zero-based question number. GET_practiceAll() is re-read for every field.
	 */
	private void ForQuestion(int index) {

		handler.post(new Runnable() {

			@Override
			public void run() {
				scrollView.setVisibility(View.VISIBLE);
			}
		});

		// Cleared first so a failed lookup leaves an empty type rather than the previous
		// question's type.
		imageType = "";
		try {
			imageType = quiz.GET_practiceAll().get(index).getimageType();
		} catch (Exception e) {
			e.printStackTrace();
		}

		qID = quiz.GET_practiceAll().get(index).getqID();
		answer = quiz.GET_practiceAll().get(index).getanswer();

		// Image questions update only the image and the position label; the text views keep
		// earlier values but are hidden.
		if (imageType.equalsIgnoreCase("1")) {
			linearimg.setVisibility(View.VISIBLE);
			lineartxt.setVisibility(View.GONE);
			// Shows a one-based position, so index 2 of 10 questions reads "3/10".
			btnTextQue.setText("" + (index + 1) + "/"
					+ quiz.GET_practiceAll().size());
			String imagePath = quiz.GET_practiceAll().get(index).getimagePath();
			File imgFile = new File(imagePath);
			Log.e("image file", "" + imgFile);
			// Cleared before loading, so a missing file shows a blank image rather than the
			// previous question's picture.
			linearimg.setImageBitmap(null);
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());
				linearimg.setImageBitmap(myBitmap);
			}
		} else {
			linearimg.setVisibility(View.GONE);
			lineartxt.setVisibility(View.VISIBLE);
			btnTextQue.setText("" + (index + 1) + "/"
					+ quiz.GET_practiceAll().size());

			// Html.fromHtml turns stored markup into styled text. Joining it with the "Q.  "
			// prefix makes a plain String, so the tags are dropped and their styling is not kept.
			txtquestion.setText("Q.  "
					+ Html.fromHtml(quiz.GET_practiceAll().get(index)
							.getquestion()));
			txtanswer1.setText(Html.fromHtml(quiz.GET_practiceAll()
					.get(index).getop1()));
			txtanswer2.setText(Html.fromHtml(quiz.GET_practiceAll()
					.get(index).getop2()));
			txtanswer3.setText(Html.fromHtml(quiz.GET_practiceAll()
					.get(index).getop3()));
			txtanswer4.setText(Html.fromHtml(quiz.GET_practiceAll()
					.get(index).getop4()));
		}
		// The correct answer is shown together with the question.
		txtcurrentanswer.setText(answer);
		radio = 0;

		// Reads the field count, not index; every caller passes count, so the two agree.
		if (count == 0) {
			imgBtnpreviousquestion.setVisibility(View.GONE);
			btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		}

		if (count > 0) {
			btnpreviousquestiontemp.setVisibility(View.GONE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
		}
		// The last question, the first too in a one-question chapter, has no live next button.
		if (count == quiz.GET_practiceAll().size() - 1) {
			imgBtnnextquestion.setVisibility(View.GONE);
			btnnextquestiontemp.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		final Dialog resultDialog = new Dialog(this);
		resultDialog.setContentView(R.layout.z_dialog_result);
		resultDialog.setTitle("Practice");

		TextView txt = (TextView) resultDialog.findViewById(R.id.txttitle);
		txt.setText("Are You Sure Want To Cancle this Practice?");

		Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
		Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

		btnYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resultDialog.dismiss();
				finish();
			}
		});

		btnNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resultDialog.dismiss();
			}
		});
		resultDialog.show();
	}

	/**
	 * A screen left while its questions load stops the load, so the rows are copied only once.
	 */
	@Override
	protected void onDestroy() {
		// A null token removes every pending runnable and message on this handler, including the
		// delayed ad load and the question copy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
