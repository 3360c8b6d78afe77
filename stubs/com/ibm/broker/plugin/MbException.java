// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

/**
 * The checked exception that the broker's calls and a node's evaluate throw.
 */
public class MbException extends Exception {

	public MbException(String text) {
		super(text);
	}
}
