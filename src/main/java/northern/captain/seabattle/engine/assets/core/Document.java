/*
 * Parses an XML stream with the JDK DOM parser and keeps only the root's direct child elements,
 * each converted to a Node and keyed by its tag name. getInt and getIntArray read a child's
 * trimmed text as numbers.
 */
package northern.captain.seabattle.engine.assets.core;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/** An XML document: the root's child elements by tag name. */
public class Document {
	public Map elements = new HashMap();

	static Document read(InputStream in) throws Exception {
		Document doc = new Document();
		org.w3c.dom.Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		for (org.w3c.dom.Node c = root.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof org.w3c.dom.Element)
				doc.elements.put(c.getNodeName(), Node.of((org.w3c.dom.Element) c));
		return doc;
	}

	public int getInt(String key) {
		// A missing key throws NullPointerException, and non-numeric text throws
		// NumberFormatException.
		return Integer.parseInt(((Node) elements.get(key)).text.trim());
	}

	public int[] getIntArray(String key) {
		// Commas and whitespace both separate numbers: " 1, 2 3" trims to "1, 2 3" and gives {1,
		// 2, 3}. Empty text splits to one empty part, which fails to parse.
		String[] parts = ((Node) elements.get(key)).text.trim().split("[,\\s]+");
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			result[i] = Integer.parseInt(parts[i]);
		return result;
	}
}
