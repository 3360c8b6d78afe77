package response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A type and value pair written as two attributes on one element. Either attribute is left out
 * when its field is null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultProperty")
public class ResultProperty {

	@XmlAttribute
	protected String propertyValue;
	@XmlAttribute
	protected String propertyType;

	/**
	 * Gets the value of the propertyValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPropertyValue() {
		return propertyValue;
	}

	/**
	 * Sets the value of the propertyValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPropertyValue(String value) {
		this.propertyValue = value;
	}

	/**
	 * Gets the value of the propertyType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPropertyType() {
		return propertyType;
	}

	/**
	 * Sets the value of the propertyType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPropertyType(String value) {
		this.propertyType = value;
	}

}
