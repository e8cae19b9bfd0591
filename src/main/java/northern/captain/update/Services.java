/*
 * Eager singleton, reached through both instance() and get(), that holds the ad banner wrapper and
 * the achievements list; screen shows and achievements are reported through EventLog.
 */
package northern.captain.update;

import analytics.events.core.impl.api.EventLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;

/**
 * The outside services the screens use: the ad banner and the analytics log.
 */
public final class Services {
    private static final Services instance = new Services();

    private final Ads ads = new Ads();

    public static Services instance() {
        return instance;
    }

    public Ads getAds() {
        return ads;
    }

    /** Logs that a screen was shown. */
    public void onScreenShown() {
        // The same event name is logged for every screen; which screen it was is not recorded.
        EventLog.log("screenShown");
    }

    /** The banner the app shows, once it hands it in as view. */
    public static final class Ads {
        public AdView view;

        /** Loads a new ad into the banner. */
        public void load() {
            // Does nothing until the app sets view; each call builds a fresh AdRequest.
            if (view != null) {
                view.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    private final Achievements achievements = new Achievements();

    public static Services get() {
        return instance;
    }

    public Achievements getAchievements() {
        return achievements;
    }

    /** The achievements won; sync logs those won since the last one. */
    public static final class Achievements {
        protected final List<String> pending = new ArrayList<>();

        public void unlock(String name) {
            // Duplicates are kept, so a name unlocked twice before sync is logged twice.
            pending.add(name);
        }

        public void sync() {
            for (String name : pending) {
                EventLog.log("achievement " + name);
            }
            // Cleared only after all are logged; names unlocked again later are logged again.
            pending.clear();
        }
    }
}
