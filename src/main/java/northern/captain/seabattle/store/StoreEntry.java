/*
 * Immutable; requestItems fills it from a listing's productId, title and price, with the price
 * kept as the service's text.
 */
package northern.captain.seabattle.store;

/**
 * An item as the billing service lists it.
 */
public class StoreEntry {
    public final String sku;
    public final String name;
    public final String price;

    public StoreEntry(String sku, String name, String price) {
        this.sku = sku;
        this.name = name;
        this.price = price;
    }
}
