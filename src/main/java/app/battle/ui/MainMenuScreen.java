/*
 * Main menu screen: onLoad queues the menu atlas and layout, onShow finishes loading and fetches
 * the atlas, and onResize rebuilds the whole button frame on every resize. The two menu buttons
 * call startAndroidGame or startWebGame. Each fills the shared session with a player name, mode
 * and game, lets prepareGame start the session, and opens the next screen once the animation ends.
 * The options button opens settings, the logo area skips music tracks, and Back plays the exit
 * animation before quitting. onHide unloads the ids from onLoad and disposes the Resources built
 * in onResize.
 */
package app.battle.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Random;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.GameFactory;
import northern.captain.seabattle.field.GameHandler;
import northern.captain.seabattle.field.OnlineGame;
import northern.captain.seabattle.field.Player;
import northern.captain.seabattle.field.PlayerRegistry;
import northern.captain.seabattle.field.WebGame;
import northern.captain.seabattle.flow.ScreenEvent;
import northern.captain.seabattle.flow.ScreenHost;
import northern.captain.seabattle.match.result.ChallengeBaseScreen;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.scores.BaseScreen;
import northern.captain.seabattle.scores.HiscoreAssets;
import northern.captain.seabattle.ui.widget.AppearEffect;
import northern.captain.seabattle.ui.widget.DisappearEffect;
import northern.captain.seabattle.ui.widget.PressEffect;
import northern.captain.seabattle.ui.widget.ReleaseEffect;
import northern.captain.seabattle.ui.widget.SelectEffect;
import northern.captain.seabattle.ui.widget.UiActions;
import northern.captain.seabattle.ui.widget.layout.Hud;
import northern.captain.seabattle.ui.widget.layout.LayoutManager;
import northern.captain.update.PlatformServices;
import northern.captain.update.PlatformView;
import northern.captain.update.Resources;
import northern.captain.update.StringUtil;
import northern.captain.update.Toast;
import northern.captain.update.ViewMode;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Основное меню - страница с кнопочками
 */
public final class MainMenuScreen extends BaseScreen {
    /**
     * Menu atlas fetched in onShow by the id queued in onLoad; onResize reads it, so onShow must
     * run before the first resize.
     */
    private TextureAtlas menuAtlas;
    /**
     * Button set with its animation effects, rebuilt on every onResize and disposed and nulled in
     * onHide, so onHide expects onResize to have run at least once.
     */
    private Resources menu;
    /**
     * Holds the atlas and layout ids returned by LayoutManager in onLoad; onShow, onResize and
     * onHide fetch or unload the resources by these ids.
     */
    private HiscoreAssets layout = new HiscoreAssets();

    public MainMenuScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public final void onShow() {
        // The session reference is refreshed each time the screen is shown; prepareGame and both
        // start methods write into this object.
        session = Game.getInstance().getSession();
        // Waits for the loads queued in onLoad to complete, so the atlas requested there can be
        // fetched by id on the next line.
        LayoutManager.getInstance().finishLoading();
        menuAtlas = (TextureAtlas) LayoutManager.getInstance().get(layout.atlasId);
        super.onShow();
        PlatformView view = PlatformServices.getInstance().getView();
        // setMode is static and is applied before the view instance obtained above is refreshed.
        PlatformView.setMode(ViewMode.standard());
        view.refresh();
    }

