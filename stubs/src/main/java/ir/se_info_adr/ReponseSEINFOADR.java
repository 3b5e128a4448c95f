// Stand-in (stubs/) for the maker's schema class of the ADR response (SE_INFO_ADR): it keeps the content it was read with.
package ir.se_info_adr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

@XmlRootElement(name = "SE_INFO_ADR")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReponseSEINFOADR {

	@XmlAnyAttribute
	private Map<QName, String> attributes = new HashMap<QName, String>();

	@XmlMixed
	@XmlAnyElement
	private List<Object> content = new ArrayList<Object>();
}
