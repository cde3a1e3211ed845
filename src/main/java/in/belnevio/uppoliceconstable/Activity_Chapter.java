/*
 * Shows a subject's chapters in two swipeable tabs, Practice and Exam. onCreate stores the
 * subjectId extra in a static field, finds the views in init and requests an ad when online. About
 * 20 ms later it attaches the pager adapter and the tab strip. chapterListClick turns a tab
 * position and a chapter into the next activity, first deleting any stored paper of that kind.
 */
package in.belnevio.uppoliceconstable;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.android.viewpager.ActivityFragment_Chapter;
import com.android.viewpager.PagerSlidingTabStrip;
import com.dao.QUIZ;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Activity_Chapter extends FragmentActivity {
	
	private Button btntitle;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	private PagerSlidingTabStrip tabs;
	private ImageButton imgBtnPrevious;
	/**
	 * This is static, so it holds the subjectId of the most recently created instance and can be
	 * read from outside this activity.
	 */
	public static String strsubjectid;
	private Handler handler = new Handler();
	/**
	 * Static tab-title list that every MyPagerAdapter constructor refills; getPageTitle and
	 * getCount both read it.
	 */
	public static ArrayList<String> daralist=new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.layout_chapter);
		
		strsubjectid=this.getIntent().getStringExtra("subjectId");
		init();
		Admob();
		
		// Runs on the main thread at least 20 ms after this post, so the pager and tab strip start
		// with no adapter; init has already found both views by then.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter = new MyPagerAdapter(getSupportFragmentManager());
				pager.setAdapter(adapter);
				// Converts 4 dp to pixels for the current screen density, e.g. 8 px at a density
				// of 2.0.
				final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
				pager.setPageMargin(pageMargin);
				tabs.setViewPager(pager);
			}
		}, 20);
	}
	
	/**
	 * Requests a banner only when an active network exists and reports itself both available and
	 * connected; otherwise the ad view is left as the layout set it. The request is built 10 ms
	 * later on the main thread.
	 */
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

	private void init() {
		Log.e("2", "" + this.getIntent().getStringExtra("subjectname"));
		btntitle = (Button) this.findViewById(R.id.btnTitle);
		imgBtnPrevious = (ImageButton) this.findViewById(R.id.imgBtnPrevious);

		// Posted, so the title is set from the subjectname extra only after onCreate has returned.
		handler.post(new Runnable() {
			@Override
			public void run() {
				btntitle.setText(getIntent().getStringExtra("subjectname"));
			}
		});

		imgBtnPrevious.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
	}
	
	public class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The list is cleared before the titles are added, so even a second adapter leaves exactly
		 * two titles: position 0 is Practice and position 1 is Exam.
		 */
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			daralist.clear();
			daralist.add("Practice");
			daralist.add("Exam");
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return daralist.get(position);
		}

		@Override
		public int getCount() {
			return daralist.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Only the position is passed, so the fragment tells Practice (0) from Exam (1) by
			// that number alone.
			return ActivityFragment_Chapter.newInstance(position);
		}
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}
	
	/**
	 * Tab 0 opens practice and tab 1 opens the exam details; any other value does nothing. If chid
	 * is null, the chapterId extra becomes the string "null" through concatenation.
	 */
	public void chapterListClick(int tabpos, String chname, String chid) {
		QUIZ quiz = new QUIZ();
		Intent intent;
		if (tabpos == 0) {
			if (quiz.GET_practiceAll().size() > 0) {
				QUIZ.DELETE_practicepaper();
			}
			intent = new Intent(this,Activity_Practice.class);
			intent.putExtra("chapterId", "" + chid);
			intent.putExtra("chname", chname);
			startActivity(intent);				
		} else if (tabpos == 1) {
			if (quiz.GET_questionpaper().size() > 0) {
				QUIZ.DELETE_questionpaper();
			}
			intent = new Intent(this, Activity_ExamDetail.class);
			intent.putExtra("chapterId", "" + chid);
			intent.putExtra("title", chname);
			startActivity(intent);
		} 
	}
}
