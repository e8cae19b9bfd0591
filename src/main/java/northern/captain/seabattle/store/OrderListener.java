/*
 * Type of the listener that store callbacks check; it declares no methods.
 */
package northern.captain.seabattle.store;

public interface OrderListener {
}
