/*
 * Shows the subject list as two pages, Practice and Exam, in a ViewPager under a
 * PagerSlidingTabStrip, with a banner ad when online. onCreate sets a full-screen layout, wires
 * the back button and starts the ad load. It then posts the pager setup to the handler, so the
 * adapter and tabs are attached 20 ms after onCreate returns. Both the ad and the pager setup run
 * through the one handler.
 */
package in.belnevio.uppoliceconstable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.android.viewpager.ActivityFragment_Subject;
import com.android.viewpager.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Subject list: a Practice page and an Exam page, each listing every subject.
 */
public class Activity_Subject extends FragmentActivity {

	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	/**
	 * Created on the activity's thread, so the runnables posted to it run on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.layout_chapter);

		((Button) findViewById(R.id.btnTitle)).setText("Subjects");
		((ImageButton) findViewById(R.id.imgBtnPrevious)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		Admob();

		// The adapter is set before the tabs because setViewPager reads its page count and titles.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
				tabs.setViewPager(pager);
			}
		}, 20);
	}

	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// When offline no ad is requested, and the ad view keeps the visibility its layout gives
		// it.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
			// The load runs 10 ms later, before the 20 ms pager setup, and only then shows the ad
			// view.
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
	 * Position 0 is Practice and 1 is Exam, the tab positions ActivityFragment_Subject handles.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * This order fixes the positions passed to ActivityFragment_Subject.newInstance: 0 is
		 * Practice and 1 is Exam.
		 */
		private final String[] titles = { "Practice", "Exam" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
			return ActivityFragment_Subject.newInstance(position);
		}
	}
}
