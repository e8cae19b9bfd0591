/*
 * Sends signed order data to the server and handles the three replies that OrderResponseHandler
 * routes back: item lists, order errors and order results. Each request sent raises sendCount, and
 * each routed reply lowers it, never below zero. Outcomes are kept in errorCode and queued as
 * callbacks through GameEngine.instance.post. requestItems and placeOrder come from BaseOrders
 * and, together with getResultCode, return 0 unless a subclass overrides them.
 */
package northern.captain.seabattle.store;

import java.util.ArrayList;
import java.util.List;

import northern.captain.app.AppInfo;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.core.Dispatcher;
import northern.captain.seabattle.field.core.JsonHandler;
import northern.captain.seabattle.field.core.Message;
import northern.captain.seabattle.field.core.StoreItem;
import northern.captain.update.NetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSender extends BaseOrders {
    public int pendingCount;
    /**
     * Requests sent whose reply has not yet come back through OrderResponseHandler.
     */
    protected int sendCount;
    private JsonHandler responseHandler;
    /**
     * Supplies the item id for handleOrderError when the reply carries none; it is cleared once
     * used.
     */
    protected StoreItem pendingItem;

    public OrderSender() {
        super();

        this.pendingCount = 0;
        this.sendCount = 0;
        this.responseHandler = new OrderResponseHandler(this);
        this.pendingItem = null;
    }

    @Override
    public void update() {
        // Only clears the error code.
        this.takeErrorCode();
    }

    protected final void decrementSendCount() {
        // Floored at zero, so a reply with no counted request can't push the count negative.
        if(this.sendCount > 0) {
            --this.sendCount;
        }

        String message = "Decrease sendCount to " + this.sendCount;
    }

    /**
     * Reads the server code from rc, the item ids from ni and an optional user object from u, then
     * lets item results fill in a code when the server sent 0.
     */
    protected final int handleGOrderResponse(JSONObject response) {
        JSONObject user = null;
        int code;
        try {
            String message = "Got GOrder ncserver response: " + response.toString();
            code = response.getInt("rc");
            JSONArray items = response.getJSONArray("ni");
            if(response.has("u")) {
                user = response.getJSONObject("u");
            }

            int i;
            for(i = 0; i < items.length(); ++i) {
                int result = this.getResultCode(items.getString(i));
                // The first failing item decides the code when the server reported none
                if(result != 0 && code == 0) {
                    // Item codes are shifted by 8000, and once code is nonzero later items leave
                    // it alone: rc 0 with item results 0, 5 and 7 gives 8005.
                    code = result + 8000;
                }
            }
        }
        catch(JSONException e) {
            // A malformed reply stores and returns 1019 and queues no callback.
            this.errorCode = 1019;
            return this.errorCode;
        }

        this.errorCode = code;
        // user is null when the reply had no u.
        GameEngine.instance.post(new OrderResultCallback(this, user, code));
        return code;
    }

    protected final int processItems(List items) {
        ArrayList skus = new ArrayList();
        ArrayList candidates = new ArrayList();
        for(StoreItem item : (List<StoreItem>) items) {
            String message = "Item: " + item.name + "/" + item.count;
            if(item.count > 0 && !"I".equals(item.name)) {
                item.sku = item.name;
                skus.add(item.sku);
                candidates.add(item);
            }
        }

        // From here on the list stays empty unless requestItems returns 0.
        items.clear();
        List entries = new ArrayList();
        int result;
        try {
            result = this.requestItems(AppInfo.getAppId(), skus, entries);
            if(result == 0) {
                // Every pair of entry and candidate with equal skus adds the candidate, so two
                // entries for one sku add that item twice; order follows the entries.
                for(StoreEntry entry : (List<StoreEntry>) entries) {
                    for(StoreItem item : (ArrayList<StoreItem>) candidates) {
                        if(item.sku.equals(entry.sku)) {
                            item.name = entry.name;
                            item.price = entry.price;
                            items.add(item);
                        }
                    }
                }
            }
        }
        catch(Exception e) {
            // Any exception, including a RemoteException from requestItems, gives 1001, which is
            // kept in errorCode as well.
            this.errorCode = 1001;
            result = 1001;
        }

        return result;
    }

    @Override public final boolean canHandle(JSONObject json) {
        return Dispatcher.dispatch(this.responseHandler, json).length() == 0;
    }

    /**
     * A nonzero rc reports that code with the optional msg message; rc 0 places the order with the
     * payload pl for the item it, falling back to pendingItem.
     */
    protected final void handleOrderError(JSONObject json) {
        try {
            int code = json.getInt("rc");
            if(code != 0) {
                Message message;
                if(json.has("msg")) {
                    message = new Message(0);
                    message.load(json.getJSONObject("msg"));
                }
                else {
                    message = null;
                }

                this.notifyError(code, message);
            }
            else {
                String payload = json.getString("pl");
                String itemId = json.optString("it", null);
                // optString gives null here when it is absent; then pendingItem must be set,
                // otherwise the NullPointerException is caught below and reported as 1009.
                if(itemId == null) {
                    itemId = this.pendingItem.sku;
                    this.pendingItem = null;
                }

                this.placeOrder(itemId, payload);
            }
        }
        catch(Exception e) {
            // Any failure, a missing rc or pl included, is reported as code 1009.
            this.notifyError(1009, null);
        }
    }

    /**
     * Sends one data and signature pair and returns at once: 0 when the request went out, 1014
     * when it could not be built. The reply is handled later through OrderResponseHandler.
     */
    protected final int sendOrderInfo(String data, String signature) {
        int result = 0;
        List dataList = new ArrayList();
        List signatures = new ArrayList();
        dataList.add(data);
        signatures.add(signature);
        // Clears any earlier error, so a stale code is not read as belonging to this send.
        this.takeErrorCode();
        if(dataList.size() != 0) {
            String message = "Sending orders info for " + dataList.size() + " orders to ncserver";
            JSONObject request = buildOrdersRequest(dataList, signatures);
            if(request == null) {
                this.errorCode = 1014;
                result = this.errorCode;
            }
            else {
                // Counted before the send, so the reply's decrement finds it.
                ++this.sendCount;
                String counted = "Increase sendCount to " + this.sendCount;
                NetManager.getInstance().getClient().send("bp", request);
            }
        }

        return result;
    }

    /**
     * Builds a request of type boi with the user's JSON under u and, under ors, one object per
     * order holding the signature as ds and the encoded data as dt. The lists are paired by index,
     * so signatures needs at least as many entries as dataList; any exception yields null.
     */
    private static JSONObject buildOrdersRequest(List dataList, List signatures) {
        JSONObject request = new JSONObject();
        try {
            request.put("type", "boi");
            Game.getInstance();
            request.put("u", Game.getUser().toJson());
            JSONArray orders = new JSONArray();
            int i;
            for(i = 0; i < dataList.size(); ++i) {
                String data = (String) dataList.get(i);
                String signature = (String) signatures.get(i);
                String encoded = GameGlobals.encoder.encode(data, "b");
                JSONObject order = new JSONObject();
                order.put("ds", signature);
                order.put("dt", encoded);
                orders.put(order);
            }

            request.put("ors", orders);
        }
        catch(Exception e) {
            request = null;
        }

        return request;
    }

    /**
     * Hook for an item's result code; returning 0 keeps the server's rc in handleGOrderResponse.
     */
    protected int getResultCode(String itemId) {
        return 0;
    }
}
