/*
 * Combines the operations of HRClient and DMTClient with calls for context requests, AAT
 * exchanges, rights acquisition, listing and MDK assertions, so callers can reach all these
 * services through a single client.
 */
package com.raltafen.clm.cnam.client;

import com.raltafen.clm.adr.ADRResponse;
import com.raltafen.clm.atmp.ATMPResponse;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.dmt.DMTClient;
import com.raltafen.clm.ecv.ECVResponse;
import com.raltafen.clm.hr.HRClient;
import com.raltafen.clm.tools.assertion.AssertionException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Interface for CNAM client
 * 
 */
public interface CNAMClient extends HRClient, DMTClient {

	ECVResponse demanderContext(String datasEncryptees) throws CNAMException;
	
	String callAat(String dataXML) throws CNAMException;
	
	ADRResponse acquerirLesDroits(Map<String, String> mapData) throws CNAMException;

	String lister(String xmlInput) throws Exception;

	String createAssertionMDK (String syncAppId,String cpsId) throws AssertionException ;

	/**
	 * Overloads the map-only acquerirLesDroits: adding the certificate string selects the variant
	 * that returns the atmp package's ATMPResponse rather than an ADRResponse.
	 */
	ATMPResponse acquerirLesDroits(Map<String, String> mapData, String certificatMedicalATMP) throws CNAMException, IOException, ParseException;

	com.raltafen.clm.cnam.client.model.ATMPResponse acquerirLesDroitsMDK(String jsonParameters, String certificatMedicalATMP) throws CNAMException, IOException, ParseException;
}
