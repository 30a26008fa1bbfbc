/*
 * Checks an edit-post submission. The logged-in user must be the post's author or an admin, and
 * the new content must not be blank. The author id comes from the session attribute set by
 * EditPostAvantAction.
 */
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditPostForm extends ActionForm {
    
	private String contenu;
	
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
	    
	    // -1 means no author is known, and the access check below rejects it.
	    int idAuteur = -1;
	    
	    try {
	    	// If the attribute is absent, unboxing null throws. If it is not an Integer, the cast
	    	// throws. Either way the catch keeps -1.
	    	idAuteur = (Integer) request.getSession().getAttribute("idAuteur");
	    }
	    catch (Exception e) {
	    	
	    }
	    
	    // For example, author 5 edited by non-admin user 7 is rejected, while the same edit by an
	    // admin passes.
	    if (currentUser == null || idAuteur == -1 || (idAuteur != currentUser.getId() && !currentUser.isAdmin())) {
	    	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.droits.invalid", "Editer Post"));
	    }
	    else {
	    	// The author id is removed only when the content is valid, so a resubmission after an
	    	// empty-content error can still pass the access check.
	    	if (contenu == null || contenu.trim().equals(""))
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("EditPostForm.contenu.empty"));
	    	else request.getSession().removeAttribute("idAuteur");
        }
   
		return errors;
	}
    
	public void setContenu(String contenu){
		this.contenu = contenu;
	}
	
	public String getContenu(){
		return contenu;
	}
}
