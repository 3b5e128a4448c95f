// Stand-in (stubs/) for the maker's security module: a request to the Resip daemon.
package com.raltafen.clm.security.resip;

import java.util.ArrayList;
import java.util.List;

public class DaemonInput {

	public enum Function {
		ASSERTION
	}

	private Function function;

	private final List<String> args = new ArrayList<String>();

	public void setFunction(Function function) {
		this.function = function;
	}

	public List<String> getArgs() {
		return args;
	}
}
