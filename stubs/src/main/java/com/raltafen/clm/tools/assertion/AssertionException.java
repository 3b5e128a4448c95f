// Stand-in (stubs/) for the maker's tools module, which is not part of this project.
package com.raltafen.clm.tools.assertion;

public class AssertionException extends Exception {

	public AssertionException(String message) {
		super(message);
	}
}
