package response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// Class to represent a analysis run Details
@XmlRootElement(name = "AnalysisRunDetails")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalysisRunDetails", propOrder = { "analysisRunID", "success", "resultData" })
public class AnalysisRunDetails {

	// FIELD access binds these fields directly, so JAXB needs no setter for resultData.
	protected long analysisRunID;
	protected boolean success;
	protected List<AssessmentResult> resultData;


	/**
	 * Gets the value of the analysisRunID property.
	 * 
	 */
	public long getAnalysisRunID() {
		return analysisRunID;
	}

	/**
	 * Sets the value of the analysisRunID property.
	 * 
	 */
	public void setAnalysisRunID(long value) {
		this.analysisRunID = value;
	}

	/**
	 * Gets the value of the success property.
	 * 
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * Sets the value of the success property.
	 * 
	 */
	public void setSuccess(boolean value) {
		this.success = value;
	}
	
	// Creates the list on first use and returns the live list, so callers add to it rather than
	// replace it. An empty list writes no resultData elements.
	public List<AssessmentResult> getResultData() {
		if (resultData == null) {
			resultData = new ArrayList<AssessmentResult>();
		}
		return resultData;
	}

}
