/*
 * Static holder for one Platform instance that subclasses set; getInstance returns null until that
 * happens.
 */
package northern.captain.seabattle.platform;

public abstract class Platform {
	protected static Platform instance;
	
	public static Platform getInstance() {
		return instance;
	}
	
	public abstract PlatformBridge getBridge();
}
