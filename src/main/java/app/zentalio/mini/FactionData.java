/*
 * Fills the inherited per-faction tables with three entries each; the arrays are parallel, so
 * index 0, 1 or 2 picks one faction's code, win sound, display name, icon id and level index.
 */
package app.zentalio.mini;

import northern.captain.seabattle.PlatformRegistry;

public final class FactionData extends PlatformRegistry {

    public FactionData() {
        this.codes = new String[]{"us", "ru", "un"};
        this.winSounds = new String[]{"v2_win_us", "v2_win_ru", "v2_win_us"};
        this.displayNames = new String[]{"US Navy", "Russian VMF", "UN Forces"};
        this.droidSounds = new String[]{"v2_droid_easy", "v2_droid_normal", "v2_droid_hard"};
        this.droidSoundsMini = new String[]{"v2_droid_easy_mini", "v2_droid_normal_mini", "v2_droid_hard_mini"};
        this.iconIds = new int[]{8, 9, 10};
        this.levelIndexes = new int[]{0, 1, 6};
    }
}
