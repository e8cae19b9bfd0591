/*
 * Task queued by BaseOrders.handleResponse with the reply's code and the listener captured at
 * construction.
 */
package northern.captain.seabattle.store;

final class ModifyCallback implements Runnable {
    final BaseOrders owner;
    final int code;
    OrderListener listener;

    ModifyCallback(BaseOrders owner, int code) {
        super();
        this.owner = owner;
        this.code = code;
        this.listener = owner.listener;
    }

    @Override
    public final void run() {
        OrderListener listener = this.listener;
        int code = this.code;
    }
}
