/*
 * Small working replacement for the side drawer library: the left drawer's layout is put into the
 * activity's window over its content, hidden until toggled, so the activity's findViewById finds
 * its views.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class SimpleSideDrawer {

	private final Activity activity;
	private View left;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
	}

	public void setLeftBehindContentView(int layoutId) {
		left = activity.getLayoutInflater().inflate(layoutId, null);
		left.setVisibility(View.GONE);
		activity.addContentView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void toggleLeftDrawer() {
		left.setVisibility(left.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void close() {
		left.setVisibility(View.GONE);
	}
}
