// Stand-in (stubs/) for the maker's AAT module (avis d'arrêt de travail), which is not part of this project.
package com.raltafen.clm.aat;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.CNAMFactoryImpl;

import java.util.Map;

public interface AATClient {

	void init(Map<String, String> mapData) throws CNAMException;

	String callAat(String dataXML) throws CNAMException;

	String getReferentielDurees() throws CNAMException;

	String getReferentielMotifs() throws CNAMException;

	class Factory {
		public static AATClient getInstance() {
			return CNAMFactoryImpl.getApplicationContext().getBean("aat-client.client", AATClient.class);
		}
	}
}
