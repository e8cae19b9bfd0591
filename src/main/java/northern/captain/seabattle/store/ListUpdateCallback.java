/*
 * Task queued by BaseOrders.handleItemList with the parsed items; the owner's listener is captured
 * when the task is built, so later changes to it are not seen.
 */
package northern.captain.seabattle.store;

import java.util.List;

final class ListUpdateCallback implements Runnable {
    final BaseOrders owner;
    final List items;
    OrderListener listener;

    ListUpdateCallback(BaseOrders owner, List items) {
        super();
        this.owner = owner;
        this.items = items;
        this.listener = owner.listener;
    }

    @Override
    public final void run() {
        OrderListener listener = this.listener;
        List items = this.items;
    }
}
