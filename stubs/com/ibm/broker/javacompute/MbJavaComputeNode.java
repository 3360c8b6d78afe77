// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.javacompute;

import java.util.HashMap;
import java.util.Map;

import com.ibm.broker.plugin.MbException;
import com.ibm.broker.plugin.MbMessageAssembly;
import com.ibm.broker.plugin.MbOutputTerminal;

/**
 * A Java compute node. The broker calls onInitialize once, then evaluate for each message.
 */
public abstract class MbJavaComputeNode {

	private final Map<String, MbOutputTerminal> terminals = new HashMap<String, MbOutputTerminal>();

	public void onInitialize() throws MbException {
	}

	public abstract void evaluate(MbMessageAssembly assembly) throws MbException;

	/**
	 * The terminal of that name, the same one on every call.
	 */
	public MbOutputTerminal getOutputTerminal(String name) {
		return terminals.computeIfAbsent(name, n -> new MbOutputTerminal());
	}
}
