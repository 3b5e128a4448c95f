// Stand-in (stubs/) for the maker's ADR module: the rights of a beneficiary, as answered to the PS.
package com.raltafen.clm.adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "reponseADR")
@XmlAccessorType(XmlAccessType.FIELD)
public class ADRResponse {

	private String nir;

	private String dateNaissance;

	private String rangNaissance;

	private String organisme;

	private String dateReference;

	private String ps;

	private String identifiantFacturation;

	ADRResponse() {
	}

	public ADRResponse(String nir, String dateNaissance, String rangNaissance, String organisme, String dateReference,
			String ps, String identifiantFacturation) {
		this.nir = nir;
		this.dateNaissance = dateNaissance;
		this.rangNaissance = rangNaissance;
		this.organisme = organisme;
		this.dateReference = dateReference;
		this.ps = ps;
		this.identifiantFacturation = identifiantFacturation;
	}
}
