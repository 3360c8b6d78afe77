/*
 * Message flow compute node that answers an analysis run request with randomly generated fraud
 * assessment results. onInitialize builds a shared JAXB context for the response classes once.
 * evaluate then reads the run ID and optional context from the XMLNSC input tree and chooses at
 * random between a success reply and a failure reply. A success reply holds zero to three
 * assessment results built by createAssessmentResult and its random helpers. Either send method
 * marshals an AnalysisRunDetails into a new XMLNSC DOM in the output message and propagates it to
 * the out terminal, after which evaluate clears that message.
 */
package pririVia;

import com.ibm.broker.javacompute.MbJavaComputeNode;
import com.ibm.broker.plugin.MbElement;
import com.ibm.broker.plugin.MbException;
import com.ibm.broker.plugin.MbMessage;
import com.ibm.broker.plugin.MbMessageAssembly;
import com.ibm.broker.plugin.MbOutputTerminal;
import com.ibm.broker.plugin.MbUserException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;

import response.AnalysisRunDetails;
import response.AssessmentResult;
import response.ObjectRef;
import response.ObjectType;
import response.ResultDetails;
import response.ResultProperty;

public class Main_Flow_PririVia extends MbJavaComputeNode {
	/**
	 * Shared by every instance of the node and set only by onInitialize, which must run before
	 * evaluate asks it for a marshaller.
	 */
	protected static JAXBContext jaxbContext = null;
	private static final String DEFAULT_CONTEXT = "hwcontext";
	private static final String VALUE_HIGH = "hwhigh" ;
	private static final String VALUE_MEDIUM = "hwmedium" ;
	private static final String VALUE_LOW = "hwlow";
	private static final String CASE_SEARCH_FLAG = "caseSearchFlag";
	private static final String CASE_SYSTEM_KEY = "systemKey"; 


	public void onInitialize() throws MbException {
		
		try {
			// The context path resolves the response package through its ObjectFactory; any
			// JAXBException is rethrown as an MbUserException carrying its text.
			jaxbContext = JAXBContext.newInstance("response");
		}
		catch(JAXBException je) {
			throw new MbUserException(this, "onInitialize()", "", "", je.toString(), null );
		}
	}


	public void evaluate(MbMessageAssembly inAssembly) throws MbException {
		MbOutputTerminal out = getOutputTerminal("out");

		MbMessage inMessage = inAssembly.getMessage();
		MbMessageAssembly outAssembly = null;
		MbMessage outMessage = null;
		try {
			// The run ID must be present and numeric: Long.parseLong throws NumberFormatException
			// otherwise, and the RuntimeException clause below rethrows it unchanged.
			long analysisRunID = Long.parseLong(inMessage.getRootElement().getFirstElementByPath("/XMLNSC/AnalysisRunParameters/analysisRunID").getValueAsString());

			MbElement contextElement = inMessage.getRootElement().getFirstElementByPath("/XMLNSC/AnalysisRunParameters/context");
			String tmpContext = null;

			if (contextElement != null ) {
				tmpContext = contextElement.getValueAsString(); 
			}

			// A missing context element and an element whose value is null both fall back to the
			// default context.
			String context = (tmpContext == null) ? DEFAULT_CONTEXT : tmpContext;

			// create new message
			outMessage = new MbMessage();
			double result = Math.random();

			// roughly 1% of runs are reported as failed
			if (result <= 0.99) {
				List<AssessmentResult> results = new ArrayList<AssessmentResult>();
				// round(random*3) gives 0 for draws below 0.5/3, 1 or 2 for the middle thirds, and
				// 3 above 2.5/3, so empty and full lists each occur about one time in six.
				long count = this.getRandomValue(3.0);

				for (long i = 0; i < count; i++) {
					results.add(createAssessmentResult(context));
				}
				sendAnalysisRunDetails(out, outMessage, inAssembly, outAssembly, analysisRunID, results);
			}
			else {
				 sendFailAnalysisRunDetails(out, outMessage, inAssembly, outAssembly, analysisRunID);
			}
		}
		catch(MbException me) {
			throw me;
		}
		catch(RuntimeException re) {
			throw re;
		}
		catch(Exception e) {
			// Checked exceptions other than MbException, such as JAXBException from marshalling,
			// are wrapped here, while broker and runtime exceptions pass through as they are.
			throw new MbUserException(this, "evaluate()", "", "", e.toString(), null);
		}
		finally {
			// The output message is released once propagated, or when the run fails.
			if (outMessage != null) {
				outMessage.clearMessage();
			}
		}
	}

