package northern.captain.update;

/**
 * A part of the platform layer; PlatformBridge builds on it.
 */
public interface Module {
}
