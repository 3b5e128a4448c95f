// Stand-in (stubs/) for the maker's schema class of a beneficiary identifier, which is not part of this project.
package siram.beneficiaire;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
public class IdentiteStringRefSIINFOMT {

	@XmlValue
	private String value;

	IdentiteStringRefSIINFOMT() {
	}

	public IdentiteStringRefSIINFOMT(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
