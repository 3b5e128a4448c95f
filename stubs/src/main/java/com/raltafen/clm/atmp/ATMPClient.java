// Stand-in (stubs/) for the maker's ATMP module (accidents du travail, maladies professionnelles), not part of this project.
package com.raltafen.clm.atmp;

import com.raltafen.clm.cnam.core.CNAMException;

import java.util.Map;

public interface ATMPClient {

	ATMPResponse acquerirLesDroits(Map<String, String> mapData, String certificatMedicalATMP)
			throws CNAMException;
}
