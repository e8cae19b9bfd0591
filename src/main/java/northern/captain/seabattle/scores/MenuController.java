/*
 * register puts the result, hiscores and this menu under their ids. queueAssets asks for an atlas
 * and a layout skin; create waits for them, lays out four buttons one per row and starts their
 * effects; release unloads both and clears the buttons. A press only prepares its screen, and the
 * listeners and tasks decide when the fade and the switch happen.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.gui.widgets.FadeInEffect;
import northern.captain.seabattle.gui.widgets.FadeOutEffect;
import northern.captain.seabattle.gui.widgets.FocusEffect;
import northern.captain.seabattle.gui.widgets.PressEffect;
import northern.captain.seabattle.gui.widgets.ReleaseEffect;
import northern.captain.seabattle.gui.widgets.assets.Assets;
import northern.captain.seabattle.gui.widgets.assets.ScreenLayout;
import northern.captain.seabattle.match.result.VictoryScreen;
import northern.captain.update.Resources;
import northern.captain.seabattle.gui.widgets.ClickHandler;
import northern.captain.seabattle.view.ScreenManager;

/**
 * The menu after a match: start opens the hub (the main menu), next shows screen 3, home screen 1
 * and exit saves the settings and asks to leave; the back key opens the hub too. Each screen is
 * prepared on the press and shown once the menu has faded out.
 */
public final class MenuController extends BaseScreen {
  /**
   * Keeps the handles from loading, so create can fetch and release can unload the same assets.
   */
  private final HiscoreAssets assets = new HiscoreAssets();
  private Resources buttons;

  MenuController(ScreenManager manager) {
    super(manager);
  }

  /**
   * Registers the result (79; also 72, the screen an online game reports to), the hiscores (12, its own id, which a rebuild comes back from; 78,
   * 5 and 2) and this menu (13, 15) with the manager.
   */
  public static void register(ScreenManager manager, GameState state) {
    HiscoreScreen hiscores = new HiscoreScreen();
    MenuController menu = new MenuController(manager);
    VictoryScreen result = new VictoryScreen(manager, state);
    manager.register(79, result);
    manager.register(72, result);
    manager.register(12, hiscores);
    manager.register(78, hiscores);
    manager.register(5, hiscores);
    manager.register(2, hiscores);
    manager.register(13, menu);
    manager.register(15, menu);
  }

  @Override
  public void queueAssets() {
    // Screen's loadAssets runs before the menu's two loads.
    super.queueAssets();
    assets.atlas = Assets.get().loadAtlas("hiscore-atlas/atlas");
    assets.skin = Assets.get().loadLayoutSkin("menu");
  }

  @Override
  public void create(int width, int height) {
    // super.create sets the launch mode and lays Screen out before the scene is cleared and
    // rebuilt.
    super.create(width, height);
    scene.clear();
    // Fetching follows finishLoading, after the loads queued in queueAssets.
    Assets.get().finishLoading();
    TextureAtlas atlas = (TextureAtlas) Assets.get().fetch(assets.atlas);
    ScreenLayout hud = (ScreenLayout) Assets.get().fetch(assets.skin);
    applyLayout(hud);
    buttons = new Resources();
    buttons.setFadeIn(new FadeInEffect());
    buttons.setFadeOut(new FadeOutEffect());
    buttons.setPress(new PressEffect());
    buttons.setRelease(new ReleaseEffect());
    buttons.setFocus(new FocusEffect());
    // Ids 1 to 4 key each button in buttons, and the order of these calls sets the rows from top
    // to bottom.
    addButton(hud, atlas, 1, "start", new StartClickListener(this));
    addButton(hud, atlas, 2, "next", new NextClickListener(this));
    addButton(hud, atlas, 3, "home", new HomeClickListener(this));
    addButton(hud, atlas, 4, "exit", new DelayedExitListener(this));
    relayout();
    layout.validate();
    // start comes last, once every button is added and the layout is validated.
    buttons.start();
  }

  private void addButton(ScreenLayout hud, TextureAtlas atlas, int id, String name, ClickHandler listener) {
    Table button = hud.findTable(name, atlas);
    // The cell's minimum is the button's current size, so the table won't shrink it.
    content.add(button).minWidth(button.getWidth()).minHeight(button.getHeight());
    content.row();
    buttons.addButton(id, button, listener);
  }

  @Override
  public void release() {
    // super.release ends Screen's exit before the assets go.
    super.release();
    Assets.get().unload(assets.atlas);
    Assets.get().unload(assets.skin);
    buttons.clear();
  }

  @Override
  public boolean onBackPressed() {
    // Returning true consumes the key, so BaseScreen's back handling does not run.
    controller.prepareScreen(71);
    fadeOut(new ShowHubTask(this));
    return true;
  }

  void prepareStart() {
    controller.prepareScreen(71);
  }

  void onNextPressed() {
    // Only prepares screen 3; nothing here shows it.
    controller.prepareScreen(3);
  }

  void onHomePressed() {
    controller.prepareScreen(1);
  }

  void goHome() {
    // No screen is prepared here; the task runs after the fade.
    fadeOut(new SetModeOneTask(this));
  }
}
