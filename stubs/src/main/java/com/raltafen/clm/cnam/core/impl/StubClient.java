// Stand-in support (stubs/) shared by the stand-in clients: the parameters a client was given, and XML in and out.
// The stand-ins make no network call: they answer from init's parameters, then the session's, then the call's own.
package com.raltafen.clm.cnam.core.impl;

import com.raltafen.clm.cnam.core.CNAMException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXB;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class StubClient {

	protected static final String NOM = "beneficiaire.identite.nomDetaille.nomUsuel";
	protected static final String PRENOM = "beneficiaire.identite.nomDetaille.prenom";
	protected static final String MATRICULE = "contratAMO.matriculeAssure.value";

	private Map<String, String> initParameters;
	private Map<String, String> sessionParameters = new HashMap<String, String>();

	public void init(Map<String, String> mapData) throws CNAMException {
		initParameters = new HashMap<String, String>(mapData);
	}

	public void initSession(Map<String, String> mapData) {
		sessionParameters = new HashMap<String, String>(mapData);
	}

	protected boolean initialized() {
		return initParameters != null;
	}

	protected Map<String, String> parameters(Map<String, String> callParameters) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (initParameters != null) {
			parameters.putAll(initParameters);
		}
		parameters.putAll(sessionParameters);
		if (callParameters != null) {
			parameters.putAll(callParameters);
		}
		return parameters;
	}

	protected static String require(Map<String, String> parameters, String key) throws CNAMException {
		String value = parameters.get(key);
		if (value == null || value.isEmpty()) {
			throw new CNAMException("missing parameter " + key);
		}
		return value;
	}

	protected static String beneficiaire(Map<String, String> parameters) throws CNAMException {
		return require(parameters, PRENOM) + " " + require(parameters, NOM);
	}

	/** the leaf elements of a request, keyed by their dotted path below the root */
	protected static Map<String, String> readXml(String xml) throws CNAMException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			Map<String, String> values = new LinkedHashMap<String, String>();
			readLeaves(document.getDocumentElement(), "", values);
			return values;
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new CNAMException("unreadable request: " + e.getMessage(), e);
		}
	}

	private static void readLeaves(Element element, String path, Map<String, String> values) {
		boolean leaf = true;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				leaf = false;
				readLeaves((Element) child, path + child.getNodeName() + ".", values);
			}
		}
		if (leaf && !path.isEmpty()) {
			values.put(path.substring(0, path.length() - 1), element.getTextContent().trim());
		}
	}

	/** an answer: one element "valeur" per value, its key as attribute "cle" */
	protected static String writeXml(String rootName, Map<String, String> values) throws CNAMException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = (Element) document.appendChild(document.createElement(rootName));
			for (Map.Entry<String, String> entry : values.entrySet()) {
				Element valeur = (Element) root.appendChild(document.createElement("valeur"));
				valeur.setAttribute("cle", entry.getKey());
				valeur.setTextContent(entry.getValue());
			}
			StringWriter writer = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (ParserConfigurationException | TransformerException e) {
			throw new CNAMException(e.getMessage(), e);
		}
	}

	protected static String marshal(Object jaxbObject) {
		StringWriter writer = new StringWriter();
		JAXB.marshal(jaxbObject, writer);
		return writer.toString();
	}

	protected static <T> T unmarshal(String responseFile, Class<T> type) throws CNAMException {
		File file = new File(responseFile);
		if (!file.isFile()) {
			throw new CNAMException("response file not found: " + responseFile);
		}
		return JAXB.unmarshal(file, type);
	}
}
