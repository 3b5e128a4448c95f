// Stand-in (stubs/) for the maker's HR module: one reimbursement, as named values.
package com.raltafen.clm.hr.model;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class HRRemboursement {

	private LinkedHashMap<String, String> metadata = new LinkedHashMap<String, String>();

	public Map<String, String> getMetadata() {
		return metadata;
	}
}
