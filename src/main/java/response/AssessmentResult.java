package response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * One assessment within a run. propOrder fixes the XML element order, so a renamed field must also
 * be renamed there, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssessmentResult", propOrder = { "focalObjectRef", "name", "description", "annotation", "score",
"context", "value", "timestamp", "resultDetails" })
public class AssessmentResult {

public static final String STATE_DISTRIBUTED = "D";
public static final String STATE_PROCESSED = "P";
	// required marks the element as mandatory in the generated schema; the field itself may still
	// be null.
	@XmlElement(required = true)
	protected ObjectRef focalObjectRef;
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String annotation;
	// A primitive float, so the score is always written, as 0 when never set.
	protected float score;
	@XmlElement(required = true)
	protected String context;
	@XmlElement(required = true)
	protected String value;
	@XmlElement(required = true)
	protected String timestamp;
	// Not marked required, so an unset resultDetails is left out of the XML.
	protected ResultDetails resultDetails;
	
	// Transient: processedStatus never appears in the marshalled XML and is not read back from it.
	@XmlTransient
	private String processedStatus;
	

	/**
	 * Gets the value of the focalObjectRef property.
	 * 
	 * @return possible object is {@link ObjectRef }
	 * 
	 */
	public ObjectRef getFocalObjectRef() {
		return focalObjectRef;
	}

	/**
	 * Sets the value of the focalObjectRef property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectRef }
	 * 
	 */
	public void setFocalObjectRef(ObjectRef value) {
		this.focalObjectRef = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the annotation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnnotation() {
		return annotation;
	}

	/**
	 * Sets the value of the annotation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAnnotation(String value) {
		this.annotation = value;
	}

	/**
	 * Gets the value of the score property.
	 * 
	 */
	public float getScore() {
		return score;
	}

	/**
	 * Sets the value of the score property.
	 * 
	 */
	public void setScore(float value) {
		this.score = value;
	}

	/**
	 * Gets the value of the context property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContext() {
		return context;
	}

	/**
	 * Sets the value of the context property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContext(String value) {
		this.context = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimestamp(String value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the resultDetails property.
	 * 
	 * @return possible object is {@link ResultDetails }
	 * 
	 */
	public ResultDetails getResultDetails() {
		return resultDetails;
	}

	/**
	 * Sets the value of the resultDetails property.
	 * 
	 * @param value
	 *            allowed object is {@link ResultDetails }
	 * 
	 */
	public void setResultDetails(ResultDetails value) {
		this.resultDetails = value;
	}
	
	// For in-process use only, since the field is excluded from XML.
	public String getProcessedStatus() {
		return processedStatus;
	}
	
	public void setProcessedStatus(String processedStatus) {
		this.processedStatus = processedStatus;
	}

}
