/*
 * Store entry; load fills only name and count and keeps their old values for missing keys, while
 * sku and price are never set by load.
 */
package northern.captain.seabattle.field.core;

import org.json.JSONObject;

/**
 * An item of the store as the server lists it ("n" name, "c" count); sku and price come from
 * the billing service.
 */
public class StoreItem {

	public String name;

	public int count;

	public String sku;

	public String price;

	public void load(JSONObject json){
		name = json.optString("n", name);
		count = json.optInt("c", count);
	}
}
