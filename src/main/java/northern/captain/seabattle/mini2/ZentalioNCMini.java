/*
 * Android entry activity that fills the game's global singletons, builds the libGDX game view,
 * adds a bottom banner ad and forwards lifecycle events and activity results to the game. onCreate
 * sets static slots such as AppState, Platform.services and GameResources in a fixed sequence,
 * because later steps read what earlier ones stored. For example, the engine is taken from
 * GameGlobals only after GameApp.create, and settings load from the game's config only after
 * Game.initialize. The listeners and handler installed here are how later Android events reach the
 * game code.
 */
package northern.captain.seabattle.mini2;

import app.zentalio.mini.FactionData;
import app.zentalio.mini.ObjectFactory;
import app.zentalio.mini.RateAppAction;
import app.zentalio.mini.android.SkinLoader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.GameEngine;
import northern.captain.seabattle.PlatformRegistry;
import northern.captain.seabattle.ResourceLoader;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.androlib.GameThread;
import northern.captain.seabattle.androlib.base.app.AppInitializer;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AssetCache;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.androlib.base.app.DeviceInfo;
import northern.captain.seabattle.androlib.base.app.InputSetup;
import northern.captain.seabattle.androlib.base.app.LocaleManager;
import northern.captain.seabattle.androlib.base.app.ScreenSetup;
import northern.captain.seabattle.androlib.base.app.StorageManager;
import northern.captain.seabattle.androlib.looper.LooperController;
import northern.captain.seabattle.androlib.services.LateStartupService;
import northern.captain.seabattle.androlib.services.StartupService;
import northern.captain.seabattle.assets.Assets;
import northern.captain.seabattle.config.ConfigProvider;
import northern.captain.seabattle.external.ServiceManager;
import northern.captain.seabattle.field.FieldSetup;
import northern.captain.seabattle.field.InputHandler;
import northern.captain.seabattle.field.ObjectRegistry;
import northern.captain.seabattle.field.setup.ShipFactory;
import northern.captain.seabattle.game.GameApp;
import northern.captain.seabattle.game.MainGame;
import northern.captain.seabattle.game.Platform;
import northern.captain.seabattle.game.core.Screens;
import northern.captain.seabattle.game.core.screens.ScreenManager;
import northern.captain.seabattle.game.res.GameResources;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.text.FontCache;
import northern.captain.seabattle.lifecycle.ActivityEvents;
import northern.captain.seabattle.objects.ObjectProvider;
import northern.captain.update.CacheFile;
import northern.captain.update.Encoding;
import northern.captain.update.EventListener;
import northern.captain.update.MainLoop;
import northern.captain.update.TaskProvider;
import northern.captain.seabattle.store.BillingStore;
import northern.captain.update.JarCertificateChecker;
import northern.captain.update.Services;

public class ZentalioNCMini extends AndroidApplication {

    /**
     * Stays null until onCreate builds the banner, which is why every lifecycle hook below checks
     * it before use.
     */
    private AdView adView = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is set; setContentView comes later
        // in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Stored statically before every other setup step, so each later step can read the
        // application and activity from AppState.
        AppState.application = this.getApplication();
        AppState.activity = this;

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.a = true;
        cfg.i = false;
        cfg.j = false;
        cfg.l = true;

        SkinCache.instance = new SkinLoader();

        // The task provider goes in early, so any task built during the remaining setup is wrapped
        // as a GameTask.
        TaskProvider.setProvider(new TaskFactory(this));

        DeviceInfo.init();
        MainLoop.setController(new LooperController());
        PlatformRegistry.register(new FactionData());
        FontCache.load();

        Screens.instance = new Screens();
        RateAppAction.initInstance();
        ObjectRegistry.instance = new StorageManager();

        Assets.cache = new AssetCache();
        ScreenManager.getInstance().init();
        Platform.services = new LocaleManager();
        // Both locale and language receive the full default locale string, e.g. "en_US", not only
        // the language code "en".
        Platform.services.setLocale(Locale.getDefault().toString());
        Platform.services.setLanguage(Locale.getDefault().toString());

