/*
 * Task queued by handleGOrderResponse carrying the reply's user object, which may be null, and the
 * final result code; the sender's listener is read when the task runs, and nothing is done when it
 * is null.
 */
package northern.captain.seabattle.store;

import org.json.JSONObject;

final class OrderResultCallback implements Runnable {
    final OrderSender sender;
    final JSONObject response;
    final int resultCode;

    OrderResultCallback(OrderSender sender, JSONObject response, int resultCode) {
        super();
        this.sender = sender;
        this.response = response;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        String message = "Do GOrder result callback call for " + this.sender.listener + " with ujson: " + this.response;
        if(this.sender.listener != null) {
            OrderListener listener = this.sender.listener;
            int resultCode = this.resultCode;
            JSONObject response = this.response;
        }
    }
}
