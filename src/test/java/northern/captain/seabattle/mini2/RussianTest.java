/*
 * Launches under the "ru" resource qualifier and checks that what shows holds no Latin letter at
 * each step from the menu to the toast after Play. assertRussian walks visible Labels through
 * visible groups, so words drawn outside Labels are not covered there; the two buttons' words are
 * checked with App.word, which also checks where they are drawn.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import northern.captain.seabattle.game.GameEngine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app launched on a device whose language is Russian. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class RussianTest {
	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** Menu, level dialog over the setup screen, the full-version notice and the toast show no Latin letter; Favourites and Auto show their Russian words. */
	@Test
	public void aRussianDeviceSeesNoEnglishText() {
		App.launch();
		assertRussian(GameEngine.stage.layers);
		App.tap("but_and_ru");
		App.run(1000);
		assertRussian(GameEngine.stage.layers);
		// aiLevel2 brings up the notice, whose text is checked; but_can closes it and 500 ms lets
		// it go before aiLevel1.
		App.tap("aiLevel2");
		assertRussian(GameEngine.stage.layers);
		App.tap("but_can");
		App.run(500);
		App.tap("aiLevel1");
		assertEquals("Избранное", App.word("fav_but_ru"));
		assertEquals("Авто", App.word("auto_but_ru"));
		App.tap("editor_go");
		assertRussian(ShadowToast.getTextOfLatestToast());
	}

	static void assertRussian(Group group) {
		// A Label's own text is checked and it is not descended; an invisible actor skips its
		// subtree.
		for (Actor actor : group.getChildren())
			if (actor.isVisible() && actor instanceof Label)
				assertRussian(((Label) actor).getText().toString());
			else if (actor.isVisible() && actor instanceof Group)
				assertRussian((Group) actor);
	}

	static void assertRussian(String text) {
		// (?s) lets the dot match line breaks, so a Latin letter on any line fails, with the text
		// as the message.
		assertFalse(text, text.matches("(?s).*[A-Za-z].*"));
	}
}
