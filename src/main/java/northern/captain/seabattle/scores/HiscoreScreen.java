package northern.captain.seabattle.scores;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.t;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.graphics.g2d.z;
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

/**
 * High score table. scoreType 0 lists local scores and 1 online results. mode 0 shows rows of type
 * 0, mode 1 all other types, and mode 2 the star table built from online results.
 */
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
    super.queueAssets();
    assets.atlas = Assets.get().loadAtlas("hiscore-atlas/atlas");
    assets.skin = Assets.get().loadLayoutSkin("hiscore");
  }



  @Override
  public final void init() {
    session = Game.get().getSession();
    // Blocks until the queued assets are loaded, so the atlas fetch below cannot miss.
    Assets.get().finishLoading();
    atlas = (z) Assets.get().fetch(this.assets.atlas);
    super.init();
    Platform.get().services().onScreenShown();
  }

  @Override
  public final void create(int width, int height) {
    super.create(width, height);
    scene.clear();
    ((RemoteService) game).setListener(this);
    screenLayout = (ScreenLayout) Assets.get().fetch(this.assets.skin);
    // scoreType survives only a return from screen 12; any other entry starts on local scores.
    if (controller.previous().id != 12) {
      scoreType = 0;
    }
    // A fresh stage on every create, so buttons 1 to 3 below are registered once per build.
    stage = new Resources();
    stage.setFadeIn(new FadeInEffect());
    stage.setFadeOut(new FadeOutEffect());
    stage.setPress(new PressEffect());
    stage.setRelease(new ReleaseEffect());
    stage.setFocus(new FocusEffect());
    final ScreenLayout hud = screenLayout;
    final z at = atlas;
    applyLayout(hud);
    final t root = new t();
    root.a("gframe");
    Ui.setupFrame(root);
    final u footer = new u();
    root.e(footer);
    footer.T();
    e foot1 = screenLayout.findImage("bg_foot1", this.atlas);
    footer.e(foot1).l().h().b(foot1.m()).a(foot1.l());
    e foot2 = screenLayout.findImage("bg_foot2", this.atlas);
    footer.e(foot2).l().h().b(foot2.m()).a(foot2.l());
    e foot3 = screenLayout.findImage("bg_foot3", this.atlas);
    footer.e(foot3).l().h().b(foot3.m()).a(foot3.l());
    u hallTable = new u();
    root.e(hallTable);
    hallTable.T();
    content.e(root).j().b();
    e hall = screenLayout.findImage("hall", this.atlas);
    hallTable.e(hall).j().e().f().a(hall.l()).b(hall.m());
    u mainRow = new u();
    root.e(mainRow);
    u typeRow = new u();
    mainRow.T();
    gameTypeSelector = screenLayout.findSelector("gametype",
        this.atlas);
    typeRow.e(gameTypeSelector).k().g().f().a(gameTypeSelector.l()).b(gameTypeSelector.m())
        .i(this.gameTypeSelector.j());
    u backButton = screenLayout.findTable("back_but", this.atlas);
    stage.addButton(3, backButton, new ModeToggleListener(this));
    stage.addButton(1, gameTypeSelector, new RoundToggleListener(this));
    scoreTypeSelector = screenLayout.findSelector("scoretype",
        this.atlas);
    typeRow.e(this.scoreTypeSelector).k().i().f().a(this.scoreTypeSelector.l())
        .b(scoreTypeSelector.m()).k(scoreTypeSelector.j());
    stage.addButton(2, scoreTypeSelector, new ScoreToggleListener(this));
    mainRow.e(typeRow).e().f().k().c().h(gameTypeSelector.k());
    mainRow.J();
    u titleRow = new u();
    root.e(titleRow);
    titleRow.T();
    f titleNum = screenLayout.findLabel("title_num");
    titleRow.J().h(titleNum.k());
    titleRow.e(titleNum).a(titleNum.l());
    final f titleName = screenLayout.findLabel("title_name");
    titleRow.e(titleName).k().c().g().i(titleName.j());
    final f titleScore = screenLayout.findLabel("title_score");
    this.titleScoreLabel = titleScore;
    titleRow.e(titleScore).a(titleScore.l()).i().i(titleScore.j());
    final f titleTime = screenLayout.findLabel("title_time");
    this.titleTimeLabel = titleTime;
    titleRow.e(titleTime).a(titleTime.l()).i().i(titleTime.j());
    titleRow.J();
    final e titleUsep = screenLayout.findImage("title_usep",
        SkinCache.instance.getAtlas());
    titleUsep.a(Scaling.stretch);
    titleRow.e(titleUsep).b(Integer.valueOf(4)).k().c().b(titleUsep.m());
    titleRow.J();
    scoreTable = screenLayout.findList("scores");
    titleRow.e(scoreTable).b(Integer.valueOf(4)).j().b().f().b(scoreTable.m())
        .h(scoreTable.k()).i(scoreTable.j()).k(scoreTable.j());
    titleRow.J();
    mainRow.e(backButton).j().e().h().a(backButton.l()).b(backButton.m())
        .h(backButton.k()).j(backButton.k());
    // The dialog is given a task that zeroes the stage alpha and resets it.
    messageBox = Dialogs.get().create(new ResetUiTask(this));
    // Any other scoreType leaves rows as they were.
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
    // Drawable names come from the current values: mode 1 picks "gametype1" and scoreType 0 picks
    // "scoretype0". Each value needs a matching drawable.
    this.gameTypeSelector.U().a(
        screenLayout.findDrawable("gametype" + mode, this.atlas));
    this.scoreTypeSelector.U().a(
        screenLayout.findDrawable("scoretype" + scoreType, this.atlas));
    // Cleared on every build so that toggling never piles up duplicate rows.
    visibleRows.clear();
    // The star table shows every online result unfiltered, with star and luck headers and its own
    // renderer.
    if (mode == 2) {
      List<ScoreEntry> visible = visibleRows;
      final RemoteScores game = this.game;
      visible.addAll(game.getResults());
      titleScoreLabel.a((CharSequence) SkinCache.instance.localize("tblStars"));
      titleTimeLabel.a((CharSequence) SkinCache.instance.localize("tblLuck"));
      scoreTable.setRenderer(starRowsLayout);
    } else {
      // Types 0, 2, 0 give two rows in mode 0 and one in mode 1. Empty rows give an empty table,
      // and any other mode shows nothing.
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
      titleScoreLabel.a((CharSequence) SkinCache.instance.localize("tblScore"));
      titleTimeLabel.a((CharSequence) SkinCache.instance.localize("tblTime"));
    }
    scoreTable.R();
    this.scoreTable.Q();
    relayout();
    this.layout.S();
    this.stage.start();
    // The stage starts fully visible after each build.
    stage.setAlpha(1.0f);
  }

  /**
   * No range check; the value is used as is for filtering and for the selector drawable name.
   */
  public final void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onLoaded(boolean success) {
    final RemoteScores game = this.game;
    messageBox.close();
    scoreType = 1;
    rows = this.game.getResults();
    mode = 2;
    this.fadeOut(this.refreshTask);
  }

  @Override
  public final void onError(Exception ex, String msg) {
    if (ex instanceof ServerException) {
      if (messageBox != null) {
        messageBox.close();
      }
      Toast.showText(1, ex.getMessage(), true);
      final RemoteScores game = this.game;
      stage.setAlpha(0.0f);
      stage.reset();
    } else {
      errorCount++;
      if (messageBox != null) {
        messageBox.setText(msg + " [" + errorCount + "]");
      }
    }
  }

  @Override
  public final void onProgress(String detail) {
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

  RemoteScores game;
  private z atlas;
  private ScreenLayout screenLayout;
  /**
   * 0 is local scores, 1 is online scores.
   */
  int scoreType;
  private RowRenderer scoreRowsLayout;
  private RowRenderer starRowsLayout;
  /**
   * Cycled 0, 1, 2 by the round selector.
   */
  int mode;
  f titleTimeLabel;
  f titleScoreLabel;
  /**
   * Reset before each online request, so the first failure shows [1].
   */
  int errorCount;
  List<ScoreEntry> rows;
  private List<ScoreEntry> visibleRows;
  SelectorButton gameTypeSelector;
  SelectorButton scoreTypeSelector;
  Resources stage;
  private ListView scoreTable;
  MessageBox messageBox;
  /**
   * Handed to fade-outs after mode or scoreType changes, to rebuild the table.
   */
  Runnable refreshTask;
  private HiscoreAssets assets;

  protected HiscoreScreen() {
    super(null);
    // The fields create and the listeners use, which nothing else sets.
    assets = new HiscoreAssets();
    visibleRows = new java.util.ArrayList<>();
    scoreRowsLayout = new RowRenderer(visibleRows, false);
    starRowsLayout = new RowRenderer(visibleRows, true);
    refreshTask = () -> controller.showScreen(id);
    game = new RemoteScores();
  }
}