    @Override
    public final void onResize(int width, int height) {
        super.onResize(width, height);
        // The backdrop is emptied first because everything below is created anew on each resize.
        backdrop.clear();
        // Visibility flag for both game buttons; it is always true here.
        boolean enabled
                = true;
        Hud clientlayout
                = (Hud) LayoutManager.getInstance().get(layout.layoutId);
        TextureAtlas atlas = menuAtlas;
        setLayout(clientlayout);
        FramedTable frame
                = new FramedTable();
        frame.setBackground("gframe");
        // The frame is registered with the display, then filled with a header, a button column and
        // a footer, and expanded to fill rootTable.
        GameEngine.display.attachFrame(frame);
        Table header
                = new Table();
        frame.add(header);
        header.setFillParent(true);
        rootTable.add(frame).expand().fill();
        // The logo sits centred in the header; the empty expanding table in the next row absorbs
        // the leftover header height.
        Hud.addCentered(header, clientlayout.createImage("gamelogo", atlas));
        header.row();
        header.add(new Table())
                .expand().fill();
        Table buttons
                = new Table();
        buttons.setFillParent(true);
        frame.add(buttons);
        // Cell defaults pin each button row to the top and let it stretch horizontally.
        buttons.defaults().top().expandX();
        // A fresh Resources is made on every resize and gets all five effects before any button is
        // registered with it.
        menu = new Resources();
        menu.setAppearEffect(new AppearEffect());
        menu.setDisappearEffect(new DisappearEffect());
        menu.setPressEffect(new PressEffect());
        menu.setReleaseEffect(new ReleaseEffect());
        menu.setSelectEffect(new SelectEffect());
        Table optionsButton
                = clientlayout.createButton("but_options", atlas);
        // The button's layout x and y are reused as cell padding and its size as the cell minimum,
        // so the table cannot shrink it.
        buttons.add(optionsButton).top().right().expandX().padRight(optionsButton.getX()).padTop(optionsButton.getY()).minWidth(optionsButton.getWidth()).minHeight(optionsButton.getHeight());
        // The listener receives the button itself so it can animate it when clicked.
        optionsButton.addListener(new OptionsClickListener(this, optionsButton));
        // Waits UiActions.baseDelay plus two seconds, then fades the button to full opacity over
        // one second.
        optionsButton.addAction(UiActions.sequence(Actions.delay(UiActions.baseDelay),
                Actions.delay(2.0F), Actions.alpha(1.0F, 1.0F)));
        buttons.row();
        Table androidButton
                = clientlayout.createButton(clientlayout.localize("but_and_"), atlas);
        buttons.add(androidButton).top().left().expandX().padTop(androidButton.getY()).padLeft(androidButton.getX()).minWidth(androidButton.getWidth()).minHeight(androidButton.getHeight());
        androidButton.setVisible(enabled);
        // Registered under id 2 with StartGameListener, whose onPrepare preloads the next screen.
        menu.addButton(2, androidButton, new StartGameListener(this));
        buttons.row();
        Table webButton
                = clientlayout.createButton(clientlayout.localize("but_web_"), atlas);
        buttons.add(webButton).top().left().expandX().padTop(webButton.getY()).padLeft(webButton.getX()).minWidth(webButton.getWidth()).minHeight(webButton.getHeight());
        webButton.setVisible(enabled);
        // Registered under id 1 with WebGameListener, whose onPrepare can refuse the web game when
        // the platform reports a message.
        menu.addButton(1, webButton, new WebGameListener(this));
        buttons.row();
        // The trailing empty table takes up the remaining height so the buttons stay at the top.
        buttons.add(new Table())
                .expand().fill();
        Table footer
                = new Table();
        frame.add(footer);
        Table logoArea
                = new Table();
        // The logo area is a square sized width*140/320 on both sides; for example, a 720-wide
        // display gives 315 by 315.
        logoArea.setWidth
                (GameEngine.display.width * 140 / 320);
        logoArea.setHeight
                (GameEngine.display.width * 140 / 320);
        footer.add(logoArea).minWidth(logoArea.getWidth()).minHeight(logoArea.getHeight()).expand().center();
        // Table defaults to childrenOnly touchability, so enabling touch lets this empty table
        // receive the presses that GameFrameClickListener turns into track changes.
        logoArea.addListener(new GameFrameClickListener(this));
        logoArea.setTouchable(Touchable.enabled);
        // Layout is finished and validated first; only then is the button set started and its
        // progress set to 1.0.
        finishLayout();
        mainTable.validate();
        menu.start();
        menu.setProgress(1.0F);
        // Music is started one second later, and this happens again on every resize.
        GameEngine.display.postDelayed
                (new DelayedSoundRunnable(this), 1000L);
    }

