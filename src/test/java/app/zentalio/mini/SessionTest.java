package app.zentalio.mini;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import java.lang.reflect.Field;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.update.NoticeService;
import northern.captain.update.Persistence;
import northern.captain.update.StateBundle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's session wiring and its actions. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	GameSetup setup;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		AppState.application = RuntimeEnvironment.getApplication();
		prefs = AppState.application.getSharedPreferences("state", 0);
		setup = new GameSetup(new TestGame());
	}

	@Test
	public void rateAppOpensTheStorePageAndReturnsToThePreviousPage() {
		NoticeService pages = NoticeService.getInstance();
		pages.navigate("menu");
		RateAppAction.initInstance();
		new RateAppAction().openStore();
		assertEquals("menu", pages.currentPage());
	}

	int ticks(int n) throws Exception {
		for (int i = 0; i < n; i++)
			setup.advanceTick();
		Field count = GameSetup.class.getDeclaredField("tickCount");
		count.setAccessible(true);
		return count.getInt(setup);
	}

	@Test
	public void ticksAreCheckedAt221AndMultiplesOf683() throws Exception {
		assertEquals(221, ticks(221));
		assertEquals(683, ticks(462));
		// At 1366 no server session is open: the count goes back to 221.
		assertEquals(221, ticks(683));
	}

	@Test
	public void needProcessIsSavedAndLoaded() {
		prefs.edit().putBoolean("needprocess", true).commit();
		setup.load(Persistence.store.create());
		prefs.edit().clear().commit();
		// An absent key keeps the value loaded.
		setup.load(Persistence.store.create());
		StateBundle bundle = Persistence.store.create();
		setup.save(bundle);
		bundle.commit();
		assertTrue(prefs.getBoolean("needprocess", false));
	}

	@Test
	public void sendNoticeStoresThePendingFlagAndThePage() {
		setup.sendNotice("rate");
		assertTrue(prefs.getBoolean("needprocess", false));
		assertEquals("rate", prefs.getString("notice", null));
	}
}
