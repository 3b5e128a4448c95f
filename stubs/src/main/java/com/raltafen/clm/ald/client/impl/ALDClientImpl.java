// Stand-in (stubs/) for the maker's ALD client: no CNAM server is called; it answers with what it read from the request.
package com.raltafen.clm.ald.client.impl;

import com.raltafen.clm.ald.client.ALDClient;
import com.raltafen.clm.cnam.core.impl.StubClient;

public class ALDClientImpl extends StubClient implements ALDClient {

	@Override
	public String lister(String xmlInput) throws Exception {
		return writeXml("listeALD", readXml(xmlInput));
	}
}
