/*
 * Feeds each server reply to its BaseOrders owner, trying the item-list handler before the
 * response handler, then passes it on to ServerMessageHandler and returns null.
 */
package northern.captain.seabattle.store;

import northern.captain.seabattle.field.core.JsonHandler;
import northern.captain.update.ServerMessageHandler;

import org.json.JSONObject;

final class MessageHandler implements JsonHandler {
    final BaseOrders owner;

    MessageHandler(BaseOrders owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final JSONObject handle(JSONObject args) {
        try {
            String type = args.getString("type");
            if(!this.owner.handleItemList(type, args)) {
                this.owner.handleResponse(type, args);
            }
        }
        catch(Exception e) {
        }

        // Runs even when type is missing or handling failed; an ibya reply may arrive here with
        // its type already rewritten to mdf.
        ServerMessageHandler.handleMessage(args);
        return null;
    }
}
