/*
 * Builds the end-of-match victory panel and hands off from it. loadAssets queues the win atlas and
 * winner skin; onEnter finishes loading and fetches the atlas before the base enter logic runs.
 * layoutResult lays out the medal, header stripes, coin and star totals, score stats and reward
 * deltas, and attaches touch listeners to the coin, the star and the main group. After layout the
 * battle session is reset and an effects stop is posted for two seconds later. onExit unloads both
 * assets.
 */
package northern.captain.seabattle.match.result;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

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
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class VictoryScreen extends ResultScreen {

    /**
     * Fetched in onEnter by the handle loadAssets stored and set to null in onExit. The medal,
     * stripe, win and coin images come from it; the star comes from the shared atlas.
     */
    protected TextureAtlas					atlas;

    /**
     * Set from Game.instance().getState() at the end of onEnter; layoutResult and the touch
     * listeners and runnables read the session, reward and pending fields through it.
     */
    protected GameState						game;

    /**
     * Holds the atlas and skin handles that loadAssets sets and onExit unloads.
     */
    protected HiscoreAssets			assets			= new HiscoreAssets();

    public VictoryScreen(ScreenManager manager, GameState game) {
        super(manager, game);
    }

    @Override
    public final void onEnter() {
        AssetStore am = AssetLocator.get();
        // Loading is finished before the atlas is fetched, so the atlas queued in loadAssets can
        // be looked up here.
        am.finishLoading();
        atlas = (TextureAtlas) am.get(assets.atlas);
        super.onEnter();
        // game is assigned only after super.onEnter(), so the polling that the base enter starts
        // runs before this field is set.
        this.game = Game.instance().getState();
    }

    @Override
    public final void layoutResult(int w, int h) {
        Game.instance().prepareScreen();
        super.layoutResult(w, h);
        layer.clear();
        AssetStore am = AssetLocator.get();
        HudLayout hud = (HudLayout) am.get(assets.skin);
        addHud(hud);
        Image medal = null;
        // check for played game
        Score score = null;
        UserProfile player = null;
        // With no player in the session, the profile registered as "Unknown" and a new Score are
        // used, so the labels below still have values.
        if (game.session.getPlayer() != null) {
            player = game.session.getPlayer().getProfile();
            score = game.session.getPlayer().getScore();
        } else {
            player = UserRegistry.instance().get("Unknown");
            score = new Score();
        }
        UserProfile opponent = null;
        if (game.session.getOpponent() != null) {
            opponent = game.session.getOpponent().getProfile();
        }
        // The opponent also falls back to "Unknown" when a present opponent has no profile.
        if (opponent == null) {
            opponent = UserRegistry.instance().get("Unknown");
        }
        // frame
        FramedTable body = new FramedTable();
        body.setBackground("gframe");
        Display.stage.addActor(body);
        rootTable.add(body).expand().fill();

        Table masterGroup = new Table();
        body.add(masterGroup);
        masterGroup.top().defaults().top().expand();
        masterGroup.setFillParent(true);

        // medal
        Table medalGroup = new Table();
        if (player == null) {
            medal = hud.createImage("medal_us", atlas);
        } else {
            // Medal by country code: 0 gives medal_us, 1 gives medal_ru and any other value gives
            // medal_un. A null player also gets medal_us.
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
        // Throughout this layout, a HUD-created actor's x and y are used as its padding and its
        // width and height as minimum cell size.
        masterGroup.add(medalGroup).expandX().center().top().padTop(medal.getY());
        medalGroup.add(medal).expandX().center().top().minWidth(medal.getWidth()).minHeight(medal.getHeight());
        medalGroup.setTransform(true);
        // Pulse and Bounce both use 1.5 times medal.getHeight(), e.g. 80 gives 120.
        ShipStyle scale = new Pulse(medal.getHeight() * 3.0f / 2.0f);
        Bounce bal = new Bounce(medal.getHeight() * 3.0f / 2.0f);
        medal.addAction(scale.create(0.4f));

        // win image
        masterGroup.row();
        Image icon = hud.createImage("win_bg_img", atlas);
        masterGroup.add(icon).expand().bottom().right().minWidth(icon.getWidth()).minHeight(icon.getHeight());

        Table headerGroup = new Table();
        headerGroup.setFillParent(true);
        body.add(headerGroup);
        headerGroup.top().defaults().top().expandX();

        // header stripes
        // left
        Table stripeGroup = new Table();
        Image stripe = hud.createImage("header_left1", atlas);
        // The three left stripes share one row; each is padded by its own x and y.
        stripeGroup.add(stripe).left().top().padLeft(stripe.getX()).minWidth(stripe.getWidth()).minHeight(stripe.getHeight());
        headerGroup.add(stripeGroup).expandX().left().top().padTop(stripe.getY());
        stripe = hud.createImage("header_left2", atlas);
        stripeGroup.add(stripe).left().top().padLeft(stripe.getX()).padTop(stripe.getY()).minWidth(stripe.getWidth())
                .minHeight(stripe.getHeight());
        stripe = hud.createImage("header_left3", atlas);
        stripeGroup.add(stripe).expandX().left().top().padLeft(stripe.getX()).padTop(stripe.getY()).minWidth(stripe.getWidth())
                .minHeight(stripe.getHeight());

        // coin and star labels
        headerGroup.row();
        Table statusGroup = new Table();
        statusGroup.defaults().expandX().fillX();
        Label coinLbl = hud.createLabel("coins_lbl");
        headerGroup.add(statusGroup).expandX().fillX().top().padTop(coinLbl.getY());
        statusGroup.add(coinLbl).left().top().padLeft(coinLbl.getX());
        coinLbl = hud.createLabel("stars_lbl");
        statusGroup.add(coinLbl).right().top().padRight(coinLbl.getX());

        // coin and star values
        statusGroup.row();
        coinLbl = hud.createLabel("coins_val");
        statusGroup.add(coinLbl).left().top().padLeft(coinLbl.getX());
        // Totals are prefixed with "=", and a null player shows "=0".
        coinLbl.setText("=" + (player == null ? 0 : player.getCoins()));
        coinLbl = hud.createLabel("stars_val");
        statusGroup.add(coinLbl).right().top().padRight(coinLbl.getX());
        coinLbl.setText("=" + (player == null ? 0 : player.getStars()));

        // animated icons
        headerGroup.row();
        Table iconGroup = new Table();
        icon = hud.createImage("coin_img", atlas);
        Table singleIcon = new Table();
        singleIcon.add(icon).minWidth(icon.getWidth()).minHeight(icon.getHeight());
        // The origin is set to the icon's centre so the spin and wobble actions turn it in place.
        singleIcon.setOrigin(icon.getWidth() / 2.0f, icon.getHeight() / 2.0f);
        singleIcon.setVisible(true);
        iconGroup.add(singleIcon).top().left().minWidth(icon.getWidth()).minHeight(icon.getHeight()).padLeft(icon.getX())
                .padTop(icon.getY()).expandX();
        // The coin idles with a Wobble of -360 and +3.1 widths, while CoinSpinListener spins it
        // the other way with an Orbit of 360 and -3.1 widths; the star below uses the mirrored
        // signs.
        singleIcon.addAction(new Wobble(-360.0f, icon.getWidth() * 3.1f).create(0.8f));
        singleIcon.addListener(new CoinSpinListener(this, icon, singleIcon));
        // The star image comes from the shared atlas, not the win atlas.
        icon = hud.createImage("star", SharedAtlases.instance.getAtlas());
        singleIcon = new Table();
        singleIcon.add(icon).minWidth(icon.getWidth()).minHeight(icon.getHeight());
        singleIcon.setOrigin(icon.getWidth() / 2.0f, icon.getHeight() / 2.0f);
        singleIcon.setVisible(true);
        iconGroup.add(singleIcon).top().right().minWidth(icon.getWidth()).minHeight(icon.getHeight()).padRight(icon.getX())
                .padTop(icon.getY()).expandX();
        singleIcon.addAction(new Wobble(360.0f, -icon.getWidth() * 3.1f).create(0.8f));
        singleIcon.addListener(new StarSpinListener(this, icon, singleIcon));
        headerGroup.add(iconGroup).top().left().expandX().fillX();

        // score stats
        headerGroup.row();
        statusGroup = new Table();
        statusGroup.defaults().expandX().left().fillX();
        Label labelActor = hud.createLabel("score_lbl");
        statusGroup.add(labelActor);
        headerGroup.add(statusGroup).top().padTop(labelActor.getY()).padLeft(labelActor.getX())
                .expand().fill();
        labelActor = hud.createLabel("score_val");
        labelActor.setText(Integer.toString(score.getPoints()));
        statusGroup.add(labelActor);
        labelActor = hud.createLabel("top_lbl");
        statusGroup.add(labelActor);
        labelActor = hud.createLabel("top_val");
        Rank rank = game.session.getRank();
        // Rank positions are zero-based, so position 4 shows "#5". A null rank or -1 shows "--".
        labelActor.setText(rank == null || rank.getPosition() == -1 ? (CharSequence) "--"
                : (CharSequence) ("#" + Integer.toString(rank.getPosition() + 1)));
        statusGroup.add(labelActor);
        statusGroup.row();
        labelActor = hud.createLabel("user_lbl");
        statusGroup.add(labelActor);
        labelActor = hud.createLabel("user_val");
        final String messageText = opponent.name + ", " + opponent.getRegion();
        // Texts of 24 or more characters are cut to 21 plus "...". For example, a 30-character
        // name and region becomes 24 characters, while a 23-character one is shown whole.
        labelActor.setText(messageText.length() >= 24
                                                  ? (CharSequence) (messageText.substring(0, 21) + "...")
                                                  : (CharSequence) messageText);
        // The opponent text spans three columns so a long name does not widen the first stats
        // column.
        statusGroup.add(labelActor).colspan(3);
        statusGroup.row();
        labelActor = hud.createLabel("time_lbl");
        statusGroup.add(labelActor);
        labelActor = hud.createLabel("time_val");
        labelActor.setText(score.getTimeText());
        statusGroup.add(labelActor);
        statusGroup.row();
        labelActor = hud.createLabel("games_lbl");
        statusGroup.add(labelActor);
        labelActor = hud.createLabel("games_val");
        labelActor.setText(Integer.toString(player.getGames()));
        statusGroup.add(labelActor);
        statusGroup.row();
        labelActor = hud.createLabel("wins_lbl");
        statusGroup.add(labelActor).top().left();
        labelActor = hud.createLabel("wins_val");
        labelActor.setText(Integer.toString(player.getWins()));
        statusGroup.add(labelActor).expand().top().left();

        // Touching anywhere in the medal and stats group runs ContinueListener, which plays bal on
        // the medal; enabling touch lets the group receive those events.
        masterGroup.addListener(new ContinueListener(this, medal, bal));
        masterGroup.setTouchable(Touchable.enabled);

        // buttons
        masterGroup = new Table();
        masterGroup.setFillParent(true);
        body.add(masterGroup);
        masterGroup.row();
        masterGroup.add(new Table()).expandY();
        masterGroup = new Table();
        masterGroup.setFillParent(true);
        body.add(masterGroup);
        labelActor = hud.createLabel("rematch_lbl");
        masterGroup.add(labelActor).expandX().fillX().padLeft(labelActor.getX()).padTop(labelActor.getY())
                .top().left();
        labelActor = hud.createLabel("friends_lbl");
        masterGroup.add(labelActor).expandX().fillX().padRight(labelActor.getX())
                .padTop(labelActor.getY()).top().right();
        masterGroup.row();
        labelActor = hud.createLabel("dcoins_val");
        masterGroup.add(labelActor).expandX().fillX()
                .padLeft(labelActor.getX()).padTop(labelActor.getY()).top().left();
        Reward reward = game.reward;
        // The coin delta is the gain when reward.isGain(), otherwise minus the loss. Positive
        // values get "+": a gain of 15 shows "+15", a loss of 10 shows "-10" and zero shows "0".
        int delta = reward.isGain() ? reward.getGain() : -reward . getLoss();
        labelActor.setText(delta > 0 ? (CharSequence) ("+" + delta)
                : (CharSequence) Integer.toString(delta));
        labelActor = hud.createLabel("dstars_val");
        masterGroup.add(labelActor).expandX().fillX().padRight(labelActor.getX()).padTop(labelActor.getY()).top().right();
        // The star delta always gets "+", so 0 shows "+0"; a null player shows "0".
        labelActor.setText(player == null
                              ? "0"
                              : (CharSequence) ("+" + player.getStarDelta()));
        masterGroup.add(new Table()).expandY();
        // The button block shakes once after a 1.8 delay.
        masterGroup.addAction(new Shake(0.8f).create(1.8f));
        deactivate();
        controls.validate();
        // clear the finished battle
        game.session.reset();
        game.myView = null;
        game.opponentView = null;
        // Two seconds after layout, DelayedAdRunnable stops the effects started by onEnter's chain
        // or by the spin listeners.
        Display.stage.postDelayed(
                new DelayedAdRunnable(this),
                2000L);
    }

    @Override
    public final void onExit() {
        super.onExit();
        AssetStore am = AssetLocator.get();
        // Both handles released here were stored by loadAssets; atlas is set to null so no image
        // is built from an unloaded atlas.
        am.unload(assets.atlas);
        am.unload(assets.skin);
        atlas = null;
    }

    @Override
    public final void loadAssets() {
        super.loadAssets();
        // The atlas and skin are only queued here; onEnter's finishLoading completes them.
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
        // Here applyState runs before the pending fields are set, while the spin runnables and
        // ContinueListener set them first.
        applyState();
        game.pendingMode = 128;
        game.pendingUser = null;
        return super.onBackPressed();
    }

}
