/*
 * Each final Screen step forwards to a hook, and each hook calls the Screen's own step, so
 * subclasses override the hook and call super to keep the base work. Enter must precede layout,
 * because onShow stores the session that onResize writes the launch mode into. Fades and delays
 * run as actions on controls, all lasting 0.3 seconds.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameSession;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.gui.widgets.assets.ScreenLayout;
import northern.captain.seabattle.view.Screen;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.seabattle.flow.ScreenEvent;
import northern.captain.seabattle.gfx.ui.assets.HudLayout;

/**
 * A menu screen: a screen whose steps go by the menus' names. queueAssets loads, init enters (its
 * keys then go to a BackKeyInputProcessor), create(w, h) builds into content over the scene, and
 * release, run once the screen has exited, takes it off. fadeOut fades it out, then runs a task.
 */
public abstract class BaseScreen extends Screen {
  /** The screen manager: the host given, else the engine's. */
  public final ScreenManager controller;
  protected GameSession session;
  /**
   * These aliases copy Screen's fields once, after its constructor: scene and backdrop are layer,
   * content is rootTable, and layout and mainTable are controls.
   */
  protected final Layer scene = layer;
  protected final Table content = rootTable;
  protected final Table layout = controls;
  protected final Layer backdrop = layer;
  protected final Table mainTable = controls;

  protected BaseScreen(ScreenManager host) {
    // A null host falls back to the engine, which must then be a ScreenManager for the cast to
    // succeed.
    super(host != null ? host : (ScreenManager) GameEngine.instance, Game.getInstance().getState());
    // controller holds whatever navigator holds when this line runs.
    controller = navigator;
  }

  @Override
  public final void loadAssets() {
    queueAssets();
  }

  public void queueAssets() {
    onLoad();
  }

  public void onLoad() {
    super.loadAssets();
  }

  @Override
  public final void onEnter() {
    init();
  }

  public void init() {
    onShow();
  }

  public void onShow() {
    session = Game.getInstance().getSession();
    super.onEnter();
    // Every enter installs a fresh back-key processor, replacing any earlier one.
    controller.input = new BackKeyInputProcessor(this);
  }

  @Override
  public final void layoutResult(int w, int h) {
    create(w, h);
  }

  public void create(int width, int height) {
    onResize(width, height);
  }

  /** The screen takes the mode the game has pending when laid out: the star's path sets it after the show, then lays it out again. */
  public void onResize(int width, int height) {
    // engine.pendingMode is copied on every layout, so a later change shows only after the next
    // layout.
    session.launchMode = engine.pendingMode;
    super.layoutResult(width, height);
  }

  @Override
  public final void onExit() {
    runLater(new ReleaseTask(this));
  }

  public void release() {
    onHide();
  }

  public void onHide() {
    super.onExit();
  }

  protected void applyLayout(ScreenLayout hud) {
    addHud(hud);
  }

  protected void relayout() {
    deactivate();
  }

  public void fadeOut(Runnable task) {
    // The sequence runs the task only after alpha reaches 0; the fade is not undone here.
    controls.addAction(Actions.sequence(Actions.alpha(0.0F, 0.3F), Actions.run(task)));
  }

  // The steps under the main menu's names
  @Override
  public boolean onBackPressed() {
    // onBack is the hook; left alone, it returns Screen's answer.
    return onBack();
  }

  public boolean onBack() {
    return super.onBackPressed();
  }

  @Override
  public void update(float delta) {
    onUpdate(delta);
  }

  public void onUpdate(float delta) {
    super.update(delta);
  }

  public void onInput(ScreenEvent event) {
    handleEvent(event);
  }

  protected void setLayout(HudLayout hud) {
    addHud(hud);
  }

  protected void finishLayout() {
    relayout();
  }

  /** The screen fades out, over the time runAfterAnimation waits. */
  protected void startExitAnimation() {
    controls.addAction(Actions.alpha(0.0F, 0.3F));
  }

  /** Runs the task once the screen's animation (0.3 s) is over. */
  protected void runAfterAnimation(Runnable task) {
    controls.addAction(Actions.sequence(Actions.delay(0.3F), Actions.run(task)));
  }
}
