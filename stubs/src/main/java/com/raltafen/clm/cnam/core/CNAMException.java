// Stand-in (stubs/) for the maker's cnam-core module, which is not part of this project.
package com.raltafen.clm.cnam.core;

public class CNAMException extends Exception {

	public CNAMException(String message) {
		super(message);
	}

	public CNAMException(String message, Throwable cause) {
		super(message, cause);
	}
}
