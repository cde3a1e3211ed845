/*
 * Tests QUIZ read calls that no screen makes, directly against the database. It covers downloaded
 * image records found by name, topics picked by their Relative column and notes picked by key.
 * Rows go in through QUIZ inserts or raw SQL via TestData.sql, and the lists read back are checked
 * field by field.
 */
package in.belnevio.uppoliceconstable;

import static in.belnevio.uppoliceconstable.TestData.sql;
import static org.junit.Assert.assertEquals;

import com.dao.DownloadImage;
import com.dao.QUIZ;
import com.dao.TOPICNNOTES;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data calls no screen makes, on the database as QUIZApplication opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCallsTest {

	private final QUIZ quiz = new QUIZ();

	@Test
	public void downloadedImagesAreStoredAndFoundByName() {
		// Two records are stored, so the name lookup must filter: only b.png comes back, with its
		// flag still the string "false".
		quiz.INSERT_DownloadImage(new DownloadImage("a.png", "true"));
		quiz.INSERT_DownloadImage(new DownloadImage("b.png", "false"));

		assertEquals(2, quiz.GET_DownloadImage().size());
		List<DownloadImage> found = quiz.GET_DownloadImageBool("b.png");
		assertEquals(1, found.size());
		assertEquals("false", found.get(0).getBool());
	}

	@Test
	public void topicsArePickedByRelativeAndNotesByKey() throws Exception {
		// Two topics share Relative 7 and a third has 8, so GET_topic("7") must return two. The
		// test expects them in insertion order, with Maps second.
		sql("INSERT INTO topic (ch_id, ID, Relative, \"Key\", ename, Lession) VALUES (?, ?, ?, ?, ?, ?)", "11", "1", "7", "k1", "Sets", "L1");
		sql("INSERT INTO topic (ch_id, ID, Relative, \"Key\", ename, Lession) VALUES (?, ?, ?, ?, ?, ?)", "11", "2", "7", "k2", "Maps", "L2");
		sql("INSERT INTO topic (ch_id, ID, Relative, \"Key\", ename, Lession) VALUES (?, ?, ?, ?, ?, ?)", "12", "3", "8", "k3", "Sums", "L3");
		sql("INSERT INTO NOTES (ID, \"key\", Notes) VALUES (?, ?, ?)", "1", "k1", "A set is a collection.");
		sql("INSERT INTO NOTES (ID, \"key\", Notes) VALUES (?, ?, ?)", "2", "k2", "A map pairs values.");

		List<TOPICNNOTES> topics = quiz.GET_topic("7");
		assertEquals(2, topics.size());
		assertEquals("Maps", topics.get(1).getEname());
		assertEquals("k2", topics.get(1).getKey());
		assertEquals("L2", topics.get(1).getLession());

		// Notes match on key k2 and return the row's ID through getNoteID.
		List<TOPICNNOTES> notes = quiz.GET_NOTES("k2");
		assertEquals(1, notes.size());
		assertEquals("2", notes.get(0).getNoteID());
		assertEquals("A map pairs values.", notes.get(0).getNotes());
	}
}
