/*
 * Pre-exam screen for a chapter. It shows the chapter title followed by " - Exam", one randomly
 * chosen test-taking tip, and a start button. Start passes the chapterId and title extras on to
 * Activity_Question and finishes this screen, while the back arrow only finishes it. The tip list
 * and the random pick are built in onCreate after init has found the text view.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Activity_ExamDetail extends Activity implements OnClickListener {

	private Button btnstart;
	private Button btntitile;
	private TextView txttips;
	private ImageButton imgBtnPrevious;
	/**
	 * Nine tips at indices 0 to 8, filled in onCreate.
	 */
	private ArrayList<String> list;
	private ArrayList<Integer> numbers;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_examdetail);
		
		init();
		
		list = new ArrayList<String>();
		list.add("Read the directions carefully.\nKnow if each question has one or more correct option");
		list.add("Know if you are penalized for guessing.\nKnow how much time is allowed (this governs your strategy)");
		list.add("Preview the test.\nRead through the test quickly and answer the easiest questions first");
		list.add("Read through the test a second time and answer more difficult questions You may pick up cues for answers from the first reading, or become more comfortable in the testing situation");
		list.add("Eliminate options you know to be incorrect\nIf allowed, mark words or alternatives in questions that eliminate the option");
		list.add("Question options that grammatically don't fit with the stem\nQuestion options that are totally unfamiliar to you");
		list.add("If two options are opposite each other, chances are one of them is correct");
		list.add("Read through the test a second time and answer more difficult questions You may pick up cues for answers from the first reading, or become more comfortable in the testing situation");
		list.add("If time allows, review both questions and answers.\nIt is possible you mis-read questions the first time");
		
		generateRandomNumber();
		// numbers holds exactly one Integer, the index of the tip shown.
		txttips.setText(list.get(numbers.get(0)));
		
		Admob();
	}
	
	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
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
	
	/**
	 * Draws rnd = rand.nextInt(7) + 1, which lies in 1..7, so the tips at indices 0 and 8 are
	 * never picked. With the bound k < 1 the loop body runs once, for k = 0, so numbers gets a
	 * single value. For example, nextInt returning 3 gives 4, and the tip at index 4, about
	 * eliminating options, is shown.
	 */
	private void generateRandomNumber() {
		Random rand = new Random();
		Log.e("dataList.size()", 7 + "");
		int randNo[] = new int[7];
		int rnd;
		numbers = new ArrayList<Integer>();
		for (int k = 0; k < 1; k++) {
			rnd = rand.nextInt(7) + 1;
			if (k != 0) {
				while (numbers.contains(new Integer(rnd))) {
					rnd = rand.nextInt(7) + 1;
				}
				randNo[k] = rnd;
				numbers.add(randNo[k]);
			} else {
				randNo[0] = rnd;
				numbers.add(randNo[0]);
			}
		}
	}

	private void init() {
		imgBtnPrevious = (ImageButton) this.findViewById(R.id.imgBtnPrevious);
		btnstart = (Button) this.findViewById(R.id.btnstart);
		btntitile = (Button) this.findViewById(R.id.btnTitle);
		txttips = (TextView) this.findViewById(R.id.txttips);
		
		// Runs after onCreate has returned. If the title extra is missing, the button shows "null
		// - Exam", because string concatenation turns null into "null".
		handler.post(new Runnable() {
			@Override
			public void run() {
				btntitile.setText(getIntent().getStringExtra("title")+" - Exam");
			}
		});
		
		btnstart.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);
	}

	/**
	 * Switches on the ids of the two buttons registered in init.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnPrevious:
			this.finish();
		break;
		case R.id.btnstart:
			Intent intent = new Intent(Activity_ExamDetail.this,Activity_Question.class);
			// The "" prefix makes a missing extra travel as the string "null" instead of null.
			intent.putExtra("chapterId", "" + this.getIntent().getStringExtra("chapterId"));
			intent.putExtra("title", "" + this.getIntent().getStringExtra("title"));
			startActivity(intent);
			// Finishing here means Back from the question screen skips this tip page.
			finish();
		break;
		}
	};
}
