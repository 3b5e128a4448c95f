// Stand-in (stubs/) for the maker's ECV module: the context answered for the encrypted data.
package com.raltafen.clm.ecv;

public class ECVResponse {

	private final String contexte;

	public ECVResponse(String contexte) {
		this.contexte = contexte;
	}

	public String getContexte() {
		return contexte;
	}
}
