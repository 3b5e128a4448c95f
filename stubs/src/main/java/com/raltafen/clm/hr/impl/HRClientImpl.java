// Stand-in (stubs/) for the maker's HR client: no CNAM server is called; the history is built from the parameters.
package com.raltafen.clm.hr.impl;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;
import com.raltafen.clm.hr.HRClient;
import com.raltafen.clm.hr.HRException;
import com.raltafen.clm.hr.model.HRCompletude;
import com.raltafen.clm.hr.model.HRHistorique;
import com.raltafen.clm.hr.model.HRRemboursement;
import com.raltafen.clm.hr.model.HRSection;

import java.util.Map;

public class HRClientImpl extends StubClient implements HRClient {

	@Override
	public HRHistorique retrieveHR(Map<String, String> mapData) throws CNAMException {
		Map<String, String> parameters = parameters(mapData);
		String debut = require(parameters, "sujet.certificat.validite.debut");
		String fin = require(parameters, "sujet.certificat.validite.fin");
		String objets = require(parameters, "sujet.certificat.objets");
		String beneficiaire = beneficiaire(parameters);
		HRHistorique historique = new HRHistorique();
		historique.getCompletudes().add(new HRCompletude(debut, fin));
		for (String code : objets.split("@")) {
			HRRemboursement remboursement = new HRRemboursement();
			remboursement.getMetadata().put("code", code);
			remboursement.getMetadata().put("periode", debut + " / " + fin);
			remboursement.getMetadata().put("beneficiaire", beneficiaire);
			HRSection section = new HRSection(code);
			section.getRemboursements().add(remboursement);
			historique.getSections().add(section);
		}
		return historique;
	}

	@Override
	public String retrieveHR(String xmlInput) throws HRException {
		try {
			return marshal(retrieveHR(readXml(xmlInput)));
		} catch (CNAMException e) {
			throw new HRException(e.getMessage(), e);
		}
	}
}
