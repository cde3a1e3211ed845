/*
 * Checks the launcher screen and the screens it opens. start asserts that the manifest's launcher
 * is Activity_Detail and builds it from the launch intent. Each test then clicks views and reads
 * the next intent the shadow activity recorded. The started activities are never created; only
 * each intent's target class, action and data scheme are compared.
 */
package in.belnevio.uppoliceconstable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.db.QUIZApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private Activity start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails fast, before any screen is built, if the manifest's launcher changes.
		assertEquals(Activity_Detail.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Activity_Detail.class, launch).setup().get();
	}

	@Test
	public void launcherOpensThroughTheAppAndStartOpensSubjects() {
		Activity activity = start();
		assertTrue(activity.getApplication() instanceof QUIZApplication);

		activity.findViewById(R.id.btnstart).performClick();
		assertEquals(Activity_Subject.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void iconTogglesTheDrawerAndItsButtonsOpenScreens() {
		Activity activity = start();
		// The drawer is reached as the parent of one of its buttons, so it needs no id of its own.
		View drawer = (View) activity.findViewById(R.id.btnoc).getParent();
		assertEquals(View.GONE, drawer.getVisibility());

		activity.findViewById(R.id.imgIcon).performClick();
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// A second click hides the drawer again, so the icon toggles it rather than only opening
		// it.
		activity.findViewById(R.id.imgIcon).performClick();
		assertEquals(View.GONE, drawer.getVisibility());

		int[] buttons = { R.id.btnoc, R.id.btnfb, R.id.btnabout };
		Class<?>[] screens = { Activity_OtherCourse.class, Activity_FeedBack.class, Activity_ContactUs.class };
		for (int i = 0; i < buttons.length; i++) {
			// The drawer is reopened before each button, and each button must both close it and
			// start its screen.
			activity.findViewById(R.id.imgIcon).performClick();
			activity.findViewById(buttons[i]).performClick();
			assertEquals(View.GONE, drawer.getVisibility());
			// getNextStartedActivity consumes the recorded intent, so each iteration sees only its
			// own button's intent.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void contactRowsHandOffToThePhonesApps() {
		// This screen is built directly rather than through start, since the check does not
		// involve the launcher.
		Activity activity = Robolectric.buildActivity(Activity_ContactUs.class).setup().get();

		activity.findViewById(R.id.linearcall).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel", call.getData().getScheme());

		activity.findViewById(R.id.linearemail).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email intent is wrapped in a chooser, so the ACTION_SENDTO intent is read from
		// EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getData().getScheme());

		activity.findViewById(R.id.linearwebsite).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http", web.getData().getScheme());
	}

	@Test
	public void adIsShownOnlyWhileANetworkIsConnected() {
		Activity online = start();
		// Idling lets posted work run before the ad view's visibility is read.
		TestData.idle(100);
		assertEquals(View.VISIBLE, online.findViewById(R.id.adMob1).getVisibility());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The cleared network info stays in place, so the second start sees no connection and the
		// ad view is gone.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity offline = start();
		TestData.idle(100);
		assertEquals(View.GONE, offline.findViewById(R.id.adMob1).getVisibility());
	}
}