    /**
     * Builds the game for the session's current mode and starts the session. Mode 0 replaces
     * session.game with a fresh factory game of the default kind. Mode 2 replaces it with a
     * WebGame for the player found by session.playerName, copies the options, takes navigator
     * screen 72 as handler, connects and marks the session connected. Any other mode keeps
     * session.game. Both callers set the mode and a game beforehand, so the game built here is the
     * one the session starts with.
     */
    private void prepareGame() {
        switch (session.options.getMode()) {
            case 0:
                session.game
                        = (GameFactory.getInstance().create
                        (GameFactory.getDefaultKind()));
                session.options.setMode(0);
                break;
            case 2:
                session.options.setMode(2);
                session.game = new WebGame(Game.getInstance(),
                        (Player) (PlayerRegistry.getInstance()
                                .find(session.playerName)));
                session.game.setOptions(session.options);
                // The cast throws ClassCastException unless navigator screen 72 implements
                // GameHandler.
                session.game.setHandler((GameHandler)
                                     (navigator.getScreen(72)));
                ((OnlineGame) session.game).connect();
                session.setConnected(true);
                break;
            default:
                break;
        }
        // Cleared on every start, whatever the mode, before session.start runs.
        ChallengeBaseScreen.lastRivalName = null;
        session.start();
    }

    @Override
    public final boolean onBack() {
        // Back does not quit at once: the exit animation plays, and ExitAppRunnable calls exitGame
        // when it ends; the handler itself returns false.
        startExitAnimation();
        runAfterAnimation(new ExitAppRunnable(this));
        return false;
    }

    @Override
    public final void onHide() {
        // Unloads both ids queued in onLoad, so a later show needs onLoad to queue them again
        // before onShow fetches the atlas.
        super.onHide();
        LayoutManager.getInstance()
                .unload(layout.atlasId);
        LayoutManager.getInstance()
                .unload(layout.layoutId);
        menu.dispose();
        // Nulled so the disposed instance is not reused; the next onResize creates a new one.
        menu = null;
    }

    @Override
    public final void onLoad() {
        super.onLoad();
        // Only the ids are kept here; onShow calls finishLoading before anything is fetched by
        // them.
        layout.atlasId
                = LayoutManager.getInstance()
                .loadAtlas("mainmenu-atlas/atlas");
        layout.layoutId
                = (LayoutManager.getInstance()
                .loadLayout("main"));
    }

    @Override
    public final void onInput
            (ScreenEvent event) {
        super.onInput(event);
    }

    @Override
    public final void onUpdate(float delta) {
        super.onUpdate(delta);
    }

    /**
     * Gate used by WebGameListener.onPrepare. A non-null message from PlatformServices is shown as
     * a toast and the web game is refused; otherwise navigator screen 1 is preloaded and true is
     * returned.
     */
    final boolean canStartWebGame() {
        String string = PlatformServices.getInstance().getUnavailableMessage();
        if (string != null) {
            Toast.show(1, string, true);
            return false;
        }
        navigator.preload(1);
        return true;
    }

    /**
     * Sets the name, mode 2 and an unconnected WebGame. prepareGame then replaces that game with a
     * connected one and starts the session, and ShowSetupRunnable opens navigator screen 1 after
     * the animation.
     */
    final void startWebGame() {
        session.playerName = pickPlayerName();
        session.options.setMode(2);
        session.game = new WebGame(Game.getInstance(),
                (Player) (PlayerRegistry.getInstance()
                        .find(session.playerName)));
        session.game.setOptions(session.options);
        session.setConnected(false);
        prepareGame();
        runAfterAnimation(new ShowSetupRunnable(this));
    }

    /**
     * Called from StartGameListener.onPrepare; preloads the same screen 1 that both start paths
     * show later.
     */
    final void preloadGameScreen() {
        navigator.preload(1);
    }

