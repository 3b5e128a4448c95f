// Stand-in (stubs/) for the maker's security module: the PS values read through Resip from the CPS card.
package com.raltafen.clm.security.resip;

import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cryptolib.CryptoLibException;
import com.raltafen.clm.cryptolib.CryptoLibWrapper;

public enum LectureResip {
	INSTANCE;

	public String lecturePS() throws CNAMException {
		return infosPS().getIdNatPS();
	}

	/** 9 characters: the 8 of the identifier, then its key */
	public String lectureIdentifiantFacturation() throws CNAMException {
		return infosPS().getIdentifiantFacturation();
	}

	private static CryptoLibWrapper.InfosPS infosPS() throws CNAMException {
		try {
			return CryptoLibWrapper.readCard().getInfosPS();
		} catch (CryptoLibException e) {
			throw new CNAMException(e.getMessage(), e);
		}
	}
}
