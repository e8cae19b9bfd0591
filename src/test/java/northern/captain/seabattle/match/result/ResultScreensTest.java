/*
 * Reaches the result screen of a won web game against a local GameServer. setUp connects,
 * confirms, plays a winning game and waits until the server has received three messages, the third
 * being an edit. The tests then have the server send challenges and read back the answers the
 * client sends, or check when polling stops.
 */
package northern.captain.seabattle.match.result;

import static northern.captain.seabattle.mini2.App.*;
import static org.junit.Assert.*;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.mini2.App;
import northern.captain.server.GameServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Challenges on the result screen of a web game won, through the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
	GameServer standIn;

	@Before
	public void setUp() throws Exception {
		standIn = GameServer.start(0);
		point(standIn.getPort());
		App.launch();
		App.tap("but_web_en");
		App.run(1000);
		App.tap("but_ok");
		play(true);
		await(() -> standIn.received.size() == 3);
		assertEquals("edit", sent(2).getString("tp"));
	}

	@After
	public void tearDown() throws Exception {
		App.exit();
		stop(standIn);
	}

	JSONObject sent(int index) throws Exception {
		return standIn.received.get(index).getJSONObject("data");
	}

	long challenge(String rival) throws Exception {
		long usid = standIn.challenge(new JSONObject().put("name", rival).put("reg", "Oslo"), "play?");
		// The OK button appearing shows the challenge dialog is up; the usid returned is the one
		// the server gave this challenge.
		await(() -> App.actor("but_ok") != null);
		return usid;
	}

	void assertAnswer(int index, long usid, boolean accepted) throws Exception {
		await(() -> standIn.received.size() > index);
		assertEquals("uanswer", sent(index).getString("type"));
		assertEquals(usid, sent(index).getLong("usid"));
		assertEquals(accepted, sent(index).getBoolean("ans"));
	}

	@Test
	public void aRivalIsAskedOnceAndTheAnswersAreSent() throws Exception {
		long ann = challenge("Ann");
		// A second challenge from the same rival name arrives while the first is still open; after
		// the cancel no dialog is left, so the rival was asked only once.
		standIn.challenge(new JSONObject().put("name", "Ann"), "again?");
		App.run(1000);
		App.tap("but_can");
		assertAnswer(3, ann, false);
		App.run(1000);
		assertNull(App.actor("but_can"));
		long bob = challenge("Bob");
		App.tap("but_ok");
		assertAnswer(4, bob, true);
		await(() -> !(Game.getInstance().getScreenManager().getCurrent() instanceof VictoryScreen));
	}

	/** The 31st tick is the last: 10 s later nothing more is sent. */
	@Test
	public void pollingStopsAfter31Ticks() throws Exception {
		((ChallengeBaseScreen) Game.getInstance().getScreenManager().getCurrent()).pollCount = 30;
		// With pollCount at 30 the next tick is the 31st. 25 s of engine time lets it send the
		// fourth message, an edit, and 200 ms of real waiting then shows that no fifth one
		// follows.
		App.run(25000);
		await(() -> standIn.received.size() == 4);
		Thread.sleep(200);
		assertEquals(4, standIn.received.size());
		assertEquals("edit", sent(3).getString("tp"));
	}
}
