// Stand-in (stubs/) for the Resip daemon, run in process (ASSERTION only): it builds an unsigned SAML 2.0 assertion
// whose subject is the PS of the CPS card and whose attributes are the request's "name=value" arguments.
package com.raltafen.clm.security.resip;

import com.raltafen.clm.cryptolib.CryptoLibWrapper;
import com.raltafen.clm.security.remote.SAMLData;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.xml.bind.JAXB;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ResipDaemonClient {

	private static final String SAML = "urn:oasis:names:tc:SAML:2.0:assertion";

	public static Object callDaemon(DaemonInput input) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().newDocument();
		Element assertion = document.createElementNS(SAML, "saml2:Assertion");
		assertion.setAttribute("ID", "_" + UUID.randomUUID());
		assertion.setAttribute("Version", "2.0");
		assertion.setAttribute("IssueInstant",
				DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()).toXMLFormat());
		Element subject = child(assertion, "saml2:Subject");
		child(subject, "saml2:NameID").setTextContent(CryptoLibWrapper.readCard().getInfosPS().getIdNatPS());
		Element statement = child(assertion, "saml2:AttributeStatement");
		for (String arg : input.getArgs()) {
			String[] nameValue = arg.split("=", 2);
			Element attribute = child(statement, "saml2:Attribute");
			attribute.setAttribute("Name", nameValue[0]);
			child(attribute, "saml2:AttributeValue").setTextContent(nameValue.length > 1 ? nameValue[1] : "");
		}
		StringWriter samlData = new StringWriter();
		JAXB.marshal(new SAMLData(assertion), samlData);
		return new AssertionResponse(samlData.toString());
	}

	public static Object deserializeObject(String data, Class<?> type) {
		return JAXB.unmarshal(new StringReader(data), type);
	}

	private static Element child(Element parent, String name) {
		return (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(SAML, name));
	}
}
