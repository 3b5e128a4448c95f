// Stand-in (stubs/) for the maker's HR module: the period that a history covers.
package com.raltafen.clm.hr.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class HRCompletude {

	private String dateDebut;

	private String dateFin;

	HRCompletude() {
	}

	public HRCompletude(String dateDebut, String dateFin) {
		this.dateDebut = dateDebut;
		this.dateFin = dateFin;
	}

	public String getDateDebut() {
		return dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}
}
