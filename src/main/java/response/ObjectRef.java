package response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to one object, written as objectID and objectType attributes on its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRef")
public class ObjectRef {

	@XmlAttribute
	protected Long objectID;
	@XmlAttribute
	protected ObjectType objectType;

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public ObjectRef() {
	}
	
	public ObjectRef(Long objId, ObjectType objType) {
		this.objectID = objId;
		this.objectType = objType;
	}
	/**
	 * Gets the value of the objectID property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getObjectID() {
		return objectID;
	}

	/**
	 * Sets the value of the objectID property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setObjectID(Long value) {
		this.objectID = value;
	}

	/**
	 * Gets the value of the objectType property.
	 * 
	 * @return possible object is {@link ObjectType }
	 * 
	 */
	public ObjectType getObjectType() {
		return objectType;
	}

	/**
	 * Sets the value of the objectType property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectType }
	 * 
	 */
	public void setObjectType(ObjectType value) {
		this.objectType = value;
	}
	
	
	/**
	 * Two references are equal when both ID and type match, with null matching only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		if (this == o) {
			return true;
		}
		
		if (!(o instanceof ObjectRef)) {
			return false;
		}
		
	    ObjectRef that = (ObjectRef) o;
		
		if (((this.objectID == null) ? (that.objectID == null) : (this.objectID.equals(that.objectID))) &&
			((this.objectType == null) ? (that.objectType == null) : (this.objectType.equals(that.objectType)))) {
			 return true;
		}
		   
		return false;
	}
	
	/**
	 * Hashes only the ID's low 32 bits. Equal references share an ID, so this stays consistent
	 * with equals. Changing objectID while the object is in a HashSet makes it unfindable there.
	 */
	@Override
	public int hashCode() {
		return this.objectID == null ? 0 : objectID.intValue() ;
		
	}


}
