package pririVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import broker.Broker;
import response.AnalysisRunDetails;
import response.AssessmentResult;
import response.ObjectRef;
import response.ObjectType;
import response.ResultProperty;

/**
 * Runs the node as the broker stand-in joins it: out connected, onInitialize, then evaluate.
 */
public class Main_Flow_PririViaTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own node and its
	 * own reply list.
	 */
	private final Main_Flow_PririVia node = new Main_Flow_PririVia();
	/**
	 * Holds the XMLNSC body of each reply seen on out; answer and the rejection test clear it
	 * before sending.
	 */
	private final List<Document> replies = new ArrayList<Document>();

	@Before
	public void startUp() throws Exception {
		// The body is taken while the reply is propagated: the node clears its message afterwards.
		node.getOutputTerminal("out").connect(reply -> replies.add(reply.getMessage().getDOMDocument("XMLNSC")));
		// The rebuild test shows that onInitialize sets the static jaxbContext, which answer needs
		// to read replies.
		node.onInitialize();
	}

	/**
	 * Sends one request, requires exactly one reply on out, and unmarshals that reply's body into
	 * AnalysisRunDetails.
	 */
	private AnalysisRunDetails answer(String parameters) throws Exception {
		replies.clear();
		send(parameters);
		assertEquals(1, replies.size());
		return (AnalysisRunDetails) Main_Flow_PririVia.jaxbContext.createUnmarshaller()
				.unmarshal(replies.get(0));
	}

	private void send(String parameters) throws Exception {
		// For example, "<analysisRunID>1</analysisRunID>" becomes
		// "<AnalysisRunParameters><analysisRunID>1</analysisRunID></AnalysisRunParameters>", which
		// is parsed and passed to Broker.send.
		String xml = "<AnalysisRunParameters>" + parameters + "</AnalysisRunParameters>";
		Broker.send(node, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
	}

	@Test
	public void onInitializeBuildsTheContextOverResponse() throws Exception {
		// The context is cleared first, so the assertion proves that this onInitialize call built
		// it again and did not reuse the one from startUp.
		Main_Flow_PririVia.jaxbContext = null;
		new Main_Flow_PririVia().onInitialize();
		assertTrue(Main_Flow_PririVia.jaxbContext.createJAXBIntrospector().isElement(new AnalysisRunDetails()));
	}

	@Test
	public void answersWithGeneratedRunDetails() throws Exception {
		// Enough runs that a duplicated related reference would almost surely show.
		for (int run = 0; run < 500; run++) {
			AnalysisRunDetails details = answer("<analysisRunID>42</analysisRunID><context>fraud</context>");
			assertEquals(42, details.getAnalysisRunID());
			// A reply holds between zero and three results.
			assertTrue(details.getResultData().size() <= 3);
			for (AssessmentResult result : details.getResultData()) {
				assertEquals("fraud", result.getContext());
				assertTrue(Arrays.asList("hwlow", "hwmedium", "hwhigh").contains(result.getValue()));
				assertTrue(result.getScore() >= 0 && result.getScore() <= 100);
				assertEquals(ObjectType.PARTY, result.getFocalObjectRef().getObjectType());
				assertObjectId(result.getFocalObjectRef());

				List<ObjectRef> related = result.getResultDetails().getObjectRefs();
				// ObjectRef equality depends on id and type only, so a set smaller than the list
				// means two refs share both.
				assertEquals(related.size(), new HashSet<ObjectRef>(related).size());
				for (ObjectRef ref : related) {
					assertObjectId(ref);
					assertTrue(ref.getObjectType() != ObjectType.GROUP && ref.getObjectType() != ObjectType.PHYSICAL_OBJECT);
				}

				// The case search pair comes first and whole, then at most one color.
				List<ResultProperty> properties = result.getResultDetails().getResultProperties();
				// Counts the properties that are accounted for; the check at the end fails on any
				// property outside the expected layout.
				int i = 0;
				if (!properties.isEmpty() && "caseSearchFlag".equals(properties.get(0).getPropertyType())) {
					assertEquals("search", properties.get(0).getPropertyValue());
					assertEquals("systemKey", properties.get(1).getPropertyType());
					assertEquals("Bob", properties.get(1).getPropertyValue());
					i = 2;
				}
				if (i < properties.size()) {
					assertEquals("color", properties.get(i).getPropertyType());
					assertTrue(Arrays.asList("blue", "red", "black", "white", "purple").contains(properties.get(i).getPropertyValue()));
					i++;
				}
				assertEquals(properties.size(), i);
			}
		}
	}

	private static void assertObjectId(ObjectRef ref) {
		// Allows exactly twenty ids, from -1020 up to -1001.
		assertTrue(ref.getObjectID() <= -1001 && ref.getObjectID() >= -1020);
	}

	@Test
	public void absentContextFallsBackToTheDefault() throws Exception {
		for (int run = 0; run < 100; run++) {
			List<AssessmentResult> results = answer("<analysisRunID>1</analysisRunID>").getResultData();
			for (AssessmentResult result : results) {
				assertEquals("hwcontext", result.getContext());
			}
			// A run with no results says nothing about the context, so the loop stops at the first
			// run that has results.
			if (!results.isEmpty()) {
				return;
			}
		}
		fail("no run had results");
	}

	@Test
	public void aFailedRunHasNoResults() throws Exception {
		// Failed runs only turn up sometimes, so the loop keeps asking until it sees one; 3000
		// runs without one fail the test.
		for (int run = 0; run < 3000; run++) {
			AnalysisRunDetails details = answer("<analysisRunID>5</analysisRunID>");
			if (!details.isSuccess()) {
				assertEquals(5, details.getAnalysisRunID());
				assertTrue(details.getResultData().isEmpty());
				return;
			}
		}
		fail("no run failed");
	}

	@Test
	public void aMissingOrNonNumericRunIdIsRejected() throws Exception {
		for (String parameters : Arrays.asList("<context>fraud</context>", "<analysisRunID>4x</analysisRunID>")) {
			replies.clear();
			try {
				send(parameters);
				fail("accepted " + parameters);
			}
			catch (RuntimeException expected) {
				// The request is rejected before anything reaches out.
				assertTrue(replies.isEmpty());
			}
		}
	}
}
