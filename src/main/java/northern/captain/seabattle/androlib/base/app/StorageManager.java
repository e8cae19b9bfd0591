package northern.captain.seabattle.androlib.base.app;

import northern.captain.seabattle.field.ObjectRegistry;

/** The object registry of the Android build. */
public class StorageManager extends ObjectRegistry {
}
