/*
 * Contact screen whose three rows start a phone call, an email chooser with a preset subject, or a
 * browser on a web page. init must run before setListener, because the listeners are set on the
 * views that init finds.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class Activity_ContactUs extends Activity implements OnClickListener {
	
	private LinearLayout lin_website,lin_email,lin_contact;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.layout_contact);
		init();
		setListener();
	}
	
	public void init()
	{
		lin_website=(LinearLayout)this.findViewById(R.id.linearwebsite);
		lin_email=(LinearLayout)this.findViewById(R.id.linearemail);
		lin_contact=(LinearLayout)this.findViewById(R.id.linearcall);
	}
	
	public void setListener()
	{
		lin_website.setOnClickListener(this);
		lin_email.setOnClickListener(this);
		lin_contact.setOnClickListener(this);
	}

	/**
	 * Dispatches on the clicked view id; ids other than the three rows are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearcall:
			// ACTION_CALL dials directly instead of opening the dialer, so the app needs the
			// CALL_PHONE permission, or startActivity throws a SecurityException.
			Intent intentc = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+91-5550100000"));
			startActivity(intentc);
		break;
			
		case R.id.linearemail:
			// A SENDTO intent with a mailto URI limits the chooser to email apps.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","contact@mail.example", null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
		break;
			
		case R.id.linearwebsite:
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.courses.example/"));
			startActivity(browserIntent);
		break;
		}
	}
}
