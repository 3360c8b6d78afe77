/*
 * Object kinds for object references, each constant carrying the lowercase string that JAXB writes
 * and reads for it.
 */
package response;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ObjectType")
@XmlEnum
public enum ObjectType {

	@XmlEnumValue("party")
	PARTY("party"), @XmlEnumValue("group")
	GROUP("group"), @XmlEnumValue("transaction")
	TRANSACTION("transaction"), @XmlEnumValue("event")
	EVENT("event"), @XmlEnumValue("account")
	ACCOUNT("account"), @XmlEnumValue("physical_object")
	PHYSICAL_OBJECT("physical_object");

	private final String value;

	ObjectType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear search by that string; an unknown or null string throws IllegalArgumentException.
	 */
	public static ObjectType fromValue(String v) {
		for (ObjectType c : ObjectType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
