// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

import org.w3c.dom.Node;

/**
 * An element of a message's tree: the root, a parser's body, or an XML element within it.
 */
public class MbElement {

	private final MbMessage message;
	/** Null for the root, whose children are the message's bodies. */
	private final Node node;

	MbElement(MbMessage message, Node node) {
		this.message = message;
		this.node = node;
	}

	/**
	 * Walks the path's names from this element, one child at a time, taking the first child of
	 * each name. Returns null where one is absent.
	 */
	public MbElement getFirstElementByPath(String path) {
		MbElement element = this;
		for (String name : path.split("/")) {
			if (!name.isEmpty()) {
				element = element.getFirstChild(name);
				if (element == null) {
					return null;
				}
			}
		}
		return element;
	}

	private MbElement getFirstChild(String name) {
		if (node == null) {
			Node body = message.getDOMDocument(name);
			return (body == null) ? null : new MbElement(message, body);
		}
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				return new MbElement(message, child);
			}
		}
		return null;
	}

	/**
	 * The element's text, or null for the root.
	 */
	public String getValueAsString() {
		return (node == null) ? null : node.getTextContent();
	}
}
