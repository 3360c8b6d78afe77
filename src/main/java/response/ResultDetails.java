/*
 * Related object references and extra properties of one assessment result, written by JAXB as
 * objectRefs then resultProperties.
 */
package response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultDetails", propOrder = { "objectRefs", "resultProperties" })
public class ResultDetails {

	protected List<ObjectRef> objectRefs;
	protected List<ResultProperty> resultProperties;

	/**
	 * Gets the value of the objectRefs property.
	 * 
	 */
	public List<ObjectRef> getObjectRefs() {
		// Lazy creation gives callers a live list to add to, and later calls return that same
		// list.
		if (objectRefs == null) {
			objectRefs = new ArrayList<ObjectRef>();
		}
		return objectRefs;
	}

	/**
	 * Gets the value of the resultProperties property.
	 * 
	 */
	public List<ResultProperty> getResultProperties() {
		if (resultProperties == null) {
			resultProperties = new ArrayList<ResultProperty>();
		}
		return resultProperties;
	}

}
