/*
 * Launches the app before every test and reaches OrderSender through OrderSystem's singleton. The
 * tests check the item list, the failure code, the order result codes and that only paid orders
 * are sent. tearDown turns Billing's test switch off, so a paid state never carries into the next
 * test.
 */
package northern.captain.seabattle.store;

import static northern.captain.seabattle.mini2.App.*;
import static org.junit.Assert.*;

import android.os.RemoteException;
import com.android.vending.billing.Billing;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import northern.captain.seabattle.field.core.StoreItem;
import northern.captain.seabattle.mini2.App;
import northern.captain.server.GameServer;
import northern.captain.update.NetManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store, which nothing in the app calls, called as a library of the launched app. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	OrderSender orders;

	@Before
	public void setUp() {
		App.launch();
		orders = (OrderSender) OrderSystem.getInstance().getOrders();
	}

	@After
	public void tearDown() throws Exception {
		Billing.setPaidForTest(false);
		App.exit();
	}

	@Test
	public void itemListKeepsTheItemsBillingLists() throws Exception {
		List items = BaseOrders.parseItems(new JSONObject("{its:[{n:gold,c:2},{n:I,c:1},{n:none,c:0}]}"));
		// Of three parsed items only gold is kept, with result 0 and the price 1.00 that
		// Billing.getSkuDetails reports.
		assertEquals(0, orders.processItems(items));
		assertEquals(1, items.size());
		assertEquals("gold", ((StoreItem) items.get(0)).sku);
		assertEquals("1.00", ((StoreItem) items.get(0)).price);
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
		// A RemoteException from requestItems becomes 1001 and leaves the list empty.
		assertEquals(1001, failing.processItems(items));
		assertTrue(items.isEmpty());
	}

	@Test
	public void orderResultCodes() throws Exception {
		OrderSender sender = new OrderSender() {
			@Override
			protected int getResultCode(String itemId) {
				// The result code is the id's length minus 1: a gives 0, bbbbbb gives 5 and ccc
				// gives 2.
				return itemId.length() - 1;
			}
		};
		// rc 0 with those items gives 8005, rc 3 gives 3 itself, and no ni list gives 1019.
		assertTrue(sender.canHandle(new JSONObject("{type:boia,rc:0,ni:[a,bbbbbb,ccc]}")));
		assertEquals(8005, sender.takeErrorCode());
		sender.canHandle(new JSONObject("{type:boia,rc:3,ni:[bbbbbb]}"));
		assertEquals(3, sender.takeErrorCode());
		sender.canHandle(new JSONObject("{type:boia,rc:0}"));
		assertEquals(1019, sender.takeErrorCode());
	}

	@Test
	public void onlyAPaidOrderGoesToTheServer() throws Exception {
		GameServer server = GameServer.start(0);
		point(server.getPort());
		JSONObject granted = new JSONObject("{type:bgra,rc:0,pl:p1,it:gold}");
		// The first grant arrives while Billing answers unpaid and is not sent.
		NetManager.getInstance().getClient().receive(granted);
		Billing.setPaidForTest(true);
		NetManager.getInstance().getClient().receive(granted);
		// After setPaidForTest(true) the second grant is counted, and sendCount falls to 0 once it
		// is sent, leaving exactly one message at the server.
		assertEquals(1, orders.sendCount);
		await(() -> orders.sendCount == 0);
		assertEquals(1, server.received.size());
		JSONObject order = server.received.get(0).getJSONObject("data").getJSONArray("ors").getJSONObject(0);
		// ds is the fixed signature that Billing.buy gives for a paid order, and dt decodes from
		// Base64 to purchase data that names gold.
		assertEquals("stand-in", order.getString("ds"));
		assertTrue(new String(Base64.getDecoder().decode(order.getString("dt"))).contains("\"gold\""));
		stop(server);
	}
}
