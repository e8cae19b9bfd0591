package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.model.FieldBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A finished match against the computer is recorded, and the record outlives a relaunch. */
@RunWith(RobolectricTestRunner.class)
public class MatchRecordTest {
	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** Places a fleet and plays the battle through the engine: a win shoots only ships, a loss only water. */
	static GameState play(boolean win) {
		App.tap("aiLevel1");
		GameState state = Game.getInstance().getState();
		((FieldBase) state.myField).prepare();
		App.tap("editor_go");
		state.engine.getRules().speed = 10;
		App.run(2000);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				if ((state.controller.getTargetField().cellAt(x, y).getEntity() != null) == win)
					while (state.engine.shoot(x, y) < 0 && !state.engine.isOver())
						App.run(50);
		App.run(500);
		return state;
	}

	static String text(String name) {
		return ((f) App.actor(name)).getText().toString();
	}

	/** The texts of the hiscore rows shown. */
	static List<String> rows() {
		List<String> texts = new ArrayList<>();
		for (b_2 cell : ((e) App.actor("scores")).getChildren())
			texts.add(((f) cell).getText().toString());
		return texts;
	}

	void assertResult(String games, String wins, String place) {
		assertEquals(games, text("games_val"));
		assertEquals(wins, text("wins_val"));
		assertEquals(place, text("top_val"));
	}

	@Test
	public void wonAndLostGamesAreRecordedAndTheHiscoresOutliveARelaunch() throws Exception {
		ActivityController<ZentalioNCMini> controller = App.launch();
		App.tap("but_and_en");
		App.run(1000);
		GameState state = play(true);
		assertResult("1", "1", "#1");
		assertNotEquals("0:00", text("time_val"));
		assertEquals(Integer.toString(state.myField.getScore()), text("score_val"));
		List<String> row = List.of("1", state.session.playerName, text("score_val"), text("time_val"));
		App.tap("win_bg_img");
		assertEquals(row, rows());
		App.tap("back_but");
		App.run(1000);
		play(false);
		assertResult("2", "1", "--");
		App.tap("win_bg_img");
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());

		controller.pause().stop().destroy();
		App.exit();
		App.launch();
		App.tap("but_and_en");
		App.run(1000);
		play(false);
		assertResult("3", "1", "--");
		App.tap("star");
		App.run(1000);
		assertEquals(row, rows());
		App.tap("back_but");
		App.run(1000);
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());
	}
}
