// Stand-in for the message broker's Java API: not the broker's own class. A deployed node uses the broker's.
package com.ibm.broker.plugin;

import java.util.function.Consumer;

/**
 * A node's output terminal. The broker's side connects what receives the propagated assemblies;
 * propagating through a terminal that nothing is connected to drops the assembly.
 */
public class MbOutputTerminal {

	private Consumer<MbMessageAssembly> target;

	public void connect(Consumer<MbMessageAssembly> target) {
		this.target = target;
	}

	public void propagate(MbMessageAssembly assembly) throws MbException {
		if (target != null) {
			target.accept(assembly);
		}
	}
}
