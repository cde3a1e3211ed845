/*
 * Shows a list of courses, downloading them when online and otherwise reading a stored copy
 * through QUIZ. When online, init opens a progress dialog and starts a request on a new thread.
 * onResponse with action 1 replaces the stored courses with the "Courses" array of a reply whose
 * "success" is 1. It then posts to the handler, which dismisses the dialog and rebuilds the list
 * from storage. The list is always built from GET_OtherCourse, never straight from the reply, so
 * the online and offline views share one source.
 */
package in.belnevio.uppoliceconstable;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.adapter.OtherCourse_Adapter;
import com.android.http.HttpCallback;
import com.android.http.HttpRequest;
import com.android.util.NetworkUtil;
import com.dao.OtherCourse;
import com.dao.QUIZ;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_OtherCourse extends Activity implements OnClickListener,
		HttpCallback {

	private ImageButton imgIcon, imgPrevious;
	private Handler handler = new Handler();
	private ProgressDialog mProgressDialog;
	private ListView lstother_course;
	private List<OtherCourse> list;

	private OtherCourse_Adapter adapter;
	/**
	 * Used for the reads and inserts; the delete is called on the class itself.
	 */
	QUIZ quiz = new QUIZ();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_othercourse);

		init();
	}

	private void init() {
		imgPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgIcon = (ImageButton) findViewById(R.id.imgIcon);
		lstother_course = (ListView) findViewById(R.id.lstother_course);

		imgIcon.setOnClickListener(this);
		imgPrevious.setOnClickListener(this);

		// The dialog is shown only on this path, since only a request leads to onResponse
		// dismissing it.
		if (NetworkUtil.isOnline(this)) {
			mProgressDialog = ProgressDialog.show(Activity_OtherCourse.this,
					"Please Wait..", "Loading..");
			HttpRequest request = new HttpRequest(
					"http://app-server.example/get_all_course.php", null, 1, this);
			new Thread(request).start();

		} else {
			// offline: fall back to the courses cached by the last download
			if (quiz.GET_OtherCourse().size() > 0) {
				GetData();
			} else {
				showToast("Internet Not Available");
			}
		}
	}

	/**
	 * Builds a new adapter on each call, so it must run on the UI thread, as both of its callers
	 * ensure.
	 */
	private void GetData() {
		list = quiz.GET_OtherCourse();
		adapter = new OtherCourse_Adapter(this, list);
		lstother_course.setAdapter(adapter);
	}

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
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

		default:
			break;
		}
	}

	@Override
	public void onResponse(String response, int action) {
		if (action == 1) {
			// Only the dialog is dismissed here; GetData is not called, so no stored courses are
			// shown on this path.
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
					if (jobject.getString("success").equalsIgnoreCase("1")) {
						Log.e("", "hi sam");
						JSONArray jarray = jobject.getJSONArray("Courses");
						// Clearing first keeps repeated downloads from duplicating rows. If a
						// later element throws, storage keeps only the elements inserted before
						// it.
						QUIZ.DELETE_Othercourse();
						for (int i = 0; i < jarray.length(); i++) {
							// Each element must have "cid", "tital", "image_path" and
							// "description"; a missing key throws JSONException and stops the
							// loop.
							quiz.INSERT_OtherCourse(new OtherCourse(jarray
									.getJSONObject(i).getString("cid"), jarray
									.getJSONObject(i).getString("tital"),
									jarray.getJSONObject(i)
											.getString("image_path"),
									jarray.getJSONObject(i).getString(
											"description")));
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The adapter is built on the UI thread only after every insert has finished. A
				// refused or unreadable reply lists what was stored before it.
				handler.post(new Runnable() {

					@Override
					public void run() {
						mProgressDialog.dismiss();
						GetData();
					}
				});
			}
		}

	}

}
