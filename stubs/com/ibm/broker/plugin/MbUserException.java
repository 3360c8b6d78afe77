// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

/**
 * An MbException raised by a node's own code. It carries the text it is given; the other arguments
 * only name where it was raised and are not kept.
 */
public class MbUserException extends MbException {

	public MbUserException(Object source, String method, String catalog, String key, String text, Object[] inserts) {
		super(text);
	}
}
