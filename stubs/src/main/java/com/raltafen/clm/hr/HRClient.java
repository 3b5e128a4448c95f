// Stand-in (stubs/) for the maker's HR module (historique des remboursements), which is not part of this project.
package com.raltafen.clm.hr;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.CNAMFactoryImpl;
import com.raltafen.clm.hr.model.HRHistorique;

import java.util.Map;

public interface HRClient {

	void init(Map<String, String> mapData) throws CNAMException;

	void initSession(Map<String, String> mapData);

	HRHistorique retrieveHR(Map<String, String> mapData) throws CNAMException;

	String retrieveHR(String xmlInput) throws HRException;

	class Factory {
		public static HRClient getInstance() {
			return CNAMFactoryImpl.getApplicationContext().getBean("hr-client.client", HRClient.class);
		}
	}
}
