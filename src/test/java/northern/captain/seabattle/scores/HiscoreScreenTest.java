package northern.captain.seabattle.scores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.gui.widgets.ListView;
import northern.captain.seabattle.match.result.ResultScreensTest;
import northern.captain.seabattle.online.data.ScoreEntry;
import northern.captain.seabattle.view.Screen;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.update.Toast;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hiscore screen as its manager shows it, over local rows of types 0, 2 and 0. */
@RunWith(RobolectricTestRunner.class)
public class HiscoreScreenTest {
	ScreenManager manager;
	GameState state;
	HiscoreScreen hiscores;

	@Before
	public void setUp() throws Exception {
		SkinCacheTest.loadSkin();
		state = new GameState();
		new TestGame() {{ instance = this; this.state = HiscoreScreenTest.this.state; session = state.session; }};
		AppState.handler = new Handler(Looper.getMainLooper(), m -> {
			Toast.getInstance().show(m.arg1, m.obj.toString(), m.arg2);
			return true;
		});
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		manager = new ScreenManager();
		MenuController.register(manager, state);
		manager.register(1, new Screen(manager, state) {});
		hiscores = (HiscoreScreen) manager.getScreen(78);
		for (int type : new int[] {0, 2, 0}) {
			ScoreEntry row = new ScoreEntry();
			row.type = type;
			state.session.records.hiscoreTable().getRows().add(row);
		}
		manager.show(1);
		ResultScreensTest.openServer();
	}

	@After
	public void closeServer() throws Exception {
		new ResultScreensTest().closeServer();
	}

	int rows() {
		ListView list = (ListView) find(GameEngine.stage.layers, "scores");
		return list.getChildren().size() / 4;
	}

	static b_2 find(e group, String name) {
		for (b_2 child : group.getChildren()) {
			b_2 found = name.equals(child.getName()) ? child : child instanceof e ? find((e) child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void rowsPerMode() throws Exception {
		hiscores.setMode(1);
		manager.showScreen(78);
		assertEquals(1, rows());
		hiscores.setMode(0);
		manager.refresh();
		assertEquals(2, rows());
		hiscores.setMode(2);
		manager.refresh();
		assertEquals(0, hiscores.mode);
		assertEquals(2, rows());
		hiscores.game.handle(new JSONObject("{type:'hiscores',rows:[{tp:1},{tp:0},{tp:3}]}"));
		for (int i = 0; i < 3; i++)
			hiscores.update(0.5f);
		assertEquals(2, hiscores.mode);
		assertEquals(3, rows());
		assertEquals("Stars", ((com.badlogic.gdx.g.a.b.f) find(GameEngine.stage.layers, "title_score")).getText().toString());
	}

	@Test(expected = java.net.SocketTimeoutException.class)
	public void scoreToggleWithoutNetworkStaysLocal() throws Exception {
		manager.showScreen(78);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ResultScreensTest.tap("scoretype");
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertEquals(0, hiscores.scoreType);
		ResultScreensTest.sent();
	}
}
