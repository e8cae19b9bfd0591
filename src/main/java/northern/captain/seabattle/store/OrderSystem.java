/*
 * Keeps one OrderSystem in a static field, null until a subclass assigns it; subclasses supply the
 * BaseOrders.
 */
package northern.captain.seabattle.store;

public abstract class OrderSystem {
    protected static OrderSystem instance;

    public static OrderSystem getInstance() {
        return OrderSystem.instance;
    }

    public abstract BaseOrders getOrders();
}
