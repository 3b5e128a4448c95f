// Stand-in (stubs/) for the maker's ECV client: no CNAM server is called; the context is the Base64-decoded data.
package com.raltafen.clm.ecv.impl;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;
import com.raltafen.clm.ecv.ECVClient;
import com.raltafen.clm.ecv.ECVResponse;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ECVClientImpl extends StubClient implements ECVClient {

	@Override
	public ECVResponse demanderContext(String datasEncryptees) throws CNAMException {
		try {
			return new ECVResponse(new String(Base64.getDecoder().decode(datasEncryptees), StandardCharsets.UTF_8));
		} catch (IllegalArgumentException e) {
			throw new CNAMException("datasEncryptees is not Base64: " + e.getMessage(), e);
		}
	}
}
