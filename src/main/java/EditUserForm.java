/*
 * Struts form bean for the profile edit page. It carries a new password, an avatar and a
 * signature. Its validation checks only that someone is logged in.
 */
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditUserForm extends ActionForm {
    
	private String password1;
	private String avatar;
	private String signature;
	
	// Seul un utilisateur connecte peut editer son profil
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		// The logged-in member is kept under the session attribute currentUser. Without it, one
		// global error keyed general.droits.invalid is added, with the page title as its argument.
		// Struts treats a non-empty result as a failed validation.
		Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
	    if (currentUser == null) {
	    	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.droits.invalid", "Editer Profil"));
	    }
   
		return errors;
	}

	public String getPassword1() {
		return password1;
	}

	public void setPassword1(String password1) {
		this.password1 = password1;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
