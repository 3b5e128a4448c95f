/*
 * Times and prints a history request made through the HR client, for a window that ends now and
 * starts one year earlier plus one day. init receives the connection, service URL, authorisation
 * and the practitioner identifier read from the card. initSession then receives fixed card,
 * contract and beneficiary values, and retrieveHR runs last. Completeness periods print first,
 * then each section with its numbered reimbursement metadata. Only CNAMException is caught;
 * anything else, including a DatatypeFactory failure, leaves main.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cryptolib.CryptoLibWrapper;
import com.raltafen.clm.hr.HRClient;
import com.raltafen.clm.hr.model.HRCompletude;
import com.raltafen.clm.hr.model.HRHistorique;
import com.raltafen.clm.hr.model.HRRemboursement;
import com.raltafen.clm.hr.model.HRSection;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ConsulterHistoriqueMain {

	public static void main(String... args) throws Exception {
		callHR();
	}

	private static void callHR() throws Exception {
		try {
			// Initialisation
			long start = System.currentTimeMillis();
			HRClient client = HRClient.Factory.getInstance();
			Map<String, String> parameters = new HashMap<String, String>();

			parameters.put("http.proxyHost", "proxy1.example");
			parameters.put("http.proxyPort", "3128");
			parameters.put("javax.net.ssl.trustStore", "src/main/keys/truststore.jks");
			parameters.put("javax.net.ssl.trustStorePassword", "changeit");

			parameters.put("hr.client.prefixUrl", "https://preprod.ws-ps.ameli.fr/WebGate/services/W1/0100");

			parameters.put("autorisation[0].type", "04");
			parameters.put("autorisation[0].value", "<IDAM_ID_1>");
			parameters.put("autorisation[0].version", "4.10");

			parameters.put("mica.enabled", "false");
			// Here the practitioner identifier goes into the init map, while CNAMClientMain passes
			// it to initSession.
			parameters.put("cnam.client.ps", CryptoLibWrapper.readCard().getInfosPS().getIdNatPS());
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
				"96");
			sessionParameters.put(
				"contratAMO.matriculeAssure.value",
				"142196296516596");
			sessionParameters.put("beneficiaire.identite.dateNaissance.rang", "1");
			sessionParameters.put("beneficiaire.identite.dateNaissance.value", "1949-09-14");
			sessionParameters.put("beneficiaire.identite.nomDetaille.nomUsuel", "FACTURE");
			sessionParameters.put("beneficiaire.porteur", "3");
			sessionParameters.put("beneficiaire.identite.nomDetaille.prenom", "AMELIE");
			client.initSession(sessionParameters);

			// Acquisition de l'historique
			Map<String, String> requestParameters = new HashMap<String, String>();
			// One calendar gives both bounds. It is formatted as the end first and shifted
			// afterwards, so formatting after the add calls would make both strings the same.
			GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			XMLGregorianCalendar xmlGregorianCalendar = datatypeFactory.newXMLGregorianCalendar(calendar);
			// The calendar holds the current time, so toXMLFormat includes the time of day and
			// zone offset, not only the day.
			String dateFin = xmlGregorianCalendar.toXMLFormat();
			// The period starts one year before today, plus one day
			calendar.add(Calendar.YEAR, -1);
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			xmlGregorianCalendar = datatypeFactory.newXMLGregorianCalendar(calendar);
			String dateDebut = xmlGregorianCalendar.toXMLFormat();
			requestParameters.put("sujet.certificat.validite.debut", dateDebut);
			requestParameters.put("sujet.certificat.validite.fin", dateFin);
			requestParameters.put("sujet.certificat.objets", "AM@RD@LB@OF@CP@TR@IJ");
			HRHistorique historique = client.retrieveHR(requestParameters);
			// end is taken as soon as retrieveHR returns, so the printing below is not timed.
			long end = System.currentTimeMillis();
			System.out.println("retrieveHR took : " + (end - start));

			for (HRCompletude completude : historique.getCompletudes()) {
				System.out.println(completude.getDateDebut());
				System.out.println(completude.getDateFin());
			}

			for (HRSection section : historique.getSections()) {
				System.out.println("Onglet :" + section.getName());
				// Numbering restarts at 0 in every section, and all metadata entries of one
				// reimbursement share its number.
				int i = 0;
				for (HRRemboursement remboursement : section.getRemboursements()) {
					for (Map.Entry<String, String> entry : remboursement.getMetadata().entrySet()) {
						System.out.println("\tRemboursement n\u00b0" + i + " : " + entry.getKey() + " = "
								+ entry.getValue());
					}
					i++;
				}
			}
		}
		catch (CNAMException e) {
			e.printStackTrace();
		}
	}
}
