/*
 * Implements CNAMClient as a facade in which each call hands off to one of seven service clients
 * that Spring injects by bean name. Most methods return the delegate's result unchanged, while
 * init and initSession fan out to a subset of the clients. acquerirLesDroitsMDK turns a JSON
 * object into a flat map of dotted keys, runs the ATMP request with it and copies the reply into
 * the client model's ATMPResponse. createAssertionMDK asks a daemon for SAML data and returns its
 * assertion as Base64 text.
 */
package com.raltafen.clm.cnam.client.impl;

import com.raltafen.clm.aat.AATClient;
import com.raltafen.clm.aat.AATException;
import com.raltafen.clm.adr.ADRClient;
import com.raltafen.clm.adr.ADRResponse;
import com.raltafen.clm.ald.client.ALDClient;
import com.raltafen.clm.atmp.ATMPClient;
import com.raltafen.clm.atmp.ATMPResponse;
import com.raltafen.clm.cnam.client.CNAMClient;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.dmt.DMTClient;
import com.raltafen.clm.ecv.ECVClient;
import com.raltafen.clm.ecv.ECVResponse;
import com.raltafen.clm.hr.HRClient;
import com.raltafen.clm.hr.HRException;
import com.raltafen.clm.hr.model.HRHistorique;
import com.raltafen.clm.security.remote.SAMLData;
import com.raltafen.clm.security.resip.AssertionResponse;
import com.raltafen.clm.security.resip.DaemonInput;
import com.raltafen.clm.security.resip.ResipDaemonClient;
import com.raltafen.clm.tools.assertion.AssertionException;
import com.fasterxml.jackson.databind.ObjectMapper;

import ir.si_infomt.SIINFOMTSIINFOMT;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.w3c.dom.Node;

/**
 * CNAMClientImpl
 * 
 */
public class CNAMClientImpl implements CNAMClient {

	/**
	 * Each delegate is filled by Spring from the bean with exactly this name, so these names must
	 * match the bean definitions.
	 */
	@Resource(name = "dmt-client.client")
	private DMTClient dmtClient;

	@Resource(name = "hr-client.client")
	private HRClient hrClient;

	@Resource(name = "aat-client.client")
	private AATClient aatClient;
	
	@Resource(name = "adr-client.client")
	private ADRClient adrClient;
	
	@Resource(name = "ald-client.client")
	private ALDClient aldClient;

	@Resource(name = "atmp-client.client")
	private ATMPClient atmpClient;

	@Resource(name = "ecv-client.client")
	private ECVClient ecvClient;


	Logger logger = Logger.getLogger(CNAMClientImpl.class.getName());


	/**
	 * Passes the same map to the DMT, HR, AAT and ECV clients in that order; the ADR, ALD and ATMP
	 * clients get no init call here, and an exception from an earlier client stops the later ones.
	 */
	@Override
	public void init(Map<String, String> mapData) throws CNAMException {
		dmtClient.init(mapData);
		hrClient.init(mapData);
		aatClient.init(mapData);
		ecvClient.init(mapData);

	}

	/**
	 * Only the DMT and HR clients get a session; the other delegates are left untouched.
	 */
	@Override
	public void initSession(Map<String, String> mapData) {
		// init the 2 clients
		dmtClient.initSession(mapData);
		hrClient.initSession(mapData);

	}

	@Override
	public HRHistorique retrieveHR(Map<String, String> mapData) throws CNAMException {
		return hrClient.retrieveHR(mapData);
	}

	@Override
	public String retrieveHR(String xmlInput) throws HRException {
		return hrClient.retrieveHR(xmlInput);
	}

	@Override
	public byte[] teledeclarerMT() throws CNAMException {
		return dmtClient.teledeclarerMT();
	}

	@Override
	public String teledeclarerMT(String xmlInput) throws Exception {
		return dmtClient.teledeclarerMT(xmlInput);
	}

	@Override
	public String infosMT(Map<String, String> mapData) throws CNAMException {
		return dmtClient.infosMT(mapData);
	}

	@Override
	public String infosMT(String xmlInput) throws Exception {
		return dmtClient.infosMT(xmlInput);
	}

	@Override
	public byte[] getCerfa(Map<String, String> mapData) throws CNAMException {
		return dmtClient.getCerfa(mapData);
	}

	@Override
	public String callAat(String dataXML) throws CNAMException, AATException {
		return aatClient.callAat(dataXML);
	}

	@Override
	public SIINFOMTSIINFOMT infosMTStructuredResponse(Map<String, String> mapData) throws CNAMException {
		return dmtClient.infosMTStructuredResponse(mapData);
	}

	@Override
	public ADRResponse acquerirLesDroits(Map<String, String> mapData) throws CNAMException {
		return adrClient.acquerirLesDroits(mapData);
	}

	@Override
	public String lister(String xmlInput) throws Exception {
		return aldClient.lister(xmlInput);
	}

	@Override
	public SIINFOMTSIINFOMT infosMTHomologation(String responseFile) throws CNAMException {
		return dmtClient.infosMTHomologation(responseFile);
	}

	@Override
	public ATMPResponse acquerirLesDroits(Map<String, String> mapData,
			String certificatMedicalATMP) throws CNAMException, IOException, ParseException {
		return atmpClient.acquerirLesDroits(mapData, certificatMedicalATMP);
	}

