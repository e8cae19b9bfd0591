package northern.captain.seabattle;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Map;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.Profile;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.core.PlayerRegistry;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

	GameState state = new GameState();

	@Test
	public void swapBoardsTwiceRestores(){
		ShipField mine = new ShipField("myfield", new FieldLayout(null));
		FieldView view = new FieldView(null);
		state.playerBoard = mine;
		state.myView = view;
		state.currentId = "me";
		state.otherId = "you";
		state.swapBoards();
		assertSame(mine, state.opponentBoard);
		assertSame(view, state.opponentView);
		assertNull(state.playerBoard);
		assertEquals("you", state.currentId);
		assertEquals(8, state.flags);
		state.swapBoards();
		assertSame(mine, state.playerBoard);
		assertSame(view, state.myView);
		assertEquals("me", state.currentId);
		assertEquals(0, state.flags);
	}

	@Test
	public void serverStateFillsWeaponsAndCreditsAndStopsOnBadJson() throws Exception{
		Profile me = new Profile("me");
		PlayerRegistry.getInstance().current = me;
		state.applyServerState(new JSONObject("{\"weap\":{\"we\":[3,5],\"wc\":[2,1]},\"cc\":40}"));
		Field f = GameState.class.getDeclaredField("weapons");
		f.setAccessible(true);
		Map weapons = (Map) f.get(state);
		assertEquals(2, weapons.get(3));
		assertEquals(1, weapons.get(5));
		assertEquals(40, me.credits);
		state.applyServerState(new JSONObject("{\"weap\":{\"we\":[1],\"wc\":\"x\"},\"cc\":7}"));
		assertTrue(weapons.isEmpty());
		assertEquals(40, me.credits);
		PlayerRegistry.getInstance().current = null;
	}
}
