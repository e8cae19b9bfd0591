/*
 * Shows the high-score list for either local records or online results, filtered by a game-type
 * mode, and receives remote loading callbacks. queueAssets queues the atlas and layout skin, init
 * gets the session and fetches the atlas, and create builds the widget tree, picks rows and a
 * renderer from scoreType and mode, and starts the stage. The toggle listeners change mode or
 * scoreType and then call fadeOut with refreshTask, which asks the controller to show this
 * screen's id again. Online results arrive through onLoaded, which switches to scoreType 1 and
 * mode 2 before refreshing.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Scaling;
import java.util.List;
import northern.captain.base.Dialogs;
import northern.captain.base.MessageBox;
import northern.captain.base.Platform;
import northern.captain.update.Resources;
import northern.captain.update.Toast;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.gui.core.Ui;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.gui.widgets.FadeInEffect;
import northern.captain.seabattle.gui.widgets.FadeOutEffect;
import northern.captain.seabattle.gui.widgets.FocusEffect;
import northern.captain.seabattle.gui.widgets.ListView;
import northern.captain.seabattle.gui.widgets.PressEffect;
import northern.captain.seabattle.gui.widgets.ReleaseEffect;
import northern.captain.seabattle.gui.widgets.RowRenderer;
import northern.captain.seabattle.gui.widgets.SelectorButton;
import northern.captain.seabattle.gui.widgets.assets.Assets;
import northern.captain.seabattle.gui.widgets.assets.ScreenLayout;
import northern.captain.seabattle.online.RemoteListener;
import northern.captain.seabattle.online.RemoteService;
import northern.captain.seabattle.online.ServerException;
import northern.captain.seabattle.online.data.EventInfo;
import northern.captain.seabattle.online.data.RemoteEvent;
import northern.captain.seabattle.online.data.RemoteScores;
import northern.captain.seabattle.online.data.ScoreEntry;
import java.util.ArrayList;

public final class HiscoreScreen extends BaseScreen
    implements RemoteListener {

  /**
   * Unloads the atlas and skin by the handles kept in assets, then drops the layout, stage content
   * and dialog, so create must rebuild them all; a reply coming after goes to no released screen.
   */
  @Override
  public final void release() {
    super.release();
    Assets.get().unload(this.assets.atlas);
    Assets.get().unload(this.assets.skin);
    screenLayout = null;
    stage.clear();
    messageBox = null;
    ((RemoteService) game).setListener(null);
  }

  @Override
  public final void queueAssets() {
    // The handles are kept in assets so init and create can fetch them and release can unload
    // them.
    super.queueAssets();
    assets.atlas = Assets.get().loadAtlas("hiscore-atlas/atlas");
    assets.skin = Assets.get().loadLayoutSkin("hiscore");
  }



  @Override
  public final void init() {
    // create needs the session for the local records, and ModeToggleListener reads its launchMode.
    session = Game.get().getSession();
    // Queued loads, including the atlas and skin from queueAssets, are finished before the atlas
    // is fetched below.
    Assets.get().finishLoading();
    atlas = (TextureAtlas) Assets.get().fetch(this.assets.atlas);
    super.init();
    Platform.get().services().onScreenShown();
  }

  @Override
  public final void create(int width, int height) {
    super.create(width, height);
    // Old scene content is cleared, then this screen registers as the remote listener; release
    // sets the listener back to null.
    scene.clear();
    ((RemoteService) game).setListener(this);
    screenLayout = (ScreenLayout) Assets.get().fetch(this.assets.skin);
    // Coming from any screen other than id 12 resets to local scores (scoreType 0); coming from 12
    // keeps the last scoreType.
    if (controller.previous().id != 12) {
      scoreType = 0;
    }
    // Each create builds a new Resources stage and sets all five effects before any button is
    // added to it below.
    stage = new Resources();
    stage.setFadeIn(new FadeInEffect());
    stage.setFadeOut(new FadeOutEffect());
    stage.setPress(new PressEffect());
    stage.setRelease(new ReleaseEffect());
    stage.setFocus(new FocusEffect());
    applyLayout(screenLayout);
    // root holds several tables that each fill it: footer images at the bottom, the hall image at
    // top centre, the selector and back-button column, and the title row with the score list.
    final FramedTable root = new FramedTable();
    root.setBackground("gframe");
    Ui.setupFrame(root);
    final Table footer = new Table();
    root.add(footer);
    footer.setFillParent(true);
    Image foot1 = screenLayout.findImage("bg_foot1", this.atlas);
    // Each footer image is aligned to the bottom and keeps its own size as a minimum, so the three
    // images sit side by side at the foot.
    footer.add(foot1).expandY().bottom().minHeight(foot1.getHeight()).minWidth(foot1.getWidth());
    Image foot2 = screenLayout.findImage("bg_foot2", this.atlas);
    footer.add(foot2).expandY().bottom().minHeight(foot2.getHeight()).minWidth(foot2.getWidth());
    Image foot3 = screenLayout.findImage("bg_foot3", this.atlas);
    footer.add(foot3).expandY().bottom().minHeight(foot3.getHeight()).minWidth(foot3.getWidth());
    Table hallTable = new Table();
    root.add(hallTable);
    hallTable.setFillParent(true);
    // root takes all the space in content; the tables added after this still go into root.
    content.add(root).expand().fill();
    Image hall = screenLayout.findImage("hall", this.atlas);
    hallTable.add(hall).expand().center().top().minWidth(hall.getWidth()).minHeight(hall.getHeight());
    Table mainRow = new Table();
    root.add(mainRow);
    Table typeRow = new Table();
    mainRow.setFillParent(true);
    gameTypeSelector = screenLayout.findSelector("gametype",
        this.atlas);
    // Layout positions serve as padding: the selector's layout x becomes its left pad, and below
    // its y becomes the row's top pad.
    typeRow.add(gameTypeSelector).expandX().left().top().minWidth(gameTypeSelector.getWidth()).minHeight(gameTypeSelector.getHeight())
        .padLeft(this.gameTypeSelector.getX());
    Table backButton = screenLayout.findTable("back_but", this.atlas);
    // The three controls go to the stage with ids: 3 for back via ModeToggleListener, 1 for the
    // game-type selector, 2 for the score-type selector.
    stage.addButton(3, backButton, new ModeToggleListener(this));
    stage.addButton(1, gameTypeSelector, new RoundToggleListener(this));
    scoreTypeSelector = screenLayout.findSelector("scoretype",
        this.atlas);
    typeRow.add(this.scoreTypeSelector).expandX().right().top().minWidth(this.scoreTypeSelector.getWidth())
        .minHeight(scoreTypeSelector.getHeight()).padRight(scoreTypeSelector.getX());
    stage.addButton(2, scoreTypeSelector, new ScoreToggleListener(this));
    mainRow.add(typeRow).center().top().expandX().fillX().padTop(gameTypeSelector.getY());
    mainRow.row();
    Table titleRow = new Table();
    root.add(titleRow);
    titleRow.setFillParent(true);
    // The title has four columns: rank, name (stretched), score and time. The score and time
    // labels are kept so create can retitle them for the star table.
    Label titleNum = screenLayout.findLabel("title_num");
    titleRow.row().padTop(titleNum.getY());
    titleRow.add(titleNum).minWidth(titleNum.getWidth());
    final Label titleName = screenLayout.findLabel("title_name");
    titleRow.add(titleName).expandX().fillX().left().padLeft(titleName.getX());
    final Label titleScore = screenLayout.findLabel("title_score");
    this.titleScoreLabel = titleScore;
    titleRow.add(titleScore).minWidth(titleScore.getWidth()).right().padLeft(titleScore.getX());
    final Label titleTime = screenLayout.findLabel("title_time");
    this.titleTimeLabel = titleTime;
    titleRow.add(titleTime).minWidth(titleTime.getWidth()).right().padLeft(titleTime.getX());
    titleRow.row();
    // The separator comes from the shared skin atlas rather than this screen's atlas and is
    // stretched across all four columns.
    final Image titleUsep = screenLayout.findImage("title_usep",
        SkinCache.instance.getAtlas());
    titleUsep.setScaling(Scaling.stretch);
    titleRow.add(titleUsep).colspan(4).expandX().fillX().minHeight(titleUsep.getHeight());
    titleRow.row();
    // The list spans the four title columns and fills the rest of the height; its layout x is used
    // for both side pads.
    scoreTable = screenLayout.findList("scores");
    titleRow.add(scoreTable).colspan(4).expand().fill().top().minHeight(scoreTable.getHeight())
        .padTop(scoreTable.getY()).padLeft(scoreTable.getX()).padRight(scoreTable.getX());
    titleRow.row();
    mainRow.add(backButton).expand().center().bottom().minWidth(backButton.getWidth()).minHeight(backButton.getHeight())
        .padTop(backButton.getY()).padBottom(backButton.getY());
    // The dialog gets a ResetUiTask, which sets the stage alpha to 0 and resets the stage.
    messageBox = Dialogs.get().create(new ResetUiTask(this));
    // Picks the source rows: scoreType 0 uses the local hiscore table and 1 uses the remote
    // results; any other value leaves rows as they were.
    switch (scoreType) {
    case 0:
      rows = session.records.hiscoreTable().getRows();
      // the star table (mode 2) exists only for online scores
      if (mode == 2) {
        mode = 0;
      }
      break;
    case 1:
      rows = game.getResults();
      break;
    default:
    }
    // Selector backgrounds are named after the state; for example mode 1 uses drawable gametype1
    // and scoreType 0 uses scoretype0.
    this.gameTypeSelector.pack().setBackground(
        screenLayout.findDrawable("gametype" + mode, this.atlas));
    this.scoreTypeSelector.pack().setBackground(
        screenLayout.findDrawable("scoretype" + scoreType, this.atlas));
    // Both renderers were built on this list in the constructor, so it is refilled in place rather
    // than replaced.
    visibleRows.clear();
    // Mode 2 is only reached with scoreType 1, since the case above turns it into 0 for local
    // scores. It shows all remote results whatever their type, under star and luck headings.
    if (mode == 2) {
      visibleRows.addAll(this.game.getResults());
      titleScoreLabel.setText(SkinCache.instance.localize("tblStars"));
      titleTimeLabel.setText(SkinCache.instance.localize("tblLuck"));
      scoreTable.setRenderer(starRowsLayout);
    } else {
      // Mode 0 keeps rows of type 0 and mode 1 keeps all other types; for example, types [0, 2, 0]
      // give two rows in mode 0 and one in mode 1.
      for (final ScoreEntry row : rows) {
        switch (mode) {
        case 0:
          if (row.type == 0) {
            visibleRows.add(row);
          }
          break;
        case 1:
          if (row.type != 0) {
            visibleRows.add(row);
          }
          break;
        default:
        }
      }
      this.scoreTable.setRenderer(scoreRowsLayout);
      titleScoreLabel.setText(SkinCache.instance.localize("tblScore"));
      titleTimeLabel.setText(SkinCache.instance.localize("tblTime"));
    }
    // The list is rebuilt from visibleRows, then invalidated and laid out again before the stage
    // starts at full alpha.
    scoreTable.rebuild();
    this.scoreTable.invalidateHierarchy();
    relayout();
    this.layout.validate();
    this.stage.start();
    stage.setAlpha(1.0f);
  }

  /**
   * Only stores the value; it is read at the next create.
   */
  public final void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onLoaded(boolean success) {
    // Runs the same way whatever success is: it closes the dialog, selects online results in star
    // mode 2 and refreshes through refreshTask.
    messageBox.close();
    scoreType = 1;
    rows = this.game.getResults();
    mode = 2;
    this.fadeOut(this.refreshTask);
  }

  @Override
  public final void onError(Exception ex, String msg) {
    // A ServerException closes the dialog, shows its message as a toast and hides and resets the
    // stage. Any other error only adds to the count shown after the message; for example, the
    // third error shows "msg [3]".
    if (ex instanceof ServerException) {
      // messageBox is null after release, so this check lets a late callback pass without using
      // it.
      if (messageBox != null) {
        messageBox.close();
      }
      Toast.showText(1, ex.getMessage(), true);
      stage.setAlpha(0.0f);
      stage.reset();
    } else {
      // ScoreToggleListener resets this to 0 before each online load, so the number counts the
      // failures of the current attempt.
      errorCount++;
      if (messageBox != null) {
        messageBox.setText(msg + " [" + errorCount + "]");
      }
    }
  }

  @Override
  public final void onProgress(String detail) {
    // The progress text replaces whatever the dialog showed before.
    messageBox.setText(detail);
  }

  @Override
  public final void onEvent(RemoteEvent msg, EventInfo detail) {
    Toast.showEvent(0, msg, detail);
  }

  @Override
  public final void onConnected() {
    messageBox.setText("remConnected");
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  @Override
  public final void onEventText(RemoteEvent msg, String detail) {
  }

  /**
   * Source of the online results. create casts it to RemoteService to set the listener, and
   * ScoreToggleListener calls load on it.
   */
  RemoteScores game;
  private TextureAtlas atlas;
  private ScreenLayout screenLayout;
  /**
   * 0 means local hiscore table and 1 means online results; create reads it, and
   * ScoreToggleListener and onLoaded change it.
   */
  int scoreType;
  private RowRenderer scoreRowsLayout;
  private RowRenderer starRowsLayout;
  /**
   * 0 shows rows of type 0, 1 shows the other types, and 2 shows the star table of remote results;
   * RoundToggleListener cycles it.
   */
  int mode;
  Label titleTimeLabel;
  Label titleScoreLabel;
  int errorCount;
  /**
   * Source rows before filtering by mode; visibleRows holds what the list actually shows.
   */
  List<ScoreEntry> rows;
  private List<ScoreEntry> visibleRows;
  SelectorButton gameTypeSelector;
  SelectorButton scoreTypeSelector;
  Resources stage;
  private ListView scoreTable;
  MessageBox messageBox;
  /**
   * Shows this screen's id again; it runs after any state change that needs the screen rebuilt.
   */
  Runnable refreshTask;
  private HiscoreAssets assets;

  protected HiscoreScreen() {
    super(null);
    // The fields create and the listeners use, which nothing else sets.
    assets = new HiscoreAssets();
    visibleRows = new ArrayList<>();
    // The two renderers share visibleRows and differ only in the flag; create uses starRowsLayout
    // in mode 2 and scoreRowsLayout otherwise.
    scoreRowsLayout = new RowRenderer(visibleRows, false);
    starRowsLayout = new RowRenderer(visibleRows, true);
    // The lambda reads controller and id when it runs, not when the constructor runs.
    refreshTask = () -> controller.showScreen(id);
    game = new RemoteScores();
  }
}
