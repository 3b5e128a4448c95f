// Stand-in (stubs/) for the maker's ALD module (affections de longue durée), which is not part of this project.
package com.raltafen.clm.ald.client;

public interface ALDClient {

	String lister(String xmlInput) throws Exception;
}
