/*
 * Task queued by OrderResponseHandler with the result of processItems and the filtered item list;
 * unlike ModifyCallback, it reads the sender's listener when it runs, not when built.
 */
package northern.captain.seabattle.store;

import java.util.List;

final class OrderListCallback implements Runnable {
    final OrderSender sender;
    final int resultCode;
    final List items;

    OrderListCallback(OrderSender sender, int resultCode, List items) {
        super();
        this.sender = sender;
        this.resultCode = resultCode;
        this.items = items;
    }

    @Override
    public final void run() {
        if(this.sender.listener != null) {
            OrderListener listener = this.sender.listener;
            int resultCode = this.resultCode;
            List items = this.items;
        }
    }
}
