/*
 * Checks the setup screen's weapon window in the launched app. After Auto fills the fleet, the
 * test finds the first free single cell and drags from the classic weapon button onto it, adding
 * an eleventh ship. A tap on the button then removes that ship, and the test checks the fleet
 * size, the carrier state and the one sound played. Finally it checks that the fleet's listener
 * field is set while the screen shows and cleared once play starts.
 */
package northern.captain.seabattle.hud;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import java.lang.reflect.Field;
import java.util.List;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.mini2.App;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.battle.ui.FriendBattleScreen;

/** The launched setup screen's weapon window, beside what SetupWindowsTest shows of it. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** The classic weapon dragged onto the board places the carrier; a tap on its button takes it back. */
	@Test
	public void theClassicButtonTakesAPlacedCarrierBack() throws ReflectiveOperationException {
		App.launch();
		App.setup();
		App.tap("auto_but_en");
		FieldBase fleet = (FieldBase) Game.getInstance().getState().myField;
		int free = 0;
		// Scans indexes as column i / 10, row i % 10 until canPlace accepts a 1 by 1 area, so the
		// drop lands on a free spot.
		while (!fleet.canPlace(free / 10, free % 10, 1, 1))
			free++;
		FleetPlacementScreen board = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board;
		Vector2 at = new InputEvent().toCoordinates(board, new Vector2());
		Object[] from = App.find("weap_win_classic");
		float x = board.getResources().columnX(free / 10) + 15 - at.x, y = board.getResources().rowY(free % 10) + 15 - at.y;
		App.touch(InputEvent.touchDown, (Float) from[1], (Float) from[2]);
		App.touch(InputEvent.touchDragged, x, y);
		App.touch(InputEvent.touchUp, x, y);
		App.run(100);
		assertTrue(board.isCarrierPlaced());
		assertEquals(11, fleet.getShips().size());
		// Cleared so that the assert can show the tap played exactly sound10 and nothing else.
		Gdx.audio.played.clear();
		App.tap("weap_win_classic");
		assertFalse(board.isCarrierPlaced());
		assertEquals(10, fleet.getShips().size());
		assertEquals(List.of("sound10"), Gdx.audio.played);
		// the window listens to the fleet while it shows, and goes with the setup screen
		Field listener = ShipField.class.getDeclaredField("listCrs");
		listener.setAccessible(true);
		assertNotNull(listener.get(fleet));
		App.tap("editor_go");
		assertNull(listener.get(fleet));
	}
}
