/*
 * Runs a timed multiple-choice test for the chapter id passed in the launching intent. After the
 * layout is bound, a background task posts a delayed step to the main-thread handler. That step
 * reads the chapter's questions through QUIZ, picks 25 at random when there are 25 or more, writes
 * the chosen ones into the question paper store and reveals the quiz controls. ForQuestion then
 * shows the paper entry at the shared index count, the navigation buttons move that index, and
 * each option click stores the chosen letter with a true or false mark. One ten-minute
 * CountDownTimer runs over the whole paper, and the result button passes the visited-question
 * count and the total to Activity_ResultChart.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dao.QUESTIONPAPER;
import com.dao.QUIZ;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Registered as the one click listener for the option radios and the previous, next, result and
 * cancel buttons; onClick dispatches on the view id.
 */
public class Activity_Question extends Activity implements OnClickListener {

	private LinearLayout lineartxt, linearfooter;
	private ImageView linearimg;
	private Button btnTimer, btnTextQue, btnresult, btnresulttemp;
	private ImageButton imgBtnPrevious, imgBtnnextquestion,
			imgBtnpreviousquestion,btnpreviousquestiontemp,btnnextquestiontemp;
	private TextView txtquestion, txtanswer1, txtanswer2, txtanswer3, txtanswer4;
	private RadioGroup radioGroup1;
	private RadioButton radioanswer1, radioanswer2, radioanswer3, radioanswer4;
	private ScrollView scrollView;
	/**
	 * Chapter id from the launching intent; it is used for every QUIZ query and copied into each
	 * row as mID.
	 */
	private String strchid;

