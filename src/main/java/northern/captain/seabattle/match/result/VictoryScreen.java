package northern.captain.seabattle.match.result;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.t;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.update.ShipStyle;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.field.model.Rank;
import northern.captain.seabattle.field.model.Reward;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.UserRegistry;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.gfx.Display;
import northern.captain.seabattle.gfx.res.SharedAtlases;
import northern.captain.seabattle.scores.HiscoreAssets;
import northern.captain.seabattle.gfx.ui.Bounce;
import northern.captain.seabattle.gfx.ui.Pulse;
import northern.captain.seabattle.gfx.ui.Shake;
import northern.captain.seabattle.gfx.ui.Wobble;
import northern.captain.seabattle.gfx.ui.assets.AssetLocator;
import northern.captain.seabattle.gfx.ui.assets.AssetStore;
import northern.captain.seabattle.gfx.ui.assets.HudLayout;
import northern.captain.seabattle.view.ScreenEvent;
import northern.captain.seabattle.view.ScreenManager;

/**
 * Win result screen. Taps on the coin, the star or the main group reset the state and move to
 * another screen.
 */
public final class VictoryScreen extends ResultScreen {

    protected z					atlas;

    protected GameState						game;

    protected HiscoreAssets			assets			= new HiscoreAssets();

    public VictoryScreen(ScreenManager manager, GameState game) {
        super(manager, game);
    }

    @Override
    public final void onEnter() {
        AssetStore am = AssetLocator.get();
        // Blocks until the queued assets are loaded, so the atlas lookup below finds its entry.
        am.finishLoading();
        atlas = (z) am.get(assets.atlas);
        super.onEnter();
        this.game = Game.instance().getState();
    }

