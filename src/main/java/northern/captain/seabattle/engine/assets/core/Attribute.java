/*
 * Wraps one attribute's string value, as copied from an XML element by Node.of.
 */
package northern.captain.seabattle.engine.assets.core;

/** An attribute of a document node. */
public class Attribute {
	public String value;

	public Attribute(String value) {
		this.value = value;
	}
}
