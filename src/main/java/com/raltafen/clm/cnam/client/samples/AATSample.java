/*
 * Prints two reference lists from the AAT client, first the durations and then the motifs, after
 * one init call. That call takes a single parameter map with the proxy, trust store, service
 * prefix URL and the calling software's identity. Any exception leaves main uncaught.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.aat.AATClient;

import java.util.HashMap;
import java.util.Map;

public class AATSample {
	public static void main(String[] args) throws Exception {

		Map<String, String> initParameters = new HashMap<String, String>();

		initParameters.put("http.proxyHost", "proxy1.example");
		initParameters.put("http.proxyPort", "3128");
		initParameters.put("javax.net.ssl.trustStore", "src/main/keys/truststore.jks");
		initParameters.put("javax.net.ssl.trustStorePassword", "changeit");

		initParameters.put("aat.client.prefixUrl", "https://qualiflps.services-ps.ameli.fr/lps");

		// LPS
		initParameters.put("contexteLPS.lps.nom", "monLogicielMedical.com");
		initParameters.put("contexteLPS.lps.version", "1");
		initParameters.put("contexteLPS.lps.idam.value", "<IDAM_ID_1>");


		// The factory instance is configured by init with the map built above, so every entry must
		// be in the map before init runs.
		AATClient aatClient = AATClient.Factory.getInstance();

		aatClient.init(initParameters);

		String durees = aatClient.getReferentielDurees();
		System.out.println(durees);

		String motifs = aatClient.getReferentielMotifs();
		System.out.println(motifs);

	}
}
