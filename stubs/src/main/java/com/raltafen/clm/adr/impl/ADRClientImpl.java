// Stand-in (stubs/) for the maker's ADR client: no CNAM server is called; the rights are built from the parameters,
// and the homologation form reads its response file.
package com.raltafen.clm.adr.impl;

import com.raltafen.clm.adr.ADRClient;
import com.raltafen.clm.adr.ADRResponse;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;

import ir.se_info_adr.ReponseSEINFOADR;

import java.util.Map;

public class ADRClientImpl extends StubClient implements ADRClient {

	private static final String FACTURATION = "porteur.situationExercice.situationFacturation.identifiantFacturation.";

	@Override
	public ADRResponse acquerirLesDroits(Map<String, String> mapData) throws CNAMException {
		Map<String, String> parameters = parameters(mapData);
		String nir = require(parameters, "beneficiaire.identite.NIRcertifie.value")
				+ require(parameters, "beneficiaire.identite.NIRcertifie.cle");
		String organisme = require(parameters, "contratAMO.organismeAMO.codeRegime") + " "
				+ require(parameters, "contratAMO.organismeAMO.codeCaisse") + " "
				+ require(parameters, "contratAMO.organismeAMO.codeCentre");
		String facturation = parameters.containsKey(FACTURATION + "value")
				? parameters.get(FACTURATION + "value") + parameters.get(FACTURATION + "cle") : null;
		return new ADRResponse(nir, require(parameters, "beneficiaire.identite.dateNaissance.value"),
				require(parameters, "beneficiaire.identite.dateNaissance.rang"), organisme,
				require(parameters, "adr.date.reference"), parameters.get("cnam.client.ps"), facturation);
	}

	@Override
	public ReponseSEINFOADR acquerirLesDroitsHomologation(String responseFile) throws CNAMException {
		return unmarshal(responseFile, ReponseSEINFOADR.class);
	}
}
