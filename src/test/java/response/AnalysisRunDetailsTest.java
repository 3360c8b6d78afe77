/*
 * Checks the response types through a JAXB context built from the response package. One test
 * marshals a run and reads it back, and one checks how ObjectType maps to and from its XML text.
 * The last checks that ObjectRef equality and hashing follow id and type, including null parts.
 */
package response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class AnalysisRunDetailsTest {

	@Test
	public void marshalsAndReadsBack() throws Exception {
		AssessmentResult result = new AssessmentResult();
		result.setFocalObjectRef(new ObjectRef(-1003L, ObjectType.PARTY));
		result.setScore(12.5f);
		result.setProcessedStatus(AssessmentResult.STATE_PROCESSED);
		result.setResultDetails(new ResultDetails());
		result.getResultDetails().getObjectRefs().add(new ObjectRef(-1007L, ObjectType.PHYSICAL_OBJECT));
		AnalysisRunDetails details = new AnalysisRunDetails();
		details.setAnalysisRunID(9);
		details.setSuccess(true);
		details.getResultData().add(result);

		JAXBContext context = JAXBContext.newInstance("response");
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(details, xml);
		// The enum is written as its lowercase XML text, not as its constant name.
		assertTrue(xml.toString().contains("objectType=\"physical_object\""));
		// processedStatus is set on the result but is left out of the XML, so the copy read back
		// has null there.
		assertFalse(xml.toString().contains("processedStatus"));

		AnalysisRunDetails read = (AnalysisRunDetails) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
		assertEquals(9, read.getAnalysisRunID());
		assertTrue(read.isSuccess());
		AssessmentResult readResult = read.getResultData().get(0);
		assertEquals(result.getFocalObjectRef(), readResult.getFocalObjectRef());
		// A delta of zero is enough because 12.5 is exact as a float.
		assertEquals(12.5f, readResult.getScore(), 0);
		assertEquals(result.getResultDetails().getObjectRefs(), readResult.getResultDetails().getObjectRefs());
		assertNull(readResult.getProcessedStatus());
	}

	@Test
	public void fromValueTakesOnlyTheXmlText() {
		assertEquals(ObjectType.PHYSICAL_OBJECT, ObjectType.fromValue("physical_object"));
		// fromValue accepts only the XML text; both the constant name and unknown text throw
		// IllegalArgumentException.
		for (String text : new String[] { "PARTY", "unknown" }) {
			try {
				ObjectType.fromValue(text);
				throw new AssertionError("accepted " + text);
			}
			catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void objectRefsAreEqualWhenIdAndTypeMatch() {
		ObjectRef ref = new ObjectRef(-1001L, ObjectType.EVENT);
		ObjectRef same = new ObjectRef(-1001L, ObjectType.EVENT);
		assertEquals(ref, same);
		assertEquals(ref.hashCode(), same.hashCode());
		assertFalse(ref.equals(new ObjectRef(-1001L, ObjectType.ACCOUNT)));
		assertFalse(ref.equals(new ObjectRef(-1002L, ObjectType.EVENT)));
		assertFalse(ref.equals(new ObjectRef(null, ObjectType.EVENT)));
		// Refs with a null id or a null type still compare safely, and two all-null refs are
		// equal.
		assertEquals(new ObjectRef(null, null), new ObjectRef(null, null));
		assertFalse(ref.equals(null));
	}
}
