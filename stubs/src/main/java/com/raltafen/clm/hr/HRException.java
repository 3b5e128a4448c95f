// Stand-in (stubs/) for the maker's HR module.
package com.raltafen.clm.hr;

import com.raltafen.clm.cnam.core.CNAMException;

public class HRException extends CNAMException {

	public HRException(String message, Throwable cause) {
		super(message, cause);
	}
}
