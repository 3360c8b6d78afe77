/*
 * Registry class that lets JAXB build its context from this package.
 */
package response;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public AnalysisRunDetails createAnalysisRunDetails() {
		return new AnalysisRunDetails();
	}
}
