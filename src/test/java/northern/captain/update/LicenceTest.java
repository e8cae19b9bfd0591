/*
 * Checks the licence check's timing through the inboxes of the recipients e, c and n: the launched
 * app's probe and exit, and scheduleProbes with a known and an unknown hash. Times passed to
 * App.run are in milliseconds.
 */
package northern.captain.update;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.badlogic.gdx.Gdx;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.mini2.App;
import northern.captain.seabattle.ui.widgets.ScheduledTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence check: what it schedules, and when it runs. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	@After
	public void tearDown() throws Exception {
		App.exit();
	}

	/**
	 * Ids of the commands in the recipient's inbox, in order.
	 */
	static List<Integer> ids(String recipient) {
		return new Recipient(recipient).inbox().stream().map(c -> c.id).collect(Collectors.toList());
	}

	/** The package can't be read under Robolectric: the launched app probes at 12 s and exits at 43 s. */
	@Test
	public void theLaunchedAppProbesAt12sAndExitsAt43s() throws Exception {
		// Counting e's inbox before launch lets the new probe be found by its index.
		int probes = ids("e").size();
		Activity activity = App.launch().get();
		App.run(11700);
		// Nothing arrives by 11.7 s. By 11.9 s the probe is there with id 19, argument 123 and
		// forced set.
		assertEquals(probes, ids("e").size());
		App.run(200);
		Command probe = new Recipient("e").inbox().get(probes);
		assertEquals(List.of(19, 123, true), List.of(probe.id, probe.args[0], probe.forced));
		App.run(30800);
		// At 42.7 s (11700 + 200 + 30800) the activity is still running; by 42.9 s it is
		// finishing.
		assertFalse(activity.isFinishing());
		App.run(200);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void knownHashPicksItsTaskAndUnknownOneEndsTheApp() {
		// With no launch here, the test sets the application and a main-looper handler itself and
		// clears Gdx's exited flag.
		AppState.application = RuntimeEnvironment.getApplication();
		AppState.handler = new Handler(Looper.getMainLooper());
		Gdx.app.exited = false;
		CertificateChecker checker = new CertificateChecker();
		ScheduledTask[] tasks = {new SendFirstProbeTask(checker), new SendSecondProbeTask(checker), new SendThirdProbeTask(checker),
				new SendFourthProbeTask(checker), new SendFifthProbeTask(checker), new SendSixthProbeTask(checker)};
		SignatureVerifier.scheduleProbes("wFC5e/+p6G6Q2H3mUZZYKo+P4cY=", tasks);
		App.run(34000);
		// The known hash puts command 739 in c within 34 s.
		assertEquals(List.of(739), ids("c"));
		SignatureVerifier.scheduleProbes("unknown", tasks);
		App.run(34000);
		// The unknown hash puts 18 in n. The app is still running 34 s later and has exited within
		// the next 33 s.
		assertEquals(List.of(18), ids("n"));
		assertFalse(Gdx.app.exited);
		App.run(33000);
		assertTrue(Gdx.app.exited);
	}
}
