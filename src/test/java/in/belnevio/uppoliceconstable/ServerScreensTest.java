/*
 * Drives the other-courses screen and the feedback screen against AppServer on loopback. Before
 * each test, startServer writes a two-course JSON file into a temp directory and starts AppServer
 * on a free port. It then points the JVM's http.proxyHost and http.proxyPort at that server, so
 * the app's HTTP requests land there; stopServer undoes both afterwards. Tests that need a bad
 * reply call serve, which swaps in a server with one fixed body and changes only the port
 * property. offline removes the active network so the screens take their no-network branch, and
 * waitFor turns the main looper until a background reply has been handled.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import appserver.AppServer;

import com.dao.OtherCourse;
import com.dao.QUIZ;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The two screens against the replacement app server on loopback, reached through the JVM's proxy
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

	/**
	 * Holds whichever server is current, since serve replaces it within a test; stopServer stops
	 * that one.
	 */
	private HttpServer server;
	/**
	 * AppServer appends accepted feedback here, and the file does not exist until the first
	 * accepted submission; feedbackFieldsAreCheckedInOrder relies on that.
	 */
	private Path feedback;

	@Before
	public void startServer() throws Exception {
		Path dir = Files.createTempDirectory("appserver");
		Path courses = dir.resolve("courses.json");
		// The array uses the field names that get_all_course.php passes through unchanged (cid,
		// tital, image_path, description).
		Files.write(courses, ("[{\"cid\":\"1\",\"tital\":\"Reasoning\",\"image_path\":\"\",\"description\":\"Series\"},"
				+ "{\"cid\":\"2\",\"tital\":\"Hindi\",\"image_path\":\"\",\"description\":\"Grammar\"}]").getBytes(StandardCharsets.UTF_8));
		feedback = dir.resolve("feedback.txt");
		// Port 0 lets the OS choose a free port; the real port is read back from the server's
		// address for the proxy property.
		server = AppServer.start(0, courses, feedback);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clearing both properties keeps later tests from sending requests to a stopped port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** A server that answers every request with this body takes the app server's place. */
	private void serve(String body) throws Exception {
		server.stop(0);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The status is always 200, so tests using serve exercise how the app handles a
			// refused or unparseable body, not an HTTP error code.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app's connectivity check fails before any request is
		// made; the setting lasts for the rest of the test.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static ListView courses(Activity activity) {
		return (ListView) activity.findViewById(R.id.lstother_course);
	}

	@Test
	public void otherCoursesAreDownloadedStoredAndListedOffline() throws Exception {
		final Activity online = Robolectric.buildActivity(Activity_OtherCourse.class).setup().get();
		// The download runs off the main thread, so the adapter appears only after waitFor has
		// idled the looper past the reply.
		waitFor(() -> courses(online).getAdapter() != null);
		assertEquals(2, courses(online).getAdapter().getCount());
		// Row 0 shows the first course's title and then its description, in view order.
		assertEquals("[Reasoning, Series]", TestData.texts(courses(online).getAdapter().getView(0, null, courses(online))).toString());
		// The downloaded courses are also written to the local database, which the offline half
		// below reads.
		assertEquals(2, new QUIZ().GET_OtherCourse().size());

		offline();
		// No waitFor is needed here: offline, the list is filled from stored rows during setup.
		Activity stored = Robolectric.buildActivity(Activity_OtherCourse.class).setup().get();
		assertEquals(2, courses(stored).getAdapter().getCount());
		assertEquals("[Hindi, Grammar]", TestData.texts(courses(stored).getAdapter().getView(1, null, courses(stored))).toString());
	}

	@Test
	public void otherCoursesSayWhenNoneCanBeHad() throws Exception {
		// With the server stopped, the proxy port refuses connections; the screen reports this as
		// "Internet Low", not as no network.
		server.stop(0);
		Robolectric.buildActivity(Activity_OtherCourse.class).setup();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Internet Low", ShadowToast.getTextOfLatestToast());

		offline();
		Activity activity = Robolectric.buildActivity(Activity_OtherCourse.class).setup().get();
		assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
		// Nothing was stored in this test, and offline the screen sets no adapter at all.
		assertEquals(null, courses(activity).getAdapter());
	}

	@Test
	public void otherCoursesListWhatIsStoredWhenTheReplyIsRefusedOrUnreadable() throws Exception {
		// One stored course is the fallback; both replies below must leave the list at exactly
		// this one row.
		new QUIZ().INSERT_OtherCourse(new OtherCourse("1", "Reasoning", "", "Series"));
		// A JSON reply with success "0" and an HTML page that is not JSON exercise the refused
		// branch and the unreadable branch.
		for (String reply : new String[] { "{\"success\":\"0\"}", "<html>Server error</html>" }) {
			serve(reply);
			Activity activity = Robolectric.buildActivity(Activity_OtherCourse.class).setup().get();
			waitFor(() -> courses(activity).getAdapter() != null);
			assertEquals(1, courses(activity).getAdapter().getCount());
			// The progress dialog must be dismissed on both failure branches, not only on success.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	/** Submits the three fields; returns once the screen has said something. */
	private static Activity feedback(String email, String mobile, String description) throws Exception {
		// Resetting makes waitFor wait for this submission's toast rather than one left over from
		// an earlier call.
		ShadowToast.reset();
		Activity activity = Robolectric.buildActivity(Activity_FeedBack.class).setup().get();
		((EditText) activity.findViewById(R.id.edtemail)).setText(email);
		((EditText) activity.findViewById(R.id.edtmobile)).setText(mobile);
		((EditText) activity.findViewById(R.id.edtdis)).setText(description);
		// The click either fails validation or starts a request; both end in a toast, which
		// waitFor waits for.
		activity.findViewById(R.id.btnSubmit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return activity;
	}

	@Test
	public void feedbackIsSentAndStored() throws Exception {
		Activity activity = feedback("reader@mail.test", "5550100", "Good tests & more please");
		assertEquals("Your FeedBack Successfully Add.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// Fields are stored tab-separated in form order; the "&" in the description survives the
		// round trip through the query string, which AppServer URL-decodes.
		assertEquals("reader@mail.test\t5550100\tGood tests & more please\n",
				new String(Files.readAllBytes(feedback), StandardCharsets.UTF_8));
	}

	@Test
	public void feedbackFieldsAreCheckedInOrder() throws Exception {
		// "reader@" fails the email check even though the other fields are filled.
		feedback("reader@", "5550100", "text");
		assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast());
		feedback("reader@mail.test", "5550100", "");
		assertEquals("Please Enter Description", ShadowToast.getTextOfLatestToast());
		feedback("reader@mail.test", "", "text");
		assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
		// No submission got past validation, so AppServer never created the feedback file.
		assertFalse(Files.exists(feedback));
	}

	@Test
	public void feedbackSaysWhenTheServerRefusesOrIsAway() throws Exception {
		// A mobile of two spaces gets past the app's checks, but AppServer treats it as blank and
		// answers success "0".
		Activity refused = feedback("reader@mail.test", "  ", "text");
		assertEquals("Something was wrong Please try again.", ShadowToast.getTextOfLatestToast());
		// A refused submission leaves the screen open for another try.
		assertFalse(refused.isFinishing());

		serve("<html>Server error</html>");
		feedback("reader@mail.test", "5550100", "text");
		assertEquals("Something was wrong Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A stopped server refuses the connection, which gives "Internet Low" rather than the
		// refusal message.
		server.stop(0);
		feedback("reader@mail.test", "5550100", "text");
		assertEquals("Internet Low", ShadowToast.getTextOfLatestToast());

		offline();
		feedback("reader@mail.test", "5550100", "text");
		assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
	}
}
