// Stand-in (stubs/) for the maker's security module: the SAML data handed out by the Resip daemon.
package com.raltafen.clm.security.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.w3c.dom.Element;

@XmlRootElement(name = "samlData")
@XmlAccessorType(XmlAccessType.FIELD)
public class SAMLData {

	@XmlAnyElement
	private Element assertionPS;

	SAMLData() {
	}

	public SAMLData(Element assertionPS) {
		this.assertionPS = assertionPS;
	}

	public Element getAssertionPS() {
		return assertionPS;
	}
}