    /**
     * Fallback names for players who set none; the array is indexed by
     * random.nextInt(NAMES.length), so it must stay non-empty.
     */
    private static final String[] NAMES = new String[]{
            "Rival001", "Rival002", "Rival003", "Rival004", "Rival005", "Rival006", "Rival007", "Rival008",
            "Rival009", "Rival010", "Rival011", "Rival012", "Rival013", "Rival014", "Rival015", "Rival016",
            "Rival017", "Rival018", "Rival019", "Rival020", "Rival021", "Rival022", "Rival023", "Rival024",
            "Rival025", "Rival026", "Rival027", "Rival028", "Rival029", "Rival030", "Rival031", "Rival032",
            "Rival033", "Rival034", "Rival035", "Rival036", "Rival037", "Rival038", "Rival039", "Rival040",
            "Rival041", "Rival042", "Rival043", "Rival044", "Rival045", "Rival046", "Rival047", "Rival048",
            "Rival049", "Rival050", "Rival051", "Rival052", "Rival053", "Rival054", "Rival055", "Rival056",
            "Rival057", "Rival058", "Rival059", "Rival060", "Rival061", "Rival062", "Rival063", "Rival064",
            "Rival065", "Rival066", "Rival067", "Rival068", "Rival069", "Rival070", "Rival071", "Rival072",
            "Rival073", "Rival074", "Rival075", "Rival076", "Rival008", "Rival078", "Rival079", "Rival080",
            "Rival081", "Rival082", "Rival083", "Rival084", "Rival085", "Rival086", "Rival087", "Rival088",
            "Rival089", "Rival090", "Rival091", "Rival092", "Rival093", "Rival094", "Rival095", "Rival096",
            "Rival097", "Rival098", "Rival099", "Rival100", "Rival101", "Rival102", "Rival103", "Rival104",
            "Rival105", "Rival106", "Rival107", "Rival108", "Rival109", "Rival110", "Rival111", "Rival112",
            "Rival113", "Rival114", "Rival115", "Rival116", "Rival117", "Rival118", "Rival119", "Rival120",
            "Rival121", "Rival122", "Rival123", "Rival124", "Rival125", "Rival126", "Rival093", "Rival128",
            "Rival129", "Rival130", "Rival131", "Rival132", "Rival133", "Rival134", "Rival135", "Rival035",
            "Rival137", "Rival138", "Rival139", "Rival140", "Rival141", "Rival142", "Rival143", "Rival144",
            "Rival145", "Rival146", "Rival147", "Rival148", "Rival149", "Rival150", "Rival151", "Rival152",
            "Rival153", "Rival154", "Rival155", "Rival156", "Rival157", "Rival158", "Rival159", "Rival160",
            "Rival161", "Rival162", "Rival163", "Rival164", "Rival165", "Rival166", "Rival167", "Rival168",
            "Rival166", "Rival170", "Rival171", "Rival172", "Rival173", "Rival174", "Rival175", "Rival176",
            "Rival177", "Rival178", "Rival179", "Rival180", "Rival181", "Rival182", "Rival183", "Rival184",
            "Rival185", "Rival186", "Rival187", "Rival188", "Rival189", "Rival190", "Rival191", "Rival192",
            "Rival193", "Rival194", "Rival195", "Rival196", "Rival197", "Rival198", "Rival199", "Rival200",
            "Rival201", "Rival202", "Rival203", "Rival204", "Rival205", "Rival206", "Rival207", "Rival208",
            "Rival209", "Rival210", "Rival211", "Rival212", "Rival213", "Rival214", "Rival215", "Rival216",
            "Rival212", "Rival218", "Rival219", "Rival220", "Rival221", "Rival222", "Rival184", "Rival224",
            "Rival225", "Rival226", "Rival227", "Rival160", "Rival229", "Rival230", "Rival231", "Rival232",
            "Rival233", "Rival096", "Rival235", "Rival236", "Rival237", "Rival096", "Rival239", "Rival240",
            "Rival241", "Rival242", "Rival243", "Rival244", "Rival245", "Rival246", "Rival247", "Rival248",
            "Rival249", "Rival250", "Rival251", "Rival252", "Rival253", "Rival254", "Rival255", "Rival256",
            "Rival257", "Rival258", "Rival259", "Rival260", "Rival261", "Rival262", "Rival263", "Rival264",
            "Rival265", "Rival266", "Rival267", "Rival268", "Rival269", "Rival270", "Rival271", "Rival272",
            "Rival273", "Rival274", "Rival275", "Rival276", "Rival277", "Rival278", "Rival279", "Rival280",
            "Rival281", "Rival282", "Rival283", "Rival284", "Rival285", "Rival214", "Rival287", "Rival170",
            "Rival289", "Rival290", "Rival291", "Rival292", "Rival293", "Rival294", "Rival295", "Rival296",
            "Rival297", "Rival293", "Rival299", "Rival300", "Rival301", "Rival302", "Rival303", "Rival304",
            "Rival305", "Rival306", "Rival307", "Rival308", "Rival309", "Rival076", "Rival311", "Rival312",
            "Rival313", "Rival314", "Rival315", "Rival316", "Rival317", "Rival318", "Rival319", "Rival320",
            "Rival321", "Rival322", "Rival323", "Rival324", "Rival325", "Rival326", "Rival327", "Rival328",
            "Rival329", "Rival330", "Rival331", "Rival332", "Rival333", "Rival008", "Rival335", "Rival336",
            "Rival212", "Rival338", "Rival339", "Rival340", "Rival341", "Rival342", "Rival343", "Rival344",
            "Rival345", "Rival346", "Rival347", "Rival348", "Rival349", "Rival350", "Rival351", "Rival352",
            "Rival353", "Rival354", "Rival355", "Rival356", "Rival084", "Rival084", "Rival359", "Rival360",
            "Rival182", "Rival362", "Rival363", "Rival364", "Rival365", "Rival366", "Rival343", "Rival368",
            "Rival369", "Rival212", "Rival371", "Rival313", "Rival373", "Rival163", "Rival375", "Rival376",
            "Rival377", "Rival378", "Rival379", "Rival380", "Rival381", "Rival382", "Rival383", "Rival384",
            "Rival385", "Rival386", "Rival387", "Rival388", "Rival389", "Rival390", "Rival084", "Rival392",
            "Rival393", "Rival394", "Rival395", "Rival396", "Rival397", "Rival398", "Rival399", "Rival400",
            "Rival401", "Rival402", "Rival403", "Rival404", "Rival405", "Rival406", "Rival407", "Rival408",
            "Rival409", "Rival410", "Rival411", "Rival412", "Rival035", "Rival414", "Rival415", "Rival416",
            "Rival417", "Rival091", "Rival419", "Rival420", "Rival421", "Rival422", "Rival423", "Rival002",
            "Rival425", "Rival426", "Rival427", "Rival428", "Rival429", "Rival430", "Rival214", "Rival432",
            "Rival433", "Rival434", "Rival435", "Rival436", "Rival437", "Rival438", "Rival439", "Rival440",
            "Rival441", "Rival442", "Rival443", "Rival444", "Rival445", "Rival446", "Rival447", "Rival448",
            "Rival449", "Rival039", "Rival451", "Rival008", "Rival453", "Rival454", "Rival455", "Rival456",
            "Rival457", "Rival458", "Rival459", "Rival460", "Rival461", "Rival462", "Rival463", "Rival464",
            "Rival465", "Rival466", "Rival467", "Rival468", "Rival469", "Rival470", "Rival471", "Rival472",
            "Rival473", "Rival360", "Rival475", "Rival476", "Rival477", "Rival478", "Rival479", "Rival480",
            "Rival481", "Rival482", "Rival483", "Rival484", "Rival332", "Rival486", "Rival486", "Rival299",
            "Rival489", "Rival490", "Rival491", "Rival492", "Rival493", "Rival494"};
    /**
     * Shared by all instances and seeded with the current time, so the picks differ between runs.
     */
    private final static Random random = new Random(System.currentTimeMillis());

    // случайное имя, если игрок своё не задал
    private String pickPlayerName() {
        // Returns a non-empty session name unchanged. For example, with an empty name and
        // nextInt(494) returning 0, the result is Rival001.
        return StringUtil.isEmpty(session.playerName) ? NAMES[random.nextInt(NAMES.length)] :
                session.playerName;
    }

    /**
     * Local game path: the name, a factory game and mode 0 are set; prepareGame builds a new
     * factory game and starts the session; ResumeGameRunnable shows navigator screen 1 after the
     * animation.
     */
    final void startAndroidGame() {
        session.playerName = pickPlayerName();
        session.game = (GameFactory.getInstance()
                .create(GameFactory.getDefaultKind()));
        session.options.setMode(0);
        prepareGame();
        runAfterAnimation(new ResumeGameRunnable(this));
    }

    /**
     * Static so that ExitAppRunnable can quit without touching any screen state.
     */
    static void exitGame() {
        Game.getInstance().exit();
    }
}
