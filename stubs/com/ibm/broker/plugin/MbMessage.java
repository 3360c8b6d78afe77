// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * A message whose bodies are DOM documents, one for each parser name such as XMLNSC.
 */
public class MbMessage {

	private final Map<String, Document> bodies = new HashMap<String, Document>();

	/**
	 * The root element, whose children are named by parser: "/XMLNSC/..." walks the XMLNSC body.
	 */
	public MbElement getRootElement() {
		return new MbElement(this, null);
	}

	/**
	 * Returns a new empty document, which becomes this message's body for the parser.
	 */
	public Document createDOMDocument(String parser) throws MbException {
		try {
			Document body = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			bodies.put(parser, body);
			return body;
		}
		catch (ParserConfigurationException pce) {
			throw new MbException(pce.toString());
		}
	}

	/**
	 * The body for the parser, or null where the message has none.
	 */
	public Document getDOMDocument(String parser) {
		return bodies.get(parser);
	}

	/**
	 * Releases the message's bodies; the message is empty from then on.
	 */
	public void clearMessage() {
		bodies.clear();
	}
}
