// Stand-in (stubs/) for the maker's DMT module (médecin traitant: declaration, information, cerfa), not part of this project.
package com.raltafen.clm.dmt;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.CNAMFactoryImpl;

import ir.si_infomt.SIINFOMTSIINFOMT;

import java.util.Map;

public interface DMTClient {

	void init(Map<String, String> mapData) throws CNAMException;

	void initSession(Map<String, String> mapData);

	byte[] teledeclarerMT() throws CNAMException;

	String teledeclarerMT(String xmlInput) throws Exception;

	String infosMT(Map<String, String> mapData) throws CNAMException;

	String infosMT(String xmlInput) throws Exception;

	byte[] getCerfa(Map<String, String> mapData) throws CNAMException;

	SIINFOMTSIINFOMT infosMTStructuredResponse(Map<String, String> mapData) throws CNAMException;

	SIINFOMTSIINFOMT infosMTHomologation(String responseFile) throws CNAMException;

	class Factory {
		public static DMTClient getInstance() {
			return CNAMFactoryImpl.getApplicationContext().getBean("dmt-client.client", DMTClient.class);
		}
	}
}
