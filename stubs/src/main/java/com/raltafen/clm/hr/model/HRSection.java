// Stand-in (stubs/) for the maker's HR module: one tab of a history.
package com.raltafen.clm.hr.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class HRSection {

	@XmlAttribute
	private String name;

	@XmlElement(name = "remboursement")
	private List<HRRemboursement> remboursements = new ArrayList<HRRemboursement>();

	HRSection() {
	}

	public HRSection(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<HRRemboursement> getRemboursements() {
		return remboursements;
	}
}
