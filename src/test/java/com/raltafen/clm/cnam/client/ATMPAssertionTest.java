/*
 * Checks the ATMP calls of the factory's client. A JSON description of the beneficiary plus a
 * certificate must give an accusé naming the beneficiary and the certificate bytes as transmitted
 * data. An empty certificate must give an error pair instead of an accusé, and JSON that does not
 * parse must give an IOException. A last test decodes the Base64 assertion and expects it to name
 * the application id and the PS number read from the card.
 */
package com.raltafen.clm.cnam.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltafen.clm.cnam.client.model.ATMPResponse;
import com.raltafen.clm.cryptolib.CryptoLibWrapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class ATMPAssertionTest {

	/**
	 * Nested beneficiary and contract objects; the accusé tests look for the values found at their
	 * leaves.
	 */
	private static final String JSON = "{\"beneficiaire\":{\"identite\":{\"nomDetaille\":{\"nomUsuel\":\"MARTIN\",\"prenom\":\"PAUL\"}}},"
			+ "\"contratAMO\":{\"matriculeAssure\":{\"value\":\"1730163220800\",\"cle\":\"92\"}}}";

	private final CNAMClient client = CNAMClientFactory.getInstance();

	@Test
	public void acquerirLesDroitsMDKFlattensTheJsonForTheAccuse() throws Exception {
		String certificat = "<certificat><lesion>entorse</lesion></certificat>";
		ATMPResponse response = client.acquerirLesDroitsMDK(JSON, certificat);
		String accuse = new String(response.getAccuseDepot(), StandardCharsets.UTF_8);
		// The first name comes before the usual name in the expected text.
		assertTrue(accuse, accuse.contains("PAUL MARTIN"));
		assertTrue(accuse, accuse.contains("1730163220800"));
		// The transmitted data must be exactly the certificate's UTF-8 bytes, and no error code
		// may be set on success.
		assertArrayEquals(certificat.getBytes(StandardCharsets.UTF_8), response.getDonneesTeletransmises());
		assertNull(response.getErreurCode());
	}

	@Test
	public void acquerirLesDroitsMDKFlattensNumbersBooleansArraysAndNulls() throws Exception {
		// The names are the same, but the matricule and its key are JSON numbers, and a null, a
		// boolean and an array holding a string and an object are added; the matricule's digits
		// must still appear in the accusé.
		String json = "{\"beneficiaire\":{\"identite\":{\"nomDetaille\":{\"nomUsuel\":\"MARTIN\",\"prenom\":\"PAUL\"}}},\"commentaire\":null,"
				+ "\"contratAMO\":{\"matriculeAssure\":{\"value\":1730163220800,\"cle\":92}},\"urgence\":true,\"lesions\":[\"entorse\",{\"siege\":\"cheville\"}]}";
		String accuse = new String(client.acquerirLesDroitsMDK(json, "<certificat/>").getAccuseDepot(), StandardCharsets.UTF_8);
		assertTrue(accuse, accuse.contains("MARTIN"));
		assertTrue(accuse, accuse.contains("1730163220800"));
	}

	@Test
	public void acquerirLesDroitsMDKWithAnEmptyCertificateAnswersAnError() throws Exception {
		// An empty certificate string must not throw; it must give no accusé, but both an error
		// code and an error message.
		ATMPResponse response = client.acquerirLesDroitsMDK(JSON, "");
		assertNull(response.getAccuseDepot());
		assertNotNull(response.getErreurCode());
		assertNotNull(response.getErreurMessage());
	}

	@Test(expected = IOException.class)
	public void acquerirLesDroitsMDKRefusesJsonThatDoesNotParse() throws Exception {
		// The JSON stops after its first key, so parsing cannot complete.
		client.acquerirLesDroitsMDK("{\"beneficiaire\":", "<certificat/>");
	}

	@Test
	public void createAssertionMDKNamesTheSyncAppIdAndTheCardPS() throws Exception {
		// The assertion comes back Base64-encoded, so it is decoded as UTF-8 text before searching
		// it.
		String assertion = new String(Base64.getDecoder().decode(client.createAssertionMDK("APP-42", "cps")), StandardCharsets.UTF_8);
		assertTrue(assertion, assertion.contains("Assertion"));
		assertTrue(assertion, assertion.contains("APP-42"));
		// The expected PS number is read from the card through CryptoLibWrapper, not written as a
		// literal, so the test holds for whichever card is read.
		assertTrue(assertion, assertion.contains(CryptoLibWrapper.readCard().getInfosPS().getIdNatPS()));
	}
}
