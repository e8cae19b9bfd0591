/*
 * initInstance installs this class as the shared update action with action id 7. openStore
 * remembers the current page, navigates to a fixed store link, finishes that page and returns to
 * the remembered one.
 */
package app.zentalio.mini;

import northern.captain.seabattle.Game;
import northern.captain.update.NoticeService;
import northern.captain.update.UpdateAction;

public final class RateAppAction extends UpdateAction {

    public static void initInstance() {
        instance = new RateAppAction();
        actionId = 7;
    }

    @Override
    protected final void openStore() {
        NoticeService navStack = NoticeService.getInstance();

        String previousPage = navStack.currentPage();

        navStack.navigate("market://details?id=com.example.app");

        Game.getInstance();
        navStack.finish();
        navStack.navigate(previousPage);
    }
}
