// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

/**
 * What a node receives and propagates. In this stand-in it holds the message alone, so the assembly
 * that a new one is built from carries nothing over and may be null.
 */
public class MbMessageAssembly {

	private final MbMessage message;

	public MbMessageAssembly(MbMessageAssembly from, MbMessage message) {
		this.message = message;
	}

	public MbMessage getMessage() {
		return message;
	}
}
