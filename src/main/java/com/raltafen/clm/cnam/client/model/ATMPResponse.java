/*
 * Holds the result of an ATMP rights request as four byte-array documents and four error strings,
 * with a plain getter and setter for each field. acquerirLesDroitsMDK fills it through
 * BeanUtils.copyProperties, which pairs properties by name, so renaming an accessor here stops
 * that value from being copied.
 */
package com.raltafen.clm.cnam.client.model;

public class ATMPResponse {
	
	/**
	 * Accusé de dépôt
	 */
	private byte[] accuseDepot;

	/**
	 * Données télétransmises
	 */
	private byte[] donneesTeletransmises;
	
	
	/**
	 * Cerfa du circuit papier
	 */
	private byte[] cerfaCircuitPapier;
	
	/**
	 * Formulaire du professionnel de santé
	 */
	private byte[] formulairePS;
	
	
	/**
	 * Code erreur
	 */
	private String erreurCode;
	
	/**
	 * Message d'erreur
	 */
	private String erreurMessage;
	
	/**
	 * Code de détail de l'erreur
	 */
	private String erreurDetailCode;
	
	/**
	 * Libellé détaillé de l'erreur
	 */
	private String erreurDetailLabel;

	/**
	 * Returns the stored array itself, not a copy, so any change a caller makes to it shows in
	 * this object; the other byte-array getters work the same way.
	 */
	public byte[] getAccuseDepot() {
		return accuseDepot;
	}

	/**
	 * Keeps the given array reference as it is, and null clears the document.
	 */
	public void setAccuseDepot(byte[] accuseDepot) {
		this.accuseDepot = accuseDepot;
	}

	public byte[] getDonneesTeletransmises() {
		return donneesTeletransmises;
	}

	public void setDonneesTeletransmises(byte[] donneesTeletransmises) {
		this.donneesTeletransmises = donneesTeletransmises;
	}

	public byte[] getCerfaCircuitPapier() {
		return cerfaCircuitPapier;
	}

	public void setCerfaCircuitPapier(byte[] cerfaCircuitPapier) {
		this.cerfaCircuitPapier = cerfaCircuitPapier;
	}

	public byte[] getFormulairePS() {
		return formulairePS;
	}

	public void setFormulairePS(byte[] formulairePS) {
		this.formulairePS = formulairePS;
	}

	public String getErreurCode() {
		return erreurCode;
	}

	public void setErreurCode(String erreurCode) {
		this.erreurCode = erreurCode;
	}

	public String getErreurMessage() {
		return erreurMessage;
	}

	public void setErreurMessage(String erreurMessage) {
		this.erreurMessage = erreurMessage;
	}

	public String getErreurDetailCode() {
		return erreurDetailCode;
	}

	public void setErreurDetailCode(String erreurDetailCode) {
		this.erreurDetailCode = erreurDetailCode;
	}

	public String getErreurDetailLabel() {
		return erreurDetailLabel;
	}

	public void setErreurDetailLabel(String erreurDetailLabel) {
		this.erreurDetailLabel = erreurDetailLabel;
	}

}
