// Stand-in (stubs/) for the maker's ATMP module: its response carries the eight properties of the client's model.
package com.raltafen.clm.atmp;

public class ATMPResponse extends com.raltafen.clm.cnam.client.model.ATMPResponse {
}
