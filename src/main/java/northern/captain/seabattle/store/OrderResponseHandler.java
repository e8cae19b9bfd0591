/*
 * Routes OrderSender's server replies by type: ilsa goes through processItems and queues an
 * OrderListCallback, bgra goes to handleOrderError, and boia goes to handleGOrderResponse. A
 * handled reply returns null; any other type, or one whose handling throws, is returned unchanged.
 */
package northern.captain.seabattle.store;

import java.util.List;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.core.JsonHandler;

import org.json.JSONObject;

final class OrderResponseHandler implements JsonHandler {
    final OrderSender sender;

    OrderResponseHandler(OrderSender sender) {
        super();
        this.sender = sender;
    }

    @Override
    public final JSONObject handle(JSONObject args) {
        try {
            String type = args.getString("type");
            if("ilsa".equals(type)) {
                // The send count drops before processing, so it falls even if processing then
                // throws.
                this.sender.decrementSendCount();
                List items = OrderSender.parseItems(args);
                // The result of processItems is both stored as the sender's errorCode and passed
                // on with the list it filtered in place.
                int code = this.sender.errorCode = this.sender.processItems(items);
                GameEngine.instance.post(new OrderListCallback(this.sender, code, items));
                args = null;
            }
            else if("bgra".equals(type)) {
                this.sender.decrementSendCount();
                this.sender.handleOrderError(args);
                args = null;
            }
            else if("boia".equals(type)) {
                this.sender.decrementSendCount();
                this.sender.handleGOrderResponse(args);
                args = null;
            }
        }
        catch(Exception e) {
        }

        return args;
    }
}
