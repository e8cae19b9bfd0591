/*
 * Static slot for the locale service, null until it is assigned.
 */
package northern.captain.seabattle.game;

import northern.captain.seabattle.androlib.base.app.LocaleManager;

/** The platform's services, set at start. */
public class Platform {
    public static LocaleManager services;
}
