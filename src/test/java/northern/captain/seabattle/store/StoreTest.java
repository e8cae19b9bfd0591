package northern.captain.seabattle.store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.Billing;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.data.UserStore;
import northern.captain.seabattle.field.core.StoreItem;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.NetClient;
import northern.captain.update.NetManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's replies from the server, through BillingStore's orders and the network client. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    final List<Object> shown = new ArrayList<>();
    final NetClient client = NetManager.getInstance().getClient();
    OrderSender orders;

    @Before
    public void setUp() {
        AppState.application = RuntimeEnvironment.getApplication();
        AppState.handler = new Handler(Looper.getMainLooper(), m -> m.what == 98768 && shown.add(m.obj));
        new GameEngine();
        new TestGame() {{ instance = this; }};
        BillingStore.init();
        orders = (OrderSender) OrderSystem.getInstance().getOrders();
    }

    @After
    public void tearDown() {
        Billing.setPaidForTest(false);
    }

    @Test
    public void itemListKeepsItemsBillingLists() throws Exception {
        JSONObject list = new JSONObject("{type:ilsa,its:[{n:gold,c:2},{n:I,c:1},{n:none,c:0}]}");
        assertTrue(orders.canHandle(list));
        assertEquals(0, orders.sendCount);
        List items = BaseOrders.parseItems(list);
        assertEquals(0, orders.processItems(items));
        assertEquals(1, items.size());
        StoreItem item = (StoreItem) items.get(0);
        assertEquals("gold", item.sku);
        assertEquals("1.00", item.price);
    }

    @Test
    public void failedRequestGives1001() throws Exception {
        OrderSender failing = new OrderSender() {
            @Override
            protected int requestItems(String appId, ArrayList skus, List entries) throws RemoteException {
                throw new RemoteException();
            }
        };
        List items = BaseOrders.parseItems(new JSONObject("{its:[{n:gold,c:2}]}"));
        assertEquals(1001, failing.processItems(items));
        assertTrue(items.isEmpty());
        assertEquals(1001, failing.takeErrorCode());
    }

    @Test
    public void orderResultCodes() throws Exception {
        OrderSender sender = new OrderSender() {
            @Override
            protected int getResultCode(String itemId) {
                return itemId.length() - 1;
            }
        };
        assertTrue(sender.canHandle(new JSONObject("{type:boia,rc:0,ni:[a,bbbbbb,ccc]}")));
        assertEquals(8005, sender.takeErrorCode());
        sender.canHandle(new JSONObject("{type:boia,rc:3,ni:[bbbbbb]}"));
        assertEquals(3, sender.takeErrorCode());
        sender.canHandle(new JSONObject("{type:boia,rc:0}"));
        assertEquals(1019, sender.takeErrorCode());
        assertFalse(sender.canHandle(new JSONObject("{type:mdf}")));
    }

    @Test
    public void onlyPaidOrderGoesToServerAndItsRepliesCountDown() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppState.application.getSharedPreferences("settings", 0).edit()
                    .putString("server", InetAddress.getLoopbackAddress().getHostName() + ":" + server.getLocalPort()).apply();
            client.receive(new JSONObject("{type:bgra,rc:0,pl:p1,it:gold}"));
            assertEquals(0, orders.sendCount);
            Billing.setPaidForTest(true);
            orders.pendingItem = new StoreItem();
            orders.pendingItem.sku = "gold";
            client.receive(new JSONObject("{type:bgra,rc:0,pl:p1}"));
            assertNull(orders.pendingItem);
            assertEquals(1, orders.sendCount);

            Socket socket = server.accept();
            socket.setSoTimeout(5000);
            JSONObject line = new JSONObject(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
            assertEquals("bp", line.getString("type"));
            assertEquals("boi", line.getJSONObject("data").getString("type"));
            JSONObject order = line.getJSONObject("data").getJSONArray("ors").getJSONObject(0);
            assertEquals("stand-in", order.getString("ds"));
            assertTrue(new String(Base64.getDecoder().decode(order.getString("dt"))).contains("\"gold\""));

            socket.getOutputStream().write("{\"type\":\"boia\",\"rc\":0,\"ni\":[]}\n{\"type\":\"boia\",\"rc\":4,\"ni\":[]}\n".getBytes());
            for (int i = 0; i < 500 && orders.errorCode != 4; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(4, orders.errorCode);
            assertEquals(0, orders.sendCount);
            socket.close();
        }
    }

    @Test
    public void modifyReplyShowsMessageAndStoresCoins() throws Exception {
        String id = Game.getUser().id;
        client.receive(new JSONObject("{type:ibya,rc:0,msg:{t:'Coins added'},u:{id:'" + id + "',coins:250}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Coins added"), shown);
        assertEquals(250, UserStore.get().find(id).getCoins());
        assertTrue(AppState.application.getSharedPreferences("users", 0).getString(id, "").contains("250"));
    }
}
