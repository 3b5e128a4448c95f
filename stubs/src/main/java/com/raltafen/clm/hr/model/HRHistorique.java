// Stand-in (stubs/) for the maker's HR module: a reimbursement history.
package com.raltafen.clm.hr.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "historique")
@XmlAccessorType(XmlAccessType.FIELD)
public class HRHistorique {

	@XmlElement(name = "completude")
	private List<HRCompletude> completudes = new ArrayList<HRCompletude>();

	@XmlElement(name = "section")
	private List<HRSection> sections = new ArrayList<HRSection>();

	public List<HRCompletude> getCompletudes() {
		return completudes;
	}

	public List<HRSection> getSections() {
		return sections;
	}
}
