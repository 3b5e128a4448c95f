// Stand-in (stubs/) for the maker's ATMP client: no CNAM server is called; the accusé names the beneficiary of the
// parameters and the certificate comes back as the transmitted data.
package com.raltafen.clm.atmp.impl;

import com.raltafen.clm.atmp.ATMPClient;
import com.raltafen.clm.atmp.ATMPResponse;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ATMPClientImpl extends StubClient implements ATMPClient {

	@Override
	public ATMPResponse acquerirLesDroits(Map<String, String> mapData, String certificatMedicalATMP)
			throws CNAMException {
		ATMPResponse response = new ATMPResponse();
		if (certificatMedicalATMP == null || certificatMedicalATMP.trim().isEmpty()) {
			response.setErreurCode("CERTIFICAT_VIDE");
			response.setErreurMessage("Le certificat m\u00e9dical AT/MP est vide");
			return response;
		}
		Map<String, String> parameters = parameters(mapData);
		String accuse = "Accus\u00e9 de d\u00e9p\u00f4t du certificat m\u00e9dical AT/MP\nB\u00e9n\u00e9ficiaire : "
				+ beneficiaire(parameters) + "\nMatricule : " + require(parameters, MATRICULE) + "\n";
		response.setAccuseDepot(accuse.getBytes(StandardCharsets.UTF_8));
		response.setDonneesTeletransmises(certificatMedicalATMP.getBytes(StandardCharsets.UTF_8));
		return response;
	}
}
