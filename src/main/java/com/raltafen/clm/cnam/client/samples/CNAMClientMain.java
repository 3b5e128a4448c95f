/*
 * Drives one combined client through three stages. init takes the connection, service URLs,
 * authorisation and MICA settings. initSession takes card, contract and beneficiary values plus
 * the practitioner identifier read from the card. A history request follows; its result is
 * printed, then teledeclarerMT runs on the same session. The three maps are separate, so each key
 * is seen only by the stage whose map holds it. Only CNAMException is caught and printed.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.cnam.client.CNAMClient;
import com.raltafen.clm.cnam.client.CNAMClientFactory;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cryptolib.CryptoLibException;
import com.raltafen.clm.cryptolib.CryptoLibWrapper;
import com.raltafen.clm.hr.model.HRCompletude;
import com.raltafen.clm.hr.model.HRHistorique;
import com.raltafen.clm.hr.model.HRRemboursement;
import com.raltafen.clm.hr.model.HRSection;

import java.util.HashMap;
import java.util.Map;

public class CNAMClientMain {

	public static void main(String... args) throws CryptoLibException {

		try {
			// Initialisation
			CNAMClient client = CNAMClientFactory.getInstance();
			Map<String, String> parameters = new HashMap<String, String>();

			parameters.put("http.proxyHost", "proxy1.example");
			parameters.put("http.proxyPort", "3128");
			parameters.put("javax.net.ssl.trustStore", "truststore.jks");
			parameters.put("javax.net.ssl.trustStorePassword", "changeit");

			// The same prefix URL is repeated under the hr, dmt and aat keys, because the one init
			// call receives the settings for all three.
			parameters.put("hr.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");
			parameters.put("dmt.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");
			parameters.put("aat.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");

			// The three autorisation keys share index [0], grouping type, value and version as one
			// entry.
			parameters.put("autorisation[0].type", "04");
			parameters.put("autorisation[0].value", "AGREMENT-0001");
			parameters.put("autorisation[0].version", "4.10");


			parameters.put("mica.enabled", "false");
			client.init(parameters);

			// Initialisation de la session + valeur par défaut de MT
			Map<String, String> sessionParameters = new HashMap<String, String>();
			sessionParameters.put("carte.identificationExterne.numSerie",
				"123456789012");
			sessionParameters.put("contratAMO.organismeAMO.codeCaisse", "349");
			sessionParameters.put("contratAMO.organismeAMO.codeCentre", "9881");
			sessionParameters.put("contratAMO.organismeAMO.codeRegime", "01");
			sessionParameters.put(
				"contratAMO.matriculeAssure.cle",
				"68");
			sessionParameters.put(
				"contratAMO.matriculeAssure.value",
				"2501962643002");
			sessionParameters.put("beneficiaire.identite.dateNaissance.rang", "1");
			sessionParameters.put("beneficiaire.identite.dateNaissance.value", "1950-19-01");
			sessionParameters.put("beneficiaire.identite.nomDetaille.nomUsuel", "ISSNER");
			sessionParameters.put("beneficiaire.porteur", "1");
			sessionParameters.put("beneficiaire.identite.nomDetaille.prenom", "NATACHA");
			sessionParameters.put("carte.nature", "T");
			// The card is read here, before initSession. If that read throws CryptoLibException,
			// it is not caught by the handler below and leaves main, so nothing after it runs.
			sessionParameters.put("cnam.client.ps",
				CryptoLibWrapper.readCard().getInfosPS().getIdNatPS());
			client.initSession(sessionParameters);

			// Acquisition de l'historique
			Map<String, String> requestParameters = new HashMap<String, String>();
			requestParameters.put("sujet.certificat.validite.debut", "2011-01-01");
			requestParameters.put("sujet.certificat.validite.fin", "2011-11-02");
			// The objets value is seven codes joined by '@'.
			requestParameters.put("sujet.certificat.objets", "AM@RD@LB@OF@CP@TR@IJ");
			HRHistorique historique = client.retrieveHR(requestParameters);

			for (HRCompletude completude : historique.getCompletudes()) {
				System.out.println(completude.getDateDebut());
				System.out.println(completude.getDateFin());
			}

			for (HRSection section : historique.getSections()) {
				System.out.println("Onglet :" + section.getName());
				// i is reset for each section, so numbering restarts at 0 under every tab. All
				// metadata entries of one reimbursement print with the same number, because i only
				// advances after its inner loop ends.
				int i = 0;
				for (HRRemboursement remboursement : section.getRemboursements()) {
					for (Map.Entry<String, String> entry : remboursement.getMetadata().entrySet()) {
						System.out.println("\tRemboursement n\u00b0" + i + " : " + entry.getKey() + " = "
								+ entry.getValue());
					}
					i++;
				}
			}

			// Runs only after the history has been fetched and printed, on the session set up
			// above.
			client.teledeclarerMT();
		}
		catch (CNAMException e) {
			e.printStackTrace();
		}
	}

}
