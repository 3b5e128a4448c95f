// Stand-in (stubs/) for the maker's security module: the Resip daemon's answer to an ASSERTION request.
package com.raltafen.clm.security.resip;

public class AssertionResponse {

	private final String samlData;

	public AssertionResponse(String samlData) {
		this.samlData = samlData;
	}

	public String getSamlData() {
		return samlData;
	}
}
