/*
 * Runs teledeclarerMT through the DMT client and writes the returned bytes to a PDF file. The
 * client first gets init with connection, service URL and authorisation settings, then initSession
 * with fixed card, contract and beneficiary values. File errors are caught in an inner try, so a
 * failed write is printed and never reaches the outer CNAMException handler.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.dmt.DMTClient;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TeledeclarerMTMain {

	public static void main(String... args) {

		try {

			DMTClient client = DMTClient.Factory.getInstance();
			Map<String, String> parameters = new HashMap<String, String>();

			parameters.put("http.proxyHost", "proxy1.example");
			parameters.put("http.proxyPort", "3128");
			parameters.put("javax.net.ssl.trustStore", "src/main/keys/truststore.jks");
			parameters.put("javax.net.ssl.trustStorePassword", "changeit");

			parameters.put("dmt.client.prefixUrl", "https://preprod.ws-ps.ameli.fr/WebGate/services/EO/0100");

			parameters.put("autorisation[0].type", "04");
			parameters.put("autorisation[0].value", "<IDAM_ID_1>");
			parameters.put("autorisation[0].version", "4.10");

			client.init(parameters);
			// Initialisation de la session + valeur par défaut de MT
			Map<String, String> sessionParameters = new HashMap<String, String>();
			sessionParameters.put("carte.identificationExterne.numSerie",
					"123456789012");
			sessionParameters.put("contratAMO.organismeAMO.codeCaisse", "349");
			sessionParameters.put("contratAMO.organismeAMO.codeCentre", "9881");
			sessionParameters.put("contratAMO.organismeAMO.codeRegime", "01");
			sessionParameters.put(
					"contratAMO.matriculeAssure.cle", "96");
			sessionParameters.put(
					"contratAMO.matriculeAssure.value", "1421962965165");
			sessionParameters.put("beneficiaire.identite.dateNaissance.rang", "1");
			sessionParameters.put("beneficiaire.identite.dateNaissance.value", "1993-04-10");
			sessionParameters.put("beneficiaire.identite.nomDetaille.nomUsuel", "FAEL");
			sessionParameters.put("beneficiaire.porteur", "5");
			sessionParameters.put("beneficiaire.identite.nomDetaille.prenom", "ESSAI");
			client.initSession(sessionParameters);
			// The array is written whole with no check. A null array makes write throw
			// NullPointerException, which neither catch handles, and an empty array produces an
			// empty file.
			byte[] b = client.teledeclarerMT();
			try {
				// FileOutputStream creates or overwrites the file. A missing directory raises
				// FileNotFoundException, which the first handler catches because it comes before
				// its superclass IOException.
				FileOutputStream outputStream = new FileOutputStream("C:/DMT.pdf");
				outputStream.write(b);
				outputStream.close();
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		catch (CNAMException e) {
			e.printStackTrace();
		}
	}

}
