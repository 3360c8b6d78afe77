// Stand-in for the message broker: it does the broker's part in running the node, and no more.
package broker;

import java.io.File;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.ibm.broker.javacompute.MbJavaComputeNode;
import com.ibm.broker.plugin.MbMessage;
import com.ibm.broker.plugin.MbMessageAssembly;

import pririVia.Main_Flow_PririVia;

/**
 * Creates the node, initialises it, hands it each request file named on the command line and
 * prints the reply XML that reaches its out terminal. A rejected request is reported on stderr,
 * and the exit status is then 1.
 */
public class Broker {

	public static void main(String[] args) throws Exception {
		Main_Flow_PririVia node = new Main_Flow_PririVia();
		node.getOutputTerminal("out").connect(reply -> System.out.println(toXml(reply.getMessage().getDOMDocument("XMLNSC"))));
		node.onInitialize();

		boolean rejected = false;
		for (String file : args) {
			try {
				send(node, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)));
			}
			catch (Exception e) {
				System.err.println(file + ": " + e);
				rejected = true;
			}
		}
		System.exit(rejected ? 1 : 0);
	}

	/**
	 * Builds an input message with the request as its XMLNSC body and has the node evaluate it.
	 */
	public static void send(MbJavaComputeNode node, Document request) throws Exception {
		MbMessage message = new MbMessage();
		Document body = message.createDOMDocument("XMLNSC");
		body.appendChild(body.importNode(request.getDocumentElement(), true));
		node.evaluate(new MbMessageAssembly(null, message));
	}

	private static String toXml(Node node) {
		StringWriter xml = new StringWriter();
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new StreamResult(xml));
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return xml.toString();
	}
}
