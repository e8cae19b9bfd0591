/*
 * Singleton that makes empty StoreItem objects, leaving them for load to fill.
 */
package northern.captain.seabattle.field.core;

/**
 * Makes the store's items.
 */
public class ItemFactory {

	private static final ItemFactory instance = new ItemFactory();

	public static ItemFactory getInstance(){
		return instance;
	}

	public StoreItem create(){
		return new StoreItem();
	}
}
