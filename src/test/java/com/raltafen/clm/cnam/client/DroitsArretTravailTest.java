/*
 * Covers several rights and notice calls through the factory's client. An avis is acknowledged
 * with its values after init, and the same call must fail on a client that has had no init. Rights
 * are built from dotted parameters, a listing request is answered with its leaf values, and a
 * Base64 context is decoded back. The ADR homologation form reads an XML response file. Answers
 * that are JAXB objects are marshalled to a string so that the assertions can search their XML.
 */
package com.raltafen.clm.cnam.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltafen.clm.aat.AATException;
import com.raltafen.clm.adr.ADRClient;
import com.raltafen.clm.cnam.core.CNAMException;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DroitsArretTravailTest {

	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so the response files do
	 * not outlive the test that writes them.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final CNAMClient client = CNAMClientFactory.getInstance();

	/**
	 * Turns a JAXB-annotated answer into its XML text, so that tests can assert on element names
	 * and values.
	 */
	private static String marshal(Object jaxbObject) {
		StringWriter writer = new StringWriter();
		JAXB.marshal(jaxbObject, writer);
		return writer.toString();
	}

	@Test
	public void callAatAcknowledgesTheValuesOfTheAvis() throws CNAMException {
		// init must come first; callAatBeforeInitFails expects callAat to fail on a client that
		// has had no init.
		client.init(Collections.singletonMap("aat.client.prefixUrl", "https://localhost/lps"));
		String accuse = client.callAat("<avis><arret><motif>03</motif><duree>07</duree></arret></avis>");
		// Each leaf of the avis comes back keyed by its dotted path below the root element, so
		// motif under arret becomes arret.motif; the leading zeros of 03 and 07 are kept as text.
		assertTrue(accuse, accuse.contains("<valeur cle=\"arret.motif\">03</valeur>"));
		assertTrue(accuse, accuse.contains("<valeur cle=\"arret.duree\">07</valeur>"));
	}

	@Test(expected = AATException.class)
	public void callAatBeforeInitFails() throws CNAMException {
		// A separate Spring context built from the same client XML files gives a client bean on
		// which this test calls no init; try-with-resources closes the context even when the
		// expected exception is thrown.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("classpath*:META-INF/spring/*-client.xml")) {
			context.getBean("cnam-client.client", CNAMClient.class).callAat("<avis/>");
		}
	}

	@Test
	public void acquerirLesDroitsAnswersTheBeneficiaryAndTheContract() throws CNAMException {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("beneficiaire.identite.NIRcertifie.value", "1760163220758");
		parameters.put("beneficiaire.identite.NIRcertifie.cle", "84");
		parameters.put("beneficiaire.identite.dateNaissance.value", "1973-01-01");
		parameters.put("beneficiaire.identite.dateNaissance.rang", "1");
		parameters.put("contratAMO.organismeAMO.codeRegime", "01");
		parameters.put("contratAMO.organismeAMO.codeCaisse", "349");
		parameters.put("contratAMO.organismeAMO.codeCentre", "9881");
		parameters.put("adr.date.reference", "2014-04-23");
		String droits = marshal(client.acquerirLesDroits(parameters));
		// The expected NIR is the certified value followed directly by its key 84, with no
		// separator.
		assertTrue(droits, droits.contains("<nir>176016322075884</nir>"));
		// The organisme is the regime, caisse and centre codes joined by single spaces: 01, 349
		// and 9881 give 01 349 9881.
		assertTrue(droits, droits.contains("<organisme>01 349 9881</organisme>"));
		assertTrue(droits, droits.contains("<dateReference>2014-04-23</dateReference>"));
	}

	@Test
	public void listerAnswersWhatTheRequestHolds() throws Exception {
		String liste = client.lister("<demande><beneficiaire><nir>1760163220758</nir></beneficiaire></demande>");
		// The root element demande is left out of the key, so the nir under beneficiaire is keyed
		// beneficiaire.nir.
		assertTrue(liste, liste.contains("<valeur cle=\"beneficiaire.nir\">1760163220758</valeur>"));
	}

	@Test
	public void demanderContextDecodesTheData() throws CNAMException {
		// The text is encoded first, so the test checks a round trip: the context must be the
		// original string.
		String data = Base64.getEncoder().encodeToString("contexte ECV".getBytes(StandardCharsets.UTF_8));
		assertEquals("contexte ECV", client.demanderContext(data).getContexte());
	}

	@Test(expected = CNAMException.class)
	public void demanderContextRefusesDataThatIsNotBase64() throws CNAMException {
		// Spaces and the exclamation mark are outside the Base64 alphabet, so decoding cannot
		// succeed and a CNAMException is expected.
		client.demanderContext("pas du base64 !");
	}

	@Test
	public void homologationReadsTheResponseFile() throws Exception {
		File file = folder.newFile("adr.xml");
		Files.write(file.toPath(), "<SE_INFO_ADR><droit code=\"AMO\">ouvert</droit></SE_INFO_ADR>".getBytes(StandardCharsets.UTF_8));
		// Calls the ADR client from its own factory, not the CNAM client, with the path of the
		// file written just above.
		String reponse = marshal(ADRClient.Factory.getInstance().acquerirLesDroitsHomologation(file.getPath()));
		assertTrue(reponse, reponse.contains("<droit code=\"AMO\">ouvert</droit>"));
	}

	@Test(expected = CNAMException.class)
	public void homologationWithoutResponseFileFails() throws CNAMException {
		// The file is named inside the temporary folder but never created.
		ADRClient.Factory.getInstance().acquerirLesDroitsHomologation(new File(folder.getRoot(), "absent.xml").getPath());
	}
}
