/*
 * Checks the admin form for a new forum and, when the input is valid, builds the Forum that
 * ForumAction then adds. The form carries the forum from validate to the action through its forum
 * field.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Forum;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ForumForm extends ActionForm {
    
	private String nom;
	private String description;
	/**
	 * Built in validate only when every check passes. It stays null or keeps an earlier value
	 * otherwise.
	 */
	private Forum forum;
	
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
	    // Non-admins get only the rights error. The field checks are skipped.
	    if (currentUser == null || !currentUser.isAdmin()) {
	    	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.droits.invalid", "Nouveau Forum"));
	    }
	    else {
			
			if (nom == null || nom.trim().equals("")) {
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.nom.empty"));
			}
			if (description == null || description.trim().equals("")) {
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.description.empty"));
			}
			// The duplicate check runs only after both fields are non-blank, so a blank name is
			// never looked up.
			if (errors.size() == 0) {
				Application theAppli = Application.getInstance();
				// The category comes from the c parameter, the same one ForumAction reads.
				int idCat = Integer.parseInt(request.getParameter("c"));
				// Forum names must be unique within a category. The same name in another category
				// is allowed.
				Forum recForum = theAppli.getForum(idCat, nom);
				if (recForum != null) {
		    		// The message is given the duplicate name and the category's name.
		    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("ComplexForumForm.forum.already.exists", nom, theAppli.getCategorie(idCat).getNom()));
				}
				else {
					forum = new Forum();
					forum.setNom(nom);
					forum.setDescription(description);
				}
			}
        }
   
		return errors;
	}
	
	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public Forum getForum(){
		return forum;
	}
	
	public void setForum(Forum forum){
		this.forum = forum;
	}
}
