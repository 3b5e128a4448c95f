// Stand-in (stubs/) for the maker's AAT client: no CNAM server is called; an avis is acknowledged with the values
// read from it, and the referentials are read from the data file aat-referentiels.properties.
package com.raltafen.clm.aat.impl;

import com.raltafen.clm.aat.AATClient;
import com.raltafen.clm.aat.AATException;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.impl.StubClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class AATClientImpl extends StubClient implements AATClient {

	@Override
	public String callAat(String dataXML) throws CNAMException {
		checkInit();
		return writeXml("accuseAvisArretTravail", readXml(dataXML));
	}

	@Override
	public String getReferentielDurees() throws CNAMException {
		return referentiel("duree", "referentielDurees");
	}

	@Override
	public String getReferentielMotifs() throws CNAMException {
		return referentiel("motif", "referentielMotifs");
	}

	private String referentiel(String type, String rootName) throws CNAMException {
		checkInit();
		Properties referentiels = new Properties();
		try (Reader reader = new InputStreamReader(
				AATClientImpl.class.getResourceAsStream("/aat-referentiels.properties"), StandardCharsets.UTF_8)) {
			referentiels.load(reader);
		} catch (IOException e) {
			throw new AATException("unreadable referential: " + e.getMessage());
		}
		Map<String, String> entries = new TreeMap<String, String>();
		for (String name : referentiels.stringPropertyNames()) {
			if (name.startsWith(type + ".")) {
				entries.put(name.substring(type.length() + 1), referentiels.getProperty(name));
			}
		}
		return writeXml(rootName, entries);
	}

	private void checkInit() throws AATException {
		if (!initialized()) {
			throw new AATException("AAT client not initialised: call init first");
		}
	}
}
