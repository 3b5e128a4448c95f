// Stand-in (stubs/) for the CPS card reader: no card reader here; the card's values are read from cps-card.properties.
package com.raltafen.clm.cryptolib;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CryptoLibWrapper {

	public static Carte readCard() throws CryptoLibException {
		Properties card = new Properties();
		try (InputStream in = CryptoLibWrapper.class.getResourceAsStream("/cps-card.properties")) {
			if (in == null) {
				throw new CryptoLibException("no CPS card: cps-card.properties not found");
			}
			card.load(in);
		} catch (IOException e) {
			throw new CryptoLibException("unreadable CPS card: " + e.getMessage());
		}
		return new Carte(new InfosPS(card.getProperty("idNatPS"), card.getProperty("identifiantFacturation")));
	}

	public static class Carte {

		private final InfosPS infosPS;

		Carte(InfosPS infosPS) {
			this.infosPS = infosPS;
		}

		public InfosPS getInfosPS() {
			return infosPS;
		}
	}

	public static class InfosPS {

		private final String idNatPS;

		private final String identifiantFacturation;

		InfosPS(String idNatPS, String identifiantFacturation) {
			this.idNatPS = idNatPS;
			this.identifiantFacturation = identifiantFacturation;
		}

		public String getIdNatPS() {
			return idNatPS;
		}

		public String getIdentifiantFacturation() {
			return identifiantFacturation;
		}
	}
}
