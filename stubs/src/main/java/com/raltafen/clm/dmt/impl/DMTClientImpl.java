// Stand-in (stubs/) for the maker's DMT client: no CNAM server is called; declaration, cerfa and IMT are built
// from the parameters (init, session, then the call's own).
package com.raltafen.clm.dmt.impl;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;
import com.raltafen.clm.dmt.DMTClient;

import ir.si_infomt.SIINFOMTSIINFOMT;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DMTClientImpl extends StubClient implements DMTClient {

	@Override
	public byte[] teledeclarerMT() throws CNAMException {
		return declaration(parameters(null));
	}

	@Override
	public String teledeclarerMT(String xmlInput) throws Exception {
		return new String(declaration(parameters(readXml(xmlInput))), StandardCharsets.UTF_8);
	}

	@Override
	public byte[] getCerfa(Map<String, String> mapData) throws CNAMException {
		return declaration(parameters(mapData));
	}

	@Override
	public String infosMT(Map<String, String> mapData) throws CNAMException {
		return marshal(infosMTStructuredResponse(mapData));
	}

	@Override
	public String infosMT(String xmlInput) throws Exception {
		return infosMT(readXml(xmlInput));
	}

	@Override
	public SIINFOMTSIINFOMT infosMTStructuredResponse(Map<String, String> mapData) throws CNAMException {
		Map<String, String> parameters = parameters(mapData);
		return new SIINFOMTSIINFOMT(require(parameters, NOM), require(parameters, PRENOM), require(parameters, MATRICULE));
	}

	@Override
	public SIINFOMTSIINFOMT infosMTHomologation(String responseFile) throws CNAMException {
		return unmarshal(responseFile, SIINFOMTSIINFOMT.class);
	}

	private static byte[] declaration(Map<String, String> parameters) throws CNAMException {
		StringBuilder declaration = new StringBuilder("D\u00e9claration de choix du m\u00e9decin traitant\n");
		declaration.append("B\u00e9n\u00e9ficiaire : ").append(beneficiaire(parameters)).append('\n');
		declaration.append("Matricule : ").append(require(parameters, MATRICULE)).append('\n');
		if (parameters.containsKey("cnam.client.ps")) {
			declaration.append("M\u00e9decin traitant : ").append(parameters.get("cnam.client.ps")).append('\n');
		}
		return declaration.toString().getBytes(StandardCharsets.UTF_8);
	}
}
