// Stand-in for Google Play in-app billing: it lists any item asked for and answers every order unpaid.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Billing {
	public static final int OK = 0;
	/** The order was not paid. */
	public static final int UNPAID = 1;
	private static boolean paid;

	/** Only a test's own call: lets its orders be paid (or not again). */
	public static void setPaidForTest(boolean on) {
		paid = on;
	}

	/** "RESPONSE_CODE", and "DETAILS_LIST": per item a JSON text of productId, title and price. */
	public static Bundle getSkuDetails(String packageName, ArrayList<String> skus) throws RemoteException {
		ArrayList<String> details = new ArrayList<>();
		for (String sku : skus)
			details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"title\":" + JSONObject.quote(sku) + ",\"price\":\"1.00\"}");
		Bundle reply = new Bundle();
		reply.putInt("RESPONSE_CODE", OK);
		reply.putStringArrayList("DETAILS_LIST", details);
		return reply;
	}

	/** "RESPONSE_CODE" UNPAID; once a test let it be paid, OK with the purchase's data and signature. */
	public static Bundle buy(String packageName, String sku, String payload) {
		Bundle reply = new Bundle();
		reply.putInt("RESPONSE_CODE", paid ? OK : UNPAID);
		if (paid) {
			reply.putString("INAPP_PURCHASE_DATA", "{\"packageName\":" + JSONObject.quote(packageName) + ",\"productId\":"
					+ JSONObject.quote(sku) + ",\"developerPayload\":" + JSONObject.quote(payload) + ",\"purchaseState\":0}");
			reply.putString("INAPP_DATA_SIGNATURE", "stand-in");
		}
		return reply;
	}
}