	/**
	 * Flattens the JSON, runs the ATMP rights request through atmpClient and returns a new
	 * client-model response whose properties are copied from the reply.
	 */
	@Override
	public com.raltafen.clm.cnam.client.model.ATMPResponse acquerirLesDroitsMDK(String jsonParameters, String certificatMedicalATMP)
			throws CNAMException, IOException, ParseException {

			logger.debug("call to acquerirLesDroitsMDK");
			// flatten the JSON parameters into dotted keys
			HashMap<String,Object> parametersMap = new ObjectMapper().readValue(jsonParameters, HashMap.class);
			HashMap<String, String> params = new HashMap<String,String>();
			// Each top-level entry starts with an empty prefix, so its key is kept as is; when two
			// flattened keys collide, the entry merged later wins.
			for (Map.Entry<String,Object> ent : parametersMap.entrySet()) params.putAll(processEntry("",ent));

		ATMPResponse rp = atmpClient.acquerirLesDroits(params, certificatMedicalATMP);



		if (rp.getAccuseDepot()!=null) logger.debug("accuseDepot pr\u00e9sent");
		if (rp.getDonneesTeletransmises()!=null) logger.debug("donn\u00e9es t\u00e9l\u00e9transmises pr\u00e9sent");



			com.raltafen.clm.cnam.client.model.ATMPResponse resp = new com.raltafen.clm.cnam.client.model.ATMPResponse();
			// copyProperties pairs readable properties of rp with writable properties of resp by
			// name and compatible type; a target property with no match stays null.
			BeanUtils.copyProperties(rp,resp);

			if (resp.getAccuseDepot()!=null) logger.debug("retour : accuseDepot pr\u00e9sent");
			if (resp.getDonneesTeletransmises()!=null) logger.debug("retour : donn\u00e9es t\u00e9l\u00e9transmises pr\u00e9sent");
			logger.debug(resp.getErreurCode() + " " + resp.getErreurMessage());
			logger.debug(resp.getErreurDetailCode() + " " + resp.getErreurDetailLabel());

			return resp;




	}

	/**
	 * Returns the flattened pairs for one entry, recursing through maps and lists: keys are joined
	 * with dots and list items use their index, so {"a":{"b":"x","c":[7,"y"]}} yields a.b=x,
	 * a.c.0=7 and a.c.1=y. An empty list or map adds no key at all.
	 */
	private HashMap<String, String> processEntry(String hierarchicalKey, Map.Entry<String, Object> entry) {
		HashMap<String, String> params = new HashMap<String,String>();
		String key= hierarchicalKey.length() > 0 ? hierarchicalKey.concat(".").concat(entry.getKey()):entry.getKey();
		if (entry.getValue() instanceof String) {
			params.put(key,(String) entry.getValue());
		} else if (entry.getValue() instanceof List) {
			List<Object> list = (List<Object>) entry.getValue();
			for (int i = 0; i < list.size(); i++) params.putAll(this.processEntry(key, new AbstractMap.SimpleEntry<String,Object>(String.valueOf(i), list.get(i))));
		} else if (!(entry.getValue() instanceof Map)) {
			// Numbers and booleans are stored as their toString text, for example the Integer 7
			// becomes "7", and a JSON null is kept as a null value under its key.
			params.put(key, entry.getValue() == null ? null : entry.getValue().toString());
		} else {
			// The cast holds because Jackson builds JSON objects as LinkedHashMap, a HashMap
			// subclass.
			HashMap<String,Object> hashMap = (HashMap<String,Object>) entry.getValue();
			for (Map.Entry<String,Object> ent : hashMap.entrySet()) params.putAll(this.processEntry(key,ent));
		}
		return params;

		
	}

	/**
	 * Sends an ASSERTION request through ResipDaemonClient with the sync app id as its only
	 * argument, deserializes the returned SAML data and turns its PS assertion into Base64 text.
	 * Any exception is logged and rethrown as an AssertionException that carries only the message.
	 */
	@Override
	public String createAssertionMDK(String syncAppId, String cpsId) throws AssertionException {
		try {
			
			DaemonInput daemonInput = new DaemonInput();
			daemonInput.setFunction(DaemonInput.Function.ASSERTION);
			daemonInput.getArgs().add("SyncAppId=" + syncAppId);
			AssertionResponse response = (AssertionResponse) ResipDaemonClient.callDaemon(daemonInput);
			SAMLData samlData = (SAMLData) ResipDaemonClient.deserializeObject(
			response.getSamlData(),SAMLData.class);
			return assertionToString(samlData.getAssertionPS());
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error(e.getMessage(), e);
			throw new AssertionException(e.getMessage());
		}
	}

	@Override
	public ECVResponse demanderContext(String datasEncryptees) throws CNAMException {
		return ecvClient.demanderContext(datasEncryptees);
	}



	/**
	 * Writes the DOM node as XML text with an identity transformer and no XML declaration, then
	 * encodes its UTF-8 bytes as Base64; passing false keeps the result on one line without line
	 * breaks.
	 */
	private static String assertionToString(Node node)
			throws TransformerFactoryConfigurationError, TransformerConfigurationException, TransformerException, UnsupportedEncodingException {
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(node), new StreamResult(writer));
		String output = writer.getBuffer().toString();
		return new String(Base64.encodeBase64(output.getBytes("UTF-8"), false), "UTF-8");
	}

}
