/*
 * Requests the structured info response for one beneficiary through the DMT client and prints the
 * name fields and first identifier from its IMT block. init receives connection, service URL,
 * software identity, MICA and CRL settings. One session map is then passed both to initSession and
 * to infosMTStructuredResponse. Nothing is caught, so any exception leaves main.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.dmt.DMTClient;

import ir.si_infomt.SIINFOMTSIINFOMT;

import java.util.HashMap;
import java.util.Map;

import siram.beneficiaire.IdentiteStringRefSIINFOMT;

public class IMTSample {
	public static void main(String... args) throws Exception {
		DMTClient client = DMTClient.Factory.getInstance();
		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("http.proxyHost", "proxy2.example");
		parameters.put("http.proxyPort", "3128");
		parameters.put("javax.net.ssl.trustStore", "truststore.jks");
		parameters.put("javax.net.ssl.trustStorePassword", "changeit");

		parameters.put("dmt.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");

		parameters.put("contexteLPS.lps.nom", "cw");
		parameters.put("contexteLPS.lps.version", "1");
		parameters.put("contexteLPS.lps.idam.value", "<IDAM_ID_3>");
		parameters.put("contexteLPS.lps.id", "<LPS_ID>");

		parameters.put("mica.enabled", "false");
		parameters.put("cnam.crl.url", "http://annuaire.gip-cps.fr/crl/AC-CLASSE-4.crl");
		client.init(parameters);

		Map<String, String> sessionParameters = new HashMap<String, String>();
		sessionParameters
		.put("carte.identificationExterne.numSerie", "123456789012");

		sessionParameters.put("contratAMO.organismeAMO.codeCaisse", "349");
		sessionParameters.put("contratAMO.organismeAMO.codeCentre", "9881");
		sessionParameters.put("contratAMO.organismeAMO.codeRegime", "01");

		sessionParameters.put("contratAMO.matriculeAssure.cle", "92");
		sessionParameters.put("contratAMO.matriculeAssure.value", "1730163220800");

		sessionParameters.put("beneficiaire.identite.dateNaissance.rang", "1");

		sessionParameters.put("beneficiaire.identite.dateNaissance.value", "1973-01-01");

		sessionParameters.put("beneficiaire.identite.nomDetaille.nomUsuel", "IMTIUN");

		sessionParameters.put("beneficiaire.porteur", "1");

		sessionParameters.put("beneficiaire.identite.nomDetaille.prenom", "FELICIEN");

		sessionParameters.put("carte.nature", "T");

		// The practitioner identifier is a fixed string here, so this sample needs no card read.
		sessionParameters.put("cnam.client.ps", "899900012123");

		client.initSession(sessionParameters);

		// The same map used for initSession is passed again as the request parameters.
		SIINFOMTSIINFOMT response = client.infosMTStructuredResponse(sessionParameters);

		// A null BENEFICIAIRE or IMT in the response throws NullPointerException here.
		System.out.println(response.getBENEFICIAIRE().getIMT().getNomUsage() + " "
				+ response.getBENEFICIAIRE().getIMT().getPrenom());
		// The identifier list is read at index 0 and cast to IdentiteStringRefSIINFOMT. An empty
		// list throws IndexOutOfBoundsException, and an element of another type throws
		// ClassCastException.
		System.out.println(((IdentiteStringRefSIINFOMT) response.getBENEFICIAIRE().getIMT().getIdentifiant().get(0))
				.getValue());

	}

}
