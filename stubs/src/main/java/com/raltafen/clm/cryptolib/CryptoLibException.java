// Stand-in (stubs/) for the maker's cryptolib module (CPS card reader), which is not part of this project.
package com.raltafen.clm.cryptolib;

public class CryptoLibException extends Exception {

	public CryptoLibException(String message) {
		super(message);
	}
}