	private void sendAnalysisRunDetails(MbOutputTerminal out, MbMessage outMessage, MbMessageAssembly inAssembly, MbMessageAssembly outAssembly, long analysisRunId, List<AssessmentResult> results) throws MbException, JAXBException {
		// The new assembly takes its other trees from the input assembly and its message from
		// outMessage, so the marshalled body is what gets propagated.
		outAssembly = new MbMessageAssembly(inAssembly, outMessage);
		AnalysisRunDetails runDetails = new AnalysisRunDetails();
		runDetails.setAnalysisRunID(analysisRunId);
		runDetails.setSuccess(true);
		runDetails.getResultData().addAll(results);

		// Creating the DOM under the XMLNSC parser makes the marshalled XML the body of the output
		// message.
		Document outDocument = outMessage.createDOMDocument("XMLNSC");
		jaxbContext.createMarshaller().marshal(runDetails, outDocument); 

		 out.propagate(outAssembly);
	}
	private void sendFailAnalysisRunDetails(MbOutputTerminal out, MbMessage outMessage, MbMessageAssembly inAssembly, MbMessageAssembly outAssembly, long analysisRunId) throws MbException, JAXBException {
		outAssembly = new MbMessageAssembly(inAssembly, outMessage);
		AnalysisRunDetails runDetails = new AnalysisRunDetails();
		runDetails.setAnalysisRunID(analysisRunId);
		// resultData stays empty, so the failure reply carries only the run ID and the false flag.
		runDetails.setSuccess(false);

		Document outDocument = outMessage.createDOMDocument("XMLNSC");
		jaxbContext.createMarshaller().marshal(runDetails, outDocument); 
		out.propagate(outAssembly);

	}
	
	private String selectFraudAssessmentValue() {
		double rand = Math.random();
		// Draws up to 0.7 give low, up to 0.9 give medium and the rest give high, for shares of
		// 70, 20 and 10 percent.
		if (rand <= 0.7) {
			return VALUE_LOW;
		}
		else if (rand <= 0.9) {
			return VALUE_MEDIUM;
		}
		return VALUE_HIGH;
	}
	
	private long getRandomValue(double multi) {
		return Math.round((Math.random()*multi));
	}
	
	private long getRandomObjectId() {
		// A draw of 0.5 gives round(9.5) = 10, so the ID is -(1001 + 10) = -1011; the IDs always
		// fall between -1001 and -1020.
		return (-1)*(1001 + getRandomValue(19));
	}
	
	private ObjectType getRandomObjectType() {
		double rand = Math.random();
		if (rand <= 0.25) {
			return ObjectType.PARTY;
		}
		else if (rand <= 0.5) {
			return ObjectType.ACCOUNT;
		}
		else if (rand <= 0.75) {
			return ObjectType.EVENT;
		}
		
		return ObjectType.TRANSACTION;
	}
	
	private AssessmentResult createAssessmentResult(String context) {
		AssessmentResult ar = new AssessmentResult();
		ar.setContext(context);
		ar.setValue(selectFraudAssessmentValue());
		ar.setScore((float)(Math.random()*100));
		
		// The focal reference is always a party; only the related references get a random type.
		ar.setFocalObjectRef(new ObjectRef(getRandomObjectId(), ObjectType.PARTY));
		
		ResultDetails rd = new ResultDetails();
		ar.setResultDetails(rd);
		
		long objRefCount = getRandomValue(3.0);
		// A set is used so equal references collapse: two draws of -1005 with the same type leave
		// one entry, so the list can hold fewer than objRefCount refs.
		Set<ObjectRef> relatedObjects = new HashSet<ObjectRef>();
		
		for(long i = 0; i < objRefCount; i++) {
			relatedObjects.add(new ObjectRef(getRandomObjectId(), getRandomObjectType()));
		}
		rd.getObjectRefs().addAll(relatedObjects);
		// About one result in five gets the pair of case properties, added search flag first and
		// system key second.
		if (Math.random() >= 0.8) {
		ResultProperty rp = new ResultProperty();
				rp.setPropertyType(CASE_SEARCH_FLAG);
				rp.setPropertyValue("search");
				rd.getResultProperties().add(rp);
		ResultProperty rp2 = new ResultProperty();
				rp2.setPropertyType(CASE_SYSTEM_KEY);
				rp2.setPropertyValue("Bob");
				rd.getResultProperties().add(rp2);
		}
		// Drawn independently of the case properties, so a result can carry none, one, two or
		// three properties.
		if (Math.random() >= 0.5) {
		ResultProperty rp = new ResultProperty();
				rp.setPropertyType("color");
				rp.setPropertyValue(getRandomColor());
				rd.getResultProperties().add(rp);
		}
		
		return ar;
	}
	
	private String getRandomColor() {
		double rand = Math.random();
		// Each of the five colours covers a fifth of the draw range, with values above 0.8 falling
		// through to purple.
		if (rand <= 0.2) {
			return "blue";
		}
		else if (rand <= 0.4) {
			return "red";
		}
		else if (rand <= 0.6) {
			return "black";
		}
		else if (rand <= 0.8) {
			return "white";
		}
		
		return "purple";
		
	}
}
