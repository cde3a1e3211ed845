/*
 * Runs a 60-question timed exam for one subject, whose id comes from the "subjectId" intent extra.
 * GenerateQuepaper shows a progress dialog and starts GenratePaper, which, after posted delays,
 * loads the subject's questions, picks 60 at random and writes them as the current paper through
 * QUIZ. ForQuestion then shows the question at the shared index count, restores any saved choice,
 * and sets the static qID and answer that the radio clicks use to store the user's choice. A
 * 30-minute CountDownTimer runs alongside, and the result button opens
 * Activity_ResultChart_subject with the number of distinct questions seen.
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

public class Activity_Question_Subject extends Activity implements OnClickListener
{

	private LinearLayout lineartxt, linearfooter;
	private ImageView linearimg;
	private Button btnTimer, btnTextQue, btnresult,btnresulttemp;
	/**
	 * Id of the question on screen, set by ForQuestion and read by the radio-button cases in
	 * onClick; being static, it is shared by every instance of this activity.
	 */
	private static String qID;
	/**
	 * Correct option letter of the question on screen, compared case-insensitively with "A" to "D"
	 * when an answer is tapped.
	 */
	private static String answer;
	private static String imageType;
	private ImageButton imgBtnnextquestion, imgBtnpreviousquestion, imgBtnPrevious;
	private ImageButton btnpreviousquestiontemp,btnnextquestiontemp;
	private TextView  txtquestion, txtanswer1, txtanswer2,
			txtanswer3, txtanswer4;
	private RadioGroup radioGroup1;
	private ScrollView scrollView;
	private RadioButton radioanswer1, radioanswer2, radioanswer3, radioanswer4;
	CountDownTimer countdowntimer;

	/**
	 * Progress dialog shown in onPreExecute and dismissed only by the runnables posted from
	 * GenratePaper, not by onPostExecute.
	 */
	private ProgressDialog dialog;
	/**
	 * Created on the thread that builds the activity, so every runnable posted here, including the
	 * paper loading in GenratePaper, runs on that thread's looper and not on the AsyncTask worker.
	 */
	private Handler handler = new Handler();
	/**
	 * Zero-based position of the question on screen in the generated paper; the navigation buttons
	 * keep it between 0 and 59.
	 */
	public int count = 0;
	/**
	 * Last option tapped, 1 to 4, reset to 0 each time a question is shown.
	 */
	public int radio = 1;
	public int timer = 10;
	/**
	 * Distinct question ids shown so far; its size is passed to the result screen as "count".
	 */
	private ArrayList<String> qList = new ArrayList<String>();
	/**
	 * Every usable question row for the subject, as string maps, from which the 60 paper questions
	 * are drawn.
	 */
	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	private QUIZ quiz = new QUIZ();
	/**
	 * The 60 distinct 1-based positions into dataList chosen by generateRandomNumber.
	 */
	private ArrayList<Integer> numbers;
	/**
	 * Image files are looked up under this folder; when it does not exist, GenratePaper uses the
	 * query path that treats every question as text.
	 */
	String unzipLocation = Environment.getExternalStorageDirectory()
			+ "/uppoliceconstable/files";
	private String strchid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_question);
		init();
		strchid=getIntent().getStringExtra("subjectId");
		
		// Ad loading starts independently of paper generation, so the ad can appear before the
		// questions are ready.
		Admob();
		new GenerateQuepaper().execute();
	}
	private void  Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		
		// The ad is requested only when an active network exists and reports connected; otherwise
		// the ad view is left as the layout sets it.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null&& cm.getActiveNetworkInfo().isAvailable()&& cm.getActiveNetworkInfo().isConnected()) 
		{
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				AdRequest adRequest = new AdRequest.Builder()
				.build();
				adView.loadAd(adRequest);
				adView.setVisibility(AdView.VISIBLE);

				
			}
		}, 10);
		}
		
	}


	/************************************ Generate Paper ***************************************/
	private void GenratePaper()
	{
		// Everything below runs about 2 seconds later on the handler's thread; the worker thread
		// that calls this method only posts the work and returns.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{

				File file = new File(unzipLocation);
				Log.e("sizetotal", "" + quiz.GET_questionAll_Sub(strchid).size());
				// Exists
				if (file.exists())
				{

					List<QUESTIONPAPER> question = quiz.GET_questionAll_Sub(strchid);
					for (QUESTIONPAPER product : question)
					{
						HashMap<String, String> data = new HashMap<String, String>();

						// Image questions are kept only when their file exists, so a question
						// whose image is missing never enters dataList; the stored path is the
						// full file path that ForQuestion later opens.
						if (String.valueOf(product.getimageType()).equalsIgnoreCase("1"))
						{
							String imagePath = Environment
									.getExternalStorageDirectory()
									+ "/uppoliceconstable/files/"
									+ product.getimagePath();
							File file1 = new File(imagePath);
							Log.e("imagename", "" + file1);
							if (file1.exists())
							{
								Log.e("imagenamegbjnghjgjghj", "" + file1);
								data.put("qID", String.valueOf(product.getqID()));
								data.put("mID",  strchid);
								data.put("question", String.valueOf(product.getquestion()));
								data.put("op1", String.valueOf(product.getop1()));
								data.put("op2", String.valueOf(product.getop2()));
								data.put("op3", String.valueOf(product.getop3()));
								data.put("op4", String.valueOf(product.getop4()));
								data.put("answer", String.valueOf(product.getanswer()));
								data.put("imageType",String.valueOf(product.getimageType()));
								data.put("imagePath", "" + file1);
								data.put("isselect", String.valueOf(product.getisselect()));
								data.put("TF", String.valueOf(product.getTF()));
								dataList.add(data);
							}

						} else
						{
							data.put("qID", String.valueOf(product.getqID()));
							data.put("mID",  strchid);
							data.put("question", String.valueOf(product.getquestion()));
							data.put("op1", String.valueOf(product.getop1()));
							data.put("op2", String.valueOf(product.getop2()));
							data.put("op3", String.valueOf(product.getop3()));
							data.put("op4", String.valueOf(product.getop4()));
							data.put("answer", String.valueOf(product.getanswer()));
							// Text questions are marked "FALSE" so ForQuestion, which only checks
							// for "1", always renders them as text.
							data.put("imageType", "FALSE");
							data.put("imagePath",String.valueOf(product.getimagePath()));
							data.put("isselect", String.valueOf(product.getisselect()));
							data.put("TF", String.valueOf(product.getTF()));
							dataList.add(data);
						}

					}
				} else
				{
					Log.e("2", "" + file);
					// Without the image folder every row, image or not, is stored as a text
					// question.
					List<QUESTIONPAPER> question = quiz.GET_question_Sub(strchid, "");
					for (QUESTIONPAPER product : question)
					{
						HashMap<String, String> data = new HashMap<String, String>();
						
							data.put("qID",  String.valueOf(product.getqID()));
							data.put("mID",  strchid);
							data.put("question", String.valueOf(product.getquestion()));
							data.put("op1", String.valueOf(product.getop1()));
							data.put("op2", String.valueOf(product.getop2()));
							data.put("op3", String.valueOf(product.getop3()));
							data.put("op4", String.valueOf(product.getop4()));
							data.put("answer", String.valueOf(product.getanswer()));
							data.put("imageType","FALSE");
							data.put("imagePath",String.valueOf(product.getimagePath()));
							data.put("isselect", String.valueOf(product.getisselect()));
							data.put("TF", String.valueOf(product.getTF()));
						dataList.add(data);
					}
					Log.e("size total no image", "" + dataList.size());

				}
				Log.e("dataList", "" + dataList.size());
				// At least 60 rows are required, because generateRandomNumber must find 60
				// distinct positions and would loop forever with fewer.
				if (dataList.size() >= 60)
				{
					generateRandomNumber();
					// Insertion and showing the first question happen after a further 2 second
					// delay, so the progress dialog stays up for at least about 4 seconds in all.
					handler.postDelayed(new Runnable()
					{

						@Override
						public void run()
						{

							for (int i = 0; i < numbers.size(); i++)
							{
								// Converts the 1-based pick back to a list index, e.g. pick 1
								// reads dataList.get(0).
								int ii = numbers.get(i) - 1;
								Log.e("qID", "" + dataList.get(ii).get("qID")
										+ "====" + dataList.get(ii).get("imageType"));

								// Rows are written in the random order of numbers, so paper
								// position 0 is the first pick; the two empty strings fill the
								// constructor slots between answer and imageType.
								quiz.INSERT_questionpaper(new QUESTIONPAPER(dataList.get(ii).get("qID"), dataList.get(ii).get("mID"), dataList.get(ii).get("sId"), dataList.get(ii).get(
										"question"), dataList.get(ii).get("op1"), dataList
										.get(ii).get("op2"), dataList.get(ii).get("op3"),
										dataList.get(ii).get("op4"),
										dataList.get(ii).get("answer"), "", "",dataList.get(ii).get("imageType"), dataList.get(ii).get("imagePath"), dataList.get(ii).get("TF")));
							}
							handler.post(new Runnable()
							{
								
								@Override
								public void run()
								{
									dialog.dismiss();
									linearfooter.setVisibility(View.VISIBLE);
									scrollView.setVisibility(View.VISIBLE);
									radioGroup1.setVisibility(View.VISIBLE);
									btnpreviousquestiontemp.setVisibility(View.VISIBLE);
									imgBtnnextquestion.setVisibility(View.VISIBLE);
									btnresulttemp.setVisibility(View.VISIBLE);
									// Shows paper position 0 (count starts at 0) and only then
									// starts the 30-minute timer.
									ForQuestion(count);
									btnresult.setVisibility(View.GONE);
									autoTimer();
								}
							});
						}
					}, 2000);

				} else
				{
					// With fewer than 60 usable questions the screen closes with a toast and no
					// paper is written.
					handler.post(new Runnable()
					{
						
						@Override
						public void run()
						{
							dialog.dismiss();
							ShowToast("No Enough Question");
							finish();
						}
					});
					
				}

			}
		}, 2000);
	}

	/************************************ SHOW TOAST ***************************************/
	private void ShowToast(String string)
	{
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	/************************************** RANDOM NUMBER ***************************************/
	private void generateRandomNumber()
	{
		Random rand = new Random();
		Log.e("dataList.size()", "" + dataList.size());
		// Only slots 0 to 59 are written, which fits because the caller guarantees at least 60
		// rows.
		int[] randNo = new int[dataList.size()];

		numbers = new ArrayList<Integer>();

		// Picks 60 distinct 1-based positions in dataList
		for (int k = 0; k < 60; k++)
		{

			// Draws from 1 to size inclusive, e.g. with 75 rows nextInt(75) gives 0 to 74 and the
			// +1 shifts it to 1 to 75.
			int rnd = rand.nextInt(dataList.size()) + 1;
			if (k != 0)
			{

				// Redraws until the value is new, which keeps all 60 picks distinct; the first
				// pick needs no check because the list is still empty.
				while (numbers.contains(new Integer(rnd)))
				{
					rnd = rand.nextInt(dataList.size()) + 1;

				}
				randNo[k] = rnd;
				numbers.add(randNo[k]);

			} else
			{
				randNo[0] = rnd;
				numbers.add(randNo[0]);
			}

		}

	}

	private void init()
	{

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
		// The "temp" buttons get no click listener, so showing one in place of its real button
		// leaves that slot visible but inert.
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

		

		// Only these views report to onClick; the dispatch below relies on their ids.
		btnresult.setOnClickListener(this);

		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);

		radioanswer1.setOnClickListener(this);
		radioanswer2.setOnClickListener(this);
		radioanswer3.setOnClickListener(this);
		radioanswer4.setOnClickListener(this);

	}


	/************************************** ON CLICK ***************************************/
	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		// Asks before abandoning the exam; Yes stops the timer so it does not keep ticking after
		// the activity finishes.
		case R.id.imgBtnPrevious:
			final Dialog resultDialog1 = new Dialog(Activity_Question_Subject.this);
			resultDialog1.setContentView(R.layout.z_dialog_result);
			resultDialog1.setTitle("Question Paper");
			TextView txttitle1 = (TextView) resultDialog1.findViewById(R.id.txttitle);
			txttitle1.setText("Are You Sure Want To Cancle this Exam?");

			Button btnYes1 = (Button) resultDialog1.findViewById(R.id.btnYes);
			Button btnNo1 = (Button) resultDialog1.findViewById(R.id.btnNo);
			btnYes1.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (countdowntimer != null)
					{
						countdowntimer.cancel();
					}
					resultDialog1.dismiss();
					finish();

				}

			});
			btnNo1.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					resultDialog1.dismiss();
				}
			});
			resultDialog1.show();

			break;

		case R.id.btnpreviousquestion:
			// Clearing the check before the next question is shown stops the old choice from
			// appearing on it; clearCheck does not fire the radio click listeners, so no answer is
			// saved by it.
			radioGroup1.clearCheck();
			radioGroup1.setVisibility(View.GONE);
			// Posting lets the cleared, hidden group take effect before the index moves and the
			// new question is drawn.
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (radioGroup1.getVisibility()==View.INVISIBLE)
					{
						radioGroup1.setVisibility(View.VISIBLE);
					}
					count--;
					// Reaching 58 from the last question brings back the real next button that the
					// count 59 case replaced.
					if (count == 58)
					{
						imgBtnnextquestion.setVisibility(View.VISIBLE);
						btnnextquestiontemp.setVisibility(View.GONE);
					}
					ForQuestion(count);

				}
			});
			break;
		case R.id.btnnextquestion:
				// Leaving the first question swaps the inert result and previous placeholders for
				// the working buttons.
				btnresulttemp.setVisibility(View.GONE);
			btnresult.setVisibility(View.VISIBLE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);
			radioGroup1.clearCheck();
			radioGroup1.setVisibility(View.GONE);
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (radioGroup1.getVisibility()==View.INVISIBLE)
					{
						radioGroup1.setVisibility(View.VISIBLE);
					}
					count++;
					// At the last index, 59, shown as "60/60", the real next button is replaced by
					// its inert copy, so count never passes 59.
					if (count == 59)
					{
						imgBtnnextquestion.setVisibility(View.GONE);
						btnnextquestiontemp.setVisibility(View.VISIBLE);
					}
					ForQuestion(count);

				}
			});

			break;
		case R.id.radioanswer1:

			// Each option case stores the tapped letter with "true" or "false" for qID, e.g.
			// answer "c" and option 3 gives "C".equalsIgnoreCase("c"), so "C" is saved as true.
			radio = 1;
			if (radio == 1)
			{
				if ("A".equalsIgnoreCase(answer))
				{
					QUIZ.updateQuestionAns(qID, "A", "true");
				} else
				{
					QUIZ.updateQuestionAns(qID, "A", "false");
				}
			}
			break;
		case R.id.radioanswer2:
			radio = 2;
			if (radio == 2)
			{
				if ("B".equalsIgnoreCase(answer))
				{
					QUIZ.updateQuestionAns(qID, "B", "true");
				} else
				{
					QUIZ.updateQuestionAns(qID, "B", "false");
				}
			}
			break;
		case R.id.radioanswer3:
			radio = 3;
			if (radio == 3)
			{
				if ("C".equalsIgnoreCase(answer))
				{
					QUIZ.updateQuestionAns(qID, "C", "true");
				} else
				{
					QUIZ.updateQuestionAns(qID, "C", "false");
				}
			}
			break;
		case R.id.radioanswer4:
			radio = 4;
			if (radio == 4)
			{
				if ("D".equalsIgnoreCase(answer))
				{
					QUIZ.updateQuestionAns(qID, "D", "true");
				} else
				{
					QUIZ.updateQuestionAns(qID, "D", "false");
				}
			}
			break;
		// Confirming ends the exam: the result screen gets the number of distinct questions viewed
		// plus the subject id and name passed through, the timer is cancelled and this screen
		// closes.
		case R.id.btnresult:
			final Dialog resultDialog = new Dialog(Activity_Question_Subject.this);
			resultDialog.setContentView(R.layout.z_dialog_result);
			resultDialog.setTitle("Question Paper");
			TextView txttitle = (TextView) resultDialog.findViewById(R.id.txttitle);
			txttitle.setText("Are You Sure Want To See Result?");

			Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
			Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);
			btnYes.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(
							Activity_Question_Subject.this,
							Activity_ResultChart_subject.class);
					intent.putExtra("count", ""+qList.size());
					intent.putExtra("subjectId", strchid);
					intent.putExtra("subjectname", getIntent().getStringExtra("subjectname"));
					startActivity(intent);
					if (countdowntimer != null)
					{
						countdowntimer.cancel();
					}
					resultDialog.dismiss();
					finish();
				}

			});
			btnNo.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					resultDialog.dismiss();
				}
			});
			resultDialog.show();

			break;

		default:
			break;
		}

	}

	protected void autoTimer()
	{
		// One timer for the whole exam, 30 minutes with a tick each second.
		countdowntimer = new CountDownTimer(30 * 60 * 1000, 1000)
		{

			@Override
			public void onTick(long millisUntilFinished)
			{
				// Example: 1,505,000 ms left gives 1505 seconds, so 25 minutes and 5 seconds,
				// shown as "Time 25 : 5" without zero padding.
				long seconds = millisUntilFinished / 1000;
				int mins = (int) (seconds / 60) % 60;
				int secs = (int) (seconds % 60);
				btnTimer.setText("Time " + mins+" : " + secs);
			}

			@Override
			public void onFinish()
			{
				btnTimer.setText("Time Over For This Question");
				// When time runs out the answers are hidden but keep their space, navigation
				// becomes inert placeholders and only the result button still works.
				radioGroup1.setVisibility(View.INVISIBLE);
				imgBtnnextquestion.setVisibility(View.GONE);
				imgBtnpreviousquestion.setVisibility(View.GONE);
				btnresulttemp.setVisibility(View.GONE);
				btnresult.setVisibility(View.VISIBLE);
				btnnextquestiontemp.setVisibility(View.VISIBLE);
				btnpreviousquestiontemp.setVisibility(View.VISIBLE);
			}
		};
		countdowntimer.start();
	}

	private void ForQuestion(int index)
	{

		radioGroup1.setVisibility(View.VISIBLE);
		
			// Reset first so a failed lookup leaves imageType empty and the question falls through
			// to the text branch.
			imageType = "";
			try
			{
				imageType = quiz.GET_questionpaper().get(index)
						.getimageType();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// The paper is read again for each field at the given index, so callers must pass an
			// index below the paper's 60 rows.
			qID = quiz.GET_questionpaper().get(index)
					.getqID();

			// Recording each id once makes qList's size the number of distinct questions opened,
			// however often the user navigates back and forth.
			if (!qList.contains(qID))
			{
				qList.add(qID);
			}
			answer = quiz.GET_questionpaper().get(index).getanswer();

			// Restores a saved choice; setChecked does not fire onClick, so restoring does not
			// rewrite the answer.
			if (!quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer()
					.equalsIgnoreCase(""))
			{
				if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer()
						.equalsIgnoreCase("A"))
				{
					radioanswer1.setChecked(true);
				} else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer()
						.equalsIgnoreCase("B"))
				{
					radioanswer2.setChecked(true);
				} else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer()
						.equalsIgnoreCase("C"))
				{
					radioanswer3.setChecked(true);
				} else if (quiz.GET_QuestionPpaperData(qID).get(0).getuseranswer()
						.equalsIgnoreCase("D"))
				{
					radioanswer4.setChecked(true);
				}

			}

			// Only imageType "1" shows the image view; the text view is hidden then, and the
			// counter reads index + 1 over 60, e.g. index 0 shows "1/60".
			if (imageType.equalsIgnoreCase("1"))
			{
				linearimg.setVisibility(View.VISIBLE);
				lineartxt.setVisibility(View.GONE);
				btnTextQue.setText("" + (index + 1) + "/60");

				String imagePath = quiz.GET_questionpaper().get(index).getimagePath();
				File imgFile = new File(imagePath);
				Log.e("image file", "" + imgFile);
				// Clearing the old bitmap first means a missing file shows an empty image rather
				// than the previous question's picture.
				linearimg.setImageBitmap(null);
				if (imgFile.exists())
				{

					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());

					linearimg.setImageBitmap(myBitmap);

				}

			} else
			{
				linearimg.setVisibility(View.GONE);
				lineartxt.setVisibility(View.VISIBLE);
				btnTextQue.setText("" + (index + 1) + "/60");
				// Question and options may hold HTML markup, which Html.fromHtml turns into styled
				// text.
				txtquestion.setText("Q.  "+Html.fromHtml(quiz.GET_questionpaper().get(index).getquestion()));
				txtanswer1.setText(Html.fromHtml(quiz.GET_questionpaper().get(index).getop1()));
				txtanswer2.setText(Html.fromHtml(quiz.GET_questionpaper().get(index).getop2()));
				txtanswer3.setText(Html.fromHtml(quiz.GET_questionpaper().get(index).getop3()));
				txtanswer4.setText(Html.fromHtml(quiz.GET_questionpaper().get(index).getop4()));
			}

			radio = 0;
		
		// Uses the field count rather than index; callers always pass count, so both agree. On the
		// first question the real previous button is swapped for its inert copy.
		if (count==0)
		{
			imgBtnpreviousquestion.setVisibility(View.GONE);
			btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		}else if (count>0)
		{
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);
		}

	}

	/************************************* OnBackPressed ***************************************/
	@Override
	public void onBackPressed()
	{
		// The back key asks the same question as the cancel button instead of leaving at once, and
		// Yes also stops the timer.
		final Dialog resultDialog = new Dialog(Activity_Question_Subject.this);
		resultDialog.setContentView(R.layout.z_dialog_result);
		resultDialog.setTitle("Question Paper");
		TextView txttitle = (TextView) resultDialog.findViewById(R.id.txttitle);
		txttitle.setText("Are You Sure Want To Cancle this Exam?");

		Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
		Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);
		btnYes.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (countdowntimer != null)
				{
					countdowntimer.cancel();
				}
				resultDialog.dismiss();
				finish();
			}

		});
		btnNo.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				resultDialog.dismiss();
			}
		});
		resultDialog.show();
	}

	// A screen left while its paper is generated stops the generation, so the paper is written
	// only once.
	@Override
	protected void onDestroy()
	{
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**********************************************************************************************************************************************************/
	/**************************************************** Generate Paper Async Task **********************************************/
	/**********************************************************************************************************************************************************/

	private class GenerateQuepaper extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// onPreExecute already runs on the UI thread; the dialog is shown with indeterminate
			// progress.
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					dialog = ProgressDialog.show(Activity_Question_Subject.this, "Paper Generate", "Please wait...", true);
				}
			});
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			// Returns as soon as the work is posted, so onPostExecute runs long before the paper
			// is ready and does nothing itself.
			GenratePaper();
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			
		}

	}

}
