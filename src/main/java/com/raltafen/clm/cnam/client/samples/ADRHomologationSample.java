/*
 * Sends one ADR homologation request built from an XML file path and prints the JAXB-marshalled
 * ReponseSEINFOADR response to standard output. A CNAMException is printed and swallowed, while a
 * CryptoLibException propagates out of main.
 */
package com.raltafen.clm.cnam.client.samples;

import com.raltafen.clm.adr.ADRClient;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cryptolib.CryptoLibException;

import ir.se_info_adr.ReponseSEINFOADR;

import javax.xml.bind.JAXB;

public class ADRHomologationSample {

	public static void main(String[] args) throws CryptoLibException {

		try {
			ADRClient adrClient = ADRClient.Factory.getInstance();
			ReponseSEINFOADR acquerirLesDroits = adrClient.acquerirLesDroitsHomologation("C:/TEST4.09_CAS1.xml");
			JAXB.marshal(acquerirLesDroits, System.out);
		}
		catch (CNAMException e) {
			e.printStackTrace();
		}

	}
}
