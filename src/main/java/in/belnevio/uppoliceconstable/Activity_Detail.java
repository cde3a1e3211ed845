/*
 * Home screen with a start button and a left side drawer that links to other courses, feedback and
 * contact pages. onCreate sets the layout, wires the start and menu-icon buttons, attaches the
 * drawer with its buttons, and then requests an ad if the device is online. Every click goes
 * through one onClick that switches on the view id.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.navdrawer.SimpleSideDrawer;

public class Activity_Detail extends Activity implements OnClickListener {
	
	private Button btnstart;
	private Button btnoc, btnabout, btnfb;
	private ImageButton imgIcon;
	private SimpleSideDrawer slide_me;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_detail);
		init();
		Formenu();
		Admob();
	}
	
	private void init() {
		imgIcon = (ImageButton) findViewById(R.id.imgIcon);
		imgIcon.setOnClickListener(this);
		
		btnstart = (Button) findViewById(R.id.btnstart);
		btnstart.setOnClickListener(this);
	}
	
	/**
	 * Builds the drawer from the side_drawer layout, finds the three drawer buttons and wires them
	 * to this activity's onClick.
	 */
	private void Formenu() {
		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.side_drawer);
		btnabout = (Button) findViewById(R.id.btnabout);
		btnfb = (Button) findViewById(R.id.btnfb);
		btnoc = (Button) findViewById(R.id.btnoc);
		
		btnabout.setOnClickListener(this);
		btnfb.setOnClickListener(this);
		btnoc.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgIcon:
			slide_me.toggleLeftDrawer();
		break;
		
		case R.id.btnstart:
			// This activity is not finished here, so pressing Back on the subject list returns to
			// this screen.
			startActivity(new Intent(Activity_Detail.this, Activity_Subject.class));
		break;

		case R.id.btnoc:
			// Each drawer entry closes the drawer before it starts its activity.
			slide_me.close();
			startActivity(new Intent(Activity_Detail.this, Activity_OtherCourse.class));
		break;

		case R.id.btnfb:
			slide_me.close();
			startActivity(new Intent(Activity_Detail.this, Activity_FeedBack.class));
		break;

		case R.id.btnabout:
			slide_me.close();
			startActivity(new Intent(Activity_Detail.this, Activity_ContactUs.class));
		break;
		}
	}
	
	/**
	 * The banner is requested 10 ms later, and only when there is an active network that is both
	 * available and connected.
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
}
