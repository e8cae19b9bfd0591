package northern.captain.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.g_2;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.ui.widgets.ScheduledTask;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence check and the server's licence ban: what they schedule, and when it runs. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    @Before
    public void setUp() {
        AppState.application = RuntimeEnvironment.getApplication();
        AppState.handler = new Handler(Looper.getMainLooper());
        g_2.a.exited = false;
    }

    static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<Integer> ids(String recipient) {
        return new Recipient(recipient).inbox().stream().map(c -> c.id).collect(Collectors.toList());
    }

    @Test
    public void unreadablePackageProbesAt12sAndExitsAt43s() {
        new JarCertificateChecker().verify();
        after(11999);
        assertTrue(ids("e").isEmpty());
        after(1);
        Command probe = new Recipient("e").inbox().get(0);
        assertEquals(19, probe.id);
        assertEquals(123, probe.args[0]);
        assertTrue(probe.forced);
        after(30999);
        assertFalse(g_2.a.exited);
        after(1);
        assertTrue(g_2.a.exited);
    }

    @Test
    public void knownHashPicksItsTaskAndUnknownOneEndsTheApp() {
        CertificateChecker checker = new CertificateChecker();
        ScheduledTask[] tasks = {new SendFirstProbeTask(checker), new SendSecondProbeTask(checker), new SendThirdProbeTask(checker),
                new SendFourthProbeTask(checker), new SendFifthProbeTask(checker), new SendSixthProbeTask(checker)};
        SignatureVerifier.scheduleProbes("wFC5e/+p6G6Q2H3mUZZYKo+P4cY=", tasks);
        after(34000);
        assertEquals(List.of(739), ids("c"));
        SignatureVerifier.scheduleProbes("unknown", tasks);
        after(34000);
        assertEquals(List.of(18), ids("n"));
        assertFalse(g_2.a.exited);
        after(33000);
        assertTrue(g_2.a.exited);
    }

    @Test
    public void banSchedulesWoowThenRefresh() throws Exception {
        int[] saves = {0};
        new TestGame() {{ instance = this; }}.addListener(new Saveable() {
            public void load(SaveData save) {
            }

            public void save(SaveData save) {
                saves[0]++;
            }
        });
        assertFalse(ServerMessageHandler.handleMessage(new JSONObject("{type:lcban}")));
        assertTrue(Lockout.isApplied());
        after(13401);
        assertTrue(ids("woow").isEmpty());
        after(1);
        assertEquals(List.of(20), ids("woow"));
        after(9629);
        assertEquals(0, saves[0]);
        after(1);
        assertEquals(1, saves[0]);
    }
}
