/*
 * Common base for store order handling. Server JSON replies reach handleItemList and
 * handleResponse through a MessageHandler made in the constructor, and results are queued as
 * Runnable callbacks through GameEngine.instance.post. errorCode holds the last error until
 * takeErrorCode reads and clears it. update, canHandle, requestItems, placeOrder and onEvent are
 * stubs here for subclasses to override.
 */
package northern.captain.seabattle.store;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.core.ItemFactory;
import northern.captain.seabattle.field.core.JsonHandler;
import northern.captain.seabattle.field.core.Message;
import northern.captain.seabattle.field.core.StoreItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseOrders {
    protected OrderListener listener;
    public int errorCode;
    protected JsonHandler handler;

    public BaseOrders() {
        super();

        this.errorCode = 0;
        this.handler = new MessageHandler(this);
    }

    public void update() {
    }

    /**
     * Answers true for type ibya even when its fields can't be read; a message under msg is queued
     * for display, and the reply's code goes to a ModifyCallback only when a listener is set.
     */
    protected final boolean handleResponse(String type, JSONObject json) {
        boolean handled = false;
        if("ibya".equals(type)) {
            try {
                int code = json.getInt("rc");
                if(json.has("msg")) {
                    Message message = new Message(0);
                    message.load(json.getJSONObject("msg"));
                    GameEngine.instance.post(new ErrorCallback(this, message));
                }

                // Rewrites the caller's JSON in place, so whoever reads this object afterwards
                // sees type mdf.
                json.put("type", "mdf");
                if(this.listener != null) {
                    GameEngine.instance.post(new ModifyCallback(this, code));
                }
            }
            catch(JSONException e) {
            }

            handled = true;
        }

        return handled;
    }

    /**
     * Returns the items read before any failure, an empty list if its is missing, and never null.
     */
    protected static List parseItems(JSONObject json) {
        List items = new ArrayList();
        try {
            JSONArray array = json.getJSONArray("its");
            int i;
            for(i = 0; i < array.length(); ++i) {
                StoreItem item = ItemFactory.getInstance().create();
                item.load(array.getJSONObject(i));
                items.add(item);
            }
        }
        catch(Exception e) {
        }

        return items;
    }

    protected final boolean handleItemList(String type, JSONObject json) {
        boolean handled;
        if(!"ilsa".equals(type)) {
            handled = false;
        }
        else {
            List items = BaseOrders.parseItems(json);
            // An empty list is still claimed as handled but queues nothing.
            if(this.listener != null && items.size() > 0) {
                GameEngine.instance.post(new ListUpdateCallback(this, items));
            }

            handled = true;
        }

        return handled;
    }

    public boolean canHandle(JSONObject json) {
        return false;
    }

    protected int requestItems(String appId, ArrayList skus, List entries) throws RemoteException, JSONException {
        return 0;
    }

    protected int placeOrder(String itemId, String payload) {
        return 0;
    }

    /**
     * Reads and clears: after an error of 1019, the first call returns 1019 and the next returns
     * 0.
     */
    public final int takeErrorCode() {
        int code = this.errorCode;
        this.errorCode = 0;
        return code;
    }

    protected final void notifyError(int code, Message message) {
        GameEngine.instance.post(new ResultCallback(this, code, message));
    }

    public boolean onEvent(int type, int code, Object data) {
        return false;
    }
}