	/**
	 * Created with the activity on the main thread, so every runnable posted to it runs on the UI
	 * thread, including the paper generation started from doInBackground; onDestroy clears its
	 * queue.
	 */
	private Handler handler = new Handler();
	/**
	 * count is the 0-based position of the shown question in the paper; ForQuestion and the
	 * navigation visibility checks read it.
	 */
	public int count = 0, radio = 1, timer = 10;
	/**
	 * Static copies of the shown question's id, correct letter and image flag, refreshed by
	 * ForQuestion and read by the option click cases.
	 */
	private static String qID, answer, imageType;
	/**
	 * Distinct ids of the questions shown so far; its size is sent to the result screen as count.
	 */
	private ArrayList<String> qList = new ArrayList<String>();
	private ProgressDialog dialog;
	/**
	 * Candidate rows built from the chapter's questions, one map per question keyed by column
	 * name.
	 */
	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	/**
	 * 1-based positions into dataList, filled by generateRandomNumber.
	 */
	private ArrayList<Integer> numbers;
	private QUIZ quiz = new QUIZ();
	/**
	 * The presence of this folder chooses between loading all questions, image ones included, and
	 * the text-only query.
	 */
	String unzipLocation = Environment.getExternalStorageDirectory()
			+ "/uppoliceconstable/files";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_question);
		// Views must be bound before generation starts, because the posted steps change their
		// visibility.
		init();
		strchid = getIntent().getStringExtra("chapterId");
		Admob();
		// Returns at once; the paper appears only after the delays posted inside GenratePaper.
		new GenerateQuepaper().execute();
	}

	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An ad is requested only when an active network reports itself both available and
		// connected; otherwise the ad view keeps its layout visibility.
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
					adView.setVisibility(View.VISIBLE);
				}
			};
			handler.postDelayed(runnable, 10);
		}
	}

	/**
	 * Shows a progress dialog, then calls GenratePaper off the UI thread; that method only posts
	 * to handler, so the loading and writing run later on the main thread, and the dialog is
	 * dismissed from there.
	 */
	private class GenerateQuepaper extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog = ProgressDialog.show(Activity_Question.this,
							"Paper Generate", "Please wait...", true);
				}
			});
		}

		@Override
		protected Void doInBackground(Void... params) {
			GenratePaper();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Schedules a step two seconds later that builds dataList, writes the paper and reveals the
	 * quiz; with the inner delay, the first question appears about 4 seconds after launch with 25
	 * or more candidates, or about 2.2 seconds with fewer.
	 */
	private void GenratePaper() {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				File files = new File(unzipLocation);
				Log.e("size total",
						""
								+ quiz.GET_questionAll(strchid)
										.size());
				// When the files folder exists, all of the chapter's questions are read, and image
				// questions are kept only if their picture is on storage.
				if (files.exists()) {
					List<QUESTIONPAPER> question = quiz
							.GET_questionAll(strchid);
					for (QUESTIONPAPER product : question) {
						HashMap<String, String> data = new HashMap<String, String>();
						// imageType "1" marks an image question; its row keeps "1" and stores the
						// full file path, so ForQuestion can open the file directly.
						if (String.valueOf(product.getimageType())
								.equalsIgnoreCase("1")) {
							String imagename = Environment
									.getExternalStorageDirectory()
									+ "/uppoliceconstable/files/"
									+ product.getimagePath();
							final File file = new File(imagename);
							Log.e("imagename", "" + file);
							// An image question whose file is missing is dropped, so dataList can
							// be shorter than the query result.
							if (file.exists()) {
								Log.e("imagenamegbjnghjgjghj", "" + file);
								data.put("qID",
										String.valueOf(product.getqID()));
								data.put("mID", strchid);
								data.put("question",
										String.valueOf(product.getquestion()));
								data.put("op1",
										String.valueOf(product.getop1()));
								data.put("op2",
										String.valueOf(product.getop2()));
								data.put("op3",
										String.valueOf(product.getop3()));
								data.put("op4",
										String.valueOf(product.getop4()));
								data.put("answer",
										String.valueOf(product.getanswer()));
								data.put("imageType", String.valueOf(product
										.getimageType()));
								data.put("imagePath", file + "");
								data.put("isselect", String.valueOf(product
										.getisselect()));
								data.put("TF",
										String.valueOf(product.getTF()));
								dataList.add(data);
							}
						} else {
							data.put("qID", String.valueOf(product.getqID()));
							data.put("mID", strchid);
							data.put("question",
									String.valueOf(product.getquestion()));
							data.put("op1", String.valueOf(product.getop1()));
							data.put("op2", String.valueOf(product.getop2()));
							data.put("op3", String.valueOf(product.getop3()));
							data.put("op4", String.valueOf(product.getop4()));
							data.put("answer",
									String.valueOf(product.getanswer()));
							// Text questions get "FALSE"; ForQuestion uses the text layout for any
							// value other than "1".
							data.put("imageType", "FALSE");
							data.put("imagePath",
									String.valueOf(product.getimagePath()));
							data.put("isselect",
									String.valueOf(product.getisselect()));
							data.put("TF", String.valueOf(product.getTF()));
							dataList.add(data);
						}
					}
				} else {
					Log.e("2", "" + files);
					// Without the folder, only the question query with an empty second argument is
					// used, and every row is stored as text.
					List<QUESTIONPAPER> question = quiz.GET_question(
							strchid, "");
					for (QUESTIONPAPER product : question) {
						HashMap<String, String> data = new HashMap<String, String>();
						data.put("qID", String.valueOf(product.getqID()));
						data.put("mID", strchid);
						data.put("question",
								String.valueOf(product.getquestion()));
						data.put("op1", String.valueOf(product.getop1()));
						data.put("op2", String.valueOf(product.getop2()));
						data.put("op3", String.valueOf(product.getop3()));
						data.put("op4", String.valueOf(product.getop4()));
						data.put("answer", String.valueOf(product.getanswer()));
						data.put("imageType", "FALSE");
						data.put("imagePath",
								String.valueOf(product.getimagePath()));
						data.put("isselect",
								String.valueOf(product.getisselect()));
						data.put("TF", String.valueOf(product.getTF()));
						dataList.add(data);
					}
					Log.e("size total no image", "" + dataList.size());
				}
				Log.e("dataList", String.valueOf(dataList.size()));
				// With 25 or more candidates, a random 25 become the paper; for example, 40 rows
				// give 25 distinct positions from 1 to 40.
				if (dataList.size() >= 25) {
					generateRandomNumber();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < numbers.size(); i++) {
								// Positions are 1-based, so one is subtracted: position 40 reads
								// dataList index 39.
								int c = numbers.get(i) - 1;
								Log.e("qID",
										String.valueOf(dataList.get(c).get(
												"qID"))
												+ "===="
												+ String.valueOf(dataList.get(
														c).get("imageType")));

								// Each chosen row is written to the paper store; the two empty
								// strings fill the arguments between answer and imageType.
								quiz.INSERT_questionpaper(new QUESTIONPAPER(
										dataList.get(c).get("qID"),
										dataList.get(c).get("mID"),
										dataList.get(c).get("sId"),
										dataList.get(c).get("question"),
										dataList.get(c).get("op1"),
										dataList.get(c).get("op2"),
										dataList.get(c).get("op3"),
										dataList.get(c).get("op4"),
										dataList.get(c).get("answer"), "", "",
										dataList.get(c).get("imageType"),
										dataList.get(c).get("imagePath"),
										dataList.get(c).get("TF")));
							}
							// The UI is revealed in a separate post after all inserts; ForQuestion
							// reads back from the paper store, not from dataList.
							handler.post(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									linearfooter.setVisibility(View.VISIBLE);
									scrollView.setVisibility(View.VISIBLE);
									radioGroup1.setVisibility(View.VISIBLE);
									btnpreviousquestiontemp.setVisibility(View.VISIBLE);
									imgBtnnextquestion.setVisibility(View.VISIBLE);
									btnresulttemp.setVisibility(View.VISIBLE);
									// Fixed at 25, matching the number of positions drawn by
									// generateRandomNumber.
									total_question = 25;
									ForQuestion(count);
									btnresult.setVisibility(View.GONE);
									autoTimer();
								}
							});
						}
					}, 2000);
				} else {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// With fewer than 25 candidates, all are written in list order, and
							// the paper size becomes dataList.size().
							if (dataList.size() > 0) {
								for (int ii = 0; ii < dataList.size(); ii++) {
									quiz.INSERT_questionpaper(new QUESTIONPAPER(
											dataList.get(ii).get("qID"),
											dataList.get(ii).get("mID"),
											dataList.get(ii).get("sId"),
											dataList.get(ii).get("question"),
											dataList.get(ii).get("op1"),
											dataList.get(ii).get("op2"),
											dataList.get(ii).get("op3"),
											dataList.get(ii).get("op4"),
											dataList.get(ii).get("answer"), "", "",
											dataList.get(ii).get("imageType"),
											dataList.get(ii).get("imagePath"),
											dataList.get(ii).get("TF")));
								}
								handler.post(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
										linearfooter.setVisibility(View.VISIBLE);
										scrollView.setVisibility(View.VISIBLE);
										radioGroup1.setVisibility(View.VISIBLE);
										btnpreviousquestiontemp.setVisibility(View.VISIBLE);
										imgBtnnextquestion.setVisibility(View.VISIBLE);
										btnresulttemp.setVisibility(View.VISIBLE);
										total_question = dataList.size();
										ForQuestion(count);
										btnresult.setVisibility(View.GONE);
										autoTimer();
									}
								});
							} else {
								// With no usable question at all, the screen closes after a toast.
								dialog.dismiss();
								ShowToast("No Enough Question Please Download Image Question");
								finish();
							}
						}
					}, 200);
				}
			}
		};
		handler.postDelayed(runnable, 2000);
	}

	private void ShowToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	// Picks 25 distinct 1-based positions in dataList.
	private void generateRandomNumber() {
		Random rand = new Random();
		int k;

		Log.e("dataList.size()", String.valueOf(dataList.size()));
		// Sized to dataList, so indexes 0 to 24 fit; the caller only calls this with at least 25
		// rows.
		int[] randNo = new int[dataList.size()];

		numbers = new ArrayList<Integer>();

		for (k = 0; k < 25; k++) {

			int rnd = rand.nextInt(dataList.size()) + 1;
			if (k != 0) {
				// Redraws until the value is new; with at least 25 rows a free value always
				// exists. For example, with exactly 25 rows the last pick keeps drawing until it
				// hits the one position left.
				while (numbers.contains(new Integer(rnd))) {
					rnd = rand.nextInt(dataList.size()) + 1;
				}
				randNo[k] = rnd;
				numbers.add(randNo[k]);
			} else {
				randNo[0] = rnd;
				numbers.add(randNo[0]);
			}
		}
	}

	/**
	 * Number of questions in the paper; it is 0 until generation finishes, then 25 or
	 * dataList.size(), and it feeds the x/y label and the last-question checks.
	 */
	int total_question = 0;

	private void init() {
		lineartxt = (LinearLayout) findViewById(R.id.lineartxt);
		linearfooter = (LinearLayout) findViewById(R.id.linearfooter);
		linearimg = (ImageView) findViewById(R.id.linearimage);
		btnTimer = (Button) findViewById(R.id.btnTimer);
		btnTextQue = (Button) findViewById(R.id.btnTextQue);
		btnresult = (Button) findViewById(R.id.btnresult);
		btnresulttemp = (Button) findViewById(R.id.btnresulttemp);

		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
		imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);
		btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);
		btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
		scrollView = (ScrollView) findViewById(R.id.svmiddel);
		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
		txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
		txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
		txtanswer4 = (TextView) findViewById(R.id.txtanswer4);

		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		radioanswer1 = (RadioButton) findViewById(R.id.radioanswer1);
		radioanswer2 = (RadioButton) findViewById(R.id.radioanswer2);
		radioanswer3 = (RadioButton) findViewById(R.id.radioanswer3);
		radioanswer4 = (RadioButton) findViewById(R.id.radioanswer4);

		// Only the live previous, next, result and cancel buttons and the four radios get this
		// listener; the temp buttons, shown in place of the live ones by visibility, get no click
		// handling here.
		btnresult.setOnClickListener(this);
		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);
		radioanswer1.setOnClickListener(this);
		radioanswer2.setOnClickListener(this);
		radioanswer3.setOnClickListener(this);
		radioanswer4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel asks for confirmation; Yes stops the timer and closes the screen without opening
		// the results.
		case R.id.imgBtnPrevious: {
			final Dialog resultDialog = new Dialog(Activity_Question.this);
			resultDialog.setContentView(R.layout.z_dialog_result);
			resultDialog.setTitle("Question Paper");
			final TextView txttitle = (TextView) resultDialog
					.findViewById(R.id.txttitle);
			txttitle.setText("Are You Sure Want To Cancle this Exam?");
			final Button btnYes = (Button) resultDialog
					.findViewById(R.id.btnYes);
			final Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

			btnYes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					countdowntimer.cancel();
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
			break;
		case R.id.btnpreviousquestion: {
			// The check is cleared and the group hidden before the posted step, so the old choice
			// is not shown on the new question; ForQuestion makes the group visible again.
			radioGroup1.clearCheck();
			radioGroup1.setVisibility(View.GONE);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (radioGroup1.getVisibility() == View.INVISIBLE) {
						radioGroup1.setVisibility(View.VISIBLE);
					}
					count--;
					// Stepping back from the last index restores the live next button; for
					// example, with 25 questions, moving from 24 to 23 matches 25 - 2.
					if (count == (total_question - 2)) {
						imgBtnnextquestion.setVisibility(View.VISIBLE);
						btnnextquestiontemp.setVisibility(View.GONE);
					}
					ForQuestion(count);
				}
			});
		}
			break;
		case R.id.btnnextquestion: {
			// Leaving the first question swaps in the live previous and result buttons.
			btnresulttemp.setVisibility(View.GONE);
			btnresult.setVisibility(View.VISIBLE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);
			radioGroup1.clearCheck();
			radioGroup1.setVisibility(View.GONE);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (radioGroup1.getVisibility() == View.INVISIBLE) {
						radioGroup1.setVisibility(View.VISIBLE);
					}
					count++;
					// Reaching the last index, for example 24 of 25, replaces the live next button
					// with its temp twin.
					if (count == (total_question-1)) {
						imgBtnnextquestion.setVisibility(View.GONE);
						btnnextquestiontemp.setVisibility(View.VISIBLE);
					}
					ForQuestion(count);
				}
			});
		}
			break;
		case R.id.radioanswer1: {
			// Each option click writes its letter for the shown qID, marked "true" when it matches
			// the stored answer ignoring case; answer and qID come from the last ForQuestion call.
			radio = 1;
			if (radio == 1) {
				if ("A".equalsIgnoreCase(answer)) {
					QUIZ.updateQuestionAns(qID, "A", "true");
				} else {
					QUIZ.updateQuestionAns(qID, "A", "false");
				}
			}
		}
			break;
		case R.id.radioanswer2: {
			radio = 2;
			if (radio == 2) {
				if ("B".equalsIgnoreCase(answer)) {
					QUIZ.updateQuestionAns(qID, "B", "true");
				} else {
					QUIZ.updateQuestionAns(qID, "B", "false");
				}
			}
		}
			break;
		case R.id.radioanswer3: {
			radio = 3;
			if (radio == 3) {
				if ("C".equalsIgnoreCase(answer)) {
					QUIZ.updateQuestionAns(qID, "C", "true");
				} else {
					QUIZ.updateQuestionAns(qID, "C", "false");
				}
			}
		}
			break;
		case R.id.radioanswer4: {
			radio = 4;
			if (radio == 4) {
				if ("D".equalsIgnoreCase(answer)) {
					QUIZ.updateQuestionAns(qID, "D", "true");
				} else {
					QUIZ.updateQuestionAns(qID, "D", "false");
				}
			}
		}
			break;
		case R.id.btnresult: {
			final Dialog resultDialog = new Dialog(Activity_Question.this);
			resultDialog.setContentView(R.layout.z_dialog_result);
			resultDialog.setTitle("Question Paper");
			final TextView txttitle = (TextView) resultDialog
					.findViewById(R.id.txttitle);
			txttitle.setText("Are You Sure Want To See Result?");
			final Button btnYes = (Button) resultDialog
					.findViewById(R.id.btnYes);
			final Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

			btnYes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Activity_Question.this,
							Activity_ResultChart.class);
					// count carries how many distinct questions were opened, not how many were
					// answered; total is the paper size.
					intent.putExtra("count", ("" + qList.size()));
					intent.putExtra("total", ("" + total_question));
					intent.putExtra("chapterId", strchid);
					intent.putExtra("from", "question");
					intent.putExtra("title", getIntent().getStringExtra("title"));
					startActivity(intent);
					// The timer is cancelled so its ticks stop updating this finished screen.
					countdowntimer.cancel();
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
			break;

		default:
			break;
		}

	}

	/**
	 * Assigned by autoTimer once the paper is shown; the cancel and result paths call cancel on
	 * it.
	 */
	CountDownTimer countdowntimer;

	protected void autoTimer() {
		// One ten-minute limit for the whole paper, ticking once a second.
		countdowntimer = new CountDownTimer(600000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Converts the remaining milliseconds to minutes and seconds: 125000 gives 125 s,
				// shown as "Time 2 : 5" without zero padding.
				long millis = millisUntilFinished / 1000;
				int seconds = (int) (millis);
				int minutes = seconds / 60;
				seconds = seconds - (minutes * 60);
				btnTimer.setText("Time " + minutes + " : " + seconds);
			}

			@Override
			public void onFinish() {
				// On expiry, the options and navigation are hidden and only the live result button
				// stays usable.
				btnTimer.setText("Time Over For This Question");
				radioGroup1.setVisibility(View.INVISIBLE);
				imgBtnnextquestion.setVisibility(View.GONE);
				imgBtnpreviousquestion.setVisibility(View.GONE);
				btnresulttemp.setVisibility(View.GONE);
				btnresult.setVisibility(View.VISIBLE);
				btnnextquestiontemp.setVisibility(View.VISIBLE);
				btnpreviousquestiontemp.setVisibility(View.VISIBLE);
			}
		}.start();
	}

	/**
	 * Reads the paper entry at index from the store on every call, so the paper must already be
	 * written; callers pass count, and the button checks below read count itself.
	 */
	private void ForQuestion(int index) {
		radioGroup1.setVisibility(View.VISIBLE);
		// Reset first, so a failed lookup leaves an empty type, which falls through to the text
		// layout.
		imageType = "";
		try {
			imageType = quiz.GET_questionpaper().get(index).getimageType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		qID = quiz.GET_questionpaper().get(index).getqID();
		// qList keeps each id once, so revisiting a question does not raise the count sent to the
		// results.
		if (!qList.contains(qID)) {
			qList.add(qID);
		}
		answer = quiz.GET_questionpaper().get(index).getanswer();
		// Restore the answer the user already chose for this question
		if (!quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("")) {
			// setChecked does not fire the radios' click listeners, so restoring a saved choice
			// does not write the answer again.
			if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("A"))
				radioanswer1.setChecked(true);
			else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("B"))
				radioanswer2.setChecked(true);
			else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("C"))
				radioanswer3.setChecked(true);
			else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer().equalsIgnoreCase("D"))
				radioanswer4.setChecked(true);
		}
		
		if (imageType.equalsIgnoreCase("1")) {
			// Image questions show only the picture, and the question and option texts are left
			// unchanged.
			linearimg.setVisibility(View.VISIBLE);
			lineartxt.setVisibility(View.GONE);
			// The label is 1-based: index 0 of 25 shows 1/25.
			btnTextQue.setText(String.valueOf(index + 1) + "/"
					+ total_question);

			String imagePath = quiz
					.GET_questionpaper().get(index).getimagePath();
			final File imgFile = new File(imagePath);
			Log.e("image file", "" + imgFile);

			// The old bitmap is cleared first, so a missing file leaves the view empty instead of
			// showing the previous picture.
			linearimg.setImageBitmap(null);
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());
				linearimg.setImageBitmap(myBitmap);
			}
		} else {
			linearimg.setVisibility(View.GONE);
			lineartxt.setVisibility(View.VISIBLE);
			btnTextQue.setText(String.valueOf(index + 1) + "/"
					+ total_question);
			// The question and options are stored as HTML and rendered through Html.fromHtml.
			txtquestion
					.setText("Q.  "
							+ Html.fromHtml(quiz
									.GET_questionpaper()
									.get(index).getquestion()));
			txtanswer1.setText(Html.fromHtml(quiz
					.GET_questionpaper().get(index).getop1()));
			txtanswer2.setText(Html.fromHtml(quiz
					.GET_questionpaper().get(index).getop2()));
			txtanswer3.setText(Html.fromHtml(quiz
					.GET_questionpaper().get(index).getop3()));
			txtanswer4.setText(Html.fromHtml(quiz
					.GET_questionpaper().get(index).getop4()));
		}
		radio = 0;
		// Previous is live only past the first question, and count, not index, decides this.
		if (count == 0) {
			imgBtnpreviousquestion.setVisibility(View.GONE);
			btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		}
		if (count > 0) {
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);
		}
		// The last question, the first too in a one-question paper, has no live next button.
		if (count == (total_question - 1)) {
			imgBtnnextquestion.setVisibility(View.GONE);
			btnnextquestiontemp.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly: super is not called, and the same confirmation as the cancel
		// button is shown.
		final Dialog resultDialog = new Dialog(Activity_Question.this);
		resultDialog.setContentView(R.layout.z_dialog_result);
		resultDialog.setTitle("Question Paper");
		final TextView txttitle = (TextView) resultDialog
				.findViewById(R.id.txttitle);
		txttitle.setText("Are You Sure Want To Cancle this Exam?");
		final Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
		final Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

		btnYes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				countdowntimer.cancel();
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
	 * A screen left while its paper is generated stops the generation, so the paper is written
	 * only once.
	 */
	@Override
	protected void onDestroy() {
		// Passing null removes every pending runnable and message on this handler, including the
		// ad load and any delayed generation step.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
