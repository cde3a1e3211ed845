/*
 * Collects an email, mobile number and description, checks them in a fixed order, and sends them
 * as URL-encoded query parameters in a request run on a new thread. The reply comes back to
 * onResponse with action 1. Each outcome is posted through the handler, which dismisses the
 * progress dialog opened in onClick and shows a toast. Only a reply whose "success" field equals 1
 * (ignoring case) closes the screen. A "No Response" reply, any other value or unreadable JSON
 * leaves the form filled so it can be sent again.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.http.HttpCallback;
import com.android.http.HttpRequest;
import com.android.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_FeedBack extends Activity implements OnClickListener, HttpCallback {

	private Button btnsubmit;
	/**
	 * Created with the activity on the main thread, so runnables posted from the reply callback
	 * run on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Assigned only when a request is started; every branch of onResponse dismisses it, so a reply
	 * must follow a show.
	 */
	private ProgressDialog mProgressDialog;
	private EditText edtemail, edtmob, edtdes;
	private ImageButton imgIcon, imgPrevious;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_feedback);

		// Must follow setContentView, because findViewById searches the layout inflated there.
		init();
	}

	private void init() {
		btnsubmit = (Button) findViewById(R.id.btnSubmit);

		imgPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgIcon = (ImageButton) findViewById(R.id.imgIcon);

		edtemail = (EditText) findViewById(R.id.edtemail);
		edtmob = (EditText) findViewById(R.id.edtmobile);
		edtdes = (EditText) findViewById(R.id.edtdis);

		imgIcon.setOnClickListener(this);
		imgPrevious.setOnClickListener(this);
		btnsubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtnPrevious:
			finish();
			break;

		case R.id.imgIcon:
			finish();
			break;

		case R.id.btnSubmit:
			// validate shows its own toast on failure, so nothing else is done when it returns
			// false.
			if (validate()) {
				if (NetworkUtil.isOnline(Activity_FeedBack.this)) {
					mProgressDialog = ProgressDialog.show(
							Activity_FeedBack.this, "Please Wait..", "Loading..");
					// Each field is encoded on its own so spaces or "&" in the text cannot split
					// the query; a description "a b&c" is sent as "a+b%26c". The action code 1 is
					// the value onResponse checks.
					HttpRequest request = new HttpRequest(
							"http://app-server.example/add_feedback.php?" + "email="
									+ urlEncode(edtemail.getText().toString()) + "&mobile="
									+ urlEncode(edtmob.getText().toString())
									+ "&description="
									+ urlEncode(edtdes.getText().toString()), null, 1, this);
					// The request runs off the main thread, since Android does not allow network
					// access on the UI thread.
					new Thread(request).start();

				} else {
					showToast("Internet Not Available");
				}
			}
			break;

		default:
			break;
		}

	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the checked exception is only
	 * rewrapped as unchecked.
	 */
	private static String urlEncode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Fields are checked in the order email, description, mobile. Only the first failure is
	 * reported, and the mobile number only needs to be non-empty.
	 */
	private boolean validate() {
		boolean res = false;
		if (!isEmailValid(edtemail.getText().toString())) {
			showToast("Please Enter Valid Email");
		}
		else if(edtdes.getText().toString().length()<1){
			showToast("Please Enter Description");
		}
		else if(edtmob.getText().toString().length()<1){
			showToast("Please Enter Number");
		}
		else {
			res = true;
		}
		return res;
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	@Override
	public void onResponse(String response, int action) {
		if (action == 1) {
			if (response.equalsIgnoreCase("No Response")) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						mProgressDialog.dismiss();
						showToast("Internet Low");
					}
				});
			} else {
				JSONObject jobject;
				try {
					jobject = new JSONObject(response);
					// A missing "success" key throws JSONException and ends in the same retry
					// toast as a refusal.
					if (jobject.getString("success").equalsIgnoreCase("1")) {
						handler.post(new Runnable() {

							@Override
							public void run() {
								mProgressDialog.dismiss();
								showToast("Your FeedBack Successfully Add.");
								finish();
							}
						});
					} else {
						handler.post(new Runnable() {

							@Override
							public void run() {
								mProgressDialog.dismiss();
								showToast("Something was wrong Please try again.");
							}
						});

					}

				} catch (JSONException e) {
					e.printStackTrace();
					handler.post(new Runnable() {

						@Override
						public void run() {
							mProgressDialog.dismiss();
							showToast("Something was wrong Please try again.");
						}
					});
				}
			}
		}

	}

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

	}

}
