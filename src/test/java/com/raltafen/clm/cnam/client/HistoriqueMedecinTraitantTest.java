/*
 * Tests the reimbursement history and the médecin traitant calls. Before each test, init sets the
 * client's PS number and initSession sets the beneficiary's usual name, first name and matricule.
 * The history calls read a period and object codes from a map or an XML request, and must answer
 * with the period, one section per code and the session's beneficiary. Declaration, cerfa and IMT
 * answers must name that beneficiary, with call values replacing session ones. The homologation
 * form reads a structured answer from an XML file.
 */
package com.raltafen.clm.cnam.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.hr.HRException;
import com.raltafen.clm.hr.model.HRHistorique;
import com.raltafen.clm.hr.model.HRSection;

import ir.si_infomt.SIINFOMTSIINFOMT;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import siram.beneficiaire.IdentiteStringRefSIINFOMT;

public class HistoriqueMedecinTraitantTest {

	/**
	 * Dotted keys of the beneficiary's names, used both in the session map and in call maps that
	 * override it.
	 */
	private static final String NOM = "beneficiaire.identite.nomDetaille.nomUsuel";
	private static final String PRENOM = "beneficiaire.identite.nomDetaille.prenom";
	/**
	 * XML form of a history request: one validity period and the single object code LB.
	 */
	private static final String REQUETE_HR = "<requete><sujet><certificat><validite><debut>2012-02-01</debut>"
			+ "<fin>2012-03-01</fin></validite><objets>LB</objets></certificat></sujet></requete>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final CNAMClient client = CNAMClientFactory.getInstance();

	/**
	 * JUnit runs this before every test, so a test that empties the session does not change the
	 * next one.
	 */
	@Before
	public void openSession() throws CNAMException {
		client.init(Collections.singletonMap("cnam.client.ps", "899900012123"));
		Map<String, String> session = new HashMap<String, String>();
		session.put(NOM, "ISSNER");
		session.put(PRENOM, "NATACHA");
		session.put("contratAMO.matriculeAssure.value", "2501962643002");
		client.initSession(session);
	}

	@Test
	public void retrieveHRAnswersThePeriodAndOneSectionPerCode() throws CNAMException {
		Map<String, String> request = new HashMap<String, String>();
		request.put("sujet.certificat.validite.debut", "2011-01-01");
		request.put("sujet.certificat.validite.fin", "2011-11-02");
		// Codes are separated by @: AM@RD is expected to give two sections, AM then RD, which is
		// why index 1 is RD.
		request.put("sujet.certificat.objets", "AM@RD");
		HRHistorique historique = client.retrieveHR(request);
		// The first completude must repeat the requested start and end dates unchanged.
		assertEquals("2011-01-01", historique.getCompletudes().get(0).getDateDebut());
		assertEquals("2011-11-02", historique.getCompletudes().get(0).getDateFin());
		assertEquals(2, historique.getSections().size());
		HRSection section = historique.getSections().get(1);
		assertEquals("RD", section.getName());
		// The request map holds no names, so the reimbursement's beneficiary must come from the
		// session, first name before usual name.
		assertEquals("NATACHA ISSNER", section.getRemboursements().get(0).getMetadata().get("beneficiaire"));
	}

	@Test
	public void retrieveHRReadsAnXmlRequest() throws HRException {
		String historique = client.retrieveHR(REQUETE_HR);
		assertTrue(historique, historique.contains("<dateDebut>2012-02-01</dateDebut>"));
		// The single code LB must give a section named LB, and the session's beneficiary must
		// still be named.
		assertTrue(historique, historique.contains("name=\"LB\""));
		assertTrue(historique, historique.contains("NATACHA ISSNER"));
	}

	@Test
	public void retrieveHRWithoutTheSessionBeneficiaryFails() {
		// Replacing the session with an empty map removes the beneficiary that the history needs.
		client.initSession(new HashMap<String, String>());
		try {
			client.retrieveHR(REQUETE_HR);
			// Reached only if retrieveHR returned instead of throwing.
			fail();
		} catch (HRException e) {
			// The message must name the path of the missing names.
			assertTrue(e.getMessage(), e.getMessage().contains("beneficiaire.identite.nomDetaille"));
		}
	}

	@Test
	public void teledeclarerMTAndCerfaNameTheBeneficiaryAndThePS() throws CNAMException {
		// With no argument, the declaration can only come from the init and session values.
		String declaration = new String(client.teledeclarerMT(), StandardCharsets.UTF_8);
		assertTrue(declaration, declaration.contains("NATACHA ISSNER"));
		assertTrue(declaration, declaration.contains("2501962643002"));
		// This is the PS number given to init in openSession.
		assertTrue(declaration, declaration.contains("899900012123"));
		// A first name in the call map replaces the session's, while the usual name still comes
		// from the session.
		String cerfa = new String(client.getCerfa(Collections.singletonMap(PRENOM, "PAUL")), StandardCharsets.UTF_8);
		assertTrue(cerfa, cerfa.contains("PAUL ISSNER"));
	}

	@Test
	public void infosMTAnswersTheBeneficiary() throws Exception {
		// An empty map leaves the session values in force, so the IMT must hold the session's
		// usual name, first name and matricule, the last as its first identifiant.
		SIINFOMTSIINFOMT response = client.infosMTStructuredResponse(new HashMap<String, String>());
		assertEquals("ISSNER", response.getBENEFICIAIRE().getIMT().getNomUsage());
		assertEquals("NATACHA", response.getBENEFICIAIRE().getIMT().getPrenom());
		assertEquals("2501962643002", response.getBENEFICIAIRE().getIMT().getIdentifiant().get(0).getValue());
		// The map form answers XML text, and a usual name given here replaces the session's.
		String xml = client.infosMT(Collections.singletonMap(NOM, "MARTIN"));
		assertTrue(xml, xml.contains("<nomUsage>MARTIN</nomUsage>"));
		// The XML request form: the first name it holds must appear in the answer in place of the
		// session's.
		xml = client.infosMT("<requete><beneficiaire><identite><nomDetaille><prenom>LEA</prenom>"
				+ "</nomDetaille></identite></beneficiaire></requete>");
		assertTrue(xml, xml.contains("<prenom>LEA</prenom>"));
	}

	@Test
	public void infosMTHomologationReadsTheResponseFile() throws Exception {
		File file = folder.newFile("imt.xml");
		// The identifiant element holds plain text, which the test expects back as the value of
		// the first identifiant.
		Files.write(file.toPath(), ("<SI_INFOMT><BENEFICIAIRE><IMT><nomUsage>DURAND</nomUsage><prenom>LEA</prenom>"
				+ "<identifiant>1730163220800</identifiant></IMT></BENEFICIAIRE></SI_INFOMT>").getBytes(StandardCharsets.UTF_8));
		SIINFOMTSIINFOMT response = client.infosMTHomologation(file.getPath());
		assertEquals("DURAND", response.getBENEFICIAIRE().getIMT().getNomUsage());
		IdentiteStringRefSIINFOMT identifiant = response.getBENEFICIAIRE().getIMT().getIdentifiant().get(0);
		assertEquals("1730163220800", identifiant.getValue());
	}
}
