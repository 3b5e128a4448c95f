// Stand-in (stubs/) for the maker's AAT module.
package com.raltafen.clm.aat;

import com.raltafen.clm.cnam.core.CNAMException;

public class AATException extends CNAMException {

	public AATException(String message) {
		super(message);
	}
}
