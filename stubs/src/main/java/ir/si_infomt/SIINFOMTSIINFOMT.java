// Stand-in (stubs/) for the maker's schema class of the IMT response (SI_INFOMT), which is not part of this project.
package ir.si_infomt;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import siram.beneficiaire.IdentiteStringRefSIINFOMT;

@XmlRootElement(name = "SI_INFOMT")
@XmlAccessorType(XmlAccessType.FIELD)
public class SIINFOMTSIINFOMT {

	@XmlElement(name = "BENEFICIAIRE")
	private BENEFICIAIRE beneficiaire = new BENEFICIAIRE();

	SIINFOMTSIINFOMT() {
	}

	public SIINFOMTSIINFOMT(String nomUsage, String prenom, String identifiant) {
		beneficiaire.imt.nomUsage = nomUsage;
		beneficiaire.imt.prenom = prenom;
		beneficiaire.imt.identifiant.add(new IdentiteStringRefSIINFOMT(identifiant));
	}

	public BENEFICIAIRE getBENEFICIAIRE() {
		return beneficiaire;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class BENEFICIAIRE {

		@XmlElement(name = "IMT")
		private IMT imt = new IMT();

		public IMT getIMT() {
			return imt;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class IMT {

		private String nomUsage;

		private String prenom;

		private List<IdentiteStringRefSIINFOMT> identifiant = new ArrayList<IdentiteStringRefSIINFOMT>();

		public String getNomUsage() {
			return nomUsage;
		}

		public String getPrenom() {
			return prenom;
		}

		public List<IdentiteStringRefSIINFOMT> getIdentifiant() {
			return identifiant;
		}
	}
}
