/*
 * Backs the admin form that creates or edits a user. Its validate method checks, in this order,
 * admin rights, the required fields and login uniqueness. EditUserAction_A then reads the fields
 * through the getters.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditUserForm_A extends ActionForm {
    
	/**
	 * Text fields bound from the request. The mandatory ones are checked in validate.
	 */
	private String nom;
	private String prenom;
	private String login;
	private String password;
	private String email;
	private String signature;
	private String avatar;
	/**
	 * Requested admin flag. EditUserAction_A ignores it for the user with id 1.
	 */
	private boolean admin;
	
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
	    // When rights are missing, no field checks run, so that one message is the only error.
	    if (currentUser == null || !currentUser.isAdmin()) {
	    	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.droits.invalid", "Editer/Nouvel Utilisateur"));
	    }
	    else {
			
			// Email, signature and avatar are optional. Only name, first name, login and password
			// must be non-blank.
			if (nom == null || nom.trim().equals(""))
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.nom.empty"));
			if (prenom == null || prenom.trim().equals(""))
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.prenom.empty"));
			if (login == null || login.trim().equals(""))
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("LoginForm.login.empty"));
			if (password == null || password.trim().equals(""))
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("LoginForm.password.empty"));
			
			Application theAppli = Application.getInstance();
			
			// Looks up any existing account with the submitted login. It runs even when the blank
			// checks above have already failed.
			Utilisateur u = theAppli.getUser(login);
			Utilisateur aModifier = (Utilisateur) request.getSession().getAttribute("aModifier");
		    if (u != null) {
		    	// When creating (no aModifier), any existing account with this login is a
		    	// duplicate.
		    	if (aModifier == null) errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("RegisterForm.user.already.exists", u.getLogin()));
		    	else {
		    		// When editing, a match is a conflict only if the user being edited has a
		    		// different login. For example, an edited user with login "bob" who submits
		    		// "bob" matches their own record and passes, but submitting "alice" while
		    		// alice exists fails.
		    		if (!aModifier.getLogin().equals(login)) errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("RegisterForm.user.already.exists", login));
		    	}
		    }
			
			// The validated flag is set only when there are errors, so the page shown again still
			// renders the form state.
			if (errors.size() > 0) request.setAttribute("validated", true);
		}
	   
		return errors;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}
	
	public boolean isAdmin() {
		return admin;
	}
}
