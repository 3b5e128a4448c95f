/*
 * Sends an ADR rights-acquisition request twice and prints each JAXB-marshalled ADRResponse. Each
 * call fills a flat map whose keys are dotted paths: connection and trust settings, the service
 * prefix URL, the software identity, a CRL location, and the practitioner and billing identifier
 * read through LectureResip. Fixed card, contract and beneficiary values and a reference date
 * follow, then the map goes to acquerirLesDroits. A CNAMException is caught per call, printed and
 * swallowed, so the second call still runs when the first fails.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.adr.ADRClient;
import com.raltafen.clm.adr.ADRResponse;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cryptolib.CryptoLibException;
import com.raltafen.clm.security.resip.LectureResip;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.apache.commons.lang.StringUtils;

public class ADRSample {

	public static void main(String[] args) throws CryptoLibException {

		// Each call builds its own map and calls getInstance again, so no map entry is shared
		// between the two requests.
		callADR();
		callADR();
	}

	private static void callADR() {
		try {

			Map<String, String> parameters = new HashMap<String, String>();

			parameters.put("http.proxyHost", "proxy2.example");
			parameters.put("http.proxyPort", "3128");
			parameters.put("javax.net.ssl.trustStore", "truststore.jks");
			parameters.put("javax.net.ssl.trustStorePassword", "changeit");

			parameters.put("adr.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");

			// LPS
			parameters.put("contexteLPS.lps.nom", "MEDICLICK");
			parameters.put("contexteLPS.lps.version", "5a15c");
			parameters.put("contexteLPS.lps.idam.value", "<IDAM_ID_2>");
			parameters.put("contexteLPS.lps.id", "<LPS_ID>");

			// Certificate revocation list
			parameters.put("cnam.crl.url", "http://annuaire.gip-cps.fr/crl/AC-CLASSE-4.crl");

			// PS
			parameters.put("cnam.client.ps", LectureResip.INSTANCE.lecturePS());

			// Billing identifier: the first 8 characters are the value, the last one is the key
			String identifiantFacturation = LectureResip.INSTANCE.lectureIdentifiantFacturation();
			// For a nine-character read such as "123456789", left(…, 8) stores "12345678" as the
			// value and right(…, 1) stores "9" as the key. StringUtils returns null for a null
			// input instead of throwing, so a missing identifier puts null under both keys.
			parameters.put(
				"porteur.situationExercice.situationFacturation.identifiantFacturation.value",
				StringUtils.left(identifiantFacturation, 8));
			parameters.put(
				"porteur.situationExercice.situationFacturation.identifiantFacturation.cle",
				StringUtils.right(identifiantFacturation, 1));

			// Specialite code
			parameters.put("codeSpecialiteAMO", "123");

			// Disabling MICA
			parameters.put("mica.enabled", "false");

			// Carte VITALE
			parameters.put("carte.identificationExterne.numSerie", "123456789012");

			// Contrat
			parameters.put("contratAMO.organismeAMO.codeCaisse", "349");
			parameters.put("contratAMO.organismeAMO.codeCentre", "9881");
			parameters.put("contratAMO.organismeAMO.codeRegime", "01");
			parameters.put("contratAMO.matriculeAssure.cle", "92");
			parameters.put(
				"contratAMO.matriculeAssure.value", "1730163220800");

			// BENEFICIAIRE
			parameters.put("beneficiaire.identite.dateNaissance.rang", "1");
			parameters.put("beneficiaire.identite.dateNaissance.value", "1973-01-01");
			parameters.put("beneficiaire.identite.NIRcertifie.value", "1760163220758");
			parameters.put("beneficiaire.identite.NIRcertifie.cle", "84");

			parameters.put("adr.date.reference", "2014-04-23");

			ADRClient adrClient = ADRClient.Factory.getInstance();

			// The whole map goes in one call; no init or initSession step comes before it in this
			// sample.
			ADRResponse acquerirLesDroits = adrClient.acquerirLesDroits(parameters);
			JAXB.marshal(acquerirLesDroits, System.out);

		}
		catch (CNAMException e) {
			e.printStackTrace();
		}
	}
}
