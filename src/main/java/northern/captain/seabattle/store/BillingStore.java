/*
 * init makes a store the shared instance and adds REPLIES to the network client. getOrders returns
 * one OrderSender: its requestItems lists items from billing, and its placeOrder buys one and
 * forwards the purchase to the server.
 */
package northern.captain.seabattle.store;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.Billing;

import java.util.ArrayList;
import java.util.List;

import northern.captain.app.AppInfo;
import northern.captain.seabattle.field.core.JsonHandler;
import northern.captain.update.NetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store over the device's billing service; OrderSystem's instance from startup.
 */
public final class BillingStore extends OrderSystem {
    /** Takes the server's store replies for the current store, "ibya" through its MessageHandler; passes the rest on. */
    private static final JsonHandler REPLIES = json -> {
        BaseOrders orders = getInstance().getOrders();
        // Three outcomes: a reply the orders can handle gives null, one of type "ibya" gives the
        // handler's result, and any other is returned unchanged. getInstance is read again for
        // every reply.
        return orders.canHandle(json) ? null : "ibya".equals(json.optString("type")) ? orders.handler.handle(json) : json;
    };

    private final OrderSender orders = new OrderSender() {
        @Override
        protected int requestItems(String appId, ArrayList skus, List entries) throws RemoteException, JSONException {
            Bundle reply = Billing.getSkuDetails(appId, skus);
            int code = reply.getInt("RESPONSE_CODE");
            // Only code 0 reads details; any other code returns with entries unchanged. A listing
            // missing productId, title or price throws JSONException out of this method.
            if (code == 0) {
                for (String text : reply.getStringArrayList("DETAILS_LIST")) {
                    JSONObject details = new JSONObject(text);
                    entries.add(new StoreEntry(details.getString("productId"), details.getString("title"), details.getString("price")));
                }
            }
            return code;
        }

        /** A paid order goes to the server; an unpaid one is reported with billing's code. */
        @Override
        protected int placeOrder(String itemId, String payload) {
            Bundle reply = Billing.buy(AppInfo.getAppId(), itemId, payload);
            int code = reply.getInt("RESPONSE_CODE");
            if (code != 0) {
                this.notifyError(code, null);
                return code;
            }
            // On code 0, the purchase data and its signature go to sendOrderInfo, whose code is
            // returned.
            return this.sendOrderInfo(reply.getString("INAPP_PURCHASE_DATA"), reply.getString("INAPP_DATA_SIGNATURE"));
        }
    };

    /** Makes a new store the instance; the network client hands it the server's replies. */
    public static void init() {
        OrderSystem.instance = new BillingStore();
        // Called twice, init replaces the instance and calls addHandler again.
        NetManager.getInstance().getClient().addHandler(REPLIES);
    }

    @Override
    public BaseOrders getOrders() {
        return orders;
    }
}
