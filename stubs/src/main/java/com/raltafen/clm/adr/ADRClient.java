// Stand-in (stubs/) for the maker's ADR module (acquisition des droits), which is not part of this project.
package com.raltafen.clm.adr;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.CNAMFactoryImpl;

import ir.se_info_adr.ReponseSEINFOADR;

import java.util.Map;

public interface ADRClient {

	ADRResponse acquerirLesDroits(Map<String, String> mapData) throws CNAMException;

	ReponseSEINFOADR acquerirLesDroitsHomologation(String responseFile) throws CNAMException;

	class Factory {
		public static ADRClient getInstance() {
			return CNAMFactoryImpl.getApplicationContext().getBean("adr-client.client", ADRClient.class);
		}
	}
}
