/*
 * Supplies the game's session hooks. It builds the packet id table, registers three screens under
 * handler ids 71, 73 and 74, and then lets MenuController register against the same registry. It
 * also creates default trackers, settings, shooters, options and field pairs. It keeps a tick
 * counter and a needProcess flag that is persisted: sendNotice sets the flag and stores it through
 * save(), and load() reads back the same "needprocess" key.
 */
package app.zentalio.mini;

import app.zentalio.mini.options.FavoritesOption;
import app.battle.ui.BattleScreen;
import app.battle.ui.FriendBattleScreen;
import app.battle.ui.MainMenuScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.Session;
import northern.captain.seabattle.field.AutoShooter;
import northern.captain.seabattle.field.NamedTracker;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.PlayFieldPair;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.field.Tracker;
import northern.captain.seabattle.hud.Track;
import northern.captain.seabattle.options.items.Option;
import northern.captain.seabattle.protocol.HandlerRegistry;
import northern.captain.update.Network;
import northern.captain.update.NoticeService;
import northern.captain.update.Persistence;
import northern.captain.update.StateBundle;
import northern.captain.seabattle.scores.MenuController;

public final class GameSetup implements Session {

    //flags
    private boolean needProcess;

    /**
     * Counts advanceTick calls; advanceTick pins it back to 221 or 683 at its checkpoints, so it
     * stays below 1366.
     */
    private int tickCount = 0;

    int state = 0;

    private Track rivalTrack;

    Game game;

    public GameSetup(Game game) {
        this.needProcess = false;
        this.rivalTrack = new Track("rival");
        this.game = game;
    }

    @Override
    public final HandlerRegistry createRegistry() {
        return new PacketIdMap(game); }

    @Override
    public final void registerHandlers( HandlerRegistry registry) {
        // These handler ids are the targets that PacketIdMap maps packet ids onto.
        registry.register(71, new MainMenuScreen(registry));
        registry.register(73, new FriendBattleScreen(registry, game.getServices()));
        registry.register(74, new BattleScreen(registry, game.getServices()));
        MenuController.register(registry, game.getState());
    }

    @Override
    public final Tracker createAsset(String trackName) {
        return new NamedTracker(trackName); }

    @Override
    public final GameState createSettings() {
        GameState settings = new GameState();
        settings.difficulty = 1;
        return settings; }

    @Override
    public final Shooter createPolicy() {
        return new AutoShooter(); }

    @Override
    public final Option createOption(String key) {
        return new FavoritesOption(key); }

    @Override
    public final PlayFieldPair createPair(PlayField x, PlayField y) { return new PlayFieldPair(x,y);}

    @Override
    public final String getGuid() { return "YOUR_APP_GUID"; }

    // Resets the tick counter depending on whether a network session exists
    @Override
    public final void advanceTick() {
        tickCount++;

        // Trace: ticks 1 to 220 pass untouched. At 221, with no session the count stays 221; with
        // a session it jumps to 683. From 222 to 683 nothing changes, and ticks from 684 onward
        // run the session check again at 1366.
        if (tickCount == 221 || tickCount % 683 == 0) {
            // Only 683 itself gets here, because it is the only multiple of 683 in this range;
            // returning stops the first multiple from re-running the check.
            if ((tickCount > 221) && (tickCount <= 683)) return;

              Network net = Network.getInstance();
              // Without a session the counter drops to 221; the next tick is 222, so the equality
              // check is not hit again and the next check comes at 1366.
              if (net.getSession() == null) {
                this.tickCount = 221;
                return;
              }

            // With a session the counter is parked at 683, so the next check falls 683 ticks
            // later, at 1366.
            this.tickCount = 683;
        }
    }


    @Override
    public final void save(StateBundle state) {
        state.putBoolean("needprocess", this.needProcess); }

    @Override
    public final void load(StateBundle state) {
        this.needProcess = state.getBoolean("needprocess", this.needProcess); }


    @Override
    public final void sendNotice(String appId) {
        NoticeService service = NoticeService.getInstance();
        service.navigate(appId);

        // The flag is set before save() so the bundle already holds true; the bundle is committed
        // only after NoticeService has been given it.
        this.needProcess = true;
        StateBundle bundle = Persistence.store.create();
        save(bundle);
        NoticeService.getInstance().saveState(bundle);

        bundle.commit();
    }

    @Override
    public final String getPrefix() { return "fldm-"; }
}
