// Stand-in (stubs/) for the maker's ECV module, which is not part of this project.
package com.raltafen.clm.ecv;

import com.raltafen.clm.cnam.core.CNAMException;

import java.util.Map;

public interface ECVClient {

	void init(Map<String, String> mapData) throws CNAMException;

	ECVResponse demanderContext(String datasEncryptees) throws CNAMException;
}
