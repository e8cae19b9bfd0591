/*
 * Copies a DOM element into a plain tree, recursively. Each node keeps its text content and its
 * attributes, and its child elements are linked as a firstChild followed by a nextSibling chain.
 */
package northern.captain.seabattle.engine.assets.core;

import java.util.HashMap;
import java.util.Map;

/** An element of a document: its text, its attributes by name, its first child and next sibling. */
public class Node {
	public String text;
	public Map attributes = new HashMap();
	public Node firstChild;
	public Node nextSibling;

	static Node of(org.w3c.dom.Element e) {
		Node node = new Node();
		// getTextContent joins the text of all descendants, not only the element's own text.
		node.text = e.getTextContent();
		org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			node.attributes.put(attrs.item(i).getNodeName(), new Attribute(attrs.item(i).getNodeValue()));
		Node last = null;
		for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			// Text, comments and other non-element nodes are skipped, so the chain holds elements
			// only.
			if (!(c instanceof org.w3c.dom.Element))
				continue;
			Node child = of((org.w3c.dom.Element) c);
			// last holds the previous child, so each new child is linked after it and document
			// order is kept.
			if (last == null)
				node.firstChild = child;
			else
				last.nextSibling = child;
			last = child;
		}
		return node;
	}
}