        GameResources.instance = new GameResources();
        GameResources.loader = new ResourceLoader();
        AppInitializer.init();
        ScreenSetup.init();
        FieldSetup.init();
        AudioManager.instance = new AudioManager();
        StartupService.init();
        InputSetup.init();
        GameApp.create();
        // Read after GameApp.create and used below for the device info and the file paths.
        GameEngine engine = GameGlobals.engine;
        ResourceLoader.load();
        engine.setDeviceInfo(new DeviceInfo().getInfo().toString());
        Game.getInstance().initialize();

        cfg.m = true;

        // initializeForView from libGDX builds the rendering view for MainGame from cfg. The view
        // is then inserted into the layout instead of becoming the whole content.
        View gameView = initializeForView(new MainGame(), cfg);

        setContentView(R.layout.main);
        ((FrameLayout) findViewById(R.id.mainLayout)).addView(gameView, 0);

        // Gives the engine the app's private files directory and the cache data directory.
        engine.setPaths(this.getFilesDir().getAbsolutePath(), CacheFile.getDataDir());
        // Settings must exist before the system UI code at the end of onCreate, because
        // HideSystemUiTask reads AppState.settings.
        AppState.settings = new Settings();
        AppState.settings.loadState(Game.getInstance().getConfig());
        ObjectProvider.setFactory(new ObjectFactory());
        ConfigProvider.setProvider(new ConfigFactory(this));
        LateStartupService.init();
        ShipFactory.setInputHandler(new InputHandler());

        GameThread gameThread = new GameThread();
        // The thread is registered as the game's controls before it starts, so Game already holds
        // it once it runs.
        Game.getInstance().setControls(gameThread);
        gameThread.start();

        // Installed before AppState.handler is assigned. This order holds because onStart, which
        // posts to that handler, arrives only after onCreate returns.
        ActivityEvents.listener =
                new ActivityListener(this);

        // Created on the thread running onCreate, the main thread, so posted tasks and toast
        // messages run on its looper.
        AppState.handler =
                new Handler(new MessageHandler(this));
        BillingStore.init();
        new JarCertificateChecker().verify();

        EventListener.setListener(new AppListener(this));

        // Requests fullscreen and clears the forced non-fullscreen flag so the two flags do not
        // conflict.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        FrameLayout layout = (FrameLayout) findViewById(R.id.mainLayout);

        // A black vertical strip, only as tall as its content and pinned to the bottom of
        // mainLayout, holds the banner over the game view.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
        linearLayoutParams.gravity = Gravity.BOTTOM;
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setBackgroundResource(android.R.color.black);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        layout.addView(linearLayout, lp);

        this.adView = new AdView(this);
        // SMART_BANNER lets the ad library size the banner to the screen width.
        this.adView.setAdSize(AdSize.SMART_BANNER);
        // Shares this same view with the Services ads object, so code holding that object works on
        // the banner shown here.
        Services.instance().getAds().view = this.adView;

        // The ad unit id is kept in encoded form and turned into text with Encoding.decode before
        // use.
        String adUnitId = new String(Encoding.decode("Y2EtYXBwLXB1Yi0xMzMyMzY4MDg5ODAzNzE2LzkyNjAxODY3NTk="));
        this.adView.setAdUnitId(adUnitId);

        // Add the AdView to the view hierarchy.
        linearLayout.addView(adView);

        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra targeting options.
        adView.loadAd(adRequest);

        try {
            // setSystemUiVisibility and its listener exist only from API level 11, so older
            // devices skip this block. Any Throwable thrown inside it is caught, so the activity
            // still finishes starting.
            if (Build.VERSION.SDK_INT >= 11) {
                gameView.setSystemUiVisibility(1);
                // From here on, the listener restores the dimmed bars three seconds after they
                // reappear.
                gameView.setOnSystemUiVisibilityChangeListener(
                        new UiVisibilityListener(this, gameView));
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true allows the menu to open, so onPrepareOptionsMenu is reached.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Platform.services.post(new MenuActionTask(this));
        // Returning false stops the Android menu from showing; the posted task opens the game's
        // menu instead.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats any selection as handled without acting on it.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result claimed by the external service handler stops here. Otherwise the game sees it
        // first, and then the base class.
        if( ServiceManager.getInstance().getResultHandler().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        Game.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop(){
        super.onStop();
        // The game is told only after the base class has finished stopping.
        Game.getInstance().onStop();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // The game is told only after the base class has finished restarting.
        Game.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.adView != null) {
            this.adView.pause();
        }
    }

}