    @Override
    public final void layoutResult(int w, int h) {
        // Must come before the base layout.
        Game.instance().prepareScreen();
        super.layoutResult(w, h);
        layer.d();
        AssetStore am = AssetLocator.get();
        HudLayout hud = (HudLayout) am.get(assets.skin);
        addHud(hud);
        e medal = null;
        // check for played game
        Score score = null;
        UserProfile player = null;
        // Without a player, profile "Unknown" and an empty Score are shown.
        if (game.session.getPlayer() != null) {
            player = game.session.getPlayer().getProfile();
            score = game.session.getPlayer().getScore();
        } else {
            player = (UserProfile) UserRegistry.instance().get("Unknown");
            score = new Score();
        }
        UserProfile opponent = null;
        if (game.session.getOpponent() != null) {
            opponent = game.session.getOpponent().getProfile();
        }
        // Falls back to "Unknown" when there is no opponent or its profile is null.
        if (opponent == null) {
            opponent = (UserProfile) UserRegistry.instance().get("Unknown");
        }
        // frame
        t body = new t();
        body.a("gframe");
        Display.stage.addActor(body);
        rootTable.e(body).j().b();

        u masterGroup = new u();
        body.e(masterGroup);
        masterGroup.N().K().f().j();
        masterGroup.T();

        // medal
        u medalGroup = new u();
        // Countries 0 and 1 have their own medals, others get medal_un; no player gets medal_us.
        if (player == null) {
            medal = hud.createImage("medal_us", atlas);
        } else {
            switch (player.country) {
                case 0: {
                    medal = hud.createImage("medal_us", atlas);
                    break;
                }
                case 1: {
                    medal = hud.createImage("medal_ru", atlas);
                    break;
                }
                default: {
                    medal = hud.createImage("medal_un", atlas);
                    break;
                }
            }
        }
        masterGroup.e(medalGroup).k().e().f().h(medal.k());
        medalGroup.e(medal).k().e().f().a(medal.l()).b(medal.m());
        medalGroup.c(true);
        // Pulse and Bounce both use 1.5 times medal.m(), e.g. 80 gives 120.
        ShipStyle scale = new Pulse(medal.m() * 3.0f / 2.0f);
        Bounce bal = new Bounce(medal.m() * 3.0f / 2.0f);
        // Pulse starts now; the bounce is kept for ContinueListener to run on tap.
        medal.a(scale.create(0.4f));

        // win image
        masterGroup.J();
        e icon = hud.createImage("win_bg_img", atlas);
        masterGroup.e(icon).j().h().i().a(icon.l()).b(icon.m());

        u headerGroup = new u();
        headerGroup.T();
        body.e(headerGroup);
        headerGroup.N().K().f().k();

        // header stripes
        // left
        u stripeGroup = new u();
        e stripe = hud.createImage("header_left1", atlas);
        stripeGroup.e(stripe).g().f().i(stripe.j()).a(stripe.l()).b(stripe.m());
        headerGroup.e(stripeGroup).k().g().f().h(stripe.k());
        stripe = hud.createImage("header_left2", atlas);
        stripeGroup.e(stripe).g().f().i(stripe.j()).h(stripe.k()).a(stripe.l())
                .b(stripe.m());
        stripe = hud.createImage("header_left3", atlas);
        stripeGroup.e(stripe).k().g().f().i(stripe.j()).h(stripe.k()).a(stripe.l())
                .b(stripe.m());

        // coin and star labels
        headerGroup.J();
        u statusGroup = new u();
        statusGroup.K().k().c();
        f coinLbl = hud.createLabel("coins_lbl");
        headerGroup.e(statusGroup).k().c().f().h(coinLbl.k());
        statusGroup.e(coinLbl).g().f().i(coinLbl.j());
        coinLbl = hud.createLabel("stars_lbl");
        statusGroup.e(coinLbl).i().f().k(coinLbl.j());

        // coin and star values
        statusGroup.J();
        coinLbl = hud.createLabel("coins_val");
        statusGroup.e(coinLbl).g().f().i(coinLbl.j());
        // Shown with a "=" prefix, or as 0 without a player.
        coinLbl.a((CharSequence) ("=" + (player == null ? 0 : player.getCoins())));
        coinLbl = hud.createLabel("stars_val");
        statusGroup.e(coinLbl).i().f().k(coinLbl.j());
        coinLbl.a((CharSequence) ("=" + (player == null ? 0 : player.getStars())));

        // animated icons
        headerGroup.J();
        u iconGroup = new u();
        icon = hud.createImage("coin_img", atlas);
        u singleIcon = new u();
        singleIcon.e(icon).a(icon.l()).b(icon.m());
        singleIcon.d(icon.l() / 2.0f, icon.m() / 2.0f);
        singleIcon.a(true);
        iconGroup.e(singleIcon).f().g().a(icon.l()).b(icon.m()).i(icon.j())
                .h(icon.k()).k();
        // Coin and star wobble as mirror images (-360 against 360, offset sign flipped).
        singleIcon.a(new Wobble(-360.0f, icon.l() * 3.1f).create(0.8f));
        singleIcon.a(new CoinSpinListener(this, icon, singleIcon));
        icon = hud.createImage("star", SharedAtlases.instance.getAtlas());
        singleIcon = new u();
        singleIcon.e(icon).a(icon.l()).b(icon.m());
        singleIcon.d(icon.l() / 2.0f, icon.m() / 2.0f);
        singleIcon.a(true);
        iconGroup.e(singleIcon).f().i().a(icon.l()).b(icon.m()).k(icon.j())
                .h(icon.k()).k();
        singleIcon.a(new Wobble(360.0f, -icon.l() * 3.1f).create(0.8f));
        singleIcon.a(new StarSpinListener(this, icon, singleIcon));
        headerGroup.e(iconGroup).f().g().k().c();

        // score stats
        headerGroup.J();
        statusGroup = new u();
        statusGroup.K().k().g().c();
        f labelActor = hud.createLabel("score_lbl");
        statusGroup.e(labelActor);
        headerGroup.e(statusGroup).f().h(labelActor.k()).i(labelActor.j())
                .j().b();
        labelActor = hud.createLabel("score_val");
        labelActor.a((CharSequence) Integer.toString(score.getPoints()));
        statusGroup.e(labelActor);
        labelActor = hud.createLabel("top_lbl");
        statusGroup.e(labelActor);
        labelActor = hud.createLabel("top_val");
        Rank rank = game.session.getRank();
        // Position is zero-based: -1 or no rank shows "--", position 4 shows "#5".
        labelActor.a(rank == null || rank.getPosition() == -1 ? (CharSequence) "--"
                : (CharSequence) ("#" + Integer.toString(rank.getPosition() + 1)));
        statusGroup.e(labelActor);
        statusGroup.J();
        labelActor = hud.createLabel("user_lbl");
        statusGroup.e(labelActor);
        labelActor = hud.createLabel("user_val");
        final String messageText = opponent.name + ", " + opponent.getRegion();
        // Text of 24 or more chars becomes its first 21 plus "...", e.g. 30 chars gives 24; 23
        // chars show whole.
        labelActor.a(messageText.length() >= 24
                                                  ? (CharSequence) (messageText.substring(0, 21) + "...")
                                                  : (CharSequence) messageText);
        statusGroup.e(labelActor).b(Integer.valueOf(3));
        statusGroup.J();
        labelActor = hud.createLabel("time_lbl");
        statusGroup.e(labelActor);
        labelActor = hud.createLabel("time_val");
        labelActor.a((CharSequence) score.getTimeText());
        statusGroup.e(labelActor);
        statusGroup.J();
        labelActor = hud.createLabel("games_lbl");
        statusGroup.e(labelActor);
        labelActor = hud.createLabel("games_val");
        labelActor.a((CharSequence) Integer.toString(player.getGames()));
        statusGroup.e(labelActor);
        statusGroup.J();
        labelActor = hud.createLabel("wins_lbl");
        statusGroup.e(labelActor).f().g();
        labelActor = hud.createLabel("wins_val");
        labelActor.a((CharSequence) Integer.toString(player.getWins()));
        statusGroup.e(labelActor).j().f().g();

        // Tapping the main group continues to the hiscore screen or back.
        masterGroup.a(new ContinueListener(this, medal, bal));
        masterGroup.a(com.badlogic.gdx.g.a.l.enabled);

        // buttons
        masterGroup = new u();
        masterGroup.T();
        body.e(masterGroup);
        masterGroup.J();
        masterGroup.e(new u()).l();
        masterGroup = new u();
        masterGroup.T();
        body.e(masterGroup);
        labelActor = hud.createLabel("rematch_lbl");
        masterGroup.e(labelActor).k().c().i(labelActor.j()).h(labelActor.k())
                .f().g();
        labelActor = hud.createLabel("friends_lbl");
        masterGroup.e(labelActor).k().c().k(labelActor.j())
                .h(labelActor.k()).f().i();
        masterGroup.J();
        labelActor = hud.createLabel("dcoins_val");
        masterGroup.e(labelActor).k().c()
                .i(labelActor.j()).h(labelActor.k()).f().g();
        Reward reward = game.reward;
        // A loss shows negative: gain 50 gives "+50", loss 20 gives "-20", zero gives "0".
        int delta = reward.isGain() ? reward.getGain() : -reward . getLoss();
        labelActor.a(delta > 0 ? (CharSequence) ("+" + delta)
                : (CharSequence) Integer.toString(delta));
        labelActor = hud.createLabel("dstars_val");
        masterGroup.e(labelActor).k().c().k(labelActor.j()).h(labelActor.k()).f().i();
        // Star delta always gets a "+" prefix.
        labelActor.a(player == null
                              ? "0"
                              : (CharSequence) ("+" + player.getStarDelta()));
        masterGroup.e(new u()).l();
        masterGroup.a(new Shake(0.8f).create(1.8f));
        deactivate();
        controls.S();
        // clear the finished battle
        game.session.reset();
        // Both boards' views are dropped with the session.
        game.myView = null;
        game.opponentView = null;
        // Effects stop 2000 ms after layout.
        Display.stage.postDelayed(
                new DelayedAdRunnable(this),
                2000L);
    }

    @Override
    public final void onExit() {
        super.onExit();
        AssetStore am = AssetLocator.get();
        // Unloads both entries queued in loadAssets.
        am.unload(assets.atlas);
        am.unload(assets.skin);
        atlas = null;
    }

    @Override
    public final void loadAssets() {
        super.loadAssets();
        // Only queued here; onEnter finishes loading.
        assets.atlas = AssetLocator.get().loadAtlas("win-atlas/atlas");
        assets.skin = AssetLocator.get().loadSkin("winner");
    }

    @Override
    public final void handleEvent(ScreenEvent evt) {
        super.handleEvent(evt);
    }

    @Override
    public final void update(float delta) {
        super.update(delta);
    }

    @Override
    public final boolean onBackPressed() {
        // Same exit state as the coin, star and continue taps: pendingMode 128 and no pending
        // user.
        applyState();
        game.pendingMode = 128;
        game.pendingUser = null;
        return super.onBackPressed();
    }

}
